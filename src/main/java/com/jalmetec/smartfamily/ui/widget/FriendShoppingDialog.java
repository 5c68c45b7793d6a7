/*
 * Dialog that pages through a friend's shopping records. onCreate builds the list, adapter and
 * FriendShoppingModel, sets up the pull-to-refresh layout and the RecyclerView, and then asks the
 * model for page 1. A pull-down refresh clears the list and restarts at page 1, and load-more asks
 * for the next page. The model answers through getFriendShoppingListSuccess or
 * getFriendShoppingListFailure, which append results, switch the empty-state text and end the
 * refresh indicators. The requests and the callbacks share pageNo, and the callbacks read it to
 * tell a first page from a later one.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.FriendShoppingAdapter;
import com.jalmetec.smartfamily.bean.FriendShoppingBean;
import com.jalmetec.smartfamily.ilistener.me.invitefriend.FriendShoppingListener;
import com.jalmetec.smartfamily.model.me.invitefriend.FriendShoppingModel;

import java.util.ArrayList;

public class FriendShoppingDialog extends Dialog implements FriendShoppingListener {

    private Context context;
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;
    private TextView noData;
    private FriendShoppingAdapter adapter;
    private FriendShoppingModel model;
    private ArrayList<FriendShoppingBean> dataList;
    /**
     * pageNo starts at 1 and rises by one for each load-more; pageSize 15 is sent with every
     * request.
     */
    private int pageNo = 1, pageSize = 15;
    /**
     * This stays 0 until setFriendBindId is called. It must be set before show so that the first
     * request uses it.
     */
    private int inviteId;


    public FriendShoppingDialog(Context context) {
        super(context, R.style.SimpleDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_friend_shopping);
        // initData must run first: the refresh delegate and initAdapter use the adapter and model
        // it creates, and the request below needs the model.
        initData();
        initView();
        model.requestFriendShoppingList(inviteId, pageNo, pageSize);
    }

    private void initData() {
        dataList = new ArrayList<>();
        adapter = new FriendShoppingAdapter(context, dataList);
        model = new FriendShoppingModel(context, this);
    }

    private void initView() {
        initRefresh();
        initAdapter();
        initNoData();
    }

    private void initRefresh() {
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_friend_shopping);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(context, true);
        bgaRefreshLayout.setRefreshViewHolder(viewHolder);
        bgaRefreshLayout.setPullDownRefreshEnable(true);
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
        bgaRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Clearing before the request makes the first-page results replace the list
                // instead of being added to it.
                dataList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                model.requestFriendShoppingList(inviteId, pageNo, pageSize);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // For example, once page 1 has loaded, two load-mores request page 2 and then page
                // 3.
                pageNo++;
                model.requestFriendShoppingList(inviteId, pageNo, pageSize);
                return true;
            }
        });
    }

    private void initAdapter() {
        recyclerView = (RecyclerView) findViewById(R.id.rc_friend_shopping);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initNoData() {
        noData = (TextView) findViewById(R.id.tv_no_data);
    }

    public void setFriendBindId(int inviteId) {
        this.inviteId = inviteId;
    }

    @Override
    public void getFriendShoppingListSuccess(ArrayList<FriendShoppingBean> list) {
        // An empty first page, from onCreate or from a refresh, hides the list and shows the
        // no-data text; any other result shows the list again.
        if (pageNo == 1 && list.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            bgaRefreshLayout.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
        }
        // An empty page during load-more means nothing further is available, so a short toast
        // appears. pageNo stays at the empty page's number, so the next load-more asks for the
        // page after it.
        if (bgaRefreshLayout.isLoadingMore() && list.size() == 0) {
            Toast.makeText(context, "没有更多了!", Toast.LENGTH_SHORT).show();
            bgaRefreshLayout.endLoadingMore();
            bgaRefreshLayout.endRefreshing();
        } else {
            // Non-empty pages are appended in the order they were requested; after a refresh the
            // list was cleared first, so this rebuilds it.
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
            bgaRefreshLayout.endLoadingMore();
            bgaRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void getFriendShoppingListFailure(String failure) {
        // On failure a failed load-more page is rolled back and the indicators are ended. A null
        // or empty message shows no toast.
        if (bgaRefreshLayout.isLoadingMore()) {
            pageNo--;
        }
        bgaRefreshLayout.endLoadingMore();
        bgaRefreshLayout.endRefreshing();
        if (!TextUtils.isEmpty(failure)) {
            Toast.makeText(context, failure, Toast.LENGTH_SHORT).show();
        }
    }
}
