package com.sysarix.kuasheng.biz.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.drakeet.multitype.MultiTypeAdapter;
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeModel;
import com.sysarix.kuasheng.biz.calendar.ui.dialog.CalendarInSubscribeDialog;
import com.sysarix.kuasheng.biz.calendar.ui.subscribe.msg.CalendarSubscribeMsgListActivity;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.ShadowKimSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the calendar's drawer, subscribing to two colleagues subscribes at once
 * to the one whose calendar is open (王强) and asks the other (李娜); the subscribed calendar gets
 * another colour and is unsubscribed. A colleague's request to subscribe to my calendar comes in
 * the "scheduleApply" session; agreeing subscribes the colleague.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSubscribeTest {

    private static JsonObject subscription(String employee, String account) throws Exception {
        for (JsonObject sub : Gateway.shared().filter("calendarSubscriptions", "employeeNumber", employee)) {
            if (account.equals(sub.get("subscribeNumber").getAsString())) {
                return sub;
            }
        }
        return null;
    }

    private static JsonObject subscriptionOrNull(String employee, String account) {
        try {
            return subscription(employee, account);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void subscribingColouringAndUnsubscribingAColleaguesCalendar() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.reset(); // subscriptions made by earlier tests stay in the shared stand-in
        OfficeUi.signIn("100001");
        Activity calendar = Start.launch("/biz_calendar/CalendarMainActivity");
        calendar.findViewById(R.id.iv_actionbar_more).performClick();
        calendar.findViewById(R.id.tv_drawer_calendar_subscription).performClick();
        Activity picker = CoreUi.next(calendar);
        assertTrue(CoreUi.texts(picker).toString(), CoreUi.settleUntil(() -> CoreUi.texts(picker).containsAll(java.util.List.of("李娜", "王强"))));
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "李娜"));
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "王强"));
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "完成"));

        assertTrue(OfficeUi.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof CalendarInSubscribeDialog));
        assertNotNull(subscription("100001", "100003"));
        assertEquals(1, gateway.filter("calendarApplies", "employeeNumber", "100001").size());
        assertEquals("100002", gateway.find("calendarApplies", "employeeNumber", "100001").get("subscribeNumber").getAsString());
        assertTrue(CoreUi.tapInDialogs("知道了"));
        RecyclerView subscriptions = calendar.findViewById(R.id.rv_subscription);
        assertTrue(OfficeUi.settleUntil(() -> subscriptions.getChildCount() == 1
                && "王强".contentEquals(((TextView) subscriptions.getChildAt(0).findViewById(R.id.tv_calendar_sub)).getText())));

        calendar.findViewById(R.id.iv_sub_more).performClick();
        assertTrue(OfficeUi.settleUntil(() -> CoreUi.tapInDialogs("修改日程颜色")));
        assertTrue(OfficeUi.settleUntil(() -> CoreUi.dialogWith(R.id.confirm) != null));
        Dialog colours = CoreUi.dialogWith(R.id.confirm);
        assertTrue(OfficeUi.settleUntil(() -> ((RecyclerView) colours.findViewById(R.id.recycler)).getChildCount() == 10));
        ((RecyclerView) colours.findViewById(R.id.recycler)).getChildAt(4).performClick();
        colours.findViewById(R.id.confirm).performClick();
        assertTrue(OfficeUi.settleUntil(() -> subscriptionOrNull("100001", "100003").get("scheduleColor").getAsInt() == 5));
        assertTrue(OfficeUi.settleUntil(() -> ((CalendarSubscribeModel) ((MultiTypeAdapter) subscriptions.getAdapter()).getItems().get(0)).getScheduleColor() == 5));

        calendar.findViewById(R.id.iv_sub_more).performClick();
        assertTrue(OfficeUi.settleUntil(() -> CoreUi.tapInDialogs("退订日程")));
        assertTrue(OfficeUi.settleUntil(() -> subscriptionOrNull("100001", "100003") == null));
        assertTrue(OfficeUi.settleUntil(() -> subscriptions.getAdapter().getItemCount() == 0));
    }

    @Test
    public void aRequestFromTheScheduleApplySessionIsAgreed() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.reset();
        JsonObject apply = new JsonObject();
        apply.addProperty("id", 501);
        apply.addProperty("employeeNumber", "100003");
        apply.addProperty("subscribeNumber", "100001");
        apply.addProperty("status", 1);
        apply.addProperty("createDate", System.currentTimeMillis());
        apply.addProperty("updateDate", System.currentTimeMillis());
        gateway.list("calendarApplies").add(apply);

        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        ShadowKimSDK.sendFrom(ShadowKimSDK.SCHEDULE_NOTIFIER, ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "王强申请订阅你的日程"));
        assertTrue(CoreUi.texts(home).toString(), CoreUi.settleUntil(() -> CoreUi.texts(home).contains("日程订阅通知")));
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "日程订阅通知"));
        Activity applies = CoreUi.next(home);
        assertEquals(CalendarSubscribeMsgListActivity.class, applies.getClass());
        assertTrue(CoreUi.texts(applies).toString(), CoreUi.settleUntil(() -> CoreUi.texts(applies).containsAll(java.util.List.of("王强", "想订阅你的日程"))));

        assertTrue(CoreUi.tap(applies.getWindow().getDecorView(), "同意"));
        assertTrue(CoreUi.settleUntil(() -> apply.get("status").getAsInt() == 2));
        assertNotNull(subscription("100003", "100001"));
        assertTrue(CoreUi.texts(applies).toString(), CoreUi.settleUntil(() -> CoreUi.texts(applies).contains("已同意")));
    }
}
