/*
 * Builds the home screen and fills each of its sections from HTTP calls: a feature grid, a notice
 * flipper, an ad carousel, a "for you" recommendation strip, a sale-promotion strip and a shop
 * recommendation list. initview inflates and binds the views, and initdata must run after it,
 * since it wires the adapters and models and starts the recommendation and shop loads. onStart
 * then runs the access-platform login chain, getPlatformSid → getTokent (once, on failure) →
 * getAppsid → BoundCommunity → setCommunity → localCommunity, and reloads notices and promotions.
 * onResume reloads ads, the express count and NengDou rules. Model results return through the
 * listener interfaces this class implements, and click handlers read shared fields such as
 * userInfoBean, nengDouRuleBean and the cached context.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.jalmetec.smartfamily.CommodityDetailsActivity;
import com.jalmetec.smartfamily.HomeWeb;
import com.jalmetec.smartfamily.ImageLoader;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.RedPacketActivity;
import com.jalmetec.smartfamily.ShoppingMall;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.BusinessAdapter;
import com.jalmetec.smartfamily.adapter.HomeGvAdapter;
import com.jalmetec.smartfamily.adapter.SalePromotionAdapter;
import com.jalmetec.smartfamily.bean.Advertisement;
import com.jalmetec.smartfamily.bean.Business;
import com.jalmetec.smartfamily.bean.Ggao;
import com.jalmetec.smartfamily.bean.HomeAdvertisement;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.NengDouRuleBean;
import com.jalmetec.smartfamily.bean.Recommend;
import com.jalmetec.smartfamily.bean.ResidentialBean;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.bean.SalePromotionBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ilistener.home.express.ExpressTotalListener;
import com.jalmetec.smartfamily.ilistener.home.salepromotion.SalePromotionListListener;
import com.jalmetec.smartfamily.ilistener.nengdou.NengDouStatusListListener;
import com.jalmetec.smartfamily.model.express.ExpressModel;
import com.jalmetec.smartfamily.model.home.WeatherIconModel;
import com.jalmetec.smartfamily.model.home.salepromotion.SalePromotionModel;
import com.jalmetec.smartfamily.model.nengdou.NengDouModel;
import com.jalmetec.smartfamily.ui.activity.life.HousekeepingServiceActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.ActivitiesContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.SignupContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.VoteActivity2;
import com.jalmetec.smartfamily.ui.activity.home.express.ExpressActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.newproduct.NewProductActivity;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeActivity;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeWebActivity;
import com.jalmetec.smartfamily.ui.activity.home.payfee.PayFeesActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PublicRepairsActivity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.ForRecommendActvity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.MoreRecommendContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.VideoMonitoringActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.jalmetec.smartfamily.viewHolder.MyRecyclerViewViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Home fragment; it is also the callback target for ExpressModel, NengDouModel and
 * SalePromotionModel, whose results land in the listener methods below, and the page-change
 * listener whose onPageScrolled moves a point indicator.
 */
public class HomeFragment extends CheckPermissionsFragment implements ViewPager.OnPageChangeListener,ExpressTotalListener,
        NengDouStatusListListener,SalePromotionListListener {
    /**
     * Tag for every Log call in this class, including the inner callbacks.
     */
    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Set from the "expires_in" value returned with the token in getTokent.
     */
    private int expires_in;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_weather)
    ImageView weather_icon;
    @BindView(R.id.tv_current_temper)
    TextView weather_temperature;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_current_place)
    TextView tvCurrentPlace;
    @BindView(R.id.rv_shop_remment)
    RecyclerView rvShopRemment;
    @BindView(R.id.rv_me_rement)
    RecyclerView rvMeRement;
    @BindView(R.id.myimg)
    ImageView myimgview;
    @BindView(R.id.tv_more_commodity_message)
    TextView tvMoreCommodityMessage;
    @BindView(R.id.rv_sales_promotion)
    RecyclerView SalesPromotionRecyclerView;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.flipper)//首页公告的viewFlipper控件
   ViewFlipper flipper;
    @BindView(R.id.gv_home_model)
    HomeGridView gv_Model;

    /**
     * Grid adapter built from titles and gv_imgs; getExpressTotalResult also pushes the express
     * count into it.
     */
    HomeGvAdapter homeGvAdapter;
    /**
     * Distance added per page in onPageScrolled, scaled by the scroll fraction.
     */
    int pointSpacing;
    /**
     * Indicator dot whose left margin onPageScrolled rewrites.
     */
    ImageView img_colorPoint;

    private SimpleDialog simpleDialog;
    private UserInfoBean userInfoBean;
    private MyApp myApp;
    /**
     * List of views kept alongside list_pointView for the page indicator.
     */
    private List<View> list_view = new ArrayList<>();
    /**
     * Indicator points indexed by page position; onPageScrolled reads getLeft() of the point at
     * the current position.
     */
    List<ImageView> list_pointView = new ArrayList<>();
    /**
     * Sent as "rows" by setHttpparameter, so one request asks for 10 recommendations.
     */
    private int size = 10;
    /**
     * Sent as "page" by setHttpparameter; with rows 10, page 1 covers the first ten entries.
     */
    private int page = 1;
    /**
     * Recommendation items for rvMeRement; replaced by a new list on each setHttpparameter call
     * and set to null by onDestroy, which late callbacks check before touching it.
     */
    private List<Recommend> list;
    private Recommend recommend;
    private Advertisement advertisement;
    private ArrayList<Advertisement> advertisements;
    private Business business;
    /**
     * Scratch object reused by the parsing loops in setHttpData and setBusiness, which reset it to
     * null after each element.
     */
    private JSONObject jsonObject;
    /**
     * Carousel image URLs, filled in the same loop as advertisements so index i in both refers to
     * the same ad.
     */
    private List<String> strings;
    /**
     * Holds the URL of the last vote ad clicked in the carousel.
     */
    private String titleUrl;
    private View view;
    /**
     * Activity context cached by getMyContext; listeners that read this field directly rely on
     * getMyContext having run first, which initView does through its divider decorations.
     */
    private Context context;
    /**
     * Adapter shown by rvShopRemment once setBusiness finishes; getNengDouListSuccess and the
     * scroll listener act on whichever instance this field holds at that time.
     */
    private BusinessAdapter businessAdapter;

    /**
     * Grid labels; index i pairs with gv_imgs[i] and with case i of the switch in gvItemClick, so
     * adding or reordering entries means updating all three together.
     */
    private String[] titles = {"物业缴费", "公共报修", "社区活动", "品牌特供", "云监控","家政服务","云对讲","快递服务"};
    /**
     * Grid icons, eight entries in the same order as titles.
     */
    private int[] gv_imgs = {R.mipmap.ic_wujf1, R.mipmap.ic_ggbx1, R.mipmap.ic_sqhd1, R.mipmap.ic_tgsc1, R.mipmap.ic_yjk1,
            R.mipmap.ic_jzfw,R.mipmap.ic_ydj1, R.mipmap.ic_kdfw};
    /**
     * Shop items fed to businessAdapter; cleared when a load starts and set to null by onDestroy.
     */
    private ArrayList<Business> businessList;
    /**
     * Fetches the express total, which is reported through getExpressTotalResult or
     * showGetExpressTotalError.
     */
    ExpressModel expressModel;

    /**
     * Notices parsed by setCommunityMessage; entry i is the notice behind flipper child i, and the
     * flipper click handler depends on that pairing.
     */
    private ArrayList<Ggao> ggaos = new ArrayList<>();    //此集合用户存放获取到的公告详情
    /**
     * Shared by reference with salePromotionAdapter, so the list is changed in place and the
     * adapter is then notified, not rebuilt.
     */
    private ArrayList<SalePromotionBean> salePromotionList;//新品特卖数据集合
    private SalePromotionAdapter salePromotionAdapter;

    /**
     * Loads NengDou rules for ids 6 and 12; results arrive in getNengDouListSuccess.
     */
    private NengDouModel nengDouModel;

    /**
     * Rule 6, whose status is passed to the shop adapter and to commodity details.
     */
    private NengDouRuleBean nengDouPresent;
    /**
     * Rule 12; a status of 0 lets the carousel's red-packet ads open RedPacketActivity.
     */
    private NengDouRuleBean nengDouRuleBean;

    private int newProductId;
    private String newProductColor,newProductTopImageUrl;

    private int goodgGoodsId;
    private String goodgGoodsColor,goodgGoodsTopImageUrl;

    /**
     * Created in initdata and asked for data on every onStart; results arrive in
     * getSalePromotionListSuccess.
     */
    private SalePromotionModel salePromotionModel;

    @Override
    public View initview() {
        view = View.inflate(getContext(), R.layout.fragment_home_layout, null);
        // 注入控件
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Gives the "for you" and sale-promotion lists horizontal layout managers and the shop list a
     * vertical one with dividers; it also builds the identity dialog that the grid, banner and
     * recommendation guards show.
     */
    public void initView() {
        initDialog();

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvMeRement.setLayoutManager(manager1);


        LinearLayoutManager mLinearLayoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        SalesPromotionRecyclerView.setLayoutManager(mLinearLayoutManager3);

        //给新品特卖RecycleView设在一个水平方向的分割线
        SalesPromotionRecyclerView.addItemDecoration(new DividerItemDecoration(getMyContext(), 0));

        LinearLayoutManager manager = new LinearLayoutManager(getMyContext(), LinearLayoutManager.VERTICAL, false);
        // Nested scrolling is turned off so the shop list does not take nested scroll events for
        // itself.
        rvShopRemment.setNestedScrollingEnabled(false);
        rvShopRemment.addItemDecoration(new DividerItemDecoration(getMyContext(), 1));
        rvShopRemment.setLayoutManager(manager);

    }

    /**
     * Sets up views, adapters and models, then starts the recommendation and shop loads; these two
     * loads run once here and are not repeated in onResume.
     */
    @Override
    public void initdata() {
        initView();

        nengDouModel = new NengDouModel(getMyContext(), this);
        // Asks for rules 6 and 12 together; the result map is keyed by these ids in
        // getNengDouListSuccess.
        nengDouModel.getNengDouRuleList(new int[] {6 , 12});

        strings = new ArrayList<>();
        advertisements = new ArrayList<>();
        homeGvAdapter = new HomeGvAdapter(titles, gv_imgs, getMyContext());
        businessList = new ArrayList<>();
        // Starts with an empty list; setBusiness later puts a new adapter over the same list into
        // this field.
        businessAdapter = new BusinessAdapter(getContext(), businessList);

        //初始化新品特卖的数据的集合
        salePromotionList = new ArrayList<>();
        // The adapter holds salePromotionList itself, so later in-place changes show after
        // notifyDataSetChanged.
        salePromotionAdapter = new SalePromotionAdapter(getMyContext(), getActivity(),salePromotionList);
        salePromotionAdapter.setOnitemLintenr(new SalePromotionAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view,int position) {
                // Null elements are skipped; otherwise NewProductActivity is opened with type 0
                // and the promotion's title, id and background colour.
                if (salePromotionList.get(position) != null){
                    SalePromotionBean salePromotionBean = salePromotionList.get(position);
                    Intent intent = new Intent(context,NewProductActivity.class);
                    intent.putExtra("typeName",salePromotionBean.getActivityTitle());
                    intent.putExtra("type",0);
                    intent.putExtra("id",salePromotionBean.getId());
                    intent.putExtra("color",salePromotionBean.getBackgroundColour());
                    // The promotion returns a relative image path, so the image host is put in
                    // front of it.
                    intent.putExtra("topImageUrl","https://app-server.example:48888" + salePromotionBean.getActivityTopImageUrl());
                    startActivity(intent);
                }
            }
        });
        SalesPromotionRecyclerView.setAdapter(salePromotionAdapter);

        //获取新品特卖的数据
        salePromotionModel = new SalePromotionModel(getMyContext(), this);

        expressModel = new ExpressModel(getMyContext(), this);
        gv_Model.setAdapter(homeGvAdapter);
        // Click guards read getCommunityId() from this bean; an empty id means the user is asked
        // to verify identity first.
        myApp = (MyApp) getActivity().getApplication();
        userInfoBean = myApp.getUserInfoBean();
        checkPermissions(8);
        // Fills rvMeRement once the response arrives.
        setHttpparameter("https://app-server.example:48081/h5Server/v1/Recommend/getRecommendInfo");
        // Fills rvShopRemment once the response arrives.
        setBusiness("https://app-server.example:48081/h5Server/v1/Shop/getRefinementGoodsTop");
        tvMoreCommodityMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, NoticeActivity.class));
            }
        });
        gvItemClick();
    }

    //公告的数据
    public void setCommunityMessage() {
        // A null list is replaced so the response handler below can clear and refill it.
        if (ggaos == null) {
            ggaos = new ArrayList<>();
        }

        final Gson gson = new Gson();

        JSONObject jsonObject = new JSONObject();
        try {
            // Requests only the first three notices for the given community and user.
            jsonObject.put("page", 1);
            jsonObject.put("rows", 3);
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(context, "https://app-server.example:48081/h5Server/v1/Notice/getNoticeList",
                jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {

                        try {
                            //获取后台返回的数据
                            JSONObject result = new JSONObject(new String(responseBody));

                            //如果后台返回的是OK了，再进行响应的操作
                            if (result.getString("returnCode").equals("OK")) {
                                JSONArray jsonArray = result.getJSONObject("obj").getJSONArray("list");
                                // An empty list returns before anything is cleared, so the notices
                                // already shown stay in the flipper.
                                if (jsonArray.length() == 0) {
                                    return;
                                }

                                // Both ggaos and the flipper are cleared before this loop, so each
                                // onStart replaces the fetched page. Both are filled in step, which
                                // keeps the index mapping used by the click handler intact.
                                ggaos.clear();
                                flipper.removeAllViews();
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    // Each element is mapped to a Ggao with Gson, and its view is
                                    // added in the same step so flipper child i and ggaos entry i
                                    // always match.
                                    Ggao ggao = gson.fromJson(jsonArray.get(i).toString().trim(), Ggao.class);
                                    //把获取到公告信息放到ggao集合里面
                                    ggaos.add(ggao);

                                    View view = View.inflate(context, R.layout.item_flipper, null);
                                    TextView tv_gaoshide = (TextView) view.findViewById(R.id.tv_content);
                                    tv_gaoshide.setText(ggao.getTitle());
                                    flipper.addView(view);
                                }

                                /*获取公告的点击事件，点击跳转到公告详情界面*/
                                flipper.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Log.i(TAG, flipper.getDisplayedChild() + "");
                                        Intent intent = new Intent(context, NoticeWebActivity.class);

                                        Bundle bundle = new Bundle();
                                        bundle.putString("noticeid", ggaos.get(flipper.getDisplayedChild()).getId() + "");
                                        bundle.putString("userid", SharePreferenceUtils.getAccessUserID());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        // Failure is only logged; the flipper keeps what it had.
                        Log.i(TAG, "公告的消息了");
                    }
                });
    }

    /**
     * 当加载H5的时候，统计点击的量
     */
    public void accessCount(int accIndex) {

        // Posts a usage event for the user and community; the grid sends codes 6, 7, 1, 8, 9 and
        // 10 for positions 0 to 4 and 6, while positions 5 and 7 send nothing.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", accIndex);
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fire-and-forget: both the result and any error are only logged, and no caller waits on
        // it.
        TCHttpUtil.httpPostJsonString(getMyContext(), "https://app-server.example:48081/h5Server/v1/User/insertUserReportData", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {

                try {
                    JSONObject result = new JSONObject(new String(responseBody));
                    Log.i(TAG, "result==" + result.toString());
                    //如果后台返回的是OK了，再进行响应的操作
                    if (result.getString("returnCode").equals("OK")) {
                        Log.i(TAG, "统计分析成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "error==" + error.toString());
            }
        });
    }

    //首页九宫格界面的条目的响应的点击的事件
    private void gvItemClick() {

        // One listener for the whole grid; position selects the screen, and most cases first check
        // that the user has a community id.
        gv_Model.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        // The event is counted before the community check, so a click stopped by
                        // the identity dialog is still reported.
                        accessCount(6);
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            // With no community id the identity dialog is shown and the target
                            // screen never opens.
                            simpleDialog.show();
                            return;
                        }
                        startActivity(new Intent(getMyContext(), PayFeesActivity.class));
                        break;
                    case 1:
                        accessCount(7);

                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                            return;
                        }
                        startActivity(new Intent(getMyContext(), PublicRepairsActivity.class));
                        break;
                    case 2:
                        accessCount(1);

                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                            return;
                        }
                        Intent intent2 = new Intent(getMyContext(), CommunityactivitiesActivity.class);
                        // Opens the community activity list with "ismy" false.
                        intent2.putExtra("ismy", false);
                        startActivity(intent2);
                        break;
                    case 3:
                        // Brand goods is the only case with no community check, so it opens for
                        // any user.
                        accessCount(8);

                        // ShoppingMall is opened with both "isIntegral" and "isflag" set to false.
                        Intent intentShopping = new Intent(getMyContext(), ShoppingMall.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("isIntegral", false);
                        bundle2.putBoolean("isflag", false);
                        intentShopping.putExtras(bundle2);
                        startActivity(intentShopping);
                        break;
                    case 4:
                        accessCount(9);

                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                            return;
                        }
                        startActivity(new Intent(getMyContext(), VideoMonitoringActivity.class));
                        break;
                    case 5:
                        /*点击进入家政服务界面*/
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                            return;
                        }
                        startActivity(new Intent(getMyContext(), HousekeepingServiceActivity.class));
                        break;
                    case 6:

                        accessCount(10);
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                            return;
                        }
                        startActivity(new Intent(getMyContext(), CloudLntercomActivity.class));
                        break;
                    case 7:
                        /*点击进入快递服务界面*/
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                            return;
                        }
                        startActivity(new Intent(getMyContext(), ExpressActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Runs each time the fragment becomes visible, so the access-platform login chain, the notices
     * and the promotions are all fetched again every time.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Starts the login chain, whose steps run one after another in their callbacks.
        toConfigure();
        setCommunityMessage();

        // The result comes back through getSalePromotionListSuccess or
        // getSalePromotionListFailure.
        salePromotionModel.getSalePromotionData();   //获取新品特卖的数据
    }

    /**
     * 门禁的配置
     */
    private List<ResidentialBean> listall = new ArrayList<>(); //查询可添加的小区
    /**
     * Subset of listall whose status is "binded", rebuilt by BoundCommunity.
     */
    private List<ResidentialBean> listres = new ArrayList<>(); //查询已绑定的小区
    /**
     * Request shared by the login chain; each of getPlatformSid, getTokent, getAppsid and
     * BoundCommunity assigns a new instance before sending.
     */
    private RequestParams params = new RequestParams(
            "https://access-platform.example/community.manage-app/communityClient/app/bindedComp");
    /**
     * Header map with "system" and "sid", built only on the first localCommunity call while it is
     * still null.
     */
    private Map<String, String> httpHead;
    /**
     * Limits getTokent to one call per toConfigure, so a second platform-sid failure ends the
     * chain instead of looping.
     */
    private boolean tokenRetried;

    /**
     * Starts the login chain only if a token is stored for the current phone number; with none
     * stored, nothing from the chain runs this time.
     */
    private void toConfigure() {
        String ydjToken = SharePreferenceUtils.getYdjToken(SharePreferenceUtils.getAccessUserPhone());
        if (TextUtils.isEmpty(ydjToken)) {
            return;
        }
        // The retry allowance is reset so each start may fetch one fresh token.
        tokenRetried = false;
        getPlatformSid(ydjToken);
    }

    /**
     * Exchanges the token for a session id; the error, cancel and finish callbacks are empty, so a
     * network error simply ends the chain.
     */
    private void getPlatformSid(final String token) {
        params = new RequestParams("https://access-platform.example/eldf-portal-web/auth/pfUserInfo");
        // 传递参数
        params.addBodyParameter("access_token", token);
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String arg0) {

                try {
                    JSONObject object = new JSONObject(arg0);

                    // On success, the sid and username go into LoginUserManager and the app sid is
                    // requested next. On failure, a new token is fetched once per start, and
                    // getTokent calls back into this method with it.
                    if (object.getBoolean("success")) {

                        // "object" holds a JSON string, so it is parsed a second time to reach the
                        // session id and username.
                        String str = object.getString("object");
                        JSONObject jsonObject = new JSONObject(str);
                        String sid = jsonObject.getString("CURRENT_JSESSIONID_");
                        String username = jsonObject.getString("username");
                        LoginUserManager.getInstance().setSid(sid);
                        LoginUserManager.getInstance().setUsername(username);

                        //获取app的sid
                        getAppsid();

                    } else if (!tokenRetried) {
                        tokenRetried = true;
                        getTokent();
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
        });

    }

    //获取门禁的token
    private void getTokent() {
        // Fetches a new token with fixed form credentials and stores it under the current phone
        // number, then goes back to getPlatformSid with it; tokenRetried is already true by then.
        params = new RequestParams("https://access-platform.example/eldf-sso/oauth/token");
        params.addBodyParameter("username", "YOUR_USERNAME");
        params.addBodyParameter("password", "YOUR_PASSWORD");

        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String arg0) {   //登录的时候获取到token

                try {
                    JSONObject object = new JSONObject(arg0);
                    Log.i(TAG, "object-tokent");

                    String token = object.getString("access_token");
                    // Kept in expires_in; nothing in this class compares it against the current
                    // time.
                    int time = object.getInt("expires_in");
                    expires_in = time;
                    // Keyed by phone, which is the same key toConfigure reads on the next start.
                    SharePreferenceUtils.setYdjToken(SharePreferenceUtils.getAccessUserPhone(), token);

                    //根据token拿到sid
                    getPlatformSid(token);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Asks for the app-level session, sending the platform sid set by getPlatformSid as a header
     * and a JSON "params" body with the phone as appuserid.
     */
    private void getAppsid() {

        params = new RequestParams("https://access-platform.example/eldf-portal-web/auth/getAppUserInfo");
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject object = new JSONObject();
        try {
            object.put("flag", "acme");
            object.put("appuserid", SharePreferenceUtils.getAccessUserPhone());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.addBodyParameter("params", object.toString());
        Log.i(TAG, "params==" + object.toString());
        // onFinished runs after success, error or cancel alike, so BoundCommunity always follows,
        // using whichever sid LoginUserManager holds at that point.
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
                Log.i(TAG, "获取sid-onError" + arg0.toString());
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Log.i(TAG, "获取sid-onError" + arg0.toString());
            }

            @Override
            public void onFinished() {
                //这个是在获取sid后再执行查询绑定社区的请求
                BoundCommunity();
            }

            // On success the platform sid and username in LoginUserManager are replaced by the
            // app-level values before BoundCommunity reads them.
            @Override
            public void onSuccess(String arg0) {//获取sid调取这个方法
                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    Log.i(TAG, "sid==111=");
                    if (jsonObject.getBoolean("success")) {
                        String str = jsonObject.getString("object");
                        JSONObject json = new JSONObject(str);
                        String sid = json.getString("CURRENT_JSESSIONID_");
                        String username = json.getString("username");
                        LoginUserManager.getInstance().setSid(sid);
                        LoginUserManager.getInstance().setUsername(username);
                        Log.i(TAG, "Name====" +  LoginUserManager.getInstance().getUsername());

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(TAG,"获取sid失败"+e.toString());
                }

            }
        });
    }

    //查询绑定的社区
    private void BoundCommunity() {
        // Both lists are emptied first, so repeated starts do not pile up duplicate communities.
        listall.clear();
        listres.clear();
        params = new RequestParams("https://access-platform.example/community.manage-app/communityClient/app/bindedComp");
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        Log.i(TAG,"sssid");
        // The username is put into the body unquoted; for a username abc the body is
        // {"appuserid":abc}.
        params.addBodyParameter("params", "{\"appuserid\":" + LoginUserManager.getInstance().getUsername() + "}");

        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                Log.i(TAG,"获取错误了.."+cex.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG,"获取错误了"+ex.toString());
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i(TAG,"获取绑定社区jsonObject=="+ jsonObject.toString());
                    // On success "busObject" is a JSON array string; each element goes into
                    // listall, and those with status "binded" also go into listres as a separately
                    // parsed instance.
                    if (jsonObject.getBoolean("success")) {
                        Log.i(TAG,"获取绑定社区" + jsonObject.toString());
                        String  busObject  = jsonObject.getString("busObject");
                        JSONArray  jsonArray = new JSONArray(busObject);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            String jsonstr = jsonArray.getString(i);
                            Log.i(TAG,"sfdsds==="+ jsonstr);
                            JSONObject jsonobjectstatus = new JSONObject(jsonstr);

                            // getString throws if an element has no "status", and that exception
                            // ends the loop in the catch block without calling setCommunity.
                            String status = jsonobjectstatus.getString("status");

                            ResidentialBean residentialBean = gson.fromJson(jsonobjectstatus.toString(), ResidentialBean.class);
                            listall.add(residentialBean);

                            if (status.equals("binded")) {
                                ResidentialBean residentialBean1 = gson.fromJson(jsonobjectstatus.toString(), ResidentialBean.class);
                                listres.add(residentialBean1);
                            }

                        }
                        //获取绑定的小区，然后存入到sp中
                        setCommunity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(TAG,"获取错误"+e.toString());
                }

            }
        });
    }

    //把获得绑定的小区数据缓存到SP中
    private void setCommunity() {
        // The saved community JSON for this phone wins; without one, the first entry of listall,
        // not listres, becomes the default, and if listall is empty nothing changes.
        String bean = SharePreferenceUtils.getbean(SharePreferenceUtils.getAccessUserPhone());
        if (TextUtils.isEmpty(bean)) {
            Log.i(TAG,"----------");
            if (listall.size() > 0) {
                ResidentialBean residentialBean1 = listall.get(0);
               localCommunity(residentialBean1);//把默认的小区放到单例模式
            }
        } else {
            Gson gson = new Gson();
            JSONObject jsonObject = null;
            try {
                // The saved string is checked as JSON first; a string that fails to parse is only
                // logged.
                jsonObject = new JSONObject(bean);
                ResidentialBean residentialBean1 = gson.fromJson(jsonObject.toString(), ResidentialBean.class);
                localCommunity(residentialBean1); //把选中的小区对象放到单例模式
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    //把默认选中的小区放到单例模式中
    private void localCommunity(ResidentialBean residentialBean1) {
        // Copies the chosen community into the ResidentialManager singleton, which other screens
        // read; numeric fields are turned into strings by adding "".
        ResidentialManager population = ResidentialManager.getInstance();
        population.setCertificatesType(residentialBean1.getCertificatesType() + "");
        population.setAppBindId(residentialBean1.getAppBindId() + "");
        population.setAddress(residentialBean1.getAddress());
        population.setStatus(residentialBean1.getStatus());
        population.setName(residentialBean1.getName());
        population.setCertificatesNo(residentialBean1.getCertificatesNo());
        population.setPeopleType(residentialBean1.getPeopleType() + "");
        population.setCommunityId(residentialBean1.getCommunityId() + "");
        population.setMobile(residentialBean1.getMobile());
        population.setCompanyCode(residentialBean1.getCompanyCode());
        // areaId must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise, and nothing here catches it.
        population.setAreaId(Integer.parseInt(residentialBean1.getAreaId()));
        // Built once, holding the sid current at the first call; later calls leave it as it is.
        if (httpHead==null){
            httpHead = new HashMap<>();
            httpHead.put("system","{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
            httpHead.put("sid", LoginUserManager.getInstance().getSid());
        }

        ResidentialManager.getInstance().getCommunityId();
        ResidentialManager.getInstance().getCompanyCode();
        ResidentialManager.getInstance().getAreaId();
        ResidentialManager.getInstance().getAppBindId();
        LoginUserManager.getInstance().getUsername();
    }

    /**
     * Refreshes data on each resume, asking again for rules 6 and 12, the carousel ads and the
     * express count; autoplay starts only if the banner is bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        nengDouModel.getNengDouRuleList(new int[] {6 , 12});
        setHttpData("https://app-server.example:48081/h5Server/v1/Advert/getAdvertisementList");
        expressModel.getExpressTotal();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    /**
     * Stops the carousel so it does not keep turning while hidden; onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }


    /**
     * Binds the fields to the view returned by the base class's onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showGetExpressTotalError(String msg) {
        ToastUtils.show(getMyContext(),msg);
    }

    @Override
    public void getExpressTotalResult(int total) {
        if (homeGvAdapter!=null){
            homeGvAdapter.setExpressCount(total);
        }
    }

    @Override
    public void getNengDouListSuccess(HashMap<Integer, NengDouRuleBean> nengDouRuleBeanHashMap) {
        if (nengDouRuleBeanHashMap!=null){
            if (nengDouRuleBeanHashMap.get(6)!=null){
                // Rule 6's status goes to the shop adapter now, and setBusiness applies it again
                // to any adapter it builds later, so the order in which the two responses arrive
                // does not matter.
                nengDouPresent = nengDouRuleBeanHashMap.get(6);
                // This updates the adapter held in the field, which setBusiness replaces with the
                // adapter shown by rvShopRemment.
                businessAdapter.setNengDouShoppingStatus(nengDouPresent.getStatus());
                businessAdapter.notifyDataSetChanged();
            }
            if (nengDouRuleBeanHashMap.get(12)!=null){
                // Read when a red-packet ad (putStatus 4) is clicked.
                nengDouRuleBean = nengDouRuleBeanHashMap.get(12);
            }
        }
    }

    @Override
    public void getNengDouFailure(String msg) {
        // Shows the error message as a short toast.
        Toast.makeText(getMyContext(), msg, Toast.LENGTH_SHORT).show();
    }


    //新品特卖数据返回后回调的方法
    @Override
    public void getSalePromotionListSuccess(ArrayList<SalePromotionBean> mSalePromotionBeanList) {

          // A null result leaves the current promotions on screen; otherwise the shared list is
          // replaced in place and the adapter is notified.
          if (mSalePromotionBeanList != null){
              salePromotionList.clear();
              salePromotionList.addAll(mSalePromotionBeanList);
              salePromotionAdapter.notifyDataSetChanged();
          }

    }

    @Override
    public void getSalePromotionListFailure(String msg) {
        // Empty messages are not shown.
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches today's weather for a fixed city name and shows the type, low and high temperature,
     * today's date and a matching icon.
     */
    public void setWeather() {

        try {
            JSONObject jsonObjectWeather = new JSONObject();
            jsonObjectWeather.put("cityChName", "济宁");
            TCHttpUtil.httpPostJsonString(getMyContext(), "https://app-server.example:48081/h5Server/v1/Weather/getCityWeather",
                    jsonObjectWeather.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, byte[] responseBody) {
                            try {
                                JSONObject result = new JSONObject(new String(responseBody));
                                Log.i(TAG, "onSuccess: 天气--" + result.toString());
                                if (TextUtils.equals(result.getString("returnCode"), "OK")) {
                                    JSONObject obj = result.getJSONObject("obj");
                                    String strObj = obj.getString("weatherDetail");
                                    JSONObject users = new JSONObject(strObj);
                                    JSONArray jsonArray = users.getJSONArray("forecast");
                                    // Only the first forecast entry is used.
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    String type = jsonObject.getString("type");

                                    String high_temperature = jsonObject.getString("high");
                                    // substring(2) drops the first two characters of the "high"
                                    // value, and the same is done for "low"; the text shown is
                                    // type + low + "~" + high.
                                    String high = high_temperature.substring(2, high_temperature.length());

                                    String low_temperature = jsonObject.getString("low");
                                    String low = low_temperature.substring(2, low_temperature.length());

                                    if (weather_temperature != null) {
                                        weather_temperature.setText(type + low + "~" + high);
                                    }
                                    String value = String.valueOf(System.currentTimeMillis());
                                    String news = Utils.stampToDate(value);
                                    if (tvCurrentTime != null) {
                                        // Picks characters 0–3, 5–6 and 8–9 of stampToDate's
                                        // output as year, month and day, so that output must keep
                                        // those positions.
                                        tvCurrentTime.setText(news.substring(0, 4) + "年" + news.substring(5, 7) + "月" + news.substring(8, 10));
                                    }
                                    // WeatherIconModel picks the drawable for the weather type
                                    // text and sets it on the icon view.
                                    WeatherIconModel.setWeatherIcon(type,weather_icon);
                                }
                            } catch (JSONException e) {
                                Log.i(TAG, "JSONException: 获取天气失败" + e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                            Log.i(TAG, "onError: 获取天气失败");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //初始化轮播图
    public void initBanner(final ArrayList<Advertisement> list) {
        if (list.size() == 0) {
            myimgview.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            return;
        } else {
            myimgview.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(1);
        //设置图片加载器
        ImageLoader imageLoader = new ImageLoader(getActivity());
        banner.setImageLoader(imageLoader);
        //设置图片集合
        banner.setImages(strings);
        //设置轮播时间
        banner.setDelayTime(2500);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        //viewPage的点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            private Intent intent;

            @Override
            public void OnBannerClick(int position) {

                // A user with no community id gets the identity dialog, and no ad is opened or
                // counted.
                if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                    simpleDialog.show();
                    return;
                }
                Advertisement advertisements1 = list.get(position);
                String titleUrl = advertisements1.getRemark();
                // urlType 0 means in-app content; with isSkip 0 the ad's own page opens in
                // HomeWeb, otherwise putStatus picks the target screen.
                if (advertisements1.getUrlType() == 0) { //显示简介（内容）
                    if (advertisements1.getIsSkip() == 0) {//否
                        // An empty remark means there is no content to show, so the click does
                        // nothing.
                        if (!titleUrl.equals("") && titleUrl.length() > 0) {
                            intent = new Intent(getMyContext(), HomeWeb.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", advertisements1.getId() + "");
                            bundle.putBoolean("flag", true);
                            intent.putExtras(bundle);


                            //统计首页轮播的点击
                            insertclicklog(userInfoBean.getUserId(),userInfoBean.getCommunityId(),advertisements1.getId() + "");


                            startActivity(intent);
                        }
                    } else {//是
                        //投放位置（0:活动 1;商品 2:实名集赞 3:投票 4:首页红包）
                        if (advertisements1.getPutStatus() == 0) {//首页投放位置为活动
                            // The relation id is the text after the first "=" in titleUrl; e.g.
                            // "...?id=42" gives "42", and a URL without "=" throws
                            // ArrayIndexOutOfBoundsException.
                            String relationid = advertisements1.getTitleUrl().split("=")[1];


                            //统计首页轮播的点击
                            insertclicklog(userInfoBean.getUserId(),userInfoBean.getCommunityId(),advertisements1.getId() + "");



                            // Type "0" makes registrationDetails open ActivitiesContentActivity
                            // once the details arrive.
                            registrationDetails(relationid, userInfoBean.getCommunityId()
                                    , userInfoBean.getUserId(),"0");
                        }
                        if (advertisements1.getPutStatus() == 2) {//首页投放位置为集赞活动
                            String relationid = advertisements1.getTitleUrl().split("=")[1];


                            //统计首页轮播的点击
                            insertclicklog(userInfoBean.getUserId(),userInfoBean.getCommunityId(),advertisements1.getId() + "");


                            // Type "1" makes registrationDetails open SignupContentActivity.
                            registrationDetails(relationid, userInfoBean.getCommunityId()
                                    , userInfoBean.getUserId(),"1");
                        }

                        //首页投放位置为商品
                        if (advertisements1.getPutStatus() == 1) {
                            // The goods id is taken from the part after the first "=" of titleUrl
                            // and passed to the detail screen as "id".
                            String goodsid = advertisements1.getTitleUrl().split("=")[1];
                            Intent intent = new Intent(getMyContext(), CommodityDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", goodsid);
                            intent.putExtras(bundle);


                            //统计首页轮播的点击
                            insertclicklog(userInfoBean.getUserId(),userInfoBean.getCommunityId(),advertisements1.getId() + "");



                            startActivity(intent);
                        }

                        //首页投放位置为投票
                        if (advertisements1.getPutStatus() == 3) {
                            // The URL is kept in the field and passed to VoteActivity2 as it is.
                            HomeFragment.this.titleUrl = advertisements1.getTitleUrl();
                            // Index 2 of the split is read, so the URL needs at least two "=" or
                            // this throws.
                            String s = HomeFragment.this.titleUrl.split("=")[2];


                            //统计首页轮播的点击
                            insertclicklog(userInfoBean.getUserId(),userInfoBean.getCommunityId(),advertisements1.getId() + "");

                            startActivity(new Intent(getMyContext(), VoteActivity2.class)
                                    .putExtra("url", HomeFragment.this.titleUrl)
                                    .putExtra("userid", userInfoBean.getUserId())
                                    .putExtra("communityid", userInfoBean.getCommunityId())
                                    .putExtra("isMainactivity",true));
                        }

                        //首页投放位置为投放首页红包
                        if (advertisements1.getPutStatus() == 4) {
                           // Opens only when rule 12 has loaded with status 0; if the rule has not
                           // arrived yet or is disabled, the click does nothing.
                           if ( nengDouRuleBean!=null
                                   && nengDouRuleBean.getStatus() == 0){
                               /*nengDouRuleBean.getStatus() = 0
                               表示能豆红包已经开启，否则表示能豆红包未开启，此时无法进入红包的界面*/
                               String titleUrl1 = advertisements1.getTitleUrl();
                               Intent intent = new Intent(getMyContext(), RedPacketActivity.class);
                               Bundle bundle = new Bundle();
                               bundle.putString("titleUrl", titleUrl1);
                               bundle.putString("token", SharePreferenceUtils.getAccessUserID());
                               // Begin and end times are turned into timestamps by
                               // Utils.date2Stamp before being passed on.
                               bundle.putString("begintime", Utils.date2Stamp(advertisements1.getBeginTime()));
                               bundle.putString("endtime", Utils.date2Stamp(advertisements1.getEndTime()));
                               bundle.putString("source", "1");
                               intent.putExtras(bundle);


                               // 统计首页轮播的点击
                               insertclicklog(userInfoBean.getUserId(),userInfoBean.getCommunityId(),advertisements1.getId() + "");


                               // Started for a result with request code 3150.
                               startActivityForResult(intent, 3150);
                           }

                        }
                    }
                } else {
                    // Any urlType other than 0 opens titleUrl as a web page; a URL starting with
                    // "http", including "https", is used as it is.
                    String URL = advertisements1.getTitleUrl();
                    if (URL.indexOf("http") == 0) {
                        String tittleurl = advertisements1.getTitleUrl();
                        Intent intent = new Intent(getMyContext(), HomeWeb.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tittleurl);
                        bundle.putBoolean("flag", false);
                        intent.putExtras(bundle);

                        //统计首页轮播的点击
                        insertclicklog(userInfoBean.getUserId(),userInfoBean.getCommunityId(),advertisements1.getId() + "");

                        startActivity(intent);
                    } else {
                        String tittleurl = advertisements1.getTitleUrl();
                        tittleurl = "http://" + tittleurl;
                        Intent intent = new Intent(getMyContext(), HomeWeb.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tittleurl);
                        bundle.putBoolean("flag", false);
                        intent.putExtras(bundle);

                        //统计首页轮播的点击
                        insertclicklog(userInfoBean.getUserId(),userInfoBean.getCommunityId(),advertisements1.getId() + "");


                        startActivity(intent);
                    }
                }
            }
        });
    }

    //查询明细
    private void registrationDetails(final String id, final String communityid, final String userid,final String type) {

        final Gson gson = new Gson();

        JSONObject jsonObjectVideoData = new JSONObject();
        try {
            jsonObjectVideoData.put("id", id);
            Log.i(TAG, "registrationDetails: jsonObjectVideoData--" + jsonObjectVideoData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), "https://app-server.example:48081/h5Server/v1/CommunityActivities/expandActivitieDetail", jsonObjectVideoData.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject result = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess:明细" + result.toString());
                    // A non-OK return code and a parse error both show the same data-error toast.
                    if (TextUtils.equals("OK", result.getString("returnCode"))) {
                        Object obj = result.get("obj");

                        if (obj instanceof JSONObject) {
                            JSONObject jsonObject = (JSONObject) obj;
                            HomeAdvertisement advertisement = gson.fromJson(jsonObject.toString().trim(), HomeAdvertisement.class);

                            // The relation id, begin time and end time from the details are passed
                            // on as extras with the ids the caller gave.
                            String relationid = advertisement.getCommunityactivitiesrelationid() + "";
                            String begintime = advertisement.getBegintime();
                            String endtime = advertisement.getEndtime();

                            // Any type other than "0" or "1" opens nothing.
                            if (type.equals("0")){
                                startActivity(new Intent(getMyContext(), ActivitiesContentActivity.class)
                                        .putExtra("isMainactivity", true)
                                        .putExtra("id", id)
                                        .putExtra("userid", userid)
                                        .putExtra("communityid", communityid)
                                        .putExtra("relationid", relationid)
                                        .putExtra("starttime", begintime)
                                        .putExtra("endtime", endtime));
                            }else if (type.equals("1")){
                                startActivity(new Intent(getMyContext(), SignupContentActivity.class)
                                        .putExtra("isMainactivity", true)
                                        .putExtra("id", id)
                                        .putExtra("userid", userid)
                                        .putExtra("communityid", communityid)
                                        .putExtra("relationid", relationid)
                                        .putExtra("starttime", begintime)
                                        .putExtra("endtime", endtime));
                            }
                        }
                    } else {
                        ToastUtils.show(getMyContext(), "加载数据异常!");
                    }
                } catch (JSONException e) {
                    ToastUtils.show(getMyContext(), "加载数据异常!");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // Network failure shows a toast only.
                ToastUtils.show(getMyContext(), "当前网络不稳定...");
            }
        });
    }


    //首页轮播图服务器的数据
    public void setHttpData(String URLData) {
        advertisements.clear();
        strings.clear();
        final Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            // urlPlace "0" picks the home carousel slot in the request.
            jsonObject.put("urlPlace", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "小区ID===" + jsonObject.toString());

        TCHttpUtil.httpPostJsonString(getMyContext(), URLData, jsonObject.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        // onDestroy drops the lists; a reply that comes after it is not shown.
                        if (strings == null) {
                            return;
                        }
                        try {
                            JSONObject result = new JSONObject(new String(responseBody));
                            String returnCode = result.optString("returnCode");
                            Log.i(TAG, "onSuccess: 轮播图result--" + result.toString());
                            if (TextUtils.equals("OK", returnCode)) {
                                JSONArray jsonArray = result.getJSONArray("obj");
                                Log.i(TAG, "result1==" + jsonArray.toString());

                                // Each element fills advertisements and strings at the same index,
                                // so slide i and ad i always match.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String s = jsonArray.getString(i);
                                    HomeFragment.this.jsonObject = new JSONObject(s);

                                    advertisement = gson.fromJson(HomeFragment.this.jsonObject.toString(), Advertisement.class);
                                    advertisements.add(advertisement);

                                    String imgUrl = HomeFragment.this.jsonObject.getString("imgUrl");
                                    // Image paths are relative, so the image host is put in front
                                    // of each one.
                                    strings.add("https://app-server.example:48888" + imgUrl);
                                    advertisement = null;
                                    HomeFragment.this.jsonObject = null;
                                }
                                //获取banner列表展示
                                initBanner(advertisements);
                            }
                        } catch (JSONException e) {
                            // The toast uses the application context from MyApp, not the
                            // fragment's.
                            Toast.makeText(MyApp.getMycontext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        Toast.makeText(MyApp.getMycontext(), "网络加载异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    //为你服务数据加载
    public void setHttpparameter(String URLData) {

        // Loads the "for you" recommendations into a new list and installs a new adapter for
        // rvMeRement when the reply comes.
        final Gson gson = new Gson();
        list = new ArrayList<Recommend>();
        JSONObject jsonObjectVideoData = new JSONObject();
        try {
            jsonObjectVideoData.put("rows", size);
            jsonObjectVideoData.put("page", page);
            Log.i(TAG, "setHttpparameter: jsonObjectVideoData--" + jsonObjectVideoData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), URLData, jsonObjectVideoData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                // onDestroy drops the lists; a reply that comes after it is not shown.
                if (list == null) {
                    return;
                }
                try {
                    JSONObject result = new JSONObject(new String(responseBody));
                    // "obj" is read before returnCode is checked; if it is missing, the
                    // JSONException lands in the catch below and shows the toast.
                    JSONObject jsonObject1 = result.getJSONObject("obj");
                    Log.i(TAG, "为你服务：" + jsonObject1.toString());
                    // A non-OK code skips the loop but still installs an adapter, which then shows
                    // only the trailing "more" tile.
                    if (result.optString("returnCode").equals("OK")) {
                        JSONArray jsonArray = jsonObject1.getJSONArray("list");


                        for (int i = 0; i < jsonArray.length(); i++) {
                            String s = jsonArray.getString(i);
                            jsonObject = new JSONObject(s);
                            recommend = gson.fromJson(jsonObject.toString(), Recommend.class);
                            Log.i(TAG, "IMGURL: " + recommend.getImgUrl());
                            recommend.getImgUrl();
                            list.add(recommend);
                            jsonObject = null;
                            recommend = null;
                        }
                    }

                    // The adapter shows list.size() + 1 items, the last being the "more" entry.
                    MyRecyclerViewAdapter myRecyclerViewAdapter = new MyRecyclerViewAdapter(context, list);
                    myRecyclerViewAdapter.setOnitemLintenr(new MyRecyclerViewAdapter.OnitemLintenr() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                                simpleDialog.show();
                                return;
                            }

                            // The extra last position opens the full list; e.g. with 3 items,
                            // positions 0–2 open their detail page and position 3 opens
                            // ForRecommendActvity.
                            if (position > list.size() - 1) {
                                startActivity(new Intent(getMyContext(), ForRecommendActvity.class));
                            } else {
                                //为你服务界面条目的点击
                                startActivity(new Intent(getMyContext(), MoreRecommendContentActivity.class).putExtra("id", list.get(position).getId()));
                            }
                        }
                    });

                    rvMeRement.setAdapter(myRecyclerViewAdapter);


                } catch (Exception e) {
                    Toast.makeText(getMyContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {

                Toast.makeText(getMyContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });
    }


    // 加载推荐商品
    private void setBusiness(String url) {

        // Loads up to 10 shop items from page 1 and builds a new adapter for rvShopRemment.
        final  Gson gson =new Gson();
        // Cleared when the request starts, so the old items stay in the list object until the
        // reply fills it again.
        businessList.clear();
        JSONObject jsonObjectVideoData = new JSONObject();
        try {
            jsonObjectVideoData.put("page", 1);
            jsonObjectVideoData.put("rows", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), url, jsonObjectVideoData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                // onDestroy drops the lists; a reply that comes after it is not shown.
                if (businessList == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));

                    Log.i(TAG, "商推荐" + jsonObject.toString());

                    // Here "obj" is read as an array directly, without checking a return code.
                    JSONArray jsonArray = jsonObject.getJSONArray("obj");
                    Log.i(TAG, jsonArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {

                        String item = jsonArray.getString(i);
                        HomeFragment.this.jsonObject = new JSONObject(item);
                        business = gson.fromJson(HomeFragment.this.jsonObject.toString().trim(), Business.class);

                        businessList.add(business);
                        Log.i(TAG, "商推荐" + businessList.get(i).getActivityMark());
                        business = null;
                        HomeFragment.this.jsonObject = null;
                    }

                    // A new adapter over the same list replaces the one in the field, so later
                    // updates from getNengDouListSuccess and the scroll listener reach this
                    // instance.
                    businessAdapter = new BusinessAdapter(getContext(), businessList);
                    // Applies rule 6 if it arrived before this reply; if it arrives later,
                    // getNengDouListSuccess applies it.
                    if (nengDouPresent!=null){
                        businessAdapter.setNengDouShoppingStatus(nengDouPresent.getStatus());
                    }
                    businessAdapter.notifyDataSetChanged();

                    //商品条目点击
                    businessAdapter.setOnitemLintenr(new BusinessAdapter.OnitemLintenr() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            // Opens commodity details for the clicked item, adding the rule-6
                            // status when it is known.
                            if (businessList != null) {
                                Intent intent = new Intent(getMyContext(), CommodityDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", businessList.get(position).getId());
                                if (nengDouPresent!=null){
                                    bundle.putInt("ShoppingStatus",nengDouPresent.getStatus());
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                        }
                    });
                    if (rvShopRemment != null)
                        rvShopRemment.setAdapter(businessAdapter);

                    // A new listener is added every time this callback runs. It reads the adapter
                    // held in the field.
                    rvShopRemment. addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // State 0 is RecyclerView.SCROLL_STATE_IDLE: when scrolling stops the
                            // adapter is told so and redraws every item; while moving it is only
                            // flagged as scrolling.
                            if (newState == 0) {
                                businessAdapter.setScrolling(false);
                                businessAdapter.notifyDataSetChanged();
                            } else {
                                businessAdapter.setScrolling(true);
                            }
                            super.onScrollStateChanged(recyclerView, newState);
                        }
                    });

                } catch (JSONException e) {
                    Toast.makeText(getMyContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(getMyContext(), "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.d("TAG", "联网失败");
            }
        });
    }

    /**
     * Builds the identity prompt shown by every community-id guard; confirming opens
     * AddIdentityCheckActivity and closes the dialog.
     */
    private void initDialog(){
        simpleDialog = new SimpleDialog(getContext());
        simpleDialog.setTitle(true,"温馨提示");
        simpleDialog.setMessage(true,"请先进行身份认证");
        //设置取消和确定按钮的监听事件（如果不需要则无须设置，dialog自带关闭功能）
        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                startActivity(new Intent(getMyContext(), AddIdentityCheckActivity.class));
                simpleDialog.dismiss();
            }
        });
    }

    /**
     * Empties and nulls list, strings and businessList so HTTP replies that arrive later return
     * early at their null checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (list != null) {
            list.clear();
            list = null;
        }
        if (strings != null) {
            strings.clear();
            strings = null;
        }
        if (businessList != null) {
            businessList.clear();
            businessList = null;
        }
        if (advertisements != null) {
            advertisements.clear();
            advertisement = null;
        }
        if (businessList != null) {
            businessList.clear();
            businessList = null;
        }
    }

    /**
     * Resolves the activity context lazily and keeps it; if getActivity() returns null, nothing is
     * stored and the next call tries again.
     */
    public Context getMyContext() {
        if (context == null) {
            context = getActivity();
        }
        return context;
    }

    /*
      * 统计首页轮播的点击（收益)
      * */
    public void insertclicklog(String userId, String communityId, String advertId) {

        JSONObject jsonObjectData = new JSONObject();

        try {
            jsonObjectData.put("userId", userId);
            jsonObjectData.put("communityId", communityId);
            jsonObjectData.put("advertId", advertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(getMyContext(), "https://app-server.example//h5clientserver/services/shoppingServer/insertClickLog", jsonObjectData.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            jsonObject.optString("responseCode");
                            Log.i(TAG, "insertclicklog=" + jsonObject.toString());
                        } catch (JSONException e) {
                            Log.i(TAG, "网络加载错误");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        Log.i(TAG, "网络加载异常");
                    }
                });
    }


    /**
     * Moves the indicator dot between points as the pager scrolls; e.g. a point at left 40 with
     * pointSpacing 20 and offset 0.5 gives a left margin of 50.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Casting to FrameLayout.LayoutParams means the dot must sit inside a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) img_colorPoint.getLayoutParams();
        params.leftMargin = (int) (list_pointView.get(position).getLeft() + pointSpacing * positionOffset);
        img_colorPoint.setLayoutParams(params);

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Adapter for the "for you" strip: one tile per recommendation plus a trailing "more" tile; it
     * is static, so it holds no reference to the fragment.
     */
    static class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewViewHolder> {
        private Context context;
        private ArrayList<Recommend> list;
        /**
         * Holds the holder most recently made by onCreateViewHolder.
         */
        private MyRecyclerViewViewHolder myRecyclerViewAdapter;


        public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
            this.onitemLintenr = onitemLintenr;
        }

        private OnitemLintenr onitemLintenr;

        public interface OnitemLintenr {
            void OnItemClick(View view, int position);
        }

        /**
         * Casts the list to ArrayList, so callers must pass an ArrayList; setHttpparameter does.
         */
        public MyRecyclerViewAdapter(Context context, List<Recommend> list) {
            this.context = context;
            this.list = (ArrayList<Recommend>) list;
        }

        @Override
        public MyRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item's layout params come from the RecyclerView's
            // defaults.
            View view = LayoutInflater.from(context).inflate(R.layout.item_translate, null);
            myRecyclerViewAdapter = new MyRecyclerViewViewHolder(view);
            return myRecyclerViewAdapter;
        }


        @Override
        public void onBindViewHolder(final MyRecyclerViewViewHolder holder, final int position) {
            // 最后一项是"更多"入口
            if (position == list.size()) {
                Picasso.with(context).load(R.mipmap.im_wnfw).into(holder.imageButto);
                holder.title.setText("");
                holder.content.setText("");
            } else {
                Recommend recommend = list.get(position);
                // Image paths are relative to the image host; a failed load shows im_zhanwei02.
                Picasso.with(context).load("https://app-server.example:48888/" + recommend.getImgUrl()).error(R.drawable.im_zhanwei02).into(holder.imageButto);
                String titles = recommend.getTitle();
                // Titles longer than 7 characters are cut to their first 6 plus "..."; e.g. a
                // 10-character title shows 6 characters, and a 7-character title shows whole.
                if (titles.length() > 7) {
                    String s = titles.substring(0, 6);
                    holder.title.setText(s + "...");
                } else {
                    holder.title.setText(titles);
                }
                holder.content.setText(recommend.getRecommendRemark());
            }


            // Only the image is clickable; the position is read from the holder when clicked, so
            // it is correct even after the holder is reused.
            if (onitemLintenr != null) {
                holder.imageButto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int layoutPosition = holder.getLayoutPosition();
                        onitemLintenr.OnItemClick(holder.imageButto, layoutPosition);
                    }
                });

            }
        }

        @Override
        public int getItemCount() {

            // The extra item is the "more" tile, so an empty list still shows one tile.
            return list.size() + 1;
        }
    }
}
