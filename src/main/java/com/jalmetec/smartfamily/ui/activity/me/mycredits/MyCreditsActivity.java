/*
 * Shows the user's credit balance and handles sign-in, sharing and navigation. Each request goes
 * through a model object that reports back through one of the view interfaces this class
 * implements. onCreate asks for the balance and the credits record, and the sign button is enabled
 * once the record arrives. A successful sign-in or share reward triggers a fresh balance request,
 * whose reply updates both the display and codeNum.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ShoppingMall;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.CreaditsRecordBean;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.ICreaditsRecordView;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.ICreaditsSignView;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.IGetMyIntegralView;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.IShareGetCreditsView;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.model.CreaditsRecordModel;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.model.CreaditsSignModel;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.model.GetMyIntegralModel;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.model.ShareGetCreditsModle;
import com.jalmetec.smartfamily.ui.widget.SharePopUpWindow;

/**
 * 我的能豆：当前能豆数、每日签到、能豆明细、能豆商城、分享得能豆
 */
public class MyCreditsActivity extends BaseActivity implements IGetMyIntegralView, ICreaditsRecordView,
        ICreaditsSignView, IShareGetCreditsView, View.OnClickListener {
    /**
     * 分享成功送的能豆数和渠道
     */
    private static final int SHARE_EXP = 1;
    /**
     * Sent as the channel in the share reward request.
     */
    private static final String SHARE_DITCH = "share";

    private TextView tv_codeNum;
    private Button btn_sign;
    private String userId;
    /**
     * Last balance received, as text; it stays "0" until the first balance reply and is passed
     * along with the share reward request.
     */
    private String codeNum = "0";
    private GetMyIntegralModel getMyIntegralModel;
    private CreaditsSignModel creaditsSignModel;
    private ShareGetCreditsModle shareGetCreditsModle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_credits);
        setTitle("我的能豆");
        tv_codeNum = (TextView) findViewById(R.id.tv_credits_num);
        btn_sign = (Button) findViewById(R.id.btn_credits_sign);
        btn_sign.setOnClickListener(this);
        findViewById(R.id.tv_credits_detail).setOnClickListener(this);
        findViewById(R.id.tv_credits_mall).setOnClickListener(this);
        findViewById(R.id.tv_credits_share).setOnClickListener(this);
        userId = SharePreferenceUtils.getAccessUserID();
        getMyIntegralModel = new GetMyIntegralModel(this);
        creaditsSignModel = new CreaditsSignModel(this);
        shareGetCreditsModle = new ShareGetCreditsModle(this);
        getMyIntegralModel.requestData(userId);
        new CreaditsRecordModel(this).requestData(userId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_credits_sign:
                // Disabled before the request so repeated taps don't sign in twice; only a failure
                // enables it again, while success leaves it disabled with the signed-in text.
                btn_sign.setEnabled(false);
                creaditsSignModel.requestData(userId);
                break;
            case R.id.tv_credits_detail:
                startActivity(new Intent(this, CreaditsDetailActivity.class));
                break;
            case R.id.tv_credits_mall:
                Intent intent = new Intent(this, ShoppingMall.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isIntegral", true);
                bundle.putBoolean("isflag", true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_credits_share:
                SharePopUpWindow popUpWindow = new SharePopUpWindow(this, this, true);
                // The share link carries the user's mobile phone as its referral code.
                popUpWindow.setShareUrl(ServerUrlUtils.URL_INTERGRAL_SHARE + "?referralcode="
                        + MyApp.getMycontext().getUserInfoBean().getMobilePhone());
                popUpWindow.setContent("天能享下载分享");
                popUpWindow.setonShareSuccessListener(new SharePopUpWindow.onShareSuccessListener() {
                    @Override
                    public void onShareSuccess() {
                        // Only a reported successful share asks the server for the reward, and the
                        // current codeNum goes with it.
                        shareGetCreditsModle.requestData(userId, SHARE_EXP, SHARE_DITCH, null, codeNum);
                    }

                    @Override
                    public void onShareError() {
                        ToastUtils.show(MyCreditsActivity.this, "分享失败");
                    }
                });
                popUpWindow.show(this);
                break;
        }
    }

    @Override
    public void OnGetMyIntegralSuccess(String codeNum) {
        // Kept so the next share reward request sends the latest balance.
        this.codeNum = codeNum;
        tv_codeNum.setText(codeNum);
    }

    @Override
    public void OnGetMyIntegralError(String error) {
        ToastUtils.show(this, error);
    }

    @Override
    public void OnCreaditsRecordSuccess(CreaditsRecordBean bean) {
        // Loading the record is what enables the sign button; the record itself is not shown here.
        btn_sign.setEnabled(true);
    }

    @Override
    public void OnCreaditsRecordError(String error) {
        ToastUtils.show(this, error);
    }

    @Override
    public void onSignSuccess() {
        btn_sign.setText("已签到");
        ToastUtils.show(this, "签到成功");
        // Re-reads the balance so the display includes the sign-in reward.
        getMyIntegralModel.requestData(userId);
    }

    @Override
    public void onSignError(String error) {
        btn_sign.setEnabled(true);
        ToastUtils.show(this, error);
    }

    @Override
    public void onShareGetCreditsSuccess() {
        ToastUtils.show(this, "分享成功，获得能豆");
        // Re-reads the balance after the share reward.
        getMyIntegralModel.requestData(userId);
    }

    @Override
    public void onShareGetCreditsError(String error) {
        ToastUtils.show(this, error);
    }
}
