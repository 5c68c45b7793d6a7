/*
 * Builds its view in onCreate, so the text and listeners may be set before or after show.
 * setContent stores the text and writes it to the view once the view exists, and onCreate applies
 * the stored text. Each button calls only its own listener.
 */
package com.jalmetec.smartfamily.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * A message with yes and no buttons (binding a community; PhoneDialog asks about a call). The
 * buttons only tell their listeners; they dismiss nothing themselves. The message may change while
 * it shows.
 */
public class BindingDialog extends Dialog {

    private TextView tvContent;
    /**
     * Holds the text until onCreate has created tvContent.
     */
    private String content;
    private OnNoClickListener nolistener;
    private OnYesClickListener yeslistener;

    public interface OnNoClickListener {
        void onClickListener(View v);
    }

    public interface OnYesClickListener {
        void onClickListener(View v);
    }

    public BindingDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_binding);
        tvContent = (TextView) findViewById(R.id.tv_binding_content);
        tvContent.setText(content);
        Button no = (Button) findViewById(R.id.btn_binding_no);
        Button yes = (Button) findViewById(R.id.btn_binding_yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap is ignored.
                if (nolistener != null) {
                    nolistener.onClickListener(v);
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yeslistener != null) {
                    yeslistener.onClickListener(v);
                }
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
        // tvContent is null until onCreate runs, which then applies the stored text.
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    public void setNolistener(OnNoClickListener nolistener) {
        this.nolistener = nolistener;
    }

    /**
     * Listeners are read at click time, so they can be set or replaced after the dialog is shown.
     */
    public void setYeslistener(OnYesClickListener yeslistener) {
        this.yeslistener = yeslistener;
    }
}
