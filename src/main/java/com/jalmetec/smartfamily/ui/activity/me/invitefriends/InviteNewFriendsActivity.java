/*
 * Hosts two tabs whose content fragments come from InviteFriendsFragmentFactory: index 0 for the
 * invite-friend button and 1 for the to-be-invited button. onCreate binds views, hides the title
 * bar and shows index 0. Each button tap swaps the button backgrounds to mark the chosen tab and
 * puts the matching fragment into the fragment_payment container. currentFragment tracks the
 * fragment last placed there.
 */
package com.jalmetec.smartfamily.ui.activity.me.invitefriends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;
import com.jalmetec.smartfamily.ui.fragment.invitefriends.InviteFriendsFragmentFactory;

/**
 * 邀请新朋友页面
 */

public class InviteNewFriendsActivity extends BaseActivity {

    @BindView(R.id.bt_invite_friend)
    Button btInviteFriend;

    @BindView(R.id.bt_to_be_invited)
    Button btToBeInvited;

    @BindView(R.id.ll_invite_friends)
    LinearLayout llInviteFriends;
    private BaseFragment currentFragment;
    /**
     * Kept so onDestroy can release the view bindings.
     */
    private Unbinder unbinder;
    private final static String TAG = "zzj-------";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_new_friends);
        unbinder = ButterKnife.bind(this);
        titleBar.setVisibility(View.GONE);
        // Only the invite-friend button starts focusable, matching fragment 0 being shown first.
        btInviteFriend.setFocusable(true);
        btToBeInvited.setFocusable(false);
        setFragment(InviteFriendsFragmentFactory.getFragment(0));
    }

    private void setFragment(BaseFragment fragment) {
        currentFragment = fragment;
        // replace removes whatever fragment is in the container, and nothing is added to the back
        // stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_payment, currentFragment).commit();             //替换掉fragment_payment中的fragment
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the one that first
        // started the activity.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.bt_invite_friend, R.id.bt_to_be_invited})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_invite_friend:
                // Both tabs set the same container background. Only the two button backgrounds
                // swap to mark the selected tab.
                llInviteFriends.setBackgroundResource(R.mipmap.invite_friend_bgs);
                btInviteFriend.setBackgroundResource(R.drawable.invite_friend);
                btToBeInvited.setBackgroundResource(R.drawable.no_invite_friend);
                setFragment(InviteFriendsFragmentFactory.getFragment(0));
                break;

            case R.id.bt_to_be_invited:
                llInviteFriends.setBackgroundResource(R.mipmap.invite_friend_bgs);
                btInviteFriend.setBackgroundResource(R.drawable.no_invite_friend);
                btToBeInvited.setBackgroundResource(R.drawable.invite_friend);
                setFragment(InviteFriendsFragmentFactory.getFragment(1));
                break;
        }
    }

    /**
     * 切换Fragment
     */
    public void switchFragment(BaseFragment from, BaseFragment to) {
        // Unlike setFragment, this keeps both fragments attached and only toggles visibility, so
        // the hidden one keeps its state. It does nothing if either argument is null.
        if (null != from && null != to) {
            this.currentFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, R.anim.slide_out);
            // Adding an already added fragment throws, so add is used only the first time and show
            // is used afterwards.
            if (!to.isAdded()) {                  //判断Fragment是否添加，如果没有被添加过就Fragment就添加，
                transaction.hide(from).add(R.id.fragment_payment, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields. unbind throws if called twice, so it runs once here.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
