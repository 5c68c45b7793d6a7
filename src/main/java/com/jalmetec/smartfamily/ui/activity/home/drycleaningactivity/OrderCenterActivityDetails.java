/*
 * Shows one dry-cleaning order and lets the user cancel it, phone the receiving contact or pay for
 * it. onCreate reads the order number from the intent and starts two independent POST requests:
 * one for the user's first saved address and one for the order detail. The detail callback fills
 * the fields and both lists, then calls setData, which picks the labels and the button visibility
 * from the status string. Payment runs through two popups that share myPayFeesPopupWindow. The
 * Alipay path calls the SDK on a worker thread and reports back through mHandler. The other path
 * sends a WeChat PayReq.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.DryHomeServiceInfoAdapter;
import com.jalmetec.smartfamily.adapter.ServiceTypeAdapter;
import com.jalmetec.smartfamily.alipay.PayResult;
import com.jalmetec.smartfamily.bean.MyServiceInfoBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderCenterActivityDetails extends BaseActivity {

    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_payment)
    Button btPayment;
    private String TAG = "---ht";
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_myservice)
    RecyclerView tvMyservice;
    @BindView(R.id.tv_mynumber)
    TextView tvMynumber;
    @BindView(R.id.tv_orderdetail_isInvoice)
    TextView tvOrderdetailIsInvoice;
    @BindView(R.id.tv_mytime)
    TextView tvMytime;
    @BindView(R.id.tv_mytv_visit)
    TextView tvMytvVisit;
    @BindView(R.id.tv_mytv_pickuptime)
    TextView tvMytvPickuptime;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.myttv_join)
    TextView myttvJoin;
    @BindView(R.id.myrljoin)
    RelativeLayout myrljoin;
    @BindView(R.id.img_bohao)
    ImageView img_bo_hao;
    @BindView(R.id.my_rlyaout)
    RelativeLayout my_rlyaout;
    @BindView(R.id.my_recyclerview)
    RecyclerView myRecyclerview;
    @BindView(R.id.tv_visit)
    TextView tvVisit;
    @BindView(R.id.tv_pickuptime)
    TextView tvPickuptime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_merchantphone)
    TextView tvMerchantphone;
    @BindView(R.id.my_tv_merchantphone)
    TextView myTvMerchantphone;
    @BindView(R.id.myrlphone)
    RelativeLayout myrlphone;
    @BindView(R.id.mytv_remark)
    TextView mytvRemark;
    @BindView(R.id.my_rlyaoutfreight)
    RelativeLayout my_rlyaoutfreight;
    @BindView(R.id.tv_orderMoney)
    TextView tv_orderMoney;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.my_nestscrollview)
    NestedScrollView myNestscrollview;
    /**
     * Classification names collected from dryCleanseClassifyVo. The list is recreated on each
     * requestData call and feeds the horizontal tvMyservice list.
     */
    private ArrayList<String> dryCleanseClassifyVonamelist;
    @BindView(R.id.my_layout)
    RelativeLayout getMy_rlyaout ;
   @BindView(R.id.tv_remark)
    TextView tvRemark ;
   @BindView(R.id.v_vote_line)
    View v_vote_line ;
   @BindView(R.id.my_viewline)
    View viewline ;
    @BindView(R.id.tv_mode)
    TextView tv_mode ;

    /**
     * orderNo comes from the intent and is sent by the detail request and by cancel. orderNo1 is
     * the number the server returns; it is shown on screen and used for payment.
     */
    private String orderNo,orderNo1;
    private String freight;
    /**
     * Parsed freight, which is added to orderMoney to give totalAmount. It stays 0 when the
     * response carries no usable freight, so the total is then the order money alone.
     */
    private float myfreight;
    /**
     * receivingPhone and receivingPhone1 are both read from the same receivingPhone key, but only
     * receivingPhone1 is displayed and dialled.
     */
    private String status,takeStatus,pickUpTime,updateTime,receivingPhone,remark,receivingUserName,receivingPhone1;
   private String remark1,orderMoney ;
    /**
     * Items are appended and never cleared. requestData is called only from onCreate, so the list
     * holds the goods of a single response.
     */
    private ArrayList<MyServiceInfoBean> serviceInfos = new ArrayList<>();
    /**
     * Order money plus freight. It is set only when the detail lists at least one goods item;
     * otherwise it stays 0, and the fee popup then shows that value.
     */
    private float totalAmount;
    /**
     * Shared by both popups: the chooser writes the chosen label into this instance and shows it
     * again. Gopay must therefore create it before the chooser opens.
     */
    private MyPayFeesPopupWindow myPayFeesPopupWindow;

    /****************************************微信支付*************************************************/
    private IWXAPI wxapi;
    /**
     * Message code the Alipay worker thread uses to hand its result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The handler is created during field initialisation on the main thread, so handleMessage runs
     * there and may show toasts and finish the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // Any status other than the success code, including null, counts as failure
                    // and leaves the screen open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderCenterActivityDetails.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(OrderCenterActivityDetails.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }


                default:
                    break;
            }
        }
    };
    private UserInfoBean userInfoBean;
    private MyApp myApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center_details);
        ButterKnife.bind(this);
        setTitle("订单中心");
        // The application object supplies the logged-in user. The order number must be among the
        // intent extras, because getExtras is dereferenced directly.
        myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
        orderNo = getIntent().getExtras().getString("orderNo");

        // Service categories scroll horizontally; goods items scroll vertically.
        tvMyservice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myRecyclerview.setLayoutManager(layoutManager);

        // The two requests run concurrently and write to separate views, so their responses may
        // arrive in either order.
        requestData();
        requestAddress();


    }

    /**
     * Posts the stored user id and shows only the first address of the returned array. With an
     * empty array or a returnCode other than OK, the name, phone and address views keep their
     * layout text.
     */
    private void requestAddress() {
        JSONObject object = new JSONObject();

        try {
            object.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.service.example:48081/h5Server/v1/OrderAddress/getMyAddress", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] bytes) {
                try {
                    JSONObject object1 = new JSONObject(new String(bytes));
                    Log.i(TAG, "地址==" + object1);
                    if (object1.getString("returnCode").equals("OK")) {
                        JSONArray array = object1.getJSONArray("obj");
                        for (int i = 0; i < array.length(); i++) {
                            if (i == 0) {
                                JSONObject object2 = array.getJSONObject(i);

                                // All four keys are read before any view is set, so one missing
                                // key throws and leaves all three views unchanged.
                                String name = object2.getString("name");
                                String area = object2.getString("area");
                                String address = object2.getString("detailAddress");
                                String phone = object2.getString("telephoneNo");

                                tvPhone.setText(phone);
                                tvName.setText(name);
                                tvAddress.setText(area + " " + address);

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "收货地址失败");
            }
        });
    }

    //订单中接接口数据请求
    private void requestData() {
        // Runs the detail request. On an OK reply the callback fills the order fields, builds the
        // goods and category lists and then calls setData; other replies are ignored. The name
        // list is recreated here so that this response's categories start from an empty list.
        dryCleanseClassifyVonamelist = new ArrayList<>();
        final Gson gson = new Gson();
        JSONObject object = new JSONObject();

        try {
            object.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.service.example:48081/h5Server/v1/Dry/getOrderDetail", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] bytes) {
                try {
                    JSONObject object1 = new JSONObject(new String(bytes));
                    if (object1.getString("returnCode").equals("OK")) {
                        Log.i(TAG, "object1==" + object1.toString());
                        JSONObject object2 = object1.getJSONObject("obj");
                        // A null isFreight hides the freight row. isFreight 0 shows the row and
                        // parses freight when it is present, and any other value hides the row.
                        // Example: isFreight 0 with freight "6" gives myfreight 6.0.
                        if(!object2.isNull("isFreight")){
                            my_rlyaoutfreight.setVisibility(View.VISIBLE);
                            //0  运费字段不为空  1运费字段为空
                            int  free=object2.getInt("isFreight");
                            if(free==0){
                               if(!object2.isNull("freight")){
                                freight = object2.getString("freight");
                                myfreight = Float.parseFloat(freight);
                               }


                            }else{
                                my_rlyaoutfreight.setVisibility(View.GONE);
                            }

                        }else{

                            my_rlyaoutfreight.setVisibility(View.GONE);
                        }

                        // These getString calls throw if a key is absent. The catch below then
                        // skips setData, so setData only ever sees status and takeStatus after all
                        // of these keys were read.
                        orderNo1 = object2.getString("orderNo");
                        status = object2.getString("status");
                        takeStatus = object2.getString("takeStatus");
                        pickUpTime = object2.getString("pickUpTime");
                        updateTime = object2.getString("updateTime");
                        receivingPhone =  object2.getString("receivingPhone");
                        remark = object2.getString("remark");

                        receivingUserName=object2.getString("receivingUserName");
                        receivingPhone1= object2.getString("receivingPhone");

                        // The goods array sits inside an object that has the same key as the
                        // array. Each element is mapped to MyServiceInfoBean by Gson.
                        if(!object2.isNull("dryCleanseOrderGoodVo")){
                            JSONObject object3 = object2.getJSONObject("dryCleanseOrderGoodVo");
                            Log.i(TAG, "dryCleanseOrderGoodVo===" + object3.toString());
                            JSONArray array = object3.getJSONArray("dryCleanseOrderGoodVo");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object4 = array.getJSONObject(i);
                                MyServiceInfoBean myServiceInfoBean = gson.fromJson(object4.toString(), MyServiceInfoBean.class);
                                serviceInfos.add(myServiceInfoBean);
                            }
                            // Totals and the goods list are shown only when at least one item was
                            // parsed. Example: orderMoney "25.5" plus myfreight 6.0 gives
                            // totalAmount 31.5, displayed as "￥31.50" through the 0.00 pattern.
                            if(serviceInfos.size()!=0){
                                orderMoney = object2.getString("orderMoney");
                                totalAmount = Float.parseFloat(orderMoney) + myfreight;
                                String totalAmountString = new DecimalFormat("0.00").format(totalAmount);


                                tv_orderMoney.setText("￥" + totalAmountString);
                                remark1 = object2.getString("remark");
                                tv_freight.setText(freight + "");
                                mytvRemark.setText(remark1);
                                tvRemark.setVisibility(View.VISIBLE);
                                viewline.setVisibility(View.VISIBLE) ;
                                tv_mode.setVisibility(View.VISIBLE);
                                myRecyclerview.setVisibility(View.VISIBLE);
                                DryHomeServiceInfoAdapter adapter = new DryHomeServiceInfoAdapter(getBaseContext(), serviceInfos);
                                myRecyclerview.setAdapter(adapter);
                                myRecyclerview.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1));

                            }
                        }else {
                            // Without a goods object, the list, its header row, the mode label and
                            // the separators are hidden, and totalAmount stays 0.
                            myRecyclerview.setVisibility(View.GONE);
                            my_rlyaout.setVisibility(View.GONE);
                            tv_mode.setVisibility(View.GONE);
                            viewline.setVisibility(View.GONE) ;
                            getMy_rlyaout.setVisibility(View.GONE);
                        }
                        // getJSONArray throws if dryCleanseClassifyVo is absent, and that also
                        // skips setData.
                        JSONArray jsonArray = object2.getJSONArray("dryCleanseClassifyVo");
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String classifyVoname = jsonObject.getString("classifyName");
                                dryCleanseClassifyVonamelist.add(classifyVoname);
                            }
                        }
                        // The horizontal list is set even when no names were found, in which case
                        // it is simply empty.
                        ServiceTypeAdapter adapter = new ServiceTypeAdapter(getBaseContext(), dryCleanseClassifyVonamelist, null);
                        tvMyservice.setAdapter(adapter);

                        setData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(TAG, "数据异常" + e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "网络异常");
            }
        });
    }

    /**
     * Fills the order summary from the fields that requestData set. status selects the state label
     * and which of the cancel and pay buttons show. Status strings outside 0 to 4 change neither
     * the label nor the buttons, so their layout defaults remain.
     */
    private void setData() {
        tvMynumber.setText(orderNo1);
        // Status 0 also hides the remark, goods list, phone and contact rows. Because setData runs
        // after the goods code in requestData, this overrides the rows that code made visible.
        if (status.equals("0")) {
            tvOrderdetailIsInvoice.setText("接单中");
            tvRemark.setVisibility(View.GONE);
            v_vote_line.setVisibility(View.GONE);
            myRecyclerview.setVisibility(View.GONE);
            myrlphone.setVisibility(View.GONE);
            myrljoin.setVisibility(View.GONE);
            btPayment.setVisibility(View.GONE);
        } else if (status.equals("1")) {
            tvOrderdetailIsInvoice.setText("已接单");
            btCancel.setVisibility(View.VISIBLE);
            btPayment.setVisibility(View.GONE);

        } else if (status.equals("2")) {
            tvOrderdetailIsInvoice.setText("未支付");
            btCancel.setVisibility(View.VISIBLE);
            btPayment.setVisibility(View.VISIBLE);
        }else if (status.equals("3")){
            tvOrderdetailIsInvoice.setText("已完成");
            btCancel.setVisibility(View.GONE);
            btPayment.setVisibility(View.GONE);
        }else if (status.equals("4")){
            tvOrderdetailIsInvoice.setText("已取消");
            btCancel.setVisibility(View.GONE);
            btPayment.setVisibility(View.GONE);
        }
        tvMytime.setText(updateTime);
        // takeStatus 0 shows the in-store label. Every other value, including an empty string,
        // shows the door-pickup label.
        if(takeStatus.equals("0")){
            tvMytvVisit.setText("到店");
        }else{
            tvMytvVisit.setText("上门取件");
        }
        tvMytvPickuptime.setText(pickUpTime);
        myttvJoin.setText(receivingUserName);
        myTvMerchantphone.setText(receivingPhone1);
    }

    /**
     * One handler serves all three bound views, and ButterKnife dispatches by view id.
     */
    @OnClick({R.id.bt_payment, R.id.bt_cancel, R.id.img_bohao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_payment://支付
                Gopay();
                break;
            case R.id.bt_cancel://取消订单
                // Cancels with the order number from the intent, not the one returned by the
                // server.
                cancel(orderNo);
                break;
            case R.id.img_bohao://打电话
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intno = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + receivingPhone1));
                startActivity(intno);
                break;

        }
    }


    //弹出支付页面
    private void Gopay() {
        // totalAmount is passed as a plain float string without the two-decimal format used on the
        // page, so 31.5 becomes "31.5". Before the detail loads it is "0.0" and orderNo1 is null.
        myPayFeesPopupWindow = new MyPayFeesPopupWindow(getBaseContext(),
                null,
                "商城支付",
                orderNo1,
                totalAmount + "");

        myPayFeesPopupWindow.show(OrderCenterActivityDetails.this);
    }

    //取消订单
    private void cancel(String orderNo) {
        // Posts the order number to the status-update endpoint. An OK reply shows a success toast
        // and closes the screen, any other returnCode shows a failure toast, and a network failure
        // shows nothing.
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.service.example:48081/h5Server/v1/Dry/updateOrderStatus", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] bytes) {
                try {
                    Log.i(TAG, "orderNo===" + object.toString());
                    JSONObject object1 = new JSONObject(new String(bytes));
                    if (object1.getString("returnCode").equals("OK")) {
                        Log.i(TAG, "object1===" + object1.toString());
                        ToastUtils.show(getBaseContext(), "删除订单成功");
                        finish();
                    } else {
                        ToastUtils.show(getBaseContext(), "删除订单失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * 调起微信支付
     *
     * @param orderNo
     */
    private void WXpay(String orderNo) {
        // Asks the server for a WeChat prepay order, hands the returned obj to payWX and dismisses
        // the fee popup. Any returnCode except FAIL counts as success. A missing returnCode or obj
        // throws JSONException, and nothing further happens.
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
            Log.i(TAG, "postStringpay: obj--" + object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // The JSON body is encoded as UTF-8 and declared as application/json in the post call
        // below.
        StringEntity entity = new StringEntity(object.toString(), "utf-8");

        client.post(getBaseContext(), "https://www.service.example/wisdomREST/wx/weixinPay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    JSONObject object1 = new JSONObject(new String(bytes));
                    if (!object1.getString("returnCode").equals("FAIL")) {
                        JSONObject orderinfo = object1.getJSONObject("obj");

                        Log.i(TAG, "orderinfo==" + orderinfo.toString());
                            payWX(orderinfo);
                        myPayFeesPopupWindow.dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            Log.i(TAG, "微信失败"   );
            }
        });
    }

    /**
     * 微信支付
     */
    private void payWX(JSONObject orderinfo) {
        // Builds a PayReq from the server's fields, sends it through the WeChat SDK and then
        // closes this activity without waiting for a result. If any field is missing,
        // JSONException is thrown before sendReq, so nothing is sent and the activity stays open.
        Log.i(TAG, "微信支付");
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        final PayReq req = new PayReq();
        try {
            req.appId=orderinfo.getString("appid");
            req.partnerId=orderinfo.getString("partnerid");
            req.prepayId=orderinfo.getString("prepayid");
            // The package value is the fixed string that the WeChat app-payment API expects, not a
            // field from the server.
            req.packageValue = "Sign=WXPay";
            req.nonceStr=orderinfo.getString("noncestr");
            req.timeStamp=orderinfo.getString("timestamp");
            req.sign=orderinfo.getString("paySign");
            wxapi.sendReq(req);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom popup that shows the fee name, the payment label and the amount, and starts payment
     * for orderNumber and payAmount.
     */
    class MyPayFeesPopupWindow extends BottomPushPopupWindow {
        @BindView(R.id.tv_payfess_type)
        TextView tvPayfessType;
        @BindView(R.id.tv_pay_goodstype)
        TextView tv_goodstype;
        @BindView(R.id.tv_payway)
        TextView tvPayway;
        @BindView(R.id.tv_payfees_moneynum)
        TextView tvPayfeesMoneynum;
        private String orderNumber, feePrjName, payAmount;
        private Context context;

        /**
         * Called by the chooser. This label's text later decides which payment path btn_affirmpay
         * takes.
         */
        public void setTvPayway(String s) {
            tvPayway.setText(s);
        }

        public MyPayFeesPopupWindow(Context context, Object data, String feePrjName, String orderNumber, String payAmount) {
            super(context, data);
            this.context = context;
            this.orderNumber = orderNumber;
            this.feePrjName = feePrjName;
            this.payAmount = payAmount;
            // These views are non-null here only because generateCustomView has already bound them
            // during super(context, data).
            tvPayfessType.setText(feePrjName);
            tv_goodstype.setText("支付类型");
            tvPayfeesMoneynum.setText("¥" + payAmount);
        }


        @Override
        protected View generateCustomView(Object data) {
            // Inflates the layout with the application context from MyApp and binds it through the
            // generated binding class, which also wires the three click targets.
            View view = View.inflate(MyApp.getMycontext(), R.layout.payfess_popuwindow, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @OnClick({R.id.tv_payway, R.id.btn_affirmpay, R.id.ib_payfees_close})
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.tv_payway:
                    // Opens the chooser and hides this popup; the chooser shows this same instance
                    // again after a selection.
                    new MyPaymentmethodPopupWindow(getBaseContext(), null).show(OrderCenterActivityDetails.this);
                    dismiss();

                    break;
                case R.id.ib_payfees_close:
                    dismiss();

                    break;

                case R.id.btn_affirmpay:
                    // Compares the trimmed label with the Alipay text. Any other label, including
                    // the layout's initial text, goes to WXpay.
                    String s = tvPayway.getText().toString().trim();
                    if (s.equals("支付宝")) {
                        postStringpay(this, orderNumber, payAmount);//调起支付宝
                    } else {
                        WXpay(orderNumber);
                    }
                    break;

            }
        }
    }


    /**
     * Chooser popup with three payment options. Each option writes its label into the activity's
     * myPayFeesPopupWindow, shows that popup again and dismisses itself.
     */
    class MyPaymentmethodPopupWindow extends BottomPushPopupWindow {

        public MyPaymentmethodPopupWindow(Context context, Object data) {
            super(context, data);
            this.context = context;
        }


        @Override
        protected View generateCustomView(Object data) {
            View view = View.inflate(MyApp.getMycontext(), R.layout.mypaymentmet_popuwindow, null);

            ButterKnife.bind(this, view);
            return view;
        }

        @OnClick({R.id.ib_payfees_close, R.id.tv_pay_goodstype, R.id.tv_pay_wx, R.id.tv_pay_yzf})
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.ib_payfees_close:

                    // Closing the chooser does not bring the fee popup back, so payment stops
                    // until the pay button is pressed again.
                    dismiss();
                    break;
                case R.id.tv_pay_goodstype://支付宝
                     myPayFeesPopupWindow.setTvPayway("支付宝");
                    myPayFeesPopupWindow.show(OrderCenterActivityDetails.this);
                    dismiss();
                    break;
                case R.id.tv_pay_wx://微信
                    myPayFeesPopupWindow.setTvPayway("微信");
                    myPayFeesPopupWindow.show(OrderCenterActivityDetails.this);
                    dismiss();
                    break;
                case R.id.tv_pay_yzf://翼支付
                    myPayFeesPopupWindow.setTvPayway("翼支付");
                    myPayFeesPopupWindow.show(OrderCenterActivityDetails.this);
                    dismiss();
                    break;


            }
        }
    }

    /**
     * 阿里支付
     */
    private void postStringpay(final MyPayFeesPopupWindow myPayFeesPopupWindow, String orderNumber, String payAmount) {
        // Requests an Alipay order string for the order and passes it to payV2. optString gives an
        // empty string for a missing returnCode, so only an explicit FAIL stops here. Any other
        // reply continues, and if obj is absent, payV2 receives an empty string.
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNumber);
            Log.i(TAG, "postStringpay: obj--" + object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity entity = new StringEntity(object.toString(), "utf-8");

        client.post(getBaseContext(), "https://www.service.example/wisdomREST/pay/aliPayDryCleanse", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                try {

                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if (jsonObject.optString("returnCode").equals("FAIL")) {
                        Log.i(TAG, "支付宝下单失败");
                        return;
                    }
                    String str = jsonObject.optString("obj");
                    // 订单信息
                    String orderInfo = str;   //  <----- 这里传入后台给的orderinfo 后直接订单直接支付
                    payV2(orderInfo);
                    // Dismisses the popup passed in as the parameter, which is the fee popup that
                    // started this request.
                    myPayFeesPopupWindow.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "onFailure: ====" + throwable.getMessage());
            }
        });
    }

    /**
     * 支付宝支付业务
     *
     */
    private void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
        // map travels back to the main thread through mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderCenterActivityDetails.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
