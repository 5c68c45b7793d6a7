/*
 * Finds the refund screen's reason input, photo grid, no-refund label and submit button in a view
 * tree and stores them in the activity's fields. Clicks on the submit button and on the detail
 * label both go to the activity's single onClick through debouncing listeners. Those two clicked
 * views are kept in mView and mView2 so unbind can detach their listeners, and unbind may run only
 * once per binding.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
	private ApplyRefundActivity target;

	@UiThread
	public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
		// Binding from the window's decor view lets the lookups reach every view in the activity's
		// content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target,
			View source) {
		this.target = target;

		// Each required lookup throws if the id is absent or the view has another type, so a
		// layout mismatch fails at bind time rather than later.
		target.et_reason = Utils.findRequiredViewAsType(source,
				R.id.et_applyrefund_reason, "field 'et_reason'",
				EditText.class);
		target.gv_photo = Utils.findRequiredViewAsType(source,
				R.id.gv_applyrefund_photo, "field 'gv_photo'",
				HomeGridView.class);
		target.tv_norefund = Utils.findRequiredViewAsType(source,
				R.id.tv_applyrefund_norefund, "field 'tv_norefund'",
				TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.btn_applyrefund_submit,
				"field 'btn_submit' and method 'onClick'");
		target.btn_submit = Utils.castView(view, R.id.btn_applyrefund_submit,
				"field 'btn_submit'", Button.class);
		// Kept so unbind can remove this listener; the same local variable is reused for the next
		// view.
		mView = view;

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.tv_applyrefund_detail,
				"method 'onClick'");
		mView2 = view;

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		ApplyRefundActivity target = this.target;
		// A second call fails here because the first call already set target to null.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_reason = null;
		target.gv_photo = null;
		target.tv_norefund = null;
		target.btn_submit = null;

		mView.setOnClickListener(null);
		mView = null;

		mView2.setOnClickListener(null);
		mView2 = null;
	}

	private View mView;

	private View mView2;
}
