/*
 * Shows the invite-a-friend screen. initdata loads the rule text through InviteFriendInfoModel,
 * which answers through getInfoSuccess or getInfoError. The invite button opens a
 * ShareFriendPopUpWindow carrying a share URL built from the current user's mobile phone. The
 * popup is kept in a field so that its own share listener and a delayed Handler check started in
 * onStart can both close it and show a success toast. The context field is filled lazily by
 * getMyContext and read directly by initdata and getInfoError, so those two see it only after
 * getMyContext has run.
 */
package com.jalmetec.smartfamily.ui.fragment.invitefriends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ilistener.me.invitefriend.InviteFriendInfoListener;
import com.jalmetec.smartfamily.model.me.invitefriend.InviteFriendInfoModel;
import com.jalmetec.smartfamily.ui.activity.me.invitefriends.FriendsDetailActivity;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;
import com.jalmetec.smartfamily.ui.widget.ShareFriendPopUpWindow;

/**
 * 邀请好友
 */
public class InviteFriendsFragment extends BaseFragment implements InviteFriendInfoListener {


    /**
     * Set in initview and set back to null by unbind in onDestroyView, so callbacks that arrive
     * later must check it for null.
     */
    @BindView(R.id.tv_hint)
    TextView tvHint;

    private InviteFriendInfoModel inviteFriendInfoModel;
    private UserInfoBean userInfoBean;
    private Context context;
    /**
     * Replaced on every invite tap; read by both the Handler and the share listener.
     */
    private ShareFriendPopUpWindow popUpWindow;
    private Handler inviteFriendHandler;


    private Unbinder unbinder;

    private static final String TAG = "InviteFriendsFragment";

    @Override
    protected View initview() {

        // Inflates the layout without a parent and binds ButterKnife to it, keeping the Unbinder
        // for onDestroyView.
        View view = View.inflate(getMyContext(), R.layout.fragment_invite_friends, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initdata() {

        initInviteFriendHandler();
        // The user record comes from the application object; goToInvite reads its mobile phone, so
        // it must be loaded before the invite button is used.
        userInfoBean = ((MyApp) getActivity().getApplication()).getUserInfoBean();
        // Passes the context field rather than getMyContext(), so the model gets null unless
        // getMyContext has already run, as it does inside initview.
        inviteFriendInfoModel = new InviteFriendInfoModel(context, this);
        inviteFriendInfoModel.getInviteFriendInfo("shareInviteRuleExplain");
    }

    private void initInviteFriendHandler() {

        inviteFriendHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message 4 is handled. isSuccess is reset before the toast so that a later
                // message 4 does not repeat the toast for the same share.
                if (msg.what == 4) {
                    if (popUpWindow != null && popUpWindow.isSuccess) {
                        popUpWindow.isSuccess = false;
                        Toast.makeText(getMyContext(), "分享成功", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "分享成功");
                        popUpWindow.dismiss();
                    }
                }
            }
        };
    }

    @Override
    public void onStart() {
        // Each onStart schedules one check a second later; if the popup has set isSuccess by then,
        // the Handler above shows the toast and dismisses it.
        inviteFriendHandler.sendEmptyMessageDelayed(4, 1000);
        super.onStart();
    }

    @OnClick({R.id.tv_invite_rule, R.id.tv_search_invite_friends_detail, R.id.tv_go_to_invite_friends})
    public void onClick(View view) {
        switch (view.getId()) {

            // tv_invite_rule is routed to this method but falls to default, so tapping it does
            // nothing here.
            case R.id.tv_go_to_invite_friends:
                goToInvite();
                break;

            case R.id.tv_search_invite_friends_detail:
                Intent intent = new Intent(getMyContext(), FriendsDetailActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }


    private void goToInvite() {

        // The referral code appended to the share URL is the user's mobile phone from
        // userInfoBean.
        String url =  "https://app.example:48888/wisdom/ShareReg.html?referralcode="+userInfoBean.getMobilePhone();
        Log.i("InviteFriendsFragment",url);
        // A new popup is built on every tap and replaces the one the Handler checks.
        popUpWindow = new ShareFriendPopUpWindow(getActivity(), getMyContext(), true);
        popUpWindow.setShareUrl(url);
        popUpWindow.setContent("天能享下载分享");
        popUpWindow.show(getActivity());


        // The listener is attached after show(). Both outcomes dismiss the popup, and only success
        // shows a toast.
        popUpWindow.setonShareSuccessListener(new ShareFriendPopUpWindow.onShareSuccessListener() {
            @Override
            public void onShareSuccess() {
                popUpWindow.dismiss();
                Toast.makeText(getMyContext(), "分享成功", Toast.LENGTH_SHORT).show();
                Log.i("InviteFriendsFragment", "分享成功");
            }

            @Override
            public void onShareError() {
                popUpWindow.dismiss();
                Log.i("InviteFriendsFragment", "分享失败");
            }
        });
    }


    /**
     * Caches getContext() on the first call; if nothing is cached and the fragment is detached,
     * this returns null.
     */
    public Context getMyContext() {
        if (context == null) {
            context = getContext();
        }
        return context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears tvHint; calling it a second time would throw, because the binding refuses
        // to clear twice.
        unbinder.unbind();
    }

    @Override
    public void getInfoSuccess(String info) {

        // Null or empty text leaves the current hint in place, and the null check covers a
        // response that arrives after onDestroyView.
        if (!TextUtils.isEmpty(info)) {
            if (tvHint != null) {
                tvHint.setText(info);
            }
        }
    }

    @Override
    public void getInfoError(String errorResponse) {

        // Reads the context field directly, so this depends on getMyContext having set it earlier.
        if (!TextUtils.isEmpty(errorResponse)) {
            Toast.makeText(context, errorResponse, Toast.LENGTH_SHORT).show();
        }
    }
}
