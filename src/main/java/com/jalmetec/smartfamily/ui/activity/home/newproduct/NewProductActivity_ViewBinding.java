/*
 * Binds the eight views that NewProductActivity reads from its layout. The constructor looks up
 * each id under a root view, checks the found view's type, and writes it straight into the
 * activity's field. unbind later sets those same fields back to null. The one-argument constructor
 * uses the window's decor view as that root, so the content view must already be set when it runs.
 * The binding keeps the activity only until unbind, which may run once.
 */
package com.jalmetec.smartfamily.ui.activity.home.newproduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.tswork.MyImageView;

public class NewProductActivity_ViewBinding implements Unbinder {
  private NewProductActivity target;

  @UiThread
  public NewProductActivity_ViewBinding(NewProductActivity target) {
    // Passes the decor view, the top of the whole window tree, to the two-argument constructor, so
    // any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductActivity_ViewBinding(NewProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class; the
    // quoted field name goes into that error message.
    target.activityTheme = Utils.findRequiredViewAsType(source, R.id.activity_theme, "field 'activityTheme'", MyImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.bgaRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_feemgr_refresh, "field 'bgaRefreshLayout'", BGARefreshLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.ivRightIcom = Utils.findRequiredViewAsType(source, R.id.iv_right_icom, "field 'ivRightIcom'", ImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.llActicityBackgroundColor = Utils.findRequiredViewAsType(source, R.id.ll_acticity_background_color, "field 'llActicityBackgroundColor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTheme = null;
    target.recyclerView = null;
    target.bgaRefreshLayout = null;
    target.backBtn = null;
    target.titleText = null;
    target.ivRightIcom = null;
    target.tvPoint = null;
    target.llActicityBackgroundColor = null;
  }
}
