/*
 * Shows one shop item's detail screen, lets the user add it to the cart and shows a running cart
 * total. onCreate reads the goods id from the intent and starts several independent requests: item
 * details, the start amount through StartAmountModel, the cart contents, a usage report and a
 * delivery-area check. It also loads the item's HTML description into the WebView. The details
 * response fills commodityDetailsBean, which DisplayData renders; it also caches the closing,
 * stock and service fields that onClick rechecks before posting to the cart. After a successful
 * add, the item image flies along a curve to the cart icon and the unit price is added to the
 * total that is parsed back out of tv_zongji.
 */
package com.jalmetec.smartfamily;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.BizierEvaluator2;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.CommodityDetailsBean;
import com.jalmetec.smartfamily.bean.Point;
import com.jalmetec.smartfamily.bean.StartAmountBean;
import com.jalmetec.smartfamily.ilistener.home.StartAmountListener;
import com.jalmetec.smartfamily.model.home.commodity.StartAmountModel;
import com.jalmetec.smartfamily.ui.activity.home.commodity.CommodityAgrreementActivity;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.view.NestedScrollWebView;
import com.jalmetec.smartfamily.ui.view.XCRoundImageView;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
    商品详情
 */

public class CommodityDetailsActivity extends BaseActivity implements StartAmountListener {
    /**
     * Image carousel; DisplayData fills it from the bean's attachment list once the details
     * response arrives.
     */
    @BindView(R.id.image_commodity)
    Banner banner;
    @BindView(R.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R.id.tv_Specifications)
    TextView tvSpecifications;         //规格

    @BindView(R.id.tv_Salesvolume)
    TextView tvSalesvolume;            //销量
    @BindView(R.id.tv_Stock)
    TextView tvStock;                  //库存
    @BindView(R.id.tv_Delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_Supplier)
    TextView tvSupplier;
    @BindView(R.id.bt_ShoppingCart)
    Button btShoppingCart;

    /**
     * Made visible or hidden together with the two detail frames by isShowCommodity, depending on
     * whether the item is deleted.
     */
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    /**
     * Shown when the details response carries a delivery flag other than 1, and hidden when it is
     * 1; it stays unchanged if the flag is absent.
     */
    @BindView((R.id.out_of_range))
    LinearLayout outOfRange;
    /**
     * Shown in place of the detail views when the item's isDelete value is non-zero.
     */
    @BindView(R.id.tv_valid_data)
    TextView tvValidData;
    @BindView(R.id.tv_Mortgage)
    TextView tv_Mortgage;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    /**
     * Tapping it opens CommodityAgrreementActivity for this id; InitializationData shows it only
     * when hasAgreement is 1.
     */
    @BindView(R.id.register_layout)
    TextView register_layout;  //商品界面协议

    @BindView(R.id.myWebView)
    NestedScrollWebView myWebView;  //商品详情

    /**
     * Its click listener is replaced in onCreate, so each tap goes through isCanRegister and
     * toggles isread.
     */
    @BindView(R.id.cb_register_agree)
    CheckBox cb_register_agree;   //点击阅读商品协议
    /**
     * Made visible with tvActivity when activityMark is non-empty; nothing in this class hides it
     * again.
     */
    @BindView(R.id.iv_return_coupon)
    ImageView ivReturnCoupon;
    @BindView(R.id.fl_detail1)
    FrameLayout flDetail1;
    @BindView(R.id.fl_detail2)
    FrameLayout flDetail2;


    /**
     * Relative image path from the bean; DisplayData prefixes the service host before handing it
     * to Glide.
     */
    String imageurl;           //图片地址
    /**
     * Goods id taken from the intent extras; it is sent by every request and appended to the
     * description page URL.
     */
    private String id;
    /**
     * Bitmap delivered by Glide's SimpleTarget; it is only stored here, and the fly-to-cart
     * animation uses a bundled image instead.
     */
    private Bitmap bimap = null;


    /**
     * Stays null until the details request succeeds; DisplayData, onClick and setJieSuan all
     * dereference it.
     */
    private CommodityDetailsBean commodityDetailsBean;

    /**
     * Looked up without ButterKnife; it is both a click target and the end point of the
     * fly-to-cart animation.
     */
    private ImageView ic_gouwuche2;
    private TextView settlement;

    /**
     * Quantity sent with each add-to-cart request; nothing in this class changes it, so every add
     * is for one unit.
     */
    int num = 1;      //默认购物车数
    /**
     * Starts empty, so the fee label reads "配送费:" until getStartAmountSuccess supplies a message.
     */
    private String deliverymsg = "";
    private StartAmountModel model;
    /**
     * Cached by DisplayData so that the cart button handler can repeat the same
     * closed/out-of-stock/service check.
     */
    private String closingRemarks;  //停业
    private String goodsintrade;  //库存
    /**
     * Numeric copy of goodsintrade made with Integer.parseInt, which expects the stock string to
     * be a whole number.
     */
    private int goodsintrade1;  //库存


    /**
     * Its text always has the form "总计:￥" plus a number, because setJieSuan parses the number back
     * out after a fixed 4-character prefix.
     */
    private TextView tv_zongji;   //总计

    /**
     * Running sum that getAllPrice adds every cart line into; it must be reset to 0 before a new
     * fetch, as onRestart does, or totals pile up.
     */
    public float money;


    /**
     * Set only by DisplayData, so it is still null when onCreate triggers the first delivery-area
     * check.
     */
    private String goodsname;

    /**
     * 商品协议是否阅读
     */
    boolean isread = false;
    /**
     * When 1, DisplayData greys the cart button and onClick refuses to add the item.
     */
    private int isService;


    /**
     * "ShoppingStatus" extra; when 1, both bean-point labels are hidden regardless of the item's
     * isIntegral value.
     */
    private int status;
    /**
     * Agreement flag from the details response: 1 shows the checkbox and agreement link, 0 hides
     * them.
     */
    private int hasAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity);
        ic_gouwuche2 = (ImageView) findViewById(R.id.ic_gouwuche2);
        settlement = (TextView) findViewById(R.id.jiesuan);
        tv_zongji = (TextView) findViewById(R.id.tv_zongji);

        // Must run after setContentView and before any @BindView field is touched; the model,
        // WebView and listener setup below all rely on bound views.
        ButterKnife.bind(this);
        setTitle("商品详情");
        Bundle bundle = getIntent().getExtras();
        // The extras must carry "id", since every request built below reads it.
        id = bundle.getString("id");
        status = bundle.getInt("ShoppingStatus");

        //获取网络的启送金额 和配送费
        model = new StartAmountModel(this, this);

        // The WebView is set up and loaded before the data requests start; all the requests below
        // complete asynchronously and in no fixed order.
        ininteWebView();
        InitializationData();
        model.getStartAmount(1);


        // 显示总计的价格
        getAllPrice();
        // Set after ButterKnife.bind, so this listener replaces the one bound through @OnClick for
        // the checkbox.
        cb_register_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 商品是否可以加入购物车
                isCanRegister();
            }
        });
        actionAnalysis();

        isAddresValid(SharePreferenceUtils.getProvince("province"),
                SharePreferenceUtils.getCity("city"),
                SharePreferenceUtils.getCounty("county"));
    }


    /**
     * Posts a usage-report record whose relationId is this goods id, along with the stored user
     * and community ids. The reply is only logged when returnCode is "OK", and failures are
     * ignored.
     */
    public void actionAnalysis() {
        JSONObject object = new JSONObject();
        try {
            object.put("eventType", "2");
            object.put("relationId", id + "");
            object.put("userId", SharePreferenceUtils.getAccessUserID());
            object.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://www.server.example:48081/h5Server/v1/User/insertUserReportData", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    String s = jsonObject.getString("returnCode");
                    if (s.equals("OK")) {
                        Log.i("sjc----------", "商品成功");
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
     * 显示总计的价格  获取总计购物车的里的数据
     */

    private void getAllPrice() {
        // Fetches the user's cart grouped by merchant and adds each line's quantity times
        // memberPrice into money. For example, lines of 2 × 3.5 and 1 × 10 give 17.0.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://www.server.example:48081/h5Server/v1/Shop/getShoppingCarts", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (TextUtils.equals(jsonObject.getString("returnCode"), "OK")) {
                        Log.i("sjc----------", "获取总计成功了" + jsonObject.toString());

                        JSONArray arrayshjsontent = jsonObject.getJSONArray("obj");
                        // An empty cart shows a zero total and returns before money is touched.
                        if (arrayshjsontent.length() == 0) {
                            tv_zongji.setText("总计:￥0.0");
                            return;
                        }


                        for (int i = 0; i < arrayshjsontent.length(); i++) {
                            String json = arrayshjsontent.getString(i);
                            // Each array element is read as a string and reparsed into an object
                            // before its fields are read.
                            JSONObject jsonObject1 = new JSONObject(new JSONObject(json).toString());
                            String merchantId = jsonObject1.getString("merchantId");
                            // Groups whose merchantId is "invalid" are skipped, so their lines
                            // never count toward the total.
                            if ("invalid".equals(merchantId)) {
                                continue;
                            }
                            JSONArray shoppingCartVos = jsonObject1.getJSONArray("shoppingCartVos");
                            Log.i("sjc----------", shoppingCartVos.toString());
                            float countsprice;
                            // quantity and memberPrice come as strings and are parsed; a
                            // non-numeric value would throw NumberFormatException, which the
                            // JSONException catch does not handle.
                            for (int j = 0; j < shoppingCartVos.length(); j++) {
                                String s = shoppingCartVos.getString(j);
                                JSONObject jsonObject2 = new JSONObject(s);
                                String quantity1 = jsonObject2.getString("quantity");
                                int quantity = Integer.parseInt(quantity1);
                                JSONObject goodsInfoVo = jsonObject2.getJSONObject("goodsInfoVo");
                                String memberPrice = goodsInfoVo.getString("memberPrice");
                                float memberPrice1 = Float.parseFloat(memberPrice);
                                countsprice = quantity * memberPrice1;
                                money += countsprice;
                            }
                            // money is cumulative across merchant groups, so the label set on each
                            // pass shows the running total and the last pass leaves the grand
                            // total. Rounding is half-up to 2 places, e.g. 12.345 becomes 12.35.
                            float countTotal1 = new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                            tv_zongji.setText("总计:￥" + countTotal1);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON and transport failure both end in the same generic toast.
                    Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 在app内访问网页
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ininteWebView() {

        // Disables zoom in all forms, enables JavaScript, and fits wide pages to the screen
        // through the wide viewport and overview mode.
        WebSettings webSettings = myWebView.getSettings();
        // 关闭内置缩放
        webSettings.setBuiltInZoomControls(false);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 隐藏原声缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        //适配分辨率
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // LOAD_NO_CACHE makes every visit fetch the description page again instead of using cached
        // content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setUseWideViewPort(true); // 关键点(让页面支持屏幕适配)
        //是否适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        // 地理位置
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        myWebView.requestFocus();
        // onJsAlert only defers to the default handling; having a WebChromeClient set is what lets
        // the page's JavaScript dialogs be handled.
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        //加载WebView,设置WebView视图
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //设置在当前也显示
                view.loadUrl(url);
                return true;
            }
        });
        // 设置web的地址
        myWebView.loadUrl("https://www.server.example:48888/wisdom/ShowSpecialGood.html?goodid=" + id);
        Log.i("sjc----------", "商品的url==" + "https://www.server.example:48888/wisdom/ShowSpecialGood.html?goodid=" + id);
    }

    /**
     * 检查商品是否在配送区域内
     */
    public void isAddresValid(final String provinvce, final String city, final String district) {
        // Posts the given region and a one-element goods array holding this item's name and id.
        // The success reply is only logged; the visible out-of-range banner is driven by the
        // delivery flag from InitializationData.
        JSONObject jsonObject = new JSONObject();  //整个最外面配送区域的json
        JSONArray jsontab = new JSONArray();      //配送区域的children
        try {
            JSONObject jsonObject1 = new JSONObject();   //商品对象
            // org.json drops a key whose value is null, so on the first call from onCreate this
            // object carries only the id.
            jsonObject1.put("goodsName", goodsname);
            jsonObject1.put("id", id);
            jsontab.put(jsonObject1);

            jsonObject.put("province", provinvce);
            jsonObject.put("city", city);
            jsonObject.put("county", district);
            jsonObject.put("goods", jsontab);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("sjc----------", "jsonObject: updatePwd" + jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(

                MyApp.getMycontext(), "https://www.server.example:48081/h5Server/v1/Shop/checkDeliveryArea", jsonObject,
                new TCHttpUtil.TCJsonArrayResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, JSONObject jsonObject) {
                        Log.i("sjc----------", "onSuccess: jsonObject--" + jsonObject.toString());
                        //  返回码
                        jsonObject.optString("returnCode");

                    }


                    // Only a transport failure shows a toast; a reply with a non-OK return code is
                    // just logged by onSuccess.
                    @Override
                    public void onFailure(int statusCode, String msg) {
                        Toast.makeText(CommodityDetailsActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                        Log.i("sjc----------", "onFailure: msg--" + msg);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2135 is the request code used when opening OrderDetailsActivity. When that screen
        // returns RESULT_OK, this screen passes RESULT_OK to its own caller and closes.
        if (resultCode == RESULT_OK && requestCode == 2135) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

    }


    /**
     * Requests the item details for this id and user, then drives the rest of the screen from the
     * "obj" object in the reply.
     */
    private void InitializationData() {
        Gson gson = new Gson();
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("userId", SharePreferenceUtils.getAccessUserID());
            Log.i("okm", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.server.example:48081/h5Server/v1/Shop/getGoodInfoDetail", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (TextUtils.equals(jsonObject.getString("returnCode"), "OK")) {
                        jsonObject = jsonObject.getJSONObject("obj");

                        Log.i("sjc----------", "详情==" + jsonObject.toString());

                        // The agreement views change only when the key is present; otherwise they
                        // keep their layout visibility.
                        if (!jsonObject.isNull("hasAgreement")) {
                            hasAgreement = jsonObject.getInt("hasAgreement");  //0没有协议，1有协议

                            if (hasAgreement == 1) {
                                cb_register_agree.setVisibility(View.VISIBLE);
                                register_layout.setVisibility(View.VISIBLE);
                            } else {
                                cb_register_agree.setVisibility(View.GONE);
                                register_layout.setVisibility(View.GONE);
                            }
                        }


                        // Gson maps the same "obj" object onto the bean that DisplayData, onClick
                        // and setJieSuan read later.
                        commodityDetailsBean = gson.fromJson(jsonObject.toString(), CommodityDetailsBean.class);
                        // isDelete 0 shows the normal detail views; any other value hides them and
                        // shows tvValidData.
                        if (commodityDetailsBean != null && commodityDetailsBean.getIsDelete() == 0) {
                            isShowCommodity(View.VISIBLE);
                            isShowValidCommodity(View.GONE);
                        } else if (commodityDetailsBean != null && commodityDetailsBean.getIsDelete() != 0) {

                            isShowCommodity(View.GONE);
                            isShowValidCommodity(View.VISIBLE);
                        }
                        // Called even when the item is flagged deleted, so the hidden views are
                        // still filled.
                        DisplayData();


                        if (!jsonObject.isNull("delivery")) {

                            // 1 means the item can be delivered, and any other value shows
                            // outOfRange.
                            int delivery = jsonObject.getInt("delivery");  //返回数据的delivery == 0 或==1   0在范围外，1 在范围内
                            if (delivery == 1) {
                                //在范围内不做处理
                                outOfRange.setVisibility(View.GONE);
                            } else {
                                //显示不在配送范围内
                                outOfRange.setVisibility(View.VISIBLE);
                            }
                        }

                        if (!jsonObject.isNull("activityMark")) {

                            String activityMark = jsonObject.getString("activityMark");
                            // An empty activityMark leaves the activity views as they were.
                            if (activityMark.length() > 0) {
                                //显示
                                ivReturnCoupon.setVisibility(View.VISIBLE);
                                tvActivity.setVisibility(View.VISIBLE);
                                tvActivity.setText(activityMark);
                            }
                        }


                    }
                } catch (JSONException e) {
                    Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 禁用添加购物车按钮
     *
     * @param enable
     */
    private void setCommodityStatus(boolean enable) {
        btShoppingCart.setEnabled(enable);
    }


    /**
     * 展示商品详情
     */

    private void DisplayData() {
        // status 1 hides both point labels. Otherwise they show only when isIntegral is 1, as
        // "赠送N能豆" and "可抵M能豆" filled from the bean.
        if (status == 1) {
            tv_integral.setVisibility(View.INVISIBLE);
            tv_Mortgage.setVisibility(View.INVISIBLE);
        } else {
            if (commodityDetailsBean.getIsIntegral() == 1) {
                tv_integral.setVisibility(View.VISIBLE);
                int apportion = commodityDetailsBean.getReturnIntegration();
                tv_integral.setText("赠送" + apportion + "能豆");
                tv_Mortgage.setVisibility(View.VISIBLE);
                int integralDeduction = commodityDetailsBean.getIntegralDeduction();
                tv_Mortgage.setText("可抵" + integralDeduction + "能豆");
            } else {
                tv_integral.setVisibility(View.INVISIBLE);
                tv_Mortgage.setVisibility(View.INVISIBLE);
            }
        }
        imageurl = commodityDetailsBean.getImageUrl();
        LogUtil.e("imageurl===" + imageurl);

        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(1);
        //设置图片加载器
        ImageLoader mImageLoader = new ImageLoader(true);
        banner.setImageLoader(mImageLoader);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(1);
        //设置图片网址或地址的集合
        final List<String> list = commodityDetailsBean.getAttachments();
        banner.setImages(list);
        //关闭自动轮播
        banner.isAutoPlay(false);
        //所有设置参数方法都放在此方法之前执行
        banner.start();




        // Loads the main image as a bitmap and only stores it in bimap once Glide delivers it.
        Glide.with(this).load("https://www.server.example:48888" + imageurl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                bimap = resource;
            }
        });


        // When factSalesVolume is a String, the larger of it and salesVolume is shown, and a blank
        // value falls back to salesVolume. For example, "120" and "80" give 销量:120. Both strings
        // are parsed with Integer.parseInt.
        if (commodityDetailsBean.getFactSalesVolume() instanceof String) {
            String sales = commodityDetailsBean.getFactSalesVolume().toString().trim();
            String big = commodityDetailsBean.getSalesVolume();
            if (sales.equals("")) {
                tvSalesvolume.setText("销量 " + big);
            } else {
                int salesvolume = Integer.parseInt(sales);
                int bigvolume = Integer.parseInt(big);
                if (bigvolume < salesvolume) {
                    tvSalesvolume.setText("销量:" + salesvolume);
                } else {
                    tvSalesvolume.setText("销量:" + bigvolume);
                }
            }
        } else {
            String salesvolum = commodityDetailsBean.getSalesVolume();
            tvSalesvolume.setText("销量 " + salesvolum);
        }


        goodsname = commodityDetailsBean.getGoodsName();
        tvCommodity.setText(goodsname);

        // An empty unit leaves the spec label as it was. Otherwise the first character decides
        // whether the unit is a coded one.
        if (!commodityDetailsBean.getGoodsUnit().equals("")) {
            String sub = commodityDetailsBean.getGoodsUnit().trim().substring(0, 1);  //截取到单位字段的第一个字符
            String countW = commodityDetailsBean.getGoodsUnitCount();          // 单位数量
            // Codes starting with B are matched exactly to a display word, e.g. "B_W_02" with
            // count "5" gives 规格:5千克. A B code not listed here leaves the label unchanged.
            if (sub.equals("B")) {             //以B开头的单位编码
                String unit = commodityDetailsBean.getGoodsUnit();
                if (unit.equals("B_W_01")) {
                    tvSpecifications.setText("规格:" + countW + "克");                     //重量体积的单位
                } else if (unit.equals("B_W_02")) {
                    tvSpecifications.setText("规格:" + countW + "千克");
                } else if (unit.equals("B_W_03")) {
                    tvSpecifications.setText("规格:" + countW + "两");
                } else if (unit.equals("B_W_04")) {
                    tvSpecifications.setText("规格:" + countW + "斤");
                } else if (unit.equals("B_W_05")) {
                    tvSpecifications.setText("规格:" + countW + "公");
                } else if (unit.equals("B_W_06")) {
                    tvSpecifications.setText("规格:" + countW + "吨");
                } else if (unit.equals("B_M_01")) {
                    tvSpecifications.setText("规格:" + countW + "元");
                } else if (unit.equals("B_M_02")) {
                    tvSpecifications.setText("规格:" + countW + "角");
                } else if (unit.equals("B_M_03")) {
                    tvSpecifications.setText("规格:" + countW + "分");
                } else if (unit.equals("B_S_01")) {
                    tvSpecifications.setText("规格:" + countW + "毫米");
                } else if (unit.equals("B_S_02")) {
                    tvSpecifications.setText("规格:" + countW + "厘米");
                } else if (unit.equals("B_S_03")) {
                    tvSpecifications.setText("规格:" + countW + "分米");
                } else if (unit.equals("B_S_04")) {
                    tvSpecifications.setText("规格:" + countW + "米");
                } else if (unit.equals("B_P_01")) {
                    tvSpecifications.setText("规格" + countW + "盒");
                } else if (unit.equals("B_P_02")) {
                    tvSpecifications.setText("规格:" + countW + "袋");
                } else if (unit.equals("B_P_03")) {
                    tvSpecifications.setText("规格:" + countW + "包");
                } else if (unit.equals("B_P_04")) {
                    tvSpecifications.setText("规格:" + countW + "支");
                } else if (unit.equals("B_P_05")) {
                    tvSpecifications.setText("规格:" + countW + "只");
                } else if (unit.equals("B_P_06")) {
                    tvSpecifications.setText("规格" + countW + "条");
                } else if (unit.equals("B_P_07")) {
                    tvSpecifications.setText("规格:" + countW + "台");
                } else if (unit.equals("B_P_08")) {
                    tvSpecifications.setText("规格:" + countW + "件");
                } else if (unit.equals("B_P_09")) {
                    tvSpecifications.setText("规格:" + countW + "组");
                } else if (unit.equals("B_P_10")) {
                    tvSpecifications.setText("规格:" + countW + "箱");
                } else if (unit.equals("B_P_11")) {
                    tvSpecifications.setText("规格:" + countW + "套");
                } else if (unit.equals("B_P_12")) {
                    tvSpecifications.setText("规格:" + countW + "双");
                } else if (unit.equals("B_P_13")) {
                    tvSpecifications.setText("规格:" + countW + "桌");
                } else if (unit.equals("B_D_01")) {
                    tvSpecifications.setText("规格:" + countW + "秒");
                } else if (unit.equals("B_D_02")) {
                    tvSpecifications.setText("规格:" + countW + "分钟");
                } else if (unit.equals("B_D_03")) {
                    tvSpecifications.setText("规格:" + countW + "小时");
                } else if (unit.equals("B_D_04")) {
                    tvSpecifications.setText("规格:" + countW + "日/天");
                } else if (unit.equals("B_D_05")) {
                    tvSpecifications.setText("规格:" + countW + "月");
                } else if (unit.equals("B_D_06")) {
                    tvSpecifications.setText("规格:" + countW + "年");
                } else if (unit.equals("B_D_07")) {
                    tvSpecifications.setText("规格:" + countW + "次");
                } else if (unit.equals("B_D_09")) {
                    tvSpecifications.setText("规格:" + countW + "场");
                } else if (unit.equals("B_V_02")) {
                    tvSpecifications.setText("规格:" + countW + "升");
                } else if (unit.equals("B_V_03")) {
                    tvSpecifications.setText("规格:" + countW + "毫升");
                } else if (unit.equals("B_V_01")) {
                    tvSpecifications.setText("规格:" + countW + "桶");
                } else if (unit.equals("B_V_04")) {
                    tvSpecifications.setText("规格:" + countW + "罐");
                } else if (unit.equals("B_V_06")) {
                    tvSpecifications.setText("规格:" + countW + "瓶");
                } else if (unit.equals("B_V_07")) {
                    tvSpecifications.setText("规格:" + countW + "杯");
                }
            } else {
                // Units that are not coded are shown as given, trimmed, after the count.
                tvSpecifications.setText("规格:" + countW + commodityDetailsBean.getGoodsUnit().trim());
            }
        }

        String supplier = commodityDetailsBean.getMerchantName();
        tvSupplier.setText("供应商:" + supplier);

        // deliverymsg is read when this runs. If getStartAmountSuccess arrives later, it updates
        // the fee label itself.
        tvDelivery.setText("配送费:" + deliverymsg);

        String stock = commodityDetailsBean.getGoodsIntrade();
        tvStock.setText("库存:" + stock);
        tvMoney.setText("￥ " + commodityDetailsBean.getMemberPrice());
        // Only an exact "0" stock string switches the button to the restocking text and gray
        // style; any other value restores the normal text, style and clickability.
        if ("0".equals(stock)) {
            btShoppingCart.setText("补货中");
            btShoppingCart.setBackgroundResource(R.drawable.gray_button);
            btShoppingCart.setClickable(false);
        } else {
            btShoppingCart.setText("加入购物车");
            btShoppingCart.setBackgroundResource(R.drawable.shape);
            btShoppingCart.setClickable(true);
        }


        closingRemarks = commodityDetailsBean.getClosingRemarks();
        goodsintrade = commodityDetailsBean.getGoodsIntrade();
        isService = commodityDetailsBean.getIsService();
        goodsintrade1 = Integer.parseInt(goodsintrade);

        // This runs after the stock branch and can grey out the button again without changing its
        // text. For example, a closed shop with stock 5 keeps "加入购物车" but cannot be clicked.
        if (closingRemarks.equals("停业整顿") || goodsintrade1 == 0 || isService == 1) {
            btShoppingCart.setBackgroundResource(R.drawable.gray_button);
            btShoppingCart.setClickable(false);
        }


    }

    /**
     * ButterKnife binds these ids to this method; the cart icon and the settle text share one
     * branch by falling through.
     */
    @OnClick({R.id.ic_gouwuche2, R.id.jiesuan, R.id.cb_register_agree, R.id.bt_ShoppingCart, R.id.register_layout,})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bt_ShoppingCart:
                // The same three conditions DisplayData used are checked again before the add
                // request is posted.
                if (closingRemarks.equals("停业整顿") || goodsintrade1 == 0 || isService == 1) {
                    ToastUtils.show(this, "该商铺已暂停营业");
                } else {
                    //加入购物车
                    joinshopping(commodityDetailsBean.getId(), SharePreferenceUtils.getAccessUserID(), num + "");
                }
                break;
            case R.id.cb_register_agree:
                isCanRegister();
                break;

            //点击查看协议详情
            case R.id.register_layout:
                // The agreement screen receives the same id this screen was opened with.
                Intent Agreement = new Intent(getBaseContext(), CommodityAgrreementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                Agreement.putExtras(bundle);
                startActivity(Agreement);
                break;

            //点击购物车
            case R.id.ic_gouwuche2:

            case R.id.jiesuan:
                //去购物车结算
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                // Started for a result so that onActivityResult can close this screen when the
                // order screen returns RESULT_OK.
                startActivityForResult(intent, 2135);
                break;
            default:
                break;
        }
    }

    /**
     * The animation starts at the add-to-cart button's top-left corner in window coordinates.
     */
    public void playAnimation() {
        int[] location = new int[2];
        btShoppingCart.getLocationInWindow(location);
        playAnimation(location);
    }


    /**
     * Adds a temporary round image to the window's decor view and moves it along a curve to the
     * cart icon. The animator's end listener removes the image again.
     */
    private void playAnimation(final int[] location) {
        final XCRoundImageView mImg = new XCRoundImageView(CommodityDetailsActivity.this);
        {
            // Uses a bundled placeholder image rather than the downloaded product bitmap.
            mImg.setImageBitmap(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.im_zhanwei02));
            mImg.setScaleType(ImageView.ScaleType.MATRIX);
            ((ViewGroup) getWindow().getDecorView()).addView(mImg);


            int[] location1 = new int[2];
            ic_gouwuche2.getLocationInWindow(location1);

            Point startP = new Point(location[0], location[1]);
            // The end point is the centre of the cart icon, so the image lands in its middle
            // rather than at its corner.
            Point endP = new Point(location1[0] + ic_gouwuche2.getWidth() / 2, location1[1] + ic_gouwuche2.getHeight() / 2);
            // The control point sits 100 px left of the x midpoint and 200 px above the start. For
            // example, start (600,1800) and end (100,1900) give control (250,1600), which makes
            // the path arc upward.
            int controlX = (startP.x + endP.x) / 2 - 100;
            int controlY = startP.y - 200;
            Point controlP = new Point(controlX, controlY);
            // BizierEvaluator2 is given the control point; ofObject interpolates Point values
            // between startP and endP with it.
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new BizierEvaluator2(controlP), startP, endP);
            valueAnimator.start();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Point point = (Point) animation.getAnimatedValue();
                    // Each animated Point sets the view's absolute x and y in the decor view.
                    mImg.setX(point.x);
                    mImg.setY(point.y);
                }
            });

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ((ViewGroup) getWindow().getDecorView()).removeView(mImg);
                }
            });
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("sjc----------", "onDestroy");
        if (bimap != null && bimap.isRecycled()) {
            bimap.recycle();
            bimap = null;
        }
    }

    @Override
    public void getStartAmountSuccess(StartAmountBean startAmountBean) {
        // A null bean is ignored, so the fee label keeps whatever it last showed.
        if (startAmountBean == null) {
            return;
        }
        // The message is applied only when a delivery amount is present, and it also updates
        // deliverymsg for any later DisplayData call.
        if (startAmountBean.getDeliveryAmount() != null) {

            deliverymsg = startAmountBean.getDeliveryMsg();
            tvDelivery.setText("配送费:" + deliverymsg);
        }


    }

    @Override
    public void getStartAmountError(String error) {
        // Empty or null error text shows nothing.
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 加入购物车
     */

    public void joinshopping(final String goodsId, String userid, String num) {
        // Posts goodsId, userId and quantity to the add-to-cart service. On "OK" it plays the
        // animation and bumps the displayed total; on "FAIL" it shows the server's errMessage if
        // that is non-empty.
        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("userId", userid);
            jsonObject.put("quantity", num);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://www.server.example:48081/h5Server/v1/Shop/addShoppingCart", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject1 = new JSONObject(new String(responseBody));
                    Log.i("CommodityDetails", jsonObject1.toString());
                    if ("OK".equals(jsonObject1.getString("returnCode"))) {
                        playAnimation();
                        setJieSuan();
                    } else if ("FAIL".equals(jsonObject1.getString("returnCode"))) {
                        String msg = jsonObject1.getString("errMessage");
                        if (!TextUtils.isEmpty(msg)) {
                            Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds one unit's memberPrice to the total currently shown, without refetching the cart or
     * changing money.
     */
    private void setJieSuan() {
        //点击加入购物车的时候结算 计算总价
        String jiesuans = tv_zongji.getText().toString();
        // Index 4 skips the prefix "总计:￥" (总, 计, :, ￥), leaving the number, e.g. "17.0".
        String substring = jiesuans.substring(4, jiesuans.length());
        float jiesuan1 = Float.parseFloat(substring);
        String memberPrice = commodityDetailsBean.getMemberPrice();
        float v = Float.parseFloat(memberPrice);
        // The price and the sum are each rounded half-up to 2 places, e.g. 17.0 plus 9.9 gives
        // 总计:￥26.9.
        float v1 = new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        float sum = jiesuan1 + v1;
        float countTotal = new BigDecimal(sum).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_zongji.setText("总计:￥" + countTotal);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // money must be zeroed before getAllPrice, because that method adds to it rather than
        // replacing it.
        money = 0;
        // 显示总计 价格
        getAllPrice();
        // Checks delivery again with whatever province, city and county are stored now; by this
        // point goodsname is set if the details were loaded.
        isAddresValid(SharePreferenceUtils.getProvince("province"),
                SharePreferenceUtils.getCity("city"),
                SharePreferenceUtils.getCounty("county"));

    }

    /**
     * 切换协议阅读状态并更新加入购物车按钮
     *
     * @return 切换后的阅读状态
     */
    private boolean isCanRegister() {

        // The button is set from the state before the toggle. Starting from false, the first tap
        // greys and disables the button and sets isread true; the second tap re-enables it and
        // sets isread false.
        if (isread) {
            btShoppingCart.setBackgroundResource(R.drawable.shape);
            btShoppingCart.setClickable(true);
        } else {
            btShoppingCart.setBackgroundResource(R.drawable.gray_button);
            btShoppingCart.setClickable(false);
        }

        isread = !isread;
        return isread;
    }


    /**
     * Shows or hides the refresh layout and both detail frames as one group.
     */
    private void isShowCommodity(int visible) {
        refreshLayout.setVisibility(visible);
        flDetail1.setVisibility(visible);
        flDetail2.setVisibility(visible);
    }


    private void isShowValidCommodity(int visible) {
        tvValidData.setVisibility(visible);
    }
}
