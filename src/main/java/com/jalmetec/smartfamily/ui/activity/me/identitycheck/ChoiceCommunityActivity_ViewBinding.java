/*
 * Attaches ChoiceCommunityActivity's three annotated views and sends clicks on the search button
 * to onViewClicked. The constructor finds and casts each required view, failing if one is absent.
 * unbind clears those fields, detaches the button's listener, and may run only once.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class ChoiceCommunityActivity_ViewBinding implements Unbinder {
    private ChoiceCommunityActivity target;

    private View view2131296645;

    @UiThread
    public ChoiceCommunityActivity_ViewBinding(ChoiceCommunityActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceCommunityActivity_ViewBinding(final ChoiceCommunityActivity target, View source) {
        this.target = target;

        View view;
        target.et_searchcontent = Utils.findRequiredViewAsType(source, R.id.et_choice_searchcontent, "field 'et_searchcontent'", EditText.class);
        target.lv_List = Utils.findRequiredViewAsType(source, R.id.lv_choice_list, "field 'lv_List'", ListView.class);
        target.tv_Nodata = Utils.findRequiredViewAsType(source, R.id.tv_choice_nodata, "field 'tv_Nodata'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ibtn_choice_search, "method 'onViewClicked'");
        // The button is kept only so unbind can detach the debouncing listener, which ignores
        // repeat taps until the first is handled.
        view2131296645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceCommunityActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_searchcontent = null;
        target.lv_List = null;
        target.tv_Nodata = null;

        view2131296645.setOnClickListener(null);
        view2131296645 = null;
    }
}
