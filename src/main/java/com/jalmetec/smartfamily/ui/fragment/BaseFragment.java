/*
 * Base for fragments whose subclasses build their view in initview and load data in initdata, plus
 * a single loading dialog that the subclass shows and closes.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.ui.widget.LoadingDialog;

/**
 * 所有tab和列表Fragment的基类：initview 给出界面，initdata 在界面创建后加载数据
 */
public abstract class BaseFragment extends Fragment {
    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initdata runs right after initview and before the view is returned, so before the view
        // is attached; the inflater and container go unused.
        View view = initview();
        initdata();
        return view;
    }

    /**
     * 初始化界面
     */
    protected abstract View initview();

    /**
     * 初始化数据
     */
    protected abstract void initdata();

    /**
     * 显示加载框
     *
     * @param cancelable true 可以点击返回键取消
     */
    public void showLoadingDialog(boolean cancelable) {
        // While a dialog is showing, another call changes nothing, including its cancelable
        // setting.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(getActivity(), "加载中...");
        if (!cancelable) {
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming Back's non-repeated key events keeps the dialog open when Back is
                    // pressed.
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            });
        }
        loadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    public void closeLoadingDialog() {
        // Clearing the field lets the next show create a new dialog; with no dialog, this does
        // nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
