/*
 * Shows a dialog listing CloudMagerBean entries in a vertical RecyclerView, with a title chosen by
 * intercom type and a close image. Callers must call setType and setMagData before the dialog is
 * first shown, because onCreate reads both only once while it builds the title and the adapter.
 * Tapping a row logs the matching entry, passes the view and position to the listener set by
 * setDialogClickItem, and dismisses the dialog.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.adapter.LntercomAdapter;
import com.jalmetec.smartfamily.bean.CloudMagerBean;

import java.util.List;

/**
 * 对讲呼叫弹框
 */
public class LntercomDialog extends Dialog {
    private Activity activity;
    private TextView call_type;
    private ImageView img_close;
    private RecyclerView mRecyclerview;
    private int type;//对讲类型：0 管理员，1 门卫，2 视像
    private LntercomAdapter lntercomAdapter;
    private List<CloudMagerBean> beans;
    private DialogClickItemListener dialogClickItemListener;

    public LntercomDialog(Activity activity) {
        // The dialog is themed by the customDialog style. The activity is kept for the list's
        // layout manager.
        super(activity, R.style.customDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lntercom);
        // initView must run first, because initData and initEvent use the views it looks up.
        initView();
        initData();
        initEvent();
    }

    /**
     * This value is only read during onCreate, so a later change does not update the title or the
     * adapter.
     */
    public void setType(int type) {
        this.type = type;
    }

    private void initEvent() {
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initData() {
        // Any type other than 0, 1 or 2 leaves the title text as the layout defines it.
        if (type == 0) {
            call_type.setText("呼叫管理员");
        } else if (type == 1) {
            call_type.setText("呼叫门卫");
        } else if (type == 2) {
            call_type.setText("呼叫视像");
        }
    }

    private void initView() {
        call_type = (TextView) findViewById(R.id.tv_call_type);
        img_close = (ImageView) findViewById(R.id.img_close);
        mRecyclerview = (RecyclerView) findViewById(R.id.mRecyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        lntercomAdapter = new LntercomAdapter();
        // The adapter receives the type once, at creation.
        lntercomAdapter.setType(type);
        // With no list set, the adapter is attached without data. How it shows an empty list
        // depends on LntercomAdapter.
        if (beans != null) {
            lntercomAdapter.setMagData(beans);
        }
        mRecyclerview.setAdapter(lntercomAdapter);
        lntercomAdapter.setItemClick(new LntercomAdapter.ItemClick() {
            @Override
            public void ClickItem(View view, int position) {
                // The position indexes beans, the same list handed to the adapter, so the logged
                // entry matches the tapped row.
                CloudMagerBean cloudMagerBean = beans.get(position);
                String gatewayName = cloudMagerBean.getGatewayName();
                LogUtil.e("callClientId===" + cloudMagerBean.getCallClientId() + "==gatewayName==" + gatewayName);
                // Each pick logs the entry, passes it to the listener and then closes the dialog.
                if (dialogClickItemListener != null) {
                    dialogClickItemListener.DialogClickItem(view, position);
                }
                dismiss();//点击结束后关闭
            }
        });
    }

    public interface DialogClickItemListener {
        void DialogClickItem(View view, int position);
    }

    public void setDialogClickItem(DialogClickItemListener dialogClickItemListener) {
        this.dialogClickItemListener = dialogClickItemListener;
    }

    /**
     * This stores the caller's list reference. Only the adapter built in onCreate takes it, so it
     * must be set before the dialog is shown.
     */
    public void setMagData(List<CloudMagerBean> cloudBeanList) {
        this.beans = cloudBeanList;
    }

}
