/*
 * Builds a three-tab coupon screen. onCreate binds the views and creates the two lists, then
 * initData fills them with one TiannengTicketFragment per status index (0, 1, 2) and a matching
 * title. initView then gives both lists to a TiannengTicketAdapter on the ViewPager and links the
 * TabLayout to the pager. The lists must be filled before initView runs, because the adapter and
 * the tab texts read them by index.
 */
package com.jalmetec.smartfamily.ui.activity.me.tiannengticket;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.TiannengTicketAdapter;
import com.jalmetec.smartfamily.ui.activity.me.tiannengticket.fragment.TiannengTicketFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我的天能券
 */

public class TiannnegTicketActivity extends BaseActivity {

    @BindView(R.id.tab_ticket_title)
    TabLayout tab_title;
    @BindView(R.id.vp_ticket_pager)
    ViewPager vp_pager;


    /**
     * Entry i pairs with entry i of titleList, so the two lists must keep the same length and
     * order.
     */
    private List<TiannengTicketFragment> fragmentList;
    private List<String> titleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiannneg_ticket);
        ButterKnife.bind(this);
        setTitle("天能券");
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();

        initData();
    }

    /**
     * 添加标题及装载fragment
     */
    private void initData() {
        fragmentList.add(TiannengTicketFragment.newInstance(0));
        fragmentList.add(TiannengTicketFragment.newInstance(1));
        fragmentList.add(TiannengTicketFragment.newInstance(2));

        titleList.add("可使用");
        titleList.add("已使用");
        titleList.add("已过期");

        initView();
    }

    /**
     * 装载viewpager及标签
     */
    private void initView() {
        // MODE_FIXED spreads the three tabs across the full width instead of making them scroll.
        tab_title.setTabMode(tab_title.MODE_FIXED);

        tab_title.addTab(tab_title.newTab().setText(titleList.get(0)));
        tab_title.addTab(tab_title.newTab().setText(titleList.get(1)));
        tab_title.addTab(tab_title.newTab().setText(titleList.get(2)));

        TiannengTicketAdapter myFragmentPagerAdapter= new TiannengTicketAdapter(getSupportFragmentManager(),fragmentList,titleList);
        vp_pager.setAdapter(myFragmentPagerAdapter);

        // setupWithViewPager removes the tabs added above and recreates them from the adapter's
        // pages, so selecting a tab and swiping stay in step.
        tab_title.setupWithViewPager(vp_pager); // 混合使用，将ViewPager和TabLayout关联起来
        vp_pager.setCurrentItem(0);   //设置初始默认页面

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
