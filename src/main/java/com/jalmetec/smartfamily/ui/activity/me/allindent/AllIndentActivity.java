/*
 * Shows four order-list pages in a swipeable pager under a fixed tab strip, opening on the page
 * the caller asks for. onCreate creates the two lists, fills them in initData and only then calls
 * initView, which reads titles 0 to 3 and gives both lists to the pager adapter. The pager is then
 * linked to the tab strip so that tapping a tab and swiping stay in step.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.AllIndentVPAdapter;
import com.jalmetec.smartfamily.ui.activity.me.allindent.fragment.IndentFragment;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class AllIndentActivity extends BaseActivity {

    private static final String TAG = "sjc--------";
    private static final int APPLY_TUIQIAN_REQUESTCODE = 0;
    private static final int APPLY_TUIQIAN_RESULTCODE = 1;
    private static final int APPLY_EVALUATE_REQUESTCODE = 2;
    private static final int APPLY_EVALUATE_RESULTCODE = 3;
    @BindView(R.id.tab_allindent_title)
    TabLayout tab_title;
    @BindView(R.id.vp_allindent_pager)
    ViewPager vp_pager;
    private int pageid;
    private List<IndentFragment> fragmentList;
    private List<String> tab_Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_indent);
        ButterKnife.bind(this);
        setTitle("我的订单");

        fragmentList = new ArrayList<>();

        tab_Title = new ArrayList<>();

        // Defaults to 0, the first page. It is used directly as a pager index, so callers should
        // pass 0 to 3.
        pageid = getIntent().getIntExtra("pageid",0);

        initData();

        initView();

        PushAgent.getInstance(this).onAppStart();
    }

    private void initData() {

        // Each fragment gets the number 1 to 4. Its position in the list matches the title at the
        // same index in tab_Title, and the adapter receives both lists together.
        fragmentList.add(IndentFragment.newInstance(1));

        fragmentList.add(IndentFragment.newInstance(2));

        fragmentList.add(IndentFragment.newInstance(3));

        fragmentList.add(IndentFragment.newInstance(4));


        tab_Title.add("全部");
        tab_Title.add("待付款");
        tab_Title.add("待收货");
        tab_Title.add("已完成");

    }

    private void initView() {
        tab_title.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager below fills the strip from the adapter's page titles, so these four
        // tabs may be replaced by the adapter's own.
        tab_title.addTab(tab_title.newTab().setText(tab_Title.get(0)));
        tab_title.addTab(tab_title.newTab().setText(tab_Title.get(1)));
        tab_title.addTab(tab_title.newTab().setText(tab_Title.get(2)));
        tab_title.addTab(tab_title.newTab().setText(tab_Title.get(3)));

        AllIndentVPAdapter pageAdapter = new AllIndentVPAdapter(getSupportFragmentManager(), fragmentList, tab_Title);
        vp_pager.setAdapter(pageAdapter);
        tab_title.setupWithViewPager(vp_pager);

        // Runs after the adapter is attached, so the index refers to pages that already exist.
        vp_pager.setCurrentItem(pageid);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
