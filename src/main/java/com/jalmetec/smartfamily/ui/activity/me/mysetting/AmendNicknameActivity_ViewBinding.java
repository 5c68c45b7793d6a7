/*
 * Binds the nickname activity's edit text and submit button from the decor view or a given root.
 * Clicks on the button pass through ButterKnife's debouncing listener to the activity's onClick.
 * The button is kept in a field so unbind can remove its listener. After that, unbind nulls the
 * target, and a second unbind call throws.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class AmendNicknameActivity_ViewBinding implements Unbinder {
    private AmendNicknameActivity target;

    private View viewSubmit;

    @UiThread
    public AmendNicknameActivity_ViewBinding(AmendNicknameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AmendNicknameActivity_ViewBinding(final AmendNicknameActivity target, View source) {
        this.target = target;

        View view;
        target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_amendnickname_nickname, "field 'et_nickname'", EditText.class);
        // The description string appears in the exception text if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.btn_amendnickname_submit, "method 'onClick'");
        viewSubmit = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, which keeps one double tap from sending two updates.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AmendNicknameActivity target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of
        // clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_nickname = null;

        // Detaching the listener drops its reference to the activity, which the anonymous class
        // holds through the final target.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
