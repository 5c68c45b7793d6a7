/*
 * Connects StewardFragment to its inflated layout: the constructor looks up each required view in
 * source, casts it into the matching fragment field where there is one, and sets a debouncing
 * click listener that forwards to onClick or onViewClicked. Each view that gets a listener is also
 * kept in a numbered field so unbind can later remove that listener. ButterKnife.bind(this, view)
 * in StewardFragment.initview creates this object and returns it as the Unbinder that
 * onDestroyView calls. unbind works once: it clears the target and every bound field, then
 * detaches all listeners.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

    /**
     * 管家服务
     */
    public class StewardFragment_ViewBinding implements Unbinder {
        /**
         * Set in the constructor and nulled first in unbind; a null value marks the binding as
         * already cleared.
         */
        private StewardFragment target;

        /**
         * Each of these fields holds one view that received a click listener, so unbind can still
         * reach it after the fragment's own fields are nulled; four of these views have no
         * fragment field at all.
         */
        private View view2131296783;
        private View view2131297723;
        private View view2131297727;
        private View view2131297728;
        private View view2131297729;
        private View view2131297285;
        private View view2131297730;
        private View view2131297733;
        private View view2131297732;
        private View view2131297731;
        private View view2131296969;
        private View view2131296970;
        private View view2131297722;
        private View view2131297724;
        private View view2131297726;

        /**
         * Utils.findRequiredView throws IllegalStateException, naming the field or method in its
         * message, when source lacks the id, and castView throws when the view has another type. A
         * layout that drops or changes any of these ids therefore fails here at bind time rather
         * than later on a tap.
         */
        @UiThread
        public StewardFragment_ViewBinding(final StewardFragment target, View source) {
            this.target = target;

            View view;
            view = Utils.findRequiredView(source, R.id.iv_steward, "field 'ivSteward' and method 'onClick'");
            target.ivSteward = Utils.castView(view, R.id.iv_steward, "field 'ivSteward'", ImageView.class);
            view2131296783 = view;
            // DebouncingOnClickListener ignores further clicks until a re-enable posted to the
            // main thread has run, so a fast double tap starts one activity, not two; the guard is
            // shared by all such listeners, so a tap on a second view in the same frame is ignored
            // too.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_steward_payfees, "field 'tv_payfees' and method 'onClick'");
            target.tv_payfees = Utils.castView(view, R.id.tv_steward_payfees, "field 'tv_payfees'", TextView.class);
            view2131297723 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_steward_publicrepairs, "field 'tv_publicrepairs' and method 'onClick'");
            target.tv_publicrepairs = Utils.castView(view, R.id.tv_steward_publicrepairs, "field 'tv_publicrepairs'", TextView.class);
            view2131297724 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_steward_communityactivities, "field 'tv_communityactivities' and method 'onClick'");
            target.tv_communityactivities = Utils.castView(view, R.id.tv_steward_communityactivities, "field 'tv_communityactivities'", TextView.class);
            view2131297722 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_steward_videomonitor, "field 'tv_videomonitor' and method 'onClick'");
            target.tv_videomonitor = Utils.castView(view, R.id.tv_steward_videomonitor, "field 'tv_videomonitor'", TextView.class);
            view2131297726 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            // The title and the five containers are only looked up and cast, with no listener;
            // onResume in the fragment sets their text and visibility.
            target.tvStewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_steward_title, "field 'tvStewardTitle'", TextView.class);
            target.llSteward = Utils.findRequiredViewAsType(source, R.id.ll_steward, "field 'llSteward'", LinearLayout.class);
            target.llStewardOne = Utils.findRequiredViewAsType(source, R.id.ll_steward_one, "field 'llStewardOne'", LinearLayout.class);
            target.llStewardTwo = Utils.findRequiredViewAsType(source, R.id.ll_steward_two, "field 'llStewardTwo'", LinearLayout.class);
            target.llStewardThree = Utils.findRequiredViewAsType(source, R.id.ll_steward_three, "field 'llStewardThree'", LinearLayout.class);
            target.llStewardSeven = Utils.findRequiredViewAsType(source, R.id.ll_steward_seven, "field 'llStewardSeven'", LinearLayout.class);
            // From here the listeners forward to onViewClicked instead of onClick, matching the
            // second @OnClick list in the fragment.
            view = Utils.findRequiredView(source, R.id.tv_stewardtwo_tsly, "field 'tvStewardtwoTsly' and method 'onViewClicked'");
            target.tvStewardtwoTsly = Utils.castView(view, R.id.tv_stewardtwo_tsly, "field 'tvStewardtwoTsly'", TextView.class);
            view2131297730 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_stewardtwo_zhyl, "field 'tvStewardtwoZhyl' and method 'onViewClicked'");
            target.tvStewardtwoZhyl = Utils.castView(view, R.id.tv_stewardtwo_zhyl, "field 'tvStewardtwoZhyl'", TextView.class);
            view2131297733 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_stewardtwo_zhcx, "field 'tvStewardtwoZhcx' and method 'onViewClicked'");
            target.tvStewardtwoZhcx = Utils.castView(view, R.id.tv_stewardtwo_zhcx, "field 'tvStewardtwoZhcx'", TextView.class);
            view2131297732 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_stewardtwo_whyl, "field 'tvStewardtwoWhyl' and method 'onViewClicked'");
            target.tvStewardtwoWhyl = Utils.castView(view, R.id.tv_stewardtwo_whyl, "field 'tvStewardtwoWhyl'", TextView.class);
            view2131297731 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            view = Utils.findRequiredView(source, R.id.neighhood, "field 'neighhood' and method 'onViewClicked'");
            target.neighhood = Utils.castView(view, R.id.neighhood, "field 'neighhood'", TextView.class);
            view2131296969 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            // neighhood1 is routed to onClick, so unlike neighhood it goes through the communityId
            // gate.
            view = Utils.findRequiredView(source, R.id.neighhood1, "field 'neighhood1' and method 'onClick'");
            target.neighhood1 = Utils.castView(view, R.id.neighhood1, "field 'neighhood1'", TextView.class);
            view2131296970 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            // The remaining four ids appear only in the @OnClick list, so each view is looked up
            // just to attach its listener and is never stored in the fragment.
            view = Utils.findRequiredView(source, R.id.tv_stewardone_videomonitor, "method 'onClick'");
            view2131297729 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_Shopping, "method 'onClick'");
            view2131297285 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_stewardone_dryclean, "method 'onClick'");
            view2131297727 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_stewardone_housekeeping, "method 'onClick'");
            view2131297728 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }

        /**
         * Clearing this.target before anything else means a second call throws
         * IllegalStateException at the check rather than failing partway through.
         */
        @Override
        @CallSuper
        public void unbind() {
            StewardFragment target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            // After these lines the fragment's view fields stay null until a new bind, so any code
            // that touches them in between gets a NullPointerException.
            target.ivSteward = null;
            target.tv_payfees = null;
            target.tv_publicrepairs = null;
            target.tv_communityactivities = null;
            target.tv_videomonitor = null;
            target.tvStewardTitle = null;
            target.llSteward = null;
            target.llStewardOne = null;
            target.llStewardTwo = null;
            target.llStewardThree = null;
            target.llStewardSeven = null;
            target.tvStewardtwoTsly = null;
            target.tvStewardtwoZhyl = null;
            target.tvStewardtwoZhcx = null;
            target.tvStewardtwoWhyl = null;
            target.neighhood = null;
            target.neighhood1 = null;

            // Removing each listener also drops the anonymous listener's captured reference to the
            // fragment, so the detached views no longer keep it reachable.
            view2131296783.setOnClickListener(null);
            view2131296783 = null;
            view2131297723.setOnClickListener(null);
            view2131297723 = null;
            view2131297724.setOnClickListener(null);
            view2131297724 = null;
            view2131297722.setOnClickListener(null);
            view2131297722 = null;
            view2131297726.setOnClickListener(null);
            view2131297726 = null;
            view2131297730.setOnClickListener(null);
            view2131297730 = null;
            view2131297733.setOnClickListener(null);
            view2131297733 = null;
            view2131297732.setOnClickListener(null);
            view2131297732 = null;
            view2131297731.setOnClickListener(null);
            view2131297731 = null;
            view2131296969.setOnClickListener(null);
            view2131296969 = null;
            view2131296970.setOnClickListener(null);
            view2131296970 = null;
            view2131297729.setOnClickListener(null);
            view2131297729 = null;
            view2131297285.setOnClickListener(null);
            view2131297285 = null;
            view2131297727.setOnClickListener(null);
            view2131297727 = null;
            view2131297728.setOnClickListener(null);
            view2131297728 = null;
        }
    }
