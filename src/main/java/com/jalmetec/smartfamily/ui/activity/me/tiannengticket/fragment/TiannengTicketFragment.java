/*
 * Shows coupon records for one status and loads more of them in pages of 20. newInstance stores
 * the tab index in the arguments, and onCreate reads it into fragmenttag. onResume calls initData,
 * which creates an empty list and adapter, sets up the refresh layout and requests page 1.
 * requestData posts paging, the user id and status filters chosen by fragmenttag, then appends the
 * parsed items to dataList and advances currentpage. Pull-to-refresh clears the list and restarts
 * at page 1, while pull-up requests the current page.
 */
package com.jalmetec.smartfamily.ui.activity.me.tiannengticket.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import com.jalmetec.smartfamily.adapter.TicketLVAdapter;
import com.jalmetec.smartfamily.bean.TiannengTicketLVItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TiannengTicketFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "dev------------";
    @BindView(R.id.rl_ticket_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.lv_ticket_list)
    ListView lv_list;

    private Gson gson;
    private TicketLVAdapter adapter;

    /**
     * Stays -1 if there are no arguments; requestData then adds no status filter, and the adapter
     * receives -1.
     */
    private int fragmenttag = -1;
    /**
     * Next page to request, starting at 1; it advances only after a response whose "list" is a
     * JSON array.
     */
    private int currentpage = 1;
    private int pageSize = 20;

    /**
     * The adapter and the response handler share this list: responses append to it, refresh clears
     * it, and initData replaces it along with the adapter.
     */
    private List<TiannengTicketLVItemBean> dataList = null;

    /**
     * 初始化fragment
     *
     * @param position 标签页序号
     */
    public static TiannengTicketFragment newInstance(int position) {
        TiannengTicketFragment fragment = new TiannengTicketFragment();
        Bundle arg = new Bundle();
        // The key must match the one onCreate reads back.
        arg.putInt("fragmenttag", position);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (null != arg) {
            fragmenttag = arg.getInt("fragmenttag");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_ticket, null);
        ButterKnife.bind(this, view);

       return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page reloads page 1 into a new list and drops
        // earlier pages.
        initData();
    }

    private void initData() {
        gson = new Gson();
        dataList = new ArrayList<>();

        initRefreshLayout();
        // Reset so the request below fetches page 1 even if later pages were loaded before.
        currentpage = 1;
        adapter = new TicketLVAdapter(dataList, fragmenttag);
        lv_list.setAdapter(adapter);
        requestData(mRefreshLayout);
    }

    public void beginRefreshing() {
        mRefreshLayout.beginRefreshing();
    }

    public void beginLoadingMore() {
        mRefreshLayout.beginLoadingMore();
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        // The true argument enables the load-more footer whose text is set below.
        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("正在加载...");
    }

    /**
     * 下拉刷新，请求数据
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Empties the list on screen right away, and resets currentpage so that the response
        // becomes the new first page.
        dataList.clear();
        adapter.notifyDataSetChanged();
        currentpage = 1;
        requestData(refreshLayout);
    }

    /**
     * 上拉加载，请求数据
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // currentpage already points past the last page received, so no increment is needed here.
        requestData(refreshLayout);
        // Returning true keeps the layout loading until the callback in requestData calls
        // endLoadingMore.
        return true;
    }

    /**
     * 请求数据
     *
     * @param refreshLayout 刷新加载控件
     */
    private void requestData(final BGARefreshLayout refreshLayout) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rows", pageSize);
            // For example, after two successful loads currentpage is 3, so the body carries rows
            // 20 and page 3.
            jsonObject.put("page", currentpage);
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            // Tab 0 sends couponStatus 0 with overTimeFlag 0, tab 1 sends only couponStatus 1, and
            // tab 2 sends couponStatus 0 with overTimeFlag 1. These match the activity's titles
            // for usable, used and expired coupons. Any other tag sends only the paging and user
            // fields.
            switch (fragmenttag){
                case 0:
                    jsonObject.put("couponStatus", 0);
                    jsonObject.put("overTimeFlag", 0);
                    break;
                case 1:
                    jsonObject.put("couponStatus", 1);
                    break;
                case 2:
                    jsonObject.put("couponStatus", 0);
                    jsonObject.put("overTimeFlag", 1);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each branch of the handler below calls both endLoadingMore and endRefreshing, so the
        // layout stops spinning whatever the outcome.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.couponservice.example:48081/h5Server/v1/Coupon/queryCouponPageList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                Log.i(TAG, "jsonObject==" + jsonObject.toString());
                Log.i(TAG, "onSuccess: responseData---哈哈" + new String(responseBody));
                TiannengTicketLVItemBean bean;
                try {
                    JSONObject jsonObject1 = new JSONObject(new String(responseBody));
                    // Only the returnCode "OK" counts as success; any other code shows an error
                    // toast and adds nothing.
                    if (TextUtils.equals("OK", jsonObject1.getString("returnCode"))) {
                        // If "obj" is absent, getJSONObject throws and control moves to the catch
                        // block below.
                        Object o = jsonObject1.getJSONObject("obj").get("list");
                        if (o instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) o;

                            // An empty page during load-more means there are no more items. It
                            // returns before currentpage++, so the next pull-up asks for the same
                            // page. During a refresh, an empty array falls through and the list
                            // stays empty.
                            if (refreshLayout.isLoadingMore() && jsonArray.length() == 0) {
                                Toast.makeText(MyApp.getMycontext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                                refreshLayout.endLoadingMore();
                                refreshLayout.endRefreshing();
                                return;
                            }

                            for (int i = 0; i < jsonArray.length(); i++) {
                                String tempString = jsonArray.getJSONObject(i).toString();
                                bean = gson.fromJson(tempString, TiannengTicketLVItemBean.class);
                                dataList.add(bean);
                            }

                            adapter.notifyDataSetChanged();
                            // For example, once page 1 arrives, currentpage becomes 2 for the next
                            // pull-up.
                            currentpage++;
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        } else {
                            // A "list" that is not an array stops the spinners without adding
                            // items or changing currentpage.
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        }
                    } else {
                        Toast.makeText(MyApp.getMycontext(), "加载数据异常!！", Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }
                } catch (JSONException e) {
                    Toast.makeText(MyApp.getMycontext(), "加载数据异常", Toast.LENGTH_SHORT).show();
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "onFailure: error---" + error.getMessage());
                Toast.makeText(MyApp.getMycontext(), "网络连接失败!", Toast.LENGTH_SHORT).show();
                // A failure leaves currentpage unchanged, so a retry requests the same page.
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
