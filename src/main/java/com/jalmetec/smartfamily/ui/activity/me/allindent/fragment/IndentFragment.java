/*
 * Shows one status-filtered page of the user's orders in a RecyclerView with pull-to-refresh and
 * load-more. newInstance stores the tag, page size and status in the arguments, onCreate reads
 * them, and onCreateView sets up the list, adapter and refresh layout. Every onResume, and every
 * activity result with code 1 or 3, starts a refresh that clears the list and resets the page to
 * 1, while load-more keeps the current page. Both post a JSON query to the order service. A
 * successful response appends the parsed items, advances the page and ends both animations.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.AllIndentRVAdapter;
import com.jalmetec.smartfamily.bean.IndentListItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndentFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "tmk--------";

    /**
     * Set in onCreateView and used for the toasts and the refresh header.
     */
    private Context context;

    @BindView(R.id.lv_indent_list)
    RecyclerView mrecyclerView;  //列表控件
    @BindView(R.id.rl_indent_refresh)
    BGARefreshLayout mRefreshLayout;

    private AllIndentRVAdapter adapter;

    //标记
    private int fragmenttag = -1;
    //当前页码
    private int currentpage = 1;
    //一页数量
    private int pageSize =5;
    /**
     * The field defaults (tag -1, size 5, status 1) last only when the fragment has no arguments;
     * otherwise onCreate overwrites the tag, size and status.
     */
    private int appStatus =1;
    //列表对象
    private List<IndentListItemBean> dataList= null;
    private Gson gson= null;  //JSON转换

    /**
     * Tags 1 to 4 map to page sizes 5, 10, 60 and 10, with appStatus equal to the tag. Any other
     * tag stores neither key, so onCreate's getInt calls read 0 for both.
     */
    public static IndentFragment newInstance(int fragmenttag){
        IndentFragment fragment=new IndentFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("fragmenttag",fragmenttag);
        fragment.setArguments(bundle);

        //按标记设置 pageSize 和 appStatus
        if (fragmenttag == 1){
            bundle.putInt("pageSize",5);
            bundle.putInt("appStatus",fragmenttag);
        }else if (fragmenttag == 2){
            bundle.putInt("pageSize",10);
            bundle.putInt("appStatus",fragmenttag);
        }else if (fragmenttag == 3){
            bundle.putInt("pageSize",60);
            bundle.putInt("appStatus",fragmenttag);
        }else if (fragmenttag == 4){
            bundle.putInt("pageSize",10);
            bundle.putInt("appStatus",fragmenttag);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args=getArguments();
        if (args!=null){
            fragmenttag = args.getInt("fragmenttag");
            pageSize = args.getInt("pageSize");
            appStatus = args.getInt("appStatus");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_indent, null);
        ButterKnife.bind(this,view);

        gson = new Gson();
        dataList = new ArrayList<>();
        context = getContext();

        // Must follow the assignments above, because initData clears dataList and
        // initRefreshLayout builds its header with context.
        initData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page 1 each time the fragment resumes, including the first time after
        // onCreateView.
        beginRefreshing();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //1、清空数据
        dataList.clear();

        //2、调用适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        // The adapter is built with this fragment and dataList; the response handler later adds to
        // dataList and then calls notifyDataSetChanged.
        adapter = new AllIndentRVAdapter(this,dataList);
        mrecyclerView.setLayoutManager(layoutManager);
        mrecyclerView.setAdapter(adapter);

        //3、设置刷新初始化头文件
        initRefreshLayout();
    }

    /**
     * 刷新请求
     */
    public void beginRefreshing(){
        mRefreshLayout.beginRefreshing();
    }

    /**
     * 加载更多刷新
     */
    public void beginLoadingMore(){
        mRefreshLayout.beginLoadingMore();
    }

    /**
     * 设置刷新初始化头文件
     */
    private void initRefreshLayout(){
        // Registering this fragment as the delegate routes pull-down to
        // onBGARefreshLayoutBeginRefreshing and pull-up to onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);
        // 为BGARefreshLayout 设置代理
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //清空原始数据
        dataList.clear();
        //页码重置为1，重新加载数据
        currentpage = 1;

        //http请求
        requestData(refreshLayout);

    }

    /**
     * Unlike a refresh, this does not reset the page, so the request asks for currentpage as the
     * last successful response left it. Always returns true; running out of data is detected later
     * from an empty list.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //http请求
        requestData(refreshLayout);
        return true;
    }

    /**
     * http数据请求
     */
    private void requestData(final BGARefreshLayout refreshLayout) {
        // Example body for tag 3 on its second page: rows 60, page 2, appStatus 3, plus the stored
        // user id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rows",pageSize);
            jsonObject.put("page",currentpage);
            jsonObject.put("appStatus",appStatus);
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "订单jsonObject--"+jsonObject.toString());

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),"https://www.orders.example:48081/h5Server/v1/Order/getMyOrderWithStatus", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                // Decodes the bytes with the platform default charset.
                String responseData = new String(responseBody);
                Log.i(TAG, "onSuccess: responseData---"+responseData);
                JSONObject responseJson = null;
                try {
                    responseJson = new JSONObject(responseData);
                    // A missing returnCode, obj or list throws JSONException and takes the catch
                    // branch below.
                    String returnCode = responseJson.getString("returnCode");
                    if (TextUtils.equals("OK",returnCode)){
                        JSONObject obj = responseJson.getJSONObject("obj");
                        JSONArray list = obj.getJSONArray("list");

                        //加载更多时没有新数据
                        if (refreshLayout.isLoadingMore() && list.length() == 0){
                            Toast.makeText(context, "没有更多了!", Toast.LENGTH_SHORT).show();
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                            //加载数量为空
                            return;
                        }
                        for (int i =0;i<list.length();i++){
                            // Each element is turned back into text and parsed by Gson into a
                            // bean. setAppStatus runs once per element with the same value, so it
                            // does not run at all for an empty list.
                            IndentListItemBean itemBean = gson.fromJson(list.getJSONObject(i).toString(), IndentListItemBean.class);
                            dataList.add(itemBean);

                            //设置状态
                            adapter.setAppStatus(appStatus);
                        }
                        // The page advances only after an OK response: a first refresh with page
                        // size 10 loads page 1, and the next load-more asks for page 2.
                        adapter.notifyDataSetChanged();

                        //page+1
                        currentpage++;
                        //关闭加载和刷新动画等
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }else {
                        // A non-OK returnCode leaves the list and page unchanged and only stops
                        // both animations.
                        Toast.makeText(context, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }
                } catch (JSONException e) {
                    // Parse errors also leave the page number unchanged.
                    Toast.makeText(context, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "onFailure: error---" + error.getMessage());
                // Network failure ends both animations so the layout does not stay in a loading
                // state. The page is unchanged, so a retry requests the same page.
                Toast.makeText(context, "网络连接失败!", Toast.LENGTH_SHORT).show();
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }
        });

    }

    /**
     * 接收另外Activity的结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
   private static final int APPLY_TUIQIAN_REQUESTCODE =0;
    /**
     * resultCode 1 follows a refund application and 3 follows an evaluation; onActivityResult
     * compares against these two values.
     */
    private static final int APPLY_TUIQIAN_RESULTCODE =1;
    private static final int APPLY_EVALUATE_REQUESTCODE =2;
    private static final int APPLY_EVALUATE_RESULTCODE =3;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked and requestCode is ignored. Both results reload page 1
        // through the refresh layout, which skips the onResume refresh while this one runs.
        if (resultCode == APPLY_TUIQIAN_RESULTCODE){
            //申请退钱结果
            dataList.clear();
            currentpage = 1;
            beginRefreshing();
        }else if (resultCode == APPLY_EVALUATE_RESULTCODE){
            //评价结果
            dataList.clear();
            currentpage = 1;
            beginRefreshing();
        }

    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
