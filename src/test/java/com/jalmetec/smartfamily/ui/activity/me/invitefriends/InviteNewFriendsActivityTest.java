/*
 * Tests the invite friends screen from both sides. User 10003 binds the resident as inviter by
 * phone, and the store gains an invites row naming that phone. The resident, after an invite and
 * its reward are added to the store, opens the friends detail and sees the reward in a dialog. The
 * reward row is tied to the invite through the id that the store gives the invite.
 */
package com.jalmetec.smartfamily.ui.activity.me.invitefriends;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

/** 19.15: invite friends (the rule, the invited friends and what they brought) and bind an inviter. */
@RunWith(RobolectricTestRunner.class)
public class InviteNewFriendsActivityTest {

    @Test
    public void invitedUserBindsAnInviter() throws Exception {
        Jobs.backend();
        Jobs.signIn("10003", "13800000003");
        InviteNewFriendsActivity invite = Robolectric.buildActivity(InviteNewFriendsActivity.class).setup().get();
        Jobs.waitForText(invite, "邀请好友注册并绑定, 好友每次消费您都可获得能豆奖励。");
        invite.findViewById(R.id.bt_to_be_invited).performClick();
        // The phone field is looked up only after it exists, so the test waits for it before
        // typing.
        Jobs.waitFor(() -> invite.findViewById(R.id.tv_friends_phone) != null);
        ((EditText) invite.findViewById(R.id.tv_friends_phone)).setText(Jobs.RESIDENT_PHONE);
        invite.findViewById(R.id.tv_go_to_bind_friends).performClick();
        // On success, the same field shows 已绑定 followed by the phone.
        Jobs.waitFor(() -> ((EditText) invite.findViewById(R.id.tv_friends_phone)).getText().toString().equals("已绑定" + Jobs.RESIDENT_PHONE));
        assertEquals(Jobs.RESIDENT_PHONE, Backend.store().find("invites", "inviteeUserId", "10003").get("inviter").getAsString());
    }

    @Test
    public void inviterSeesFriendsAndTheirBeans() throws Exception {
        Jobs.signInResident();
        JsonObject friend = new JsonObject();
        friend.addProperty("inviterUserId", Jobs.RESIDENT_ID);
        friend.addProperty("invitee", "13800000003");
        friend.addProperty("inviteeType", "1");
        friend.addProperty("status", "1");
        // The store's add returns the saved row, and its id becomes the reward's inviteId.
        String id = Backend.store().add("invites", friend).get("id").getAsString();
        JsonObject reward = new JsonObject();
        reward.addProperty("inviteId", id);
        reward.addProperty("typeName", "好友购物返能豆");
        reward.addProperty("codeNum", 8);
        Backend.store().add("inviteRewards", reward);

        InviteNewFriendsActivity invite = Robolectric.buildActivity(InviteNewFriendsActivity.class).setup().get();
        Jobs.waitFor(() -> invite.findViewById(R.id.tv_search_invite_friends_detail) != null);
        invite.findViewById(R.id.tv_search_invite_friends_detail).performClick();
        FriendsDetailActivity friends = Jobs.next(FriendsDetailActivity.class);
        Jobs.waitForText(friends, "13800000003");
        ((RecyclerView) friends.findViewById(R.id.rc_friends_detail)).getChildAt(0).findViewById(R.id.tv_friend_detail_status).performClick();
        // The reward's codeNum of 8 shows in a dialog as +8.
        Jobs.dialog("+8");
    }
}
