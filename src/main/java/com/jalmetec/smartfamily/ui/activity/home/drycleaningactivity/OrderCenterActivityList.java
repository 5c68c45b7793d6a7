/*
 * Shows the current user's dry-cleaning orders in a paged, pull-to-refresh list and lets the user
 * cancel an order, open its details or pay for it. requestData appends one page at a time to
 * dryOrderdeListBeen; refresh, tab changes, a successful cancel and onRestart reset the list,
 * adapter and page before calling it. Paying goes through two popups: MyPayFeesPopupWindow shows
 * the amount and chosen method, MyPaymentmethodPopupWindow sets that method's label, and the
 * confirm button then starts Alipay, WeChat or balance payment. Balance payment reads obj1, which
 * getBalance fills asynchronously.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.DenityUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.OrderCenterActivityListAdapter;
import com.jalmetec.smartfamily.alipay.PayResult;
import com.jalmetec.smartfamily.bean.DryOrderdeListBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.view.MyDecoration;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderCenterActivityList extends BaseActivity {

    private String TAG = "ht-----------";

    @BindView(R.id.myimg)
    ImageView myimg;
    @BindView(R.id.my_recyclerview)
    RecyclerView myRecyclerview;
    /**
     * Sent as the "status" filter of the list request: "" after the bt_not tab is chosen, "3"
     * after bt_complete.
     */
    private String status = "";
    private BGARefreshLayout rlCommunityactivityRefresh;
    private UserInfoBean userInfoBean;

    /**
     * Number of the next page to request, starting at 1 and raised by one after each successful
     * load; rows is the page size sent with it.
     */
    private int page = 1;
    private int rows = 10;
    private OrderCenterActivityListAdapter orderCenterActivityListAdapter;
    private MyApp myApp;

    /**
     * Holds the "obj" part of the latest successful list response.
     */
    private JSONObject obj;

    /**
     * Backing list of the adapter. null means the next requestData starts a fresh list; nulling
     * the adapter at the same time makes requestData create and attach a new one.
     */
    private ArrayList<DryOrderdeListBean> dryOrderdeListBeen;
    private DryOrderdeListBean dryOrderdeListBean;

    /**
     * Balance text from the last successful getBalance, parsed in balancePayment; null until a
     * response arrives.
     */
    private String obj1;
    @BindView(R.id.iv_visiting_loading)
    ImageView iv_loading;
    @BindView(R.id.ll_visiting_loading)
    LinearLayout ll_loading;
    private String orderMoney;
    /**
     * Amount of the last tapped order. An order whose orderMoney is null keeps the value from the
     * previous tap.
     */
    private float money;
    @BindView(R.id.bt_not)
    Button btNot;
    @BindView(R.id.bt_complete)
    Button btComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center_list);
        ButterKnife.bind(this);
        setTitle("订单中心");
        myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();

        rlCommunityactivityRefresh = (BGARefreshLayout) findViewById(R.id.rl_communityactivity_refresh);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(refreshViewHolder);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myRecyclerview.setLayoutManager(layoutManager);
        // Divider drawn between rows, with a 50dp value converted to pixels for the current screen
        // density.
        myRecyclerview.addItemDecoration(new MyDecoration(this, 1, R.drawable.listdivider,
                DenityUtil.dip2px(this, 50f)));
        // The loading overlay goes up first and requestData's callbacks take it down. getBalance
        // starts here so obj1 can be filled before balance payment is chosen.
        showLoading();
        getBalance();
        requestData();

        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Pull-down starts over from page 1 with a new list and a new adapter.
                dryOrderdeListBeen = null;
                orderCenterActivityListAdapter = null;
                page = 1;
                requestData();
            }

            // 加载更多的回调
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // page was already raised by the previous success, so this asks for the next page;
                // whether there is one is decided only when the response arrives.
                requestData();
                return true;
            }
        });

    }


    public void beginRefreshing() {
        rlCommunityactivityRefresh.beginRefreshing();
    }

    public void beginLoadingMore() {
        rlCommunityactivityRefresh.beginLoadingMore();
    }


    /**
     * Fetches page `page` for the current status and appends its orders to dryOrderdeListBeen. A
     * successful response advances page, notifies the adapter and ends both refresh states. An
     * error code, a parse error or a network failure only ends those states, leaving page
     * unchanged, so the same page is asked for next time.
     */
    private void requestData() {
        final Gson gson = new Gson();
        final JSONObject obj = new JSONObject();
        if (dryOrderdeListBeen == null) {
            dryOrderdeListBeen = new ArrayList<>();
        }

        try {
            // page and rows go as strings; buyerId comes from the user read in onCreate.
            obj.put("page", page + "");
            obj.put("rows", rows + "");
            obj.put("buyerId", userInfoBean.getUserId());
            obj.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://www.laundry-service.example:48081/h5Server/v1/Dry/getOrderList", obj.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {
                // Every response closes the loading overlay, whatever its returnCode.
                closeLoading();
                try {
                    JSONObject object = new JSONObject(new String(response));

                    if (object.getString("returnCode").equals("OK")) {
                        Log.i(TAG, "获取列表成功" + object.toString());

                        // The response must carry returnCode, obj.list and obj.total; a missing
                        // key throws JSONException, handled below.
                        OrderCenterActivityList.this.obj = object.getJSONObject("obj");
                        JSONArray list = OrderCenterActivityList.this.obj.getJSONArray("list");


                            // The empty image appears only when a refresh or first load (not
                            // load-more) returns no rows.
                            if (rlCommunityactivityRefresh.isLoadingMore()==false&&list.length()==0) {
                                myimg.setVisibility(View.VISIBLE);

                            } else {
                                myimg.setVisibility(View.GONE);
                            }
                            int total = OrderCenterActivityList.this.obj.getInt("total");
                            // Example: rows 10 with pages 1 and 2 loaded, so page is 3; a
                            // load-more reply with total 20 gives 20 <= 20, so nothing is appended
                            // and page stays 3. Equality counts as the end.
                            if (rlCommunityactivityRefresh.isLoadingMore() && (total <= (page-1) * rows)) {
                                Toast.makeText(getBaseContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                                rlCommunityactivityRefresh.endLoadingMore();
                                rlCommunityactivityRefresh.endRefreshing();
                                return;
                            }


                        for (int i = 0; i < list.length(); i++) {
                            JSONObject o = list.getJSONObject(i);
                            // Gson maps each list entry onto a DryOrderdeListBean.
                            DryOrderdeListBean bean = gson.fromJson(o.toString().trim(), DryOrderdeListBean.class);
                            dryOrderdeListBeen.add(bean);

                        }

                        // Created only after a reset; later pages reuse it and just notify it.
                        if (orderCenterActivityListAdapter == null) {
                            orderCenterActivityListAdapter = new OrderCenterActivityListAdapter(getBaseContext(), dryOrderdeListBeen);
                            myRecyclerview.setAdapter(orderCenterActivityListAdapter);
                        }

                        // Raised before notifying, so the next load-more asks for the following
                        // page.
                        page += 1;
                        orderCenterActivityListAdapter.notifyDataSetChanged();
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();

                        // Replaced on every successful load. It keeps the list this adapter shows,
                        // so the position indexes the rows on screen even after a reset.
                        final ArrayList<DryOrderdeListBean> shownList = dryOrderdeListBeen;
                        orderCenterActivityListAdapter.setOnitemtemClick(new OrderCenterActivityListAdapter.OnitemLintenr() {
                            @Override
                            public void OnItemClick(View v, int position) {
                                dryOrderdeListBean = shownList.get(position);
                                final String orderNo = dryOrderdeListBean.getOrderNo();
                                // Example: orderMoney "30", isFreight "0", freight "5" gives money
                                // 35.0. Any isFreight other than 0, or a null one, leaves money at
                                // orderMoney.
                                if(dryOrderdeListBean.getOrderMoney()!=null){
                                    orderMoney = dryOrderdeListBean.getOrderMoney().toString();
                                    float freight1 =0f;
                                    if (dryOrderdeListBean.getIsFreight() != null) {
                                        // Only an isFreight of exactly 0 adds freight; getFreight
                                        // must then hold numeric text or parseFloat throws.
                                        float f = Float.valueOf(Float.parseFloat(dryOrderdeListBean.getIsFreight().toString()));
                                        if (f == 0.0) {
                                            freight1 = Float.parseFloat(dryOrderdeListBean.getFreight().toString());
                                            money = Float.parseFloat(orderMoney) + freight1;

                                        } else {
                                            money = Float.parseFloat(orderMoney);
                                        }
                                    }else{
                                        money = Float.parseFloat(orderMoney);
                                    }

                                }

                                // The id of the tapped child view picks the action; other ids do
                                // nothing.
                                switch (v.getId()) {
                                    case R.id.bt_cancel:
                                            ToastUtils.show(getBaseContext(),"取消订单");
                                            cancel(orderNo);
                                        break;
                                    case R.id.bt_payment:
                                        // money is the field computed above, so the amount reaches
                                        // Gopay as text such as "35.0".
                                        Gopay(orderNo, money + "");
                                        break;
                                    case R.id.mylayout:
                                        Intent intent = new Intent(getBaseContext(), OrderCenterActivityDetails.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderNo", orderNo);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        break;
                                }
                            }
                        });
                    } else {
                        // A non-OK returnCode leaves the list and page as they are and only stops
                        // the refresh spinners.
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    }

                } catch (JSONException e) {
                    // On a parse error the overlay is closed again and the page is not advanced.
                    closeLoading();
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                    Log.i(TAG, "解析异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                // Network failure: the overlay closes and page stays, so the next attempt repeats
                // the same page.
                closeLoading();
                rlCommunityactivityRefresh.endLoadingMore();
                rlCommunityactivityRefresh.endRefreshing();
                Log.i(TAG, "网络异常");
            }

        });

    }

    private MyPayFeesPopupWindow myPayFeesPopupWindow;

    /**
     * Each tap makes a new fee popup and stores it in the field; MyPaymentmethodPopupWindow and
     * WXpay act on whichever popup the field holds at that moment.
     */
    private void Gopay(String orderNo, String money) {

        myPayFeesPopupWindow = new MyPayFeesPopupWindow(getBaseContext(), null, "商城支付", orderNo, money);
        myPayFeesPopupWindow.show(this);
    }

    /**
     * Both tabs restyle the two buttons, set status, reset paging to page 1 with 10 rows, show the
     * overlay and reload.
     */
    @OnClick({R.id.bt_complete, R.id.bt_not})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_complete:
                btNot.setBackgroundResource(R.drawable.ordercenter_bt);
                btComplete.setBackgroundResource(R.drawable.ordercenter_bt2);
                btNot.setTextColor(getResources().getColor(R.color.home_one));
                btComplete.setTextColor(getResources().getColor(R.color.white));
                status = "3";
                dryOrderdeListBeen = null;
                orderCenterActivityListAdapter = null;
                page = 1;
                rows = 10;
                showLoading();
                requestData();
                break;
            case R.id.bt_not:
                btNot.setBackgroundResource(R.drawable.ordercenter_bt_1);
                btComplete.setBackgroundResource(R.drawable.ordercenter_bt2_2);

                btNot.setTextColor(getResources().getColor(R.color.white));
                btComplete.setTextColor(getResources().getColor(R.color.home_one));

                status = "";
                dryOrderdeListBeen = null;
                orderCenterActivityListAdapter = null;
                page = 1;
                rows = 10;

                showLoading();
                requestData();
                break;
        }
    }

    /**
     * Posts the order number; only an OK reply shows the success toast and reloads the list from
     * page 1. Other replies and failures change nothing on screen.
     */
    public void cancel(String orderNo){
        final JSONObject obj = new JSONObject();
        try {
            obj.put("orderNo",orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.laundry-service.example:48081/h5Server/v1/Dry/updateOrderStatus", obj.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {


                try {
                    Log.i(TAG, "orderNo===" + obj.toString());
                    JSONObject object = new JSONObject(new String(response));
                    if (object.getString("returnCode").equals("OK")) {
                        Log.i(TAG, "object1===" + object.toString());
                        ToastUtils.show(getBaseContext(),"删除订单成功");
                        showLoading();
                        dryOrderdeListBeen = null;
                        orderCenterActivityListAdapter = null;
                        page = 1;
                        requestData();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {

            }
        });
    }

    /**
     * Spins iv_loading two full turns every 1.5 s around its centre, repeating without end, and
     * hides the list behind the overlay until closeLoading runs.
     */
    public void showLoading(){
        RotateAnimation rotateAnimation = new RotateAnimation(0,720,+
                RotateAnimation.RELATIVE_TO_SELF,0.5f, +
                RotateAnimation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        iv_loading.setAnimation(rotateAnimation);
        ll_loading.setVisibility(View.VISIBLE);
        myRecyclerview.setVisibility(View.GONE);
    }

    public void closeLoading(){
        // Does nothing if any of the three bound views is null.
        if(iv_loading!=null&&ll_loading!=null&&myRecyclerview!=null){
            iv_loading.clearAnimation();
            ll_loading.setVisibility(View.GONE);
            myRecyclerview.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Needs obj1 from getBalance; while it is null it shows a toast and asks for the balance again.
     * Double.parseDouble throws on non-numeric text. With
     * balance 20.0 and amount 35.0, it shows the shortage toast and sends nothing.
     */
    private void balancePayment(String orderNumber, String payAmount) {
        if (obj1 == null) {
            ToastUtils.show(this, "获取余额失败");
            getBalance();
            return;
        }
        // Equal amounts pass the check below: balance 35.0 and amount 35.0 go on to the request.
        double balance = Double.parseDouble(obj1);
        double num = 0;
        num = Double.parseDouble(payAmount);
        if (num > balance) {
            ToastUtils.show(this, "余额不足");
            return;
        }

        final JSONObject obj = new JSONObject();
        try {
            obj.put("orderNumber", orderNumber);
            Log.i(TAG, "postStringpay: obj--" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On OK the activity finishes; other replies and failures leave it open without a message.
        TCHttpUtil.httpPostJsonString(this, "https://www.laundry-service.example//wisdomREST/accountBalance/balancePay", obj.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {
                try {
                    JSONObject object = new JSONObject(new String(response));
                    Log.i(TAG, "余额支付" + object.toString());
                    if (object.getString("returnCode").equals("OK")) {
                        ToastUtils.show(getBaseContext(), "支付成功");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {

            }
        });
    }


    /**
     * Lets the user pick a payment method. Each choice writes a label into the current
     * myPayFeesPopupWindow and shows it again. Only the Alipay, WeChat and balance labels have a
     * branch in btn_affirmpay, so the strings must stay identical.
     */
    class MyPaymentmethodPopupWindow extends BottomPushPopupWindow {

        public MyPaymentmethodPopupWindow(Context context, Object obj) {
            super(context, obj);
            this.context = context;

        }

        @Override
        protected View generateCustomView(Object obj) {
            // Inflates with the context from MyApp.getMycontext rather than the activity, then
            // binds this popup's click handling to the new view.
            View view = View.inflate(MyApp.getMycontext(), R.layout.mypaymentmet_popuwindow, null);
            ButterKnife.bind(this, view);
            return view;
        }


        /**
         * Each method choice sets the label on the fee popup held in the field, shows that popup
         * again and then closes this one; the close button only dismisses.
         */
        @OnClick({R.id.ib_payfees_close, R.id.tv_pay_goodstype, R.id.tv_pay_wx, R.id.mlayout, R.id.tv_pay_yzf})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ib_payfees_close:
                    dismiss();
                    break;
                case R.id.tv_pay_goodstype:
                    myPayFeesPopupWindow.setTvPayway("支付宝");
                    myPayFeesPopupWindow.show(OrderCenterActivityList.this);
                    dismiss();
                    break;
                case R.id.tv_pay_wx:
                    myPayFeesPopupWindow.setTvPayway("微信");
                    myPayFeesPopupWindow.show(OrderCenterActivityList.this);
                    dismiss();
                    break;
                case R.id.mlayout:
                    myPayFeesPopupWindow.setTvPayway("余额支付");
                    myPayFeesPopupWindow.show(OrderCenterActivityList.this);
                    dismiss();
                    break;
                case R.id.tv_pay_yzf:
                    myPayFeesPopupWindow.setTvPayway("翼支付");
                    myPayFeesPopupWindow.show(OrderCenterActivityList.this);
                    dismiss();
                    break;
            }


        }
    }

    /**
     * Asks the server for an Alipay order string for orderNumber and hands it to payV2. optString
     * yields an empty string when "obj" is missing. A body that is not JSON leaves the fee popup
     * open.
     */
    private void postStringpay(final MyPayFeesPopupWindow myPayFeesPopupWindow, String orderNumber, String payAmount) {
        final JSONObject obj = new JSONObject();
        try {
            obj.put("orderNo", orderNumber);
            Log.i(TAG, "zfbStringpay: obj--" + obj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity entity = null;
        // The JSON body is sent as UTF-8 with a matching content type.
        entity = new StringEntity(obj.toString(), "utf-8");
        client.post(getBaseContext(), "https://www.laundry-service.example/wisdomREST/pay/aliPayDryCleanse", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] response) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(response));
                    String str = jsonObject.optString("obj");
                    payV2(str);
                    myPayFeesPopupWindow.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] errorResponse, Throwable error) {
                // A failed request only logs and shows a toast; the fee popup stays open.
                Log.i(TAG, "onFailure: ====" + error.getMessage());
                ToastUtils.show(getBaseContext(), "支付宝支付失败");
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderCenterActivityList.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // A successful payment closes the order list.
                        finish();
                    } else {
                        Toast.makeText(OrderCenterActivityList.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }

        ;
    };

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread and posts its
     * result map to mHandler under SDK_PAY_FLAG.
     */
    private void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderCenterActivityList.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Shows one order's fee name, payment method and amount, and on confirm dispatches by the
     * method label. The label holds the layout's own text until MyPaymentmethodPopupWindow calls
     * setTvPayway.
     */
    class MyPayFeesPopupWindow extends BottomPushPopupWindow {
        /**
         * These fields are filled by ButterKnife.bind inside generateCustomView during super().
         * Giving any of them an initializer would reset it to null after super returns, because
         * field initializers run after the super constructor.
         */
        @BindView(R.id.tv_payfess_type)
        TextView tvPayfessType;
        @BindView(R.id.tv_payway)
        TextView tvPayway;
        @BindView(R.id.tv_payfees_moneynum)
        TextView tvPayfeesMoneynum;
        @BindView(R.id.btn_affirmpay)
        TextView btnAffirmpay;
        @BindView(R.id.tv_pay_goodstype)
        TextView tv_goodstype;


        private String orderNumber;
        private String payAmount;
        private String feePrjName;

        private Context context;

        public void setTvPayway(String payway) {
            this.tvPayway.setText(payway);
        }

        /**
         * The setText calls below need the bound views, so they rely on generateCustomView having
         * run within super. Example: payAmount "35.0" shows as "¥35.0".
         */
        public MyPayFeesPopupWindow(Context context, Object obj, String feePrjName, String orderNumber, String payAmount) {
            super(context, obj);
            this.context = context;
            this.orderNumber = orderNumber;
            this.feePrjName = feePrjName;
            this.payAmount = payAmount;
            this.tvPayfessType.setText(feePrjName);
            this.tv_goodstype.setText("支付类型");
            this.tvPayfeesMoneynum.setText("¥" + payAmount);
        }

        @Override
        protected View generateCustomView(Object obj) {
            View view = View.inflate(MyApp.getMycontext(), R.layout.payfess_popuwindow, null);
            ButterKnife.bind(this, view);
            return view;
        }


        @OnClick({R.id.ib_payfees_close, R.id.tv_payway, R.id.btn_affirmpay})
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.ib_payfees_close:

                    dismiss();
                    break;
                case R.id.tv_payway://选择支付方式

                    // A new method popup is made on each tap; it writes to the fee popup held in
                    // the activity field.
                    MyPaymentmethodPopupWindow myPaymentmethodPopupWindow = new MyPaymentmethodPopupWindow(getBaseContext(), null);
                    myPaymentmethodPopupWindow.show(OrderCenterActivityList.this);
                    dismiss();
                    break;
                case R.id.btn_affirmpay:
                    Log.i(TAG, "tvPayway====" + tvPayway.getText().toString().trim());
                    // Compares the trimmed label text. Any label other than these three makes the
                    // confirm tap do nothing.
                    if (tvPayway.getText().toString().trim().equals("支付宝")) {
                        postStringpay(this, orderNumber, payAmount);

                    } else if (tvPayway.getText().toString().trim().equals("微信")) {
                        // The confirm button is passed along so WXpay can block further taps while
                        // its request is pending.
                        WXpay(orderNumber,btnAffirmpay);

                    } else if (tvPayway.getText().toString().trim().equals("余额支付")) {
                        balancePayment(orderNumber, payAmount);
                    }
                    break;

            }

        }
    }

    private IWXAPI wxapi;

    /**
     * Whenever the activity comes back after being stopped, the list is reloaded from page 1 with
     * a new list and adapter.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        dryOrderdeListBeen = null;
        orderCenterActivityListAdapter = null;
        page = 1;
        requestData();
    }

    /**
     * Disables the confirm button for the request and re-enables it on success or failure; both
     * paths also dismiss the fee popup held in the field. OK passes obj to payWX, FAIL shows
     * errMessage, and any other code does nothing more.
     */
    public void WXpay(final String orderNumber, final TextView btnAffirmpay) {
        btnAffirmpay.setClickable(false);
        final JSONObject obj = new JSONObject();
        try {
            obj.put("orderNo", orderNumber);
            Log.i(TAG, "postStringpay: obj--" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity entity = null;
        entity = new StringEntity(obj.toString(), "utf-8");
        client.post(getBaseContext(), "https://www.laundry-service.example/wisdomREST/wx/weixinPay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                btnAffirmpay.setClickable(true);
                myPayFeesPopupWindow.dismiss();

                try {
                    JSONObject orderInfo = new JSONObject(new String(responseBody));
                    Log.i(TAG, "orderinfo==" + orderInfo.toString());

                    if (TextUtils.equals("OK", orderInfo.getString("returnCode"))) {

                        JSONObject jsonObject = orderInfo.optJSONObject("obj");

                        payWX(jsonObject);
                    } else if (TextUtils.equals("FAIL", orderInfo.getString("returnCode"))) {
                        // A FAIL reply shows the server's errMessage text as it is.
                        Toast.makeText(OrderCenterActivityList.this, orderInfo.getString("errMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(OrderCenterActivityList.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] errorResponse, Throwable throwable) {
                btnAffirmpay.setClickable(true);
                Log.i(TAG, "onFailure: throwable==" + throwable.getMessage());
                ToastUtils.show(getBaseContext(), "微信支付失败");
                myPayFeesPopupWindow.dismiss();
            }
        });
    }

    /**
     * Registers the app with the WeChat SDK, fills a PayReq from the server's obj keys appid,
     * partnerid, prepayid, noncestr, timestamp and paySign with the fixed package "Sign=WXPay",
     * and sends it only if WeChat is installed. A missing key throws before the install check and
     * shows the error toast. The result of sendReq is only logged.
     */
    private void payWX(JSONObject jsonObject) {
        Log.i(TAG, "微信支付");
        try {

            wxapi = WXAPIFactory.createWXAPI(OrderCenterActivityList.this, "YOUR_WX_APP_ID", false);
            boolean b = wxapi.registerApp("YOUR_WX_APP_ID");
            if (b) {
                Log.i(TAG, "登记成功");
            } else {
                Log.i(TAG, "登记失败");
            }

            PayReq req = new PayReq();

            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");

            req.packageValue = "Sign=WXPay";
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.sign = jsonObject.getString("paySign");
            boolean wxAppInstalled = wxapi.isWXAppInstalled();
            if (!wxAppInstalled) {
                ToastUtils.show(this, "你没有安装微信,请先安装微信");
                return;
            }

            boolean b1 = wxapi.sendReq(req);
            if (b1) {

                Log.i(TAG, "成功了");

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(getBaseContext(), "微信支付错误");
        }


    }

    /**
     * Posts the stored user id and, on OK, stores "obj" in obj1. The request is asynchronous, so
     * the value returned is obj1 as it stood before this call; later readers must use obj1 itself.
     * Every failure path leaves obj1 unchanged and shows a toast.
     */
    public String getBalance() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://www.laundry-service.example:48081/h5Server/v1/accountBalance/getUserBalance", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {
                try {
                    JSONObject object = new JSONObject(new String(response));

                    if (object.getString("returnCode").equals("OK")) {

                        // Stored as text; balancePayment parses it with Double.parseDouble when
                        // the user pays.
                        obj1 = object.getString("obj");
                        Log.i(TAG, "---" + object.toString());
                        Log.i(TAG, "++++" + jsonObject.toString());

                    } else {

                        ToastUtils.show(getBaseContext(), "获取余额失败");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(), "获取余额失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                ToastUtils.show(getBaseContext(), "获取余额失败");
            }
        });
        return obj1;
    }
}
