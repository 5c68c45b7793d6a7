/*
 * Finds the eight detail text views of an IdentityDetailActivity by resource id and stores them in
 * its package-visible fields, then clears them all in unbind(). The ids and field names here match
 * the @BindView declarations in the activity, whose ButterKnife.bind(this) call creates this
 * binding.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class IdentityDetailActivity_ViewBinding implements Unbinder {
    private IdentityDetailActivity target;

    @UiThread
    public IdentityDetailActivity_ViewBinding(IdentityDetailActivity target) {
        // Without an explicit root the decor view is searched, which is why ButterKnife.bind comes
        // after setContentView in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityDetailActivity_ViewBinding(IdentityDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws an exception naming the field, so binding
        // never finishes with one of these left null.
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_checkdetail_type, "field 'tv_type'", TextView.class);
        target.tv_communityname = Utils.findRequiredViewAsType(source, R.id.tv_checkdetail_communityname, "field 'tv_communityname'", TextView.class);
        target.tv_buildingname = Utils.findRequiredViewAsType(source, R.id.tv_checkdetail_buildingname, "field 'tv_buildingname'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_checkdetail_name, "field 'tv_name'", TextView.class);
        target.tv_nationality = Utils.findRequiredViewAsType(source, R.id.tv_checkdetail_nationality, "field 'tv_nationality'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_checkdetail_phone, "field 'tv_phone'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_checkdetail_sex, "field 'tv_sex'", TextView.class);
        target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_checkdetail_nation, "field 'tv_nation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentityDetailActivity target = this.target;
        // target is nulled before the fields, so a second unbind() throws here instead of touching
        // the activity again. Afterwards the activity holds no reference to these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_type = null;
        target.tv_communityname = null;
        target.tv_buildingname = null;
        target.tv_name = null;
        target.tv_nationality = null;
        target.tv_phone = null;
        target.tv_sex = null;
        target.tv_nation = null;
    }
}
