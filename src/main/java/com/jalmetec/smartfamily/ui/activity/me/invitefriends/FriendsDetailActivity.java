/*
 * Shows a paged, pull-to-refresh list of invited friends with a count of loaded rows, and opens a
 * dialog for a tapped friend. onCreate binds views, builds the list, adapter and model, then asks
 * for page 1. The model answers through getFriendsListSuccess or getFriendsListFailure, which
 * append rows, update the count and close the refresh or load-more state. Pull-down refresh and
 * onRestart clear the list and restart at page 1, while load-more advances pageNo.
 */
package com.jalmetec.smartfamily.ui.activity.me.invitefriends;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.FriendsAdapter;
import com.jalmetec.smartfamily.bean.FriendBean;
import com.jalmetec.smartfamily.ilistener.me.invitefriend.InviteFriendsListener;
import com.jalmetec.smartfamily.model.me.invitefriend.FriendListModel;
import com.jalmetec.smartfamily.ui.widget.FriendShoppingDialog;

import java.util.ArrayList;

/**
 * 友人详细界面
 */

public class FriendsDetailActivity extends BaseActivity implements InviteFriendsListener, FriendsAdapter.OnItemListener {

    private String TAG = "FriendsDetailActivity";

    /**
     * Created in initData. It calls this activity back with each page, so it must exist before the
     * first request.
     */
    private FriendListModel model;
    private Boolean isRefreshing;                   //判断是否在刷新

    private ArrayList<FriendBean> dataList;
    private FriendsAdapter adapter;
    /**
     * 1-based number of the last page requested: reset to 1 on refresh, raised by load-more, and
     * lowered again when a load-more fails.
     */
    private int pageNo = 1;
    private int pageSize = 15;

    @BindView(R.id.refresh_friends_detail)
    BGARefreshLayout refreshFriendsDetail;          //刷新下拉的头部

    @BindView(R.id.rc_friends_detail)
    RecyclerView recyclerView;

    @BindView(R.id.tv_number_of_friends)
    TextView numberOfFriends;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_detail);
        // Bind first, then run initData before initView, because initAdapter attaches the adapter
        // that initData creates.
        ButterKnife.bind(this);
        initData();
        initView();
        model.requestFriendsList(pageNo, pageSize);
    }

    private void initData() {
        dataList = new ArrayList<>();
        adapter = new FriendsAdapter(this, dataList, this);
        model = new FriendListModel(this, this);
    }

    private void initView() {
        titleBar.setVisibility(View.GONE);        //隐藏标题栏
        initRefresh();
        initAdapter();
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshFriendsDetail.setRefreshViewHolder(refreshViewHolder);
        refreshFriendsDetail.setPullDownRefreshEnable(true);
        refreshFriendsDetail.setIsShowLoadingMoreView(true);
        refreshFriendsDetail.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Clears the old rows before reloading page 1, so the fresh page is not appended
                // after stale data.
                dataList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                model.requestFriendsList(pageNo, pageSize);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                ++pageNo;
                model.requestFriendsList(pageNo, pageSize);
                // Returning true keeps the footer in its loading state until a model callback
                // calls endLoadingMore.
                return true;
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);             //设置item为垂直布局
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads from page 1, the same reset that pull-down refresh
        // does.
        dataList.clear();
        adapter.notifyDataSetChanged();
        pageNo = 1;
        model.requestFriendsList(pageNo, pageSize);
    }

    @Override
    public void getFriendsListSuccess(ArrayList<FriendBean> newDatas) {

        // An empty page during load-more marks the end of the list, so show a notice and stop both
        // indicators without touching the list. An empty reply to a refresh falls through and
        // shows a count of 0.
        if (refreshFriendsDetail.isLoadingMore() && newDatas.size() == 0) {
            Toast.makeText(FriendsDetailActivity.this, "没有更多了!", Toast.LENGTH_SHORT).show();
            refreshFriendsDetail.endLoadingMore();                  //如果没有返回数据的话就要设置显示完数据了
            refreshFriendsDetail.endRefreshing();
            return;
        }

        dataList.addAll(newDatas);
        setFriendNum();
        adapter.notifyDataSetChanged();
        refreshFriendsDetail.endLoadingMore();
        refreshFriendsDetail.endRefreshing();
    }

    /**
     * 设置好友数量
     */
    private void setFriendNum() {
        // The count is the number of rows loaded so far, not a server total. After two full pages
        // of 15 it reads 30.
        int size = dataList.size();
        String str = String.format(getResources().getString(R.string.number_of_friends), String.valueOf(size));
        numberOfFriends.setText(str);
    }

    @Override
    public void getFriendsListFailure(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(FriendsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
        // Undo the load-more increment so the next attempt asks for the same page again. If page 3
        // fails, pageNo returns to 2 and the next load-more requests 3.
        if (refreshFriendsDetail.isLoadingMore()) {
            --pageNo;
        }
        refreshFriendsDetail.endLoadingMore();
        refreshFriendsDetail.endRefreshing();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (dataList != null && dataList.get(position) != null) {
            FriendBean friendBean = dataList.get(position);
            FriendShoppingDialog dialog = new FriendShoppingDialog(this);
            dialog.setFriendBindId(friendBean.getId());
            dialog.show();
            Log.i(TAG, "明细的点击事件中受邀者的Id: " + friendBean.getId());
        }
    }
}
