/*
 * Shows the coupons the server returns for a set of shopping cart ids. onCreate reads
 * shoppingCartIds and allMoney from the intent, sets up the adapter over dataList, and requests
 * data. onStart requests again, so a first launch sends two requests and every return to the
 * screen reloads. requestData posts the user id and cart ids as JSON, and the response handler
 * switches between the list and the "no data" text based on returnCode and the coupons array.
 * Cancel returns result code 5 with isChoose false.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.DiscountTicketLVAdapter;
import com.jalmetec.smartfamily.bean.DiscountTicketLVITemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscountTicketActivity extends BaseActivity {
    /**
     * Passed to setResult so the calling screen can recognise this result.
     */
    public static final int ORDERDETAIL_TICKETS_RESULTCODE = 5;//优惠卷回退码
    private static final String TAG="sjc-------";
    @BindView(R.id.tv_tickets_nodata)
    TextView tv_nodata;
    @BindView(R.id.lv_tickets_list)
    ListView lv_list;
    @BindView(R.id.sv_tickets)
    ScrollView svTickets;
    /**
     * The same list instance is handed to the adapter. It is cleared and refilled in place, so the
     * adapter sees the new items after notifyDataSetChanged.
     */
    private List<DiscountTicketLVITemBean> dataList;
    private DiscountTicketLVAdapter adapter;
    private Gson gson;
    private String shoppingCartIds;
    /**
     * Read from the intent. It is 0.0 when the extra is absent.
     */
    private double allMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_ticket);
        //绑定ButterKnife
        ButterKnife.bind(this);
        shoppingCartIds = getIntent().getStringExtra("shoppingCartIds");
        allMoney = getIntent().getDoubleExtra("allMoney", 0.0);
        getIntent().getDoubleExtra("allMoney", 0.0);
        //创建LV适配器
         dataList = new ArrayList<>();
        gson = new Gson();
        adapter = new DiscountTicketLVAdapter(dataList, this);
        lv_list.setAdapter(adapter);
        setTitle("星河券");

        requestData();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs right after onCreate. Both responses fill the same list, and the clear
        // before each refill keeps the second response from duplicating items.
        requestData();
    }
    /**利用postJson方法请求数据*/
    public void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is only printed; the request is still sent with whatever fields
            // were put.
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("shoppingCartIds",shoppingCartIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: "+jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(this,"https://www.shop-portal.example:48081/h5Server/v1/Order/nowBuy", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                //1. 返回数据的处理
                Log.i(TAG, "onSuccess: jsonObject1232"+response.toString());
                // optString gives an empty string when the key is missing. That matches neither
                // "OK" nor "R002", so it takes the error-toast branch.
                String returnCode = response.optString("returnCode");
                // 请求失败 R002数据为空
                // 请求成功 OK
                if (TextUtils.equals("OK",returnCode)){
                    try {
                        // The list is shown first. The branches below switch back to the "no data"
                        // text when the coupons are empty or are not an array.
                        tv_nodata.setVisibility(View.GONE);
                        svTickets.setVisibility(View.VISIBLE);
                        // getJSONObject throws JSONException when "obj" is missing or is not an
                        // object. The catch below then shows the "no data" text and an error
                        // toast.
                        Object couponsObject = response.getJSONObject("obj").get("coupons");
                        // A coupons value that is not an array, for example JSON null, is treated
                        // as no data and not as an error, so no toast is shown.
                        if (couponsObject instanceof JSONArray) {
                            JSONArray obj =(JSONArray)couponsObject ;
                            // 请求成功
                            if (obj.length()==0){
                                // 数据为空
                                //请求成功了但是没有数据情况
                                tv_nodata.setVisibility(View.VISIBLE);
                                svTickets.setVisibility(View.GONE);
                            }else{
                                //请求数据成功有数据情况
                                // 每次请求都会重新加载, 先清空旧数据
                                dataList.clear();
                                for (int i=0;i< obj.length();i++){
                                    // Each element is turned back into a string and parsed by Gson
                                    // into a bean; how fields match depends on the bean class.
                                    DiscountTicketLVITemBean bean = gson.fromJson(obj.getJSONObject(i).toString(), DiscountTicketLVITemBean.class);
                                    String validity = bean.getCouponType() + "";
                                    dataList.add(bean);
                                }
                                //刷新适配器
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            // 数据为空
                            tv_nodata.setVisibility(View.VISIBLE);
                            svTickets.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        //请求失败 或者别的异常情况
                        tv_nodata.setVisibility(View.VISIBLE);
                        svTickets.setVisibility(View.GONE);
                        Toast.makeText(DiscountTicketActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals("R002",returnCode)){
                    // 数据为空
                    tv_nodata.setVisibility(View.VISIBLE);
                    svTickets.setVisibility(View.GONE);
                }else {
                    //请求失败 或者别的异常情况
                    tv_nodata.setVisibility(View.VISIBLE);
                    svTickets.setVisibility(View.GONE);
                    Toast.makeText(DiscountTicketActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
               // Called on transport failure. It hides the list the same way as an empty result,
               // plus a network toast.
               Toast.makeText(DiscountTicketActivity.this,"当前网络不稳定...",Toast.LENGTH_SHORT).show();
                tv_nodata.setVisibility(View.VISIBLE);
                svTickets.setVisibility(View.GONE);
               //失败处理-请求服务器失败
                Log.i(TAG, "onFailure: msg--"+ msg);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * isChoose false tells the caller that no coupon was picked. Result code 5 identifies this
     * screen.
     */
    @OnClick(R.id.btn_tickets_cancel)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("isChoose", false);
        setResult(ORDERDETAIL_TICKETS_RESULTCODE, intent);
        finish();
    }
}
