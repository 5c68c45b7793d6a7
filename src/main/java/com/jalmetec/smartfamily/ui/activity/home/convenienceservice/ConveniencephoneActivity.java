/*
 * Lists the convenience-service phone entries of the user's community in pages of ten, with
 * pull-down refresh and pull-up loading. initData sets up the adapter over dataList, item clicks
 * that open ConvenienceDetailActivity with the chosen bean, the refresh layout, the loading
 * spinner and the first request. requestData posts the community id, currentpage and pageSize as
 * JSON. On success it parses each entry with Gson into dataList, refreshes the adapter and
 * advances currentpage. The isFirst flag ties only the first request to hiding the spinner.
 */
package com.jalmetec.smartfamily.ui.activity.home.convenienceservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.ConveniencePhoneLVAdapter;
import com.jalmetec.smartfamily.bean.ConveniencePhoneItemBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//便捷服务
public class ConveniencephoneActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "sjc--------";
    @BindView(R.id.lv_conveniencephone_list)
    ListView lv_list;
    @BindView(R.id.rl_conveniencephone_refresh)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.tv_conveniencephone_nodata)
    TextView tv_nodata;
    @BindView(R.id.iv_conveniencephone_loading)
    ImageView iv_loading;
    @BindView(R.id.ll_conveniencephone_loading)
    LinearLayout ll_loading;

    private ConveniencePhoneLVAdapter adapter;
    /**
     * Next page to request, starting at 1. It advances only after a page is appended, and
     * pull-down refresh resets it to 1.
     */
    private int currentpage = 1;
    private int pageSize = 10;
    /**
     * The adapter uses this same list, so items added or cleared here appear after
     * notifyDataSetChanged.
     */
    private List<ConveniencePhoneItemBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conveniencephone);
        ButterKnife.bind(this);
        setTitle("便民电话");

        initData();
    }

    private Gson gson;
    private UserInfoBean userInfoBean;
    private void initData() {
        //获取userInfoBean
        userInfoBean = ((MyApp)getApplication()).getUserInfoBean();

        dataList = new ArrayList<>();
        gson = new Gson();

        //设置适配器
        adapter = new ConveniencePhoneLVAdapter(dataList);
        lv_list.setAdapter(adapter);
        //设置监听事件
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConveniencePhoneItemBean conveniencePhoneItemBean = dataList.get(position);
                startActivity(new Intent(ConveniencephoneActivity.this,
                        ConvenienceDetailActivity.class).putExtra("conveniencePhoneItemBean", conveniencePhoneItemBean));
            }
        });

        //设置下拉刷新上拉加载更多
        initRefreshLayout();

        //显示正在加载
        showLoading();
        //联网获取数据
        requestData(mRefreshLayout, true);
    }

    /**
     * Starting the layout from code leads to the delegate methods below, which send the request.
     */
    public void beginRefreshing() {
        mRefreshLayout.beginRefreshing();
    }

    public void beginLoadingMore() {
        mRefreshLayout.beginLoadingMore();
    }

    private void initRefreshLayout() {
        // Registering this activity as the delegate routes pull gestures to
        // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);

        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // The true argument given to the holder above enables pull-up loading; without it only
        // pull-down refresh is offered.
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);


        refreshViewHolder.setLoadingMoreText("正在加载...");		//上拉加载更多显示的文案
    }

    /**
     * Pull-down restarts from page 1 and drops old items. The adapter is notified of the clear
     * right away and again once the response arrives.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        dataList.clear();
        adapter.notifyDataSetChanged();
        currentpage = 1;
        requestData(refreshLayout, false);
    }

    /**
     * Loading more reuses currentpage, which the previous success already advanced; after pages 1
     * and 2 have loaded it holds 3. Returning true tells the layout a load has started, so it
     * stays loading until endLoadingMore.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        requestData(refreshLayout, false);
        return true;
    }

    /**
     * isFirst is true only for the request from initData, the one shown behind the full-screen
     * spinner. Refreshes and pull-up loads pass false.
     */
    private void requestData(final BGARefreshLayout refreshLayout, final boolean isFirst) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("communityId", userInfoBean.getCommunityId());
            jsonObj.put("page", currentpage);
            jsonObj.put("rows", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "requestData: jsonObj--"+jsonObj.toString());

        // Each handled outcome below calls both endLoadingMore and endRefreshing, so whichever
        // gesture started the request has its indicator stopped.
        TCHttpUtil.httpPostJsonString(this,"https://api.example:48081/h5Server/v1/ConServices/getConvenienceServicesList", jsonObj.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                if(isFirst) {
                    closeLoading();
                }
                try {
                    JSONObject responseData = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: responseData---"+responseData.toString());
                    String returnCode = responseData.getString("returnCode");
                    if(TextUtils.equals(returnCode, "OK")) {   //返回正常
                        JSONObject obj = responseData.getJSONObject("obj");
                        JSONArray list = obj.getJSONArray("list");

                        // On page 1, an empty list shows the no-data text and a non-empty one
                        // shows the list. For example, a refresh that returns no entries hides the
                        // list and shows the notice.
                        if(currentpage == 1 && list.length() == 0) {    //如果是第一页并且没有数据
                            noData();
                        } else if(currentpage == 1) {
                            closeLoading();
                        }

                        // An empty page while pulling up means the end was reached. It shows a
                        // toast, ends both states and returns before currentpage advances, so the
                        // next pull asks for the same page again.
                        if(refreshLayout.isLoadingMore() && list.length() == 0) {   //如果是上拉且没有更多数据
                            Toast.makeText(ConveniencephoneActivity.this, "没有更多了!", Toast.LENGTH_SHORT).show();
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                            return;
                        }

                        if(list != null) {
                            for(int i = 0; i < list.length(); i++) {
                                //解析条目
                                JSONObject listobj = list.getJSONObject(i);
                                // Each entry is turned back into a string for Gson, which fills
                                // ConveniencePhoneItemBean by matching JSON keys to field names.
                                ConveniencePhoneItemBean conveniencePhoneItemBean = gson.fromJson(listobj.toString(), ConveniencePhoneItemBean.class);

                                dataList.add(conveniencePhoneItemBean);
                            }

                            adapter.notifyDataSetChanged();
                            // Because the page number advances only here, a failed or rejected
                            // request keeps it, and a retry fetches the same page.
                            currentpage++;
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        }else {  //无数据
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        }
                    }else {
                        // A returnCode other than OK, or a malformed body caught below, keeps the
                        // existing items and the page number.
                        Toast.makeText(ConveniencephoneActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ConveniencephoneActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // On failure the first request still closes the spinner, which shows the empty
                // list and hides the no-data text.
                if(isFirst) {
                    closeLoading();
                }
                Log.i(TAG, "onFailure: error---"+error.getMessage());
                Toast.makeText(ConveniencephoneActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }
        });
    }

    //显示加载
    public void showLoading() {
        // Rotates two full turns, 0 to 720 degrees, about the view's centre every 1500 ms, and
        // repeats until closeLoading clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);//播放完成之后停留在最后一帧
        iv_loading.setAnimation(rotateAnimation);

        ll_loading.setVisibility(View.VISIBLE);
        tv_nodata.setVisibility(View.GONE);
        lv_list.setVisibility(View.GONE);
    }

    //加载到数据后隐藏
    public void closeLoading() {
        // Returns without touching anything when any bound view is null, as happens after unbind
        // clears the fields.
        if(iv_loading == null || ll_loading == null || tv_nodata == null || lv_list == null) {
            return;
        }
        iv_loading.clearAnimation();
        ll_loading.setVisibility(View.GONE);
        tv_nodata.setVisibility(View.GONE);
        lv_list.setVisibility(View.VISIBLE);
    }

    //无数据显示
    public void noData() {
        // Only swaps the list for the notice. It leaves the spinner panel alone; for the first
        // request, onSuccess has already closed it.
        if(tv_nodata == null || lv_list == null) {
            return;
        }

        tv_nodata.setVisibility(View.VISIBLE);
        lv_list.setVisibility(View.GONE);
    }
}
