/*
 * Builds the user's personal page: a header filled from the UserInfoBean held by MyApp, a grid of
 * entries that open account, order, community and settings screens, and a daily sign-in button
 * backed by two JSON POST calls. initdata stores myApp before calling setUserInfo, which reads
 * through that field, and also captures communityId and prepares the identity prompt dialog. Each
 * onResume re-reads the profile into the views and asks the server for the last sign time; if that
 * falls on today, the sign button is shown as signed and disabled. Tapping the sign button posts a
 * sign request, shows the awarded points in a SignDialog, and disables the button only when that
 * dialog is confirmed.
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
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.RecordeRepairsAvtivity;
import com.jalmetec.smartfamily.ui.activity.me.APPSettingActivity;
import com.jalmetec.smartfamily.ui.activity.me.MessageActivity;
import com.jalmetec.smartfamily.ui.activity.me.VoucherCenter.VoucherActivity;
import com.jalmetec.smartfamily.ui.activity.me.account.MyAccountActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.AllIndentActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.IdentityCheckActivity;
import com.jalmetec.smartfamily.ui.activity.me.mycar.MyCarActivity;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.MyCreditsActivity;
import com.jalmetec.smartfamily.ui.activity.me.myhead.MyHeadActivity;
import com.jalmetec.smartfamily.ui.activity.me.myhouse.MyHouseActivity;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.MySettingActivity;
import com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity;
import com.jalmetec.smartfamily.ui.widget.SignDialog;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MeFragment extends BaseFragment {

    private static final String TAG = "sjc---------";
    @BindView(R.id.iv_me_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_me_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_me_address)
    TextView tv_address;
    @BindView(R.id.tv_me_identitycheck)
    TextView tv_identitycheck;
    @BindView(R.id.tv_me_shippingaddress)
    TextView tv_shippingaddress;
    @BindView(R.id.tv_me_mysetting)
    TextView tv_mysetting;
    @BindView(R.id.tv_me_systemsetting)
    TextView tv_systemsetting;
    @BindView(R.id.tv_me_myactivities)
    TextView tv_myactivities;
    @BindView(R.id.tv_me_myrepairs)
    TextView tv_myrepairs;
    @BindView(R.id.tv_me_allindent)
    TextView tv_allindent;
    @BindView(R.id.tv_me_pay)
    TextView tv_pay;
    @BindView(R.id.tv_me_appraise)
    TextView tv_appraise;
    @BindView(R.id.tv_me_myhouse)
    TextView tv_myhouse;
    @BindView(R.id.tv_me_mycar)
    TextView tv_mycar;
    @BindView(R.id.img_account)
    ImageButton img_account;
    @BindView(R.id.img_integral)
    ImageButton img_integral;
    @BindView(R.id.img_sign)
    ImageButton img_sign;

    /**
     * Request codes passed to startActivityForResult for the head-photo and personal-setting
     * screens; the two request codes differ (0 and 1), while onActivityResult only forwards to the
     * superclass.
     */
    private static final int MYHEADREQUESTCODE = 0x00;
    private static final int MYHEADRESULTCODE = 0x01;

    private static final int MYSETTING_REQUESTCODE = 0x01;
    private static final int MYSETTING_RESULTCODE = 0x02;
    /**
     * Application object that owns the current UserInfoBean; assigned in initdata and read on
     * every setUserInfo call.
     */
    MyApp myApp;
    /**
     * Copied once in initdata and not refreshed by setUserInfo, so the community checks in onClick
     * use the value from when the data was first initialised.
     */
    private String communityId;
    private UserInfoBean userInfoBean;
    private SimpleDialog simpleDialog;
    private Gson gson;
    /**
     * Cached context, filled lazily by getMyContext.
     */
    private Context context;
    /**
     * Recreated on every successful sign so the dialog always shows the latest points value.
     */
    private SignDialog signDialog;

    @Override
    protected View initview() {
        // Inflates without a parent, so the root view's layout params are not taken from any
        // container.
        View view = View.inflate(getMyContext(), R.layout.fragment_me, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initdata() {
        gson = new Gson();
        // Must be assigned before setUserInfo on the next line, because setUserInfo dereferences
        // myApp.
        myApp = (MyApp) getActivity().getApplication();
        setUserInfo();
        // Re-reads the same bean setUserInfo just loaded; communityId below is taken from it and
        // stays fixed until initdata runs again.
        userInfoBean = ((MyApp) getActivity().getApplication()).getUserInfoBean();
        communityId = userInfoBean.getCommunityId();
        simpleDialog = new SimpleDialog(getActivity());
        // The dialog is configured once here and reused by every community-only entry in onClick.
        initDialog();
    }

    /**
     * 请求签到记录
     */
    private void requestSignRecord(){
        // Anonymous JSONObject subclass whose initialiser puts userId; a JSONException is only
        // printed, which would send a body without userId.
        JSONObject json = new JSONObject(){
            {
                try { put("userId", userInfoBean.getUserId()); } catch (JSONException e) { e.printStackTrace(); }
            }
        };

        TCHttpUtil.httpPostJsonString(getMyContext(), "https://www.smartfamily.example:48081/h5Server/v1/Sing/getMySign", json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] body) {
                try {
                    JSONObject object = new JSONObject(new String(body));
                    String returnCode = object.getString("returnCode");
                    Log.i(TAG, "签到记录"+object.toString());
                    if (returnCode.equals("OK")){
                        JSONObject obj = object.getJSONObject("obj");
                        // A null or missing lastSignTime means no earlier sign, so the button
                        // keeps its current state.
                        if (!obj.isNull("lastSignTime")){
                            String time = obj.getString("lastSignTime");

                            //用今天的日期和该返回日期进行比较
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd ");
                            // Parsing and then re-formatting with the same pattern reduces the
                            // server time to a calendar day, compared with today's day in the
                            // device's default time zone.
                            Date date = simpleDateFormat.parse(time);
                            Log.i(TAG, "date==" +   simpleDateFormat.format(date));
                            String today = simpleDateFormat.format(new Date());
                            Log.i(TAG, "当前的date==" + today);
                            // Only a match disables the button; a different day leaves it as it
                            // was and does not re-enable it.
                            if (simpleDateFormat.format(date).equals(today)){
                                img_sign.setImageResource(R.drawable.ic_gr_yqd);
                                img_sign.setEnabled(false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(getMyContext(), "签到失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable error) {
                // Transport failure; no change is made to the sign button.
                ToastUtils.show(getMyContext(), "网路连接失败");
            }
        });
    }

    /**
     * 初始化温馨提示dialog
     */
    private void initDialog() {
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "请先进行身份认证");
        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View v) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View v) {
                // Confirming the prompt opens the identity submission screen, after which the user
                // may return and retry the entry.
                startActivity(new Intent(getMyContext(), AddIdentityCheckActivity.class));
                simpleDialog.dismiss();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Some ids here have no matching field; ButterKnife binds the click listener to them directly,
     * and every id listed must exist in the inflated layout.
     */
    @OnClick({R.id.tv_me_identitycheck, R.id.tv_me_tianneng, R.id.iv_me_head, R.id.tv_me_shippingaddress,
            R.id.tv_me_mysetting, R.id.tv_me_systemsetting, R.id.tv_me_myactivities, R.id.tv_me_myrepairs,
            R.id.tv_me_allindent, R.id.tv_me_pay, R.id.tv_me_appraise, R.id.tv_me_requestion,
            R.id.img_account, R.id.img_integral, R.id.img_sign, R.id.iv_me_right, R.id.tv_me_myhouse,
            R.id.tv_me_mycar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_me_identitycheck://身份验证
                startActivity(new Intent(getMyContext(), IdentityCheckActivity.class));
                break;

            case R.id.iv_me_head://个人头像设置
                startActivityForResult(new Intent(getMyContext(), MyHeadActivity.class), MYHEADREQUESTCODE);
                break;
            case R.id.iv_me_right://头像后面消息
                startActivity(new Intent(getMyContext(), MessageActivity.class));
                break;

            case R.id.tv_me_shippingaddress://收货地址
                startActivity(new Intent(getMyContext(), ShippingAddressActivity.class));
                break;

            case R.id.tv_me_mysetting: //个人设置
                startActivityForResult(new Intent(getMyContext(), MySettingActivity.class), MYSETTING_REQUESTCODE);
                break;

            case R.id.tv_me_systemsetting://系统设置
                startActivity(new Intent(getMyContext(), APPSettingActivity.class));
                break;


            case R.id.tv_me_myactivities://我的活动
                // The four community entries (activities, repairs, house, car) share this guard: a
                // null or empty communityId shows the identity prompt and returns before any
                // activity starts.
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                    return;
                }
                // The "ismy" extra asks the shared activities screen to open in its personal mode.
                startActivity(new Intent(getMyContext(), CommunityactivitiesActivity.class).putExtra("ismy", true));
                break;

            case R.id.tv_me_myrepairs://我的报修
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                    return;
                }
                startActivity(new Intent(getMyContext(), RecordeRepairsAvtivity.class));
                break;

            case R.id.tv_me_myhouse://我的房屋
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                    return;
                }
                startActivity(new Intent(getMyContext(), MyHouseActivity.class));
                break;
            case R.id.tv_me_mycar://我的车辆
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                    return;
                }
                startActivity(new Intent(getMyContext(), MyCarActivity.class));
                break;

            case R.id.tv_me_allindent: //全部订单
                // The three order entries open the same AllIndentActivity and differ only in
                // pageid: 0 for all orders, 1 for awaiting payment, 2 for awaiting review.
                startActivity(new Intent(getMyContext(), AllIndentActivity.class).putExtra("pageid", 0));
                break;

            case R.id.tv_me_pay://待付款
                startActivity(new Intent(getMyContext(), AllIndentActivity.class).putExtra("pageid", 1));
                break;

            case R.id.tv_me_requestion://消息
                startActivity(new Intent(getMyContext(), MessageActivity.class));
                break;
            case R.id.tv_me_appraise://待评价
                startActivity(new Intent(getMyContext(), AllIndentActivity.class).putExtra("pageid", 2));
                break;

            case R.id.img_account://我的账户
                startActivity(new Intent(getMyContext(), MyAccountActivity.class));
                break;
            case R.id.img_integral://我的积分
                startActivity(new Intent(getMyContext(), MyCreditsActivity.class));
                break;
            case R.id.tv_me_tianneng://代金券中心
                startActivity(new Intent(getMyContext(), VoucherActivity.class));
                break;
            case R.id.img_sign://签到
                // Button state is not changed here; it is disabled later by requestSignRecord or
                // by the sign dialog's confirm.
                requestSign();
                break;
            default:
                break;
        }
    }

    /**
     * 请求签到
     */
    private void requestSign() {
        JSONObject json = new JSONObject(){
            {
                // Same userId body as requestSignRecord.
                try { put("userId", userInfoBean.getUserId()); } catch (JSONException e) { e.printStackTrace(); }
            }
        };

        TCHttpUtil.httpPostJsonString(getMyContext(), "https://www.smartfamily.example:48081/h5Server/v1/Sing/doSign", json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] body) {
                try {
                    JSONObject object = new JSONObject(new String(body));
                    String returnCode = object.getString("returnCode");
                    Log.i(TAG, "签到==" + object.toString());
                    if (returnCode.equals("OK")) {
                        JSONObject obj = object.getJSONObject("obj");
                        // getInt throws JSONException when integral is missing or not numeric,
                        // which falls into the catch below; the number is passed as a string, e.g.
                        // 5 becomes "5".
                        int integral = obj.getInt("integral");
                        showSignDialog(integral + "");
                    } else {
                        ToastUtils.show(getMyContext(), "签到失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getMyContext(), "签到失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable error) {
                ToastUtils.show(getMyContext(), "网路连接失败");
            }
        });


    }

    /**
     * 显示签到dialog
     */
    private void showSignDialog(String integral) {
        signDialog = new SignDialog(getActivity());
        signDialog.setNumber(integral);
        signDialog.setYeslistener(new SignDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View v) {
                // Disabling happens on confirm rather than on the server reply, so dismissing the
                // dialog some other way leaves the button enabled until the next onResume check.
                img_sign.setImageResource(R.drawable.ic_gr_yqd);
                img_sign.setEnabled(false);
                signDialog.dismiss();
            }
        });

        signDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Results from the head and setting screens are not inspected; the header is refreshed by
        // setUserInfo in onResume instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Re-reads the bean from myApp on each call, so it reflects any update other screens made to
     * MyApp.
     */
    public void setUserInfo() {
        userInfoBean = myApp.getUserInfoBean();
        // A community type of "1" hides the repairs entry; every other value, including null,
        // shows it.
        if (TextUtils.equals("1", userInfoBean.getCommunityType())) {
            tv_myrepairs.setVisibility(View.GONE);
        } else {
            tv_myrepairs.setVisibility(View.VISIBLE);
        }

        String photo = userInfoBean.getPhoto();
        // The photo path is appended to a fixed host; if loading fails, the placeholder head image
        // is shown.
        Glide.with(MyApp.getMycontext())
                .load("https://www.smartfamily.example:48888"+photo)
                .error(R.mipmap.im_headzw)
                .into(iv_head);
        Log.i(TAG, "onSuccess: imgSrc==" + photo);
        String build = userInfoBean.getBuildingName();
        String community = userInfoBean.getCommunityName();

        String nickname = userInfoBean.getUserNickName();

        // Joins community and building with a dash; for example community "A" and building "B"
        // gives "A-B", only "B" gives "B", and neither gives the "--:--" placeholder.
        if (TextUtils.isEmpty(build) && TextUtils.isEmpty(community)) {
            tv_address.setText("--:--");
        } else if (TextUtils.isEmpty(community)) {
            tv_address.setText(build);
        } else if (TextUtils.isEmpty(build)) {
            tv_address.setText(community);
        } else {
            tv_address.setText(community + "-" + build);
        }
        if (TextUtils.isEmpty(nickname)) {
            tv_nickname.setText("--:--");
        } else {
            tv_nickname.setText(nickname);
        }

        String isOwer = userInfoBean.getIsOwer();

        // An empty or null isOwer leaves the house entry's visibility unchanged; "1" shows it and
        // any other value hides it.
        if (!TextUtils.isEmpty(isOwer)) {
            if (isOwer.equals("1")) {
                tv_myhouse.setVisibility(View.VISIBLE);
            } else {
                tv_myhouse.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Caches the first non-null result of getContext; while the fragment is detached getContext
     * gives null, nothing is cached and the next call tries again.
     */
    public Context getMyContext() {
        if (context == null) {
            context = getContext();
        }
        return context;
    }


    @Override
    public void onResume() {
        // Runs before super.onResume, refreshing the header and starting the sign-state request
        // every time the fragment resumes.
        setUserInfo();
        //请求签到记录
        requestSignRecord();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views again to the view returned by the base class, so the annotated fields
        // point at that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
