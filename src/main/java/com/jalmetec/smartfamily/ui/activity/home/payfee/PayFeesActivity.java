/*
 * Shows the user's unpaid fee items in pages and lets the user tick items to build a running
 * total. billing then settles the ticked items into an order, and the order can be paid through
 * one of five channels chosen in a bottom sheet. onResume and pull-to-refresh reset the list and
 * reload page 1 through requestData. The settlement reply opens MyPayFeesPopupWindow, where an
 * optional NengDou deduction can lower the amount. On confirm, payType 5 goes through
 * checkBindUser and a web view; the other types go through requestOrder, which hands off to the
 * Alipay, WeChat or PaymentTask SDK or settles from the balance. State shared between these steps
 * lives in activity fields: payType, balance, codeNum, alreadyNum, nengDouRuleBean and
 * myPayFeesPopupWindow.
 */
package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alipay.sdk.app.PayTask;
import com.bestpay.app.PaymentTask;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.alipay.PayResult;
import com.jalmetec.smartfamily.bean.MyIntegralBean;
import com.jalmetec.smartfamily.bean.NengDouRuleBean;
import com.jalmetec.smartfamily.bean.PayFeesItemBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ilistener.nengdou.NengDouStatusListener;
import com.jalmetec.smartfamily.model.nengdou.NengDouModel;
import com.jalmetec.smartfamily.ui.activity.WebViewActivity;
import com.jalmetec.smartfamily.ui.activity.me.account.BindUserActivity;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayFeesActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, NengDouStatusListener{

    @BindView(R.id.lv_patfees_listview)
    ListView lvPatfeesListview;

    @BindView(R.id.tv_pay_fees_submit)
    TextView tvPayFeesSubmit;

    @BindView(R.id.tv_pay_fees_allmoneynum)
    TextView tvPayFeesAllmoneynum;

    @BindView(R.id.rl_payfees_refresh)
    BGARefreshLayout rlPayfeesRefresh;

    @BindView(R.id.tv)
    TextView tv;
    private Context context;
    private MyAdapter myAdapter;
    /**
     * 1-based page to request next. requestData increments it after each fully parsed page, and
     * every reset sets it back to 1.
     */
    private int currentpage = 1;
    /**
     * Sent as rows and also used in the end-of-list check in requestData.
     */
    private int pageSize = 10;
    private List<PayFeesItemBean> dataList = null;
    /**
     * Keyed by the first four characters of each item's feeTimeframe; every value stored is the
     * dataList list itself.
     */
    private HashMap<String , List<PayFeesItemBean>> hashMap =null;
    private Gson gson = null;

    /**
     * Count of ticked rows; the tick handler in MyAdapter raises and lowers it.
     */
    private int count = 0;
    /**
     * One id is appended per loaded item; the resets in onResume and pull-to-refresh do not clear
     * it.
     */
    private List<Integer> allId = new ArrayList<>();
    private List<Integer> checkId = new ArrayList<>();
    /**
     * Formats amounts with two decimals, e.g. 35.5 becomes 35.50. The footer shows this format
     * plus a one-character unit suffix, which the tick handler and billing strip off before
     * parsing.
     */
    DecimalFormat decimalFormat = new DecimalFormat("######0.00");

    private int payType = 5;  //默认为江苏银行
    /**
     * String from the last successful getBalance reply. It stays null until a reply arrives, and
     * requestOrder checks for null before a balance payment.
     */
    private String balance;

    /**
     * Amount of the row most recently ticked or unticked, parsed from that row's text.
     */
    private Double checkMoneyNum;
    private Double totalMoneyNum;//选中的总金额
    private PaymentTask mPaymentTask;

    private IWXAPI wxapi;

    /**
     * The what code of the Message that payV2's worker thread posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final String TAG = "sjc-------";

    /**
     * Request code shared by the bind screen and the payment web view; onActivityResult tells the
     * two apart by RESULT_PAY or RESULT_BIND_USER.
     */
    public static final int REQUEST_CODE = 1;
    public static final int RESULT_PAY = 11;
    public static final int RESULT_BIND_USER = 12;
    private SimpleDialog simpleDialog;
    private NengDouModel nengDouModel;

    private MyIntegralBean myIntegralBean;  //我的能豆
    private NengDouRuleBean nengDouRuleBean;//抵扣能豆开关规则
    private int codeNum; //我的能豆数量
    /**
     * Comma-joined ids of the ticked rows, rebuilt by billing; for example, ticked ids 7 and 9
     * give 7,9.
     */
    private String feeChargeDetailIdStr;
    private int mycodeNum;
    private UserInfoBean userInfoBean;
    private MyPayFeesPopupWindow myPayFeesPopupWindow;//下单界面

    /**
     * Yuan deduction from the last valid reckon (input divided by 10), or "0" when the input is
     * empty. requestOrder and jsPay send it as jfdkje.
     */
    private String alreadyNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fees);
        ButterKnife.bind(this);
        context = this;
        // Everything the callbacks use is created here before any request is sent; the first load
        // happens in onResume, which runs after onCreate.
        myAdapter = new MyAdapter();
        simpleDialog = new SimpleDialog(context);
        gson = new Gson();
        dataList =new ArrayList<>();
        hashMap = new HashMap<>();
        mPaymentTask = new PaymentTask(this);
        // Supplies userId and buildingId to requestData and is read only once, here.
        userInfoBean = ((MyApp)getApplication()).getUserInfoBean();
        // Passing the activity as listener sends the rule result to getNengDouSuccess or
        // getNengDouFailure.
        nengDouModel = new NengDouModel(this,this);
        setTitle("缴费服务");
        isrightshow(true);

        initDialog();
        initRefreshLayout();
        lvPatfeesListview.setAdapter(myAdapter);
    }

    /**
     * Sets up the bind prompt once; checkBindUser only shows it. The yes button opens the bind
     * screen under REQUEST_CODE, and onActivityResult handles its RESULT_BIND_USER reply.
     */
    private void initDialog() {
        simpleDialog.setTitle(true,"温馨提示");
        simpleDialog.setMessage(true,"请先注册绑定江苏银行卡！");
        simpleDialog.setOnNoClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.setOnYesClickListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleDialog.cancel();
                startActivityForResult(new Intent(context,BindUserActivity.class), REQUEST_CODE);

            }
        });
    }

    @Override
    public void onResume() {
        // onResume also runs on return from the bind screen and the payment web view, so the list,
        // total and balance reload from page 1 after either one.
        super.onResume();
        //检测能豆开关
        nengDouModel.getNengDouRule(10);

        // The total and list are cleared and the adapter notified before the request, so no stale
        // rows or total remain on screen while page 1 loads.
        totalMoneyNum = 0.00;
        tvPayFeesAllmoneynum.setText(decimalFormat.format(totalMoneyNum) + "元");
        dataList.clear();
        myAdapter.notifyDataSetChanged();
        currentpage = 1;
        // The return value is not used; the balance arrives later in the balance field.
        getBalance();

        requestData(rlPayfeesRefresh);
    }

    @Override
    public void rightBtnClick() {
        startActivity(new Intent(this, PayFeesHistoryActivity.class));
    }


    /**
     * 请求我的能豆数量信息
     */
    private void requestPoints() {
        // Stores the user's NengDou count in codeNum on an OK reply and leaves it unchanged on
        // failure. MyPayFeesPopupWindow reads codeNum when it is built, so a popup built before
        // the reply arrives sees the earlier count.
        Gson gson = new Gson();
        //请求参数
        JSONObject object = new JSONObject();
        try {
            object.put("userId",SharePreferenceUtils.getAccessUserID());
            Log.i(TAG, "requestData: jsonObjectOrderDetailData--" + object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://www.payservice.example:48081/h5Server/v1/Integral/getMyIntegral", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                JSONObject jsonObject;
                try {
                    jsonObject =new JSONObject(new String(responseBody));
                    Log.i(TAG, "getNengDouRule---" +jsonObject.toString());
                    if (jsonObject.getString("returnCode").equals("OK")){
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        myIntegralBean =gson.fromJson(obj.toString(),MyIntegralBean.class);
                        codeNum = myIntegralBean.getCodeNum();
                    }
                    Log.i(TAG, "我的能豆==" + jsonObject.toString());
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
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {

        // iv_right_icom comes from BaseActivity; the icon is set here along with the refresh
        // setup.
        iv_right_icom.setImageResource(R.mipmap.history);
        // Sends pull-to-refresh and load-more to the two onBGARefreshLayout callbacks below.
        rlPayfeesRefresh.setDelegate(this);
        // The true argument enables the load-more footer of the normal refresh holder.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlPayfeesRefresh.setRefreshViewHolder(refreshViewHolder);

        refreshViewHolder.setLoadingMoreText("正在加载...");   //加载更多提示内容

    }

    /**
     * 手动进入刷新状态
     */
    public void beginRefreshing() {
        rlPayfeesRefresh.beginRefreshing();

    }

    public void beginLoadingMore() {
        rlPayfeesRefresh.beginLoadingMore();

    }



    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bga) {
        // Pull-to-refresh does the same reset as onResume but does not reload the balance or the
        // NengDou rule.
        totalMoneyNum =0.00;
        tvPayFeesAllmoneynum.setText(decimalFormat.format(totalMoneyNum) + "元");
        dataList.clear();
        myAdapter.notifyDataSetChanged();
        currentpage = 1;
        requestData(bga);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bga) {
        // Loads the page currentpage points to. Returning true tells the layout that loading has
        // started, so requestData must end the loading state on each outcome.
        requestData(bga);
        return true;
    }

    /**
     * Posts rows, page, userId, buildingId and phoneNumber, then appends the returned items to
     * dataList. Each outcome it handles ends both loading and refreshing on bga, because the
     * caller may be either refresh or load-more.
     */
    private void requestData(final BGARefreshLayout bga) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rows",pageSize);
            jsonObject.put("page",currentpage);
            jsonObject.put("userId",userInfoBean.getUserId());
            jsonObject.put("buildingId",userInfoBean.getBuildingId());
            jsonObject.put("phoneNumber", SharePreferenceUtils.getAccessUserPhone());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.e("payfee-jsonObject==" + jsonObject.toString());

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.payservice.example:48081/h5Server/v1/Fee/getMyCharges", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {

                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: jsonObject==" + jsonObject );

                    // results stays empty when returnCode is not OK, which sends the reply to the
                    // generic error branch. jsonObject2 is set whenever results is 0 or 1.
                    String results =  "";
                    JSONObject jsonObject2 = null;
                    if(jsonObject.optString("returnCode").equals("OK")) {
                        jsonObject2 = jsonObject.getJSONObject("obj");
                         results = jsonObject2.getString("errcode");
                    }

                        if(TextUtils.equals("0",results)){

                        // totalRecord is the server's count across all pages, not the size of this
                        // page.
                        int totalRecord = jsonObject2.getInt("totalRecord");

                        // Applies only during load-more. With 25 records and pageSize 10,
                        // currentpage is 4 after pages 1 to 3 have loaded. Since 25 <= 30, the
                        // reply to the page-4 request stops here and the list is left as it is. A
                        // refresh never takes this path.
                        if(bga.isLoadingMore()&& totalRecord <=(currentpage-1)*pageSize){
                            Toast.makeText(PayFeesActivity.this, "没有更多了!", Toast.LENGTH_SHORT).show();
                            bga.endLoadingMore();
                            bga.endRefreshing();
                            return;
                        }

                        // Items are appended in server order; the adapter's year headers depend on
                        // that order.
                        JSONArray jsonArray = jsonObject2.getJSONArray("result");

                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject object = jsonArray.getJSONObject(i);
                            PayFeesItemBean payFeesItemBean = gson.fromJson(object.toString(), PayFeesItemBean.class);
                            // Every loaded item starts unticked; only checkStatus decides what
                            // billing sends.
                            payFeesItemBean.setCheckStatus(0);
                            // feeTimeframe needs at least four characters here; the adapter later
                            // reads up to ten.
                            String feetime = payFeesItemBean.getFeeTimeframe().substring(0, 4);

                            allId.add(Integer.valueOf(payFeesItemBean.getId()));
                             dataList.add(payFeesItemBean);
                            hashMap.put(feetime, dataList);
                        }

                        // currentpage advances only after a page has parsed fully, so a failed
                        // page is requested again on the next load-more.
                        currentpage++;
                        myAdapter.notifyDataSetChanged();
                        bga.endLoadingMore();
                        bga.endRefreshing();
                    }else if(TextUtils.equals("1",results)){
                        // errmsg is read from the top-level reply, not from obj.
                        Toast.makeText(PayFeesActivity.this, jsonObject.getString("errmsg"), Toast.LENGTH_SHORT).show();
                        bga.endLoadingMore();
                        bga.endRefreshing();
                    }
                    else{
                        Toast.makeText(PayFeesActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        bga.endLoadingMore();
                        bga.endRefreshing();
                    }

                } catch (JSONException e) {
                    Log.i(TAG, "eeee" + e.toString());
                    Toast.makeText(PayFeesActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    bga.endLoadingMore();
                    bga.endRefreshing();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "onFailure: error---" + error.getMessage());
                Toast.makeText(PayFeesActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                bga.endLoadingMore();
                bga.endRefreshing();
            }
        });
    }


    @OnClick(R.id.tv_pay_fees_submit)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_pay_fees_submit:
                billing(); //结算
                break;
        }
    }

    /**
     * 结算
     */
    public void billing(){
        // Rebuilds the id string from scratch on each call, from rows with checkStatus 1, in list
        // order.
        feeChargeDetailIdStr = "";
        JSONObject jsonObject = new JSONObject();
        for(int i=0;i<dataList.size();i++){
            Log.i(TAG, "dataList: " + dataList.get(i).getId());
            if(dataList.get(i).getCheckStatus() ==1){
                // The first id has no leading comma and each later id adds one.
                if(feeChargeDetailIdStr.length() == 0) {
                    feeChargeDetailIdStr = dataList.get(i).getId() ;
                }else{
                    feeChargeDetailIdStr = feeChargeDetailIdStr + "," + dataList.get(i).getId() ;
                }
            }
        }
        // Sends the footer text minus its unit character, e.g. 125.50元 gives 125.50. An empty
        // selection sends 0.00 and an empty id string.
        String allMoneyNum = (String) tvPayFeesAllmoneynum.getText();
        try {
            jsonObject.put("totalAmount",allMoneyNum.substring(0,allMoneyNum.length() - 1));
            jsonObject.put("feeChargeDetailIdStr",feeChargeDetailIdStr);
            jsonObject.put("userId",SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: " + jsonFormat(jsonObject).toString());


        // The body is wrapped by jsonFormat. The reply's result object supplies orderNum and
        // totalAmount for a new MyPayFeesPopupWindow.
        TCHttpUtil.httpPostJsonString(this, "https://www.payservice.example:48081/feeCalcTasker/services/chargeStatisticsService/settlement", jsonFormat(jsonObject).toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(new String(responseBody));
                    Log.i(TAG, "result==" + jsonObject.toString());

                    // Success is decided by errmsg matching the success text exactly; any other
                    // text shows a data-error toast.
                    if(TextUtils.equals("成功",jsonObject.getString("errmsg"))){
                        //订单号
                        JSONObject jsonObj = jsonObject.getJSONObject("result");
                        String totalAmount = jsonObj.getString("totalAmount");
                        String orderNum = jsonObj.getString("orderNum");

                        // Each successful settlement builds a new popup and replaces this field.
                        // requestOrder, the method sheet and onActivityResult all act on the
                        // field, so they reach only the latest popup.
                        myPayFeesPopupWindow = new MyPayFeesPopupWindow(PayFeesActivity.this,null,"物业费",orderNum,totalAmount);
                        Log.i(TAG, "价格：" + totalAmount);
                        Log.i(TAG, "订单号：" + orderNum);
                        myPayFeesPopupWindow.show(PayFeesActivity.this);
                    }else{
                        Toast.makeText(PayFeesActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "error==" + error.toString());
                Toast.makeText(PayFeesActivity.this, "请求异常", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 格式化json对象
     * @param jsonObject
     * @return
     */
    public JSONObject jsonFormat(JSONObject jsonObject){
        // Nests the payload two levels deep, as {resData:{param:payload}}, which the settlement
        // endpoint reads.
        JSONObject jsonObject1 = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject1.put("param",jsonObject);
            jsonObject2.put("resData",jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject2;
    }



    /**
     * 请求订单
     * @param orderNum
     * @param payment
     * @param jifen
     */
    private void requestOrder(String orderNum, String payment, String jifen) {

        // Balance payments (payType 3) are checked locally first: with balance 20.00 and payment
        // 23.80, the order is refused before any request is sent. Other types skip this check.
        if(payType ==3) {
            if (balance == null) {
                ToastUtils.show(this,"获取余额失败");
                return;
            }
            // balance is the obj string from the balance reply and must parse as a number.
            double availablebalance = Double.parseDouble(balance);
            if (Double.parseDouble(payment) > availablebalance){
                ToastUtils.show(this,"余额不足");
                return;
            }
        }

        JSONObject obj = new JSONObject();
        try {

            obj.put("orderNumber", orderNum);
            obj.put("payAmount",payment);
            // payFor is 2 here and in the URL built by jsPay.
            obj.put("payFor",2);
            obj.put("userId",SharePreferenceUtils.getAccessUserID());
            obj.put("payType",payType); //1支付宝支付，2微信支付，3余额支付，4翼支付，5 江苏银行
            obj.put("jifen", jifen);
            // jfdkje carries alreadyNum, the yuan deduction, while jifen carries the raw NengDou
            // count from the input.
            obj.put("jfdkje", alreadyNum);
            Log.i(TAG, "obj：" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This call uses AsyncHttpClient directly instead of TCHttpUtil and posts raw JSON with a
        // UTF-8 content type.
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity stringEntity = new StringEntity(obj.toString(), "utf-8");
                 //请求地址
        asyncHttpClient.post(getBaseContext(),"https://www.payservice.example//wisdomREST/multiplePay/pay", stringEntity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(new String(responseBody));
                    // Any returnCode other than FAIL counts as accepted. The shape of obj then
                    // depends on payType: a string for Alipay and PaymentTask, an object for
                    // WeChat, and unused for balance.
                    if (!jsonObject.getString("returnCode").equals("FAIL")) {
                        if (payType == 1) {

                            String obj = jsonObject.optString("obj");
                            Log.i(TAG, "支付宝返回参数：" + obj);
                            payV2(obj);
                        }
                        if (payType == 2) {

                            JSONObject object = jsonObject.optJSONObject("obj");
                            Log.i(TAG, "微信返回参数：" + object.toString());
                            payWX(object);
                        }
                        if (payType == 3) {
                            ToastUtils.show(getBaseContext(),"支付成功");
                            // Setting payType to 0 stops the later payType checks in this callback
                            // from matching; the next MyPayFeesPopupWindow resets it to 5.
                            payType = 0 ;

                            totalMoneyNum = 0.00;
                            tvPayFeesAllmoneynum.setText(decimalFormat.format(totalMoneyNum) + "元");
                            dataList.clear();
                            // The balance path opens no other screen that would trigger onResume,
                            // so it reloads the list, balance and NengDou count here.
                            currentpage = 1;
                            getBalance();
                            requestData(rlPayfeesRefresh);
                            requestPoints();
                        }
                        if(payType == 4){
                            String obj = jsonObject.optString("obj");
                            Log.i(TAG, "翼支付返回参数：" + jsonObject.toString());

                            mPaymentTask.pay(obj);

                        }
                        // Runs after every accepted reply, including those that hand off to an
                        // external payment app.
                        myPayFeesPopupWindow.dismiss();
                    } else {
                        myPayFeesPopupWindow.dismiss();
                        ToastUtils.show(getBaseContext(),"支付失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On a network failure the popup stays open, so the user can confirm again.
                Log.i(TAG, "onFailure: ====" + error.getMessage());
                ToastUtils.show(getBaseContext(),"支付失败");
            }
        });
    }

    /**
     * 微信支付
     * @param jsonObject
     */
    private void payWX(JSONObject jsonObject) {
        Log.i(TAG, "微信支付");
        try {
            // The WeChat API object is created and registered on every payment; a failed
            // registration is only logged, and the request is still sent.
            wxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
            if (wxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER")) {
                Log.i(TAG, "登记成功");
            } else {
                Log.i(TAG, "登记失败");
            }
            // Every field except packageValue comes from the server's obj; packageValue is fixed.
            PayReq request = new PayReq();
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.packageValue = "Sign=WXPay";
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.sign = jsonObject.getString("paySign");

            // sendReq reports only whether the request was handed to WeChat; this class does not
            // receive the payment outcome.
            if (wxapi.sendReq(request)) {
                Log.i(TAG, "成功了");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(getBaseContext(),"微信支付错误");
        }
    }

    @Override
    protected void onDestroy() {

        ButterKnife.bind(this);
        super.onDestroy();
    }

    /**
     * 支付宝支付业务
     */
    private void payV2(final String orderInfo) {

        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts
        // its result map to mHandler instead of touching views from the worker thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayFeesActivity.this);
                Map<String, String > result = alipay.payV2(orderInfo,true);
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

    private Map<String , String > result;
    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there and may show toasts and finish the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    //支付宝客户端支付成功后返回状态码
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String payResultStr = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayFeesActivity.this,"支付成功", Toast.LENGTH_SHORT).show();
                        // A successful Alipay payment closes the screen instead of reloading the
                        // list.
                        PayFeesActivity.this.finish();
                    } else {
                        Toast.makeText(PayFeesActivity.this,"支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Rows read straight from dataList. Each row also keeps its checked state in the hidden
     * tv_type text ("0" or "1"); every bind sets this and the icon from the item's checkStatus.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final PayFeesItemBean payFeesItemBean = dataList.get(position);
            // Rows may be reused, so each bind sets the icon, tv_type, texts and year visibility
            // for the item at this position.
            ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.payfees_list_item);

            final TextView tv_item_years =(TextView) holder.getView(R.id.tv_item_years);
            TextView tv_item_time =(TextView) holder.getView(R.id.tv_item_time);
            TextView tv_item_paytype =(TextView) holder.getView(R.id.tv_item_paytype);
            final TextView tv_item_moneynum =(TextView) holder.getView(R.id.tv_item_moneynum);
            final ImageView imageView =(ImageView) holder.getView(R.id.imageView);
            final TextView  tv_type = (TextView) holder.getView(R.id.tv_type);

            imageView.setImageResource(payFeesItemBean.getCheckStatus() == 1 ? R.mipmap.select_box : R.mipmap.unselect_box);
            tv_type.setText(payFeesItemBean.getCheckStatus() == 1 ? "1" : "0");

            // Each bind attaches a new listener that replaces the previous one and captures this
            // position's item.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the current state back from the views: tv_type gives ticked or not,
                    // and the footer and row texts give amounts, each with its last character
                    // dropped. With the footer at 10.00元 and a row amount of 25.50 plus suffix,
                    // ticking gives 35.50元 and unticking gives 10.00元 again.
                    int type = Integer.valueOf((String) tv_type.getText());
                    String allMoneyNum = (String) tvPayFeesAllmoneynum.getText();
                    totalMoneyNum = Double.valueOf(allMoneyNum.substring(0,allMoneyNum.length() - 1));

                    String temp = (String) tv_item_moneynum.getText();
                    checkMoneyNum = Double.valueOf(temp.substring(0,temp.length() - 1));

                    //0无状态 ，1有状态
                    if(type == 0) {
                        count++;
                        payFeesItemBean.setCheckStatus(1);
                        tv_type.setText("1");

                        Log.i("sjc-------", "totalMoneyNum: " + String.valueOf(totalMoneyNum));
                        Log.i("sjc-------", "checkMoneyNum: " + String.valueOf(checkMoneyNum));
                        totalMoneyNum = totalMoneyNum + checkMoneyNum;
                        imageView.setImageResource(R.mipmap.select_box);
                    }else{
                        tv_type.setText("0");
                        payFeesItemBean.setCheckStatus(0);
                        count--;

                        Log.i("sjc-------", "totalMoneyNum: " + String.valueOf(totalMoneyNum));
                        Log.i("sjc-------", "checkMoneyNum: " + String.valueOf(checkMoneyNum));
                        totalMoneyNum = totalMoneyNum - checkMoneyNum;
                        imageView.setImageResource(R.mipmap.unselect_box);
                    }
                    // Reformatting to two decimals after each change lets the next tick parse the
                    // footer back.
                    tvPayFeesAllmoneynum.setText(decimalFormat.format(totalMoneyNum) + "元");

                }
            });

            payFeesItemBean.getPayStatus();
            String feetime = payFeesItemBean.getFeeTimeframe();
            String feename = payFeesItemBean.getFeeName();
            // feeTimeframe is read by fixed positions: characters 0-3 as the year, and 5-6 and 8-9
            // shown as MM-dd, so it must be at least 10 characters long.
            String years = feetime.substring(0, 4);
            tv_item_paytype.setText(feename);
            tv_item_time.setText(feetime.substring(5, 7) + "-" + feetime.substring(8, 10));
            String moneyNum = payFeesItemBean.getFeeTradeDebtors();
            tv_item_years.setText(years);
            // The year label shows on the first row and wherever the year differs from the
            // previous row's, so rows of the same year must be adjacent in dataList.
            if(position ==0){
                tv_item_years.setVisibility(View.VISIBLE);
            }else {
                String previous_year = dataList.get(position - 1).getFeeTimeframe().substring(0, 4);
                String now_years = feetime.substring(0,4);
                if (TextUtils.equals(previous_year,now_years)) {
                    tv_item_years.setVisibility(View.GONE);
                } else {
                    tv_item_years.setVisibility(View.VISIBLE);
                }
            }

            tv_item_moneynum.setText(moneyNum);
            return holder.getConvertView();
        }
    }


    /**
     * Order popup for one settled order. It shows the amount, the chosen method and an optional
     * NengDou deduction, and on confirm sends the order to the bind check or to requestOrder. The
     * same instance is reused while the user switches payment methods.
     */
    class MyPayFeesPopupWindow extends BottomPushPopupWindow {

        @BindView(R.id.tv_payfess_type)
        TextView tvPayfessType;

        @BindView(R.id.tv_payway)
        TextView tvPayway;

        @BindView(R.id.tv_payfees_moneynum)
        TextView tvPayfeesMoneynum;

        @BindView(R.id.ib_payfees_close)
        ImageButton ibPayfeesClose;

        @BindView(R.id.tv_pay_goodstype)
        TextView tvPayGoodstype;

        @BindView(R.id.tv_zuigao)
        TextView tvZuigao;

        @BindView(R.id.tv_maximum_integral)
        TextView tvMaximumIntegral;

        @BindView(R.id.tv_my)
        TextView tvMy;

        @BindView(R.id.tv_already)
        TextView tvAlready;

        @BindView(R.id.tv_tv_already_num)
        TextView tvTvAlreadyNum;


        @BindView(R.id.tv_orderdetail_freight)
        EditText tvOrderdetailFreight;

        @BindView(R.id.tv_nengdou)
        TextView tvNengDou;

        @BindView(R.id.tv_payment)
        TextView tvPayment;

        @BindView(R.id.btn_affirmpay)
        Button btnAffirmpay;

        @BindView(R.id.ll_nengdou)
        LinearLayout nengDouNumLayout;

        private String feePrjName; //缴费项目名称
        private String payAmount; //付款总额
        private String billNumber; //订单号
        private Context context;

        /**
         * Recomputed from payAmount only when the rule status is 0; otherwise it stays at 100.
         */
        int maxIntegral = 100;//最高可抵扣能豆数
        private boolean islarge =false;
        private int myintegral;

        /**
         * Posts the debounced reckon; delayRun is the single pending task that each text change
         * removes and posts again.
         */
        private Handler handler = new Handler();
        private Runnable delayRun;
        private String editString = "";

        public MyPayFeesPopupWindow(Context context, Object o, String feePrjName, String billNumber, String payAmount) {
            super(context, o);
            // Each new order popup resets payType to 5, whatever the previous order used.
            payType = 5;
            Log.i(TAG, "初始化payType: " + payType);
            this.context = context;
            this.billNumber = billNumber;
            this.feePrjName = feePrjName;
            this.payAmount = payAmount;

            // These calls need the fields already bound by generateCustomView.
            tvPayfessType.setText(feePrjName);
            tvPayfeesMoneynum.setText("¥" + payAmount);
            tvPayment.setText("¥" + payAmount);


            // Rule status 1 hides the deduction block and status 0 shows it. A null rule leaves
            // the block as inflated and skips the input listener.
            if (nengDouRuleBean != null && nengDouRuleBean.getStatus() == 1){
                nengDouNumLayout.setVisibility(View.GONE);
            }else if (nengDouRuleBean != null && nengDouRuleBean.getStatus() == 0){
                     nengDouNumLayout.setVisibility(View.VISIBLE);
                // The cap is ten times the amount, truncated: 25.50 gives 255.
                maxIntegral =(int)(Double.parseDouble(payAmount) *10);
                tvMaximumIntegral.setText(maxIntegral +"");
                tvMy.setText("现有" +codeNum + "能豆");


              // The input and its label appear only when the user holds at least 100.
              if (codeNum >= 100){
                  tvOrderdetailFreight.setVisibility(View.VISIBLE);
                  tvNengDou.setVisibility(View.VISIBLE);
              }else {
                  tvOrderdetailFreight.setVisibility(View.GONE);
                  tvNengDou.setVisibility(View.GONE);
              }
                listenerIntegralChange();
            }
        }

        public  void setTvPayway(String mTvPayway){
            tvPayway.setText(mTvPayway);
        }


        public void listenerIntegralChange() {
            // Each call replaces delayRun and attaches a watcher that runs reckon 800 ms after the
            // last edit.
            delayRun = new Runnable() {
                @Override
                public void run() {
                    reckon();
                }
            };


            tvOrderdetailFreight.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (delayRun != null) {
                        //每次editText有变化的时候，则移除上次发出的延迟线程
                        handler.removeCallbacks(delayRun);
                    }
                    editString=editable.toString();
                    //延迟800ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 800);
                }
            });
        }


        public void reckon(){
            // Checks the input and updates the shown payable amount and alreadyNum. Valid input is
            // a multiple of 10, at least 10, no more than codeNum and no more than maxIntegral;
            // each 10 takes one yuan off. With payAmount 25.00, maxIntegral 250, codeNum 300 and
            // input 120, the deduction is 12 and ¥13.00 is shown. A deduction at or above the
            // amount shows ¥0.00.
            String integral =tvOrderdetailFreight.getText().toString();
            if(!integral.equals("")){
                int myIntegral = Integer.parseInt(integral);
                if (myIntegral % 10 ==0 && myIntegral >= 10 &&codeNum>= myIntegral && myIntegral <= maxIntegral){
                    myintegralstring="" +String.valueOf(myIntegral / 10);
                    tvTvAlreadyNum.setText(myintegralstring);
                    // alreadyNum changes only on valid input and is later sent as jfdkje.
                    alreadyNum = myintegralstring;
                    // myIntegral / 10 is integer division, but the input is already a multiple of
                    // 10, so nothing is lost.
                    double reductionintegral = Double.parseDouble(payAmount) - (myIntegral / 10);
                    if (reductionintegral <= 0.00){
                        tvPayment.setText("¥0.00");
                    }else {
                        DecimalFormat decimalFormat =new DecimalFormat("######0.00");
                        String reckon = decimalFormat.format(reductionintegral);
                        tvPayment.setText("¥" + reckon);
                    }
                }else if(myIntegral > maxIntegral){
                    // Invalid input only shows a toast; tvPayment, tvTvAlreadyNum and alreadyNum
                    // keep their previous values. Input of 0, or a value such as 125 within both
                    // limits, reaches the last toast.
                    ToastUtils.show(getBaseContext(),"你输入的能豆大于最高抵扣能豆");
                }else if (myIntegral > codeNum){
                    ToastUtils.show(getBaseContext(),"你输入的能豆大于你的现有能豆");

                }else {
                    ToastUtils.show(getBaseContext(),"请输入正确的能豆数，为10的倍数");
                }
            }else {
                // An empty field restores the full amount and a zero deduction.
                tvPayment.setText("¥" + payAmount);
                tvTvAlreadyNum.setText("0");
                alreadyNum = "0";
            }
        }
        private String myintegralstring;


        @Override
        protected View generateCustomView(Object o) {

            Log.i(TAG, "物业缴费");
            // Inflates with the application context from MyApp, then binds to this popup so the
            // annotated fields and onClick work.
            View view = View.inflate(MyApp.getMycontext(), R.layout.payfess_popuwindow_wuye, null);
            ButterKnife.bind(this, view);
            //软键盘的监听事件
            tvOrderdetailFreight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();

                    // heightDiff is the root height minus the bottom of the visible frame. A value
                    // of 0 is taken to mean the keyboard is closed, and reckon then runs on each
                    // such layout pass.
                    PayFeesActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int heightDiff = PayFeesActivity.this.getWindow().getDecorView().getRootView().getHeight() - r.bottom;

                    // billing assigns myPayFeesPopupWindow only after the constructor returns, so
                    // for the activity's first popup no reckon runs before the field is set.
                    if (heightDiff == 0) {
                        // 软键盘已收缩的情况下进行逻辑处理
                        if (myPayFeesPopupWindow != null) {
                            reckon();
                        }
                        Log.d("Keyboard Size", "Size: " + heightDiff);
                    }
                }
            });

            //回车键监听事件
            tvOrderdetailFreight.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if(keyCode== KeyEvent.KEYCODE_ENTER){
                        reckon();
                    }
                    // Returning false lets the Enter key continue to the EditText's default
                    // handling.
                    return false;
                }
            });
            return view;
        }

        /**
         *
         * 判断能否抵扣
         * @return
         */
        public Boolean isTrue(){
            // Decides whether a non-empty input can be used on confirm: it must be no more than
            // codeNum and maxIntegral, and the reduced amount must stay above 0. This reduction
            // divides by 100: with payAmount 25.00 and input 120, it sets deductedAmount to 23.8
            // and jifen to 120. The field must parse as a number.
            double allNum = Double.parseDouble(tvOrderdetailFreight.getText().toString());
            if ((allNum <= codeNum) && (allNum <= maxIntegral)){
                Log.i(TAG, "最高抵扣: " + maxIntegral +"能豆");
                Log.i(TAG, "抵扣: " + allNum +"能豆");
                DecimalFormat df = new DecimalFormat("######0.00");
                double reduction = Double.parseDouble(payAmount) - allNum / 100;
                String reduction_str = df.format(reduction);
                // Passing through the two-decimal string and back to a double drops trailing
                // zeros, so 23.80 is stored as 23.8.
                deductedAmount = "" + Double.parseDouble(reduction_str);
                if (Double.parseDouble(reduction_str) > 0.00){
                    jifen = "" + (int)allNum; //抵扣能豆数
                    return true;
                }
            }
            return false;
        }
        private String jifen;
        private String deductedAmount;

        @OnClick({R.id.ib_payfees_close, R.id.tv_payway, R.id.btn_affirmpay})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ib_payfees_close :
                    dismiss();
                    break;
                case R.id.tv_payway:
                    // Opens the method sheet and hides this popup; the sheet shows this same
                    // instance again after the user picks an option.
                    new MyPaymentmethodPopupWindow(getBaseContext(),balance).show(PayFeesActivity.this);
                    dismiss();
                    break;
                case R.id.btn_affirmpay:
                    // Empty input pays the full amount with no NengDou. payType 5 first checks the
                    // bank binding, and the other types go straight to requestOrder.
                    if(tvOrderdetailFreight.getText().toString().equals("")){
                        alreadyNum = "0";
                        if (payType == 5) {
                            checkBindUser(billNumber,payAmount,"");
                        }else {
                            requestOrder(billNumber,payAmount,"");
                        }
                    }
                    else if (isTrue()){
                        // deductedAmount and jifen are filled by isTrue and hold usable values
                        // only when it returned true.
                        if(payType ==5){
                            checkBindUser(billNumber,deductedAmount,jifen);
                        }else {
                            requestOrder(billNumber,deductedAmount,jifen);
                        }
                    }else {
                        ToastUtils.show(getBaseContext(),"请输入正确的能豆");
                    }
                    break;
            }
        }
    }


    /**
     * Payment-method sheet. Each option sets payType, relabels the order popup and shows it again.
     * The close option dismisses this sheet. The displayed balance is the last fetched string.
     */
    class MyPaymentmethodPopupWindow extends BottomPushPopupWindow {
        @BindView(R.id.tv_balance_sum)
         TextView balance_sum;

        public MyPaymentmethodPopupWindow(Context context, Object o){
            super(context,o);
            this.context = context;
            Log.i("余额","余额="+balance);
            // Shows balance as the raw string; a null balance, before getBalance succeeds, shows
            // as empty.
            balance_sum.setText(balance);
        }

        @Override
        protected View generateCustomView(Object o){
            View view = View.inflate(MyApp.getMycontext(), R.layout.mypaymentmet_popuwindow, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @OnClick({R.id.ib_payfees_close, R.id.tv_pay_goodstype, R.id.tv_pay_wx, R.id.mlayout, R.id.tv_pay_yzf, R.id.tv_pay_jsyh})
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.ib_payfees_close:
                    dismiss();
                    break;
                case R.id.mlayout :
                    Log.i(TAG, "余额支付");
                    // myPayFeesPopupWindow is set here, because this sheet opens only from that
                    // popup's tv_payway click. listenerIntegralChange is called again on each
                    // choice.
                    myPayFeesPopupWindow.setTvPayway("余额支付");
                    myPayFeesPopupWindow.show(PayFeesActivity.this);
                    // payType is read only when confirm is pressed, so the last option chosen
                    // before confirming decides the channel.
                    payType = 3;
                    myPayFeesPopupWindow.listenerIntegralChange();
                    dismiss();
                    break;

                case R.id.tv_pay_wx:
                    Log.i(TAG, "微信");
                    myPayFeesPopupWindow.setTvPayway("微信");
                    myPayFeesPopupWindow.show(PayFeesActivity.this);
                    payType = 2;
                    myPayFeesPopupWindow.listenerIntegralChange();
                    dismiss();
                    break;
                case R.id.tv_pay_goodstype:
                    Log.i(TAG, "支付宝");
                    myPayFeesPopupWindow.setTvPayway("支付宝");
                    myPayFeesPopupWindow.show(PayFeesActivity.this);
                    payType = 1;
                    myPayFeesPopupWindow.listenerIntegralChange();
                    dismiss();
                    break;

                case R.id.tv_pay_yzf:
                    Log.i(TAG, "翼支付");
                    myPayFeesPopupWindow.setTvPayway("翼支付");
                    myPayFeesPopupWindow.show(PayFeesActivity.this);
                    payType = 4;
                    myPayFeesPopupWindow.listenerIntegralChange();
                    dismiss();
                    break;

                case R.id.tv_pay_jsyh:
                    Log.i(TAG, "江苏银行");
                    myPayFeesPopupWindow.setTvPayway("江苏银行");
                    myPayFeesPopupWindow.show(PayFeesActivity.this);
                    payType = 5;
                    myPayFeesPopupWindow.listenerIntegralChange();
                    dismiss();
                    break;

            }
        }
    }


    /**
     * 检查当前用户是否绑定江苏银行账号
     * @param orderNum
     * @param payment
     * @param jifen
     */
    private void checkBindUser(final String orderNum, final String payment, final String jifen) {
        // Asks the server whether the user is bound for payType 5. OK continues to jsPay with the
        // same arguments, ERROR shows the server's errMessage, and any other code shows the prompt
        // set up in initDialog.
        JSONObject obj = new JSONObject();
        try {

            obj.put("partnerBuyerId",SharePreferenceUtils.getAccessUserID());
            obj.put("communityId",SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://www.payservice.example/wisdomREST/jsb/checkUser", obj.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(new String(responseBody));
                    String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        Log.i(TAG, "该用户已在江苏银行绑定账号！");
                        jsPay(orderNum,payment,jifen);
                    } else if (returnCode.equals("ERROR")) {
                        ToastUtils.show(context, jsonObject.getString("errMessage"));
                    } else {
                        Log.i(TAG, "该用户未在江苏银行绑定账号！");
                        simpleDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                  ToastUtils.show(context,"接口异常！");
            }
        });
    }

    public void jsPay(String orderNum, String payment, String jifen) {
        // Opens the payment page in WebViewActivity under REQUEST_CODE; the page's RESULT_PAY
        // reply dismisses the order popup in onActivityResult. The URL carries the amount, order
        // number, community id, alreadyNum as jfdkje, payFor 2 and jifen.
        Bundle bundle = new Bundle();
        bundle.putString("name", "江苏银行");
        bundle.putString("url", "https://www.payservice.example/wisdomREST/multiplePay/epay?userId="
                + SharePreferenceUtils.getAccessUserID() + "&payAmount=" + payment + "&orderNumber="
                + orderNum + "&communityId=" + SharePreferenceUtils.getCommunityId() + "&jfdkje" +
                "=" +
                alreadyNum + "&payFor=2&jifen=" + jifen);
        Intent intent = new Intent(this, WebViewActivity.class);

        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG,"requestCode: " + requestCode);
        Log.i(TAG,"resultCode: " + resultCode);
        // RESULT_BIND_USER only cancels the prompt and RESULT_PAY only dismisses the popup. The
        // reload after either one comes from onResume, which runs after this callback.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_BIND_USER) {
                Log.i(TAG, "江苏银行绑定页面返回！");
                simpleDialog.cancel();
            } else if (resultCode == RESULT_PAY) {
                myPayFeesPopupWindow.dismiss();
                Log.i(TAG, "江苏银行付款页面返回！");
            }

        }

    }

    /**
     * 获取余额
     */
    public String getBalance(){

        // The request is asynchronous, so the returned value is whatever balance held before this
        // call (null before the first success). The fresh value is written to the field later, in
        // onSuccess.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(PayFeesActivity.this, "https://www.payservice.example:48081/h5Server/v1/accountBalance/getUserBalance", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject responseObject  = new JSONObject(new String(responseBody));
                    if (responseObject.getString("returnCode").equals("OK")) {
                        // Kept as a string; it is parsed only by requestOrder, for balance
                        // payments.
                        balance = responseObject.getString("obj");
                        Log.i(TAG, "---"+responseObject.toString());
                        Log.i(TAG, "++++"+jsonObject.toString());
                    }else {
                        ToastUtils.show(getBaseContext(),"获取余额失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(),"获取余额失败");
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                ToastUtils.show(getBaseContext(),"获取余额失败");
            }
        });

        return balance;
    }

    /**
     * 获取能豆抵扣规则成功
     */
    @Override
    public void getNengDouSuccess(NengDouRuleBean mNengDouRuleBeans){

        // A null rule keeps the previous one. Status 0 means deduction is on, so the user's count
        // is fetched for the popup.
        if (mNengDouRuleBeans != null){
            nengDouRuleBean = mNengDouRuleBeans;
            if (nengDouRuleBean.getStatus() == 0){
                requestPoints();
            }
        }
    }

    /**
     * 获取能豆抵扣规则失败
     * @param errorMsg
     */
    @Override
    public void getNengDouFailure(String errorMsg){
        // A failure leaves nengDouRuleBean unchanged, so a popup built afterwards uses the earlier
        // rule, or none if no rule has been received.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
