package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;

import com.jalmetec.smartfamily.ui.view.BindingDialog;

/**
 * Asks whether to call the property office's number: the yes/no message dialog with the number
 * as its message.
 */
public class PhoneDialog extends BindingDialog {

    public PhoneDialog(Context context) {
        super(context);
    }

    public void setMyphone(String myphone) {
        setContent(myphone);
    }
}
