/*
 * Bottom popup that lists KeyBean entries in a vertical RecyclerView with dividers.
 * generateCustomView inflates popuwindow_entry and binds mRecyclerview through ButterKnife, and
 * the constructor then fills the list. Item clicks from EntryPopuwindowAdaper are relayed to the
 * listener set with setAdapterLintenr.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.AdapterLintenr;
import com.jalmetec.smartfamily.adapter.EntryPopuwindowAdaper;
import com.jalmetec.smartfamily.bean.KeyBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

public class EntryPopuwindow extends BottomPushPopupWindow {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private ArrayList<KeyBean> keylist;
    private AdapterLintenr adapterLintenr;
    private Context context;
    public EntryPopuwindow(Context context , ArrayList<KeyBean> keylist) {
        super(context,keylist);
        this.keylist = keylist;
        this.context = context;
        // initData uses mRecyclerview, so generateCustomView must have bound it before this line
        // runs.
        initData();
    }

    @Override
    protected View generateCustomView(Object contentView) {
        // Inflates with the application context from MyApp, not with the context passed to the
        // constructor.
        View customView = View.inflate(MyApp.getMycontext(), R.layout.popuwindow_entry, null);
        ButterKnife.bind(this, customView);
        return customView;
    }
    private void initData() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        EntryPopuwindowAdaper adaper = new EntryPopuwindowAdaper(keylist);
        mRecyclerview.setAdapter(adaper);
        adaper.setAdapterLintenr(new AdapterLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                // The relay reads adapterLintenr at click time, so setAdapterLintenr must be
                // called before the first item tap.
                adapterLintenr.OnItemClick(view,position);
            }
        });
    }

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }
}
