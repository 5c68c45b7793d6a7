/*
 * Connects the views of the add-identity-check screen to the fields of AddIdentityCheckActivity
 * and routes clicks on four of them to its onClick. The constructor looks up each required view by
 * id, casts it to the field's type and stores it in the activity. The four clickable views are
 * also kept in this object so unbind can detach their listeners later. unbind reverses all of this
 * and clears the target, after which a second call fails.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class AddIdentityCheckActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null once unbind has run, which is how a repeated unbind is detected.
     */
    private AddIdentityCheckActivity target;

    /**
     * Clickable views held only so unbind can remove their listeners; the confirm button has no
     * activity field and is reachable only through the last of these.
     */
    private View view2131297301;

    private View view2131297300;

    private View view2131297440;

    private View view2131296361;

    @UiThread
    public AddIdentityCheckActivity_ViewBinding(AddIdentityCheckActivity target) {
        // Without an explicit root, the search starts at the window's decor view, so the content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddIdentityCheckActivity_ViewBinding(final AddIdentityCheckActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has the wrong type; the quoted text
        // names the field in that error.
        target.sp_type = Utils.findRequiredViewAsType(source, R.id.sp_addcheck_type, "field 'sp_type'", StringPickerView.class);
        view = Utils.findRequiredView(source, R.id.tv_addcheck_communityname, "field 'tv_communityname' and method 'onClick'");
        target.tv_communityname = Utils.castView(view, R.id.tv_addcheck_communityname, "field 'tv_communityname'", TextView.class);
        view2131297301 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap does not run onClick twice. All four listeners pass the tapped view so
        // onClick can tell which one it was.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addcheck_buildingName, "field 'tv_buildingName' and method 'onClick'");
        target.tv_buildingName = Utils.castView(view, R.id.tv_addcheck_buildingName, "field 'tv_buildingName'", TextView.class);
        view2131297300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_addcheck_name, "field 'et_name'", EditText.class);
        target.sp_nationality = Utils.findRequiredViewAsType(source, R.id.sp_addcheck_nationality, "field 'sp_nationality'", StringPickerView.class);
        target.sp_certificatetype = Utils.findRequiredViewAsType(source, R.id.sp_addcheck_certificatetype, "field 'sp_certificatetype'", StringPickerView.class);
        target.et_certificateId = Utils.findRequiredViewAsType(source, R.id.et_addcheck_certificateId, "field 'et_certificateId'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_addcheck_phone, "field 'et_phone'", EditText.class);
        target.sp_sex = Utils.findRequiredViewAsType(source, R.id.sp_addcheck_sex, "field 'sp_sex'", StringPickerView.class);
        target.sp_nation = Utils.findRequiredViewAsType(source, R.id.sp_addcheck_nation, "field 'sp_nation'", StringPickerView.class);
        target.ll_nation = Utils.findRequiredViewAsType(source, R.id.ll_addcheck_nation, "field 'll_nation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_id_card_scanning, "field 'tvIdCardScanning' and method 'onClick'");
        target.tvIdCardScanning = Utils.castView(view, R.id.tv_id_card_scanning, "field 'tvIdCardScanning'", TextView.class);
        view2131297440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gvPhoneComit = Utils.findRequiredViewAsType(source, R.id.gv_phone_comit, "field 'gvPhoneComit'", HomeGridView.class);
        // The confirm button is bound only for its click; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.btn_addcheck_confirm, "method 'onClick'");
        view2131296361 = view;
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
        AddIdentityCheckActivity target = this.target;
        // A second unbind fails here instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sp_type = null;
        target.tv_communityname = null;
        target.tv_buildingName = null;
        target.et_name = null;
        target.sp_nationality = null;
        target.sp_certificatetype = null;
        target.et_certificateId = null;
        target.et_phone = null;
        target.sp_sex = null;
        target.sp_nation = null;
        target.ll_nation = null;
        target.tvIdCardScanning = null;
        target.gvPhoneComit = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        view2131297301.setOnClickListener(null);
        view2131297301 = null;
        view2131297300.setOnClickListener(null);
        view2131297300 = null;
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
        view2131296361.setOnClickListener(null);
        view2131296361 = null;
    }
}
