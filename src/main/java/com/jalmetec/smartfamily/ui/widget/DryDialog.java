/*
 * Single-button dialog in the customDialog style: onCreate inflates dialog_dry, finds the
 * bt_determine button and forwards its clicks to the listener given through setYeslistener.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jalmetec.smartfamily.R;

public class DryDialog extends Dialog {
    private Button ok;
    private OnYesClickListener yeslistener;
    public DryDialog(Context context) {
        super(context, R.style.customDialog);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dry);
        initView();
        initData();
        initEvent();

    }
    private void initEvent() {
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click does nothing and the dialog stays open; dismissing is
                // left to the listener.
                if (yeslistener != null) {
                    yeslistener.onClickListener(v);
                }
            }
        });
    }

    private void initData() {


    }
    @SuppressLint("WrongViewCast")
    private void initView() {
        ok = findViewById(R.id.bt_determine);
    }


    /**
     * This may be called before or after show, because the click handler reads the field when the
     * click happens.
     */
    public void setYeslistener(OnYesClickListener yeslistener) {
        this.yeslistener = yeslistener;
    }


    public interface OnYesClickListener {
        void onClickListener(View view);
    }

    public interface OnNoClickListener {
        void onClickListener(View view);
    }
}
