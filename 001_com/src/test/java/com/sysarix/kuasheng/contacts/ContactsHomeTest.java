package com.sysarix.kuasheng.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.ISelectContactsService;
import com.sysarix.kuasheng.module.api.IContactService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.contacts.ui.focus.ContactsFocusActivity;
import com.sysarix.kuasheng.contacts.ui.friend.apply.list.ContactsFriendApplyListActivity;
import com.sysarix.kuasheng.contacts.ui.team.normal.ContactsTeamNormalActivity;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * From the app's start: signed in on the login screen, the Contacts tab of the
 * home screen and the screens it opens, answered by the gateway stand-in (ContactsMethods).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsHomeTest {

    @Before
    public void freshGateway() throws Exception {
        Gateway.shared().reset();
    }

    /** 张伟 asks 李娜 (a VIP, whose friends need her consent) from the profile card's route; she sees it under 我的好友 → 新的好友 and passes it. */
    @Test
    public void aFriendRequestIsListedForTheOtherAndPassingItMakesThemFriends() throws Exception {
        Gateway.shared().employee("100002").addProperty("vip", true);
        Activity home = CoreUi.logIn("100001");
        ARouter.getInstance().build("/module_contacts/ContactsFriendApplyActivity").withString("extra_account", "100002").navigation(home);
        Activity apply = Start.follow(home);
        Ui.tap(apply, "完成");

        home = CoreUi.logIn("100002");
        Ui.tap(home, "我的好友");
        Activity friends = Start.follow(home);
        assertTrue(Ui.texts(friends).toString(), Ui.texts(friends).contains("我的好友 (0)"));
        Ui.click(friends, "ll_friend_apply");
        Activity requests = Start.follow(friends);
        assertEquals(ContactsFriendApplyListActivity.class, requests.getClass());
        Ui.settle();
        assertTrue(Ui.texts(requests).toString(), Ui.texts(requests).containsAll(List.of("我是张伟-Android工程师", "张伟-Android工程师", "通过")));

        Ui.tap(requests, "通过");
        Ui.tap(home, "我的好友");
        friends = Start.follow(home);
        Ui.settle();
        assertTrue(Ui.texts(friends).toString(), Ui.texts(friends).containsAll(List.of("我的好友 (1)", "张伟")));
    }

    /** A friend request's error path: a request to someone the gateway does not know is refused; the screen stays and nothing is kept. */
    @Test
    public void aFriendRequestToAnUnknownEmployeeIsRefused() throws Exception {
        Activity home = CoreUi.logIn("100001");
        ARouter.getInstance().build("/module_contacts/ContactsFriendApplyActivity").withString("extra_account", "199999").navigation(home);
        Activity apply = Start.follow(home);
        Ui.tap(apply, "完成");
        assertFalse(apply.isFinishing());
        assertEquals(0, Gateway.shared().snapshot("friendRequests").size());
        assertEquals(1, Gateway.shared().calls("kuasheng.ksEmployeeFriendApply.save").size());
    }

    /** 常用联系人 on the tab lists the seed's 王强; "add" opens the picker and 李娜 picked there joins the list. */
    @Test
    public void aColleaguePickedAsFrequentContactIsListedOnTheTab() throws Exception {
        Activity home = CoreUi.logIn("100001");
        List<String> shown = Ui.texts(home);
        assertEquals(shown.toString(), "王强", shown.get(shown.indexOf("常用联系人") + 2));
        assertFalse(shown.toString(), shown.contains("李娜"));

        Ui.tap(home, "添加常用联系人");
        Activity picker = Start.follow(home);
        Ui.settle();
        assertTrue(Ui.texts(picker).toString(), Ui.texts(picker).contains("添加常用联系人"));
        Ui.tap(picker, "李娜");
        Ui.tap(picker, "完成");

        shown = Ui.texts(home);
        assertEquals(shown.toString(), List.of("王强", "李娜"), shown.subList(shown.indexOf("常用联系人") + 2, shown.indexOf("常用联系人") + 4));
    }

    /** A long press on a frequent contact (which offers its removal) opens no profile card when let go. */
    @Test
    public void aLongPressOnAFrequentContactOffersRemovalWithoutOpeningTheCard() throws Exception {
        Activity home = CoreUi.logIn("100001");
        View row = CoreUi.find(home.getWindow().getDecorView(), "王强");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        Ui.settle();
        assertNull(String.valueOf(Start.peekStarted(home)), Start.peekStarted(home));
    }

    /**
     * 特别关注 lists the seed's 李娜; 王强 added through the picker is listed when the screen
     * opens again. Its tip, once closed, stays closed.
     */
    @Test
    public void aColleagueAddedToSpecialAttentionIsListed() throws Exception {
        Activity home = CoreUi.logIn("100001");
        Ui.tap(home, "特别关注");
        Activity focus = Start.follow(home);
        assertEquals(ContactsFocusActivity.class, focus.getClass());
        Ui.settle();
        assertTrue(Ui.texts(focus).toString(), Ui.texts(focus).contains("李娜"));
        assertFalse(Ui.texts(focus).toString(), Ui.texts(focus).contains("王强"));
        assertTrue(focus.findViewById(R.id.ll_special_focus_tip).isShown());
        Ui.click(focus, "iv_close");
        assertFalse(focus.findViewById(R.id.ll_special_focus_tip).isShown());

        Ui.click(focus, "tv_add");
        Activity picker = Start.follow(focus);
        Ui.settle();
        Ui.tap(picker, "王强");
        Ui.tap(picker, "完成");

        Ui.tap(home, "特别关注");
        focus = Start.follow(home);
        Ui.settle();
        assertTrue(Ui.texts(focus).toString(), Ui.texts(focus).containsAll(List.of("李娜", "王强")));
        assertFalse(focus.findViewById(R.id.ll_special_focus_tip).isShown());
    }

    /** 普通群 lists the group 张伟 created and the one he joined. */
    @Test
    public void myGroupsListsTheGroupsICreatedAndJoined() throws Exception {
        Activity home = CoreUi.logIn("100001");
        Ui.tap(home, "普通群");
        Activity groups = Start.follow(home);
        assertEquals(ContactsTeamNormalActivity.class, groups.getClass());
        Ui.settle();
        assertTrue(Ui.texts(groups).toString(), Ui.texts(groups).containsAll(List.of("普通群(2)", "移动研发交流群", "(3人)", "招聘协作群", "(2人)")));
    }

    /** 企业群 lists the company's groups 张伟 is in, with their introduction and size; one tapped shows its intro. */
    @Test
    public void enterpriseGroupsListsTheOnesIAmIn() throws Exception {
        Activity home = CoreUi.logIn("100001");
        Ui.tap(home, "企业群");
        Activity corp = Start.follow(home);
        Ui.settle();
        assertTrue(Ui.texts(corp).toString(), Ui.texts(corp).containsAll(List.of("跨声科技全员群", "公司全体员工", " (3人)")));
        assertFalse(Ui.texts(corp).toString(), Ui.texts(corp).contains("技术分享群"));
        assertEquals("1", Gateway.shared().calls("kuasheng.group2.ksEnterpriseTeam.getList").get(0).getAsJsonObject("body").get("teamType").getAsString());

        Ui.tap(corp, "跨声科技全员群");
        Activity intro = Start.follow(corp);
        Ui.settle();
        assertTrue(Ui.texts(intro).toString(), Ui.texts(intro).containsAll(List.of("3人", "群主", "张伟", "公司全体员工", "进入群聊")));
    }

    /**
     * Forwarding (as a chat's long-press asks ISelectContactsService.forwardSelect) lists the
     * recent chats with the colleague's work status (李娜, 出差); to one of the frequent contacts it
     * hands that colleague back as a one-to-one target.
     */
    @Test
    public void forwardingToAFrequentContactHandsBackThatChat() throws Exception {
        JsonObject away = new JsonObject();
        away.addProperty("employeeNumber", "100002");
        away.addProperty("workType", 3);
        Gateway.shared().list("workStatuses").add(away);
        Activity home = CoreUi.logIn("100001");
        CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L);
        ShadowKimSDK.sendFrom(10002L, ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "合同已发"));
        List<String> returned = new ArrayList<>();
        PluginService.getService(ISelectContactsService.class).forwardSelect(home, (context, data, finish) -> {
            returned.add(data);
            finish.invoke(true);
            return Unit.INSTANCE;
        });
        Activity forward = CoreUi.next(home);
        Ui.settle();
        assertTrue(Ui.texts(forward).toString(), Ui.texts(forward).containsAll(List.of("选择一个聊天", "常用联系人", "最近聊天", "李娜", "出差")));
        Ui.tap(forward, "常用联系人");
        Activity frequent = Start.follow(forward);
        Ui.settle();
        Ui.tap(frequent, "王强");
        assertTrue(frequent.isFinishing());
        shadowOf(forward).receiveResult(frequent.getIntent(), shadowOf(frequent).getResultCode(), shadowOf(frequent).getResultIntent());
        Ui.settle();
        assertEquals(1, returned.size());
        assertTrue(returned.get(0), returned.get(0).contains("\"imUserId\":10003") && returned.get(0).contains("\"sessionType\":0"));
    }

    /**
     * A VIP (李娜) writing to 张伟 keeps him as her temporary friend: the contact service
     * then tells him she is one (friendType 2), so he may write back.
     */
    @Test
    public void aVipWritingToAColleagueMakesHimHerTemporaryFriend() throws Exception {
        Gateway.shared().employee("100002").addProperty("vip", true);
        Activity home = CoreUi.logIn("100002");
        ImUiKit.INSTANCE.startP2PSession(home, 10001L, 0L, null);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(com.sysarix.kuasheng.im.R.id.editText) != null);
        ((EditText) chat.findViewById(com.sysarix.kuasheng.im.R.id.editText)).setText("合同请今天签");
        chat.findViewById(com.sysarix.kuasheng.im.R.id.sendButton).performClick();
        Gateway gateway = Gateway.shared();
        assertTrue(CoreUi.settleUntil(() -> gateway.calls("kuasheng.ksEmployeeFriend.save").size() == 1));

        CoreUi.logIn("100001");
        IContactService contacts = PluginService.getService(IContactService.class);
        assertTrue(CoreUi.settleUntil(() -> String.valueOf(contacts.friendRelationFromCache(10002L)).contains("\"friendType\":2")));
    }

    /** The contact service hands on the labels of a colleague's medal with the account's info. */
    @Test
    public void theContactServiceHandsOnTheMedalLabels() throws Exception {
        Gateway gateway = SignedIn.as("100001");
        Start.bindRouter(RuntimeEnvironment.getApplication());
        gateway.on("kuasheng.contact.ksInitBase.getUserInfoByImUserId",
                call -> JsonParser.parseString("{\"aliveMedalVO\":{\"labels\":[\"技术专家\"]}}"));
        List<String> got = new ArrayList<>();
        PluginService.getService(IContactService.class).getContactByAccount(10002L, got::add);
        assertTrue(CoreUi.settleUntil(() -> !got.isEmpty()));
        assertTrue(got.get(0), got.get(0).contains("技术专家"));
    }

    /** The home screen asks the contact service for the friend relations; a VIP colleague is known as one. */
    @Test
    public void theContactServiceKnowsAVipColleagueAfterLogin() throws Exception {
        Gateway.shared().employee("100002").addProperty("vip", true);
        CoreUi.logIn("100001");
        IContactService contacts = PluginService.getService(IContactService.class);
        CoreUi.settleUntil(() -> contacts.isVip(10002L));
        assertTrue(contacts.isVip(10002L));
        assertFalse(contacts.isVip(10003L));
        assertTrue(contacts.friendRelationFromCache(10002L), contacts.friendRelationFromCache(10002L).contains("\"friendType\":0"));
    }
}
