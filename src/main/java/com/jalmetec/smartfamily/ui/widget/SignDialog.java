/*
 * Shows a dialog in the customDialog style with a number and one button whose clicks go to a
 * caller-supplied listener. onCreate inflates the layout, finds the views, fills in the number and
 * wires the button, so setNumber must be called before the dialog is first created.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class SignDialog extends Dialog{
    private Button button;
    private TextView number;
    private String Mynumber;

    /**
     * This value is read only in initData during onCreate, so calling this later does not change
     * the shown text.
     */
    public void setNumber(String mynumber) {
        Mynumber = mynumber;
    }

    public SignDialog(Context context) {
        super(context, R.style.customDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        initView();
        initData();
        initEvent();
    }

    private void  initEvent(){
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so it may be set after showing. The
                // button does not dismiss the dialog itself.
                if (yeslistener!=null)
                {
                    yeslistener.onClick(v);
                }
            }
        });
    }
    private void  initData(){
        if (!TextUtils.isEmpty(Mynumber))
        {
            number.setText(Mynumber);
        }
    }
    private void  initView(){
        button=findViewById(R.id.bt_know);
        number=findViewById(R.id.tv_Number);
    }

    private View.OnClickListener yeslistener;
    public void setYeslistener(View.OnClickListener yeslistener) {
        this.yeslistener = yeslistener;
    }
    /**
     * Implementing only onClickListener yields a View.OnClickListener for setYeslistener, because
     * the default onClick forwards to it.
     */
    public interface OnYesClickListener extends View.OnClickListener {
        void onClickListener(View view);
        default void onClick(View view) { onClickListener(view); }
    }
}
