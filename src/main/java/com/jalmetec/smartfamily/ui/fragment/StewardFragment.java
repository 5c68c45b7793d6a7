/*
 * Builds a screen of service entries: initview inflates the layout and binds its views and click
 * handlers through ButterKnife, initdata prepares an identity-check dialog, and onResume picks
 * which blocks of entries to show from the current user's community type. Taps then go to onClick
 * or onViewClicked, which start the matching activity. onClick first checks the communityId cached
 * by onResume and shows the dialog instead when it is empty, while onViewClicked opens its screens
 * with no such check. onDestroyView releases the bindings made in initview.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.NeighhoodActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ShoppingMall;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity;
import com.jalmetec.smartfamily.ui.activity.home.cultural.CulturalEntertainmentActivity;
import com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity.DryCleanerActivity;
import com.jalmetec.smartfamily.ui.activity.home.featuretour.FeatureTourActivity;
import com.jalmetec.smartfamily.ui.activity.home.medicalcare.MedicalCareActivity;
import com.jalmetec.smartfamily.ui.activity.home.payfee.PayFeesActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PublicRepairsActivity;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.VideoMonitoringActivity;
import com.jalmetec.smartfamily.ui.activity.home.wisdomtravel.WisdomTravelActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;

    /**
     * 管家服务
     */
    public class StewardFragment extends BaseFragment {

        @BindView(R.id.iv_steward)
        ImageView ivSteward;
        @BindView(R.id.tv_steward_payfees)
        TextView tv_payfees;
        @BindView(R.id.tv_steward_publicrepairs)
        TextView tv_publicrepairs;
        @BindView(R.id.tv_steward_communityactivities)
        TextView tv_communityactivities;
        @BindView(R.id.tv_steward_videomonitor)
        TextView tv_videomonitor;
        @BindView(R.id.tv_steward_title)
        TextView tvStewardTitle;
        @BindView(R.id.ll_steward)
        LinearLayout llSteward;
        @BindView(R.id.ll_steward_one)
        LinearLayout llStewardOne;
        @BindView(R.id.ll_steward_two)
        LinearLayout llStewardTwo;
        @BindView(R.id.ll_steward_three)
        LinearLayout llStewardThree;
        @BindView(R.id.ll_steward_seven)
        LinearLayout llStewardSeven;
        @BindView(R.id.tv_stewardtwo_tsly)
        TextView tvStewardtwoTsly;
        @BindView(R.id.tv_stewardtwo_zhyl)
        TextView tvStewardtwoZhyl;
        @BindView(R.id.tv_stewardtwo_zhcx)
        TextView tvStewardtwoZhcx;
        @BindView(R.id.tv_stewardtwo_whyl)
        TextView tvStewardtwoWhyl;
        @BindView(R.id.neighhood)
        TextView neighhood;
        @BindView(R.id.neighhood1)
        TextView neighhood1;

        /**
         * Refreshed from the application object on each onResume, and nothing else writes it.
         */
        private UserInfoBean userInfoBean;
        /**
         * 小区id
         */
        private String communityId;

        /**
         * Cache for getMyContext; it stays null until the first call made while the fragment is
         * attached.
         */
        private Context context;

        /**
         * Built once in initdata and reused; the gate in onClick shows it whenever no community id
         * is known.
         */
        private SimpleDialog simpleDialog;

        /**
         * Unbinder from the ButterKnife.bind in initview; released in onDestroyView.
         */
        private Unbinder unbinder;

        @Override
        protected View initview() {
            View view = View.inflate(getMyContext(), R.layout.fragment_steward, null);
            // The returned Unbinder is kept so onDestroyView can clear the view fields and click
            // listeners that the binding set up.
            unbinder = ButterKnife.bind(this, view);
            return view;
        }

        @Override
        protected void initdata() {
            // The dialog must exist before any tap reaches onClick, which calls show on it without
            // a null check.
            simpleDialog = new SimpleDialog(getMyContext());
            initDialog();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Re-read on every resume rather than once, so the visible entries and the communityId
            // gate follow the app's current user info each time the fragment returns to the
            // foreground.
            userInfoBean = ((MyApp) getActivity().getApplication()).getUserInfoBean();
            // TextUtils.equals tolerates null: a null community type is not equal to "0" and takes
            // the else branch. With "0" only the two and three blocks show; otherwise llSteward
            // and llStewardSeven show. llStewardOne is hidden in both branches.
            if (TextUtils.equals(userInfoBean.getCommunityType(), "0")) {
                tvStewardTitle.setText("生活");
                llSteward.setVisibility(View.GONE);
                llStewardOne.setVisibility(View.GONE);
                llStewardSeven.setVisibility(View.GONE);
                llStewardTwo.setVisibility(View.VISIBLE);
                llStewardThree.setVisibility(View.VISIBLE);
            } else {
                tvStewardTitle.setText("生活");
                llSteward.setVisibility(View.VISIBLE);
                llStewardSeven.setVisibility(View.VISIBLE);
                llStewardOne.setVisibility(View.GONE);
                llStewardTwo.setVisibility(View.GONE);
                llStewardThree.setVisibility(View.GONE);
            }
            // An empty or null id stored here makes every gated tap in onClick show the identity
            // dialog.
            communityId = userInfoBean.getCommunityId();
        }

        /**
         * Cancel only dismisses the dialog; confirm first starts AddIdentityCheckActivity and then
         * dismisses, so the user is taken to the identity screen.
         */
        private void initDialog() {
            simpleDialog.setTitle(true, "温馨提示");
            simpleDialog.setMessage(true, "请先进行身份认证");
            simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
                @Override
                public void onClickListener(View view) {
                    simpleDialog.dismiss();
                }
            });
            simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
                @Override
                public void onClickListener(View view) {
                    startActivity(new Intent(getMyContext(), AddIdentityCheckActivity.class));
                    simpleDialog.dismiss();
                }
            });
        }

        @Override
        public void onDestroyView() {
            // unbind throws IllegalStateException when called a second time, so nulling the field
            // after the first call keeps a repeated onDestroyView from reaching it.
            super.onDestroyView();
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
        }

        @OnClick({R.id.tv_Shopping,R.id.tv_stewardone_housekeeping, R.id.tv_stewardone_dryclean,
                R.id.tv_steward_payfees, R.id.tv_steward_publicrepairs, R.id.tv_steward_communityactivities,
                R.id.tv_steward_videomonitor,R.id.tv_stewardone_videomonitor,R.id.neighhood1,R.id.iv_steward})
        public void onClick(View view) {
            // TextUtils.isEmpty treats null and "" alike, so while no community id is known every
            // id bound here except iv_steward shows the dialog and returns; iv_steward passes the
            // gate, but its case does nothing.
            if (TextUtils.isEmpty(communityId)&&view.getId()!=R.id.iv_steward){
                simpleDialog.show();
                return;
            }
            switch (view.getId()) {
                case R.id.tv_Shopping:
                    Intent shopping = new Intent(getMyContext(), ShoppingMall.class);
                    // Both flags travel as intent extras for ShoppingMall to read; this entry
                    // sends isIntegral false and isflag true.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isIntegral", false);
                    bundle.putBoolean("isflag", true);
                    shopping.putExtras(bundle);
                    startActivity(shopping);
                    break;
                case R.id.iv_steward:
                    break;
                case R.id.neighhood1:
                    Intent intent9 = new Intent(getMyContext(), NeighhoodActivity.class);
                    startActivity(intent9);
                    break;
                case R.id.tv_stewardone_housekeeping:
                    // Shows a toast instead of opening a screen.
                    ToastUtils.show(getMyContext(), "正在开发中...");
                    break;
                case R.id.tv_stewardone_dryclean:
                    //干洗衣店
                    Intent intent3 = new Intent(getMyContext(), DryCleanerActivity.class);
                    startActivity(intent3);
                    break;
                //缴费
                case R.id.tv_steward_payfees:
                    Intent intent4 = new Intent(getMyContext(), PayFeesActivity.class);
                    startActivity(intent4);
                    break;
                //公共报修
                case R.id.tv_steward_publicrepairs:
                    Intent intent5 = new Intent(getMyContext(), PublicRepairsActivity.class);
                    startActivity(intent5);
                    break;
                //社区活动
                case R.id.tv_steward_communityactivities:
                    Intent intent6 = new Intent(getMyContext(), CommunityactivitiesActivity.class);
                    startActivity(intent6);
                    break;
                //智能监控
                case R.id.tv_stewardone_videomonitor:
                case R.id.tv_steward_videomonitor:
                    Intent intent7 = new Intent(getMyContext(), VideoMonitoringActivity.class);
                    startActivity(intent7);
                    break;
                // Ids bound to this method that have no case of their own end here after
                // passing the gate.
                default:
                    break;

            }
        }

        /**
         * getContext() returns null while the fragment is detached; in that case nothing is cached
         * and the next call tries again, and after the first non-null result that value is
         * returned from then on.
         */
        public Context getMyContext() {
            if (context == null) {
                context = getContext();
            }
            return context;
        }

        /**
         * Unlike onClick, this handler has no communityId check, so these screens open even before
         * identity is verified. neighhood and neighhood1 both open NeighhoodActivity, but only
         * neighhood1, which is routed through onClick, is gated.
         */
        @OnClick({R.id.tv_stewardtwo_tsly, R.id.tv_stewardtwo_zhcx, R.id.tv_stewardtwo_whyl,
                R.id.tv_stewardtwo_zhyl, R.id.neighhood})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_stewardtwo_tsly:
                    Intent intent1 = new Intent(getMyContext(), FeatureTourActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.tv_stewardtwo_zhcx:
                    Intent intent2 = new Intent(getMyContext(), WisdomTravelActivity.class);
                    startActivity(intent2);
                    break;
                case R.id.tv_stewardtwo_whyl:
                    Intent intent3 = new Intent(getMyContext(), CulturalEntertainmentActivity.class);
                    startActivity(intent3);
                    break;
                case R.id.tv_stewardtwo_zhyl:
                    Intent intent4 = new Intent(getMyContext(), MedicalCareActivity.class);
                    startActivity(intent4);
                    break;
                case R.id.neighhood:
                    Intent intent5 = new Intent(getMyContext(), NeighhoodActivity.class);
                    startActivity(intent5);
                    break;
                default:
                    break;
            }
        }
    }
