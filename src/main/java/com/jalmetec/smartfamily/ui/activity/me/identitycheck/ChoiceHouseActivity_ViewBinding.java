/*
 * Looks up six views of a ChoiceHouseActivity by resource id and stores them in its
 * package-visible fields: a list, a BGARefreshLayout, two image buttons, an edit text and a title
 * bar layout. Each binding is built on the UI thread from a root view. unbind() clears the same
 * fields and may be called only once.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class ChoiceHouseActivity_ViewBinding implements Unbinder {
    private ChoiceHouseActivity target;

    @UiThread
    public ChoiceHouseActivity_ViewBinding(ChoiceHouseActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceHouseActivity_ViewBinding(ChoiceHouseActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent under source or the
        // view has another class, so no field is silently left null.
        target.mListview = Utils.findRequiredViewAsType(source, R.id.lv_public_list, "field 'mListview'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_public_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.ibtn_back = Utils.findRequiredViewAsType(source, R.id.ibtn_public_back, "field 'ibtn_back'", ImageButton.class);
        target.et_titleText = Utils.findRequiredViewAsType(source, R.id.et_public_titleText, "field 'et_titleText'", EditText.class);
        target.ib_search = Utils.findRequiredViewAsType(source, R.id.ib_public_search, "field 'ib_search'", ImageButton.class);
        target.rl_titlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rl_titlebar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceHouseActivity target = this.target;
        // Nulling target before the fields is what makes a second unbind() fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListview = null;
        target.mRefreshLayout = null;
        target.ibtn_back = null;
        target.et_titleText = null;
        target.ib_search = null;
        target.rl_titlebar = null;
    }
}
