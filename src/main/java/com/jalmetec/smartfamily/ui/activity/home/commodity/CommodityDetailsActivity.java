/*
 * Shows one commodity's details for the "id" extra and lets the user add it to the shopping cart.
 * onCreate sets up a WebView for the goods description page and then fires several independent
 * asynchronous POSTs. One fetches the goods detail into commodityDetailsBean and the views, one
 * sums the cart into the total label, one reports a view event, and one checks the delivery area
 * for the stored province, city and county. The add-to-cart button's background and clickability
 * are shared state, written by the detail response, by the agreement checkbox and by the stock and
 * service checks. Tapping the enabled button plays a curved fly-to-cart animation, posts the add
 * request and adds the unit price to the shown total locally.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.ImageLoader;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.BizierEvaluator2;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.CommodityDetailsBean;
import com.jalmetec.smartfamily.bean.Point;
import com.jalmetec.smartfamily.ui.view.NestedScrollWebView;
import com.jalmetec.smartfamily.ui.view.XCRoundImageView;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommodityDetailsActivity extends BaseActivity {

    /**
     * Relative path of the main image, taken from the detail bean in DisplayData; the Glide load
     * prefixes it with the shop host.
     */
    String imageurl;
    @BindView(R.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_Salesvolume)
    TextView tvSalesvolume;
    @BindView(R.id.tv_Stock)
    TextView tvStock;
    @BindView(R.id.tv_Supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_Specifications)
    TextView tvSpecifications;

    /**
     * Bound to image_commodity; it shows the bean's attachment list as a carousel once the detail
     * response arrives.
     */
    @BindView(R.id.image_commodity)
    Banner banner;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_Mortgage)
    TextView tv_Mortgage;
    @BindView(R.id.bt_ShoppingCart)
    Button btShoppingCart;
    @BindView(R.id.myWebView)
    NestedScrollWebView myWebView;
    @BindView(R.id.out_of_range)
    LinearLayout outOfRange;
    /**
     * Shown only when the detail response carries hasAgreement == 1; otherwise it is set to GONE.
     */
    @BindView(R.id.cb_register_agree)
    CheckBox cb_register_agree;
    /**
     * Tapping it opens the agreement screen for this goods id; its visibility follows the
     * checkbox.
     */
    @BindView(R.id.register_layout)
    TextView register_layout;
    private String id;
    /**
     * Stays null until the detail response is parsed, which is why the add-to-cart case in onClick
     * checks it first.
     */
    private CommodityDetailsBean commodityDetailsBean;
    private ImageView ic_gouwuche2;
    private TextView settlement;
    /**
     * Running cart total that getAllPrice adds to with += rather than assigning, so every caller
     * must zero it first for the label to be correct; onRestart does so.
     */
    public float money;
    /**
     * Filled by the Glide callback in DisplayData; onDestroy is the only other place that reads
     * it.
     */
    private Bitmap bimap = null;
    private TextView tv_zongji;
    /**
     * Quantity sent with each add-to-cart request; nothing in this class changes it, so every tap
     * adds one unit.
     */
    int num = 1;
    /**
     * closingRemarks, goodsintrade, goodsintrade1 and isService are copied from the bean in
     * DisplayData and read again in onClick to decide whether adding is allowed.
     */
    private String closingRemarks;
    private String goodsintrade;
    private int goodsintrade1;
    private int isService;
    private String goodsname;
    /**
     * Flipped on every isCanRegister call; its value after the flip is what the checkbox listener
     * uses to enable or grey the button.
     */
    boolean isread = false;
    /**
     * 1 means the goods needs the agreement accepted before it can be added; any other value hides
     * the agreement controls.
     */
    private int hasAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity);
        // These three views are looked up by hand rather than through @BindView; their ids still
        // appear in the @OnClick list, so the bind below also attaches the click handler to them.
        ic_gouwuche2 = findViewById(R.id.ic_gouwuche2);
        settlement = findViewById(R.id.jiesuan);
        tv_zongji = findViewById(R.id.tv_zongji);
        // Fills every @BindView field and attaches onClick; it must run before ininteWebView and
        // the listener below, because both use bound fields.
        ButterKnife.bind(this);
        setTitle("商品详情");

        // getExtras() returns null when the launching intent carries no extras, so the caller must
        // always put the "id" string.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");

        // The page load and the requests below all run asynchronously, so their callbacks can
        // arrive in any order; DisplayData and the total label do not depend on each other.
        ininteWebView();

        InitializationData();

        getAllPrice();

        // Once this listener is set, it replaces whatever click listener the view had before.
        // isCanRegister flips isread and returns the new value, and the button follows that value.
        // On the first tap isread goes from false to true, so the button turns to the shape
        // background and becomes clickable; on the second tap it goes back to false and the button
        // greys out.
        cb_register_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanRegister()) {
                    btShoppingCart.setBackgroundResource(R.drawable.shape);
                    btShoppingCart.setClickable(true);
                } else {
                    btShoppingCart.setBackgroundResource(R.drawable.gray_button);
                    btShoppingCart.setClickable(false);
                }
            }
        });

        // Records that this goods page was viewed. The delivery check that follows uses the region
        // stored in preferences.
        actionAnalysis();
        String province= SharePreferenceUtils.getProvince("province");
        String city=SharePreferenceUtils.getCity("city");
        String county=SharePreferenceUtils.getCounty("county");
        isAddresValid(province,city,county);

    }

    /**
     * 名称：行为分析
     */

    public void actionAnalysis() {

        // The event body is eventType "2" with the goods id as relationId, plus the user and
        // community from preferences. relationId is built by concatenation, so a missing id is
        // sent as the text "null".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "2");
            jsonObject.put("relationId", ""+id);
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply only produces a log line when returnCode is OK. A failure, or a body that
        // cannot be parsed, changes nothing on screen.
        TCHttpUtil.httpPostJsonString(CommodityDetailsActivity.this, "https://www.shop.example:48081/h5Server/v1/User/insertUserReportData", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    final String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        Log.i("sjc----------", "商品成功");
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
     * Fetches the user's cart and shows its value in tv_zongji. The reply's obj is an array of
     * groups, each holding shoppingCartVos items, and each item adds quantity ×
     * goodsInfoVo.memberPrice to money. For example, items 2 × 3.5 and 1 × 10 give money = 17.0
     * and the label "总计:￥17.0". The label's 4-character prefix is the one onClick strips before
     * adding a price.
     */
    private void getAllPrice() {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("userid", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://www.shop.example:48081/h5Server/v1/Shop/getShoppingCarts", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    final String returnCode = jsonObject.getString("returnCode");
                    if (TextUtils.equals(returnCode, "OK")) {
                        Log.i("sjc----------", "获取总计成功了" + jsonObject.toString());

                        JSONArray arrayobj = jsonObject.getJSONArray("obj");

                        // An empty cart writes a literal zero, because the loop below would never
                        // touch the label.
                        if (arrayobj.length() == 0) {


                            tv_zongji.setText("总计:￥" + "0.0");

                        } else {
                            for (int i = 0; i < arrayobj.length(); i++) {
                                String sho = arrayobj.getString(i);
                                JSONObject jsonObject1 = new JSONObject(sho);
                                String s = jsonObject1.toString();
                                JSONObject jsonObject2 = new JSONObject(s);
                                JSONArray shoppingCartVos = jsonObject2.getJSONArray("shoppingCartVos");
                                Log.i("sjc----------", shoppingCartVos.toString());
                                for (int j = 0; j < shoppingCartVos.length(); j++) {
                                    String sho1 = shoppingCartVos.getString(j);
                                    JSONObject jsonObject3 = new JSONObject(sho1);
                                    int quantity = Integer.parseInt(jsonObject3.getString("quantity"));
                                    final JSONObject jsonObject6 = jsonObject3.getJSONObject("goodsInfoVo");
                                    final float memberPrice = Float.parseFloat(jsonObject6.getString("memberPrice"));

                                    money += quantity * memberPrice;


                                }
                                // The label is rewritten after each group, and money keeps
                                // accumulating across groups, so the last write shows the sum over
                                // all groups. setScale(2, 4) uses rounding mode 4 of BigDecimal,
                                // ROUND_HALF_UP, so 12.345 becomes 12.35.
                                BigDecimal b2 = new BigDecimal(money);
                                float d2 = b2.setScale(2, 4).floatValue();
                                tv_zongji.setText("总计:￥" + d2);
                            }

                        }


                    }


                } catch (JSONException e) {
                    // Only JSONException is caught here, so a missing key or a non-array obj shows
                    // the toast. A non-numeric quantity or price throws NumberFormatException
                    // instead, and this catch does not handle it.
                    Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Configures myWebView and loads the goods description page for the current id.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ininteWebView() {
        WebSettings settings = myWebView.getSettings();
        // Zoom is disabled, JavaScript and DOM storage are enabled, and LOAD_NO_CACHE makes each
        // load fetch the page from the network instead of the cache.
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        myWebView.requestFocus();

        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });


        // Returning true after loadUrl keeps every link navigation inside this WebView instead of
        // handing it to another app.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // The goods id is passed as the goodid query parameter; id has to be set before this runs,
        // which onCreate does.
        myWebView.loadUrl("https://www.shop.example:48888/wisdom/ShowSpecialGood.html?goodid=" + id);
        Log.i("sjc----------", "商品的url==https://www.shop.example:48888/wisdom/ShowSpecialGood.html?goodid=" + id);
    }

    /**
     * Posts {province, city, county, goods: [{goodsName, id}]} to the delivery-area check.
     * goodsname is only assigned in DisplayData, so it is null here unless the detail reply has
     * already been handled. org.json's put drops a key whose value is null.
     */
    public void isAddresValid(String province,String city,String county)    {

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {

            JSONObject jsonObjec1 = new JSONObject();
            jsonObjec1.put("goodsName", goodsname);
            jsonObjec1.put("id", id);
            jsonArray.put(jsonObjec1);

            jsonObject.put("province",province);
            jsonObject.put("city",city);
            jsonObject.put("county",county);
            jsonObject.put("goods", jsonArray);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sjc----------", "jsonObject: updatePwd" + jsonObject.toString());
        // This call uses the application context and the JSON-object variant of the HTTP helper. A
        // success reply is written to the log, and a failure shows a toast.
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://www.shop.example:48081/h5Server/v1/Shop/checkDeliveryArea", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.i("sjc----------", "onSuccess: jsonObject--" + response.toString());
                String returnCode = response.optString("returnCode");

            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                Toast.makeText(CommodityDetailsActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.i("sjc----------", "onFailure: msg--" + responseString);


            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2135 is the request code for both OrderDetailsActivity launches in onClick. When that
        // screen returns RESULT_OK, this screen passes OK to its own caller and closes.
        if (resultCode == RESULT_OK && requestCode == 2135) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Requests the goods detail for id. It applies the agreement flag, fills commodityDetailsBean,
     * renders it through DisplayData, then applies the delivery flag.
     */
    private void InitializationData() {
        final Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            Log.i("okm", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(CommodityDetailsActivity.this, "https://www.shop.example:48081/h5Server/v1/Shop/getGoodInfoDetail", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    final String returnCode = jsonObject.getString("returnCode");

                    if (TextUtils.equals(returnCode, "OK")) {


                        final JSONObject objs = jsonObject.getJSONObject("obj");
                        Log.i("sjc----------", "详情==" + objs.toString());

                        // With hasAgreement == 1 the button starts grey and unclickable until the
                        // checkbox enables it. DisplayData only ever greys the button and never
                        // re-enables it, so this state survives the render.
                        if (!objs.isNull("hasAgreement")) {
                            hasAgreement = objs.getInt("hasAgreement");
                            if (hasAgreement == 1) {
                                cb_register_agree.setVisibility(View.VISIBLE);
                                register_layout.setVisibility(View.VISIBLE);
                                btShoppingCart.setBackgroundResource(R.drawable.gray_button);
                                btShoppingCart.setClickable(false);
                            } else {
                                cb_register_agree.setVisibility(View.GONE);
                                register_layout.setVisibility(View.GONE);

                            }
                        }


                        // Gson maps the whole obj into the bean before DisplayData runs, so
                        // DisplayData can rely on it not being null.
                        commodityDetailsBean = gson.fromJson(objs.toString(), CommodityDetailsBean.class);

                        DisplayData();

                        // delivery == 1 hides the out-of-range notice and any other value shows
                        // it; if the key is missing, the notice keeps its layout default.
                        if (!objs.isNull("delivery")) {
                            int delivery = objs.getInt("delivery");
                            if (delivery == 1) {
                                outOfRange.setVisibility(View.GONE);
                            } else {
                                outOfRange.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                } catch (JSONException e) {
                    // A missing returnCode or obj lands here and shows the load-error toast. A
                    // returnCode other than OK does nothing at all.
                    Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Renders commodityDetailsBean into the views and copies the fields that onClick checks later;
     * it is called only after the bean has been parsed.
     */
    private void DisplayData() {
        // Any isIntegral other than 1 hides both points labels with INVISIBLE, which keeps their
        // space in the layout.
        if (commodityDetailsBean.getIsIntegral() == 1) {
            tv_integral.setVisibility(View.VISIBLE);
            int returnIntegration = commodityDetailsBean.getReturnIntegration();
            tv_integral.setText("赠送" + returnIntegration + "能豆");
            tv_Mortgage.setVisibility(View.VISIBLE);
            int integralDeduction = commodityDetailsBean.getIntegralDeduction();
            tv_Mortgage.setText("可抵" + integralDeduction + "能豆");

        } else {
            tv_integral.setVisibility(View.INVISIBLE);
            tv_Mortgage.setVisibility(View.INVISIBLE);

        }

        imageurl = commodityDetailsBean.getImageUrl();
        LogUtil.e("imageurl===" + imageurl);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(1);
        ImageLoader imageLoader = new ImageLoader(true);
        banner.setImageLoader(imageLoader);
        banner.setIndicatorGravity(1);

        // The carousel shows the attachments list with autoplay turned off, while the separate
        // main image is only decoded into bimap.
        List<String> imagelist = commodityDetailsBean.getAttachments();

        banner.setImages(imagelist);
        banner.isAutoPlay(false);
        banner.start();

        Glide.with(this).load("https://www.shop.example:48888" + imageurl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                bimap = resource;


            }
        });


        // factSalesVolume is read as a plain Object. Gson turns a JSON number into a Double, so
        // only a JSON string takes this branch. For a non-empty string the larger figure is shown:
        // fact "120" and sales "80" give "销量:120". Both strings must parse as integers.
        if (commodityDetailsBean.getFactSalesVolume() instanceof String) {


            String fcation = commodityDetailsBean.getFactSalesVolume().toString().trim();
            String salesVolume = commodityDetailsBean.getSalesVolume();

            // An empty string falls back to the nominal sales figure, with a space instead of a
            // colon. The else branch below does the same for numbers and null.
            if (fcation.equals("")) {

                tvSalesvolume.setText("销量 " + salesVolume);

            } else {


                int factSales = Integer.parseInt(fcation);
                int sales = Integer.parseInt(salesVolume);

                if (sales < factSales) {
                    tvSalesvolume.setText("销量:" + factSales);
                } else {
                    tvSalesvolume.setText("销量:" + sales);
                }

            }

        } else {


            String salesVolume = commodityDetailsBean.getSalesVolume();

            tvSalesvolume.setText("销量 " + salesVolume);


        }


        goodsname = commodityDetailsBean.getGoodsName();
        tvCommodity.setText(goodsname);
        // A unit starting with "B" is a code mapped to a display word: unit "B_W_02" with count
        // "5" gives the text 规格:5千克. A code not listed leaves the previous specification text
        // unchanged. A unit with any other first letter is appended as it is, so "box" with count
        // 3 gives 规格:3box.
        if (!commodityDetailsBean.getGoodsUnit().equals("")) {
            String unitPrefix = commodityDetailsBean.getGoodsUnit().trim().substring(0, 1);
            String unit = commodityDetailsBean.getGoodsUnitCount();

            if (unitPrefix.equals("B")) {

                String unitCode = commodityDetailsBean.getGoodsUnit();
                if (unitCode.equals("B_W_01")) {
                    tvSpecifications.setText("规格:" + unit + "克");
                } else if (unitCode.equals("B_W_02")) {
                    tvSpecifications.setText("规格:" + unit + "千克");
                } else if (unitCode.equals("B_W_03")) {
                    tvSpecifications.setText("规格:" + unit + "两");

                } else if (unitCode.equals("B_W_04")) {
                    tvSpecifications.setText("规格:" + unit + "斤");

                } else if (unitCode.equals("B_W_05")) {
                    tvSpecifications.setText("规格:" + unit + "公");

                } else if (unitCode.equals("B_W_06")) {
                    tvSpecifications.setText("规格:" + unit + "吨");

                } else if (unitCode.equals("B_M_01")) {
                    tvSpecifications.setText("规格:" + unit + "元");

                } else if (unitCode.equals("B_M_02")) {
                    tvSpecifications.setText("规格:" + unit + "角");

                } else if (unitCode.equals("B_M_03")) {
                    tvSpecifications.setText("规格:" + unit + "分");

                } else if (unitCode.equals("B_S_01")) {
                    tvSpecifications.setText("规格:" + unit + "毫米");

                } else if (unitCode.equals("B_S_02")) {
                    tvSpecifications.setText("规格:" + unit + "厘米");

                } else if (unitCode.equals("B_S_03")) {
                    tvSpecifications.setText("规格:" + unit + "分米");

                } else if (unitCode.equals("B_S_04")) {
                    tvSpecifications.setText("规格:" + unit + "米");

                } else if (unitCode.equals("B_P_01")) {
                    tvSpecifications.setText("规格" + unit + "盒");

                } else if (unitCode.equals("B_P_02")) {
                    tvSpecifications.setText("规格:" + unit + "袋");

                } else if (unitCode.equals("B_P_03")) {
                    tvSpecifications.setText("规格:" + unit + "包");

                } else if (unitCode.equals("B_P_04")) {
                    tvSpecifications.setText("规格:" + unit + "支");

                } else if (unitCode.equals("B_P_05")) {
                    tvSpecifications.setText("规格:" + unit + "只");

                } else if (unitCode.equals("B_P_06")) {
                    tvSpecifications.setText("规格" + unit + "条");

                } else if (unitCode.equals("B_P_07")) {
                    tvSpecifications.setText("规格:" + unit + "台");
                } else if (unitCode.equals("B_P_08")) {
                    tvSpecifications.setText("规格:" + unit + "件");
                } else if (unitCode.equals("B_P_09")) {
                    tvSpecifications.setText("规格:" + unit + "组");
                } else if (unitCode.equals("B_P_10")) {
                    tvSpecifications.setText("规格:" + unit + "箱");
                } else if (unitCode.equals("B_P_11")) {
                    tvSpecifications.setText("规格:" + unit + "套");
                } else if (unitCode.equals("B_P_12")) {
                    tvSpecifications.setText("规格:" + unit + "双");
                } else if (unitCode.equals("B_P_13")) {
                    tvSpecifications.setText("规格:" + unit + "桌");

                } else if (unitCode.equals("B_D_01")) {
                    tvSpecifications.setText("规格:" + unit + "秒");

                } else if (unitCode.equals("B_D_02")) {
                    tvSpecifications.setText("规格:" + unit + "分钟");

                } else if (unitCode.equals("B_D_03")) {
                    tvSpecifications.setText("规格:" + unit + "小时");

                } else if (unitCode.equals("B_D_04")) {
                    tvSpecifications.setText("规格:" + unit + "日/天");

                } else if (unitCode.equals("B_D_05")) {
                    tvSpecifications.setText("规格:" + unit + "月");

                } else if (unitCode.equals("B_D_06")) {
                    tvSpecifications.setText("规格:" + unit + "年");

                } else if (unitCode.equals("B_D_07")) {
                    tvSpecifications.setText("规格:" + unit + "次");

                } else if (unitCode.equals("B_D_09")) {
                    tvSpecifications.setText("规格:" + unit + "场");

                } else if (unitCode.equals("B_V_02")) {
                    tvSpecifications.setText("规格:" + unit + "升");

                } else if (unitCode.equals("B_V_03")) {
                    tvSpecifications.setText("规格:" + unit + "毫升");

                } else if (unitCode.equals("B_V_01")) {
                    tvSpecifications.setText("规格:" + unit + "桶");

                } else if (unitCode.equals("B_V_04")) {
                    tvSpecifications.setText("规格:" + unit + "罐");

                } else if (unitCode.equals("B_V_06")) {
                    tvSpecifications.setText("规格:" + unit + "瓶");

                } else if (unitCode.equals("B_V_07")) {
                    tvSpecifications.setText("规格:" + unit + "杯");

                }
            } else {
                tvSpecifications.setText("规格:" + unit + commodityDetailsBean.getGoodsUnit().trim());
            }
        }

        String merchantName = commodityDetailsBean.getMerchantName();
        tvSupplier.setText("供应商:" + merchantName);
        String goodsIntrade = commodityDetailsBean.getGoodsIntrade();
        tvStock.setText("库存:" + goodsIntrade);
        tvMoney.setText("￥ " + commodityDetailsBean.getMemberPrice());
        closingRemarks = commodityDetailsBean.getClosingRemarks();
        goodsintrade = commodityDetailsBean.getGoodsIntrade();
        isService = commodityDetailsBean.getIsService();

        // Integer.parseInt throws NumberFormatException on a non-numeric stock value. That is not
        // a JSONException, so the catch in the detail callback does not handle it.
        goodsintrade1 = Integer.parseInt(goodsintrade);


        // The button greys out when the closing remark matches this fixed text, when stock is 0,
        // or when isService is 1. onClick repeats the same three checks before adding.
        if (closingRemarks.equals("停业整顿") || goodsintrade1 == 0 || isService == 1) {

            btShoppingCart.setBackgroundResource(R.drawable.gray_button);
            btShoppingCart.setClickable(false);

        }


    }

    @OnClick({R.id.cb_register_agree, R.id.bt_ShoppingCart, R.id.ic_gouwuche2, R.id.jiesuan, R.id.register_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_register_agree:
                isCanRegister();

                break;
            case R.id.bt_ShoppingCart:
                // Taps before the detail reply arrives do nothing, because the bean and the copied
                // fields are still unset.
                if (commodityDetailsBean == null || closingRemarks == null) {
                    break;
                }
                // The toast is shown whenever any one of the three checks fails, including zero
                // stock and service items.
                if (!closingRemarks.equals("停业整顿") && goodsintrade1 != 0 && isService != 1) {

                    int[] startLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                    btShoppingCart.getLocationInWindow(startLocation);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）

                    String id1 = commodityDetailsBean.getId();
                    String accessUserID = SharePreferenceUtils.getAccessUserID();

                    // The animation, the add request and the label update all start together. The
                    // label update does not wait for the server to accept the item.
                    playAnimation(startLocation);

                    joinshopping(id1, accessUserID, "" + num);


                    // 去掉“总计:￥”前缀后累加本商品价格
                    String s = tv_zongji.getText().toString();
                    // substring(4) removes the 4-character "总计:￥" prefix written by getAllPrice.
                    // If the label does not yet hold that format, for example before the cart
                    // reply, parseFloat throws.
                    String substring = s.substring(4, s.length());
                    float hjj = Float.parseFloat(substring);

                    String memberPrice = commodityDetailsBean.getMemberPrice();
                    float membprice = Float.parseFloat(memberPrice);
                    BigDecimal b1 = new BigDecimal(membprice);
                    // The unit price is rounded HALF_UP to two decimals before it is added. With a
                    // label of 17.0 and a price of "3.456" the price becomes 3.46, and the label
                    // then shows 总计:￥20.46.
                    float d1 = b1.setScale(2, 4).floatValue();


                    float hj = hjj + d1;
                    BigDecimal b = new BigDecimal(hj);
                    float d2 = b.setScale(2, 4).floatValue();

                    tv_zongji.setText("总计:￥" + d2);
                } else {
                    ToastUtils.show(this, "该商铺已暂停营业");
                }

                break;

            case R.id.ic_gouwuche2:
                // The cart icon and the settlement text both open OrderDetailsActivity with
                // request code 2135, which onActivityResult handles.
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                startActivityForResult(intent, 2135);

                break;

            case R.id.jiesuan:

                Intent i = new Intent(this, OrderDetailsActivity.class);
                startActivityForResult(i, 2135);

                break;
            case R.id.register_layout:

                // The agreement screen receives the same goods id under "id" and is started
                // without expecting a result.
                intent = new Intent(getBaseContext(), CommodityAgrreementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

        }
    }


    /**
     * Flies a placeholder image from the button's top-left corner to the centre of the cart icon.
     * It is a temporary child of the window's decor view and is removed when the animation ends.
     */
    public void playAnimation(int[] mStartLocation) {
        XCRoundImageView mImg = new XCRoundImageView(this);
        mImg.setImageBitmap(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.im_zhanwei02));
        mImg.setScaleType(ImageView.ScaleType.MATRIX);//这里一定要设置ScaleType.MATRIX
        ((ViewGroup) getWindow().getDecorView()).addView(mImg);


        // Window coordinates are used for both end points, and the image is added to the decor
        // view, so the two positions share one frame of reference.
        int[] mEndLocation = new int[2];// 一个整型数组，用来存储购物车图标的X、Y坐标
        ic_gouwuche2.getLocationInWindow(mEndLocation);// 这是获取购物车图标的X、Y坐标（这也是动画结束的坐标）


        // 起始点：购买按钮的位置
        Point mStartP = new Point(mStartLocation[0], mStartLocation[1]);
        // 结束点：购物车图标的中心
        Point mEndP = new Point(mEndLocation[0] + ic_gouwuche2.getWidth() / 2,
                mEndLocation[1] + ic_gouwuche2.getHeight() / 2);

        // 计算中间动画的插值坐标（贝塞尔曲线的控制点，决定动画的高度）
        Point mMidP = new Point((mStartP.x + mEndP.x) / 2 - 100, mStartP.y - 200);

        // The control point sits 100 px left of the horizontal midpoint and 200 px above the
        // start, so the path arcs upward. For example, a start of (100, 1500) and an end of (900,
        // 1600) give a control point of (400, 1300).
        ValueAnimator mAnimator = ValueAnimator.ofObject(new BizierEvaluator2(mMidP), mStartP, mEndP);
        mAnimator.start();
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 沿贝塞尔曲线移动图片到当前取得的点
                Point mPoint = (Point) animation.getAnimatedValue();
                mImg.setX(mPoint.x);
                mImg.setY(mPoint.y);
            }
        });
        // 动画结束时将飞行的图片移除
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((ViewGroup) getWindow().getDecorView()).removeView(mImg);
            }
        });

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


    /**
     * Posts goodsId, userId and quantity as strings to add-to-cart. A successful reply is only
     * parsed and does not touch the UI, while a parse error or a failed request shows the
     * load-error toast.
     */
    public void joinshopping(String id, String accessUserID, String g) {
        final Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("goodsId", id);
            jsonObject.put("userId", accessUserID);
            jsonObject.put("quantity", g);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://www.shop.example:48081/h5Server/v1/Shop/addShoppingCart", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    new JSONObject(new String(responseBody));
                } catch (JSONException e) {
                    Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // money must be zeroed before getAllPrice, because that method adds to it; without the
        // reset each return to this screen would add the whole cart again. The delivery check is
        // then repeated with the region currently stored in preferences.
        money = 0;
        getAllPrice();
        String province= SharePreferenceUtils.getProvince("province");
        String city=SharePreferenceUtils.getCity("city");
        String county=SharePreferenceUtils.getCounty("county");
        isAddresValid(province,city,county);
    }
    /**
     * Sets the button from the value isread has before the flip, then inverts isread and returns
     * the new value, so the return value is the opposite of the state just applied. The checkbox
     * listener then sets the button again from that return value.
     */
    private boolean isCanRegister() {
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
}
