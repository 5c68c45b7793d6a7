/*
 * Lets the user bind to the phone number of the friend who invited them. initdata asks
 * BindFriendModel for a phone that is already bound and asks InviteFriendInfoModel for the rule
 * text, and the answers come back through the listener methods. setBindedPhoneView switches the
 * input between a locked bound display and an editable field with the bind button. mPhone carries
 * the validated number from isPhoneValid to bindSuccess, which then shows that number as bound.
 */
package com.jalmetec.smartfamily.ui.fragment.invitefriends;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.ilistener.me.invitefriend.BindFriendListener;
import com.jalmetec.smartfamily.ilistener.me.invitefriend.InviteFriendInfoListener;
import com.jalmetec.smartfamily.model.me.invitefriend.BindFriendModel;
import com.jalmetec.smartfamily.model.me.invitefriend.InviteFriendInfoModel;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;

/**
 * 被邀请
 */
public class ToBeInvitedFragment extends BaseFragment implements BindFriendListener, InviteFriendInfoListener {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_friends_phone)
    EditText tvFriendsPhone;
    @BindView(R.id.tv_go_to_bind_friends)
    TextView tvGoToBindFriends;

    private Unbinder unbinder;
    private Context context;
    private BindFriendModel bindFriendModel;
    private InviteFriendInfoModel inviteFriendInfoModel;
    /**
     * Holds the last number that passed validation, or empty after a failed check. bindSuccess
     * displays it, so it must still hold the number that was sent.
     */
    private String mPhone = "";
    private static final String TAG = "ToBeInvitedFragment";

    @Override
    protected View initview() {

        View view = View.inflate(getMyContext(), R.layout.fragment_to_be_invited, null);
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
        // The bound-phone request is sent first and the rule text second; the answers may arrive
        // in either order because each one updates different views.
        bindFriendModel = new BindFriendModel(getMyContext(), this);
        bindFriendModel.requestBindesPhone();
        // Receives the context field, which is non-null only once getMyContext has run.
        inviteFriendInfoModel = new InviteFriendInfoModel(context, this);
        inviteFriendInfoModel.getInviteFriendInfo("shareInviteRuleExplain");
    }

    @OnClick({R.id.tv_invite_rule,R.id.tv_go_to_bind_friends,R.id.tv_friends_phone})
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.tv_go_to_bind_friends:
                // A failed check shows a toast and sends nothing.
                if (isPhoneValid()){
                    bindFriendModel.bindFriend(mPhone);
                }
                break;
            // tv_friends_phone, and tv_invite_rule through default, are routed here but trigger no
            // action.
            case R.id.tv_friends_phone:
                break;
            default:break;
        }
    }


    /**
     * Returns a boxed Boolean that is always true or false, never null.
     */
    private Boolean isPhoneValid() {
        // Trimming happens first, so surrounding spaces do not fail the format check; on failure
        // mPhone is reset to empty.
        mPhone = tvFriendsPhone.getText().toString().trim();
        if (!PhoneFormatCheckUtils.isPhoneLegal(mPhone)) {
            Toast.makeText(getMyContext(), "手机号码格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
            mPhone = "";
            return false;
        }

        return true;
    }

    public Context getMyContext() {
        if (context == null) {
            context = getContext();
        }
        return context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getBindedPhoneSuccess(String phone) {

        // A null or empty phone means nothing is bound, so the editable input and the bind button
        // are shown.
        if (!TextUtils.isEmpty(phone)) {
            setBindedPhoneView(true, phone);
        } else {
            setBindedPhoneView(false, "");
        }
    }

    private void setBindedPhoneView(boolean binded, String binded_phone) {
        // Makes no change when unbind has cleared the views or the fragment is detached, because
        // this callback can arrive after onDestroyView.
        if (tvFriendsPhone == null || tvGoToBindFriends == null || getActivity() == null) {
            return;
        }

        // The bound state hides the bind button with INVISIBLE, which keeps its layout space, and
        // disables the field so the number cannot be edited.
        if (binded) {
            tvFriendsPhone.setVisibility(View.VISIBLE);
            tvGoToBindFriends.setVisibility(View.INVISIBLE);
            tvFriendsPhone.setText("已绑定" + binded_phone);
            tvFriendsPhone.setEnabled(false);
        } else {
            tvFriendsPhone.setVisibility(View.VISIBLE);
            tvGoToBindFriends.setVisibility(View.VISIBLE);
            tvFriendsPhone.setText(binded_phone);
            tvFriendsPhone.setHint(getActivity().getResources().getString(R.string.hint_bind_phone));
            tvFriendsPhone.setEnabled(true);
        }
    }


    @Override
    public void bindSuccess(String info) {
        // An empty success message leaves the view unchanged, even though the bind request
        // succeeded.
        if (!TextUtils.isEmpty(info)) {
            Toast.makeText(getMyContext(), info, Toast.LENGTH_SHORT).show();
            setBindedPhoneView(true, mPhone);
        }
    }

    @Override
    public void bindFailure(String info) {
        if (!TextUtils.isEmpty(info)) {
            Toast.makeText(getMyContext(), info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getInfoSuccess(String info) {

        if (!TextUtils.isEmpty(info)) {
            if (tvHint != null) {
                tvHint.setText(info);
            }
        }
    }

    @Override
    public void getInfoError(String errorResponse) {

        // Reads context directly, so this relies on getMyContext having filled it.
        if (!TextUtils.isEmpty(errorResponse)) {
            Toast.makeText(context, errorResponse, Toast.LENGTH_SHORT).show();
        }
    }

}
