/*
 * Paged, pull-to-refresh list of recommendation entries; tapping one opens
 * MoreRecommendContentActivity with that entry's id. onCreate connects the refresh layout's
 * delegate and the item click listener, requests the first page, and then sets the adapter.
 * requestdata posts page and rows, appends the parsed entries to datas, advances currentpage after
 * a non-empty page, and ends both the refreshing and loading-more states. Pull-down refresh clears
 * datas and resets currentpage to 1; load-more asks for the page currentpage now holds. The
 * adapter, the click handler and the response handler all share datas.
 */
package com.jalmetec.smartfamily.ui.activity.home.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.RecommentBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 我的为你推荐
 */
public class ForRecommendActvity extends BaseActivity  implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private static final String TAG = "sjc-------";
    private BGARefreshLayout mRefreshLayout;
    private ListView lv_listview;
    /**
     * Backing list for the adapter; it only grows, except when pull-down refresh clears it.
     */
    private List<RecommentBean> datas = new ArrayList<RecommentBean>();
    private MyAdapter myAdapter;
    /**
     * One-based page number sent as "page"; it rises only after a successful non-empty page, so
     * after two loaded pages it holds 3.
     */
    private int currentpage = 1; //当前页
    /**
     * Sent as "rows", the number of entries asked for per page.
     */
    private int pageSize = 10; //每页加载条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("为您服务");
        setContentView(R.layout.activity_for_recommend);
        // 初始化控件
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.rl_recommend_refresh);
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        // 给下拉刷新添加属性
        initRefreshLayout(mRefreshLayout);
        // 设置条目点击监听
        initdata();
        // 请求服务器数据
        requestdata(mRefreshLayout);
        // 设置Adapter
        myAdapter = new MyAdapter();
        // The adapter reads datas directly, so entries appended later appear after
        // notifyDataSetChanged.
        lv_listview.setAdapter(myAdapter);
    }
    /**
     * 给ListView的每一项设置点击监听
     */
    private void initdata() {
        // Position i indexes datas directly, and only the entry's id is passed on to the detail
        // screen.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // 获取当前数据
                    RecommentBean recommentBean = datas.get(i);
                    Log.i(TAG, "onItemClick: recommentBean--"+i+"---"+recommentBean.toString());
                    // 跳到推荐内容详情页面
                    Intent intent = new Intent(ForRecommendActvity.this, MoreRecommendContentActivity.class);
                    startActivity(intent.putExtra("id",recommentBean.getId()));
            }
        });
    }

    /**
     * 给下拉刷新控件添加相应属性
     * @param mRefreshLayout
     */
    private void initRefreshLayout(BGARefreshLayout mRefreshLayout) {
        // With this activity as delegate, the pull and load-more gestures call the two callbacks
        // below.
        mRefreshLayout.setDelegate(this);
        // The true argument enables the load-more footer that the loading text below belongs to.
        BGARefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(normalRefreshViewHolder);
        //设置加载更多时的文字
        normalRefreshViewHolder.setLoadingMoreText("正在加载...");

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing and notifying first empties the list on screen while page 1 loads again.
        datas.clear();
        myAdapter.notifyDataSetChanged();
        // 当前页重置为1
        currentpage = 1;
        //请求服务器
        requestdata(refreshLayout);
    }



    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //请求服务器
        requestdata(refreshLayout);
        // Returning true lets the layout show loading more; the response handler later ends it
        // with endLoadingMore.
        return true;
    }

    /**
     * Public triggers for a refresh or a load-more from code; each ends in the delegate callbacks
     * above.
     */
    public void beginRefreshing() {
        mRefreshLayout.beginRefreshing();
    }

    public void beginLoadingMore() {
        mRefreshLayout.beginLoadingMore();
    }

    /**
     * 请求服务器数据 ，进行加载
     * @param refreshLayout
     */
    private void requestdata(final BGARefreshLayout refreshLayout) {
        // Request body of page and size, e.g. {"page":1,"rows":10} on the first load.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page",currentpage);
            jsonObject.put("rows",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestdata: jsonObject--"+jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),
                "https://www.service.example:48081/h5Server/v1/Recommend/getRecommendInfo",
                jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler(){
                    @Override
                    public void onSuccess(int i, byte[] bytes) {
                            try {
                                JSONObject responseData = new JSONObject(new String(bytes));
                                Log.i(TAG, "onSuccess: "+responseData.toString());
                                // optString returns "" for a missing code, so that case falls into
                                // the else branch.
                                if(responseData.optString("returnCode").equals("OK")){
                                    // 获取到Json数据
                                    JSONObject obj = responseData.optJSONObject("obj");
                                    JSONArray jsonArray = obj.optJSONArray("list");
                                    int length = jsonArray.length();
                                    // An empty list ends both states and leaves currentpage
                                    // unchanged, so the next load-more asks for the same page
                                    // again.
                                    if(length == 0){
                                        refreshLayout.endRefreshing();
                                        refreshLayout.endLoadingMore();
                                        Toast.makeText(ForRecommendActvity.this,"没有更多了",Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Each item becomes one bean; missing fields default to "" for
                                    // strings and 0 for id.
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray.optJSONObject(j);
                                            String imgUrl = jsonObject1.optString("imgUrl");
                                            String title = jsonObject1.optString("title");
                                            String updateTime = jsonObject1.optString("updateTime");
                                            int id = jsonObject1.optInt("id");
                                            RecommentBean recommentBean = new RecommentBean(imgUrl, title, updateTime,id);
                                            datas.add(recommentBean);
                                    }
                                    // Advanced after appending, so the next load-more asks for the
                                    // following page.
                                    currentpage++;
                                    // Both end calls are made because the same handler serves
                                    // refresh and load-more.
                                    refreshLayout.endRefreshing();
                                    refreshLayout.endLoadingMore();
                                    myAdapter.notifyDataSetChanged();
                                }else {
                                    refreshLayout.endRefreshing();
                                    refreshLayout.endLoadingMore();
                                    Toast.makeText(ForRecommendActvity.this,"加载异常...",Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // Uses the field instead of the parameter; every caller here
                                // passes that same layout.
                                mRefreshLayout.endRefreshing();
                                mRefreshLayout.endLoadingMore();
                                Toast.makeText(ForRecommendActvity.this,"加载异常...",Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }

                    }

                    @Override
                    public void onFailure(int i, byte[] bytes, Throwable throwable) {
                        // Both states are ended so the loading indicator stops after a network
                        // failure too.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        ToastUtils.show(MyApp.getMycontext(),"网络连接失败...");
                        Log.i(TAG, "onFailure: "+throwable.toString());
                    }
                });
    }
    /**
     * Builds each row from datas; the click listener reads datas itself, not getItem or getItemId.
     */
    class MyAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem( int i) {
            return null;
        }

        @Override
        public long getItemId( int i) {
            return 0;
        }

        @Override
        public View getView( int i, View view,  ViewGroup viewGroup) {
            RecommentBean data = datas.get(i);
            // Each row uses the item_for_comment layout, and its child views are looked up by ID
            // on every call.
            ViewHolder holder = ViewHolder.get(MyApp.getMycontext(), view, viewGroup, i, R.layout.item_for_comment);
            ImageView IV_head = holder.getView(R.id.iv_list_headimags);
            TextView TV_title = holder.getView(R.id.tv_name_another);
            TextView TV_time = holder.getView(R.id.tv_time);
            String imgUrl = data.getImgUrl();
            // imgUrl is a path appended to a fixed host; Glide shows the placeholder image when
            // loading fails.
            Glide.with(ForRecommendActvity.this.getBaseContext()).load("https://www.service.example:48888" + imgUrl).error(R.mipmap.im_zhanwei02).into(IV_head);
            TV_title.setText(data.getTitle());
            TV_time.setText(data.getUpdateTime());
            return holder.getConvertView();
        }
    }
}
