/*
 * Shows a bottom popup that takes payment for a venue reservation. The user can offset part of the
 * amount with 能豆 at 100 能豆 per yuan, and pays by Alipay, WeChat Pay or account balance. The
 * EditText drives reckon, which refreshes the remaining-amount label when Enter is pressed or a
 * layout pass finds no keyboard covering the screen. On confirm, onClick checks the entered 能豆
 * and, except for WeChat with an empty field, first sends a resource bid through ResourceBidModel;
 * the flow resumes in onResourceBidSuccess, which dispatches on the tvPayway label to
 * postStringpay/payV2, WXpay/payWX or balancePayment. The context must be an Activity, because it
 * is cast for window metrics, the nested popup and finishing after payment.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.alipay.PayResult;
import com.jalmetec.smartfamily.bean.ReservationResouceBean;
import com.jalmetec.smartfamily.bean.ResourceBidBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceBidListener;
import com.jalmetec.smartfamily.model.home.yuyue.ResourceBidModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoPayPopupWindow extends BottomPushPopupWindow implements IResourceBidListener {

    private static final int PAY_FLAG = 1;
    /**
     * Its trimmed text picks the payment path in onClick and onResourceBidSuccess: "支付宝" means
     * Alipay, "微信" means WeChat, and any other text means balance payment.
     */
    @BindView(R.id.tv_payway)
    TextView tvPayway;
    @BindView(R.id.ib_payfees_close)
    ImageButton ibPayfeesClose;
    @BindView(R.id.tv_payfees_moneynum)
    TextView tvPayfeesMoneynum;
    @BindView(R.id.tv_payfess_type)
    TextView tvPayfessType;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.btn_affirmpay)
    Button btnAffirmpay;
    @BindView(R.id.tv_zuigao)
    TextView tvZuigao;
    @BindView(R.id.tv_maximum_integral)
    TextView tvMaximumIntegral;
    @BindView(R.id.tv_tv_already_num)
    TextView tvTvAlreadyNum;
    /**
     * Holds the number of 能豆 the user wants to spend. It is read again at each step (reckon,
     * onClick, onResourceBidSuccess), so the value in use is whatever the field shows at that
     * moment.
     */
    @BindView(R.id.tv_orderdetail_freight)
    EditText tvOrderdetailFreight;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.tv_pay_goodstype)
    TextView tvPayGoodstype;
    private ResourceBidModel resourceBidModel;
    private String billNumber, feePrjName, payAmount;
    /**
     * The user's available 能豆. onClick and onResourceBidSuccess compare it against
     * maximumIntegral, not against the entered amount.
     */
    private int codeNum;
    private String TAG = "ht-----------";
    private IWXAPI wxapi;
    private Map<String, String> result;
    /**
     * The highest number of 能豆 this payment accepts. The constructor overwrites the default with
     * payAmount times 100, so an amount of "7.5" gives 750.
     */
    int maximumIntegral = 100;
    /**
     * Set only when the constructor's last argument is a ReservationResouceBean. ResourceBid calls
     * getId() on it, so any path that reaches ResourceBid needs that argument type.
     */
    private ReservationResouceBean reservationResouceBean;
    private String myintegralstring;
    /**
     * The account balance as decimal text. balancePayment parses it and compares it with the
     * amount due.
     */
    private String obj;
    private int myintegral;
    /**
     * Cast to Activity in several places, so it must be one.
     */
    private Context context;

    /**
     * Lets other code replace the label that decides the payment path.
     */
    public void setTvPayway(String payway) {
        tvPayway.setText(payway);
    }

    /**
     * The bound views are used right after super returns, so the base constructor must already
     * have inflated and bound them through generateCustomView. A payAmount that is not numeric
     * makes parseDouble throw here.
     */
    public GoPayPopupWindow(Context context, Object anchor, String feePrjName, String billNumber, String payAmount, int codeNum, String obj, Object object) {
        super(context, anchor);
        this.obj = obj;//余额支付参数
        this.context = context;
        this.billNumber = billNumber;
        this.feePrjName = feePrjName;
        this.payAmount = payAmount;//总的金额
        this.codeNum = codeNum;//用户的能豆
        tvPayfessType.setText(feePrjName);
        // The cast throws ClassCastException when context is not an Activity.
        Activity activity = (Activity) context;
        if (object instanceof ReservationResouceBean) {
            reservationResouceBean = (ReservationResouceBean) object;
        }
        resourceBidModel = new ResourceBidModel(this);
        tvPayfeesMoneynum.setText("¥" + payAmount);
        tvPayment.setText("¥" + payAmount);
        // Both branches compute the same cap; only islarge differs. For example, "8" gives 800
        // with islarge false, while "12.5" gives 1250 with islarge true, as does a negative
        // amount.
        if (Double.parseDouble(payAmount) >= 0 && Double.parseDouble(payAmount) <= 10) {
            maximumIntegral = (int) (Double.parseDouble(payAmount) * 100);
            tvMaximumIntegral.setText("" + maximumIntegral);
            islarge = false;
        } else {
            maximumIntegral = (int) (Double.parseDouble(payAmount) * 100);
            tvMaximumIntegral.setText("" + maximumIntegral);
            islarge = true;
        }
        tvMy.setText("可用" + codeNum + "能豆");
        /**
         *
         * 判断键盘是否打开
         * */
        tvOrderdetailFreight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                Activity activity = (Activity) context;
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int heightDiff = activity.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                // A difference of zero means nothing covers the bottom. With root height 1920 and
                // visible bottom 1920, reckon runs; with a keyboard pushing the bottom to 1100,
                // the difference is 820 and nothing happens.
                if (heightDiff == 0) {
                    reckon();
                    Log.d("Keyboard Size", "Size: " + heightDiff);
                }


            }
        });
        /**
         *
         *判断点击回车键
         * */
        tvOrderdetailFreight.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    reckon();
                }
                return false;
            }
        });


    }

    /**
     * Set by the constructor from the size of payAmount. Both arms of every branch on it divide by
     * 100.
     */
    private boolean islarge = false;

    /**
     * 计算能豆*/
    public void reckon() {
        String ipay = tvOrderdetailFreight.getText().toString();//输入的能豆数量
        if (!ipay.equals("")) {
            Double d = Double.parseDouble(ipay);
            Double doubleReckon;
            if (islarge) {
                doubleReckon = d / 100;
                // Concatenating the Double gives its plain text form, such as "2.5", which the
                // next line keeps unchanged.
                String Integralstring = "" + doubleReckon;//能豆兑换的人民币数
                myintegralstring = String.valueOf(Integralstring);
            } else {
                doubleReckon = d / 100;
                String Integralstring = "" + doubleReckon;//能豆兑换的人民币数
                myintegralstring = String.valueOf(Integralstring);
            }

            tvTvAlreadyNum.setText(myintegralstring);
            double pay = Double.parseDouble(payAmount) - doubleReckon;
            // If the 能豆 cover the whole amount or more, the label is clamped to ￥0.00 instead of
            // showing a negative figure.
            if (pay <= 0) {
                tvPayment.setText("￥0.00");
            } else {
                // The pattern keeps at least one integer digit and exactly two decimals: 10
                // becomes "10.00" and 0.456 becomes "0.46".
                DecimalFormat df = new DecimalFormat("######0.00");
                String paystring = df.format(pay);
                tvPayment.setText("￥" + paystring);
            }


        } else {
            tvPayment.setText("￥" + payAmount);
            tvTvAlreadyNum.setText("0");
        }
    }

    @Override
    protected View generateCustomView(Object anchor) {
        View view = View.inflate(MyApp.getMycontext(), R.layout.payfess_popuwindow_wuye, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_payway, R.id.btn_affirmpay, R.id.ib_payfees_close})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_payway:
                // Opens the payment-method chooser with this window passed along, then dismisses
                // this one.
                new PayGoMentmethodPopupWindow(context, null, GoPayPopupWindow.this).show((Activity) context);
                GoPayPopupWindow.this.dismiss();
                break;
            // Each method branch applies the same checks: an empty field skips 能豆; otherwise the
            // user must hold at least the full cap, the input must not exceed the cap, and the
            // remaining amount must not be negative. For example, with payAmount 5 the cap is 500,
            // so a user holding 300 is refused even for 100.
            case R.id.btn_affirmpay://确定支付
                if (tvPayway.getText().toString().trim().equals("支付宝")) {
                    if (tvOrderdetailFreight.getText().toString().equals("")) {//输入的能豆为空
                        ResourceBid(0);
                    } else {
                        if (codeNum >= maximumIntegral) {
                            String ipay = tvOrderdetailFreight.getText().toString();//输入的能豆数量
                            if (!ipay.equals("")) {
                                double d = Double.parseDouble(ipay);
                                if (d <= maximumIntegral) {
                                    Double doubleReckon;
                                    if (islarge) {
                                        doubleReckon = d / 100;
                                    } else {
                                        doubleReckon = d / 100;
                                    }
                                    double pay = Double.parseDouble(payAmount) - doubleReckon;
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    String paystring = df.format(pay);
                                    // If the formatted remainder is negative, nothing is sent and
                                    // no message is shown.
                                    if (Double.parseDouble(paystring) >= 0) {
                                        // Casting truncates a fractional entry, so 150.7 is sent
                                        // as 150.
                                        ResourceBid((int) (d));
                                    }
                                } else {
                                    ToastUtils.show(context, "请输入正确的能豆");
                                }
                            } else {
                                ResourceBid(0);
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的能豆");
                        }
                    }


                } else if (tvPayway.getText().toString().trim().equals("微信")) {
                    // WeChat with no 能豆 pays right away with the constructor's bill number and
                    // amount, without sending a resource bid first.
                    if (tvOrderdetailFreight.getText().toString().equals("")) {//输入的能豆为空
                        WXpay(billNumber, payAmount, "", "");
                    } else {
                        Log.i(TAG, "codeNum==" + codeNum);
                        Log.i(TAG, "j==" + maximumIntegral);
                        if (codeNum >= maximumIntegral) {
                            String ipay = tvOrderdetailFreight.getText().toString();//输入的能豆数量
                            if (!ipay.equals("")) {
                                double d = Double.parseDouble(ipay);
                                if (d <= maximumIntegral) {
                                    Double doubleReckon;
                                    if (islarge) {
                                        doubleReckon = d / 100;
                                    } else {
                                        doubleReckon = d / 100;
                                    }
                                    double pay = Double.parseDouble(payAmount) - doubleReckon;
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    String paystring = df.format(pay);
                                    if (Double.parseDouble(paystring) >= 0) {
                                        // WXpay puts only the bill number and the full payAmount
                                        // in its request body, so the 能豆 count and yuan value
                                        // passed here do not reach the server.
                                        WXpay(billNumber, "" + payAmount, "" + (int) (d), "" + doubleReckon);
                                    }
                                } else {
                                    ToastUtils.show(context, "请输入正确的能豆");
                                }
                            } else {
                                ResourceBid(0);
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的能豆");
                        }
                    }
                } else {
                    Log.i(TAG, "余额的codeNum==" + codeNum);
                    Log.i(TAG, "余额的j" + maximumIntegral);
                    if (tvOrderdetailFreight.getText().toString().equals("")) {//输入的能豆为空
                        ResourceBid(0);
                    } else {
                        if (codeNum >= maximumIntegral) {
                            String ipay = tvOrderdetailFreight.getText().toString();//输入的能豆数量
                            if (!ipay.equals("")) {
                                double d = Double.parseDouble(ipay);
                                if (d <= maximumIntegral) {
                                    Double doubleReckon;
                                    if (islarge) {
                                        doubleReckon = d / 100;
                                    } else {
                                        doubleReckon = d / 100;
                                    }
                                    double pay = Double.parseDouble(payAmount) - doubleReckon;
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    String paystring = df.format(pay);
                                    if (Double.parseDouble(paystring) >= 0) {
                                        ResourceBid((int) (d));
                                    }
                                } else {
                                    ToastUtils.show(context, "请输入正确的能豆");
                                }
                            } else {
                                ResourceBid(0);
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的能豆");
                        }
                    }
                }
                break;
            case R.id.ib_payfees_close:
                GoPayPopupWindow.this.dismiss();
                break;
        }
    }

    /**
     * 余额支付
     *
     * @param billNumber //订单编号
     * @param payAmount  //支付总金额
     */
    private void balancePayment(String billNumber, String payAmount) {
        double v = Double.parseDouble(obj);//余额
        double c = Double.parseDouble(payAmount);//支付总金额
        if (c > v) {
            ToastUtils.show(context, "余额不足");
            return;
        }
        // If a put fails, the exception is only printed, and the possibly partial object is still
        // sent below.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNumber", billNumber);
            jsonObject.put("payType", 3);
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("payFor", 6);
            jsonObject.put("payAmount", payAmount);
            Log.i(TAG, "postStringpay: obj--" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the payment as JSON through TCHttpUtil with payType 3 and payFor 6.
        TCHttpUtil.httpPostJsonString(context, "https://api.example/wisdomREST/multiplePay/pay", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] body) {
                try {
                    JSONObject json = new JSONObject(new String(body));
                    Log.i(TAG, "余额支付"+json.toString());
                    String returnCode = json.getString("returnCode");
                    // Only an "OK" return code gives feedback: it dismisses the popup and finishes
                    // the hosting Activity. Other codes and transport failures leave the window
                    // open with no message.
                    if(returnCode.equals("OK")){
                        ToastUtils.show(context, "支付成功");
                        GoPayPopupWindow.this.dismiss();
                        ((Activity)context).finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable error) {
            }
        });
    }

    /**
     * Asks the server to create a WeChat order with payType "2" and payFor 6. The parameters s and
     * s1 are not placed in the body.
     */
    private void WXpay(String billNumber, String payAmount, String s, String s1) {
        // This local obj hides the balance field of the same name for the rest of the method.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("orderNumber", billNumber);
            obj.put("payAmount", payAmount);
            obj.put("payType", "2");
            obj.put("payFor", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // The body is sent as UTF-8 JSON with a matching content-type header.
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        client.post(context, "https://api.example/wisdomREST/multiplePay/pay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObjectwx = new JSONObject(new String(responseBody));
                    Log.i(TAG, "jsonObjectwx" + jsonObjectwx.toString());
                    String ReturnCode = jsonObjectwx.getString("returnCode");
                    // On "OK", the nested "obj" holds the prepay fields that payWX reads. The
                    // popup is dismissed whether or not the code is "OK".
                    if (ReturnCode.equals("OK")) {
                        JSONObject obj = jsonObjectwx.optJSONObject("obj");
                        Log.i(TAG, "orderinfo==" + jsonObjectwx.toString());
                        payWX(obj);
                        GoPayPopupWindow.this.dismiss();
                    } else {
                        GoPayPopupWindow.this.dismiss();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtils.show(context, "微信支付失败");
                GoPayPopupWindow.this.dismiss();
            }
        });

    }

    /**
     * 微信支付
     */
    private void payWX(JSONObject obj) {
        Log.i(TAG, "微信支付");
        try {
            wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
            if (wxapi.registerApp("YOUR_WECHAT_APP_ID")) {
                Log.i(TAG, "登记成功");
            } else {
                Log.i(TAG, "登记失败");
            }
            PayReq payReq = new PayReq();
            payReq.appId = obj.getString("appid");  //微信appid
            payReq.partnerId = obj.getString("partnerid");   //商户号
            payReq.prepayId = obj.getString("prepayid");  //预支付订单id
            // The package value is a fixed literal, not taken from the server response.
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = obj.getString("noncestr");//随机字符串
            payReq.timeStamp = obj.getString("timestamp");    //时间戳
            payReq.sign = obj.getString("paySign");  //签名
            boolean isSend = wxapi.sendReq(payReq);
            if (isSend) {
                Log.i(TAG, "成功了");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(context, "微信支付错误");
        }
    }

    /**
     *预约场地的资源竞拍
     **/
    public void ResourceBid(int gydoulate) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        resourceBidModel.requestData(reservationResouceBean.getId() + "", "", "",// 预约的场地id
                SharePreferenceUtils.getAccessUserID(), "2",   //   用户id
                gydoulate + "", str);   //   消耗能豆   //    预约时间
    }

    /**
     * 支付宝支付
     */
    private void postStringpay(GoPayPopupWindow myPayFeesPopupWindow, String billNumber, String payAmount, String maximumIntegral, String shid) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("orderNumber", billNumber);
            obj.put("payAmount", payAmount);
            obj.put("payFor", 6);
            obj.put("payType","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "postStringpay: obj--"+obj.toString());
        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        client.post(context, "https://api.example/wisdomREST/multiplePay/pay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.i(TAG, "onSuccess: ________"+new String(responseBody));
                try {
                    JSONObject json = new JSONObject(new String(responseBody));
                    // On "OK", the "obj" string is the order info that payV2 passes to the Alipay
                    // SDK.
                    if (json.optString("returnCode").equals("OK")) {
                        String orderinfo = json.optString("obj");
                        payV2(orderinfo);
                        myPayFeesPopupWindow.dismiss();
                    } else {
                        // getString throws if errMessage is absent. In that case the catch below
                        // only logs, and the window stays open.
                        String errMessage = json.getString("errMessage");
                        ToastUtils.show(context,errMessage);
                        myPayFeesPopupWindow.dismiss();
                    }
                } catch (JSONException e) {
                    Log.i(TAG, "onSuccess: e--"+e.getMessage());
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A transport failure is only logged, with no toast and no dismiss.
                Log.i(TAG, "onFailure: ===="+error.getMessage());
            }
        });
    }

    /**
     * Must match the what value payV2 sets, so that mHandler recognises the Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds this window. The Alipay result is therefore handled on that thread, not on the
     * worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that payV2 posts, which is why the unchecked cast
                    // holds.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success finishes the hosting Activity. Failure only shows a toast and
                        // leaves everything open.
                        Toast.makeText(GoPayPopupWindow.this.context, "支付成功", Toast.LENGTH_SHORT).show();
                        ((Activity) context).finish();

                    } else {
                        // 其他值都判断为支付失败
                        Toast.makeText(GoPayPopupWindow.this.context, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
            }
        }
    };

    /**
     * PayTask.payV2 blocks until Alipay returns, so it runs on a new thread. The result map is
     * posted back to mHandler instead of touching views from that thread.
     */
    private void payV2(final String orderInfo) {
        final Activity activity = (Activity) context;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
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

    @Override
    public void onResourceBidSuccess(ResourceBidBean bean) {
        String fee = bean.getFinalCharge();
        String billNubmer = bean.getPaymentCoding();

        if (tvPayway.getText().toString().trim().equals("支付宝")) {
            if (tvOrderdetailFreight.getText().toString().equals("")) {//输入的能豆为空
                postStringpay(GoPayPopupWindow.this, billNubmer, fee, "", "");
            } else {
                if (codeNum >= maximumIntegral) {
                    String ipay = tvOrderdetailFreight.getText().toString();//输入的能豆数量
                    if (!ipay.equals("")) {
                        double d = Double.parseDouble(ipay);
                        if (d <= maximumIntegral) {
                            Double doubleReckon;
                            if (islarge) {
                                doubleReckon = d / 100;
                            } else {
                                doubleReckon = d / 100;
                            }
                            double pay = Double.parseDouble(payAmount) - doubleReckon;
                            DecimalFormat df = new DecimalFormat("######0.00");
                            String paystring = df.format(pay);
                            if (Double.parseDouble(paystring) >= 0) {
                                // The Alipay request sends the server's fee. The 能豆 count and yuan
                                // value passed here are not placed in the body.
                                postStringpay(GoPayPopupWindow.this, billNubmer, fee + "", (int) (d) + "", doubleReckon + "");
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的能豆");
                        }
                    } else {
                        postStringpay(GoPayPopupWindow.this, billNubmer, fee, "", "");
                    }
                } else {
                    ToastUtils.show(context, "请输入正确的能豆");
                }
            }
        } else if (tvPayway.getText().toString().trim().equals("微信")) {
            // With an empty field, WeChat is normally paid directly from onClick, so this branch
            // runs only if the field was cleared while the bid was pending.
            if (tvOrderdetailFreight.getText().toString().equals("")) {//输入的能豆为空
                WXpay(billNubmer, fee, "", "");
            } else {
                if (codeNum >= maximumIntegral) {
                    String ipay = tvOrderdetailFreight.getText().toString();//输入的能豆数量
                    if (!ipay.equals("")) {
                        double d = Double.parseDouble(ipay);
                        if (d <= maximumIntegral) {
                            Double doubleReckon;
                            if (islarge) {
                                doubleReckon = d / 100;
                            } else {
                                doubleReckon = d / 100;
                            }
                            double pay = Double.parseDouble(payAmount) - doubleReckon;
                            DecimalFormat df = new DecimalFormat("######0.00");
                            String paystring = df.format(pay);
                            if (Double.parseDouble(paystring) >= 0) {
                                WXpay(billNubmer, fee + "", (int) (d) + "", doubleReckon + "");
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的能豆");
                        }
                    }
                }
            }
        } else {
            // The balance route pays the server fee regardless of any 能豆 entered.
            balancePayment(billNubmer, fee);
        }

    }

    @Override
    public void onResourceBidError(String errMsg) {
    }
}
