/*
 * Shows a paged, pull-to-refresh list of express items that the model fetches with filter code 1,
 * for the community stored in SharePreferenceUtils. initdata sets up the model, adapter and
 * refresh layout, then refreshes at once, or 1500 ms later when no community name or id is stored.
 * requestData resets or advances page, and the model replies through getExpressListResult or
 * showGetExpressListError. Those callbacks append rows or roll back page, then end both
 * indicators. Resuming or becoming visible triggers a refresh only if the stored community id
 * differs from the one captured here.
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

public class ExpressNotSigneFragment extends BaseFragment implements ExpressListListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = ExpressNotSigneFragment.class.getSimpleName();
    @BindView(R.id.ry_express_not_signe)
    RecyclerView ryExpressNotSigne;
    @BindView(R.id.bga_rl_refresh)
    BGARefreshLayout bgaRlRefresh;

    private Context context;
    protected boolean isCreated = false;
    private ExpressAdapter expressAdapter;
    /**
     * Owned by this instance; the adapter wraps this same list, so clearing or appending here
     * changes the rows after notifyDataSetChanged.
     */
    private List<ExpressBean> expressNotSigned = new ArrayList<>();
    /**
     * One-based page of the last request: refresh sets 1, load-more adds 1, and a failure above 1
     * subtracts 1.
     */
    int page = 1;
    private ExpressModel expressModel;
    Unbinder unbinder;
    private String coummunityId;
    @Override
    protected View initview() {
        View view = View.inflate(getMyContext(), R.layout.express_not_signe_fragment, null);
        ButterKnife.bind(this, view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initdata() {
        isCreated = true;
        // Captured before the first request so isUpdateData reloads only when the stored id later
        // changes.
        coummunityId=SharePreferenceUtils.getSelectCoummunityId();
        expressModel = new ExpressModel(context, this);

        ryExpressNotSigne.setLayoutManager(new LinearLayoutManager(getMyContext() , LinearLayoutManager.VERTICAL, false));
        expressAdapter = new ExpressAdapter(getMyContext(), expressNotSigned);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMyContext());
        ryExpressNotSigne.setLayoutManager(linearLayoutManager);
        ryExpressNotSigne.setAdapter(expressAdapter);
        ryExpressNotSigne.setItemViewCacheSize(10);
        bgaRlRefresh.setDelegate(this);
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(getMyContext(), true);
        bgaRlRefresh.setRefreshViewHolder(bgaRefreshViewHolder);
        bgaRefreshViewHolder.setLoadingMoreText("正在加载...");
        // Turns on both gestures, which reach onBGARefreshLayoutBeginRefreshing and
        // onBGARefreshLayoutBeginLoadingMore through the delegate set above.
        bgaRlRefresh.setPullDownRefreshEnable(true);
        bgaRlRefresh.setIsShowLoadingMoreView(true);
        //判断第一次进来是否输入过小区信息，没有则延迟请求
        if (TextUtils.isEmpty(SharePreferenceUtils.getSelectCoummunityName()) && TextUtils.isEmpty(SharePreferenceUtils.getSelectCoummunityId())) {
            Handler handler = new Handler();
            // The Handler is local, so no field refers to this delayed first refresh once it has
            // been posted.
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
        // Skips calls made before initdata, when the model and adapter do not exist yet.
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
            // Clearing before the request means the old community's rows disappear at once instead
            // of mixing with the new first page.
            expressNotSigned.clear();
            expressAdapter.notifyDataSetChanged();
            page = 1;
        } else {
            page += 1;
        }
        // Filter code 1 is this tab's list selector, where the sibling tabs use 0 and 3; page has
        // already been set, for example to 2 on the first load-more after a refresh.
        expressModel.getExpressList(1, page);
    }
    //是否需要更新数据
    public void isUpdateData() {
        // Two null ids compare equal, so nothing reloads until an id is actually stored or
        // changed.
        if (!TextUtils.equals(coummunityId, SharePreferenceUtils.getSelectCoummunityId())) {//小区改变，更新数据
            Log.i(TAG, "切换小区，更新列表。");
            coummunityId = SharePreferenceUtils.getSelectCoummunityId();
            requestData(true);
        }
    }

    @Override
    public void showGetExpressListError(String error) {
        ToastUtils.show(getMyContext(),error);
        // A failed load-more for page 2 returns page to 1, so the next attempt asks for page 2
        // again; a failed refresh stays at page 1.
        if (page > 1) {
            page -= 1;
        }
        bgaRlRefresh.endLoadingMore();
        bgaRlRefresh.endRefreshing();
        closeLoadingDialog();
    }

    @Override
    public void getExpressListResult(List<ExpressBean> expresses) {
        // The list is appended to; a refresh has already emptied it, so the list ends up holding
        // only the new first page.
        expressNotSigned.addAll(expresses);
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
        // True keeps the footer in its loading state until endLoadingMore is called from a result
        // or error callback.
        return true;
    }
    /**
     * Caches the first non-null getContext result and returns it on later calls.
     */
    public Context getMyContext() {
        if (context == null) {
            context = getContext();
        }
        return context;
    }
}
