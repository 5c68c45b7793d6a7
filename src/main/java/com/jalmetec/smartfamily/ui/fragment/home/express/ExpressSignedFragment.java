/*
 * Runs a paged, pull-to-refresh express list that the model fetches with filter code 3, for the
 * community saved in SharePreferenceUtils. initdata builds the model, adapter and refresh layout,
 * then refreshes immediately, or after 1500 ms when no community name or id is saved yet. Every
 * refresh or load-more passes through requestData, which sets page and calls the model. The
 * model's result or error callback appends rows or rolls back page and ends both indicators.
 * onResume and setUserVisibleHint reload when the saved community id differs from the captured
 * one.
 */
package com.jalmetec.smartfamily.ui.fragment.home.express;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.ExpressAdapter;
import com.jalmetec.smartfamily.bean.ExpressBean;
import com.jalmetec.smartfamily.ilistener.home.express.ExpressListListener;
import com.jalmetec.smartfamily.model.express.ExpressModel;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ExpressSignedFragment extends BaseFragment implements ExpressListListener , BGARefreshLayout.BGARefreshLayoutDelegate{

    private static final String TAG=ExpressSignedFragment.class.getSimpleName();
   @BindView(R.id.ry_express_signed)
    RecyclerView ryExpressSigned;

    @BindView(R.id.bga_rl_refresh)
    BGARefreshLayout bgaRlRefresh;
     Unbinder unbinder;
    protected  boolean isCreated=false;
    /**
     * Instance list wrapped by the adapter, so changes here show up once notifyDataSetChanged is
     * called.
     */
    private List<ExpressBean> expressSigned =new ArrayList<>();
    private Context context;
    private ExpressAdapter expressAdapter;
    private ExpressModel expressModel;
    /**
     * Held as a field so onDestroyView can remove the delayed first refresh.
     */
    private Handler handler;
    /**
     * One-based page of the last request; refresh resets it to 1, load-more adds 1, and a failure
     * above 1 takes 1 off.
     */
    int page=1;
    private String coummunityId;
    @Override
    protected View initview() {
        View view = View.inflate(getMyContext(),R.layout.express_signed_fragment,null);
        ButterKnife.bind(this, view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initdata() {
        isCreated=true;
        // Saved before the first request so that isUpdateData reloads only when the stored id
        // changes later.
        coummunityId= SharePreferenceUtils.getSelectCoummunityId();
        expressModel = new ExpressModel(context,this);

        ryExpressSigned.setLayoutManager(new LinearLayoutManager(getMyContext() , LinearLayoutManager.VERTICAL, false));
        expressAdapter = new ExpressAdapter(getMyContext(), expressSigned);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMyContext());
        ryExpressSigned.setLayoutManager(linearLayoutManager);
        ryExpressSigned.setAdapter(expressAdapter);
        ryExpressSigned.setItemViewCacheSize(10);
        bgaRlRefresh.setDelegate(this);
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        bgaRlRefresh.setRefreshViewHolder(bgaRefreshViewHolder);
        bgaRefreshViewHolder.setLoadingMoreText("正在加载...");
        bgaRlRefresh.setPullDownRefreshEnable(true);
        bgaRlRefresh.setIsShowLoadingMoreView(true);
        //判断第一次进来是否输入过小区信息，没有则延迟请求
        if (TextUtils.isEmpty(SharePreferenceUtils.getSelectCoummunityName()) && TextUtils.isEmpty(SharePreferenceUtils.getSelectCoummunityId())) {
            handler = new Handler();
            // Posts the first refresh 1500 ms later, and onDestroyView cancels it if the view goes
            // away before then.
            handler.postDelayed(() -> requestData(true), 1500);
        } else {
            requestData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        isUpdateData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ignores visibility changes that arrive before initdata, when the model and adapter are
        // still null.
        if (!isCreated) {
            return;
        }
        if (isVisibleToUser) {
           isUpdateData();
        }
    }
    /**
     * 请求数据
     *
     * @param isRefresh true刷新数据，false加载更多数据
     */
    private void requestData(boolean isRefresh) {
        showLoadingDialog(true);
        if (isRefresh) {
            // Old rows are removed before the request so that a community switch never shows stale
            // items alongside the new first page.
            expressSigned.clear();
            expressAdapter.notifyDataSetChanged();
            page  = 1;
        } else {
            page += 1;
        }
        // Filter code 3 picks this tab's list, where the other tabs use 0 and 1; two load-mores
        // after a refresh request pages 2 and then 3.
        expressModel.getExpressList(3, page);
    }

    //是否需要更新数据
    public void isUpdateData() {
        // TextUtils.equals accepts nulls, so an unset id on both sides counts as unchanged and
        // nothing reloads.
        if (!TextUtils.equals(coummunityId, SharePreferenceUtils.getSelectCoummunityId())) {//小区改变，更新数据
            coummunityId = SharePreferenceUtils.getSelectCoummunityId();
            Log.i(TAG, "切换小区，更新列表。");
            requestData(true);
        }
    }

    @Override
    public void showGetExpressListError(String error) {
        ToastUtils.show(context,error);
        // If loading page 4 fails, page drops back to 3, so the next load-more requests page 4
        // again; a failed refresh keeps page at 1.
        if (page > 1) {
            page -= 1;
        }
        bgaRlRefresh.endLoadingMore();
        bgaRlRefresh.endRefreshing();
        closeLoadingDialog();
    }

    @Override
    public void getExpressListResult(List<ExpressBean> expresses) {
        // New rows are appended; requestData already cleared the list on refresh, so pages
        // accumulate only through load-more.
        expressSigned.addAll(expresses);
        expressAdapter.notifyDataSetChanged();
        bgaRlRefresh.endLoadingMore();
        bgaRlRefresh.endRefreshing();
        closeLoadingDialog();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        requestData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        requestData(false);
        // Returning true keeps the loading-more state until endLoadingMore runs in a callback.
        return true;
    }
    /**
     * Keeps the first non-null getContext result and returns that same object afterwards.
     */
    public Context getMyContext() {
        if (context == null) {
            context = getContext();
        }
        return context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Removes any pending delayed first refresh before the bound views are cleared.
            handler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();
    }
}
