/*
 * Connects EntryManagementActivity to its layout: twelve views are looked up and stored in its
 * fields, and seven of them also get a click listener. Every listener forwards to the same
 * target.onViewClicked(View), so that method has to tell the sources apart by the view it
 * receives. The seven view fields keep the clickable views so unbind can detach their listeners
 * after the target's fields are cleared. Construction must follow layout inflation, and unbind may
 * be called only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class EntryManagementActivity_ViewBinding implements Unbinder {
    private EntryManagementActivity target;

    /**
     * Private handles to the clickable views, one per listener. unbind needs them because the
     * target's own fields are nulled first.
     */
    private View view2131297311;
    private View view2131297313;
    private View view2131297312;
    private View view2131299178;
    private View view2131297818;
    private View view2131299502;
    private View view2131298572;

    @UiThread
    public EntryManagementActivity_ViewBinding(EntryManagementActivity target) {
        // Searches the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntryManagementActivity_ViewBinding(final EntryManagementActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first so the same reference can be cast into the field, kept for
        // unbind and given a listener. A missing id throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.button_key_management, "field 'buttonKeyManagement' and method 'onViewClicked'");
        target.buttonKeyManagement = Utils.castView(view, R.id.button_key_management, "field 'buttonKeyManagement'", RadioButton.class);
        view2131297311 = view;
        // The debouncing listener drops a click that arrives before an earlier one has been
        // re-enabled on the main thread. Its flag is shared by all such listeners, so quick taps
        // on two different buttons also reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Follows the same pattern as above; the three RadioButtons differ only in id and field.
        view = Utils.findRequiredView(source, R.id.button_psw_management, "field 'buttonPswManagement' and method 'onViewClicked'");
        target.buttonPswManagement = Utils.castView(view, R.id.button_psw_management, "field 'buttonPswManagement'", RadioButton.class);
        view2131297313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_data_query, "field 'buttonDataQuery' and method 'onViewClicked'");
        target.buttonDataQuery = Utils.castView(view, R.id.button_data_query, "field 'buttonDataQuery'", RadioButton.class);
        view2131297312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up without a listener, so no handle is kept for unbind.
        target.imgYouxian = Utils.findRequiredViewAsType(source, R.id.img_youxian, "field 'imgYouxian'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onViewClicked'");
        target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
        view2131299178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mRecyclerview and keyRelativelayout are plain lookups with no listener.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.keyRelativelayout = Utils.findRequiredViewAsType(source, R.id.key_relativelayout, "field 'keyRelativelayout'", RelativeLayout.class);
        // backBtn must be an ImageButton in the layout, or castView throws.
        view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageButton.class);
        view2131297818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleText_home, "field 'titleTextHome' and method 'onViewClicked'");
        target.titleTextHome = Utils.castView(view, R.id.titleText_home, "field 'titleTextHome'", TextView.class);
        view2131299502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_icom_home, "field 'ivRightIcomHome' and method 'onViewClicked'");
        // Cast as TextView, so the layout view with this id must be a TextView or a subclass.
        target.ivRightIcomHome = Utils.castView(view, R.id.iv_right_icom_home, "field 'ivRightIcomHome'", TextView.class);
        view2131298572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last two views are plain lookups with no listener.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntryManagementActivity target = this.target;
        // Reading target into a local and nulling the field first makes a repeated unbind fail at
        // once instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity holds no views after unbinding.
        target.buttonKeyManagement = null;
        target.buttonPswManagement = null;
        target.buttonDataQuery = null;
        target.imgYouxian = null;
        target.tvTransfer = null;
        target.mRecyclerview = null;
        target.keyRelativelayout = null;
        target.backBtn = null;
        target.titleTextHome = null;
        target.ivRightIcomHome = null;
        target.titlebar = null;
        target.radio_group = null;

        // Detaching each listener drops the anonymous instances that capture target, and then the
        // handle itself is released.
        view2131297311.setOnClickListener(null);
        view2131297311 = null;
        view2131297313.setOnClickListener(null);
        view2131297313 = null;
        view2131297312.setOnClickListener(null);
        view2131297312 = null;
        view2131299178.setOnClickListener(null);
        view2131299178 = null;
        view2131297818.setOnClickListener(null);
        view2131297818 = null;
        view2131299502.setOnClickListener(null);
        view2131299502 = null;
        view2131298572.setOnClickListener(null);
        view2131298572 = null;
    }
}
