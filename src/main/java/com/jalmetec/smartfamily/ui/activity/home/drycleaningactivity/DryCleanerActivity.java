/*
 * Shows the dry-cleaning home screen. On creation it posts the stored community id to fetch
 * first-level categories, builds one RadioButton per category inside a horizontally scrolling
 * RadioGroup, and fills a ViewPager/TabLayout pair with those categories. Checking a RadioButton
 * scrolls the strip, then posts that category's classifyId to fetch second-level categories, and
 * these replace the pager's adapter. Each request shows the shared loading overlay until its
 * callback closes it, and mydryCleanseClassifyBeens, item_check_id and secondlevelbeanlists carry
 * state between the callbacks. Category icons load on worker threads and are applied on the UI
 * thread.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.DenityUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.DrycleaningAdapter;
import com.jalmetec.smartfamily.adapter.DrycleaningSecondAdapter;
import com.jalmetec.smartfamily.bean.DryCleanseClassifyBean;
import com.jalmetec.smartfamily.bean.DryHomeBean;
import com.jalmetec.smartfamily.bean.SecondLevelBean;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DryCleanerActivity extends BaseActivity {
    @BindView(R.id.my_type)
    HorizontalScrollView mHorizontalScrollView;
    /**
     * Not bound from the activity layout: onCreate inflates it from a separate layout, and
     * initType attaches it to mHorizontalScrollView.
     */
    private RadioGroup mRadioGroup;
    @BindView(R.id.tab_FindFragment_title) TabLayout tabFindFragmentTitle;
    @BindView(R.id.pager) ViewPager pager;
    @BindView(R.id.bt_Onekey) Button btOnekey;
    @BindView(R.id.activity_dry_cleaner) LinearLayout activityDryCleaner;
    @BindView(R.id.iv_visiting_loading)
    ImageView iv_loading;
    @BindView(R.id.ll_visiting_loading)
    LinearLayout ll_loading;
    @BindView(R.id.my_layout)
    LinearLayout my_layout;
    private ArrayList<DryCleanseClassifyBean> dryCleanseClassifyBeens;
    /**
     * Holds the list of the latest second-level request; updateType swaps in a new list before
     * each request, so its callback can tell whether it is still the latest.
     */
    private ArrayList<SecondLevelBean> secondlevelbeanlists;
    DrycleaningAdapter adapter;
    private DrycleaningSecondAdapter myadpter;
    private String TAG="--ht";
    private int INT_Mark=0;
    private Drawable myImage;
    private String classifyId;
    /**
     * Index of the checked RadioButton, used directly as an index into mydryCleanseClassifyBeens.
     */
    private int item_check_id;
    /**
     * First-level categories in server order; RadioButton child i of mRadioGroup stands for
     * element i.
     */
    private ArrayList<DryHomeBean> mydryCleanseClassifyBeens;
    private int screenWidth = 0;
    private int temporary=0;
    private LinearLayout.LayoutParams params;
    /**
     * True until initType first runs, so the check listener is installed and the group attached
     * only once.
     */
    private boolean isinint=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dry_cleaner);
        ButterKnife.bind(this);
        setTitle("干洗店");
        setFuncBtn(true,"订单中心");
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);//将界面View加载出来
        // Inflated with no parent so the group can be added to mHorizontalScrollView later, once
        // categories exist.
        View view = layoutInflater.inflate(R.layout.radiogroup_view, null);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        // Must follow ButterKnife.bind, because showLoading uses the bound loading views.
        initTopTypeAssortment();
    }

    //初始化顶部工具栏的分类

    /**
     * 动态添加TAB选项卡
     */
    private void initTopTypeAssortment() {
        showLoading();
        final Gson gson=new Gson();
        // A fresh list on each call, so categories from an earlier load are not kept.
        mydryCleanseClassifyBeens=new ArrayList<>();
        JSONObject object = new JSONObject();
        try {
            object.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.service.example:48081/h5Server/v1/Dry/dryIndexCleanseClassifyVoList", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                // The overlay is closed before parsing, so it goes away whatever the response
                // holds; a returnCode other than OK builds nothing and shows no message.
                closeLoading();
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (jsonObject.getString("returnCode").equals("OK")) {
                        Log.i(TAG, "获取分类成功" + jsonObject);
                        JSONArray asJsonArray = jsonObject.getJSONArray("obj");
                        for (int i=0;i<asJsonArray.length();i++){
                            JSONObject eachData = asJsonArray.getJSONObject(i);
                            DryHomeBean classifyBean = gson.fromJson(eachData.toString().trim(), DryHomeBean.class);
                            mydryCleanseClassifyBeens.add(classifyBean);
                        }

                        // Buttons are built only after all beans are parsed, because the size of
                        // the whole list sets each button's width.
                        for (int i = 0; i < mydryCleanseClassifyBeens.size(); i++) {
                            String img = mydryCleanseClassifyBeens.get(i).getImage();
                            String name = mydryCleanseClassifyBeens.get(i).getClassifyName();
                            final RadioButton rb = new RadioButton(getBaseContext());
                            rb.setText(name);
                            rb.setTextSize(14);
                            rb.setLines(1);
                             rb.setGravity(Gravity.CENTER);
                            //加载分类图标
                            transformationBitmap(img,rb);

                            mRadioGroup.addView(rb);
                            // Read after addView, since RadioGroup.addView gives the child default
                            // RadioGroup.LayoutParams; before that the button has none to cast.
                            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) rb.getLayoutParams();

                            // With more than four categories each button takes a quarter of
                            // Variable.WIDTH and the strip scrolls: WIDTH 1080 gives 270 by 180
                            // px. Otherwise they split the width evenly: three categories give 360
                            // by 216 px each.
                            if (mydryCleanseClassifyBeens.size()>4){
                                params.width = Variable.WIDTH / 4;//RadioGroup中RadioButton的宽度，单位px，注意不是dp
                                params.height = Variable.WIDTH / 6;
                            }else {
                                params.width = Variable.WIDTH / mydryCleanseClassifyBeens.size();
                                params.height = Variable.WIDTH / 5;
                            }
                            rb.setLayoutParams(params);
                            rb.setBackgroundResource(R.drawable.radiobutton_bg_selector);
                            // A transparent button drawable hides the radio circle, so selection
                            // shows only through the background selector and the text color state
                            // list.
                            rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                            rb.setTextColor(getResources().getColorStateList(R.color.createorder_check_text_color));
                        }
                        // With no categories initType is skipped, since it checks child 0, which
                        // would not exist.
                        if (mydryCleanseClassifyBeens.size()>0){
                            initType(isinint);
                            initTabView();
                        }
                    }
                } catch (JSONException e) {
                    // A missing key or malformed JSON ends up here, after any buttons built so far
                    // were already added.
                    Log.i(TAG, "异常=="+e);
                    closeLoading();
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(),"数据加载异常");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                closeLoading();
                ToastUtils.show(getBaseContext(),"网络异常");
            }
        });
    }

    /**
     * On the first call it checks the first button, installs the listener and attaches the group;
     * on later calls it only detaches and re-attaches the group.
     */
    private void initType(boolean f) {
        if (f){
            isinint=false;
            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
            // The listener is set after the first button is checked, so the initial selection does
            // not fire a second-level request and the pager keeps the first-level adapter.
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
                    int radioButtonId = radioGroup.getCheckedRadioButtonId();
                    Log.i(TAG, "onCheckedChanged: RadiobuttonId--"+radioButtonId);
                    Log.i(TAG, "onCheckedChanged: checkedId--"+checkId);
                    RadioButton rb = (RadioButton)radioGroup.findViewById(radioButtonId);
                    // The child index equals the category index because buttons were added in list
                    // order.
                    int indext = radioGroup.indexOfChild(rb);
                    Log.i(TAG, "onCheckedChanged: index--"+indext);
                    int left = rb.getLeft();
                    Log.i(TAG, "onCheckedChanged: left--"+left);
                    Log.i(TAG, "onCheckedChanged: Variable.WIDTH/4--"+Variable.WIDTH/4);
                    // Scrolls so the checked button's left edge sits a quarter-width from the
                    // strip's left edge: left 810 with WIDTH 1080 scrolls to 540; negative targets
                    // are clamped to 0 by the scroll view.
                    mHorizontalScrollView.smoothScrollTo(left -Variable.WIDTH/4,0);
                    item_check_id=indext;
                    Log.i(TAG, "item_check_id==="+item_check_id);
                    if (item_check_id==0){
                        classifiedChoice();
                    }else {
                        classifiedChoice();
                        Log.i(TAG, "wode"+item_check_id);
                    }
                }
            });
            mHorizontalScrollView.addView(mRadioGroup);
        }else {
            // A HorizontalScrollView takes one child and a view has one parent, so existing
            // children are removed before the group is added again.
            mHorizontalScrollView.removeAllViews();
            mHorizontalScrollView.addView(mRadioGroup);
        }

    }


    /**
     * Turns the checked index into that category's classifyId for the second-level request.
     */
    private void classifiedChoice() {
        updateType(mydryCleanseClassifyBeens.get(item_check_id).getClassifyId());
    }

    /**
     * 一级分类点击后的二级请求网络
     * @param classifyId
     */
    private void updateType(String classifyId) {
        Log.i(TAG, "干洗id===="+classifyId);
        final ArrayList<SecondLevelBean> requestList=new ArrayList<>();
        // If category A and then B are chosen quickly, A's late response fills A's list, but that
        // list is no longer secondlevelbeanlists, so only B's response updates the pager.
        secondlevelbeanlists=requestList;
        showLoading();
        final Gson gson=new Gson();
        JSONObject object = new JSONObject();
        try {
            object.put("classifyId",classifyId);
            object.put("communityId",SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.service.example:48081/h5Server/v1/Dry/getSecondDryCleanseClassify", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                // Any response closes the overlay, even one from a request that has since been
                // replaced.
                closeLoading();
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (jsonObject.getString("returnCode").equals("OK")){
                        Log.i(TAG, "获取成功"+jsonObject.toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("obj");
                        for (int i = 0; i <jsonArray.length(); i++) {
                            JSONObject eachData=jsonArray.getJSONObject(i);
                            SecondLevelBean secondLevelBean = gson.fromJson(eachData.toString().trim(), SecondLevelBean.class);
                            requestList.add(secondLevelBean);
                        }
                        if (requestList == secondlevelbeanlists) {
                            updateSecondlevelTab();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(),"数据加载异常");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // On failure the overlay closes with no message, and the pager keeps its previous
                // adapter.
                closeLoading();
            }
        });
    }



    /**
     * 介入数据，绑定viewpager和tablayout
     */
    private void initTabView() {
        // Each tab here stands for one first-level category; a later second-level load replaces
        // this adapter.
        adapter = new DrycleaningAdapter(this, getSupportFragmentManager(), mydryCleanseClassifyBeens);
        pager.setAdapter(adapter);
        tabFindFragmentTitle.setupWithViewPager(pager);
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_SCROLLABLE);//可滚动模式
        // Tabs get equal widths, 0 dp start margin and 33 dp end margin.
        setUpIndicatorWidth(tabFindFragmentTitle, 0, 33);//平分宽度，左右的间距
    }

    private void updateSecondlevelTab() {
        // A new adapter is made for each selection from the latest second-level list, replacing
        // whatever the pager showed.
        myadpter = new DrycleaningSecondAdapter(this, getSupportFragmentManager(), secondlevelbeanlists);
        pager.setAdapter(myadpter);
        tabFindFragmentTitle.setupWithViewPager(pager);
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_SCROLLABLE);//可滚动模式
        myadpter.notifyDataSetChanged();
        setUpIndicatorWidth(tabFindFragmentTitle, 0, 33);//平分宽度，左右的间距

    }

    @Override
    protected void onFuncBtnClick() {
        super.onFuncBtnClick();
        Intent intent=new Intent(this, OrderCenterActivityList.class);
        startActivity(intent);
    }

    /**
     * 加载动画
     */
    public void showLoading(){
        // Two full turns around the image's center per 1500 ms cycle, repeating with even speed
        // until closeLoading clears it.
        Animation animation = new RotateAnimation(0.0f, 720.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setDuration(1500); //设置动画持续周期
        animation.setInterpolator(lin);
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数
        animation.setFillAfter(true);
        iv_loading.setAnimation(animation);

        // The overlay replaces the content until closeLoading reverses both visibilities.
        ll_loading.setVisibility(View.VISIBLE);
        my_layout.setVisibility(View.GONE);
    }

    /**
     * 关闭加载动画
     */
    public void closeLoading(){
        // Skips the change when the bound views are null, as they are after unbind clears them,
        // for a response that arrives late.
        if (iv_loading != null && ll_loading != null && my_layout != null) {
            iv_loading.clearAnimation();
            ll_loading.setVisibility(View.GONE);
            my_layout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 平分选项卡宽度，通过反射的方式
     * @param tabs
     */
    private void setUpIndicatorWidth(TabLayout tabs, int startLeft, int startRight) {
        // Reads TabLayout's private mTabStrip field by reflection; if the field is absent or null,
        // the tabs are left as they are.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");//利用该字段的名称，获取该字段对象，此方法获取类私有字段
            tabStrip.setAccessible(true);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout ll_tab = null;
        try {
            if (tabStrip != null) {
                ll_tab = (LinearLayout) tabStrip.get(tabs);
            }
            if (ll_tab == null) {
                return;
            }
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 gives every tab an equal share: with four tabs, each gets
                // a quarter of the strip less its margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                // Start and end margins exist only from API 17; below that, tabs still share width
                // evenly but get no margins.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    params.setMarginStart(DenityUtil.dip2px(getBaseContext(), startLeft));
                    params.setMarginEnd(DenityUtil.dip2px(getBaseContext(), startRight));
                }
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    @OnClick(R.id.bt_Onekey)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_Onekey:
                Intent intent=new Intent(getBaseContext(), BespeakActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 为RadioButton设置顶部图标：图片地址为空时用默认图标，否则在子线程中用Glide加载图片，
     * 再回到主线程设置给RadioButton，加载失败时用默认图标
     */
    public void transformationBitmap(String img,RadioButton rb){
        // A null or empty path sets the default icon at once, with no thread.
        if (TextUtils.isEmpty(img)){
            Drawable right_layout = getResources().getDrawable(R.drawable.ic_gx_chuanglian);
            // Bounds from (0,20) to (80,80) make an 80 by 60 px drawable, shifted 20 px down
            // within its slot.
            right_layout.setBounds(0, 20, 80, 80);
            rb.setCompoundDrawables(null, right_layout, null, null);
            rb.setCompoundDrawablePadding(-5);
        }else {
            // future.get blocks until the image loads, so the load runs on its own thread, not the
            // UI thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    FutureTarget<Bitmap> future = null;
                    try {
                        // Asks for a 60 by 60 bitmap of the image path joined to a fixed host; get
                        // throws if loading fails or is interrupted.
                        future = Glide.with(getBaseContext())
                                .load("https://www.service.example:48888" + img)
                                .asBitmap()
                                //详细的图片尺寸，
                                .into(60, 60); // Width and height
                        //拿到bitmap对象
                        Bitmap myBitmap = future.get();
                        // A one-element array lets the Runnable read a drawable that is picked
                        // after the array is declared.
                        final Drawable[] top = new Drawable[1];
                        if (myBitmap == null) {
                            top[0] = getResources().getDrawable(R.drawable.ic_gx_chuanglian);
                        } else {
                            top[0] = new BitmapDrawable(myBitmap);
                        }
                        top[0].setBounds(0, 20, 80, 80);

                        // The RadioButton is changed only on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rb.setCompoundDrawables(null, top[0], null, null);
                                rb.setCompoundDrawablePadding(-5);

                            }
                        });
                    } catch (Exception e) {
                        // Any failure sets the default icon with smaller bounds, 60 by 50 px, than
                        // the 80 by 60 px used elsewhere.
                        final Drawable top = getResources().getDrawable(R.drawable.ic_gx_chuanglian);
                        top.setBounds(0, 10, 60, 60);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rb.setCompoundDrawables(null, top, null, null);
                                rb.setCompoundDrawablePadding(-5);

                            }
                        });

                        e.printStackTrace();
                    }

                }

            }.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }

}
