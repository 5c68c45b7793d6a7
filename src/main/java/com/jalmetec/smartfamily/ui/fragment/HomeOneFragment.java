/*
 * Builds a community app's home tab from several independent requests: weather for a fixed city, a
 * horizontal recommendation strip ending in a "more" cell, an advertisement banner reloaded on
 * every resume, and a paged list that keeps only urgent notices. Most buttons, banner pages and
 * recommendation cells first check the user's community id and open an identity-check dialog when
 * it is empty; otherwise they start other activities, and banner clicks also post a click log.
 * Call order matters: initview inflates and binds the views, then initdata creates the lists,
 * adapter and dialog before any request goes out. pageNo, the paired strings/advertisements lists
 * and titleUrl are state shared between requests and callbacks. onDestroy drops the lists, and
 * late replies check for that and are ignored.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.CommodityDetailsActivity;
import com.jalmetec.smartfamily.HomeWeb;
import com.jalmetec.smartfamily.ImageLoader;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ShoppingMall;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.HomeoneNoticeLVAdapter;
import com.jalmetec.smartfamily.bean.Advertisement;
import com.jalmetec.smartfamily.bean.Business;
import com.jalmetec.smartfamily.bean.Ggao;
import com.jalmetec.smartfamily.bean.HomeAdvertisement;
import com.jalmetec.smartfamily.bean.Recommend;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.ActivitiesContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.SignupContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.VoteActivity2;
import com.jalmetec.smartfamily.ui.activity.home.convenienceservice.ConveniencephoneActivity;
import com.jalmetec.smartfamily.ui.activity.home.feedback.CitizenFeedbackActivity;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeActivity;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeWebActivity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.ForRecommendActvity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.MoreRecommendContentActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.jalmetec.smartfamily.viewHolder.MyRecyclerViewViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh delegate. Pull-down is switched off, so the only refresh gesture is
 * load-more, which asks for the next page of notices.
 */
public class HomeOneFragment extends CheckPermissionsFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private View view;
    /**
     * Recommendations from the last setHttpparameter call; the strip's adapter holds this same
     * list. It is set to null in onDestroy.
     */
    private List<Recommend> list;
    private Recommend recommend;
    @BindView(R.id.rv_me_rement)
    RecyclerView rvMeRement;
    @BindView(R.id.iv_weather)
    ImageView weather_icon;
    @BindView(R.id.tv_current_temper)
    TextView weather_temperature;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_current_place)
    TextView tvCurrentPlace;
    @BindView(R.id.homeone_banner)
    Banner banner;
    @BindView(R.id.myimg)
    ImageView myimgview;
    /**
     * Filled in step with strings: advertisements[k] is the item opened when banner image
     * strings[k] is clicked.
     */
    private ArrayList<Advertisement> advertisements;
    private List<String> strings;
    private Advertisement advertisement;
    /**
     * Filled lazily by getMyContext; it stays set afterwards, and Toasts in getNotice read it
     * directly.
     */
    private Context context;
    private SimpleDialog simpleDialog;
    private MyApp myApp;
    /**
     * Read once in initdata. An empty community id on it blocks most clicks in favour of the
     * identity-check dialog.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.rl_homeone_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.lv_homeone_news)
    ListView lv_news;
    private Gson gson;
    private List<Ggao> noticeList;
    private HomeoneNoticeLVAdapter noticeLVAdapter;
    /**
     * Next notice page to ask for, counting from 1. It only goes up after an OK reply that is not
     * an empty later page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Appended to "tel:" when permission request 5 is granted.
     */
    private String phoneString = "";
    private Unbinder unbinder;
    private static final String TAG = "sjc-------";

    @Override
    public View initview() {
        // Inflated with no parent, then bound here so that the @BindView fields are set before
        // initdata runs.
        view = View.inflate(getMyContext(), R.layout.fragment_homeone, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initdata() {
        // noticeList must exist before initRefreshLayout, because the adapter keeps a reference to
        // this list and not a copy.
        gson = new Gson();
        noticeList = new ArrayList<>();
        // The dialog has to be built before initDialog sets its title, message and buttons.
        simpleDialog = new SimpleDialog(getMyContext());
        myApp = (MyApp) getActivity().getApplication();
        userInfoBean = myApp.getUserInfoBean();
        initDialog();
        strings = new ArrayList<>();
        advertisements = new ArrayList<>();

        //设置当前天气和图标
        setWeather();

        // A horizontal layout, so the recommendation cells scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMyContext(), LinearLayoutManager.HORIZONTAL, false);
        rvMeRement.setLayoutManager(linearLayoutManager);
        // Requests only the first page of recommendations, ten rows, and builds the strip's
        // adapter when the reply arrives.
        setHttpparameter("https://www.community-app.example:48081/h5Server/v1/Recommend/getRecommendInfo");

        initRefreshLayout();
        // Reset so the first notice request asks for page 1. The refresh layout is passed along so
        // the reply can close its footer.
        pageNo = 1;
        getNotice(mRefreshLayout);
    }

    /**
     * Sets up the shared dialog that gated clicks show. Cancel only closes it; confirm opens
     * identity checking and then closes it.
     */
    private void initDialog() {
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "请先进行身份认证");
        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View v) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View v) {
                startActivity(new Intent(getMyContext(), AddIdentityCheckActivity.class));
                simpleDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        // The ad list is fetched again on each resume, so banner content follows server changes
        // without recreating the fragment.
        super.onResume();
        //设置广告内容
        setHttpData("https://www.community-app.example:48081/h5Server/v1/Advert/getAdvertisementList");
        // The views can be unbound at this point, so autoplay is only restarted when the banner
        // exists; onStop stops it again.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }


    //＠详情点击
    @OnClick({R.id.tv_homeone_gonggao, R.id.tv_homeone_tgsc, R.id.tv_homeone_huodong, R.id.tv_feedback, R.id.tv_homeone_service, R.id.order_shop_st, R.id.order_shop_ds, R.id.order_shop_kd})
    public void onClick(View v) {
        // Feedback is the only button allowed without a community id. Every other button shows the
        // identity dialog and stops here.
        if (TextUtils.isEmpty(userInfoBean.getCommunityId()) && v.getId() != R.id.tv_feedback) {
            simpleDialog.show();
            return;
        }
        // When the stored update-check flag is false, the click is dropped without any message.
        if (!SharePreferenceUtils.getIsAlreadyCheckUpdate()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_homeone_gonggao://通知公告
                startActivity(new Intent(getMyContext(), NoticeActivity.class));
                break;
            case R.id.tv_homeone_tgsc:
                // Opens the mall with both boolean extras false.
                Intent intent = new Intent(getMyContext(), ShoppingMall.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isIntegral", false);
                bundle.putBoolean("isflag", false);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_homeone_huodong://社群活动
                startActivity(new Intent(getMyContext(), CommunityactivitiesActivity.class).putExtra("ismy", false));
                break;
            case R.id.tv_feedback://意见反馈
                startActivity(new Intent(getMyContext(), CitizenFeedbackActivity.class));
                break;
            case R.id.tv_homeone_service://便民服务
                startActivity(new Intent(getMyContext(), ConveniencephoneActivity.class));
                break;
            default:

        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner rotation that onResume and initBanner start.
        banner.stopAutoPlay();

    }

    private void initRefreshLayout() {

        // Only load-more is active, and it calls getNotice through
        // onBGARefreshLayoutBeginLoadingMore. Pull-down is turned off below.
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getMyContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
        mRefreshLayout.setPullDownRefreshEnable(false);

        // The adapter shares noticeList, so getNotice's addAll followed by notifyDataSetChanged is
        // all it takes to show new rows.
        noticeLVAdapter = new HomeoneNoticeLVAdapter(noticeList);

        lv_news.setAdapter(noticeLVAdapter);
        lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header, so a row position is also its index in noticeList.
                Ggao noticeBean = noticeList.get(position);
                Intent intent = new Intent(getMyContext(), NoticeWebActivity.class);
                Bundle bundle = new Bundle();
                // The numeric id is passed as a string, together with the stored user id.
                bundle.putString("noticeid", "" + noticeBean.getId());
                bundle.putString("userid", SharePreferenceUtils.getAccessUserID());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    //自动下拉刷新数据
    public void beginRefreshing() {
        // Goes through onBGARefreshLayoutBeginRefreshing, which ends the refresh at once without
        // loading anything.
        mRefreshLayout.beginRefreshing();
    }

    //自动加载更多
    public void beginLoadingMore() {
        // Has the same effect as a user pull-up: the delegate below asks for the next notice page.
        mRefreshLayout.beginLoadingMore();
    }

    /**
     * Nothing is reloaded on pull-down; the indicator is closed straight away so it does not keep
     * spinning.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshLayout.endRefreshing();
    }

    /**
     * Returning true tells the layout that loading is under way; getNotice's callbacks call
     * endLoadingMore when the reply or failure arrives.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        getNotice(refreshLayout);
        return true;
    }

    /**
     * Posts the page number, page size, stored community id and user id, then appends the urgent
     * notices from the reply. Example: with pageNo 2, a reply of ten rows where three have
     * urgentLevel 1 adds those three rows and sets pageNo to 3.
     */
    private void getNotice(final BGARefreshLayout refreshLayout) {
        final ArrayList<Ggao> mydata = new ArrayList<>();
        JSONObject noticeJson = new JSONObject();
        try {
            noticeJson.put("page", pageNo);
            noticeJson.put("rows", pageSize);
            noticeJson.put("communityId", SharePreferenceUtils.getCommunityId());
            noticeJson.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), "https://www.community-app.example:48081/h5Server/v1/Notice/getNoticeList", noticeJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                // The footer is closed first, so it also closes when parsing throws or when the
                // return code is not OK.
                refreshLayout.endLoadingMore();
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: 紧急公告jsonObjectData==" + jsonObjectData.toString());
                    // A return code other than OK leaves the list and pageNo unchanged.
                    if (jsonObjectData.getString("returnCode").equals("OK")) {
                        JSONArray jsonArray = jsonObjectData.getJSONObject("obj").getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array element is turned back into a string and handed to Gson
                            // to build a Ggao.
                            Ggao noticeBeans = gson.fromJson(jsonArray.get(i).toString().trim(), Ggao.class);
                            //取紧急公告
                            if (noticeBeans.getUrgentLevel() == 1) {
                                mydata.add(noticeBeans);
                            }
                        }
                        // Only urgency-1 notices are kept. A later page with no rows at all is
                        // treated as the end; pageNo is not advanced, and the next load-more asks
                        // for the same page again. A page whose rows hold no urgent notice, and an
                        // empty page 1, still advance pageNo.
                        if (jsonArray.length() == 0 && pageNo != 1) {
                            // Uses the context field cached by getMyContext.
                            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        pageNo++;
                        noticeList.addAll(mydata);
                        noticeLVAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                refreshLayout.endLoadingMore();
            }
        });
    }

    @Override
    protected void permissionsGrantededNext(int requestCode) {
        // Request code 5 is the only one handled; it opens the dialer with phoneString filled in
        // and does not place the call.
        if (requestCode == 5) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneString));
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view the parent class returns and keeps the Unbinder, which onDestroy
        // releases.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //设置今日天气情况
    public void setWeather() {
        // Asks for one fixed city. The reply's obj.weatherDetail is itself a JSON string, so it is
        // parsed a second time.
        try {
            JSONObject jsonObject = new JSONObject();

            //这里直接就固定了上海市
            jsonObject.put("cityChName", "上海市");
            // The labels and icon are set from inside the callback, after the server answers; a
            // failed request is only logged.
            TCHttpUtil.httpPostJsonString(getMyContext(), "https://www.community-app.example:48081/h5Server/v1/Weather/getCityWeather", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, byte[] responseBody) {
                    try {
                        JSONObject jsonObjectData = new JSONObject(new String(responseBody));
                        Log.i(TAG, "onSuccess: 天气--" + jsonObjectData.toString());
                        //判断网络是否请求成功
                        if (!(TextUtils.equals(jsonObjectData.getString("returnCode"), "OK"))) {
                            // A return code other than OK leaves the weather views untouched.
                            return;
                        }
                        //获取weatherDetail字段，即天气信息
                        JSONObject objData = jsonObjectData.getJSONObject("obj");
                        String weatherString = objData.getString("weatherDetail");
                        JSONObject weatherData = new JSONObject(weatherString);
                        JSONArray weatherArray = weatherData.getJSONArray("forecast");
                        // The first forecast entry is the one shown; an empty forecast array
                        // throws JSONException, and the catch below only logs it.
                        JSONObject weatherInfo = weatherArray.getJSONObject(0);

                        String weatherType = weatherInfo.getString("type");
                        String high_temperature = weatherInfo.getString("high");
                        // Everything before index 2 is cut off. The low value is trimmed the same
                        // way on the next lines.
                        high_temperature = high_temperature.substring(2, high_temperature.length());
                        String low_temperature = weatherInfo.getString("low");
                        low_temperature = low_temperature.substring(2, low_temperature.length());


                        // The check covers replies that arrive after the views were unbound. The
                        // label reads as type, low, "~", high.
                        if (weather_temperature != null) {
                            weather_temperature.setText(weatherType + low_temperature + "~" + high_temperature);
                        }
                        // The timestamp string is read by fixed positions: characters 0–3 as the
                        // year, 5–6 as the month and 8–9 as the day. The separators at 4 and 7 are
                        // replaced by year and month characters.
                        String dateTime = Utils.stampToDate(String.valueOf(System.currentTimeMillis()));
                        if (tvCurrentTime != null) {
                            tvCurrentTime.setText(dateTime.substring(0, 4) + "年" + dateTime.substring(5, 7) + "月" + dateTime.substring(8, 10));
                        }

                        //设置天气icon
                        if (weather_icon != null) {
                            // The check on weather_icon above it matters because setWeatherIcon
                            // uses that view without checking it.
                            setWeatherIcon(weatherType);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                    Log.i(TAG, "onError: 获取天气失败--error===" + error.getMessage());
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setWeatherIcon(String weather) {

        // With empty text the placeholder icon is shown.
        if (TextUtils.isEmpty(weather)) {
            weather_icon.setImageResource(R.mipmap.b_nothing);
            return;
        }

        // Matches the exact weather text. Several range spellings share one icon, and text with no
        // case leaves the previous image in place.
        switch (weather) {
            case "晴":
                weather_icon.setImageResource(R.mipmap.d1);
                break;
            case "多云":
                weather_icon.setImageResource(R.mipmap.d2);
                break;
            case "阴":
                weather_icon.setImageResource(R.mipmap.d3);
                break;
            case "阵雨":
                weather_icon.setImageResource(R.mipmap.d4);
                break;
            case "雷阵雨":
                weather_icon.setImageResource(R.mipmap.d5);
                break;
            case "雷阵雨并伴有冰雹":
                weather_icon.setImageResource(R.mipmap.d6);
                break;
            case "雨夹雪":
                weather_icon.setImageResource(R.mipmap.d7);
                break;
            case "小雨":
                weather_icon.setImageResource(R.mipmap.d8);
                break;
            case "中雨":
                weather_icon.setImageResource(R.mipmap.d9);
                break;
            case "大雨":
                weather_icon.setImageResource(R.mipmap.d10);
                break;
            case "阵雪":
                weather_icon.setImageResource(R.mipmap.d11);
                break;
            case "小雪":
                weather_icon.setImageResource(R.mipmap.d12);
                break;
            case "中雪":
                weather_icon.setImageResource(R.mipmap.d13);
                break;
            case "大雪":
                weather_icon.setImageResource(R.mipmap.d14);
                break;
            case "暴雪":
                weather_icon.setImageResource(R.mipmap.d15);
                break;
            case "雾":
                weather_icon.setImageResource(R.mipmap.d16);
                break;
            case "冻雨":
                weather_icon.setImageResource(R.mipmap.d17);
                break;
            case "沙尘暴":
                weather_icon.setImageResource(R.mipmap.d18);
                break;
            case "小到中雨":
                weather_icon.setImageResource(R.mipmap.d19);
                break;
            case "小雨-中雨":
                weather_icon.setImageResource(R.mipmap.d19);
                break;
            case "中到大雨":
                weather_icon.setImageResource(R.mipmap.d20);
                break;
            case "中雨-大雨":
                weather_icon.setImageResource(R.mipmap.d20);
                break;
            case "大到暴雨":
                weather_icon.setImageResource(R.mipmap.d21);
                break;
            case "大雨-暴雨":
                weather_icon.setImageResource(R.mipmap.d21);
                break;
            case "暴雨":
                weather_icon.setImageResource(R.mipmap.d22);
                break;
            case "大暴雨":
                weather_icon.setImageResource(R.mipmap.d23);
                break;
            case "暴雨-大暴雨":
                weather_icon.setImageResource(R.mipmap.d24);
                break;
            case "特大暴雨":
                weather_icon.setImageResource(R.mipmap.d25);
                break;
            case "大暴雨-特大暴雨":
                weather_icon.setImageResource(R.mipmap.d26);
                break;
            case "小到中雪":
                weather_icon.setImageResource(R.mipmap.d27);
                break;
            case "小雪-中雪":
                weather_icon.setImageResource(R.mipmap.d27);
                break;
            case "中到大雪":
                weather_icon.setImageResource(R.mipmap.d28);
                break;
            case "中雪-大雪":
                weather_icon.setImageResource(R.mipmap.d28);
                break;
            case "大到暴雪":
                weather_icon.setImageResource(R.mipmap.d28);
                break;
            case "大雪-暴雪":
                weather_icon.setImageResource(R.mipmap.d28);
                break;
            case "浮尘":
                weather_icon.setImageResource(R.mipmap.d29);
                break;
            case "扬沙":
                weather_icon.setImageResource(R.mipmap.d30);
                break;
            case "强沙尘暴":
                weather_icon.setImageResource(R.mipmap.d18);
                break;
            case "雾霾":
                weather_icon.setImageResource(R.mipmap.d31);
                break;
            case "霾":
                weather_icon.setImageResource(R.mipmap.d32);
                break;

        }
    }


    //设置ButtonBanner的数据
    public void initBanner(final ArrayList<Advertisement> list) {
        // With no ads, the static image takes the banner's place and no banner listener is set.
        if (list.size() == 0) {
            myimgview.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            return;
        }
        // The images come from the strings field, while clicks use the list parameter. setHttpData
        // passes advertisements, which is filled in step with strings, so indexes line up.
        myimgview.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(1);
        ImageLoader loader = new ImageLoader(getActivity());

        banner.setImageLoader(loader);
        banner.setImages(strings);
        // Each page stays for 2500 ms during autoplay.
        banner.setDelayTime(2500);
        banner.isAutoPlay(true);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // The listener is set again each time ads reload, so a click always uses the newest list
        // passed in.
        banner.setOnBannerListener(new OnBannerListener() {
            private Intent intent;

            @Override
            public void OnBannerClick(int position) {
                // Banner clicks are always gated on the community id, unlike the feedback button.
                if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                    simpleDialog.show();
                    return;
                }
                // The position is used as an index into the list that was passed in at the time
                // this listener was made.
                Advertisement advertisement = list.get(position);
                String remark = advertisement.getRemark();
                    // urlType 0 routes inside the app. Any other urlType opens titleUrl in
                    // HomeWeb.
                    if (advertisement.getUrlType() == 0) {
                        // With isSkip nonzero, titleUrl is checked for a few fixed prefixes. The
                        // prefixes differ, so at most one branch runs; with no match, nothing is
                        // opened and no log is sent.
                        if (advertisement.getIsSkip() != 0) { // 查询广告的活动详情

                            if (advertisement.getTitleUrl().indexOf("EventInfo") == 0) { // 活动
                                // The id is the text between the first and second '='. Example:
                                // "EventInfo?id=42" gives "42", which is passed on with type "0".
                                String id = advertisement.getTitleUrl().split("=")[1];
                                insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                registrationDetails(id, userInfoBean.getCommunityId(), userInfoBean.getUserId(), 0 + "");
                            }
                            // Registration pages go through the same detail request, but with type
                            // "1", so SignupContentActivity opens.
                            if (advertisement.getTitleUrl().indexOf("EventRegist") == 0) { // 报名
                                String id = advertisement.getTitleUrl().split("=")[1];
                                insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                registrationDetails(id, userInfoBean.getCommunityId(), userInfoBean.getUserId(), 1 + "");
                            }
                            // Unlike the activity cases, the product page opens directly with the
                            // id and makes no detail request.
                            if (advertisement.getTitleUrl().indexOf("ShowPrime") == 0) {// 特价商品
                                String id1 = advertisement.getTitleUrl().split("=")[1];
                                Intent intent = new Intent(getMyContext(), CommodityDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id1);
                                intent.putExtras(bundle);
                                insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                startActivity(intent);
                            }
                            if (advertisement.getTitleUrl().indexOf("EventVote") == 0) {// 投票
                                // Stored in the field as well, where registrationDetails' fallback
                                // branch reads it. The id below is the third '='-separated part,
                                // so the url needs at least two '='.
                                titleUrl = advertisement.getTitleUrl();
                                String id2 = titleUrl.split("=")[2];
                                insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                startActivity(new Intent(getMyContext(), VoteActivity2.class)
                                        .putExtra("url", titleUrl)
                                        .putExtra("userid", userInfoBean.getUserId())
                                        .putExtra("communityid", userInfoBean.getCommunityId())
                                        .putExtra("isMainactivity", true));
                            }

                        } else {
                            // With isSkip 0, the ad opens in HomeWeb by its own id (flag true),
                            // and only when remark is not empty. An empty remark does nothing.
                            if (!remark.equals("") && remark.length() > 0) {
                                // 跳转到广告详情页面
                                Intent intent = new Intent(getMyContext(), HomeWeb.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", advertisement.getId() + "");
                                bundle.putBoolean("flag", true);
                                intent.putExtras(bundle);
                                insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                startActivity(intent);

                            }
                        }
                    } else if (advertisement.getTitleUrl().indexOf("http") == 0) {
                        String url = advertisement.getTitleUrl();
                        Intent intent = new Intent(getMyContext(), HomeWeb.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", url);
                        //false:用来判断加载哪一个URL地址
                        bundle.putBoolean("flag", false);
                        intent.putExtras(bundle);
                        insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                        startActivity(intent);
                    } else {
                        String url = "http://" + advertisement.getTitleUrl();
                        Intent intent = new Intent(getMyContext(), HomeWeb.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", url);
                        //false:用来判断加载哪一个URL地址
                        bundle.putBoolean("flag", false);
                        intent.putExtras(bundle);
                        insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                        startActivity(intent);
                    }
            }
        });
    }

    /**
     * Looks up an activity's details by id and opens a screen picked by type: "0" opens the
     * activity page, "1" opens sign-up, and anything else opens voting. The detail reply supplies
     * relation id, start and end times.
     */
    private void registrationDetails(final String rid, final String communityId, final String UserID, final String type) {
        final Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", rid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(getMyContext(), "https://www.community-app.example:48081/h5Server/v1/CommunityActivities/expandActivitieDetail", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                    Log.i(TAG, "onSuccess:明细" + jsonObject.toString());
                    // Any return code other than OK shows the data-error toast, the same one used
                    // when parsing fails.
                    if (TextUtils.equals("OK", jsonObject.getString("returnCode"))) {
                        // obj has to be a JSON object; if it is null or an array, nothing is
                        // opened and no message is shown.
                        Object object = jsonObject.get("obj");
                        if (object instanceof JSONObject) {
                            JSONObject d = (JSONObject) object;
                            HomeAdvertisement homeAdvertisement = gson.fromJson(d.toString().trim(), HomeAdvertisement.class);
                            // String concatenation turns whatever type the getter returns into a
                            // string extra.
                            String relationid = homeAdvertisement.getCommunityactivitiesrelationid() + "";
                            String starttime = homeAdvertisement.getBegintime();
                            String endtime = homeAdvertisement.getEndtime();
                            if (type.equals("0")) {
                                startActivity(new Intent(getMyContext(), ActivitiesContentActivity.class)
                                        .putExtra("isMainactivity", true)
                                        .putExtra("id", rid)
                                        .putExtra("userid", UserID)
                                        .putExtra("communityid", communityId)
                                        .putExtra("relationid", relationid)
                                        .putExtra("starttime", starttime)
                                        .putExtra("endtime", endtime));
                            } else if (type.equals("1")) {
                                startActivity(new Intent(getMyContext(), SignupContentActivity.class)
                                        .putExtra("isMainactivity", true)
                                        .putExtra("id", rid)
                                        .putExtra("userid", UserID)
                                        .putExtra("communityid", communityId)
                                        .putExtra("relationid", relationid)
                                        .putExtra("starttime", starttime)
                                        .putExtra("endtime", endtime));
                            } else {
                                // Uses the titleUrl field, which the last vote banner click set,
                                // and not the rid argument.
                                startActivity(new Intent(getMyContext(), VoteActivity2.class)
                                        .putExtra("url", titleUrl)
                                        .putExtra("userid", UserID)
                                        .putExtra("communityid", communityId)
                                        .putExtra("isMainactivity", true));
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
                ToastUtils.show(getMyContext(), "当前网络不稳定...");
            }
        });
    }

    /**
     * Written by vote banner clicks and read by registrationDetails' fallback branch.
     */
    private String titleUrl;


    public void setHttpData(String url) {
        // Both lists are cleared when a reply arrives because onResume calls this every time. They
        // are refilled together, so strings[k] is always the image of advertisements[k]. Banner
        // click positions rely on that pairing.
        final Gson gson = new Gson();
        // The request carries the stored community id and a fixed urlPlace of "0".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            jsonObject.put("urlPlace", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "小区ID===" + jsonObject.toString());

        TCHttpUtil.httpPostJsonString(getMyContext(), url, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                // onDestroy drops the lists; a reply that comes after it is not shown.
                if (strings == null) {
                    // The same null check covers advertisements, because onDestroy nulls strings
                    // but only clears advertisements.
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // optString returns an empty string when returnCode is missing, so the OK test
                    // fails and nothing changes.
                    String returnCode = jsonObject.optString("returnCode");
                    Log.i(TAG, "onSuccess: 广告" + jsonObject);
                    if (TextUtils.equals("OK", returnCode)) {
                        // Here obj is an array, while the recommendation and notice replies put
                        // theirs in an object.
                        JSONArray jsonArray = jsonObject.getJSONArray("obj");
                        // Both lists are cleared only after an OK reply, so a failed reload keeps
                        // showing the previous ads.
                        advertisements.clear();
                        strings.clear();
                        for (int k = 0; k < jsonArray.length(); k++) {
                            String noticeBeans = jsonArray.getString(k);
                            JSONObject js = null;
                            js = new JSONObject(noticeBeans);
                            advertisement = gson.fromJson(js.toString(), Advertisement.class);
                            advertisements.add(advertisement);
                            // imgUrl is read from the raw JSON and added after a fixed image host,
                            // so the server must send a host-relative path.
                            String imgUrl = js.getString("imgUrl");
                            strings.add("https://www.community-app.example:48888" + imgUrl);
                        }
                        // An OK reply with an empty array still gets here and switches to the
                        // placeholder image.
                        initBanner(advertisements);
                    }

                } catch (JSONException e) {
                    // The application context is used for these Toasts, so they do not depend on
                    // the fragment still being attached.
                    Toast.makeText(MyApp.getMycontext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(MyApp.getMycontext(), "网络加载异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call starts a new list. The reply builds a new adapter and sets it on the strip.
     */
    public void setHttpparameter(String url) {
        final Gson gson = new Gson();
        list = new ArrayList<>();
        //添加post参数
        JSONObject jsonObjectVideo = new JSONObject();
        try {
            // Always asks for page 1 with 10 rows; the strip does not page.
            jsonObjectVideo.put("rows", 10);
            jsonObjectVideo.put("page", 1);
            Log.i(TAG, "setHttpparameter: jsonObjectVideoData--" + jsonObjectVideo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), url, jsonObjectVideo.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                // onDestroy drops the lists; a reply that comes after it is not shown.
                if (list == null) {
                    return;
                }
                try {
                    // obj is read before the return code is checked, so a reply without obj throws
                    // and goes to the catch's error toast.
                    JSONObject jsonObject2 = new JSONObject(new String(responseBody));
                    //通过obj获取数组信息
                    JSONObject jsonObject = jsonObject2.getJSONObject("obj");
                    boolean returnCode = jsonObject2.optString("returnCode").equals("OK");

                    // When the code is not OK, an adapter is still built; with an empty list it
                    // shows only the "more" cell.
                    if (returnCode) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String news = jsonArray.getString(i);
                            JSONObject js = new JSONObject(news);
                            recommend = gson.fromJson(js.toString(), Recommend.class);
                            list.add(recommend);
                        }
                    }
                    // The adapter's constructor casts the list to ArrayList, and this call passes
                    // the fragment's ArrayList.
                    MyRecyclerViewAdapter myRecyclerViewAdapter = new MyRecyclerViewAdapter(getContext(), list);
                    myRecyclerViewAdapter.setOnitemLintenr(new MyRecyclerViewAdapter.OnitemLintenr() {

                        @Override
                        public void OnItemClick(View view, int postion) {
                            if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                                simpleDialog.show();
                                return;
                            }
                            // The adapter adds one cell after the data. Example: with 4
                            // recommendations, positions 0–3 open their detail and position 4
                            // opens the full list.
                            if (postion > list.size() - 1) {
                                startActivity(new Intent(getMyContext(), ForRecommendActvity.class));// 更多按钮
                            } else {
                                //点击单个按钮
                                startActivity(new Intent(getMyContext(), MoreRecommendContentActivity.class).putExtra("id", list.get(postion).getId()));// 跳往专用于查看更多页面
                            }
                        }
                    });
                    rvMeRement.setAdapter(myRecyclerViewAdapter);
                } catch (Exception e) {
                    // Catches every Exception, not only JSONException, so problems building the
                    // adapter also end in this toast.
                    Toast.makeText(getMyContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(getMyContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows one cell per Recommend plus a fixed "more" cell at the end, and passes image clicks to
     * a listener the caller registers.
     */
    static class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewViewHolder> {
        private Context context;
        /**
         * The same list object the fragment holds, so both see the same contents.
         */
        private ArrayList<Recommend> list;
        /**
         * Keeps the holder made most recently; each call to onCreateViewHolder replaces it.
         */
        private MyRecyclerViewViewHolder myRecyclerViewAdapter;

        /**
         * 创建回调接口变量
         */
        private OnitemLintenr onitemLintenr;

        /**
         * 用于给单个Ietm控件设置监听
         *
         * @param onitemLintenr onitemLintenr
         */
        public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
            // Must be called before cells are bound, because onBindViewHolder only attaches click
            // handlers when this listener is set.
            this.onitemLintenr = onitemLintenr;
        }

        public MyRecyclerViewAdapter(Context context, List<Recommend> list) {
            this.context = context;
            // Any List other than an ArrayList would throw ClassCastException here.
            this.list = (ArrayList<Recommend>) list;
        }

        @Override
        public MyRecyclerViewViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {
            // Inflated with no parent, so layout params from the root of item_translate are not
            // used.
            View item = LayoutInflater.from(context).inflate(R.layout.item_translate, null);
            // 把条目布局转换为 ViewHolder对象用于在适配器中获取子控件
            myRecyclerViewAdapter = new MyRecyclerViewViewHolder(item);
            return myRecyclerViewAdapter;
        }

        @Override
        public void onBindViewHolder(final MyRecyclerViewViewHolder holder, final int position) {

            // position equals list.size() only for the extra cell that getItemCount adds.
            if (position == list.size()) {
                //如果是最后一个Item需要显示图片和相关文字简介
                Glide.with(context).load(R.drawable.im_gdtj).into(holder.imageButto);
                // The "more" cell has fixed text and a bundled image instead of server data.
                holder.title.setText("更多内容为你..");
                holder.content.setText("更多为您服务...");
            } else {
                Recommend recommend = list.get(position);
                // Images are loaded from a fixed host plus the item's relative imgUrl.
                Glide.with(context).load("https://www.community-app.example:48888" + recommend.getImgUrl()).into(holder.imageButto);
                //标题超过7个字时截取前6个字并加省略号
                String title = recommend.getTitle();
                // A title over 7 characters is cut to 6 plus "...". Example: a 9-character title
                // shows 6 characters and the dots, while a 7-character title is shown whole.
                if (title.length() > 7) {
                    title = title.substring(0, 6);
                    holder.title.setText(title + "...");
                } else {
                    holder.title.setText(title);
                }
                holder.content.setText(recommend.getRecommendRemark());
            }
            // Only the image gets a click handler; the text views do not react to taps.
            if (onitemLintenr != null) {
                holder.imageButto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //对于LayoutPosition来说是表示只是显示面板上的位置不会随着数据的变化而变化
                        int LayoutPosition = holder.getLayoutPosition();
                        // The position is read when the click happens, not when the cell was
                        // bound, so a recycled holder reports where it is now.
                        onitemLintenr.OnItemClick(holder.imageButto, LayoutPosition);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One more than the data size, for the trailing "more" cell; an empty list still shows
            // that cell.
            return list.size() + 1;
        }

        /**
         * 条目点击回调接口
         */
        public interface OnitemLintenr {
            /**
             * postion is a layout position, including the trailing "more" cell at list.size().
             */
            void OnItemClick(View view, int postion);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting list and strings to null is what the pending callbacks in setHttpparameter and
        // setHttpData check before they touch views.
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
        // advertisements is cleared but kept, while the single advertisement field is set to null.
        if (advertisements != null) {
            advertisements.clear();
            advertisement = null;
        }
        // Releases the binding made in onCreateView; bound views must not be used after this.
        unbinder.unbind();
    }

    private ArrayList<Business> businessList;

    /**
     * Keeps the first non-null context it gets and returns that one on every later call.
     */
    public Context getMyContext() {
        if (context == null) {
            context = getContext();
        }
        return context;
    }

    /**
     * Sends the user, community and ad ids when a banner is clicked. Nothing waits for the result,
     * and navigation goes ahead whatever the reply says.
     */
    public void insertclicklog(String userId, String communityId, String advertId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("communityId", communityId);
            jsonObject.put("advertId", advertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses getContext directly rather than the cached context, and posts to a different
        // service path than the other requests.
        TCHttpUtil.httpPostJsonString(getContext(), "https://www.community-app.example//h5clientserver/services/shoppingServer/insertClickLog", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // The response code is read but not used; the reply is only logged.
                    jsonObject.optString("responseCode");
                    Log.i(TAG, "insertclicklog=" + jsonObject.toString());
                } catch (JSONException e) {
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // A failure is only logged; the user is not told.
                Log.i(TAG, "insertclicklog网络加载异常");
            }
        });

    }
}
