/*
 * Hosts a tab strip over a swipeable pager of feature-tour pages and closes when its back button
 * is tapped. onCreate inflates the layout and looks up the TabLayout, ViewPager and back button
 * directly by id. Initialization then gives the pager an adapter built on the support fragment
 * manager and links the tabs to the pager, so the tab titles and pages both come from that
 * adapter.
 */
package com.jalmetec.smartfamily.ui.activity.home.featuretour;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CharacteristicTourismAdapter;
import com.jalmetec.smartfamily.bean.FeatureTourListBean;

import java.util.List;

public class FeatureTourActivity extends AppCompatActivity {
    private static final String TAG ="sjc--------" ;
    TabLayout tabFindFragmentTitle;
    ViewPager pager;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleText)
    TextView titleText;
    private int currentpage=1;
    private int pageSize=10;
    private Gson gson=null;

    private List<FeatureTourListBean> dataList=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_tour);
        tabFindFragmentTitle=(TabLayout)findViewById(R.id.tab_FindFragment_title);
        pager=(ViewPager)findViewById(R.id.pager);
        // Assigned through findViewById because this class makes no ButterKnife bind call, so the
        // annotation alone would leave the field null.
        backBtn=findViewById(R.id.backBtn);
        setTitle("特色教育");
        Initialization();
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private void Initialization() {
        CharacteristicTourismAdapter vpAdapter = new CharacteristicTourismAdapter(getSupportFragmentManager(),FeatureTourActivity.this);
        // The adapter has to be set before setupWithViewPager, which creates the tabs from the
        // pager's current adapter.
        pager.setAdapter(vpAdapter);
        // 将TabLayout和ViewPager关联起来。

        tabFindFragmentTitle.setupWithViewPager(pager);
        // 设置Tab为固定模式
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);
    }
}
