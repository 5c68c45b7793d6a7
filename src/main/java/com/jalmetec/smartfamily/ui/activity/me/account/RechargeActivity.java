/*
 * Runs a balance recharge screen. The user types an amount, and each edit posts it to a
 * calculation endpoint whose reply fills the money label. The recharge button opens a bottom popup
 * that confirms the amount and the payment method. That popup can switch to a method chooser,
 * which writes the choice back into it and shows it again; confirming calls requestOrder with a
 * type code of 1, 2 or 4 taken from the label text. The server's order data then goes to the
 * Alipay, WeChat or Bestpay SDK. An Alipay result comes back from a worker thread through
 * mHandler, which shows a toast and closes the activity on success.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bestpay.app.PaymentTask;
import com.gyf.barlibrary.ImmersionBar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CashierInputFilter;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.SoftHideKeyBoardUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.alipay.PayResult;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends AppCompatActivity {

    /**
     * Message.what value that payV2's worker thread sets and mHandler matches to recognise an
     * Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.mLinearlayout)
    LinearLayout mLinearlayout;
    @BindView(R.id.frame_layout)
    FrameLayout mframeLayout;
    protected ImmersionBar mImmersionBar;
    @BindView(R.id.tv__moneynum)
    EditText moneynum;
    @BindView(R.id.bt_Recharge)
    Button Recharge;
    @BindView(R.id.money)
    TextView money;
    private IWXAPI wxapi;
    private String TAG = "--ht";
    /**
     * Bestpay SDK task, created once in onCreate and reused by requestOrder for every payType 4
     * order.
     */
    private PaymentTask mPaymentTask;
    private InputMethodManager imm;
    /**
     * The current fee popup. It is replaced on each recharge-button press and read by the method
     * chooser and the order callbacks to show or dismiss it again, so it must be set before either
     * of them runs.
     */
    private MyPayFeesPopupWindow myPayFeesPopupWindow;
    public void beginRefreshing() {
    }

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
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the activity closes and returns the user to the previous
                        // screen. A failed payment leaves the screen open, so the user can try
                        // again.
                        finish();
                    } else {
                        Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_activity);
        // Binding must come before anything below touches backBtn, titleText, moneynum or money,
        // because those fields stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        mPaymentTask = new PaymentTask(this);
        ImmersionBar.with(this).titleBar(backBtn, false).titleBar(titleText, false).transparentBar().init();
        SoftHideKeyBoardUtil.assistActivity(this);
        /**
         * 限制输金额框入的位数
         */
        InputFilter[] filters = {new CashierInputFilter()};
        moneynum.setFilters(filters);

        moneynum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s is the text before the edit, so an empty value here means the field was empty
                // just before this change; the label is reset to 0.00 then.
                if (s.toString().equals("")) {
                    money.setText("0.00");
                    Log.i(TAG, "beforeTextChanged" + money.getText().toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the text after the edit, so clearing the field resets the computed
                // label at once, before afterTextChanged runs.
                if (s.toString().equals("")) {
                    money.setText("0.00");
                    Log.i(TAG, "onTextChanged" + money.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                /**
                 * 取消网络请求
                 */
                TCHttpUtil.cancelAllRequest();
                // With earlier requests cancelled above, only the newest amount can update the
                // label. Empty or 0.00 skips the request; for example, typing 12.5 sends a request
                // with balance 12.5.
                String str = moneynum.getText().toString().trim();
                if (str.equals("") || str.equals("0.00")) {
                    Log.i(TAG, "空数据哈哈" + money.getText().toString());
                    money.setText("0.00");
                    Log.i(TAG, "空数据" + money.getText().toString());
                } else {
                    requestData();
                }
            }
        });
    }

    /**
     * Posts the trimmed amount and the stored user id as JSON, then shows the reply's obj number
     * in the money label. The figure is computed on the server; nothing is calculated locally.
     */
    private void requestData() {
        String number = moneynum.getText().toString().trim();
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("balance", number);
            Log.i(TAG, "js==" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://www.pay-service.example:48081/h5Server/v1/accountBalance/calculateBalance";
        TCHttpUtil.httpPostJsonString(this, url, obj.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] resultData) {
                /**
                 * 当充值金额框为空时，不计算
                 */
                String str = moneynum.getText().toString().trim();
                // The field is read again because it may have been cleared while the request was
                // in flight. In that case the reply is ignored and the label stays at 0.00.
                if (str.equals("") || str.equals("0.00")) {
                    money.setText("0.00");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(new String(resultData));
                        // Only returnCode OK updates the label; any other code leaves the previous
                        // value showing.
                        if (jsonObject.getString("returnCode").equals(("OK"))) {
                            Double doublemo = jsonObject.getDouble("obj");
                            // The pattern keeps at least one integer digit and exactly two
                            // decimals: 10.5 becomes 10.50 and 0.5 becomes 0.50.
                            DecimalFormat df = new DecimalFormat("######0.00");
                            String balance = df.format(doublemo);
                            money.setText(balance);
                        }
                        Log.e(TAG, "哈哈" + jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(RechargeActivity.this.getBaseContext(), "获取数据失败");
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "失败");
                ToastUtils.show(RechargeActivity.this.getBaseContext(), "网络异常");
            }
        });
    }


    @OnClick({R.id.backBtn, R.id.bt_Recharge})
    public void onClick(View view) {
        // Handles the back and recharge buttons that ButterKnife bound through the @OnClick
        // annotation above.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.bt_Recharge:
                String mo = moneynum.getText().toString();
                // Zero written as 0, 0.0 or 0.00 gets a warning toast. An empty field falls
                // through to the next check instead.
                if (mo.equals("0") || mo.equals("0.0") || mo.equals("0.00")) {
                    ToastUtils.show(RechargeActivity.this, "请输入正确的金额");
                } else {
                    String PayAmount = moneynum.getText().toString();
                    if (PayAmount.equals("")) {
                        Toast.makeText(RechargeActivity.this, "请输入充值金额", Toast.LENGTH_LONG).show();
                    } else {
                        // A new popup is made on each press and stored in the field that the
                        // chooser and the order callbacks use later. The untrimmed field text
                        // becomes its amount.
                        myPayFeesPopupWindow = new MyPayFeesPopupWindow(this, null, "", "", PayAmount);
                        myPayFeesPopupWindow.show(this);
                    }
                }
                break;
        }
    }
    /**
     * 微信支付
     */
    private void WXpay(String payfor, final TextView btn, String PayAmount) {
        // Disabling the button for the length of the request, and enabling it again on both
        // outcomes, stops a second press while the reply is pending.
        btn.setClickable(false);
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("way", "2");
            obj.put("amount", PayAmount);
            // balance sends the server-computed figure currently shown in the money label, not the
            // typed amount.
            obj.put("balance", money.getText().toString());
            Log.i(TAG, "zfbStringpay: obj--" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity stringEntity = new StringEntity(obj.toString(), "utf-8");
        client.post(this.getBaseContext(), "https://www.pay-service.example//wisdomREST/accountBalance/recharge", stringEntity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                btn.setClickable(true);
                // The popup is dismissed before parsing, so it closes even when the reply cannot
                // be read.
                myPayFeesPopupWindow.dismiss();
                try {
                    JSONObject jsobject = new JSONObject(new String(responseBody));
                    Log.i(TAG, "orderinfo==" + jsobject.toString());
                    if (TextUtils.equals("OK", jsobject.getString("returnCode"))) {
                        JSONObject orderinfo = jsobject.optJSONObject("obj");
                        payWX(orderinfo);
                    } else if (TextUtils.equals("FAIL", jsobject.getString("returnCode"))) {
                        Toast.makeText(RechargeActivity.this, jsobject.getString("errMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(RechargeActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                btn.setClickable(true);
                Log.i(TAG, "onFailure: throwable==" + throwable.getMessage());
                ToastUtils.show(RechargeActivity.this.getBaseContext(), "微信支付失败");
                myPayFeesPopupWindow.dismiss();
            }
        });
    }

    /**
     * 调起微信支付
     */
    private void payWX(JSONObject orderinfo) {
        try {
            // A missing order field makes getString throw JSONException before anything is sent,
            // so the catch below shows the error toast.
            wxapi = WXAPIFactory.createWXAPI(RechargeActivity.this, "YOUR_WECHAT_APP_ID", false);
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = orderinfo.getString("appid");
            req.partnerId = orderinfo.getString("partnerid");
            req.prepayId = orderinfo.getString("prepayid");
            // Fixed package value that the WeChat SDK expects for app payments.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = orderinfo.getString("noncestr");
            req.timeStamp = orderinfo.getString("timestamp");
            req.sign = orderinfo.getString("paySign");
            // The request is built before the installed check. If WeChat is missing, only a toast
            // is shown and the request is never sent.
            if (!wxapi.isWXAppInstalled()) {
                ToastUtils.show(RechargeActivity.this, "你没有安装微信,请先安装微信");
            } else {
                boolean ret = wxapi.sendReq(req);
                if (ret) {
                    Log.i(TAG, "成功了");
                    // sendReq returning true only means the request reached the WeChat app, not
                    // that the payment completed. The activity closes at that point anyway.
                    finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(RechargeActivity.this.getBaseContext(), "微信支付错误");
        }
    }

    /**
     * Bottom popup that shows the amount and the chosen method. The text of its tv_payway label
     * decides which payment type requestOrder receives.
     */
    class MyPayFeesPopupWindow extends BottomPushPopupWindow {
        private String feePrjName;
        private String orderNumber;
        private String payAmount;
        private Context context;
        @BindView(R.id.btn_affirmpay)
        TextView btnAffirmpay;
        @BindView(R.id.tv_payfees_moneynum)
        TextView tvPayfeesMoneynum;
        @BindView(R.id.tv_payway)
        TextView tvPayway;

        /**
         * Called by the method chooser to change the label that the btn_affirmpay handler reads
         * later.
         */
        public void setTvPayway(String str) {
            tvPayway.setText(str);
        }

        public MyPayFeesPopupWindow(Context context, Object viewData,
                                    String feePrjName, String OrderNumber, String payAmount) {
            super(context, viewData);
            this.context = context;
            this.orderNumber = OrderNumber;
            this.feePrjName = feePrjName;
            this.payAmount = payAmount;
            // The views must already be bound when super(...) returns, since this line uses
            // tvPayfeesMoneynum. For example, an amount of 50 shows as ¥50.
            tvPayfeesMoneynum.setText("¥" + payAmount);
        }

        @Override
        protected View generateCustomView(Object viewData) {
            View popupView = View
                    .inflate(RechargeActivity.this, R.layout.pay_popuwindow, null);
            // Binding to the popup rather than the activity fills the popup's fields and routes
            // its clicks to the popup's onClick.
            ButterKnife.bind(this, popupView);
            return popupView;
        }

        @OnClick({R.id.ib_payfees_close, R.id.btn_affirmpay, R.id.tv_payway})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ib_payfees_close:
                    dismiss();
                    break;
                case R.id.tv_payway:
                    // Opening the chooser dismisses this popup. The chooser later shows this same
                    // instance again through myPayFeesPopupWindow, so the amount is kept.
                    MyPaymentmethodPopupWindow window = new MyPaymentmethodPopupWindow(RechargeActivity.this.getBaseContext(), null);
                    window.show(RechargeActivity.this);
                    dismiss();
                    break;
                case R.id.btn_affirmpay:
                    // Type codes come from the label text: 支付宝 gives 1, 微信 gives 2, and any other
                    // text gives 4, so the 翼支付 choice ends up there.
                    if (tvPayway.getText().toString().trim().equals("支付宝")) {
                        requestOrder(payAmount, 1);
                    } else if (tvPayway.getText().toString().trim().equals("微信")) {
                        requestOrder(payAmount, 2);
                    } else {
                        requestOrder(payAmount, 4);
                    }
                    break;
            }
        }
    }

    /**
     * 选择支付方式
     */
    class MyPaymentmethodPopupWindow extends BottomPushPopupWindow {
        public MyPaymentmethodPopupWindow(Context context, Object viewData) {
            super(context, viewData);
            this.context = context;
        }

        @Override
        protected View generateCustomView(Object viewData) {
            // Inflates with the application context from MyApp rather than this activity.
            View popupView = View.inflate(MyApp.getMycontext(), R.layout.mypaymentmet_popuwindow, null);
            ButterKnife.bind(this, popupView);
            return popupView;
        }

        @OnClick({R.id.ib_payfees_close, R.id.tv_pay_goodstype, R.id.tv_pay_wx, R.id.tv_pay_yzf})
        public void onClick(View view) {
            // Each option writes its name into the shared fee popup, shows it again and closes
            // this chooser. This relies on myPayFeesPopupWindow having been set by the recharge
            // button.
            switch (view.getId()) {
                case R.id.ib_payfees_close:
                    dismiss();
                    break;
                case R.id.tv_pay_goodstype:
                    myPayFeesPopupWindow.setTvPayway("支付宝");
                    myPayFeesPopupWindow.show(RechargeActivity.this);
                    dismiss();
                    break;
                case R.id.tv_pay_wx:
                    myPayFeesPopupWindow.setTvPayway("微信");
                    myPayFeesPopupWindow.show(RechargeActivity.this);
                    dismiss();
                    break;
                case R.id.tv_pay_yzf:
                    myPayFeesPopupWindow.setTvPayway("翼支付");
                    myPayFeesPopupWindow.show(RechargeActivity.this);
                    dismiss();
                    break;
            }
        }
    }

    /**
     * 生成订单
     */
    private void requestOrder(String payAmount, final int payType) {
        // Posts the order with payFor 5 and the chosen payType, then passes the reply's obj to the
        // matching SDK: as a string to payV2 for 1, as a JSON object to payWX for 2, and as a
        // string to the Bestpay task for 4.
        Log.i(TAG, "翼支付");
        JSONObject obj = new JSONObject();
        try {
            obj.put("payAmount", payAmount);
            obj.put("payFor", 5);
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("payType", payType);
            // balance is the server-computed label value, sent along with the typed payAmount.
            obj.put("balance", money.getText().toString());
            Log.i(TAG, "obj：" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity stringEntity = new StringEntity(obj.toString(), "utf-8");
        client.post(this.getBaseContext(), "https://www.pay-service.example//wisdomREST/multiplePay/pay", stringEntity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsobject = new JSONObject(new String(responseBody));
                    // Any returnCode other than FAIL counts as success here. A reply without
                    // returnCode throws JSONException and goes to the catch below, which dismisses
                    // the popup.
                    if (!jsobject.getString("returnCode").equals("FAIL")) {
                        if (payType == 1) {
                            String orderinfo = jsobject.optString("obj");
                            Log.i(TAG, "支付宝返回参数：" + orderinfo);
                            payV2(orderinfo);
                        }
                        if (payType == 2) {
                            JSONObject orderinfo = jsobject.optJSONObject("obj");
                            Log.i(TAG, "微信返回参数：" + orderinfo.toString());
                            payWX(orderinfo);
                        }
                        if (payType == 4) {
                            String orderinfo = jsobject.optString("obj");
                            Log.i(TAG, "翼支付返回参数：" + jsobject.toString());
                            mPaymentTask.pay(orderinfo);
                        }
                        // The popup is dismissed only after the SDK call has started. For Alipay
                        // that call just starts a thread, so it returns at once.
                        myPayFeesPopupWindow.dismiss();
                    } else {
                        myPayFeesPopupWindow.dismiss();
                        ToastUtils.show(RechargeActivity.this.getBaseContext(), "支付失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    myPayFeesPopupWindow.dismiss();
                    ToastUtils.show(RechargeActivity.this.getBaseContext(), "数据加载错误");
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                // A network failure is only logged, so the popup stays open and can be confirmed
                // again.
                Log.i(TAG, "onFailure: ====" + throwable.getMessage());
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void postStringpay(final MyPayFeesPopupWindow myPayFeesPopupWindow, String feePrjName, String PayAmount) {
        // Requests a recharge order with way 1 and passes the reply's obj string straight to payV2
        // without checking returnCode. The popup to dismiss is passed in rather than read from the
        // field.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("way", "1");
            obj.put("amount", PayAmount);
            obj.put("balance", money.getText().toString());
            Log.i(TAG, "zfbStringpay: obj--" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity stringEntity = new StringEntity(obj.toString(), "utf-8");
        client.post(this.getBaseContext(), "https://www.pay-service.example//wisdomREST/accountBalance/recharge", stringEntity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsobject = new JSONObject(new String(responseBody));
                    Log.i(TAG, "支付宝==" + jsobject.toString());
                    String orderinfo = jsobject.optString("obj");
                    payV2(orderinfo);
                    myPayFeesPopupWindow.dismiss();
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                Log.i(TAG, "onFailure: ====" + throwable.getMessage());
                ToastUtils.show(RechargeActivity.this.getBaseContext(), "支付宝支付失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state that onCreate set up for this activity.
        ImmersionBar.with(this).destroy();
    }

    private void payV2(final String orderInfo) {
        // PayTask.payV2 blocks while the Alipay flow runs, so it must stay off the UI thread. The
        // true argument asks the SDK to show its loading indicator.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // what = SDK_PAY_FLAG is how handleMessage recognises this message, and obj
                // carries the raw result map that PayResult reads there.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在后台线程中调用支付接口，结果通过 mHandler 返回
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
