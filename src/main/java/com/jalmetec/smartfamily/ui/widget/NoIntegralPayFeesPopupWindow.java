/*
 * Takes an optional points deduction for one order, shows the reduced price as a preview, and then
 * pays in two server steps. The constructor works out a points ceiling and a divisor mode from
 * payAmount. reckon turns the typed points into money for the preview whenever the keyboard hides
 * or Enter is pressed. On confirm, onClick checks the input and calls ResourceBid, whose server
 * reply supplies the final charge and payment code. Those go to Startpayment, which reads the
 * fields and the payway label again and picks the Alipay, WeChat, bank-page or balance routine.
 * Alipay results return from a worker thread through mHandler.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.jalmetec.smartfamily.ui.activity.WebViewActivity;
import com.jalmetec.smartfamily.ui.activity.me.account.BindUserActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom popup for paying an order with an optional points deduction typed into
 * tvOrderdetailFreight. The label in tvPayway chooses Alipay, WeChat, bank or balance payment.
 */
public class NoIntegralPayFeesPopupWindow extends BottomPushPopupWindow {
    /**
     * Log tag shared by every Log call in this class.
     */
    private String TAG = "ht-----------";
    /**
     * Message.what value that payV2's worker thread sets and that mHandler matches, so both sides
     * must use this same constant.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The annotated views are injected by ButterKnife.bind in generateCustomView and stay null
     * until that call has run.
     */
    @BindView(R.id.ib_payfees_close)
    ImageButton ibPayfeesClose;
    /**
     * Points are typed here. reckon, onClick and Startpayment each read the text as a double, and
     * an empty string means no deduction.
     */
    @BindView(R.id.tv_orderdetail_freight)
    EditText tvOrderdetailFreight;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.tv_maximum_integral)
    TextView tvMaximumIntegral;
    @BindView(R.id.tv_zuigao)
    TextView tvZuigao;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    /**
     * The label shown here, set through setTvPayway, is the only thing that chooses the payment
     * route in onClick and Startpayment.
     */
    @BindView(R.id.tv_payway)
    TextView tvPayway;
    @BindView(R.id.btn_affirmpay)
    Button btnAffirmpay;
    @BindView(R.id.tv_payfess_type)
    TextView tvPayfessType;
    @BindView(R.id.tv_pay_goodstype)
    TextView tvPayGoodstype;
    @BindView(R.id.tv_payfees_moneynum)
    TextView tvPayfeesMoneynum;
    /**
     * Shows the money value of the typed points, as written by reckon.
     */
    @BindView(R.id.tv_tv_already_num)
    TextView tvTvAlreadyNum;

    private Context context;
    private Map<String, String> result;
    /**
     * Replaced by a new API instance on every payWX call.
     */
    private IWXAPI wxapi;
    private String feePrjName;
    /**
     * Points the user holds, shown in tvMy. A deduction is accepted only when this is at least
     * maxIntegral.
     */
    private int codeNum;//可用积分
    private String myintegralstring;
    /**
     * Order amount as a decimal string. Every path parses it with Double.parseDouble, so a
     * non-numeric value throws NumberFormatException, first of all in the constructor.
     */
    private String payAmount;//此订单需要支付的钱
    /**
     * Kept from the caller. The order number actually used for payment is the paymentCoding that
     * ResourceBid's reply returns.
     */
    private String billNumber;//订单号
    private int myintegral;//可用积分
    /**
     * Prompt that checkBindUser shows when the server reports no bound bank account. It is built
     * once here and its buttons are wired once in initDialog.
     */
    private SimpleDialog payDialog;

    /**
     * Wallet balance as a decimal string, compared against the final charge in balancePayment.
     */
    private String obj; //余额


    public NoIntegralPayFeesPopupWindow(Context context, Object data, String feePrjName, String billNumber, String payAmount,
                                        int codeNum, String obj) {
        // The custom view must already be bound when super returns, because the lines below use
        // the injected views at once. Field initializers such as islarge, maxIntegral and mHandler
        // run after super returns and before this body.
        super(context, data);
        this.obj = obj;
        this.context = context;
        this.billNumber = billNumber;
        this.feePrjName = feePrjName;
        this.payAmount = payAmount;
        this.codeNum = codeNum;
        // initDialog configures payDialog, so the dialog has to exist before that call.
        payDialog = new SimpleDialog(context);
        initDialog();
        tvPayfessType.setText(feePrjName);
        Activity activity = (Activity) context;
        tvPayfeesMoneynum.setText("¥" + payAmount);
        tvPayment.setText("¥" + payAmount);
        // Both branches set the same ceiling, payAmount times 100 truncated to int; only islarge
        // differs. For "5.00", maxIntegral is 500 with islarge false. For "25.5", it is 2550 with
        // islarge true. A negative amount also falls into the else branch.
        if (Double.parseDouble(payAmount) >= 0 && Double.parseDouble(payAmount) <= 10) {
            maxIntegral = (int) (Double.parseDouble(payAmount) * 100);
            tvMaximumIntegral.setText(maxIntegral + "");
            islarge = false;
        } else {
            maxIntegral = (int) (Double.parseDouble(payAmount) * 100);
            tvMaximumIntegral.setText("" + maxIntegral);
            islarge = true;
        }
        tvMy.setText("可用" + codeNum + "能豆");
        //监听软键盘隐藏
        tvOrderdetailFreight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                Activity activity = (Activity) context;
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
                // When the visible frame reaches the bottom of the root view, nothing covers the
                // window. The difference is therefore taken as the keyboard height, and zero means
                // the keyboard is hidden.
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference == 0) {
                    //软键盘被隐藏
                    reckon();
                }
            }
        });
        tvOrderdetailFreight.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 66 is KeyEvent.KEYCODE_ENTER. The listener fires for both key down and key up,
                // so reckon runs twice per press. Returning false lets the EditText still handle
                // the key.
                if (keyCode == 66) {
                    reckon();
                }
                return false;
            }
        });
    }

    /**
     * Lets another component change the route label. onClick and Startpayment compare its trimmed
     * text with exact label strings.
     */
    public void setTvPayway(String payway) {
        tvPayway.setText(payway);
    }

    /**
     * Converts the typed points into money and previews the remaining price, with no check against
     * maxIntegral or codeNum. Points are divided by 1000 when islarge is set and by 100 otherwise.
     * With payAmount "5.00" and input 300, j1 is 3.0, the deduction label reads "3.0" and the
     * payment label reads "￥2.00". With payAmount "25.5" and input 2000, j1 is 2.0 and the label
     * reads "￥23.50".
     */
    public void reckon() {
        String text = tvOrderdetailFreight.getText().toString();
        // Only the empty string counts as no input. Text that does not parse as a number makes
        // parseDouble throw.
        if (!text.equals("")) {
            Double integral = Double.parseDouble(text);
            double j1;
            if (islarge == true) {
                j1 = integral / 1000;
                String str = "" + j1;
                myintegralstring = String.valueOf(str);
            } else {
                j1 = integral / 100;
                String str = "" + j1;
                myintegralstring = String.valueOf(str);
            }
            tvTvAlreadyNum.setText(myintegralstring);
            //再是显示给的金额
            double j = Double.parseDouble(payAmount);
            j = j - j1;
            // A deduction larger than the amount shows as zero rather than as a negative price.
            if (j <= 0.0) {
                tvPayment.setText("￥0.00");
            } else {
                // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 is
                // shown as "0.50".
                DecimalFormat df = new DecimalFormat("######0.00");
                String str = df.format(j);
                tvPayment.setText("￥" + str);
            }

        } else {
            // Clearing the input restores the full amount and a zero deduction.
            tvPayment.setText("￥" + payAmount);
            tvTvAlreadyNum.setText("0");
        }
    }

    /**
     * The negative button only dismisses. The positive button cancels the dialog and opens
     * BindUserActivity with extra type set to 1.
     */
    private void initDialog() {
        payDialog.setMessage(true, "请先注册绑定江苏银行卡！");
        payDialog.setOnNoClickListener("取消", view -> {
            payDialog.dismiss();
        });
        payDialog.setOnYesClickListener("确定", view -> {
            payDialog.cancel();
            Intent intent = new Intent(context, BindUserActivity.class);
            intent.putExtra("type", 1);
            context.startActivity(intent);
        });
    }

    /**
     * Set by the constructor. It chooses 1000 instead of 100 as the points-to-money divisor in
     * reckon, onClick and Startpayment.
     */
    private boolean islarge = false;
    /**
     * Deduction ceiling in points. The starting value 1000 is always replaced, because the
     * constructor assigns it in both branches.
     */
    int maxIntegral = 1000;

    @Override
    protected View generateCustomView(Object data) {
        View customView = View.inflate(MyApp.getMycontext(), R.layout.payfess_popuwindow_wuye, null);
        ButterKnife.bind(this, customView);
        return customView;
    }

    @OnClick({R.id.ib_payfees_close, R.id.btn_affirmpay, R.id.tv_payway})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_payfees_close:
                dismiss();
                break;
            // Every route except the bank label runs the same check. Empty input orders with zero
            // points. Otherwise the deduction is allowed only if codeNum is at least maxIntegral
            // and the input is at most maxIntegral; if not, a toast asks for valid points. The
            // bank route always orders with zero points.
            case R.id.btn_affirmpay:
                if (tvPayway.getText().toString().trim().equals("支付宝")) {
                    if (tvOrderdetailFreight.getText().toString().equals("")) {
                        ResourceBid(0);
                    } else {
                        // With payAmount "5.00", maxIntegral is 500, so a user holding 400 points
                        // is refused here even when typing 100.
                        if (codeNum >= maxIntegral) {
                            String integralnum = tvOrderdetailFreight.getText().toString();
                            if (!integralnum.equals("")) {
                                double integral = Double.parseDouble(integralnum);
                                if (integral <= maxIntegral) {
                                    double j1;
                                    if (islarge == true) {
                                        j1 = integral / 1000;
                                    } else {
                                        j1 = integral / 100;
                                    }
                                    //再是显示给的金额
                                    double j = Double.parseDouble(payAmount);
                                    j = j - j1;
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    // The remaining amount is rounded to two decimals before the
                                    // sign test. A deduction that exactly covers the amount, such
                                    // as 500 points on 5.00, gives 0.00 and is accepted. A
                                    // negative result sends nothing and shows no message.
                                    String n1 = df.format(j);
                                    double n2 = Double.parseDouble(n1);
                                    if (n2 >= 0.0) {
                                        // Truncates to whole points, so 150.7 becomes 150.
                                        ResourceBid((int) integral);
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
                    {
                        if (tvOrderdetailFreight.getText().toString().equals("")) {
                            ResourceBid(0);
                        } else {
                            // Logs the held points and the ceiling that the comparison below uses.
                            Log.i(TAG, "codeNum==" + codeNum);
                            Log.i(TAG, "j==" + maxIntegral);
                            if (codeNum >= maxIntegral) {
                                String integralnum = tvOrderdetailFreight.getText().toString();
                                if (!integralnum.equals("")) {
                                    double integral = Double.parseDouble(integralnum);
                                    if (integral <= maxIntegral) {
                                        double j1;
                                        if (islarge == true) {
                                            j1 = integral / 1000;
                                        } else {
                                            j1 = integral / 100;
                                        }
                                        //再是显示给的金额
                                        double j = Double.parseDouble(payAmount);
                                        j = j - j1;
                                        DecimalFormat df = new DecimalFormat("######0.00");
                                        String n1 = df.format(j);
                                        double n2 = Double.parseDouble(n1);
                                        if (n2 >= 0.0) {
                                            ResourceBid((int) integral);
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
                } else if (tvPayway.getText().toString().trim().equals("江苏银行")) {
                    // The bank route ignores the typed points and always orders with zero.
                    ResourceBid(0);
                } else if (!tvPayway.getText().toString().trim().equals("江苏银行")) {
                    //余额支付
                    Log.i(TAG, "余额的codeNum==" + codeNum);
                    Log.i(TAG, "余额的j" + maxIntegral);
                    if (tvOrderdetailFreight.getText().toString().equals("")) {
                        ResourceBid(0);
                    } else {
                        if (codeNum >= maxIntegral) {
                            String integralnum = tvOrderdetailFreight.getText().toString();
                            if (!integralnum.equals("")) {
                                double integral = Double.parseDouble(integralnum);
                                if (integral <= maxIntegral) {
                                    double j1;
                                    if (islarge == true) {
                                        j1 = integral / 1000;
                                    } else {
                                        j1 = integral / 100;
                                    }
                                    //再是显示给的金额
                                    double j = Double.parseDouble(payAmount);
                                    j = j - j1;
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    String n1 = df.format(j);
                                    double n2 = Double.parseDouble(n1);
                                    if (n2 >= 0.0) {
                                        ResourceBid((int) integral);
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
            case R.id.tv_payway:
                // The chooser receives this popup instance. This popup then dismisses itself while
                // the chooser is shown.
                PayGoMentmethodPopupWindow payfeesPopupWindow = new PayGoMentmethodPopupWindow(context,
                        null, this);
                payfeesPopupWindow.show((Activity) context);
                dismiss();
                break;
        }
    }

    /**
     * 余额支付
     */
    private void balancePayment(String paymentCoding, String finalCharge) {
        // Reads the balance field before the local JSONObject named obj, declared below, shadows
        // it; after that declaration obj means the request body. A balance lower than the charge
        // stops here with a toast and sends no request.
        double v = Double.parseDouble(obj);
        double i = Double.parseDouble(finalCharge);
        if (i > v) {
            ToastUtils.show(context,"余额不足");
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("orderNumber", paymentCoding);
            obj.put("payType", 3);
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("payFor", 4);
            obj.put("payAmount", finalCharge);
            Log.i(TAG, "postStringpay: obj--" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends payType 3 and payFor 4. Only returnCode OK gives feedback: a toast, then closing
        // the popup and finishing the host activity. Other codes and network failures change
        // nothing on screen.
        TCHttpUtil.httpPostJsonString(context, "https://www.smartpay.example/wisdomREST/multiplePay/pay", obj.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            Log.i(TAG, "余额支付" + jsonObject.toString());
                            if (jsonObject.getString("returnCode").equals("OK")) {
                                ToastUtils.show(context, "支付成功");
                                dismiss();
                                ((Activity) context).finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {

                    }
                });
    }

    /**
     * Asks the server whether the current user has a bound bank account. OK goes on to jsPay with
     * the same arguments, and ERROR shows the server's errMessage. Any other code opens payDialog
     * so the user can bind an account first.
     */
    private void checkBindUser(String paymentCoding, String finalCharge, String jifen) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partnerBuyerId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(context, "https://www.smartpay.example/wisdomREST/jsb/checkUser", obj.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        Log.i(TAG, "该用户已在江苏银行绑定账号！");
                        jsPay(paymentCoding, finalCharge, jifen);
                    } else if (returnCode.equals("ERROR")) {
                        ToastUtils.show(context, jsonObject.getString("errMessage"));
                    } else {
                        Log.i(TAG, "该用户未在江苏银行绑定账号！");
                        payDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // A network failure only shows a toast and leaves the popup open.
                ToastUtils.show(context, "接口异常！");
            }
        });
    }

    /**
     * 江苏银行H5支付
     */
    public void jsPay(String paymentCoding, String finalCharge, String jifen) {
        // Opens WebViewActivity with a title and a page address built from the user id, final
        // charge, order number and community id. The deduction-related query values are written as
        // fixed zeros, and payFor as 1.
        Bundle bundle = new Bundle();
        bundle.putString("name", "江苏银行");
        bundle.putString("url", "https://www.smartpay.example/wisdomREST/multiplePay/epay?userId=" + SharePreferenceUtils.getAccessUserID() +
                "&payAmount=" + finalCharge + "&orderNumber=" + paymentCoding + "&communityId=" + SharePreferenceUtils.getCommunityId() +
                "&jfdkje=" + 0 + "&payFor=" + 1 + "&jifen=" + 0);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void WXpay(String paymentCoding, String finalCharge, String codenum, String integralMoney) {
        // Asks the payment server for WeChat prepay parameters for the order, with payType as the
        // string "2" and payFor 4. On returnCode OK, the "obj" object goes to payWX. The popup is
        // dismissed on every reply and on failure, with a toast for failure.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("orderNumber", paymentCoding);
            obj.put("payAmount", finalCharge);
            obj.put("payType", "2");
            obj.put("payFor", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // The JSON body is encoded as UTF-8, matching the declared content type.
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        client.post(context, "https://www.smartpay.example/wisdomREST/multiplePay/pay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.i(TAG, "jsonObjectwx" + jsonObject.toString());
                    if (jsonObject.getString("returnCode").equals("OK")) {
                        JSONObject obj = jsonObject.optJSONObject("obj");
                        Log.i(TAG, "orderinfo==" + jsonObject.toString());
                        payWX(obj);
                        dismiss();

                    } else {
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtils.show(context, "微信支付失败");
                dismiss();
            }
        });


    }

    //微信支付
    private void payWX(JSONObject obj) {
        Log.i(TAG, "微信支付");
        try {
            // Creates the API object and registers the app id with WeChat before any request is
            // sent.
            wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);

            if (wxapi.registerApp("YOUR_WECHAT_APP_ID")) {
                Log.i(TAG, "登记成功");
            } else {
                Log.i(TAG, "登记失败");
            }
            // The PayReq fields are copied from the server's prepay object, and packageValue is
            // fixed to "Sign=WXPay". A missing field throws JSONException, which is caught below
            // and shown as a toast. sendReq's return value only tells whether the request was
            // handed over, and it is just logged.
            PayReq req = new PayReq();
            req.appId = obj.getString("appid");
            req.partnerId = obj.getString("partnerid");                //商家id
            req.prepayId = obj.getString("prepayid");                //预支付订单
            req.packageValue = "Sign=WXPay";
            req.nonceStr = obj.getString("noncestr");                    //随机字符串
            req.timeStamp = obj.getString("timestamp");                   //时间戳
            req.sign = obj.getString("paySign");                        //签名
            if (wxapi.sendReq(req)) {
                Log.i(TAG, "成功了");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(context, "微信支付错误");

        }
    }

    public void ResourceBid(int finalcourse) {

        // First step of every payment. Posts the user id, the full payAmount and the points as
        // integralCode to the order server. Zero is sent as a JSON number and other counts as
        // strings, so 150 points become "150".
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("finalCharge", payAmount);
            if (finalcourse == 0) {
                obj.put("integralCode", finalcourse);
            } else {
                obj.put("integralCode", "" + finalcourse);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(context,"https://www.smartpay.example:48081/h5Server/v1/User/doMealInventory",obj.toString(),new TCHttpUtil.TCHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject json = new JSONObject(new String(responseBody));
                    Log.i(TAG, "点餐申请==" + json.toString());
                    // On OK, the server's finalCharge and paymentCoding go to Startpayment. Any
                    // other code, a malformed body or a network failure shows a failure toast and
                    // dismisses the popup.
                    if (json.getString("returnCode").equals("OK")) {
                        // getJSONObject throws if "obj" is missing, which lands in the catch that
                        // dismisses.
                        JSONObject jsons = json.getJSONObject("obj");
                        String finalCharge = jsons.getString("finalCharge");
                        String paymentCoding = jsons.getString("paymentCoding");
                        Startpayment(finalCharge, paymentCoding);
                    } else {
                        ToastUtils.show(context, "支付失败");
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                ToastUtils.show(context, "支付失败");
                dismiss();
            }
        });
    }

    //支付宝
    private void postStringpay(NoIntegralPayFeesPopupWindow payfeesPopupWindow, String paymentCoding, String finalCharge,
                               String codenum, String integralMoney) {
        // Builds the Alipay request for the server-issued order number and final charge, with
        // payType "1" and payFor 4.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("orderNumber", paymentCoding);
            obj.put("payAmount", finalCharge);
            obj.put("payFor", 4);
            obj.put("payType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "postStringpay: obj--" + obj.toString());

        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        // On returnCode OK, the "obj" string is the signed order string handed to payV2, and the
        // popup is dismissed. Otherwise the server's errMessage is shown and the popup dismissed.
        // A reply without errMessage is only logged and leaves the popup open, as a network
        // failure does.
        client.post(context, "https://www.smartpay.example/wisdomREST/multiplePay/pay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.i(TAG, "onSuccess: ________" + new String(responseBody));
                try {
                    JSONObject object = new JSONObject(new String(responseBody));
                    if (object.optString("returnCode").equals("OK")) {
                        String orderInfo = object.optString("obj");
                        payV2(orderInfo);
                        payfeesPopupWindow.dismiss();

                    } else {
                        String errMessage = object.getString("errMessage");
                        ToastUtils.show(context, errMessage);
                        payfeesPopupWindow.dismiss();
                    }
                } catch (JSONException e) {
                    Log.i(TAG, "onSuccess: e--" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.i(TAG, "onFailure: ====" + error.getMessage());
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the Map returned by PayTask.payV2, cast back without a type
                    // check.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status code alone decides success. resultInfo is read but not used for
                    // the decision.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        ((Activity) context).finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void payV2(String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its
        // result reaches the UI through mHandler with what set to SDK_PAY_FLAG.
        final Activity activity = (Activity) context;
        final String orderInfowx = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfowx, true);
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

    public void Startpayment(String finalCharge, String paymentCoding) {
        // Second step, called from ResourceBid's reply. It reads the payway label and the typed
        // points again at that moment, repeats onClick's checks and then dispatches. Alipay and
        // WeChat receive the server's finalCharge together with the points and their money value.
        // The bank label goes through checkBindUser, and any other label goes to balancePayment.
        // If the user edits the field or the label while ResourceBid is in flight, the route
        // follows the new values.
        if (tvPayway.getText().toString().trim().equals("支付宝")) {
            if (tvOrderdetailFreight.getText().toString().equals("")) {
                Log.i(TAG, "---Startpayment");
                postStringpay(this, paymentCoding, finalCharge, "", "");

            } else {
                if (codeNum >= maxIntegral) {
                    String integralnum = tvOrderdetailFreight.getText().toString();
                    if (!integralnum.equals("")) {
                        double integral = Double.parseDouble(integralnum);
                        if (integral <= maxIntegral) {
                            double j1;
                            if (islarge == true) {
                                j1 = integral / 1000;
                            } else {
                                j1 = integral / 100;
                            }
                            //再是显示给的金额
                            double j = Double.parseDouble(payAmount);
                            j = j - j1;
                            DecimalFormat df = new DecimalFormat("######0.00");
                            String n1 = df.format(j);
                            double n2 = Double.parseDouble(n1);
                            if (n2 >= 0.0) {
                                // Sends the server's finalCharge, not the locally computed j. The
                                // points and their money value j1 go along as strings, for example
                                // "300" and "3.0".
                                postStringpay(this, paymentCoding, "" + finalCharge, "" + (int) integral, "" + j1);
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的能豆");
                        }
                    } else {
                        postStringpay(this, paymentCoding, finalCharge, "", "");
                    }
                } else {
                    ToastUtils.show(context, "请输入正确的能豆");
                }
            }
        } else if (tvPayway.getText().toString().trim().equals("微信")) {
            {
                if (tvOrderdetailFreight.getText().toString().equals("")) {
                    WXpay(paymentCoding, finalCharge, "", "");
                } else {
                    // In the WeChat branch, when codeNum is below maxIntegral nothing is sent and
                    // no message appears.
                    if (codeNum >= maxIntegral) {
                        String integralnum = tvOrderdetailFreight.getText().toString();
                        if (!integralnum.equals("")) {
                            double integral = Double.parseDouble(integralnum);
                            if (integral <= maxIntegral) {
                                double j1;
                                if (islarge == true) {
                                    j1 = integral / 1000;
                                } else {
                                    j1 = integral / 100;
                                }
                                //再是显示给的金额
                                double j = Double.parseDouble(payAmount);
                                j = j - j1;
                                DecimalFormat df = new DecimalFormat("######0.00");
                                String n1 = df.format(j);
                                double n2 = Double.parseDouble(n1);
                                if (n2 >= 0.0) {
                                    WXpay(paymentCoding, "" + finalCharge, "" + (int) integral, "" + j1);
                                }
                            } else {
                                ToastUtils.show(context, "请输入正确的能豆");
                            }
                        }
                    }
                }
            }
        } else if (tvPayway.getText().toString().trim().equals("江苏银行")) {
            // The bank route passes the fixed "0" as the points argument and checks the binding
            // before opening the payment page.
            checkBindUser(paymentCoding, finalCharge, "0");
        } else if (!tvPayway.getText().toString().trim().equals("江苏银行")) {
            //余额支付
            balancePayment(paymentCoding, finalCharge);
        }
    }

}
