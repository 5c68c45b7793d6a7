/*
 * Collects a dry-cleaning booking from the user and posts it to the server. On creation the screen
 * shows a note with the community phone, then starts two requests: one loads the first saved
 * address into the contact fields and stores its id in id1, and the other loads service classes
 * into a horizontal list whose item clicks add or remove class ids in id. The time and pickup-mode
 * pickers write straight into tvTime and tvPickup, and an address chosen in
 * ShippingAddressActivity replaces id1. The submit button checks id, tvTime and id1 in turn, and
 * only then lets makeData build and send the order, closing the screen once the success dialog is
 * confirmed.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.BespeakAdapter;
import com.jalmetec.smartfamily.bean.ShippingAddressListItemBean;
import com.jalmetec.smartfamily.bean.TopLevelBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.widget.DryDialog;
import com.jalmetec.smartfamily.ui.widget.PickerView.DateTimePickerPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BespeakActivity extends BaseActivity {
    @BindView(R.id.my_type) RecyclerView mHorizontalScrollView;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_pickup) TextView tvPickup;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.my_edittext) EditText myEdittext;
    @BindView(R.id.bt_immediately) Button btImmediately;
    @BindView(R.id.my_relayout) RelativeLayout myrelayout;
    @BindView(R.id.myphone) TextView textView;
    @BindView(R.id.tvPickuptime) TextView tvPickuptime;
    /**
     * Request code for the address picker; onActivityResult matches on the result code 1 only, not
     * on this request code.
     */
    public static final int ORDERDETAIL_ADDRESS_REQUESTCODE = 0;
    public static final int ORDERDETAIL_ADDRESS_RESULTCODE = 1;
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    private DateTimePickerPopupWindow beginTimePickerPopup;
    private RadioGroup mRadioGroup;
    private OptionsPickerView.Builder builder;
    private ArrayList<TopLevelBean> lists;
    private String classifyId;
    /**
     * Selected service class ids in click order; the list's item clicks fill and empty it, and the
     * submit check and makeData read it.
     */
    private ArrayList<String> id = new ArrayList<>();
    private String TAG = "---ht";
    private String addressid="";
    /**
     * Id of the address sent with the order; it stays null until requestAddress finds at least one
     * address or the user picks one.
     */
    private String id1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bespeak);
        ButterKnife.bind(this);
        setTitle("预约订单");
        // Relies on MyApp already holding the logged-in user's info, since its community phone is
        // read right away.
        myApp = ((MyApp) getApplication());
        userInfoBean = myApp.getUserInfoBean();
        //联系电话
        String communityPhone = userInfoBean.getCommunityPhone();
        textView.setText("备注：取件时间为8:00-20:00之间，下单后30分钟后物业会联系你，若有问题请联系物业"+communityPhone);
        //展示
        mHorizontalScrollView.setLayoutManager(new LinearLayoutManager(BespeakActivity.this, RecyclerView.HORIZONTAL, false));
        mHorizontalScrollView.addItemDecoration(new DividerItemDecoration(BespeakActivity.this, 0));
        // Both requests fill the screen from their callbacks; nothing here waits for them before
        // the user can interact.
        requestAddress();
        initServiceType();
    }
    private void initServiceType() {
        // Replaced on each call; the adapter shows this list and the item click handler indexes
        // into it by position.
        lists = new ArrayList<>();
        final Gson gson = new Gson();
        JSONObject object=new JSONObject();
        try {
            object.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(BespeakActivity.this, "https://service.example:48081/h5Server/v1/Dry/dryCleanseClassifyVoList", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {
                try {
                    JSONObject object = new JSONObject(new String(response));
                    String returnCode = object.getString("returnCode");

                    Log.i(TAG,"获取顶级成功"+object);
                    // Any returnCode other than OK leaves the list empty and sets no adapter, so
                    // no class can be chosen and submit keeps asking for a service type.
                    if (returnCode.equals("OK")){
                        Log.i(TAG,"获取顶级成功"+object);
                        JSONArray array = object.getJSONArray("obj");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            TopLevelBean toplevelBean = gson.fromJson(jsonObject.toString(), TopLevelBean.class);
                            lists.add(toplevelBean);
                        }
                        BespeakAdapter adapter = new BespeakAdapter(getBaseContext(),lists);
                        mHorizontalScrollView.setAdapter(adapter);
                        adapter.setOnitemtemClick(new BespeakAdapter.OnitemLintenr() {
                            @Override
                            public void OnItemClick(View view, int position) {
                                // The clicked view's visibility acts as the selection flag:
                                // VISIBLE adds the class id, INVISIBLE removes its first
                                // occurrence, and GONE changes nothing.
                                int visibility = view.getVisibility();
                                if (visibility ==View.VISIBLE){
                                    classifyId = lists.get(position).getClassifyId();
                                    // Another VISIBLE click on the same item adds the id again,
                                    // and every copy is later joined into classifyIds.
                                    id.add(classifyId);
                                }else if (visibility==View.INVISIBLE){
                                    id.remove(lists.get(position).getClassifyId());
                                }
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                Log.i(TAG,"获取顶级失败");
            }
        });
    }
    @OnClick({R.id.tv_pickup, R.id.tv_time,R.id.bt_immediately,R.id.my_relayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_relayout:
                // The flag is passed to the address screen; the picked address comes back through
                // onActivityResult.
                startActivityForResult(new Intent(getBaseContext(), ShippingAddressActivity.class)
                        .putExtra("isorderdetail", true), ORDERDETAIL_ADDRESS_REQUESTCODE);
                break;
            case R.id.tv_pickup:
                // Index 0 selects the only string array getVisitType knows.
                getVisitType(0);
                break;
            case R.id.tv_time:
                openTime();
                break;
            case R.id.bt_immediately:
                // Service type is checked first, then time, then address.
                if(id.size() == 0){
                    ToastUtils.show(getBaseContext(),"请选择服务类型");
                } else if(tvTime.getText().toString().equals("")){
                    ToastUtils.show(getBaseContext(),"请选择时间");
                } else if(id1 == null || id1.equals("")){
                    ToastUtils.show(getBaseContext(),"请选择地址");
                } else {
                    makeData();
                }
                break;

        }
    }
    private void makeData() {
        String string = tvPickup.getText().toString();
        // takeStatus is 1 only when tvPickup reads exactly the home-pickup option; otherwise it is
        // 0, including when no option was picked.
        int taken = 0;
        if (string.equals("上门取件")) {
            taken=1;
        }else {
            tvPickuptime.setText("送件时间");
        }
        String string1 = myEdittext.getText().toString();
        // Copies the ids into an array; this relies on onClick having checked that at least one id
        // exists.
        String[] strings = new String[id.size()];
        for (int i =0;i<id.size();i++) {
            strings[i] = id.get(i);
        }
        String strs="";
        for (int i = 0; i <strings.length; i++) {
            Log.i(TAG,"strings==="+strings[i]);
            // Each id is put in front with a trailing comma, so ids a, b, c build "a,", then
            // "b,a,", then "c,b,a,", and the substring below drops the last comma to send "c,b,a".
            strs=strings[i]+","+strs;
        }
        String classifyIds = strs.substring(0, strs.length() - 1);
        Log.i(TAG,"classifyIds==="+classifyIds);
        JSONObject jsonObjectVideoData=new JSONObject();
        try {
            jsonObjectVideoData.put("communityId",SharePreferenceUtils.getCommunityId());
            // Sent as the picker's yyyy-MM-dd HH:mm:ss text, which onClick has checked is not
            // empty.
            jsonObjectVideoData.put("pickUpTime",tvTime.getText().toString());
            jsonObjectVideoData.put("userId",SharePreferenceUtils.getAccessUserID());
            jsonObjectVideoData.put("classifyIds",classifyIds);
            // The id from requestAddress or from the address picker, whichever set it last.
            jsonObjectVideoData.put("defaultAddressId",id1);
            jsonObjectVideoData.put("takeStatus",taken+"");
            jsonObjectVideoData.put("remark",string1);
            Log.i(TAG,"jsonObjectVideoData=="+jsonObjectVideoData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a returnCode of OK counts as success; a body that cannot be parsed reaches the
        // JSONException branch and shows the same failure toast.
        TCHttpUtil.httpPostJsonString(BespeakActivity.this, "https://service.example:48081/h5Server/v1/Dry/createDryOrder", jsonObjectVideoData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {
                try {
                    JSONObject object = new JSONObject(new String(response));
                    String returnCode = object.getString("returnCode");
                    if(returnCode.equals("OK")){
                        showImmediatelyDialog();
                    }else {
                        ToastUtils.show(getBaseContext(),"预约失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(),"预约失败");
                }
            }
            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                Log.i(TAG,"失败");
                ToastUtils.show(getBaseContext(),"预约失败");
            }
        });
    }

    /*时间*/
    private void openTime() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Lets the user pick any date and time from the current year up to the next year.
        beginTimePickerPopup = new DateTimePickerPopupWindow(
                this, DateTimePickerPopupWindow.Type.ALL,
                currentYear, currentYear + 1);
        beginTimePickerPopup.setCyclic(false);
        beginTimePickerPopup.setOnFinishListener(new DateTimePickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tvTime.setText(sdf.format(date));
                // Keeping the Date on the view lets a reopened picker start from the last choice.
                tvTime.setTag(date);
            }
        });
        if (!beginTimePickerPopup.isShowing()) {
            // This is null on the first open, before any time has been chosen.
            Date date = (Date) tvTime.getTag();
            beginTimePickerPopup.setTime(date);
            beginTimePickerPopup.show(this);
        }
    }
    /*上门取件*/
    private void getVisitType(final int index) {
        // Only index 0 exists here; any other index would throw ArrayIndexOutOfBoundsException.
        int[] resid = new int[]{R.array.thedoor};
        final StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(getBaseContext(), resid[index]);
        stringPickerPopupWindow.show(this);
        stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(int option, String string) {
                // Only index 0 writes its choice into tvPickup, which makeData later reads to set
                // takeStatus.
                if (index==0) {
                    tvPickup.setText(string);
                }
            }
        });
    }
    /*弹出提示*/
    private void showImmediatelyDialog() {
        final DryDialog dryDialog = new DryDialog(this);
        dryDialog.setYeslistener(new DryDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                dryDialog.dismiss();
                // The activity closes only after the user confirms the dialog, not when the order
                // succeeds.
                finish();
            }
        });
        dryDialog.show();
    }

    //地址
    private void requestAddress() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://service.example:48081/h5Server/v1/OrderAddress/getMyAddress", json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {
                try {
                    JSONObject object = new JSONObject(new String(response));
                    Log.i(TAG, "获取地址成功" + object);
                    String returnCode = object.getString("returnCode");

                    if (returnCode.equals("OK")) {
                        Log.i(TAG, "获取地址成功" + object);
                        JSONArray array = object.getJSONArray("obj");
                        // Only the first address returned is used; an empty list leaves id1 unset,
                        // so submit asks for an address.
                        if (array.length() > 0) {
                            JSONObject addressObject=array.getJSONObject(0);
                            String name=addressObject.getString("name");
                            String area=addressObject.getString("area");
                            String detailAddress=addressObject.getString("detailAddress");
                            String telephoneNo=addressObject.getString("telephoneNo");
                            // Read after the other four keys, so if any of them is missing,
                            // getString throws first and id1 and the views stay unchanged.
                            id1 = addressObject.getString("id");
                            tvPhone.setText(telephoneNo);
                            tvName.setText(name);
                            tvAddress.setText(area+" "+detailAddress);

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(TAG, "或=获取失败" + "le" + e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                Log.i(TAG, "或=获取失败");
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*收货地址*/
        if (resultCode == ORDERDETAIL_ADDRESS_RESULTCODE) {
            // Assumes data is not null and carries the serialized address bean under this key.
            ShippingAddressListItemBean shippingAddressListItemBean = ((ShippingAddressListItemBean)data.getSerializableExtra("shippingAddressListItemBean"));
            addressid = shippingAddressListItemBean.getId();
            // the chosen address is the one the order is sent with
            id1 = addressid;
            tvName.setText(shippingAddressListItemBean.getName());
            tvPhone.setText(shippingAddressListItemBean.getTelePhoneNo());

            tvAddress.setText(shippingAddressListItemBean.getArea()+" "+shippingAddressListItemBean.getDetailAddress());
        }
    }
}
