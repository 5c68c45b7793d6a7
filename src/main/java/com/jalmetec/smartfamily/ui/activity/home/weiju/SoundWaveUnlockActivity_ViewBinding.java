/*
 * Binds SoundWaveUnlockActivity's unlock button and ripple view from a root view, which defaults
 * to the window's decor view, and sends debounced clicks on the button to the activity's
 * onViewClicked. unbind clears both fields, detaches the listener and throws if it has already
 * run.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.xiuyixiu.XiuWhewView;

public class SoundWaveUnlockActivity_ViewBinding implements Unbinder {
  private SoundWaveUnlockActivity target;

  /**
   * Kept so unbind can remove the click listener after the target reference has been cleared.
   */
  private View view2131296655;

  @UiThread
  public SoundWaveUnlockActivity_ViewBinding(SoundWaveUnlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundWaveUnlockActivity_ViewBinding(final SoundWaveUnlockActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_unclick, "field 'ibtnUnclick' and method 'onViewClicked'");
    target.ibtnUnclick = Utils.castView(view, R.id.ibtn_unclick, "field 'ibtnUnclick'", ImageButton.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Throws if the layout has no wv_ripple view or if that view is not an XiuWhewView.
    target.wvRipple = Utils.findRequiredViewAsType(source, R.id.wv_ripple, "field 'wvRipple'", XiuWhewView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundWaveUnlockActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of a binding already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnUnclick = null;
    target.wvRipple = null;

    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
