package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * Asks whether to call the property office's number. The buttons only tell their listeners; they
 * dismiss nothing themselves.
 */
public class PhoneDialog extends Dialog {

    private TextView tvPhone;
    private String myphone;
    private OnNoClickListener nolistener;
    private OnYesClickListener yeslistener;

    public interface OnNoClickListener {
        void onClickListener(View v);
    }

    public interface OnYesClickListener {
        void onClickListener(View v);
    }

    public PhoneDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone);
        tvPhone = (TextView) findViewById(R.id.tv_phone_number);
        tvPhone.setText(myphone);
        Button no = (Button) findViewById(R.id.btn_phone_no);
        Button yes = (Button) findViewById(R.id.btn_phone_yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public void setMyphone(String myphone) {
        this.myphone = myphone;
        if (tvPhone != null) {
            tvPhone.setText(myphone);
        }
    }

    public void setNolistener(OnNoClickListener nolistener) {
        this.nolistener = nolistener;
    }

    public void setYeslistener(OnYesClickListener yeslistener) {
        this.yeslistener = yeslistener;
    }
}
