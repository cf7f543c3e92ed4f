package com.sysarix.kuasheng.biz.work_assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.calendar.OfficeUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.ShadowKimSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The work assistant's home lists the notification categories of my
 * business systems with their newest message; tapping a card opens that category's messages, and
 * the ones shown are marked read at the gateway; a message's "更多" opens it in full. The search
 * suggests message types by name and lists the chosen type's messages. A change the server pushes
 * for a handled message takes its card off the home list. 紧急消息 lists the urgent messages. In the
 * settings, special follows lists the templates I follow and unfollows one at the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkAssistantTest {

    /** The seed's messages moved to the last hours, as they would be sent (the lists show those of the last 30 days). */
    @Before
    public void recentMessages() throws Exception {
        long newest = 0;
        for (JsonElement m : Gateway.shared().list("workHelperMessages")) {
            newest = Math.max(newest, m.getAsJsonObject().get("messageDate").getAsLong());
        }
        long shift = System.currentTimeMillis() - 3600_000L - newest;
        for (JsonElement m : Gateway.shared().list("workHelperMessages")) {
            m.getAsJsonObject().addProperty("messageDate", m.getAsJsonObject().get("messageDate").getAsLong() + shift);
        }
    }

    @Test
    public void homeShowsTheCategoriesAndACardOpensItsMessagesMarkedRead() throws Exception {
        OfficeUi.signIn("100001");
        Gateway gateway = Gateway.shared();
        Activity home = Start.launch("/work_assistant/WorkAssistMainActivity");
        assertEquals(WorkAssistMainActivity.class, home.getClass());
        assertTrue(OfficeUi.texts(home).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(home, "考勤异常提醒")));
        assertTrue(OfficeUi.texts(home).toString(), OfficeUi.texts(home).containsAll(java.util.List.of("全部消息", "审批流程", "考勤提醒")));

        home.findViewById(R.id.card).performClick();
        Activity list = Start.follow(home);
        assertEquals(WorkAssistDetailListActivity.class, list.getClass());
        assertTrue(OfficeUi.texts(list).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(list, "下班未打卡")));
        assertTrue(OfficeUi.settleUntil(() -> gateway.find("workHelperMessages", "id", 7002).get("readStatus").getAsInt() == 1));

        list.findViewById(R.id.card).performLongClick();
        PopupWindow menu = org.robolectric.Shadows.shadowOf(list.getApplication()).getLatestPopupWindow();
        assertTrue(CoreUi.tap(menu.getContentView(), "更多"));
        Activity detail = Start.follow(list);
        assertEquals(WorkAssistDetailActivity.class, detail.getClass());
        assertTrue(OfficeUi.texts(detail).toString(), OfficeUi.shows(detail, "考勤异常提醒"));
        assertTrue(OfficeUi.texts(detail).toString(), OfficeUi.shows(detail, "下班未打卡"));
    }

    /** 紧急消息 on the home opens the list of the urgent messages: the seed's urgent leave approval, not the attendance notice. */
    @Test
    public void emergencyMessagesOpenTheirList() throws Exception {
        OfficeUi.signIn("100001");
        Activity home = Start.launch("/work_assistant/WorkAssistMainActivity");
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "紧急消息"));
        Activity list = Start.follow(home);
        assertEquals(WorkAssistListActivity.class, list.getClass());
        assertTrue(OfficeUi.texts(list).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(list, "请假审批待处理")));
        assertTrue(OfficeUi.texts(list).toString(), OfficeUi.shows(list, "紧急消息") && !OfficeUi.shows(list, "考勤异常提醒"));
    }

    @Test
    public void settingsListTheFollowedTemplatesAndUnfollowOne() throws Exception {
        OfficeUi.signIn("100001");
        Gateway gateway = Gateway.shared();
        JsonObject follow = new JsonObject();
        follow.addProperty("employeeNumber", "100001");
        follow.addProperty("templateCode", 101);
        follow.addProperty("operateType", 1);
        follow.addProperty("status", 1);
        gateway.list("workHelperTemplateStatuses").add(follow);
        Activity settings = Start.launch("/work_assistant/WorkAssistSettingActivity");
        settings.findViewById(R.id.specialManager).performClick();
        Activity follows = Start.follow(settings);
        assertEquals(WorkAssistSpecSubsActivity.class, follows.getClass());
        assertTrue(OfficeUi.texts(follows).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(follows, "审批通知")));

        OfficeUi.tap(follows, "取消关注");
        assertTrue(OfficeUi.settleUntil(() -> follow.get("status").getAsInt() == 0));
        assertTrue(OfficeUi.texts(follows).toString(), OfficeUi.settleUntil(() -> !OfficeUi.shows(follows, "审批通知")));
    }

    @Test
    public void searchSuggestsATypeAndListsItsMessages() throws Exception {
        OfficeUi.signIn("100001");
        Activity search = Start.launch("/work_assistant/WorkAssistSearchActivity");
        assertEquals(WorkAssistSearchActivity.class, search.getClass());
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("考勤");
        assertTrue(OfficeUi.texts(search).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(search, "考勤提醒")));

        search.findViewById(R.id.item).performClick();
        assertTrue(OfficeUi.texts(search).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(search, "考勤异常提醒")));
    }

    /** The server tells of a handled message (sub_cmd 10); the work assistant's screens hear it. */
    @Test
    public void aPushedChangeTakesTheHandledMessageOffTheHome() throws Exception {
        CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        Activity home = Start.launch("/work_assistant/WorkAssistMainActivity");
        assertTrue(OfficeUi.texts(home).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(home, "考勤异常提醒")));

        ShadowKimSDK.pushSysNotify(10001L, "{\"cmd\":\"86022\",\"body\":{\"sub_cmd\":10,"
                + "\"data\":{\"messageIdList\":[8002],\"messageTypeId\":302,\"handle\":1}}}");
        assertTrue(OfficeUi.texts(home).toString(), OfficeUi.settleUntil(() -> !OfficeUi.shows(home, "考勤异常提醒")));
    }
}
