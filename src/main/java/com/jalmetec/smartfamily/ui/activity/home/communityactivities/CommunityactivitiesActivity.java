/*
 * Shows a paged list of community activities in a pull-to-refresh ListView. The list holds either
 * the user's own activities or the whole community's, chosen by the "ismy" intent extra. onCreate
 * wires the adapter and refresh layout and sends the first request. requestData posts a JSON page
 * request, and its callback appends parsed beans to dataList, advances currentpage and notifies
 * MyAdapter, which draws straight from dataList. Pull-down refresh and the two filter buttons
 * clear dataList and reset currentpage to 1 before requesting, while load-more just asks for the
 * next page. Tapping a row opens a detail screen chosen by the item's type.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.CommunityactivitiesListBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区活动列表
 */
public class CommunityactivitiesActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "sjc--------";
    @BindView(R.id.tv_communityactivity_nodata)
    TextView tv_nodata;
    @BindView(R.id.rl_communityactivity_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.lv_listview)
    ListView lv_list;
    /**
     * 1-based page index; it advances only after a non-empty page is appended, so a failed or
     * empty load-more asks for the same page again next time.
     */
    private int currentpage = 1;   //设置当前加载的页数
    private int pageSize = 8;
    /**
     * Shared by the adapter, which reads rows by position, and the request callback, which appends
     * to it. Paths that clear it rely on the next response's notifyDataSetChanged to redraw the
     * list.
     */
    private List<CommunityactivitiesListBean> dataList = null;
    private MyAdapter myAdapter;
    private Gson gson = null;
    @BindView(R.id.iv_communityactivity_loading)
    ImageView iv_loading;
    @BindView(R.id.ll_communityactivity_loading)
    LinearLayout ll_loading;
    private String communityid;
    /**
     * Sent as the "activitieStatus" request field: 0 for the bt_not tab and 1 for the bt_complete
     * tab, as set in onClick.
     */
    private int activitieStatus;
    /**
     * Read once in onCreate; selects the title, the empty-list text, the endpoint and whether
     * userId is sent.
     */
    private boolean ismy;
    private UserInfoBean userInfoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communityactivities);
        ButterKnife.bind(this);
        // Supplies the communityId and userId that requestData puts in every request body.
        userInfoBean = ((MyApp) getApplication()).getUserInfoBean();
        communityid = getIntent().getStringExtra("communityid");
        ismy = getIntent().getBooleanExtra("ismy", false);
        // Starts on the bt_not filter (0), matching the tab that onClick's first branch restores.
        activitieStatus = 0;
        if (ismy) {
            setTitle("我的活动");
            tv_nodata.setText("暂未参与活动");
        } else {
            setTitle("社区活动");
            tv_nodata.setText("暂无活动");
        }
        gson = new Gson();
        dataList = new ArrayList<>();
        myAdapter = new MyAdapter();
        lv_list.setAdapter(myAdapter);
        // Passing true makes the first load use the full-screen spinner instead of the refresh
        // header.
        requestData(mRefreshLayout, true);
        initRefreshLayout();
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes dataList directly, which lines up because this code
                // adds no header views to the ListView.
                CommunityactivitiesListBean communityactivitiesListBean = dataList.get(position);
                int type = communityactivitiesListBean.getType();   //1为活动 2为报名 3为投票
                // Type 1 opens ActivitiesContentActivity, 2 opens SignupContentActivity and 3
                // opens VoteActivity2, each with the bean as an extra; any other type does
                // nothing.
                switch (type) {
                    case 1:
                        startActivity(new Intent(CommunityactivitiesActivity.this,
                                ActivitiesContentActivity.class)
                                .putExtra("communityactivitiesListBean", communityactivitiesListBean));
                        break;
                    case 2:
                        startActivity(new Intent(CommunityactivitiesActivity.this,
                                SignupContentActivity.class)
                                .putExtra("communityactivitiesListBean", communityactivitiesListBean));
                        break;
                    case 3:
                        startActivity(new Intent(CommunityactivitiesActivity.this,
                                VoteActivity2.class)
                                .putExtra("communityactivitiesListBean", communityactivitiesListBean));
                        break;
                }

            }
        });
    }

    private void initRefreshLayout() {
        // Routes pull-down to onBGARefreshLayoutBeginRefreshing and pull-up to
        // onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, so pull-up paging is possible.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts from page 1. The old rows are dropped now so the fresh first page replaces them
        // when it arrives, and false keeps the full-screen spinner hidden.
        dataList.clear();
        currentpage = 1;
        requestData(refreshLayout, false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        requestData(refreshLayout, false);
        // Returning true tells the layout that loading has begun, so the footer stays until the
        // callback calls endLoadingMore.
        return true;
    }


    private class MyAdapter extends BaseAdapter {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            CommunityactivitiesListBean bean = dataList.get(position);
            // convertView is passed through so rows can be reused. A view property set in only
            // some switch branches below keeps a previous row's value when a type or status
            // matches no case.
            ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.communityactivity_list_item);
            ImageView iv_icon = (ImageView) viewHolder.getView(R.id.iv_item_icon);
            ImageView iv_typeicon = (ImageView) viewHolder.getView(R.id.iv_item_typeicon);
            TextView tv_title = (TextView) viewHolder.getView(R.id.tv_item_title);
            TextView tv_time = (TextView) viewHolder.getView(R.id.tv_item_time);
            TextView tv_num = (TextView) viewHolder.getView(R.id.tv_item_num);
            TextView tv_status = (TextView) viewHolder.getView(R.id.tv_item_status);
            int type = bean.getType();   //1为活动 2为报名 3为投票
            int activityStatus = bean.getActivityStatus();   //1为进行中 2为暂停 3已结束
            switch (type) {
                case 1:
                    iv_typeicon.setBackgroundResource(R.mipmap.im_hd);
                    break;
                case 2:
                    iv_typeicon.setBackgroundResource(R.mipmap.im_bm);
                    break;
                case 3:
                    iv_typeicon.setBackgroundResource(R.mipmap.im_tp);
                    break;
            }
            // Status 1 gets the highlighted, clickable style; 2 and 3 share the greyed,
            // non-clickable style and differ only in their label.
            switch (activityStatus) {
                case 1:
                    tv_status.setBackgroundResource(R.drawable.activitytype_underway_bg);
                    tv_status.setTextColor(CommunityactivitiesActivity.this.getResources()
                            .getColor(R.color.login_statusbar));
                    tv_status.setText("进行中");
                    tv_status.setClickable(true);
                    tv_num.setVisibility(View.VISIBLE);
                    tv_num.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tv_status.setBackgroundResource(R.drawable.activitytype_over_bg);
                    tv_status.setTextColor(CommunityactivitiesActivity.this.getResources()
                            .getColor(R.color.color_a7a7a7));
                    tv_status.setText("已暂停");
                    tv_status.setClickable(false);
                    tv_num.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    tv_status.setBackgroundResource(R.drawable.activitytype_over_bg);
                    tv_status.setTextColor(CommunityactivitiesActivity.this.getResources()
                            .getColor(R.color.color_a7a7a7));
                    tv_status.setText("已结束");
                    tv_status.setClickable(false);
                    tv_num.setVisibility(View.INVISIBLE);
                    break;
            }

            // The bean's image path is appended to a fixed image host; if the load fails, the
            // placeholder im_zhanwei02 is shown.
            Glide.with(CommunityactivitiesActivity.this)
                    .load("https://www.community-app.example:48888" + bean.getImageUrl())
                    .error(R.mipmap.im_zhanwei02)
                    .into(iv_icon);
            tv_title.setText(bean.getTitle());
            // Only a 19-character value shaped like "yyyy-MM-dd HH:mm:ss" is cut to its first 10
            // characters, giving "yyyy-MM-dd"; any other length shows "--:--". A null begin time
            // throws here.
            String time = bean.getBeginTime().length() == 19 ? bean.getBeginTime().substring(0, 10) : "--:--";
            tv_time.setText(time);

            return viewHolder.getConvertView();
        }
    }

    /**
     * Both modes send rows, page, communityId and activitieStatus, and "my" mode adds userId.
     * isFrist is true only for loads that should show the full-screen spinner.
     */
    private void requestData(final BGARefreshLayout refreshLayout, final boolean isFrist) {
        if (isFrist) {
            showLoading();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            if (ismy) {
                jsonObject.put("rows", pageSize);   //条数
                jsonObject.put("page", currentpage);    //页数
                jsonObject.put("communityId", userInfoBean.getCommunityId());    //社区id
                jsonObject.put("userId", userInfoBean.getUserId());    //用户Id
                jsonObject.put("activitieStatus", activitieStatus);
            } else {
                jsonObject.put("rows", pageSize);   //条数
                jsonObject.put("page", currentpage);    //页数
                jsonObject.put("communityId", userInfoBean.getCommunityId());    //社区id
                jsonObject.put("activitieStatus", activitieStatus);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject--" + jsonObject.toString());
        String url = null;
        if (ismy) {
            url = "https://www.community-app.example:48081/h5Server/v1/CommunityActivities/getMyCommunityActivities";
        } else {
            url = "https://www.community-app.example:48081/h5Server/v1/CommunityActivities/getCommunityActivities";
        }
        // The callback handles four outcomes: a first page with no rows, load-more with no rows, a
        // normal page, and an error. Every path ends both refresh indicators.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), url,
                jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        // Only the first-load path showed the spinner, so only it closes it.
                        if (isFrist) {
                            closeLoading();
                        }
                        try {
                            JSONObject responsejsonObject = new JSONObject(new String(responseBody));
                            Log.i(TAG, "社区活动==" + responsejsonObject.toString());
                            // Any returnCode other than "OK" gets the error toast without touching
                            // dataList or currentpage.
                            if (TextUtils.equals("OK", responsejsonObject.getString("returnCode"))) {
                                JSONObject obj = responsejsonObject.getJSONObject("obj");
                                JSONArray list = obj.getJSONArray("list");
                                // An empty first page means there is no data at all, so the empty
                                // text is shown. This check runs before the load-more check, so an
                                // empty first page never shows the "no more" toast.
                                if (list.length() == 0 && currentpage == 1) {
                                    noData();
                                    refreshLayout.endLoadingMore();
                                    refreshLayout.endRefreshing();
                                    return;
                                }
                                // An empty later page during load-more shows the "no more" toast
                                // and leaves currentpage unchanged.
                                if (refreshLayout.isLoadingMore() && list.length() == 0) {
                                    Toast.makeText(CommunityactivitiesActivity.this, "没有更多了!", Toast.LENGTH_SHORT).show();
                                    refreshLayout.endLoadingMore();
                                    refreshLayout.endRefreshing();
                                    return;
                                }
                                // Each element is turned back into a string and parsed by Gson
                                // into a bean, then appended in server order.
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject temp = (JSONObject) list.get(i);
                                    CommunityactivitiesListBean bean = gson.fromJson(temp.toString(),
                                            CommunityactivitiesListBean.class);
                                    dataList.add(bean);
                                }
                                // For example, after page 1 with 8 rows, currentpage becomes 2, so
                                // the next pull-up asks for rows 9 to 16.
                                currentpage++;
                                myAdapter.notifyDataSetChanged();
                                // View fields become null once the bindings are cleared, so a
                                // response that arrives after that skips the visibility change.
                                if (tv_nodata != null && lv_list != null) {
                                    tv_nodata.setVisibility(View.GONE);
                                    lv_list.setVisibility(View.VISIBLE);
                                }
                                refreshLayout.endLoadingMore();
                                refreshLayout.endRefreshing();

                            } else {
                                Toast.makeText(CommunityactivitiesActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                                refreshLayout.endLoadingMore();
                                refreshLayout.endRefreshing();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(CommunityactivitiesActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody,
                                          Throwable error) {
                        // A network failure keeps dataList and currentpage as they were, so
                        // pulling again retries the same page.
                        if (isFrist) {
                            closeLoading();
                        }
                        Toast.makeText(CommunityactivitiesActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }
                });

    }

    //显示加载界面的动画
    public void showLoading() {
        // Spins the image two full turns (720°) every 1500 ms around its centre, at constant speed
        // and without end. It hides the refresh layout, empty text and list, so only the spinner
        // shows until closeLoading.
        Animation loadingMorenAnimation;
        loadingMorenAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        loadingMorenAnimation.setDuration(1500);
        loadingMorenAnimation.setInterpolator(new LinearInterpolator());
        loadingMorenAnimation.setRepeatCount(Animation.INFINITE);
        loadingMorenAnimation.setFillAfter(true);
        iv_loading.setAnimation(loadingMorenAnimation);
        ll_loading.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        tv_nodata.setVisibility(View.GONE);
        lv_list.setVisibility(View.GONE);
    }

    //关闭加载动画
    public void closeLoading() {
        // Reverses showLoading: stops the spin and shows the list and refresh layout. If any of
        // these views has been cleared, it does nothing.
        if (iv_loading != null && ll_loading != null && tv_nodata != null && lv_list != null && mRefreshLayout != null) {
            iv_loading.clearAnimation();
            ll_loading.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.GONE);
            lv_list.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    //无数据的时候显示的页面
    public void noData() {
        // Swaps the list for the empty-state text and leaves mRefreshLayout's visibility as it is.
        if (tv_nodata != null && lv_list != null) {
            tv_nodata.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.activity_communityactivity)
    LinearLayout activityCommunityactivity;
    @BindView(R.id.bt_not)
    Button btNot;
    @BindView(R.id.bt_complete)
    Button btComplete;

    /**
     * Both buttons share this handler. Each branch swaps the two button styles, clears rows, sets
     * activitieStatus (0 for bt_not, 1 for bt_complete), resets page to 1 and size to 8, and
     * reloads with the spinner. Clicking the tab that is already active reloads it too.
     */
    @OnClick({R.id.bt_complete, R.id.bt_not})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_not:   //进行中
                btNot.setBackgroundResource(R.drawable.ordercenter_bt_1);
                btComplete.setBackgroundResource(R.drawable.ordercenter_bt2_2);
                btNot.setTextColor(getResources().getColor(R.color.white));
                btComplete.setTextColor(getResources().getColor(R.color.home_one));
                dataList.clear();
                activitieStatus = 0;
                currentpage = 1;
                pageSize = 8;
                requestData(mRefreshLayout, true);
                break;
            case R.id.bt_complete:    //已完成
                btNot.setBackgroundResource(R.drawable.ordercenter_bt);
                btComplete.setBackgroundResource(R.drawable.ordercenter_bt2);
                btNot.setTextColor(getResources().getColor(R.color.home_one));
                btComplete.setTextColor(getResources().getColor(R.color.white));
                dataList.clear();
                activitieStatus = 1;
                currentpage = 1;
                pageSize = 8;
                requestData(mRefreshLayout, true);
                break;
        }
    }
}
