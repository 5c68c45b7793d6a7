/*
 * Shows the current user's profile page: avatar, nickname, community and building address, points,
 * coupon and balance figures, and a daily sign-in button, and sends taps on its entries to other
 * screens. The user bean is read from the application, drawn by setUserInfo, and then used for the
 * userId of three JSON POST requests made through TCHttpUtil, whose callbacks write straight into
 * the bound views. Tapping sign-in posts a sign request. On success the sign dialog shows the
 * points awarded, and its confirm button marks the button as signed and fetches the account
 * figures again. Both dialogs exist only after initDialog, called from initdata, has run, so any
 * click that shows one relies on that.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.RecordeRepairsAvtivity;
import com.jalmetec.smartfamily.ui.activity.me.APPSettingActivity;
import com.jalmetec.smartfamily.ui.activity.me.VoucherCenter.VoucherActivity;
import com.jalmetec.smartfamily.ui.activity.me.account.MyAccountActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.AllIndentActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.activity.me.invitefriends.InviteNewFriendsActivity;
import com.jalmetec.smartfamily.ui.activity.me.mycar.MyCarActivity;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.MyCreditsActivity;
import com.jalmetec.smartfamily.ui.activity.me.myhouse.MyHouseActivity;
import com.jalmetec.smartfamily.ui.view.MeHeadView;
import com.jalmetec.smartfamily.ui.widget.SignDialog;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MeNewFragment extends BaseFragment {

    private static final String TAG = MeNewFragment.class.getSimpleName();
    @BindView(R.id.iv_me_head)
    MeHeadView ivMeHead;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_me_address)
    TextView tvMeAddress;
    @BindView(R.id.tv_me_nickname)
    TextView tvMeNickname;
    @BindView(R.id.tv_me_sign_in)
    TextView tvMeSignIn;
    @BindView(R.id.tv_me_not_payment_order)
    TextView tvMeNotPaymentOrder;
    @BindView(R.id.tv_me_all_order)
    TextView tvMeAllOrder;
    @BindView(R.id.tv_me_wait_sign_for_order)
    TextView tvMeWaitSignForOrder;
    @BindView(R.id.tv_me_finish_order)
    TextView tvMeFinishOrder;
    @BindView(R.id.tv_me_my_house)
    TextView tvMeMyHouse;
    @BindView(R.id.tv_me_my_car)
    TextView tvMeMyCar;
    @BindView(R.id.tv_me_my_activities)
    TextView tvMeMyActivities;
    @BindView(R.id.tv_me_my_repairs)
    TextView tvMeMyRepairs;
    @BindView(R.id.tv_me_point)
    TextView tvMePoint;
    @BindView(R.id.tv_me_tnj)
    TextView tvMeTnj;
    @BindView(R.id.tv_me_balance)
    TextView tvMeBalance;
    /**
     * Created once in initDialog. Its confirm listener, not requestSign, is what switches the
     * button to the signed state.
     */
    private SignDialog signDialog;
    private UserInfoBean userInfoBean;
    /**
     * Last account figures copied as strings from the server's account response by getAccountInfo.
     * Each starts at "0" until a response with returnCode OK arrives.
     */
    private String coupon = "0";
    private String balance = "0";
    private String codeNum = "0";
    private SimpleDialog simpleDialog;
    /**
     * Cached by getMyContext, so that it stays non-null once the fragment has been attached.
     */
    private Context context;
    /**
     * Decides whether the house, car, activities and repairs entries open their screen or the
     * identity prompt. Null and empty both count as missing.
     */
    private String communityId;
    /**
     * Kept so that onDestroyView can release the view bindings made in onCreateView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base class. Binding it here stores the Unbinder that
        // onDestroyView later releases.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View initview() {
        // Inflating with a null parent means any layout_ attributes on the root of fragment_new_me
        // are not applied.
        View view = View.inflate(getMyContext(), R.layout.fragment_new_me, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initdata() {
        // The user bean and communityId are read again on every onResume. An empty communityId
        // makes the house, car, activities and repairs entries open the identity-check prompt
        // instead of their screen.
        userInfoBean = MyApp.getMycontext().getUserInfoBean();
        communityId = userInfoBean.getCommunityId();
        setUserInfo();
        initDialog();

    }

    /**
     * Builds the two dialogs this fragment reuses. The prompt's cancel button only dismisses it.
     * Its confirm button opens AddIdentityCheckActivity first and then dismisses.
     */
    private void initDialog() {
        Log.i(TAG, "initdialog start");
        simpleDialog = new SimpleDialog(getActivity());
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "请先进行身份认证");
        simpleDialog.setOnNoClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleDialog.dismiss();
            }
        });

        simpleDialog.setOnYesClickListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getMyContext(), AddIdentityCheckActivity.class));
                simpleDialog.dismiss();
            }
        });
        Log.i(TAG, "initdialog end");
        // The sign dialog is shown by requestSign after a successful sign. Confirming it disables
        // the button so the user cannot sign twice in one visit, then refreshes the figures, since
        // signing changes the points total.
        signDialog = new SignDialog(getActivity());
        signDialog.setYeslistener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvMeSignIn.setBackgroundResource(R.mipmap.me_not_sign_in);
                tvMeSignIn.setText("已签到");
                tvMeSignIn.setEnabled(false);
                signDialog.dismiss();
                //重新获取账户信息
                getAccountInfo();
            }
        });
    }

    /**
     * Redraws the profile fields from userInfoBean, so the bean must be set first. An empty field
     * shows "--:--" instead of being left blank.
     */
    public void setUserInfo() {
        // TextUtils.equals accepts null, so a missing community type counts as not "1" and the
        // repairs entry is shown.
        if (TextUtils.equals("1", userInfoBean.getCommunityType())) {
            tvMeMyRepairs.setVisibility(View.GONE);
        } else {
            tvMeMyRepairs.setVisibility(View.VISIBLE);
        }
        String photo = userInfoBean.getPhoto();
        // The stored photo value is a path appended to a fixed server prefix, not a full address.
        ivMeHead.setImageURL("https://www.smartfamily.example:48888" + photo);
        Log.i(TAG, "onSuccess: imgSrc==" + photo);
        String buildingName = userInfoBean.getBuildingName();
        String communityName = userInfoBean.getCommunityName();
        String userNickName = userInfoBean.getUserNickName();
        // The placeholder is used only when both names are empty. Otherwise they are joined with a
        // hyphen, for example community "Park" and building "3" give "Park-3".
        if (TextUtils.isEmpty(communityName) && TextUtils.isEmpty(buildingName)) {
            tvMeAddress.setText("--:--");
        } else {
            tvMeAddress.setText(communityName + "-" + buildingName);
        }

        if (TextUtils.isEmpty(userNickName)) {
            tvMeNickname.setText("--:--");
        } else {
            tvMeNickname.setText(userNickName);
        }

        String isOwer = userInfoBean.getIsOwer();
        // When isOwer is null or empty, the house entry keeps whatever visibility it had from the
        // layout or from an earlier call.
        if (!TextUtils.isEmpty(isOwer)) {
            if (isOwer.equals("1")) {
                tvMeMyHouse.setVisibility(View.VISIBLE);
            } else {
                tvMeMyHouse.setVisibility(View.GONE);
            }
        }

    }

    /**
     * getContext returns null while the fragment is detached. Caching the first non-null value
     * lets late network callbacks still start activities and show toasts.
     */
    public Context getMyContext() {
        if (context == null) {
            context = getContext();
        }
        return context;
    }

    @Override
    public void onResume() {
        // The account figures, profile fields and sign-in state are fetched again every time the
        // fragment resumes, from the app's current user (a residence switch replaces it).
        userInfoBean = MyApp.getMycontext().getUserInfoBean();
        communityId = userInfoBean.getCommunityId();
        // userInfoBean and communityId are refreshed before the requests because each request body
        // is built from the bean's userId.
        getAccountInfo();
        setUserInfo();
        requestSignRecord();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound view fields. That is why getAccountInfo checks a
        // view for null before writing to it.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_me_sign_in, R.id.tv_me_not_payment_order, R.id.tv_me_all_order, R.id.tv_me_wait_sign_for_order, R.id.tv_me_finish_order,
            R.id.tv_me_my_house, R.id.tv_me_my_car, R.id.tv_me_my_activities, R.id.tv_me_my_repairs, R.id.ll_me_point, R.id.ll_me_tnj,
            R.id.ll_me_balance, R.id.rl_invent_friends, R.id.iv_setting})
    public void onViewClicked(View view) {
        // pageid picks the starting tab of AllIndentActivity: 0 for all orders, 1 for not paid, 2
        // for waiting to be signed for, and 3 for finished.
        switch (view.getId()) {
            case R.id.tv_me_sign_in:
                requestSign();
                break;
            case R.id.tv_me_not_payment_order:
                startActivity(new Intent(getMyContext(), AllIndentActivity.class).putExtra("pageid", 1));
                break;
            case R.id.tv_me_all_order:
                startActivity(new Intent(getMyContext(), AllIndentActivity.class).putExtra("pageid", 0));

                break;
            case R.id.tv_me_wait_sign_for_order:
                startActivity(new Intent(getMyContext(), AllIndentActivity.class).putExtra("pageid", 2));
                break;
            case R.id.tv_me_finish_order:
                startActivity(new Intent(getMyContext(), AllIndentActivity.class).putExtra("pageid", 3));
                break;
            case R.id.tv_me_my_house:
                // The four community entries share one check. Without a community the identity
                // prompt is shown, and its confirm button leads to AddIdentityCheckActivity.
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    startActivity(new Intent(getMyContext(), MyHouseActivity.class));
                }
                break;
            case R.id.tv_me_my_car:
                Log.i(TAG, "initdialog check");
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    startActivity(new Intent(getMyContext(), MyCarActivity.class));
                }
                break;
            case R.id.tv_me_my_activities:
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    startActivity(new Intent(getMyContext(), CommunityactivitiesActivity.class).putExtra("ismy", true));

                }
                break;
            case R.id.tv_me_my_repairs:
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    startActivity(new Intent(getMyContext(), RecordeRepairsAvtivity.class));
                }
                break;
            // The points, coupon and balance rows are the ll_ containers, so a tap anywhere on a
            // row opens its detail screen.
            case R.id.ll_me_point:
                startActivity(new Intent(getMyContext(), MyCreditsActivity.class));
                break;
            case R.id.ll_me_tnj:
                startActivity(new Intent(getMyContext(), VoucherActivity.class));
                break;
            case R.id.ll_me_balance:
                startActivity(new Intent(getMyContext(), MyAccountActivity.class));
                break;
            case R.id.rl_invent_friends:
                startActivity(new Intent(getMyContext(), InviteNewFriendsActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getMyContext(), APPSettingActivity.class));
                break;


        }
    }

    /**
     * Asks the server for the user's last sign time and sets the sign-in button to match. Only a
     * returnCode of OK changes the button. Other codes, parse errors and network failures leave it
     * as it was.
     */
    private void requestSignRecord() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userInfoBean.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), "https://www.smartfamily.example:48081/h5Server/v1/Sing/getMySign", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] body) {
                try {
                    JSONObject object1 = new JSONObject(new String(body));
                    String returnCode = object1.getString("returnCode");
                    Log.i(TAG, "签到记录" + object1.toString());
                    if (returnCode.equals("OK")) {
                        JSONObject obj = object1.getJSONObject("obj");
                        if (!obj.isNull("lastSignTime")) {
                            String lastSignTime = obj.getString("lastSignTime");
                            // The pattern has a trailing space, so the parse needs a space after
                            // the date. Any time part after it is ignored. Parsing and then
                            // formatting reduces the server timestamp to its day, which is
                            // compared with today's day in the device's time zone.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd ");
                            Date date = formatter.parse(lastSignTime);
                            String signdate = formatter.format(date);
                            Date date1 = new Date();
                            String currentdate = formatter.format(date1);
                            // A different day, earlier or later, means the user has not signed
                            // today, so the button is enabled again.
                            if (!signdate.equals(currentdate)) {
                                //还没签到
                                tvMeSignIn.setBackgroundResource(R.mipmap.me_sign_in);
                                tvMeSignIn.setText("未签到");
                                tvMeSignIn.setEnabled(true);
                            } else {
                                tvMeSignIn.setBackgroundResource(R.mipmap.me_not_sign_in);
                                tvMeSignIn.setText("已签到");
                                tvMeSignIn.setEnabled(false);

                            }
                        } else {
                            tvMeSignIn.setBackgroundResource(R.mipmap.me_sign_in);
                            tvMeSignIn.setText("未签到");
                            tvMeSignIn.setEnabled(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable e) {
                Log.i(TAG, "签到记录获取异常：" + e.getMessage());

            }
        });
    }

    /**
     * Posts a sign for the user. It does not touch the button itself; the dialog's confirm
     * listener does that, and also refreshes the account figures.
     */
    private void requestSign() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userInfoBean.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), "https://www.smartfamily.example:48081/h5Server/v1/Sing/doSign", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] body) {
                try {
                    JSONObject object1 = new JSONObject(new String(body));
                    String returnCode = object1.getString("returnCode");
                    Log.i(TAG, "签到" + "==" + object1.toString());
                    if (returnCode.equals("OK")) {
                        JSONObject obj = object1.getJSONObject("obj");
                        // integral is the number of points this sign awarded. It is shown in the
                        // dialog as text and throws a JSONException if it is missing or not
                        // numeric.
                        int integral = obj.getInt("integral");
                        signDialog.setNumber("" + integral);
                        signDialog.show();
                    } else {
                        ToastUtils.show(getMyContext(), "签到失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getMyContext(), "签到失败");
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable e) {
                // Network failures show a connection toast instead of the sign failure toast, so
                // the user can tell the two cases apart.
                ToastUtils.show(getMyContext(), "网路连接失败");

            }
        });


    }

    /**
     * Fetches the points, coupon and balance figures, stores them in the string fields and shows
     * them. It is called from onResume and again after a sign is confirmed.
     */
    public void getAccountInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userInfoBean.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), "https://www.smartfamily.example:48081/h5Server/v1/setting/info", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] body) {
                try {
                    JSONObject object1 = new JSONObject(new String(body));
                    String returnCode = object1.getString("returnCode");
                    Log.i(TAG, "账户信息：" + object1.toString());
                    if (returnCode.equals("OK")) {
                        JSONObject obj = object1.getJSONObject("obj");
                        coupon = obj.getString("coupon");
                        codeNum = obj.getString("codeNum");
                        balance = obj.getString("balance");
                        // The response can arrive after onDestroyView has unbound the views.
                        // tvMePoint stands in for all three views because unbind clears them
                        // together.
                        if (tvMePoint != null) {
                            tvMePoint.setText(codeNum);
                            tvMeTnj.setText(coupon);
                            tvMeBalance.setText(balance);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(TAG, "获取账户信息失败：" + e.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable e) {
                // Unlike the sign-record request, a failure here also tells the user with a toast.
                // A bad body is only logged.
                Log.i(TAG, "获取账户信息失败：" + e.getMessage());
                ToastUtils.show(getMyContext(), "网路连接失败");

            }
        });

    }
}
