/*
 * Shows the current user's credits history in a list with pull-to-refresh and load-more, acting as
 * the view for CreaditsDetailModel. The model is asked for data with the user id and two flags. It
 * reports back through the ICreaditsDetailView callbacks: items to append, an error message, no
 * data, or a signal to stop the refresh indicators. A spinning loading panel hides the list until
 * a success, error or no-data callback closes it. dataList is shared with the adapter and only
 * grows, except when a pull-to-refresh clears it.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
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

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CreaditsDetailLVAdapter;
import com.jalmetec.smartfamily.bean.CreaditsDetailBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.ICreaditsDetailView;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.model.CreaditsDetailModel;

import java.util.ArrayList;

public class CreaditsDetailActivity extends BaseActivity implements ICreaditsDetailView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.lv_creaditsdetail_list)
    ListView lv_list;
    @BindView(R.id.rl_creaditsdetail_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.tv_creaditsdetail_nodata)
    TextView tv_nodata;
    @BindView(R.id.iv_creaditsdetail_loading)
    ImageView iv_loading;
    @BindView(R.id.ll_creaditsdetail_loading)
    LinearLayout ll_loading;
    private ArrayList<CreaditsDetailBean> dataList;
    private CreaditsDetailLVAdapter adapter;
    private UserInfoBean userInfoBean;
    private CreaditsDetailModel creaditsDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creadits_detail);
        ButterKnife.bind(this);
        setTitle("能豆明细");
        initData();
    }

    private void initData() {
        dataList = new ArrayList<>();
        creaditsDetailModel = new CreaditsDetailModel(this);
        initRefreshLayout();
        // The cast throws if the Application is not a MyApp. The user id from this bean is sent
        // with every request.
        userInfoBean = ((MyApp) getApplication()).getUserInfoBean();
        showLoading();
        // The flags are (false, true) on this first load, (false, false) on refresh and (true,
        // false) on load-more. So the second flag is true only for this initial call, and the
        // first only for load-more.
        creaditsDetailModel.requestData(userInfoBean.getUserId(), false, true);
        // Built on the same dataList that onCreaditsDetailSuccess appends to.
        adapter = new CreaditsDetailLVAdapter(dataList);
        lv_list.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        // The true argument enables the load-more footer, whose text is set below.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes a refresh replace the list. The adapter is told of the change at
        // once.
        dataList.clear();
        adapter.notifyDataSetChanged();
        creaditsDetailModel.requestData(userInfoBean.getUserId(), false, false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        creaditsDetailModel.requestData(userInfoBean.getUserId(), true, false);
        // Returning true tells the layout a load-more has begun, so it keeps its footer until
        // onStopRefresh calls endLoadingMore.
        return true;
    }

    @Override
    public void onCreaditsDetailSuccess(ArrayList<CreaditsDetailBean> items) {
        closeLoading();
        // A null list, not an empty one, is read as nothing more: only a toast shows and the list
        // stays as it is. An empty list appends nothing and shows no message.
        if (items == null) Toast.makeText(this,"没有更多了",Toast.LENGTH_SHORT).show();
        else {
            dataList.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreaditsDetailError(String msg) {
        // closeLoading also makes the list visible again, even when it holds no items.
        closeLoading();
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStopRefresh() {
        // Both indicators are ended whichever action was running, so one callback serves refresh
        // and load-more alike.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onNoData() {
        closeLoading();
        // A callback that arrives after the views were unbinded finds null fields and does
        // nothing. closeLoading runs first, so this then hides the list it has just shown.
        if (tv_nodata == null || lv_list == null) return;
        tv_nodata.setVisibility(View.VISIBLE);
        lv_list.setVisibility(View.GONE);
    }

    public void showLoading() {
        // The image turns twice (0 to 720 degrees) about its own centre every 1500 ms, and keeps
        // repeating until closeLoading clears it.
        RotateAnimation operatingAnim = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        operatingAnim.setDuration(1500);  //设置动画持续时间
        operatingAnim.setInterpolator(new LinearInterpolator());  //不停顿
        operatingAnim.setRepeatCount(Animation.INFINITE);//设置重复次数
        operatingAnim.setFillAfter(true);  //动画执行完后是否停留在执行完的状态
        iv_loading.setAnimation(operatingAnim);
        ll_loading.setVisibility(View.VISIBLE);
        // The refresh layout is hidden as well, so no pull or load-more can start while the first
        // load runs.
        mRefreshLayout.setVisibility(View.GONE);
        tv_nodata.setVisibility(View.GONE);
        lv_list.setVisibility(View.GONE);
    }

    public void closeLoading() {
        // Returns without any change if any of these views is gone, for example after the bindings
        // were cleared.
        if (iv_loading == null || ll_loading == null || tv_nodata == null || lv_list == null ||
                mRefreshLayout == null) return;
        iv_loading.clearAnimation();
        ll_loading.setVisibility(View.GONE);
        tv_nodata.setVisibility(View.GONE);
        lv_list.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }
}
