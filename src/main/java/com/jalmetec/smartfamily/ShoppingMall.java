/*
 * Shows a product mall screen: on creation it loads banner adverts and the top-level product
 * categories from the shop server, then builds one tab page per category through FindTabAdapter.
 * The sort headers (new arrivals, price, sales) and the search bar do not query the server
 * themselves; they post FragmentEVentBusMes or SearchMes events on the default EventBus for
 * whichever subscribers are registered. Banner clicks are routed by advert fields to a web page,
 * an activity or signup detail fetched first from the server, a commodity page or a red-packet
 * page, and a click log is posted before each of these opens. A cached NengDouRuleBean, requested
 * again on every resume through NengDouModel, gates the red-packet route, and an OK result for
 * request code 3150 closes this screen too.
 */
package com.jalmetec.smartfamily;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.DenityUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.Advertisement;
import com.jalmetec.smartfamily.bean.CategoryBean;
import com.jalmetec.smartfamily.bean.FragmentEVentBusMes;
import com.jalmetec.smartfamily.bean.HomeAdvertisement;
import com.jalmetec.smartfamily.bean.NengDouRuleBean;
import com.jalmetec.smartfamily.bean.SearchMes;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ilistener.nengdou.NengDouStatusListener;
import com.jalmetec.smartfamily.model.nengdou.NengDouModel;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.ActivitiesContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.SignupContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.FindTabAdapter;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NengDouStatusListener so NengDouModel can hand back the rule requested in onResume
 * through getNengDouSuccess or getNengDouFailure.
 */
public class ShoppingMall extends AppCompatActivity implements NengDouStatusListener {

    String TAG = "HT-----";
    @BindView(R.id.tab_FindFragment_title)
    TabLayout tab_FindFragment_title;
    /**
     * Not bound by ButterKnife; inintview assigns it, and Initialization needs it to be set.
     */
    private ViewPager pager;
    @BindView(R.id.image_button_cart)
    ImageView imageButtonCart;
    @BindView(R.id.upsmall011)
    ImageView upsmall011;
    @BindView(R.id.upsmall01)
    ImageView upsmall01;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.ic_downsmall02)
    ImageView ic_downsmall02;
    @BindView(R.id.upsmall02)
    ImageView upsmall02;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    //    全部分类的总类目ID
    private String typeid = "";


    /**
     * flag only seeds flag1, which in turn seeds flag2, so all three start true.
     */
    private Boolean flag = true;
    private Boolean flag1 = flag;
    @BindView(R.id.xl_shengxu)
    ImageView xlShengxu;
    @BindView(R.id.xl_jiangxu)
    ImageView xlJiangxu;
    /**
     * Each sort state is 0 or 1 and names the direction the next click applies: 0 means ascending
     * next, 1 means descending next. States are kept per header, and a click on another header
     * resets that header's icons but not its state.
     */
    private int newArrivalSortState = 0;   // 新品升降序
    private int priceSortState = 0;   // 价格升降序
    private int salesSortState = 0;    // 销量升降序
    //    价格、销量的orderbyname字段
    private String orderbyname = "";   // 表示升降序
    //   新品的orderby字段
    private String orderby = "";
    private String salesvolume = "";
    private RelativeLayout xinpin, viewById;
    private FindTabAdapter adapter;
    /**
     * Filled from the category response in the order of the server array; tab order and page count
     * follow it.
     */
    private ArrayList<CategoryBean> categoryBeens;
    @BindView(R.id.my_banner)
    Banner banner;
    /**
     * Full image URLs for the banner, appended in step with advertisements so that one banner
     * position indexes both lists.
     */
    private List<String> strings;
    private NengDouModel nengDouModel;
    /**
     * Last rule delivered by getNengDouSuccess; it stays null until the first successful fetch,
     * and the red-packet banner route does nothing while it is null.
     */
    private NengDouRuleBean nengDouRuleBean;
    private Advertisement advertisement;
    private ImageView backBtn;
    private UserInfoBean userInfoBean;
    private SimpleDialog simpleDialog;
    //    搜索
    private ImageView im_sousuo;
    /**
     * True while the search bar is hidden; each click on the search icon flips it.
     */
    private Boolean flag2 = flag1;
    private EditText sv_sousuo;
    private TextView bt_sosuo;
    private RelativeLayout searchView;
    private BGARefreshLayout mRefreshLayout;
    @BindView(R.id.titleText)
    TextView titleText;
    /**
     * Either "1" for the NengDou mall or empty for the cash area; passed unchanged to
     * FindTabAdapter.
     */
    private String isIntegral;
    /**
     * Only appended to by setHttpData and never replaced; banner clicks index into this list.
     */
    private ArrayList<Advertisement> advertisements = new ArrayList<>();
    @BindView(R.id.base_linecolor)
    View baseLinecolor;
    /**
     * Counts delete-key events seen by the search box; only odd counts delete a character.
     */
    private int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoping_mall);
        // Fills the @BindView fields, which titleText below needs before setText is called.
        ButterKnife.bind(this);

        Intent intent1 = getIntent();
        Bundle extras = intent1.getExtras();
        // The application's user info supplies communityType here and the community and user ids
        // used later by banner clicks.
        userInfoBean = ((MyApp) getApplication()).getUserInfoBean();
        String communityType = userInfoBean.getCommunityType();

        im_sousuo = (ImageView) findViewById(R.id.im_sousuo);
        searchView = (RelativeLayout) findViewById(R.id.searchView);
        sv_sousuo = (EditText) findViewById(R.id.sv_sousuo);
        bt_sosuo = (TextView) findViewById(R.id.bt_sosuo);
        //注入能豆model
        nengDouModel = new NengDouModel(this, this);

        //获取轮播图

        setHttpData("https://www.shop.example:48081/h5Server/v1/Advert/getAdvertisementList");

        // Both extras must be true to enter NengDou mode; communityType "1" only changes the
        // title, and isIntegral is "1" either way. Any other combination, for example isIntegral
        // true with isflag false, gives the cash area with an empty isIntegral.
        boolean isIntegralmall = extras.getBoolean("isIntegral");
        boolean isNengDouMall = extras.getBoolean("isflag");
        if (isIntegralmall && isNengDouMall) {//能豆
            if (communityType.equals("1")) {
                isIntegral = "1";
                titleText.setText("能豆商品");
            } else {
                isIntegral = "1";
                titleText.setText("能豆商城");
            }


        } else {

            //商城现金专区
            if (!isNengDouMall) {
                titleText.setText("星禾特供");

            } else {
                titleText.setText("星禾特供");
            }
            isIntegral = "";
        }

        // inintview assigns pager, which Initialization uses once the category response is
        // handled, so it has to run before that point.
        inintview();

        getCategoryAll();

        // The dialog is built here so it exists before any banner click can show it.
        initDialog();


        // The first click shows the search bar and attaches the keyboard search action; the next
        // click hides it and clears the text, and so on alternately.
        im_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag2) {
                    searchView.setVisibility(View.VISIBLE);
                    submitSearch();
                    flag2 = false;
                } else {

                    searchView.setVisibility(View.GONE);
                    sv_sousuo.setText("");
                    flag2 = true;
                }

            }


        });
//      编辑框监听键盘事件

        sv_sousuo.setOnKeyListener(new View.OnKeyListener() {
            // Delete is handled here rather than by the EditText. A press arrives as a down and an
            // up event, so with num at 0 the down makes num 1 (odd) and removes the last
            // character, while the up makes num 2 (even) and does nothing. Returning true for both
            // stops the default delete, so the removed character is the last one whatever the
            // cursor position.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //删除键：按下和抬起各触发一次，只处理其中一次
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    num++;
                    if (num % 2 != 0) {
                        String string = sv_sousuo.getText().toString();
                        if (!TextUtils.isEmpty(string)) {
                            //删除一个后，光标移动至最后一个
                            sv_sousuo.setText(string.substring(0, string.length() - 1) + "");
                            sv_sousuo.setSelection(sv_sousuo.getText().length());
                        }

                    }

                    return true;
                }

                // Any key other than delete falls through to the default handling.
                return false;
            }
        });


//     搜索点击事件
        bt_sosuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed text is posted as a SearchMes for EventBus subscribers; blank input
                // returns early without hiding the keyboard.
                String namekey = sv_sousuo.getText().toString().trim();
                if (namekey == null || namekey.equals("")) {
                    return;
                }

                EventBus.getDefault().post(new SearchMes(namekey));
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard through the window token of the view that currently has
                // focus.
                imm.hideSoftInputFromWindow(ShoppingMall.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });


    }


    /**
     * Builds the identity-check prompt once. Banner clicks show it when the user has no community
     * id; confirming opens AddIdentityCheckActivity and dismisses the dialog.
     */
    private void initDialog() {
        simpleDialog = new SimpleDialog(this);
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "请先进行身份认证");
        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {
                simpleDialog.dismiss();

            }
        });
        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                Intent intent = new Intent(ShoppingMall.this, AddIdentityCheckActivity.class);
                startActivity(intent);
                simpleDialog.dismiss();
            }
        });
    }

    /**
     * Runs each time the search bar is opened; setOnEditorActionListener replaces any listener set
     * earlier, so only one is active. The keyboard search action posts the untrimmed text, even
     * when empty, and returning false leaves the IME's default handling in place.
     */
    private void submitSearch() {
        sv_sousuo.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = v.getText().toString();
                    EventBus.getDefault().post(new SearchMes(key));

                }
                return false;
            }
        });

    }


    //    获取所有商品的父类分类类别
    private void getCategoryAll() {
        // Requests categories with goodsType "0". On a returnCode of "OK", each array element
        // becomes a CategoryBean and its id is appended followed by a comma, so ids 3 and 7 give
        // typeid "3,7,". The joined string is saved through SharePreferenceUtils and the tabs are
        // built. Any other returnCode leaves the screen without tabs and without a message.
        final Gson gson = new Gson();
        categoryBeens = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.shop.example:48081/h5Server/v1/Shop/getGoodsCategories", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {

                try {
                    JSONObject jsonObject1 = new JSONObject(new String(response));
                    String success = jsonObject1.getString("returnCode");
                    Log.i(TAG, jsonObject1.toString());
                    if (success.equals("OK")) {
                        JSONArray jsonArray = jsonObject1.getJSONArray("obj");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String string = jsonArray.getString(i);
                            JSONObject jsonObject2 = new JSONObject(string);
                            CategoryBean categoryBean = gson.fromJson(jsonObject2.toString(), CategoryBean.class);
                            categoryBeens.add(categoryBean);
                            String id = categoryBean.getId() + "";
                            typeid = typeid + id + ",";

                            if (jsonArray.length() - 1 == i) {
                                typeid = typeid.substring(0, typeid.length());

                            }


                        }

                        Log.i(TAG, "全部:" + typeid);

                        SharePreferenceUtils.setCommoditytypeid(typeid);

                        Initialization();
                    }

                } catch (JSONException e) {
                    // Reached when the body is not valid JSON or lacks the returnCode or obj key.
                    Toast.makeText(ShoppingMall.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                Toast.makeText(ShoppingMall.this, "网络加载异常", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Does nothing until categoryBeens exists. An offscreen limit equal to the category count
     * keeps every category page alive instead of recreating pages while swiping. The tab strip is
     * then laid out by setUpIndicatorWidth with a 0 dp start margin and a 33 dp end margin per
     * tab.
     */
    private void Initialization() {
        if (categoryBeens == null) {
            return;
        }
        adapter = new FindTabAdapter(getSupportFragmentManager(), categoryBeens, isIntegral);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(categoryBeens.size());
        // setupWithViewPager takes the tab titles from the adapter and keeps the selected tab and
        // the current page in step.
        tab_FindFragment_title.setupWithViewPager(pager);
        tab_FindFragment_title.setTabMode(TabLayout.MODE_SCROLLABLE);
        setUpIndicatorWidth(tab_FindFragment_title, 0, 33);
    }


    /**
     * Finds the back button, pager and header views by id, then wires the new-arrival and price
     * headers and the sales text to toggle the sort order.
     */
    private void inintview() {
        backBtn = (ImageView) findViewById(R.id.backBtn);
        pager = (ViewPager) findViewById(R.id.pager);
        xinpin = (RelativeLayout) findViewById(R.id.rv_xinping);
        viewById = (RelativeLayout) findViewById(R.id.rv_jiage);


        // State 0 highlights the up arrow and posts "id ascAll"; state 1 highlights the down arrow
        // and posts "id descAll". The price and sales arrows go back to their plain icons in both
        // cases, so the first click ascends, the second descends and the third ascends again.
        xinpin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                if (newArrivalSortState == 0) {//新品升序
                    upsmall011.setImageResource(R.drawable.ic_downsmall01);
                    upsmall01.setImageResource(R.drawable.ic_upsmall02);
                    newArrivalSortState = 1;
                    ic_downsmall02.setImageResource(R.drawable.ic_downsmall01);
                    upsmall02.setImageResource(R.drawable.ic_upsmall01);
                    //恢复销量
                    xlJiangxu.setImageResource(R.drawable.ic_downsmall01);
                    xlShengxu.setImageResource(R.drawable.ic_upsmall01);
                    //  orderby字段为 id + 升(或降)序 + All
                    orderby = "id ascAll";

                    EventBus.getDefault().post(new FragmentEVentBusMes(orderby));

                } else if (newArrivalSortState == 1) {

                    upsmall011.setImageResource(R.drawable.ic_downsmall02);
                    upsmall01.setImageResource(R.drawable.ic_upsmall01);
                    //恢复价格
                    ic_downsmall02.setImageResource(R.drawable.ic_downsmall01);
                    upsmall02.setImageResource(R.drawable.ic_upsmall01);
                    //恢复销量
                    xlJiangxu.setImageResource(R.drawable.ic_downsmall01);
                    xlShengxu.setImageResource(R.drawable.ic_upsmall01);

                    newArrivalSortState = 0;
                    //  orderby字段为 id + 升(或降)序 + All
                    orderby = "id descAll";

                    EventBus.getDefault().post(new FragmentEVentBusMes(orderby));


                }


            }
        });

        // Price shares the orderbyname field with sales and posts "id asc" and "id desc" on
        // alternate clicks, resetting the new-arrival and sales arrows each time.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (priceSortState == 0) {
                    ic_downsmall02.setImageResource(R.drawable.ic_downsmall01);
                    upsmall02.setImageResource(R.drawable.ic_upsmall02);
                    priceSortState = 1;
                    //恢复最新
                    upsmall011.setImageResource(R.drawable.ic_downsmall01);
                    upsmall01.setImageResource(R.drawable.ic_upsmall01);
                    xlJiangxu.setImageResource(R.drawable.ic_downsmall01);
                    xlShengxu.setImageResource(R.drawable.ic_upsmall01);

                    orderbyname = "id asc";


                    EventBus.getDefault().post(new FragmentEVentBusMes(orderbyname));


                } else if (priceSortState == 1) {

                    ic_downsmall02.setImageResource(R.drawable.ic_downsmall02);
                    upsmall02.setImageResource(R.drawable.ic_upsmall01);

                    upsmall011.setImageResource(R.drawable.ic_downsmall01);
                    upsmall01.setImageResource(R.drawable.ic_upsmall01);
                    xlJiangxu.setImageResource(R.drawable.ic_downsmall01);
                    xlShengxu.setImageResource(R.drawable.ic_upsmall01);


                    orderbyname = "id desc";
                    priceSortState = 0;
                    EventBus.getDefault().post(new FragmentEVentBusMes(orderbyname));

                }

            }
        });
//        销量
        tvXiaoliang.setOnClickListener(new View.OnClickListener() {
            // Sales posts "id ascVolume" and "id descVolume" on alternate clicks; the Volume
            // suffix is what sets these apart from the price order strings.
            @Override
            public void onClick(View view) {

                if (salesSortState == 0) {
                    xlJiangxu.setImageResource(R.drawable.ic_downsmall01);
                    xlShengxu.setImageResource(R.drawable.ic_upsmall02);
                    // 恢复最新

                    upsmall011.setImageResource(R.drawable.ic_downsmall01);
                    upsmall01.setImageResource(R.drawable.ic_upsmall01);
//                    恢复价格
                    upsmall02.setImageResource(R.drawable.ic_upsmall01);
                    ic_downsmall02.setImageResource(R.drawable.ic_downsmall01);


                    salesSortState = 1;

                    orderbyname = "id ascVolume";

                    EventBus.getDefault().post(new FragmentEVentBusMes(orderbyname));


                } else if (salesSortState == 1) {

                    xlJiangxu.setImageResource(R.drawable.ic_downsmall02);
                    xlShengxu.setImageResource(R.drawable.ic_upsmall01);
                    // 恢复最新

                    upsmall011.setImageResource(R.drawable.ic_downsmall01);
                    upsmall01.setImageResource(R.drawable.ic_upsmall01);
                    //恢复价格
                    upsmall02.setImageResource(R.drawable.ic_upsmall01);
                    ic_downsmall02.setImageResource(R.drawable.ic_downsmall01);


                    orderbyname = "id descVolume";
                    salesSortState = 0;


                    EventBus.getDefault().post(new FragmentEVentBusMes(orderbyname));

                }

            }
        });


    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }


    /**
     * Handles clicks bound by ButterKnife: the cart opens OrderDetailsActivity and the back icon
     * closes this screen.
     */
    @OnClick({R.id.image_button_cart, R.id.backBtn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.image_button_cart:
                startActivity(new Intent(this, OrderDetailsActivity.class));
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }


    /**
     * While the search bar is hidden, every key goes to the default handling. Otherwise any key
     * first hides the bar; a back key-down then returns true, so that press does not also leave
     * the screen, and other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (searchView.getVisibility() == View.GONE) {

            return super.onKeyDown(keyCode, event);
        } else {
            searchView.setVisibility(View.GONE);
        }

        long exittime = 0;
        long currentTime = System.currentTimeMillis();

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (currentTime - exittime > 2000) {

                    exittime = currentTime;
                } else {

                    finish();
                    System.exit(0);
                }

                return true;
            }

        }

        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 动态设置tablayout 的指示器位置
     *
     * @param tabs
     */
    private void setUpIndicatorWidth(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the private mTabStrip field by reflection. getDeclaredField only sees fields
        // declared on the runtime class itself, and when the field or its value is missing, the
        // method returns and leaves the tabs unchanged.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout llTab = null;
        try {
            if (tabStrip != null) {
                llTab = (LinearLayout) tabStrip.get(tabs);
            }
            if (llTab == null) {
                return;
            }
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // A width of 0 with weight 1 gives every tab an equal share of the strip's width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // setMarginStart and setMarginEnd exist only from API 17, so older devices keep
                // zero margins around each tab.
                if (Build.VERSION.SDK_INT >= 17) {
                    params.setMarginStart(DenityUtil.dip2px(this, leftDip));
                    params.setMarginEnd(DenityUtil.dip2px(this, rightDip));
                }
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests rule 12 on every resume so the red-packet gate follows the latest status; the
        // answer comes back through getNengDouSuccess or getNengDouFailure.
        nengDouModel.getNengDouRule(12);
        if (banner != null)
            banner.startAutoPlay();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startAutoPlay in onResume.
        banner.stopAutoPlay();
    }

    //    设置广告数据
    public void initBanner(final ArrayList<Advertisement> list) {
        // An empty list hides the banner and sets up no images or click handling.
        if (list.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
        }
//        设置banner样式
        banner.setBannerStyle(1);
//        设置指示位置
        banner.setIndicatorGravity(1);
//       设置图片加载器
        ImageLoader imageLoader = new ImageLoader(this);
        banner.setImageLoader(imageLoader);
//        设置图片资源
        banner.setImages(strings);
//设置时间间隔
        banner.setDelayTime(2500);
//      设置自动轮播
        banner.isAutoPlay(true);
//        设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            private Intent intent;

            @Override
            public void OnBannerClick(int position) {
                Log.i("ht----", "广告点击");
                if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                    simpleDialog.show();
                    return;
                }
                Advertisement advertisement = list.get(position);

                // The isSkip 0 branch checks remark, not titleUrl. HomeWeb then receives the
                // advert id with flag true, and an empty remark means the click does nothing.
                String titleUrl = advertisement.getRemark();
                // urlType 0 is an in-app target; any other value is treated as an external web
                // address.
                if (advertisement.getUrlType() == 0) {
                    if (advertisement.getIsSkip() == 0) {//0：打开h5页面，否则按投放类型跳转
                        //  保证数据正确返回
                        if (!titleUrl.equals("") && titleUrl.length() > 0) {
                            intent = new Intent(ShoppingMall.this, HomeWeb.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "" + advertisement.getId() + "");
                            bundle.putBoolean("flag", true);
                            intent.putExtras(bundle);
                            insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                            startActivity(intent);
                        }

                    } else {
//                       活动详情
                        if (advertisement.getPutStatus() == 0) {
                            // titleUrl is split on "=" and the second piece is the record id, so
                            // "detail?id=42" gives "42"; with no "=" the click is dropped. Status
                            // 0 fetches an activity detail with type "0" before opening it.
                            String[] shu = advertisement.getTitleUrl().split("=");
                            if (shu.length < 2) {
                                return;
                            }
                            String rid = shu[1];
                            insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                            registrationDetails(rid, userInfoBean.getCommunityId(), userInfoBean.getUserId(), "0");
                        }
//                       报名详情
                        if (advertisement.getPutStatus() == 2) {
                            // Status 2 uses the same id extraction but passes type "1", which
                            // opens the signup page.
                            String[] shu = advertisement.getTitleUrl().split("=");
                            if (shu.length < 2) {
                                return;
                            }
                            String rid = shu[1];
                            insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                            registrationDetails(rid, userInfoBean.getCommunityId(), userInfoBean.getUserId(), "1");
                        }
//                        商品
                        if (advertisement.getPutStatus() == 1) {
                            String[] shu = advertisement.getTitleUrl().split("=");
                            if (shu.length < 2) {
                                return;
                            }
                            String rid = shu[1];
                            // Commodity pages start with request code 3150, so an OK result from
                            // them also closes this screen in onActivityResult.
                            intent = new Intent(ShoppingMall.this, CommodityDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", rid);
                            intent.putExtras(bundle);
                            insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                            startActivityForResult(intent, 3150);
                        }
//                        红包
                        if (advertisement.getPutStatus() == 4) {
                            // The red packet opens only when a rule has been fetched and its
                            // status is 0; otherwise the click does nothing. It is passed the full
                            // titleUrl, the stored user token, the advert's begin and end times
                            // converted by Utils.date2Stamp, and source "1".
                            if(nengDouRuleBean != null) {
                                if (nengDouRuleBean.getStatus() == 0) {

                                            String url = advertisement.getTitleUrl();
                                            intent = new Intent(ShoppingMall.this, RedPacketActivity.class);
                                            Bundle bundle =new Bundle();
                                            bundle.putString("titleUrl", url);
                                            bundle.putString("token", SharePreferenceUtils.getAccessUserID());
                                            bundle.putString("begintime", Utils.date2Stamp(advertisement.getBeginTime()));
                                            bundle.putString("endtime", Utils.date2Stamp(advertisement.getEndTime()));
                                            bundle.putString("source","1");
                                            intent.putExtras(bundle);
                                            insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                            startActivityForResult(intent, 3150);

                                }
                            }


                        }


                    }
                } else {
                    if (advertisement.getTitleUrl().indexOf("http") == 0) {
                        String id = advertisement.getTitleUrl();
                        intent = new Intent(ShoppingMall.this, HomeWeb.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putBoolean("flag", false);
                        intent.putExtras(bundle);
                        insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                        startActivity(intent);
                    } else {
                        String id = "http://" + advertisement.getTitleUrl();
                        intent = new Intent(ShoppingMall.this, HomeWeb.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putBoolean("flag", false);
                        intent.putExtras(bundle);
                        insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                        startActivity(intent);
                    }
                }

            }
        });
//        加载轮播图
        banner.start();

    }


    /*
          * 插入广告点击量接口
          * */
    public void insertclicklog(String userId, String communityId, String AdvertId) {
        // Builds the request body from the three ids. The response is only logged, and failures
        // are never shown to the user.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("communityId", communityId);
            jsonObject.put("advertId", AdvertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this,
                "https://www.shop.example//h5clientserver/services/shoppingServer/insertClickLog",
                jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            JSONObject result = new JSONObject(new String(responseBody));
                            String success = result.optString("responseCode");
                            Log.i(TAG, "insertclicklog=" + result.toString());
                        } catch (JSONException e) {
                            //解析json异常
                            Log.i(TAG, "网络加载错误");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                        Log.i(TAG, "网络加载异常");
                    }
                });
    }

    private void registrationDetails(String rid, String communityId, final String UserID, final String type) {
        // Fetches the activity detail for rid. When returnCode is "OK" and obj is a JSON object,
        // it maps obj to HomeAdvertisement to read the relation id and the begin and end times.
        // Type "0" opens ActivitiesContentActivity and type "1" opens SignupContentActivity with
        // the same extras; any other type, or an obj that is not an object, opens nothing.
        final Gson gson = new Gson();
        JSONObject jsonObjectVideoData = new JSONObject();
        try {
            jsonObjectVideoData.put("id", rid);
            Log.i(TAG, "registrationDetails: jsonObjectVideoData--" + jsonObjectVideoData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.shop.example:48081/h5Server/v1/CommunityActivities/expandActivitieDetail"
                , jsonObjectVideoData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            JSONObject result = new JSONObject(new String(responseBody));
                            Log.i(TAG, "onSuccess:明细" + result.toString());
                            String success = result.getString("returnCode");
                            if (TextUtils.equals("OK", success)) {
                                Object obj = result.get("obj");
                                if (obj instanceof JSONObject) {
                                    JSONObject realObj = (JSONObject) obj;
                                    HomeAdvertisement objData = gson.fromJson(realObj.toString().trim(), HomeAdvertisement.class);
                                    String relationid = objData.getCommunityactivitiesrelationid() + "";
                                    String begintime = objData.getBegintime();
                                    String endtime = objData.getEndtime();
                                    if (type.equals("0")) {
                                        startActivity(new Intent(ShoppingMall.this, ActivitiesContentActivity.class)
                                                .putExtra("isMainactivity", true).putExtra("id", rid).putExtra("userid", UserID)
                                                .putExtra("communityid", communityId).putExtra("relationid", relationid).putExtra("starttime", begintime).putExtra("endtime", endtime));
                                    } else if (type.equals("1")) {
                                        startActivity(new Intent(ShoppingMall.this, SignupContentActivity.class)
                                                .putExtra("isMainactivity", true).putExtra("id", rid).putExtra("userid", UserID)
                                                .putExtra("communityid", communityId).putExtra("relationid", relationid).putExtra("starttime", begintime).putExtra("endtime", endtime));
                                    }
                                }
                            } else {
                                ToastUtils.show(ShoppingMall.this, "加载数据异常!");
                            }
                        } catch (JSONException e) {
                            ToastUtils.show(ShoppingMall.this, "加载数据异常!");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                        ToastUtils.show(ShoppingMall.this, "当前网络不稳定...");
                    }
                });

    }

    public void setHttpData(String url) {
        //创建一个list集合把图片装起来
        strings = new ArrayList<>();
        // Asks for adverts of the community stored in preferences, with urlPlace "1".
        final Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            jsonObject.put("urlPlace", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, url, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject result = new JSONObject(new String(responseBody));
                    String success = result.optString("returnCode");
                    Log.i(TAG, "onSuccess: 轮播图result--" + result.toString());
                    if (TextUtils.equals("OK", success)) {
//                       转成json数组
                        JSONArray result1 = result.getJSONArray("obj");

                        Log.i(TAG, "result1==" + result1.toString());

                        for (int i = 0; i < result1.length(); i++) {
                            String string = result1.getString(i);//string代表数组转json里面的数据
                            JSONObject result2 = new JSONObject(string);//重新获得一个json对象
                            //并把数据转成实体类
                            advertisement = gson.fromJson(result2.toString(), Advertisement.class);
                            advertisements.add(advertisement);
                            String imgUrl1 = result2.getString("imgUrl");
                            strings.add("https://www.shop.example:48888" + imgUrl1);
                        }
                        // Runs only on an OK returnCode; a non-OK reply leaves the banner as it
                        // was laid out.
                        initBanner(advertisements);   //加载轮播图
                    }
                } catch (JSONException e) {
                    //json解析异常
                    Toast.makeText(ShoppingMall.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                Toast.makeText(ShoppingMall.this, "网络加载异常", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 3150 is used for both commodity and red-packet pages, so an OK result from
        // either one closes this screen as well.
        if (resultCode == RESULT_OK && requestCode == 3150) {
            finish();
        }


    }

    @Override
    public void getNengDouSuccess(NengDouRuleBean nengDouRuleBean) {
        // A null rule is ignored, so any rule cached earlier stays in place.
        if(nengDouRuleBean != null){
            this.nengDouRuleBean = nengDouRuleBean;

        }
    }

    @Override
    public void getNengDouFailure(String msg) {
        // The failure message from NengDouModel is shown unchanged.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
