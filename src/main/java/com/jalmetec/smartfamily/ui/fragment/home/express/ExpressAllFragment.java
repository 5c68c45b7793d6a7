/*
 * Drives a paged, pull-to-refresh RecyclerView of express items for the community stored in
 * SharePreferenceUtils. initdata wires the ExpressModel, adapter and BGARefreshLayout, then starts
 * a first refresh, or posts it 1500 ms later when neither a community name nor an id is stored.
 * Refresh and load-more both go through requestData, which resets or advances page before calling
 * the model. The model answers through getExpressListResult or showGetExpressListError. On
 * becoming visible or resuming, the fragment re-checks the stored community id and refreshes if it
 * has changed.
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
import com.jalmetec.smartfamily.Utils.ThreadUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.ExpressAdapter;
import com.jalmetec.smartfamily.bean.ExpressBean;
import com.jalmetec.smartfamily.ilistener.home.express.ExpressListListener;
import com.jalmetec.smartfamily.model.express.ExpressModel;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ExpressAllFragment extends BaseFragment implements ExpressListListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = ExpressAllFragment.class.getSimpleName();
    @BindView(R.id.ry_express_all)
    RecyclerView ryExpressAll;

    @BindView(R.id.bga_rl_refresh)
    BGARefreshLayout bgaRlRefresh;

    protected boolean isCreated = false;
    private ExpressAdapter expressAdapter;
    /**
     * Static, so every instance of this fragment shares one list that outlives any single view;
     * the adapter wraps this same object, so clear and addAll here are what the RecyclerView shows
     * after notifyDataSetChanged.
     */
    public static List<ExpressBean> expressAllList = new ArrayList<>();
    private Context context;
    /**
     * One-based index of the last requested page: refresh sets it to 1, load-more adds 1, and a
     * failed request above page 1 takes it back by one.
     */
    private int page = 1;
    private ExpressModel expressModel;
    /**
     * Kept as a field so onDestroyView can cancel the delayed first request.
     */
    private Handler handler;
    /**
     * Community id the current rows were loaded for, compared by isUpdateData against the stored
     * one.
     */
    private String coummunityId;
    Unbinder unbinder;

    @Override
    protected View initview() {
        View view = View.inflate(getMyContext(), R.layout.express_all_fragment, null);
        ButterKnife.bind(this, view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initdata() {
        // setUserVisibleHint checks this flag so that a call arriving before initdata does not
        // reach the model or adapter while they are still null.
        isCreated = true;
        coummunityId = SharePreferenceUtils.getSelectCoummunityId();

        Log.i(TAG, "initdata");
        expressModel = new ExpressModel(getMyContext(), this);

        expressAdapter = new ExpressAdapter(getMyContext(), expressAllList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMyContext());
        linearLayoutManager.setAutoMeasureEnabled(false);
        ryExpressAll.setLayoutManager(linearLayoutManager);
        ryExpressAll.setAdapter(expressAdapter);
        ryExpressAll.setItemViewCacheSize(20);
        ryExpressAll.setFocusable(false);
        bgaRlRefresh.setDelegate(this);
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(getMyContext(), true);
        bgaRlRefresh.setRefreshViewHolder(bgaRefreshViewHolder);
        bgaRefreshViewHolder.setLoadingMoreText("正在加载...");
        //判断第一次进来是否输入过小区信息，没有则延迟请求
        if (TextUtils.isEmpty(SharePreferenceUtils.getSelectCoummunityName()) && TextUtils.isEmpty(SharePreferenceUtils.getSelectCoummunityId())) {
            handler = new Handler();
            // The first refresh runs 1500 ms later, and onDestroyView removes this callback if the
            // view is torn down before then.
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
            // Rows are dropped and the adapter is notified before the request goes out, so entries
            // from a previous community are never shown beside the new page.
            expressAllList.clear();
            expressAdapter.notifyDataSetChanged();
            page = 1;
        } else {
            page += 1;
        }
        // Filter code 0 selects this tab's list, where the sibling tabs pass 1 and 3. The page
        // sent is already updated: a refresh followed by two load-mores requests pages 1, 2 and 3.
        expressModel.getExpressList(0, page);
    }

    //是否需要更新数据
    public void isUpdateData() {
        // TextUtils.equals treats two nulls as equal, so an id that is still unset counts as
        // unchanged, while a switch from one stored id to another reloads from page 1.
        if (!TextUtils.equals(coummunityId, SharePreferenceUtils.getSelectCoummunityId())) {//小区改变，更新数据
            Log.i(TAG, "切换小区，更新列表。");
            coummunityId = SharePreferenceUtils.getSelectCoummunityId();
            requestData(true);
        }
    }

    @Override
    public void showGetExpressListError(String error) {
        ToastUtils.show(getMyContext(),error);
        // The indicator and page updates are posted through ThreadUtils. If loading page 3 fails,
        // page drops back to 2, so the next load-more asks for page 3 again. A failed refresh
        // leaves page at 1.
        ThreadUtils.doOnUIThread(()->{
            if (page > 1) {
                page -= 1;
            }
            bgaRlRefresh.endLoadingMore();
            bgaRlRefresh.endRefreshing();
        });
        closeLoadingDialog();
    }

    @Override
    public void getExpressListResult(List<ExpressBean> expresses) {
        Log.i(TAG,"getExpressListResult");
        // Results are appended. A refresh has already emptied the list in requestData, so after a
        // refresh only the new first page is shown.
        expressAllList.addAll(expresses);
        ThreadUtils.doOnUIThread(()->{
            expressAdapter.notifyDataSetChanged();
            bgaRlRefresh.endLoadingMore();
            bgaRlRefresh.endRefreshing();
            closeLoadingDialog();
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        requestData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        requestData(false);
        // Returning true keeps the layout in its loading-more state until endLoadingMore runs in
        // one of the two callbacks.
        return true;
    }

    /**
     * Stores the first non-null result of getContext and keeps returning it from then on.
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
            // Drops any pending delayed first request so it cannot run after the view has been
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();
    }
}
