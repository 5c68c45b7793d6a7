/*
 * Connects WisdomTravelActivity's annotated fields and its onViewClicked method to views in the
 * inflated layout. The constructor looks up each view by id and assigns backBtn and titleText. It
 * attaches a debouncing click listener to the back button and to each of the three ticket rows,
 * and each listener forwards the clicked view to onViewClicked. unbind reverses this and may be
 * called only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.wisdomtravel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class WisdomTravelActivity_ViewBinding implements Unbinder {
	private WisdomTravelActivity target;

	private View view2131296657;
	private View view2131297100;
	private View view2131297102;
	private View view2131297099;

	@UiThread
	public WisdomTravelActivity_ViewBinding(WisdomTravelActivity target) {
		// Without an explicit root the whole window's decor view is searched, so setContentView
		// must already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WisdomTravelActivity_ViewBinding(final WisdomTravelActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing from the layout, and its message string
		// names the field and method that needed the view.
		view = Utils.findRequiredView(source, R.id.ibtn_wisdomtravel_back, "field 'backBtn' and method 'onViewClicked'");
		target.backBtn = Utils.castView(view, R.id.ibtn_wisdomtravel_back, "field 'backBtn'", ImageView.class);
		view2131296657 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_wisdomtravel_title, "field 'titleText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rl_wisdomtravel_car, "method 'onViewClicked'");
		view2131297100 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_wisdomtravel_train, "method 'onViewClicked'");
		view2131297102 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_wisdomtravel_aircraft, "method 'onViewClicked'");
		view2131297099 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WisdomTravelActivity target = this.target;
		// A second call finds target already null and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.backBtn = null;
		target.titleText = null;

		// The four saved views are kept only so that their listeners can be removed here, which
		// drops the activity references held by the anonymous listeners.
		view2131296657.setOnClickListener(null);
		view2131296657 = null;
		view2131297100.setOnClickListener(null);
		view2131297100 = null;
		view2131297102.setOnClickListener(null);
		view2131297102 = null;
		view2131297099.setOnClickListener(null);
		view2131297099 = null;
	}
}
