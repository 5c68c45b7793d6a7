/*
 * Shows a menu of up to six labelled entries whose text and visibility depend on the "name" extra.
 * Picking an entry opens ShanDongWebViewActivity with a "name" extra naming that entry. onCreate
 * reads the name, sets the title, lets initData relabel the views, and then builds the one Intent
 * that every click reuses. onViewClicked turns the clicked view and the current section into a
 * label, and the web activity maps that label to a page.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

public class ShanDongActivity extends BaseActivity {
    /**
     * Section name from the caller. initData and onViewClicked compare against it, so a missing
     * extra makes the string switch in initData throw.
     */
    private String name;
    /**
     * Built once in onCreate and reused by every click. putExtras merges into the extras already
     * on it, so each click replaces the "name" value left by the click before.
     */
    private Intent intent;
    @BindView(R.id.zhzw)
    TextView zhzw;
    @BindView(R.id.zhdj)
    TextView zhdj;
    @BindView(R.id.bsyy)
    TextView bsyy;
    @BindView(R.id.swgg)
    TextView swgg;
    @BindView(R.id.tsg)
    TextView tsg;
    @BindView(R.id.dbdk)
    TextView dbdk;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_line2)
    View viewLine2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shan_dong);
        ButterKnife.bind(this);
        name = getIntent().getExtras().getString("name");
        setTitle(name);
        initData();
        intent = new Intent(this, ShanDongWebViewActivity.class);
    }


    private void initData() {
        // Only two names are handled; any other value keeps the texts and visibility set by the
        // layout. "党政服务" hides the last two entries and both divider lines, which leaves four.
        // "文化教育" shows all six and relabels the first four.
        switch (name) {
            case "党政服务":
                zhzw.setText("智慧政务");
                zhdj.setText("智慧党建");
                bsyy.setText("办事预约");
                swgg.setText("三务公开");
                tsg.setVisibility(View.GONE);
                dbdk.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                viewLine2.setVisibility(View.GONE);
                break;
            case "文化教育":
                tsg.setVisibility(View.VISIBLE);
                dbdk.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.VISIBLE);
                zhzw.setText("天府教育");
                zhdj.setText("数字博物馆");
                bsyy.setText("非遗传承");
                swgg.setText("数字文化馆");
                break;
        }
    }


    /**
     * Each case picks the label that matches the current section and puts it under "name" before
     * starting the intent. For example, tapping zhdj while name is "文化教育" sends "数字博物馆".
     */
    @OnClick({R.id.zhzw, R.id.zhdj, R.id.bsyy, R.id.swgg, R.id.tsg, R.id.dbdk})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.zhzw:
                if (name.equals("党政服务")) { //智慧政务
                    bundle = new Bundle();
                    bundle.putString("name", "智慧政务");
                    intent.putExtras(bundle);
                } else if (name.equals("文化教育")) {
                    bundle = new Bundle();
                    bundle.putString("name", "天府教育");
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
            case R.id.zhdj://智慧党建
                if (name.equals("党政服务")) {
                    bundle = new Bundle();
                    bundle.putString("name", "智慧党建");
                    intent.putExtras(bundle);
                } else if (name.equals("文化教育")) {
                    bundle = new Bundle();
                    bundle.putString("name", "数字博物馆");
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
            case R.id.bsyy:
                if (name.equals("党政服务")) {
                    bundle = new Bundle();
                    bundle.putString("name", "办事预约");
                    intent.putExtras(bundle);
                } else if (name.equals("文化教育")) {
                    bundle = new Bundle();
                    bundle.putString("name", "非遗传承");
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
            case R.id.swgg:
                if (name.equals("党政服务")) {
                    bundle = new Bundle();
                    bundle.putString("name", "三务公开");
                    intent.putExtras(bundle);
                } else if (name.equals("文化教育")) {
                    bundle = new Bundle();
                    bundle.putString("name", "数字文化馆");
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
            // This entry and dbdk set a label only for "文化教育", the section that shows them.
            // Otherwise the intent keeps whatever "name" extra an earlier click left on it.
            case R.id.tsg:
                if (name.equals("文化教育")) {//数字图书馆
                    bundle = new Bundle();
                    bundle.putString("name", "数字图书馆");
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
            case R.id.dbdk:
                if (name.equals("文化教育")) {//党报党刊
                    bundle = new Bundle();
                    bundle.putString("name", "党报党刊");
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
        }
    }

}
