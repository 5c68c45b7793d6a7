/*
 * Shows parcel lists for a residential community in three tabs (all, not signed, signed) and lets
 * the user change the community. onCreate binds the views, builds an ExpressModel with this
 * activity as listener, sets up the pager and then asks the model for communities. The model
 * answers through getCommunitiesResult or showGetCommunitiesError. The chosen community id and
 * name are kept in SharePreferenceUtils, and this screen reads them back when the picker it starts
 * returns.
 */
package com.jalmetec.smartfamily.ui.activity.home.express;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.ExpressCommunityBean;
import com.jalmetec.smartfamily.ilistener.home.express.ExpressCoummunityListener;
import com.jalmetec.smartfamily.model.express.ExpressModel;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;
import com.jalmetec.smartfamily.ui.fragment.home.express.ExpressAllFragment;
import com.jalmetec.smartfamily.ui.fragment.home.express.ExpressNotSigneFragment;
import com.jalmetec.smartfamily.ui.fragment.home.express.ExpressSignedFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpressActivity extends BaseActivity implements ExpressCoummunityListener {

    /**
     * Serves both as the request code for the community picker and as the result code that
     * onActivityResult treats as a completed selection.
     */
    public static final int SELECT_COUNMMUNITY_RESULTCODE = 3;        // 选择小区结果标记

    @BindView(R.id.tab_express_title)
    TabLayout tabExpressTitle;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.vp_express)
    ViewPager vpExpress;

    private Context context;
    private ExpressModel expressModel;

    /**
     * Each fragment is created once with the activity and returned again by getItem, so the pager
     * indexes these arrays by position. fragments and titles must stay the same length.
     */
    private BaseFragment[] fragments = {new ExpressAllFragment(), new ExpressNotSigneFragment(), new ExpressSignedFragment()};
    private String[] titles = {"全部", "未签收", "已签收"};

    List<ExpressCommunityBean> expressCommunityBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        ButterKnife.bind(this);
        context = this;
        expressModel = new ExpressModel(context, this);
        initView();
        initDate();
    }

    private void initView() {
        showTitleBar(false);
        vpExpress.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            // Left empty, so pages that leave the offscreen range are not removed from the
            // fragment manager and all three fragments stay attached.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });

        // Tab taps move the pager, and the page-change listener moves the tab indicator on swipes,
        // so the two stay in step either way.
        tabExpressTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpExpress.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        vpExpress.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabExpressTitle));
        // setupWithViewPager also builds the tabs from getPageTitle, which is where the three
        // labels come from.
        tabExpressTitle.setupWithViewPager(vpExpress);
        tabExpressTitle.getTabAt(0).select();
    }

    private void initDate() {
        // The list must exist before the request, because getCommunitiesResult appends to it.
        expressCommunityBeanList = new ArrayList<>();
        expressModel.getCommunities();
        // Shows a saved community at once, but only when both its id and name are stored;
        // otherwise the label waits for the community list.
        if (!(TextUtils.isEmpty(SharePreferenceUtils.getSelectCoummunityId())) && !(TextUtils.isEmpty(SharePreferenceUtils.getSelectCoummunityName()))) {
            tvCommunityName.setText(SharePreferenceUtils.getSelectCoummunityName());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's success code updates the label, which is read back from preferences
        // rather than from data. The request code is ignored.
        if (resultCode == SELECT_COUNMMUNITY_RESULTCODE) {
            tvCommunityName.setText(SharePreferenceUtils.getSelectCoummunityName());
        }
    }

    @OnClick({R.id.ib_back, R.id.tv_community_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_community_name:
                Intent intent = new Intent(ExpressActivity.this, SelectCoummunityActivity.class);
                // The picker gets whatever communities have arrived so far; before the model
                // answers, this is an empty list.
                intent.putExtra("list", ((Serializable) expressCommunityBeanList));
                startActivityForResult(intent, SELECT_COUNMMUNITY_RESULTCODE);
                break;
        }
    }

    @Override
    public void showGetCommunitiesError(String message) {
        // A model error is only shown as a toast; the list and label are left as they were.
        ToastUtils.show(context, message);
    }

    /**
     * 拿到小区集合：若传入了小区id则选中该小区，否则在尚未选择过小区时将第一个小区设定为默认小区
     */
    @Override
    public void getCommunitiesResult(List<ExpressCommunityBean> communities) {
        Log.i("sjc----------", "getCommunitiesResult");
        // Appends, so each call adds to the list the picker will receive.
        expressCommunityBeanList.addAll(communities);
        // A community id passed in the starting intent overrides any saved choice.
        if (getIntent().getStringExtra("coummunityId") != null) {
            String coummunityId = getIntent().getStringExtra("coummunityId");
            Log.i("sjc----------", "coummunityId：" + coummunityId);
            // Each entry whose id matches is saved and shown. There is no break, so with duplicate
            // ids the last match wins, and an unknown id changes nothing.
            for (int i = 0; i < expressCommunityBeanList.size(); i++) {
                Log.i("sjc----------", "expressCommunityBeanList.get(i).getCommunityId().equals(coummunityId)：" + communities.get(i).getCommunityId().equals(coummunityId));
                if (communities.get(i).getCommunityId().equals(coummunityId)) {
                    SharePreferenceUtils.setSelectCoummunityId(coummunityId);
                    SharePreferenceUtils.setSelectCoummunityName(communities.get(i).getCommunityName());
                    tvCommunityName.setText(SharePreferenceUtils.getSelectCoummunityName());
                }
            }
        } else {
            // Falls back to the first community only when neither id nor name is saved and the
            // list is non-empty. For example, with nothing saved and communities [A, B], A is
            // stored and shown.
            if (TextUtils.isEmpty(SharePreferenceUtils.getSelectCoummunityId()) && TextUtils.isEmpty(SharePreferenceUtils.getSelectCoummunityName()) && !communities.isEmpty()) {
                SharePreferenceUtils.setSelectCoummunityName(communities.get(0).getCommunityName());
                SharePreferenceUtils.setSelectCoummunityId(communities.get(0).getCommunityId());
                tvCommunityName.setText(communities.get(0).getCommunityName());
            } else {
                // Otherwise the saved name is shown. It stays empty if nothing was saved and the
                // list came back empty.
                tvCommunityName.setText(SharePreferenceUtils.getSelectCoummunityName());
            }
        }

    }
}
