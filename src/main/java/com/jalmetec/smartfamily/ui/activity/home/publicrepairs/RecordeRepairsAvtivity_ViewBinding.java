/*
 * Connects the repair-history activity's two tab buttons, list and refresh layout by resource ID.
 * Clicks on either button go to the activity's onClick(View), which tells them apart by ID. Each
 * button is both assigned to a field and wired to that handler. unbind clears the fields, removes
 * both listeners and may be called only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeListView;

public class RecordeRepairsAvtivity_ViewBinding implements Unbinder {
  private RecordeRepairsAvtivity target;

  /**
   * Both buttons are kept so unbind can detach their listeners, which capture the activity.
   */
  private View view2131296391;

  private View view2131296409;

  @UiThread
  public RecordeRepairsAvtivity_ViewBinding(RecordeRepairsAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordeRepairsAvtivity_ViewBinding(final RecordeRepairsAvtivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the found
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_nocomment, "field 'btnNocomment' and method 'onClick'");
    target.btnNocomment = Utils.castView(view, R.id.btn_nocomment, "field 'btnNocomment'", Button.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on its ID can pick the tab.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes_comment, "field 'btnYesComment' and method 'onClick'");
    target.btnYesComment = Utils.castView(view, R.id.btn_yes_comment, "field 'btnYesComment'", Button.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListview = Utils.findRequiredViewAsType(source, R.id.lv_count, "field 'mListview'", HomeListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_featuretour_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordeRepairsAvtivity target = this.target;
    // Throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNocomment = null;
    target.btnYesComment = null;
    target.mListview = null;
    target.mRefreshLayout = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
