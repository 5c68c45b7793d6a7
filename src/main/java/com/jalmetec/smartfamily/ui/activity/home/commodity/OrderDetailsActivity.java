/*
 * Runs the checkout screen for the shopping cart. It loads the cart, the pickup points, the
 * shipping addresses, the points rule and the account balance over HTTP. The user picks home
 * delivery or a pickup point, a coupon or a points deduction, and an invoice, and the server
 * prices each change. Pricing and submission share one parameter builder,
 * requestMoneyAndOrderPara, which reads fields filled in by onActivityResult and by the network
 * callbacks (address ids, regions, coupon, invoice choice, typed points). Submission goes through
 * a server delivery-area check before the order is placed. After a successful submit, two popups
 * choose and confirm a payment method, and requestOrder or checkBindUser starts the payment;
 * outcomes arrive through mHandler, EventBus, onActivityResult or the balance branch.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bestpay.app.PaymentTask;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.MessageEvent;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.FailureGoodsAdapter;
import com.jalmetec.smartfamily.adapter.OrderDetailLVAdapter;
import com.jalmetec.smartfamily.alipay.PayResult;
import com.jalmetec.smartfamily.bean.CommodityMoneyBean;
import com.jalmetec.smartfamily.bean.ExceptionGoods;
import com.jalmetec.smartfamily.bean.MyIntegralBean;
import com.jalmetec.smartfamily.bean.NengDouRuleBean;
import com.jalmetec.smartfamily.bean.OrderDetailRVItemBean;
import com.jalmetec.smartfamily.bean.PickAddressBean;
import com.jalmetec.smartfamily.bean.ShippingAddressListItemBean;
import com.jalmetec.smartfamily.bean.ShoppingCartVosBean;
import com.jalmetec.smartfamily.bean.StartAmountBean;
import com.jalmetec.smartfamily.ilistener.commodity.ShoppingCartListener;
import com.jalmetec.smartfamily.ilistener.home.StartAmountListener;
import com.jalmetec.smartfamily.ilistener.nengdou.NengDouStatusListener;
import com.jalmetec.smartfamily.model.commodity.ShoppingCartModel;
import com.jalmetec.smartfamily.model.home.commodity.StartAmountModel;
import com.jalmetec.smartfamily.model.nengdou.NengDouModel;
import com.jalmetec.smartfamily.ui.activity.WebViewActivity;
import com.jalmetec.smartfamily.ui.activity.me.account.BindUserActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.AllIndentActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.IndentDetailActivity;
import com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity;
import com.jalmetec.smartfamily.ui.view.HomeListView;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.ui.widget.PickerView.LeftPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for ShoppingCartModel, StartAmountModel, NengDouModel and the failure-goods
 * adapter; each is handed this activity in onCreate, and the callbacks write the shared fields and
 * views directly.
 */
public class OrderDetailsActivity extends BaseActivity implements ShoppingCartListener, StartAmountListener, FailureGoodsAdapter.ClearAllFailureGoodsListener, NengDouStatusListener {

    /**
     * Request code for SinceSomeActivity. onActivityResult tests it only after its result-code
     * branches, so a pickup result that comes back with result code 1, 3, 5 or 6 would be handled
     * as an address, invoice or coupon result instead.
     */
    public int SINCESOMECODE=11;
    private String TAG = "OrderDetailsActivity";
    /**
     * Request/result code pairs for the address, invoice and coupon screens. onActivityResult
     * dispatches on the result codes (1, 3, 5 and 6), not on the request codes, so the child
     * screens must return exactly these values.
     */
    public static final int ORDERDETAIL_ADDRESS_REQUESTCODE = 0;
    public static final int ORDERDETAIL_ADDRESS_RESULTCODE = 1;
    public static final int ORDERDETAIL_INVOICE_REQUESTCODE = 2;
    public static final int ORDERDETAIL_INVOICE_RESULTCODE = 3;
    public static final int ORDERDETAIL_TICKETS_REQUESTCODE = 4;
    public static final int ORDERDETAIL_TICKETS_RESULTCODE = 5;
    public static final int SHIPPINGADDRESS_NODATA_RESULTCODE = 6;
    private static final int PAY_FLAG = 1;
    /**
     * Result codes returned by the binding screen or the bank web page, which are both started
     * with REQUEST_CODE; only the REQUEST_CODE branch of onActivityResult reads them.
     */
    public static final int RESULT_PAY = 11;
    /**
     * Message.what value that carries the Alipay result from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    public static final int RESULT_BIND_USER = 12;
    private static final int RESULT_PAY_ERROR = 21;

    @BindView(R.id.tv_orderdetail_submit)
    TextView tv_submit;
    @BindView(R.id.tv_orderdetail_ticket)
    TextView tv_ticket;
    @BindView(R.id.tv_orderdetail_isInvoice)
    TextView tv_isInvoice;
    @BindView(R.id.lv_orderdetial_list)
    HomeListView lv_list;
    @BindView(R.id.tv_orderdetail_nodata)
    TextView tvOrderdetailNodata;
    @BindView(R.id.sl_orderdetail)
    ScrollView slOrderdetail;
    @BindView(R.id.rl_orderdetail_bottom)
    RelativeLayout rlOrderdetailBottom;
    @BindView(R.id.tl_orderdetail_head)
    FrameLayout tlOrderdetailHead;
    @BindView(R.id.tv_orderdetail_allmoneynum)
    TextView tv_allmoneynum;
    @BindView(R.id.tv_orderdetail_freight)
    EditText tv_orderdetail_freight;
    @BindView(R.id.tv_deductible)
    TextView tv_deductible;
    @BindView(R.id.tv_integralavailable)
    TextView tv_integralavailable;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.et_orderdetail)
    EditText etOrderdetail;
    @BindView(R.id.tv_address_name)
    TextView tv_name;

    @BindView(R.id.tv_address_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address_shippingaddress)
    TextView tv_shippingaddress;

    @BindView(R.id.iv_feemgr_loading)
    ImageView iv_loading;
    @BindView(R.id.ll_feemgr_loading)
    LinearLayout ll_loading;
    @BindView(R.id.rl_Deductible)
    RelativeLayout rl_Deductible;
    @BindView(R.id.rl_Deductible2)
    RelativeLayout rl_Deductible2;
    @BindView(R.id.tv_integraldeduction)
    TextView integraldeduction;
    @BindView(R.id.rl_failure_goods)
    LinearLayout failureGoodsLayout;
    @BindView(R.id.hl_failure_goods_list)
    HomeListView failureGoodsListView;
    @BindView(R.id.tv_failure_name)
    TextView failureName;
    @BindView(R.id.recording_hint)
    RelativeLayout recording_hint;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.tv_goodsr)
    TextView tv_goodsr;
    @BindView(R.id.rl_address11)
    RelativeLayout rl_address11;
    @BindView(R.id.tv_already)
    TextView tv_already;

    /**
     * Home-delivery option. The click listeners keep it and checkBoxasome mutually exclusive. When
     * it is checked, requestMoneyAndOrderPara sends delivery "0" with the shipping addressId, and
     * setStartDeliveryFee enforces the minimum order.
     */
    @BindView(R.id.cb_register_agree)
    CheckBox checkBoxagree;//勾选agree
    @BindView(R.id.checkbox_some)
    CheckBox checkBoxasome;//勾选some
    private OrderDetailLVAdapter adapter;
    private List<OrderDetailRVItemBean> dataList;
    private double money = 0.0;
    private int jifen = 0;
    private List<OrderDetailRVItemBean> allGoodList;
    private String userRelationId;
    private double allMoney = 0.0;
    private double totalMoneyOfStore = 0.0;
    private boolean isedit = true;
    private boolean isCheckBox = true;
    private String orderNO;
    private SimpleDialog detailDialog;
    private SimpleDialog payDialog;
    private StartAmountModel model;
    private ShoppingCartModel shoppingCartModel;
    private DecimalFormat decimalFormat;
    private String couponType;
    private String couponid;
    private int relationCouponId;
    private MyIntegralBean myIntegralBean;
    /**
     * Raw sum of the per-item deduction limit times quantity, from calculateNengDouQuantity.
     * Validation compares typed points against this unrounded total, while the label shows it
     * rounded down to a multiple of 10.
     */
    private int myintegralDeduction = 0;//我的抵扣能豆
    private int mycodeNum;
    private boolean flag = false;
    private FailureGoodsAdapter failureGoodsAdapter;
    private List<ShoppingCartVosBean> failureGoodsList;
    private LoadingDialog loadingDialog;
    private LoadingDialog myloadingDialog;
    private String alreadyNum;
    private PaymentTask mPaymentTask;
    private double lastMoneyNum;
    private double saleMoney;
    private String q;
    private GoodsBean goodsBean = new GoodsBean();
    private ArrayList<GoodsBean> arrayGoodsList = new ArrayList<>();
    /**
     * Intent action that WXEntryReceiver reacts to; any other action reaching that receiver is
     * ignored.
     */
    private String BROADCAST_ACTION_WEIXIN_PAY = "BROADCAST_ACTION_WEIXIN_PAY";
    private String exp = "2";

    /**
     * Models, adapters, lists and dialogs are all created before the first request is issued,
     * because the callbacks of those requests write into them. After that, the start-amount,
     * pickup-point, address, cart and balance requests are sent one after another without waiting
     * for each other.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_details_activity);
        ButterKnife.bind(this);
        mPaymentTask = new PaymentTask(this);
        setTitle("购物车");
        gson = new Gson();
        allGoodList = new ArrayList<>();
        dataList = new ArrayList<>();
        failureGoodsList = new ArrayList<>();
        model=new StartAmountModel(this,this);
        nengDouModel=new NengDouModel(this,this);
        shoppingCartModel = new ShoppingCartModel(this, this);
        decimalFormat = new DecimalFormat("#0.00");
        adapter = new OrderDetailLVAdapter(dataList, this, this);
        failureGoodsAdapter = new FailureGoodsAdapter(failureGoodsList, this);
        loadingDialog = new LoadingDialog(this, R.style.loadingDialog, "加载中...");
        simpleDialog = new SimpleDialog(this);
        detailDialog = new SimpleDialog(this);
        payDialog = new SimpleDialog(this);
        failureGoodsDialog = new SimpleDialog(this);
        lv_list.setAdapter(adapter);
        failureGoodsListView.setAdapter(failureGoodsAdapter);
        failureGoodsAdapter.setClearAllFailureGoodsListener(this);
        slOrderdetail.smoothScrollTo(0, 20);
        slOrderdetail.setFocusable(true);//列表布局获取焦点
        // Two start-amount lookups, with arguments 0 and 1. Each success with a non-null amount
        // overwrites startAmount, so whichever response arrives last sets the minimum order that
        // setStartDeliveryFee checks.
        model.getStartAmount(0);
        model.getStartAmount(1);
        initData();
        // getSince and getAddress run concurrently. When there is no saved address, getAddress
        // switches to pickup only if recording_hint is already visible, and getSince is what makes
        // it visible, so the default delivery mode depends on which response comes first.
        getSince();
        getAddress();
        // The loading dialog blocks the screen until getShoppingCartListSuccess or
        // getShoppingCartFailure calls closeLoading.
        showLoading();
        shoppingCartModel.getShoppingCartData();
        getBalance();
        initDalog();
        initDetailDalog();
        // Registers for payment outcome messages handled in Event; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // delayRun reads editString when it runs, not when it is posted, so it always validates
        // the newest text in the points field.
        delayRun = new Runnable() {
            @Override
            public void run() {
                setNengDou(editString);

            }
        };
        tv_orderdetail_freight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: every edit cancels the pending run and schedules a new one 800 ms
                // later. Typing 1, 2 and 0 quickly therefore leads to a single setNengDou("120")
                // call instead of three.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                editString = s.toString();
                //延迟800ms，如果不再输入字符，则执行该线程
                handler.postDelayed(delayRun, 800);
            }
        });
        // Both listeners keep exactly one delivery mode selected. After the click has toggled the
        // box, both branches set the clicked box checked and the other unchecked. Pricing is
        // recalculated only when the click actually selected the box, so tapping the option that
        // is already selected changes nothing.
        checkBoxagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBoxagree.isChecked()) {
                    checkBoxagree.setChecked(true);
                    checkBoxasome.setChecked(false);
                    calculateAmount();
                } else {
                    checkBoxagree.setChecked(true);
                    checkBoxasome.setChecked(false);
                }
            }
        });
        // Pickup counterpart of the listener above; with pickup selected, requestMoneyAndOrderPara
        // sends delivery "1" with the pickup point id, and setStartDeliveryFee skips the
        // minimum-order check.
        checkBoxasome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBoxasome.isChecked()) {
                    checkBoxasome.setChecked(true);
                    checkBoxagree.setChecked(false);
                    calculateAmount();
                } else {
                    checkBoxasome.setChecked(true);
                    checkBoxagree.setChecked(false);
                }
            }
        });
    }
    /**
     * Validates the typed points before repricing. Non-empty input makes the coupon entry
     * unclickable, so coupon and points cannot be combined; empty input makes it clickable again
     * and reprices without points. Valid input is a multiple of 10, at least 10, within codeNum
     * and within myintegralDeduction. For example, with 150 held and a ceiling of 130: 120
     * reprices, 140 shows the ceiling message and 125 the multiple-of-10 message. Only the first
     * failing rule is reported.
     */
    private void setNengDou(String editString){
        if (!editString.equals("")){
            tv_ticket.setClickable(false);
            int i = Integer.parseInt(editString);
            if (codeNum >= i && i <= myintegralDeduction && i > 9 && i % 10 == 0) {
                calculateAmount();
            } else if (i > myintegralDeduction) {
                ToastUtils.show(getBaseContext(), "你输入的能豆大于最高抵扣能豆");
            } else if (i > codeNum) {
                ToastUtils.show(getBaseContext(), "你输入的能豆大于你的现有能豆");
            } else if (i < 10 || i % 10 != 0) {
                ToastUtils.show(getBaseContext(), "你输入的能豆数必须为10的倍数");
            }
        }else {
            tv_ticket.setClickable(true);
            calculateAmount();
        }
    }
    /**
     * Refreshes the points rule every time the screen resumes, including on return from child
     * screens; getNengDouSuccess then shows or hides the points rows and may fetch the user's
     * points again.
     */
    @Override
    protected void onResume() {
        nengDouModel.getNengDouRule( 9);
        super.onResume();
    }

    private PickAddressBean pickAddressBean;
    private Handler handler = new Handler();
    private Runnable delayRun;
    private String editString = "";
    /**
     * payType: 1 Alipay, 2 WeChat, 3 account balance, 4 PaymentTask, 5 bank web page.
     * PaymentMethod sets it, and every new MyPayFeesPopupWindow resets it to 1. codeNum is the
     * number of points the user holds; it stays 0 until requestPoints succeeds.
     */
    private int payType,codeNum;
    private String pickAddress;
    private String balance;//用户余额
    private BroadcastReceiver wxEntryReceiver;
    private Map<String, String> result;
    private IWXAPI wxapi;
    private int nengdouAward;
    /**
     * Falls back to "0" when the server's amount is empty, because setStartDeliveryFee parses this
     * string with Double.parseDouble.
     */
    private String toBePaid = ""; // 实付
    private NengDouRuleBean nengDouRuleBean;
    /**
     * Minimum order amount for home delivery. While it is 0, the check deductedAmount + toBePaid <
     * 0 in setStartDeliveryFee cannot hold for non-negative amounts, so submission is not blocked.
     */
    private Double startAmount = 0d;

    @Override
    public void getStartAmountSuccess(StartAmountBean startAmountBean) {
        // A null bean or a null amount leaves the previous startAmount in place.
        if (startAmountBean == null) {
            return;
        }
        if (startAmountBean.getStartAmount() != null) {
            startAmount = startAmountBean.getStartAmount();
        }
    }

    @Override
    public void getStartAmountError(String errStr) {
        if (!TextUtils.isEmpty(errStr)) {
            Toast.makeText(this, errStr, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Side popup that lists the payment methods. Picking one records payType, refreshes the reward
     * line and reopens the confirmation popup. That popup already exists whenever this one is
     * reachable, because this popup is only opened from its payment-method row.
     */
    class PaymentMethod extends LeftPushPopupWindow {

        private String orderNumber, feePrjName, payAmount,balance;
        private Context context;
        @BindView(R.id.ib_payfees_close)
        ImageView Return;
        @BindView(R.id.mlayout)
        RelativeLayout mlayout;
        @BindView(R.id.tv_balance_sum)
        TextView balance_sum;
        @BindView(R.id.tv_pay_wx)
        TextView wx;
        @BindView(R.id.tv_pay_zfb)
        TextView zfb;
        @Override
        protected View generateCustomView(Object o) {
            View payfees = View.inflate(OrderDetailsActivity.this, R.layout.payment_method, null);
            ButterKnife.bind(this, payfees);
            return payfees;

        }

        /**
         * balance stays null until getBalance succeeds; the text shown is the raw string the
         * server returned as obj.
         */
        public PaymentMethod(Context context, Object o) {
            super(context, o);
            Log.i("余额", "余额=" + OrderDetailsActivity.this.balance);
            this.balance_sum.setText(OrderDetailsActivity.this.balance);
        }

        /**
         * Each method case sets the label on the confirmation popup, stores its payType code and
         * then calls updateNengDouAward, which reads payType, so the reward line matches the
         * choice. The background (mlayout) acts as the balance option, and the close button only
         * dismisses this list.
         */
        @OnClick({R.id.tv_pay_wx, R.id.tv_pay_zfb, R.id.mlayout, R.id.ib_payfees_close, R.id.tv_pay_yzf, R.id.tv_pay_jsyh})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_pay_zfb:
                    myPayFeesPopupWindow.setTextView("支付宝");
                    payType = 1;
                    myPayFeesPopupWindow.updateNengDouAward();
                    dismiss();
                    if(myPayFeesPopupWindow != null){
                        myPayFeesPopupWindow.show(OrderDetailsActivity.this);
                    }
                    break;
                case R.id.tv_pay_wx:
                    myPayFeesPopupWindow.setTextView("微信支付");
                    payType = 2;
                    myPayFeesPopupWindow.updateNengDouAward();
                    dismiss();
                    if(myPayFeesPopupWindow != null){
                        myPayFeesPopupWindow.show(OrderDetailsActivity.this);
                    }
                    break;
                case R.id.tv_pay_jsyh:
                    Log.i(TAG, "江苏银行");
                    myPayFeesPopupWindow.setTextView("江苏银行");
                    myPayFeesPopupWindow.show(OrderDetailsActivity.this);
                    payType = 5;
                    myPayFeesPopupWindow.updateNengDouAward();
                    dismiss();
                    break;
                case R.id.ib_payfees_close:
                    dismiss();
                    break;
                case R.id.mlayout:

                    myPayFeesPopupWindow.setTextView("余额支付");
                    payType = 3;
                    myPayFeesPopupWindow.updateNengDouAward();
                    dismiss();
                    if(myPayFeesPopupWindow != null){
                        myPayFeesPopupWindow.show(OrderDetailsActivity.this);
                    }
                    break;
                case R.id.tv_pay_yzf:
                    myPayFeesPopupWindow.setTextView("翼支付");
                    payType = 4;
                    myPayFeesPopupWindow.updateNengDouAward();
                    dismiss();
                    if(myPayFeesPopupWindow != null){
                        myPayFeesPopupWindow.show(OrderDetailsActivity.this);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Bottom confirmation popup, built once per submitted order in onSubmitOrderSuccess with that
     * order's number and amount. requestOrder dismisses it once the server answers, and
     * PaymentMethod reopens it after a method is picked.
     */
    class MyPayFeesPopupWindow extends BottomPushPopupWindow {

        private String orderNumber, feePrjName, payAmount;
        private Context context;
        private View payfees;
        @BindView(R.id.btn_affirmpay)
        Button affirmpay;
        @BindView(R.id.ib_payfees_close)
        ImageButton ibPayfeesClose;
        @BindView(R.id.tv_nengdou_award)
        TextView tvNengdouAward;
        @BindView(R.id.tv_payfees_moneynum)
        TextView tvPayfeesMoneynum;
        @BindView(R.id.tv_payfess_type)
        TextView tvPayfessType;
        @BindView(R.id.tv_payway)
        TextView tvPayway;
        @BindView(R.id.tv_pay_goodstype)
        TextView tv_goodstype;

        /**
         * Writes shared activity state: payType goes back to 1, so each new order starts on
         * Alipay, and allMoney goes to 0. The reward line shows nengdouAward as it stands at
         * construction time.
         */
        public MyPayFeesPopupWindow(Context context, Object o, String feePrjName, String orderNumber, String payAmount) {
            super(context, o);
            this.context = context;
            this.orderNumber = orderNumber;
            this.feePrjName = feePrjName;
            this.payAmount = payAmount;
            payType = 1;
            allMoney = 0;
            tvPayfessType.setText(feePrjName);
            tv_goodstype.setText("支付类型");
            tvPayfeesMoneynum.setText("¥" + payAmount);
            tvNengdouAward.setText("能豆数" + nengdouAward);
        }

        public void setTextView(String text) {
            tvPayway.setText(text);
        }

        // 余额支付不奖励能豆
        public void updateNengDouAward() {
            if (payType == 3) {
                tvNengdouAward.setText("能豆数0");
            } else {
                tvNengdouAward.setText("能豆数" + nengdouAward);
            }
        }

        @Override
        protected View generateCustomView(Object o) {
            payfees = View.inflate(OrderDetailsActivity.this, R.layout.payfess_popuwindow, null);
            ButterKnife.bind(this, payfees);
            return payfees;
        }

        /**
         * payClickState works as a one-shot latch. Confirming sets it to 0, and only the response
         * or failure callbacks of requestOrder or checkBindUser set it back to 1, so a second tap
         * while a request is pending only shows a toast. Closing the popup opens the order list on
         * pageid 1 and then dismisses.
         */
        @OnClick({R.id.ib_payfees_close, R.id.btn_affirmpay, R.id.tv_payway})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_affirmpay:
                    // 防止重复点击支付
                    if (payClickState == 1) {
                        payClickState = 0;
                        // payType 5 first checks whether the user has a bound bank account; every
                        // other method goes straight to requestOrder.
                        if (payType == 5) {
                            checkBindUser(orderNumber, payAmount);
                        } else {
                            requestOrder(orderNumber, payAmount);
                        }
                    } else {
                        ToastUtils.show(context, "正在支付中...");
                    }
                    break;
                case R.id.ib_payfees_close:
                    jumpToAntherActivity(1);
                    dismiss();
                    break;
                case R.id.tv_payway:
                    // Switches to the method list, which reopens this popup once a method is
                    // chosen.
                    new PaymentMethod(OrderDetailsActivity.this.getBaseContext(), null).show(OrderDetailsActivity.this);
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the order-placed dialog when a broadcast with BROADCAST_ACTION_WEIXIN_PAY arrives.
     */
    public class WXEntryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("plm", "onReceive");
            if (intent.getAction().equals(BROADCAST_ACTION_WEIXIN_PAY)) {
                Log.i("plm", "before");
                detailDialog.show();
                Log.i("plm", detailDialog.toString());
                Log.i("plm", "after");
            }
        }
    }

    private MyPayFeesPopupWindow myPayFeesPopupWindow;

    /**
     * Callback from FailureGoodsAdapter. It empties failureGoodsList, the list behind that
     * adapter, and hides the section, leaving dataList and the totals untouched.
     */
    @Override
    public void onClearAll() {
        failureGoodsList.clear();
        failureGoodsAdapter.notifyDataSetChanged();
        failureGoodsLayout.setVisibility(View.GONE);
    }

    /**
     * Runs before each cart reload is applied. It drops the chosen coupon (id, type and label) and
     * lets the user type points again, so any cart change made through the adapter also discards
     * the coupon the user picked. relationCouponId keeps its value but is not sent while
     * couponType is null.
     */
    private void clearShoppingCartData() {
        couponid = "";
        couponType = null;
        tv_orderdetail_freight.setFocusableInTouchMode(true);
        tv_orderdetail_freight.setOnClickListener(null);
        tv_ticket.setText("请选择");
        dataList.clear();
        failureGood = null;
        failureGoodsList.clear();
    }

    OrderDetailRVItemBean failureGood;

    /**
     * Rebuilds the screen from a cart response. A null failureGoods hides the failure section. A
     * non-null one is kept in failureGood, so the screen is not switched to the no-data view even
     * when no valid goods remain; if its vos are null, the section shows an empty list.
     */
    @Override
    public void getShoppingCartListSuccess(ArrayList<OrderDetailRVItemBean> shoppingCartList, OrderDetailRVItemBean failureGoods) {
        clearShoppingCartData();
        closeLoading();
        // 失效商品
        if (failureGoods == null) {
            failureGoodsLayout.setVisibility(View.GONE);
        } else {
            failureGoodsLayout.setVisibility(View.VISIBLE);
            failureGood = failureGoods;

            // 添加失效商品
            if (failureGood.getShoppingCartVos() != null) {
                failureGoodsList.addAll(failureGood.getShoppingCartVos());
                failureGoodsAdapter.notifyDataSetChanged();
            }
        }

        dataList.addAll(shoppingCartList);

        dataListIsEmpty();
        // Pricing and the bean maximum are computed from the freshly filled dataList, so they must
        // run after addAll.
        // 根据返回数据计算能豆数量
        calculateNengDouQuantity();
        calculateAmount();
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks the server to price the current selections. When requestMoneyAndOrderPara rejects the
     * typed points, it has already shown a toast and returns null, so no request is made and the
     * previous total stays on screen.
     */
    private void calculateAmount() {
        JSONObject jsonObject = requestMoneyAndOrderPara();
        if (jsonObject != null) {
            shoppingCartModel.calculateAmount(jsonObject);
        }
    }

    /**
     * Applies a price response: per-merchant delivery info goes to the adapter, the amount due to
     * the total, and the server's points deduction (nengdou) to deductedAmount, which
     * onSubmitOrderSuccess later passes on to requestOrder. The minimum-order check is then run
     * again.
     */
    @Override
    public void getCommodityMoneySuccess(CommodityMoneyBean commodityMoneyBean) {
        if (commodityMoneyBean == null) {
            return;
        }
        adapter.setDeliveryAndMoney(commodityMoneyBean.getMerchantInfo());
        if(!TextUtils.isEmpty(commodityMoneyBean.getPayAmount())) {
            toBePaid = commodityMoneyBean.getPayAmount();
        } else {
            toBePaid = "0";
        }
        tv_allmoneynum.setText("¥" + toBePaid);
        deductedAmount = commodityMoneyBean.getNengdou();
        String alreadyText = "已抵扣" + deductedAmount + "元";
        tv_already.setText(alreadyText);
        setStartDeliveryFee();
    }

    /**
     * Blocks submission when home delivery is chosen and the total before deduction is below
     * startAmount. Example: startAmount 50, toBePaid "30" and deductedAmount 5 give 35 < 50, so
     * the button turns grey, stops responding and reads short by 50 − 30 = 20.00. Pickup orders, a
     * negative amount due or a total that reaches the minimum restore the submit button.
     */
    private void setStartDeliveryFee() {
        double tobePaidDouble = Double.parseDouble(toBePaid);
        Log.i(TAG, "起送费：" + startAmount);
        if (checkBoxagree.isChecked() && tobePaidDouble >= 0 && deductedAmount + tobePaidDouble < startAmount) {
            String stringBuilder = decimalFormat.format(startAmount - tobePaidDouble);
            tv_submit.setClickable(false);
            tv_submit.setBackgroundColor(getResources().getColor(R.color.color_a7a7a7));
            tv_submit.setText("差" + stringBuilder + "元起送");
        } else {
            tv_submit.setClickable(true);
            tv_submit.setBackgroundColor(getResources().getColor(R.color.Myblue));
            tv_submit.setText("提交订单");
        }
    }

    /**
     * With goods present, the content is shown, and the pickup row appears only if pickup points
     * were loaded. An empty list switches to the no-data view only when there are no failed goods
     * either; otherwise the views are left as they are.
     */
    private void dataListIsEmpty() {

        if (dataList.size() != 0) {
            tvOrderdetailNodata.setVisibility(View.GONE);
            slOrderdetail.setVisibility(View.VISIBLE);

            if (Picklist != null && Picklist.size() > 0) {
                recording_hint.setVisibility(View.VISIBLE);
            } else {
                recording_hint.setVisibility(View.GONE);
            }
        } else {
            if (failureGood == null) {
                noData();
            }
        }
    }

    /**
     * Adds up, over every valid cart line, the per-unit deduction limit times the quantity.
     * Example: lines with 15 × 3 and 20 × 1 give 45 + 20 = 65, which setMaxNengDou shows as 60. A
     * quantity that fails Utils.isNumber counts as 0 for that line. Afterwards, goodsInfoVo points
     * at the last line's goods.
     */
    private void calculateNengDouQuantity() {
        // 根据返回数据计算能豆数量
        myintegralDeduction = 0;
        for (OrderDetailRVItemBean bean : dataList) {
            List<ShoppingCartVosBean> shoppingCartVos = bean.getShoppingCartVos();
            for (int i = 0; i < shoppingCartVos.size(); i++) {
                ShoppingCartVosBean shoppingCartVosBean = shoppingCartVos.get(i);
                String integralDeductionString = shoppingCartVosBean.getQuantity() + "";
                int integralDeductionInt = 0;
                if (Utils.isNumber(integralDeductionString) && !TextUtils.isEmpty(integralDeductionString)) {
                    integralDeductionInt = Integer.parseInt(integralDeductionString);
                }
                goodsInfoVo = shoppingCartVosBean.getGoodsInfoVo();
                int goodsSum2 = goodsInfoVo.getIntegralDeduction() * integralDeductionInt;
                myintegralDeduction += goodsSum2;
            }
        }
        setMaxNengDou();
    }

    /**
     * Rounds the ceiling down for display only, for example 137 − 137 % 10 = 130. The label is
     * updated only while the points row is visible, so a rule response that arrives later does not
     * refresh it until the next cart reload.
     */
    private void setMaxNengDou() {
        if (rl_Deductible.getVisibility() == View.VISIBLE) {
            if (myintegralDeduction % 10 == 0) {
                integraldeduction.setText("最高抵扣" + myintegralDeduction + "能豆");
            } else {
                int need = myintegralDeduction - myintegralDeduction % 10;
                integraldeduction.setText("最高抵扣" + need + "能豆");
            }
        }
    }

    /**
     * Closes the loading dialog and shows the message; the previous dataList and totals stay on
     * screen.
     */
    @Override
    public void getShoppingCartFailure(String message) {
        closeLoading();
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    // 提交订单成功
    @Override
    public void onSubmitOrderSuccess(String orderNumber, String payAmount) {

        // The on-screen cart is emptied because the order now holds those items. deductedAmount is
        // copied into payDeductedAmount before it is zeroed, because requestOrder sends
        // payDeductedAmount as jfdkje for this order.
        dataList.clear();
        adapter.notifyDataSetChanged();
        money = 0;
        payDeductedAmount = deductedAmount;
        deductedAmount = 0.0;
        noData();
        tv_allmoneynum.setText("¥0.0");
        closeLoading();
        // Nothing is shown when the server returns no order number or no amount. An amount written
        // as 0, 0.0 or 0.00 is treated as already paid and opens the order list on pageid 2
        // without any payment call; any other amount opens the confirmation popup.
        if (orderNumber != null && payAmount != null) {
            myPayFeesPopupWindow = new MyPayFeesPopupWindow(this, null, "商城支付", orderNumber, payAmount);
            if (payAmount.equals("0") || payAmount.equals("0.0") || payAmount.equals("0.00")) {
                ToastUtils.show(getBaseContext(),"支付成功");
                jumpToAntherActivity(2);
            } else {
                myPayFeesPopupWindow.show(this);
            }
        }

    }

    @Override
    public void lackOfCommodity(String errorMessage) {
        // Empties only the visible list; the totals and the no-data view stay as they were until
        // the next cart reload.
        dataList.clear();
        adapter.notifyDataSetChanged();
        closeLoading();
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void exceptionGoods(String errorMessage, ExceptionGoods goods) {
        // Builds a single toast from the names of all affected goods. The stock check runs first,
        // so when both flags are false only the shortage message appears. A null goods, or both
        // flags true, shows nothing.
        closeLoading();
        StringBuffer sb = new StringBuffer();
        if (goods != null && !goods.isIntradeEnough()) {
            for (ExceptionGoods.GoodsInfoVosBean goodsInfoVosBean : goods.getGoodsInfoVos()) {
                if (!TextUtils.isEmpty(goodsInfoVosBean.getGoodsName())) {
                    sb.append(goodsInfoVosBean.getGoodsName() + "下架或库存不足!");
                }
            }
            Toast.makeText(this, sb.toString(), Toast.LENGTH_LONG).show();

        } else if (goods != null && !goods.isNotOverLimit()) {
            for (ExceptionGoods.GoodsInfoVosBean goodsInfoVosBean : goods.getGoodsInfoVos()) {
                if (!TextUtils.isEmpty(goodsInfoVosBean.getGoodsName())) {
                    sb.append(goodsInfoVosBean.getGoodsName() + "限购了");
                    sb.append("，");
                    sb.append("限购数量为" + goodsInfoVosBean.getTopLimit());
                }
            }
            Toast.makeText(this, sb.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void getNengdouAward(int jiangli) {
        // Stored for the confirmation popup. A popup that is already open keeps its old figure
        // until updateNengDouAward runs or a new popup is built.
        this.nengdouAward = jiangli;
    }

    private void initDalog() {
        // simpleDialog starts with an empty message; isAddressValid sets the server's error text
        // on it before showing it.
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "");
        simpleDialog.setCancle(false);
        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View v) {
                simpleDialog.dismiss();
            }
        });
        payDialog.setTitle(true, "温馨提示");
        payDialog.setMessage(true, "请先注册绑定江苏银行卡！");
        payDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View v) {
                payDialog.dismiss();
            }
        });
        // Opens BindUserActivity with REQUEST_CODE, so the binding outcome returns through the
        // REQUEST_CODE branch of onActivityResult.
        payDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View v) {
                payDialog.cancel();
                Intent intent = new Intent(OrderDetailsActivity.this, BindUserActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    private void initDetailDalog() {
        // Order-placed dialog shown by WXEntryReceiver. "Continue shopping" returns RESULT_OK to
        // the caller and closes this screen. "View order" opens IndentDetailActivity with "0"
        // appended to orderNO; orderNO is set by requestOrder, and before that the concatenation
        // yields null0.
        detailDialog.setTitle(true, "友情提示");
        detailDialog.setMessage(true, "商品下单成功。扬州市区配送范围内，最迟次日送达；非扬州市区，商家已接单，会尽快联系您配送，请耐心等待");
        detailDialog.setCancle(true);
        detailDialog.setOnNoClickListener("\n" +
                "继续逛逛", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View v) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                detailDialog
                        .dismiss();
                finish();

            }
        });
        detailDialog.setOnYesClickListener("查看订单", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View v) {
                Intent intent = new Intent(OrderDetailsActivity.this, IndentDetailActivity.class);
                intent.putExtra("ordernumber",orderNO+"0");
                Log.i("orderNO",orderNO+"0");
                startActivity(intent);
                detailDialog.dismiss();
            }
        });
    }

    private void requestPoints() {
        Gson gson = new Gson();
        JSONObject jsonObjectOrderDetailData = new JSONObject();
        // Only the user id is sent; the response's obj is mapped onto MyIntegralBean.
        try {

            jsonObjectOrderDetailData.put("userId", SharePreferenceUtils.getAccessUserID());
            Log.i(TAG, "requestData: jsonObjectOrderDetailData--" + jsonObjectOrderDetailData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://www.shop-server.example:48081/h5Server/v1/Integral/getMyIntegral", jsonObjectOrderDetailData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] content) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(content));
                    Log.i(TAG, "requestPoints---" + jsonObject.toString());

                    if (jsonObject.getString("returnCode").equals("OK")) {
                        JSONObject objects = jsonObject.getJSONObject("obj");

                        myIntegralBean = gson.fromJson(objects.toString(), MyIntegralBean.class);

                        codeNum = myIntegralBean.getCodeNum();
                        String integralavailable = "现有" + codeNum + "能豆";
                        tv_integralavailable.setText(integralavailable);
                        // The points input and its label are shown only when the user holds at
                        // least 100 points. Below that they are hidden, but setNengDou and
                        // requestMoneyAndOrderPara still read any text left in the field.
                        if (codeNum >= 100) {
                            tv_orderdetail_freight.setVisibility(View.VISIBLE);
                            tv_deductible.setVisibility(View.VISIBLE);
                        } else {
                            tv_orderdetail_freight.setVisibility(View.GONE);
                            tv_deductible.setVisibility(View.GONE);
                        }
                    }

                    Log.i(TAG, "我的能豆==" + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves codeNum as it was, which is 0 at start, so any typed amount
            // then fails the holdings check.
            @Override
            public void onFailure(int statusCode, byte[] error, Throwable e) {

            }
        });
    }

    private void initData() {
        // Separate loading dialog from the one used for the cart request; it is created here, and
        // no shown method displays it.
        myloadingDialog = new LoadingDialog(this, R.style.loadingDialog, "加载中...");


        // Every adapter change (quantity, delete, clear) fetches the whole cart again instead of
        // patching the list locally. Pricing, the points ceiling and the coupon reset therefore
        // all go through getShoppingCartListSuccess. onTotalPrice is left empty.
        adapter.setOnMoneyListener(new OrderDetailLVAdapter.OnMoneyListener() {


            @Override
            public void onChangeNum(int a) {
                shoppingCartModel.getShoppingCartData();
            }

            @Override
            public void onDeleteData() {
                shoppingCartModel.getShoppingCartData();
            }

            @Override
            public void onTotalPrice(double ss, double allnum) {
            }

            @Override
            public void onReduce(int num) {
                shoppingCartModel.getShoppingCartData();
            }

            @Override
            public void onAllMoney(double allMoney) {
                shoppingCartModel.getShoppingCartData();
            }

            @Override
            public void onClearAll() {
                shoppingCartModel.getShoppingCartData();
            }

            @Override
            public void onDeletetiem() {
                shoppingCartModel.getShoppingCartData();
            }

            @Override
            public void onNum(int num) {
                shoppingCartModel.getShoppingCartData();
            }
        });


    }

    /**
     * Shows the empty-cart text and hides the scrolling content, including the address, points and
     * total rows inside it.
     */
    public void noData() {
        tvOrderdetailNodata.setVisibility(View.VISIBLE);
        slOrderdetail.setVisibility(View.GONE);
    }

    /**
     * Shared by the binding screen and the bank web page; onActivityResult tells their outcomes
     * apart by RESULT_BIND_USER, RESULT_PAY and RESULT_PAY_ERROR.
     */
    public final static int REQUEST_CODE = 1;

    @OnClick({R.id.rl_address, R.id.tv_orderdetail_ticket, R.id.tv_orderdetail_isInvoice, R.id.tv_remind, R.id.tv_goodsr, R.id.tv_orderdetail_submit, R.id.tv_clear_all_failure_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_all_failure_goods:
                // The dialog's listeners are attached again on every tap and replace the previous
                // ones. Confirming sends the ids of all failed goods, joined by commas (for
                // example 7,9), to the adapter's deleteAllData; an empty list sends "".
                failureGoodsDialog.show();
                failureGoodsDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        failureGoodsDialog.dismiss();
                    }
                });
                failureGoodsDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        StringBuilder goodsIds = new StringBuilder();
                        for (int i = 0; i < failureGoodsList.size(); i++) {
                            if (goodsIds.length() > 0) {
                                goodsIds.append(",");
                            }
                            goodsIds.append(failureGoodsList.get(i).getGoodsId());
                        }
                        failureGoodsAdapter.deleteAllData(goodsIds.toString());
                        failureGoodsDialog.dismiss();
                    }
                });
                break;

            case R.id.tv_remind:
                // Passes the pickup list to the picker; the chosen point comes back through the
                // SINCESOMECODE branch of onActivityResult.
                Intent intent = new Intent(getBaseContext(), SinceSomeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Picklist", Picklist);
                intent.putExtras(bundle);
                startActivityForResult(intent, SINCESOMECODE);
                break;
            case R.id.rl_address:
                startActivityForResult(new Intent(OrderDetailsActivity.this, ShippingAddressActivity.class).putExtra("isorderdetail", true), ORDERDETAIL_ADDRESS_REQUESTCODE);
                break;
            case R.id.tv_goodsr:
                startActivityForResult(new Intent(OrderDetailsActivity.this, ShippingAddressActivity.class).putExtra("isorderdetail", true), ORDERDETAIL_ADDRESS_REQUESTCODE);
                break;

            case R.id.tv_orderdetail_isInvoice:
                startActivityForResult(new Intent(OrderDetailsActivity.this, InvoiceActivity.class).putExtra("sp_typeSelectItem", sp_typeSelectItem).putExtra("danwei", danwei), ORDERDETAIL_INVOICE_REQUESTCODE);
                break;
            case R.id.tv_orderdetail_ticket:
                // Coupon and points cannot be combined: a coupon can be chosen only while the
                // points field is empty.
                String freight = tv_orderdetail_freight.getText().toString().trim();
                if (freight.equals("")) {
                    // 去选择优惠券
                    goToDiscountTicketActivity();
                } else {
                    ToastUtils.show(getBaseContext(), "天能券与能豆不能同时使用");
                }
                break;

            case R.id.tv_orderdetail_submit:

                // Submission is a chain. The local checks here come first; then isAddressValid
                // asks the server whether the goods can be delivered to the region, and only an OK
                // reply calls submitOrder. If there is no shipping address (tv_goodsr is shown)
                // and no pickup point, the order cannot be received, so submission stops whichever
                // box is checked.
                if (tv_goodsr.getVisibility() == View.VISIBLE) {
                    if ("暂无自提点".equals(tv_remind.getText().toString())) {
                        Toast.makeText(this, "请先添加收货地址!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Home delivery is validated only while the address block is visible. With that
                // block hidden and delivery checked, this tap does nothing. Delivery uses the
                // shipping region province, city and county.
                if(rl_address11.getVisibility()==View.VISIBLE) {
                    if (checkBoxagree.isChecked()) {
                        if (TextUtils.isEmpty(tv_shippingaddress.getText().toString().trim())) {
                            Toast.makeText(this, "请先添加收货地址!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        isAddressValid(province, city, county);
                    }
                }

                // Pickup validation uses the pickup point's region (province1, city1, county1)
                // instead of the shipping address.
                if (checkBoxasome.isChecked()) {
                    if ("暂无自提点".equals(tv_remind.getText().toString())) {
                        Toast.makeText(this, "请先添加收货地址!", Toast.LENGTH_SHORT).show();
                        return;
                    }else{isAddressValid(province1, city1, county1);}
                }
                break;

            default:
                break;
        }
    }

    private String shoppingCartIds;

    /**
     * Joins the ids of all valid cart lines into a comma list without duplicates; for example, ids
     * 3, 5 and 3 give "3,5". An empty cart leaves shoppingCartIds as "". It is rebuilt before each
     * use, so it always matches the current dataList.
     */
    private void getShoppingCartIds() {
        shoppingCartIds = "";
        StringBuilder shoppingCartIdsStringBuilder = new StringBuilder();
        if (dataList != null) {
            List<String> removeLastCommaIfPossible = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                List<ShoppingCartVosBean> data = dataList.get(i).getShoppingCartVos();
                for (int j = 0; j < data.size(); j++) {
                    String id = data.get(j).getId();
                    if (!removeLastCommaIfPossible.contains(id)) {
                        removeLastCommaIfPossible.add(id);
                        shoppingCartIdsStringBuilder.append(id + ",");
                    }
                }
            }
            if (shoppingCartIdsStringBuilder.length() > 1) {
                shoppingCartIds = shoppingCartIdsStringBuilder.deleteCharAt(shoppingCartIdsStringBuilder.length() - 1).toString();
            }
        }
    }

    private void goToDiscountTicketActivity() {

        getShoppingCartIds();
        // Sends the cart ids and allMoney to the coupon screen; the choice comes back with
        // ORDERDETAIL_TICKETS_RESULTCODE.
        startActivityForResult(new Intent(OrderDetailsActivity.this, DiscountTicketActivity.class).putExtra("shoppingCartIds", shoppingCartIds).putExtra("allMoney", allMoney), ORDERDETAIL_TICKETS_REQUESTCODE);
    }
    private NengDouModel nengDouModel;
    /**
     * Posts the target region and each valid line's goods name and id to the delivery-area check.
     * On an OK returnCode it goes on to submitOrder; otherwise the server's errMessage is shown in
     * simpleDialog and nothing is submitted. A network failure only shows a toast.
     */
    public void isAddressValid(String province, String city, String area) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < dataList.size(); i++) {
            OrderDetailRVItemBean detailRVItemBean = dataList.get(i);
            List<ShoppingCartVosBean> data = detailRVItemBean.getShoppingCartVos();
            for (int j = 0; j < data.size(); j++) {
                ShoppingCartVosBean shoppingCartVosBean = data.get(j);
                ShoppingCartVosBean.GoodsInfoVoBean goodsInfoVoBean = shoppingCartVosBean.getGoodsInfoVo();
                try {
                    JSONObject jsonObjectTemp = new JSONObject();
                    jsonObjectTemp.put("goodsName", goodsInfoVoBean.getGoodsName());
                    jsonObjectTemp.put("id", goodsInfoVoBean.getId());
                    jsonArray.put(jsonObjectTemp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("county", area);
            jsonObject.put("goods", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: updatePwd" + jsonObject.toString());

        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://www.shop-server.example:48081/h5Server/v1/Shop/checkDeliveryArea", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject object) {
                Log.i(TAG, "onSuccess: jsonObject--" + object.toString());
                if (TextUtils.equals("OK",object.optString("returnCode"))) {
                    submitOrder();
                } else {
                    String errMessage = object.optString("errMessage");
                    simpleDialog.setMessage(true, errMessage);
                    simpleDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Toast.makeText(OrderDetailsActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Receives payment outcomes posted through EventBus as message text. Success opens the order
     * list on pageid 2 and failure on pageid 1. The screen finishes on every event it receives,
     * whatever the text.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void Event(MessageEvent event) {
        if ("支付成功".equals(event.getMessage())) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            jumpToAntherActivity(2);
        } else if ("支付失败".equals(event.getMessage())) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            jumpToAntherActivity(1);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for an instance that never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 提取计算前金额和提交订单的公共参数
    private JSONObject requestMoneyAndOrderPara() {
        // Builds the body from the current screen state. It returns null, after showing a toast,
        // when the typed points break a rule, so neither pricing nor submission goes out. A
        // JSONException is only logged, and the partly built object is still returned.
        JSONObject jsonObject = new JSONObject();
        JSONObject invoiceJson = new JSONObject();
        JSONArray goodsArray = new JSONArray();
        try {
            jsonObject.put("remarks", etOrderdetail.getText().toString().trim());
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            getShoppingCartIds();
            jsonObject.put("shoppingCartIds", shoppingCartIds);

            // Points are sent as a negative string: typed 120 becomes integralCode "-120", and no
            // points sends "0". The checks match setNengDou, but a failure here also cancels the
            // request.
            if (tv_orderdetail_freight.getText().toString().equals("")) {
                jsonObject.put("integralCode", "0");
            } else {
                int myInputIntegralCode = Integer.parseInt(tv_orderdetail_freight.getText().toString());
                if (myInputIntegralCode > myintegralDeduction) {            //用户输入的能豆数大于最高抵扣能豆
                    ToastUtils.show(getBaseContext(), "你输入的能豆大于最高抵扣能豆");
                    return null;
                } else if (myInputIntegralCode > codeNum) {                 //用户输入的能豆数大于用户的现有能豆数
                    ToastUtils.show(getBaseContext(), "你输入的能豆大于你的现有能豆");
                    return null;
                } else if (myInputIntegralCode < 10 || myInputIntegralCode % 10 != 0) {
                    ToastUtils.show(getBaseContext(), "你输入的能豆数必须为10的倍数");
                    return null;
                }
                jsonObject.put("integralCode", ("-" + tv_orderdetail_freight.getText().toString()));
            }

            // Invoice choice from InvoiceActivity: 0 is a personal paper invoice with an empty
            // title, 1 a company paper invoice titled with danwei, and -1 (or any other value)
            // means no invoice. orderInvoiceVo is sent even when it is empty.
            if (sp_typeSelectItem == 0) {
                invoiceJson.put("type", 1);
                invoiceJson.put("nature", 1);
                invoiceJson.put("title", "");
                jsonObject.put("isNeedInvoice", 1);
            } else if (sp_typeSelectItem == 1) {
                invoiceJson.put("type", 1);//*选填（发票种类 1.纸质）
                invoiceJson.put("nature", 2);//*选填（1.个人 2.单位））
                invoiceJson.put("title", danwei);//*选填,发票抬头（nature为2时为单位名称）
                jsonObject.put("isNeedInvoice", 1);
            } else {
                jsonObject.put("isNeedInvoice", 0);
            }
            jsonObject.put("orderInvoiceVo", invoiceJson);

            // Home delivery sends the shipping addressId with delivery "0". Pickup sends the
            // pickup point id, or "" when no point is loaded, with delivery "1". When neither box
            // is checked, both keys are left out.
            if (checkBoxagree.isChecked()) {
                jsonObject.put("addressId", addressid);
                jsonObject.put("delivery", "0");
            } else if (checkBoxasome.isChecked()) {
                if (pickAddressBean == null) {
                    jsonObject.put("addressId", "");
                } else {
                    jsonObject.put("addressId", pickAddressBean.getId() + "");
                }
                jsonObject.put("delivery", "1");
            }
            // One entry per valid cart line, with goodsType 0 and the quantity as a string.
            for (int i = 0; i < dataList.size(); i++) {
                List<ShoppingCartVosBean> data = dataList.get(i).getShoppingCartVos();
                for (int j = 0; j < data.size(); j++) {
                    ShoppingCartVosBean shoppingCartVosBean = data.get(j);
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("goodsType", 0);
                    jsonObject1.put("goodsId", shoppingCartVosBean.getGoodsId());
                    jsonObject1.put("quantity", shoppingCartVosBean.getQuantity() + "");
                    goodsArray.put(jsonObject1);
                }
            }
            jsonObject.put("orderDetailVos", goodsArray);
            jsonObject.put("couponId", couponid);


            // relationCouponId is sent only with a coupon type from 0 to 3; couponId is sent with
            // whatever couponid holds.
            if (couponType != null && (couponType.equals("0") || couponType.equals("1") || couponType.equals("2") || couponType.equals("3"))) {
                jsonObject.put("relationCouponId", relationCouponId);
            }
            Log.i(TAG, "requestPara: " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The parameters are rebuilt at submit time, so a points value that has become invalid since
     * the last pricing stops the submit with a toast.
     */
    public void submitOrder() {
        JSONObject jsonObject = requestMoneyAndOrderPara();
        if (jsonObject != null) {
            shoppingCartModel.submitOrder(jsonObject);
        }
    }

    /**
     * Shipping address id sent with home delivery; "" means there is none, which is what the
     * address screen's no-data result sets.
     */
    private String addressid = "";
    private String address;
    private String shouHuoID;//收货地址ID
    /**
     * -1 no invoice, 0 personal, 1 company. It is also passed to InvoiceActivity together with
     * danwei.
     */
    private int sp_typeSelectItem = -1;
    private String danwei;
    private String ziTiID;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches mainly on resultCode, so the address, invoice and coupon screens are
        // recognised by the value they return. The pickup picker and the REQUEST_CODE screens are
        // matched by request code only when the result code is none of 6, 1, 3 or 5. This branch
        // handles an address screen that reports no addresses: it shows the add-address prompt,
        // clears addressid and reprices.
        if (resultCode == SHIPPINGADDRESS_NODATA_RESULTCODE) {
            tv_goodsr.setVisibility(View.VISIBLE);
            rl_address11.setVisibility(View.GONE);
            addressid = "";
            calculateAmount();
        } else if (resultCode == ORDERDETAIL_ADDRESS_RESULTCODE) {

            // A chosen address replaces the shipping details and region. The data extra must be
            // present here. For the listed municipalities and special regions, the city is
            // replaced by the province name before isAddressValid uses it.
            tv_goodsr.setVisibility(View.GONE);
            rl_address11.setVisibility(View.VISIBLE);
            ShippingAddressListItemBean bean = (ShippingAddressListItemBean) data.getSerializableExtra("shippingAddressListItemBean");
            addressid = bean.getId() + "";
            shouHuoID = bean.getId() + "";
            tv_name.setText(bean.getName());
            tv_phone.setText(bean.getTelePhoneNo());
            String areaDetail = bean.getArea();
            String detailAddress = bean.getDetailAddress();
            tv_shippingaddress.setText(areaDetail + " " + detailAddress);
            province = bean.getProvince();
            city = bean.getCity();
            if ("北京市".equals(province) || "上海市".equals(province) || "天津市".equals(province) || "重庆市".equals(province) || "澳门".equals(province) || "香港".equals(province)) {
                city = province;
            }
            county = bean.getCounty();
            // Picking an address while pickup is selected keeps pickup and leaves delivery
            // unchecked.
            if (checkBoxasome.isChecked()) {
                checkBoxagree.setChecked(false);
            }
            calculateAmount();
        } else if (resultCode == ORDERDETAIL_INVOICE_RESULTCODE) {
            // Only the label and the stored choice change; no repricing is requested for an
            // invoice change.
            boolean isInvoice = data.getBooleanExtra("isInvoice", false);
            Log.i(TAG, "onActivityResult: isInvoice--" + isInvoice);
            if (isInvoice) {
                sp_typeSelectItem = data.getIntExtra("sp_typeSelectItem", -1);
                if (sp_typeSelectItem == 1) {
                    danwei = data.getStringExtra("danwei");
                    tv_isInvoice.setText("纸质发票(单位)");
                } else if (sp_typeSelectItem == 0) {
                    danwei = "";
                    tv_isInvoice.setText("纸质发票(个人)");
                }
            } else {
                tv_isInvoice.setText("不开发票");
                danwei = "";
                sp_typeSelectItem = -1;
            }
        } else if (resultCode == ORDERDETAIL_TICKETS_RESULTCODE) {
            // A chosen coupon locks the points field: it can no longer take focus, and a tap shows
            // the exclusivity toast. The coupon's type and id are recorded, and the label depends
            // on the type, with type 0 showing the returned amount. Declining a coupon unlocks the
            // field and clears the coupon. Both paths reprice.
            boolean isChoose = data.getBooleanExtra("isChoose", false);
            relationCouponId = data.getIntExtra("relationCouponId", 0);
            Log.i(TAG, "relationCouponId  " + String.valueOf(relationCouponId));
            money = allMoney;
            if (isChoose) {
                tv_orderdetail_freight.setFocusable(false);//不可编辑
                isedit = true;
                if (isedit) {
                    tv_orderdetail_freight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.show(getBaseContext(), "天能券与能豆不能同时使用");

                        }
                    });

                }
                isedit = false;
                couponType = data.getStringExtra("couponType");
                Log.i(TAG, "couponType======" + couponType);
                couponid = data.getStringExtra("id");

                if (couponType.equals("0")) {

                    String moneyNum = data.getStringExtra("moneyNum");
                    tv_ticket.setText("使用" + moneyNum + "元天能券");
                } else if (couponType.equals("1")) {
                    tv_ticket.setText("使用购物兑换券");
                } else if (couponType.equals("2")) {
                    tv_ticket.setText("使用折扣天能券");
                } else if (couponType.equals("3")) {
                    tv_ticket.setText("使用定额天能券");
                }
                calculateAmount();


            } else {
                tv_orderdetail_freight.setFocusableInTouchMode(true);//可编辑
                tv_ticket.setText("不使用天能券");
                userRelationId = "";
                couponid = "";
                couponType = null;
                tv_orderdetail_freight.setOnClickListener(null);
                calculateAmount();
            }

        }
        else if(requestCode==SINCESOMECODE){
        // Pickup picker result. Null data keeps the current pickup point; otherwise the label and
        // the pickup region are replaced.
        if(data!=null){
            pickAddressBean=(PickAddressBean)data.getExtras().getSerializable("pickAddressBean");
            pickAddress=pickAddressBean.getPickAddress();
            province1=pickAddressBean.getProvinceName();
            city1=pickAddressBean.getCityName();
            county1=pickAddressBean.getCountyName();
            tv_remind.setText(pickAddress);
            }
        }
        else if(requestCode==REQUEST_CODE){
            // Returning from binding only closes the prompt. A payment success or failure from the
            // bank page opens the order list (pageid 2 or 1) and closes this screen.
            if(resultCode==RESULT_BIND_USER){
                Log.i(TAG, "江苏银行绑定页面返回！");
                payDialog.cancel();
            }else if(resultCode==RESULT_PAY){
                Log.i(TAG, "江苏银行付款页面返回！");
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                jumpToAntherActivity(2);
                finish();
            }else if(resultCode==RESULT_PAY_ERROR){
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                jumpToAntherActivity(1);
                finish();
            }

        }
        // The adapter is refreshed after every result, including ones that matched no branch.
        adapter.notifyDataSetChanged();
        adapter.Refresh();
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void closeLoading() {
        loadingDialog.dismiss();
    }

    private void showLoading() {
        // Touches outside the dialog and the first press of the back key are consumed, so the
        // dialog cannot be closed before the cart arrives; repeated back events are not consumed.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        loadingDialog.show();
    }

    /**
     * Loads the pickup points for the current community into Picklist, appending to it, and
     * preselects the first one as the pickup target and region. The pickup row is shown either
     * way; with no points it shows the no-pickup text that the submit checks compare against. A
     * non-OK reply changes nothing.
     */
    public void getSince() {
        final Gson gson = new Gson();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            Log.i("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.shop-server.example:48081/h5Server/v1/Order/getPickAddress", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] content) {
                try {
                    JSONObject jsobInfo = new JSONObject(new String(content));
                    Log.i(TAG, "Since==" + jsobInfo.toString());
                    if (jsobInfo.getString("returnCode").equals("OK")) {
                        JSONObject obj = jsobInfo.getJSONObject("obj");
                        JSONArray jsonArray = obj.getJSONArray("list");
                        for (int a = 0; a < jsonArray.length(); a++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(a);
                            PickAddressBean bean = gson.fromJson(jsonObject.toString(), PickAddressBean.class);
                            Picklist.add(bean);
                        }

                        if (Picklist.size() >= 1) {
                            recording_hint.setVisibility(View.VISIBLE);
                            pickAddressBean = Picklist.get(0);
                            pickAddress = pickAddressBean.getPickAddress();
                            Log.i(TAG, "pickAddress====" + pickAddress.toString());
                            tv_remind.setText(pickAddress);
                            province1 = pickAddressBean.getProvinceName();
                            city1 = pickAddressBean.getCityName();
                            county1 = pickAddressBean.getCountyName();
                        } else {
                            recording_hint.setVisibility(View.VISIBLE);
                            tv_remind.setText("暂无自提点");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] error, Throwable e) {
                ToastUtils.show(getBaseContext(), "获取自提点列表失败");
            }
        });
    }

    private ShoppingCartVosBean.GoodsInfoVoBean goodsInfoVo;
    private int returnIntegration = 0;
    private Gson gson;
    /**
     * Loads the user's addresses and uses the first one as the default shipping address, with
     * delivery checked. An empty list shows the add-address prompt and switches to pickup when the
     * pickup row is already visible. An obj that is not an array changes nothing; a non-OK reply
     * or a parse error shows the prompt and a toast.
     */
    public void getAddress() {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: " + jsonObject.toString());

        TCHttpUtil.httpPostJsonStringjson(this, "https://www.shop-server.example:48081/h5Server/v1/OrderAddress/getMyAddress", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject object) {

                Log.i(TAG, "onSuccess: jsonObject--" + object.toString());
                if (TextUtils.equals("OK", object.optString("returnCode"))) {
                    try {
                        Object obj = object.get("obj");
                        if (obj instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) obj;
                            if (jsonArray.length() == 0) {
                                if (recording_hint.getVisibility() == View.VISIBLE) {
                                    checkBoxasome.setChecked(true);
                                    if (TextUtils.isEmpty(pickAddress)) {
                                        tv_remind.setText("暂无自提点");
                                    } else {
                                        tv_remind.setText(pickAddress);
                                    }
                                }
                                tv_goodsr.setVisibility(View.VISIBLE);
                                rl_address11.setVisibility(View.GONE);
                                checkBoxagree.setChecked(false);
                            } else {

                                checkBoxagree.setChecked(true);
                                tv_goodsr.setVisibility(View.GONE);
                                rl_address11.setVisibility(View.VISIBLE);
                                // isCheckBox is true throughout the shown code, so delivery stays
                                // checked here.
                                checkBoxagree.setChecked(isCheckBox);
                                ShippingAddressListItemBean bean = gson.fromJson(jsonArray.getJSONObject(0).toString(), ShippingAddressListItemBean.class);
                                addressid = bean.getId() + "";
                                shouHuoID = bean.getId() + "";
                                tv_name.setText(bean.getName());
                                tv_phone.setText(bean.getTelePhoneNo());
                                tv_shippingaddress.setText(bean.getArea() + " " + bean.getDetailAddress());
                                address = bean.getCounty();
                                province = bean.getProvince();
                                city = bean.getCity();
                                if ("北京市".equals(province) || "上海市".equals(province) || "天津市".equals(province) || "重庆市".equals(province) || "澳门".equals(province) || "香港".equals(province)) {
                                    city = province;
                                }
                                county = bean.getCounty();
                            }
                        }
                    } catch (JSONException e) {
                        tv_goodsr.setVisibility(View.VISIBLE);
                        rl_address11.setVisibility(View.GONE);

                        Toast.makeText(OrderDetailsActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                } else {
                    tv_goodsr.setVisibility(View.VISIBLE);
                    rl_address11.setVisibility(View.GONE);

                    Toast.makeText(OrderDetailsActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Toast.makeText(OrderDetailsActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });
    }
    /**
     * 申请第三方支付请求
     */
    private void requestOrder(String ordernumber, String payamount) {
        // Asks the payment server to start paying the order with the chosen payType, the points
        // value deducted at pricing (jfdkje) and jifen. orderNO is kept for the order-placed
        // dialog. Any returnCode other than FAIL counts as accepted: Alipay receives an order
        // string, WeChat a parameter object, balance payment completes at once, and PaymentTask
        // receives the obj string. FAIL opens the order list on pageid 1 and closes the screen.
        orderNO = ordernumber;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNumber", ordernumber);
            jsonObject.put("payAmount", payamount);
            jsonObject.put("payFor", 1);
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("payType", payType);
            jsonObject.put("jifen", jifen);
            jsonObject.put("jfdkje", payDeductedAmount);
            Log.i(TAG, "obj：" + jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity entity = new StringEntity(jsonObject.toString(), "utf-8");
        client.post(getBaseContext(), "https://www.shop-server.example//wisdomREST/multiplePay/pay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // Both callbacks re-arm payClickState, even when the reply cannot be parsed; a
                // network failure is only logged, and the popup stays open.
                payClickState = 1;
                try {
                    JSONObject object1 = new JSONObject(new String(bytes));
                    if (!object1.getString("returnCode").equals("FAIL")) {
                        if (payType == 1) {
                            String body = object1.optString("obj");
                            Log.i(TAG, "支付宝返回参数：" + body);
                            payV2(body);
                        }

                        if (payType == 2) {
                            JSONObject object = object1.optJSONObject("obj");
                            Log.i(TAG, "微信返回参数：" + object.toString());
                            payWX(object);
                        }
                        if (payType == 3) {
                            Toast.makeText(OrderDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            jumpToAntherActivity(2);
                            finish();
                        }
                        if (payType == 4) {
                            String body = object1.optString("obj");
                            Log.i(TAG, "翼支付返回参数：" + object1.toString());
                            mPaymentTask.pay(body);
                        }
                        myPayFeesPopupWindow.dismiss();
                    } else {
                        myPayFeesPopupWindow.dismiss();
                        ToastUtils.show(getBaseContext(), "支付失败");
                        jumpToAntherActivity(1);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "onFailure: ====" + throwable.getMessage());
                payClickState = 1;
            }
        });
    }
    /**
     * Checks whether the user already has a bound bank account. OK goes straight to the bank page,
     * ERROR shows the server's message, and any other code opens payDialog, which offers to bind
     * one. Both callbacks re-arm payClickState.
     */
    private void checkBindUser(String orderId,String payAmount) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("partnerBuyerId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://www.shop-server.example/wisdomREST/jsb/checkUser", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] resultJsonObject) {
                payClickState = 1;
                try {
                    JSONObject jsonObject1=new JSONObject(new String(resultJsonObject));
                    String returnCode = jsonObject1.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        Log.i(TAG,"该用户已在江苏银行绑定账号！");
                        jsPay(orderId,payAmount);
                    } else if (returnCode.equals("ERROR")) {
                        ToastUtils.show(OrderDetailsActivity.this, jsonObject1.getString("errMessage"));
                    }else {
                        Log.i(TAG, "该用户未在江苏银行绑定账号！");
                        payDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] error, Throwable e) {
                payClickState = 1;
                ToastUtils.show(OrderDetailsActivity.this, "接口异常！");
            }
        });
    }

    /**
     * 江苏银行支付
     */
    public void jsPay(String orderId, String amount) {
        // Opens the bank payment page in WebViewActivity, with the user id, amount, order number
        // and community id as query parameters. The points fields in that query are fixed at zero.
        // The page's outcome returns through REQUEST_CODE.
        Bundle cure = new Bundle();
        cure.putString("name", "江苏银行");
        cure.putString("url", "https://www.shop-server.example/wisdomREST/multiplePay/epay?userId=" + SharePreferenceUtils.getAccessUserID() + "&payAmount=" + amount + "&orderNumber=" + orderId + "&communityId=" + SharePreferenceUtils.getCommunityId() + "&jfdkje=0&payFor=1&jifen=0");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtras(cure);
        startActivityForResult(intent,REQUEST_CODE);
    }

    /**
     * 支付宝支付业务
     */
    private void payV2(final String body) {
        // PayTask.payV2 blocks until the user finishes, so it runs on a new thread and passes its
        // result map to mHandler, which handles it on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                Map<String, String> result = alipay.payV2(body, true);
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        jumpToAntherActivity(2);


                    } else {
                        Toast.makeText(OrderDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        jumpToAntherActivity(1);

                    }
                    finish();
                }
                break;

                default:
                    break;
            }
        }
    };
    /**
     * 1 means a confirm tap may start a payment, 0 means a request is in flight; only the confirm
     * button reads it.
     */
    private int payClickState = 1;

    /**
     * 微信支付
     *
     * @param object
     */
    private void payWX(JSONObject object) {
        // Builds a WeChat PayReq from the fields returned in obj (appid, partnerid, prepayid,
        // noncestr, timestamp, paySign) with the fixed package value, then hands it to the WeChat
        // app. A missing field throws JSONException and shows a toast. The not-installed toast
        // does not prevent sendReq from being tried.
        try {

            wxapi = WXAPIFactory.createWXAPI(getBaseContext(), "YOUR_WX_APP_ID", false);
            wxapi.registerApp("YOUR_WX_APP_ID");
            PayReq request = new PayReq();
            request.appId = object.getString("appid");
            Log.i(TAG, "APPID" + object.getString("appid"));
            request.partnerId = object.getString("partnerid");
            request.prepayId = object.getString("prepayid");
            request.packageValue = "Sign=WXPay";
            request.nonceStr = object.getString("noncestr");
            request.timeStamp = object.getString("timestamp");
            request.sign = object.getString("paySign");
            if (!wxapi.isWXAppInstalled()) {
                ToastUtils.show(getBaseContext(), "请先安装微信");
            }
            if (wxapi.sendReq(request)) {
                Log.i(TAG, "成功了");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(getBaseContext(), "微信支付错误");
        }
    }


    /**
     * 自己写的动画loading
     */
    public void MyshowLoading() {
        // Spins iv_loading about its centre by 720° every 1500 ms, which is 480° per second,
        // repeating without end, and hides the content while the inline loader is visible.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        //-1 表示一直重复
        rotateAnimation.setRepeatCount(-1);
        //动画结束后保持动画的最后一帧
        rotateAnimation.setFillAfter(true);
        iv_loading.setAnimation(rotateAnimation);
        ll_loading.setVisibility(View.VISIBLE);
        slOrderdetail.setVisibility(View.INVISIBLE);
    }

    /**
     * 关闭动画
     */
    public void MycloseLoading() {
        // Stops the spin, hides the loader and shows the content again; it does nothing if any of
        // the three views is null.
        if (iv_loading != null && ll_loading != null && slOrderdetail != null) {
            iv_loading.clearAnimation();
            ll_loading.setVisibility(View.GONE);
            slOrderdetail.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 获取余额
     */
    public void getBalance() {
        // Stores the server's balance as a raw string for PaymentMethod to display. A failure
        // leaves balance null and shows a toast.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://www.shop-server.example:48081/h5Server/v1/accountBalance/getUserBalance", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] content) {


                try {
                    JSONObject jsonObject1 = new JSONObject(new String(content));
                    if (jsonObject1.getString("returnCode").equals("OK")) {
                        String jsonString = jsonObject1.getString("obj");
                        balance = jsonString;


                        Log.i(TAG, "---" + jsonObject1.toString());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] error, Throwable e) {
                ToastUtils.show(getBaseContext(), "获取余额失败");

            }
        });
    }

    /**
     * Opens the order list; callers pass pageid 2 after a successful payment and 1 after a failed
     * or abandoned one.
     */
    public void jumpToAntherActivity(int pageid) {
        startActivity(new Intent(this, AllIndentActivity.class).putExtra("pageid", pageid));
    }
    @Override
    public void getNengDouSuccess(NengDouRuleBean nengDouRuleBean) {
        // Status 1 hides both points rows and skips requestPoints; any other status shows them and
        // fetches the user's points again. A null rule changes nothing.
        if (nengDouRuleBean != null) {
            this.nengDouRuleBean = nengDouRuleBean;
            if (this.nengDouRuleBean.getStatus() == 1) {
                rl_Deductible.setVisibility(View.GONE);
                rl_Deductible2.setVisibility(View.GONE);
            } else {
                rl_Deductible.setVisibility(View.VISIBLE);
                rl_Deductible2.setVisibility(View.VISIBLE);
                requestPoints();
            }
        }
    }
    @Override
    public void getNengDouFailure(String errStr) {
        // Shows the model's error text as it is.
        Toast.makeText(this, errStr, Toast.LENGTH_SHORT).show();
    }
    /**
     * Value deducted by points in the latest price response. payDeductedAmount keeps that value
     * once an order is submitted, so the payment request sends the figure for that order.
     */
    private double deductedAmount = 0;
    private double payDeductedAmount = 0;
    /**
     * Pickup points from getSince, passed to SinceSomeActivity; whether it is empty also decides
     * whether dataListIsEmpty shows the pickup row.
     */
    private ArrayList<PickAddressBean> Picklist = new ArrayList<>();
    /**
     * Shipping address region, from getAddress or the address screen, used for delivery checks;
     * province1, city1 and county1 hold the pickup point's region.
     */
    private String province, city, county;
    private String province1, city1, county1;
    /**
     * Confirmation dialog for clearing failed goods; its buttons are attached again on each tap in
     * onClick.
     */
    private SimpleDialog failureGoodsDialog;
    private SimpleDialog simpleDialog;
}
