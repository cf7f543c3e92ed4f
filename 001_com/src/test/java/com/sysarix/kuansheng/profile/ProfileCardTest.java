package com.sysarix.kuansheng.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuansheng.profile.ui.ProfileCardActivity;
import com.sysarix.kuansheng.profile.widget.ProfileCardTopActionBar;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.contacts.ui.friend.apply.opt.ContactsFriendApplyActivity;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Signed in, a colleague's profile card opens from the route the app uses and shows the
 * gateway's name, department path and position of that employee. The card's special-attention
 * icon adds the colleague to the caller's list the gateway keeps. A VIP colleague's card offers
 * "add friend"; the request screen sends it to the gateway and the card then waits for the answer;
 * a friend's card deletes the friend.
 * A group-mute admin mutes the colleague in all groups; when the gateway refuses (the right
 * was taken away meanwhile) the card stays unmuted.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileCardTest {

    @Test
    public void colleagueCardShowsNameDepartmentAndDuty() throws Exception {
        Activity card = openCardOf(10002L);
        assertTrue(CoreUi.texts(card).toString(),
                CoreUi.texts(card).containsAll(java.util.List.of("李娜", "跨声科技/人力资源中心/招聘部", "招聘专员 ｜ 100002")));
    }

    @Test
    public void specialAttentionIconAddsTheColleague() throws Exception {
        Activity card = openCardOf(10003L);
        ProfileCardTopActionBar topBar = card.findViewById(R.id.topBar);
        topBar.getIv1RightIcon().performClick();
        Gateway gateway = Gateway.shared();
        CoreUi.settleUntil(() -> gateway.filter("specialFollowers", "owner", "100001").stream().anyMatch(f -> "100003".equals(f.get("employeeNumber").getAsString())));
        assertTrue(gateway.filter("specialFollowers", "owner", "100001").stream().anyMatch(f -> "100003".equals(f.get("employeeNumber").getAsString())));
    }

    @Test
    public void vipColleagueCanBeAskedToBeAFriend() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.employee("100003").addProperty("vip", true);
        try {
            Activity card = openCardOf(10003L);
            String add = card.getString(R.string.add_friend);
            CoreUi.settleUntil(() -> CoreUi.texts(card).contains(add));
            card.findViewById(R.id.btn_add_friend_parent).performClick();
            Activity apply = Start.follow(card);
            assertEquals(ContactsFriendApplyActivity.class, apply.getClass());
            apply.findViewById(com.sysarix.kuasheng.common.ui.R.id.right_text).performClick();
            CoreUi.settleUntil(() -> apply.isFinishing());
            assertEquals("100001", gateway.filter("friendRequests", "beEmployeeNumber", "100003").get(0).get("employeeNumber").getAsString());
            shadowOf(card).receiveResult(apply.getIntent(), shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
            String waiting = card.getString(R.string.wait_accept_friend);
            CoreUi.settleUntil(() -> CoreUi.texts(card).contains(waiting));
            assertTrue(CoreUi.texts(card).toString(), CoreUi.texts(card).contains(waiting));
        } finally {
            gateway.employee("100003").remove("vip");
        }
    }

    @Test
    public void aFriendIsDeletedFromTheCard() throws Exception {
        Gateway gateway = Gateway.shared();
        for (String[] pair : new String[][]{{"100001", "100002"}, {"100002", "100001"}}) {
            com.google.gson.JsonObject f = new com.google.gson.JsonObject();
            f.addProperty("employeeNumber", pair[0]);
            f.addProperty("friendNumber", pair[1]);
            gateway.list("friends").add(f);
        }
        Activity card = openCardOf(10002L);
        android.widget.ImageView delete = ((ProfileCardTopActionBar) card.findViewById(R.id.topBar)).getIv0RightIcon();
        CoreUi.settleUntil(delete::isShown);
        delete.performClick();
        assertTrue(CoreUi.tapInDialogs("确认"));
        CoreUi.settleUntil(() -> !delete.isShown());
        assertEquals(0, gateway.filter("friends", "employeeNumber", "100001").size() + gateway.filter("friends", "employeeNumber", "100002").size());
        assertTrue(!delete.isShown());
    }

    @Test
    public void groupMuteAdminMutesTheColleague() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.employee("100001").addProperty("groupMuteAdmin", true);
        try {
            Activity card = openCardOf(10002L);
            TextView mute = card.findViewById(R.id.tv_mute_content);
            CoreUi.settleUntil(() -> mute.isShown());
            assertEquals("群聊禁言", mute.getText().toString());
            confirm(mute);
            CoreUi.settleUntil(() -> "已禁言".contentEquals(mute.getText()));
            assertEquals("已禁言", mute.getText().toString());
            assertEquals(1, gateway.find("globalMutes", "employeeNumber", "100002").get("mute").getAsInt());
        } finally {
            gateway.employee("100001").remove("groupMuteAdmin");
        }
    }

    @Test
    public void refusedMuteLeavesTheColleagueUnmuted() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.employee("100001").addProperty("groupMuteAdmin", true);
        Activity card = openCardOf(10003L);
        TextView mute = card.findViewById(R.id.tv_mute_content);
        CoreUi.settleUntil(() -> mute.isShown());
        gateway.employee("100001").remove("groupMuteAdmin");
        int calls = gateway.calls("kuasheng.group2.ksGroupGlobalMute.setGlobalMute").size();
        confirm(mute);
        CoreUi.settleUntil(() -> gateway.calls("kuasheng.group2.ksGroupGlobalMute.setGlobalMute").size() > calls);
        CoreUi.settleUntil(() -> false);
        assertEquals("群聊禁言", mute.getText().toString());
        assertEquals(null, gateway.find("globalMutes", "employeeNumber", "100003"));
    }

    /**
     * Calling: 李娜 is 会议中 and has no company phone; 打电话 on her card warns of her status,
     * 继续联系 asks for the caller's own phone (his company phone offered), and 呼叫 dials the virtual
     * number the gateway binds from it to her phone.
     */
    @Test
    public void callGoesThroughAVirtualNumber() throws Exception {
        Gateway gateway = Gateway.shared();
        com.google.gson.JsonObject inMeeting = new com.google.gson.JsonObject();
        inMeeting.addProperty("employeeNumber", "100002");
        inMeeting.addProperty("workType", 2);
        gateway.list("workStatuses").add(inMeeting);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
            Activity card = openCardOf(10002L);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the double-tap guard
            card.findViewById(R.id.bottomButtonViewParent).findViewById(R.id.btn_send_phone).performClick();
            assertTrue(CoreUi.settleUntil(() -> CoreUi.tapInDialogs("继续联系")));
            assertTrue(CoreUi.settleUntil(() -> CoreUi.dialogWith(com.sysarix.kuasheng.im.R.id.etPhone) != null));
            Dialog call = CoreUi.dialogWith(com.sysarix.kuasheng.im.R.id.etPhone);
            assertEquals("13900000001", ((TextView) call.findViewById(com.sysarix.kuasheng.im.R.id.etPhone)).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            call.findViewById(com.sysarix.kuasheng.im.R.id.tvCall).performClick();
            android.content.Intent[] dial = {null};
            assertTrue(CoreUi.settleUntil(() -> {
                for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    dial[0] = android.content.Intent.ACTION_DIAL.equals(i.getAction()) ? i : dial[0];
                }
                return dial[0] != null;
            }));
            assertEquals("tel:17012340001", String.valueOf(dial[0].getData()));
            assertEquals(1, gateway.list("virtualNumberBindings").size());
        } finally {
            gateway.list("workStatuses").remove(inMeeting);
        }
    }

    /** Calling: 王强 has a company phone, so 呼叫 dials his number, not the caller's own one. */
    @Test
    public void callDialsTheColleaguesCompanyPhone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Activity card = openCardOf(10003L);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the double-tap guard
        card.findViewById(R.id.bottomButtonViewParent).findViewById(R.id.btn_send_phone).performClick();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.dialogWith(com.sysarix.kuasheng.im.R.id.etPhone) != null));
        Dialog call = CoreUi.dialogWith(com.sysarix.kuasheng.im.R.id.etPhone);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        call.findViewById(com.sysarix.kuasheng.im.R.id.tvCall).performClick();
        android.content.Intent[] dial = {null};
        assertTrue(CoreUi.settleUntil(() -> {
            for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                dial[0] = android.content.Intent.ACTION_DIAL.equals(i.getAction()) ? i : dial[0];
            }
            return dial[0] != null;
        }));
        assertEquals("tel:13900000003", String.valueOf(dial[0].getData()));
    }

    /** Signs in on the login screen; the home screen it then starts is not opened. */
    public static void signIn(String employeeNumber) throws Exception {
        Activity login = Start.launch("/module_login/LoginActivity");
        ((android.widget.EditText) login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_account_et_account)).setText(employeeNumber);
        ((android.widget.CheckBox) login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_account_cb_protocol)).setChecked(true);
        login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_account_tv_operation).performClick();
        CoreUi.passwordStep(login);
        ((android.widget.EditText) login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_pwd_et_password)).setText("Ks123456");
        login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_pwd_tv_operation).performClick();
        CoreUi.settleUntil(() -> shadowOf(login).getNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }

    /** Taps the view and confirms the dialog it opens. */
    private static void confirm(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.sysarix.kuasheng.common.ui.R.id.def_dialog_positive_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Activity openCardOf(long imUserId) throws Exception {
        signIn("100001");
        RouterManager.INSTANCE.jumpProfileCardActivity(RuntimeEnvironment.getApplication(), imUserId);
        Activity card = Start.follow(null);
        assertEquals(ProfileCardActivity.class, card.getClass());
        CoreUi.settleUntil(() -> CoreUi.texts(card).stream().anyMatch(t -> t.startsWith("跨声科技/")));
        return card;
    }
}
