/*
 * Binds the ShoppingMall screen's views to its fields, looking each one up by id under a root view
 * through ButterKnife's Utils. It also puts click listeners on the cart image and the back button,
 * and both forward to target.onClick. unbind undoes this: it clears every bound field and both
 * listeners, and a second call throws. The binding must be built after the screen's content
 * exists, and unbind may run only once.
 */
package com.jalmetec.smartfamily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class ShoppingMall_ViewBinding implements Unbinder {
    /**
     * Holds the screen until unbind; null means the bindings have already been cleared.
     */
    private ShoppingMall target;
    /**
     * Keeps the cart image view so unbind can take its listener off.
     */
    private View view2131296669;
    /**
     * Keeps the back button view for the same purpose; it has no field on the screen.
     */
    private View view2131296315;

    @UiThread
    public ShoppingMall_ViewBinding(ShoppingMall target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingMall_ViewBinding(final ShoppingMall target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        // The cart view is found once and used both for the field and for the click listener,
        // which is why the description names both.
        View view = Utils.findRequiredView(source, R.id.image_button_cart, "field 'imageButtonCart' and method 'onClick'");
        target.imageButtonCart = Utils.castView(view, R.id.image_button_cart, "field 'imageButtonCart'", ImageView.class);
        view2131296669 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.baseLinecolor = Utils.findRequiredView(source, R.id.base_linecolor, "field 'baseLinecolor'");
        target.tab_FindFragment_title = Utils.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'tab_FindFragment_title'", TabLayout.class);
        target.upsmall01 = Utils.findRequiredViewAsType(source, R.id.upsmall01, "field 'upsmall01'", ImageView.class);
        target.upsmall011 = Utils.findRequiredViewAsType(source, R.id.upsmall011, "field 'upsmall011'", ImageView.class);
        target.upsmall02 = Utils.findRequiredViewAsType(source, R.id.upsmall02, "field 'upsmall02'", ImageView.class);
        target.ic_downsmall02 = Utils.findRequiredViewAsType(source, R.id.ic_downsmall02, "field 'ic_downsmall02'", ImageView.class);
        target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
        target.xlShengxu = Utils.findRequiredViewAsType(source, R.id.xl_shengxu, "field 'xlShengxu'", ImageView.class);
        target.xlJiangxu = Utils.findRequiredViewAsType(source, R.id.xl_jiangxu, "field 'xlJiangxu'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.my_banner, "field 'banner'", Banner.class);
        // The back button is bound only for its click, so the local view variable is reused and
        // nothing is assigned on the screen.
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'onClick'");
        view2131296315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingMall target = this.target;
        // A second unbind reaches this check with a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the bindings as released before the fields are nulled.
        this.target = null;

        target.titleText = null;
        target.imageButtonCart = null;
        target.titlebar = null;
        target.baseLinecolor = null;
        target.tab_FindFragment_title = null;
        target.upsmall01 = null;
        target.upsmall011 = null;
        target.upsmall02 = null;
        target.ic_downsmall02 = null;
        target.tvXiaoliang = null;
        target.xlShengxu = null;
        target.xlJiangxu = null;
        target.banner = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the screen reachable.
        view2131296669.setOnClickListener(null);
        view2131296669 = null;
        view2131296315.setOnClickListener(null);
        view2131296315 = null;
    }
}
