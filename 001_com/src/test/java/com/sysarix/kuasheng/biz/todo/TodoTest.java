package com.sysarix.kuasheng.biz.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.calendar.OfficeUi;
import com.sysarix.kuasheng.biz.todo.activity.TodoCreateActivity;
import com.sysarix.kuasheng.biz.todo.util.TodoRemindUtil;
import com.sysarix.kuasheng.biz.todo.widget.TodoRemindView;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.biz.todo.activity.TodoDetailActivity;
import com.sysarix.kuasheng.biz.todo.activity.TodoHomeActivity;
import com.sysarix.kuasheng.biz.todo.activity.TodoSecondEditActivity;
import com.sysarix.kuasheng.biz.todo.activity.TodoSelectTimeActivity;
import com.sysarix.kuasheng.api.ITodoService;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Signed in, the to-do home lists the in-progress to-dos assigned to me, grouped
 * by deadline, from the gateway stand-in. A new to-do goes to the gateway with its assignee,
 * deadline and reminder, or, with no assignee chosen, assigned to me. A to-do I complete in its
 * detail is listed as finished, with the completion in its history; its creator restores it,
 * edits it and deletes it. A reminder the server pushes pops up over the app and opens the to-do;
 * the server's count notice marks the to-do tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    private static JsonObject todo(String content) {
        try {
            for (JsonElement e : Gateway.shared().list("todos")) {
                if (content.equals(e.getAsJsonObject().get("todoContent").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a reminder pop-up (a window of its own over the app) shows the text. */
    private static boolean windowShowing(String part) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object root : new java.util.ArrayList<>((java.util.List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
                if (root instanceof TodoRemindView && shows((android.view.View) root, part)) {
                    return true;
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean shows(android.view.View v, String part) {
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(part)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks an item of the to-do home's drop-down menu (a list that opens under its tab). */
    private static void chooseInMenu(Activity screen, String item) throws Exception {
        OfficeUi.settleUntil(() -> CoreUi.find(screen.getWindow().getDecorView(), item) != null);
        android.view.View row = CoreUi.find(screen.getWindow().getDecorView(), item);
        while (!(row.getParent() instanceof android.widget.ListView)) {
            row = (android.view.View) row.getParent();
        }
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Hands the result the screen finished with to the screen that started it, as the system does. */
    static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void listsMyTodos() throws Exception {
        OfficeUi.signIn("100001");
        Activity home = Start.launch("/biz_todo/TodoHomeActivity");
        assertEquals(TodoHomeActivity.class, home.getClass());
        assertTrue(OfficeUi.texts(home).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(home, "提交本月考勤确认")));
        assertTrue(OfficeUi.texts(home).toString(), OfficeUi.shows(home, "无截止时间"));
    }

    @Test
    public void aTodoIsCreatedWithAssigneeDeadlineAndReminder() throws Exception {
        OfficeUi.signIn("100001");
        Activity home = Start.launch("/biz_todo/TodoHomeActivity");
        home.findViewById(R.id.iv_todo_create).performClick();
        Activity create = Start.follow(home);
        assertEquals(TodoCreateActivity.class, create.getClass());
        ((EditText) create.findViewById(R.id.edit)).setText("整理季度报销单");

        create.findViewById(R.id.tvAddUser).performClick();
        Activity picker = CoreUi.next(create);
        assertTrue(CoreUi.texts(picker).toString(), CoreUi.settleUntil(() -> CoreUi.texts(picker).contains("李娜")));
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "李娜"));
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "完成"));
        assertTrue(OfficeUi.settleUntil(() -> create.findViewById(R.id.llHadTodoUsers).isShown()));

        create.findViewById(R.id.layout_todo_stop_time_item_tomorrow).performClick();
        create.findViewById(R.id.layout_todo_remind_item).performClick();
        Activity remind = Start.follow(create);
        remind.findViewById(R.id.rb_progress_remind_before_one_h).performClick();
        remind.findViewById(R.id.tv_confirm).performClick();
        returnResult(remind, create);
        assertTrue(OfficeUi.texts(create).toString(), OfficeUi.shows(create, "截止前1小时提醒"));

        OfficeUi.tap(create, "创建");
        assertTrue(OfficeUi.settleUntil(() -> todo("整理季度报销单") != null));
        JsonObject stored = todo("整理季度报销单");
        assertEquals("100001", stored.get("employeeNumber").getAsString());
        assertEquals("100002", stored.getAsJsonArray("assignees").get(0).getAsJsonObject().get("employeeNumber").getAsString());
        assertEquals(1, stored.getAsJsonArray("assignees").size());
        assertEquals(60, stored.get("remindTime").getAsInt());
        assertTrue(stored.get("endTime").getAsLong() > System.currentTimeMillis());
        assertTrue(OfficeUi.settleUntil(create::isFinishing));
    }

    @Test
    public void aTodoWithNoAssigneeIsAssignedToMe() throws Exception {
        CoreUi.logIn("100001");
        Activity create = Start.launch("/biz_todo/TodoCreateActivity");
        ((EditText) create.findViewById(R.id.edit)).setText("预订下周会议室");
        OfficeUi.tap(create, "创建");
        assertTrue(OfficeUi.settleUntil(() -> todo("预订下周会议室") != null));
        JsonObject stored = todo("预订下周会议室");
        assertEquals(1, stored.getAsJsonArray("assignees").size());
        assertEquals("100001", stored.getAsJsonArray("assignees").get(0).getAsJsonObject().get("employeeNumber").getAsString());

        Activity home = Start.launch("/biz_todo/TodoHomeActivity");
        assertTrue(OfficeUi.texts(home).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(home, "预订下周会议室")));
    }

    @Test
    public void aTodoHasNoDeadlineWhenTheDeadlinePickerIsLeftWithoutAChoice() throws Exception {
        CoreUi.logIn("100001");
        Activity create = Start.launch("/biz_todo/TodoCreateActivity");
        ((EditText) create.findViewById(R.id.edit)).setText("核对供应商合同");
        create.findViewById(R.id.layout_todo_stop_time_item_other).performClick();
        Activity picker = Start.follow(create);
        assertEquals(TodoSelectTimeActivity.class, picker.getClass());
        picker.findViewById(R.id.layout_close).performClick();
        assertTrue(OfficeUi.settleUntil(picker::isFinishing));
        returnResult(picker, create);

        OfficeUi.tap(create, "创建");
        assertTrue(OfficeUi.settleUntil(() -> todo("核对供应商合同") != null));
        assertEquals(0, todo("核对供应商合同").get("endTime").getAsLong());
    }

    @Test
    public void aTodoCompletedIsListedAsFinished() throws Exception {
        Gateway.shared().reset(); // the seed's to-do, in progress
        OfficeUi.signIn("100001");
        Activity home = Start.launch("/biz_todo/TodoHomeActivity");
        assertTrue(OfficeUi.settleUntil(() -> OfficeUi.shows(home, "提交本月考勤确认")));
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "提交本月考勤确认"));
        Activity detail = Start.follow(home);
        assertEquals(TodoDetailActivity.class, detail.getClass());
        assertTrue(OfficeUi.texts(detail).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(detail, "完成任务")));

        OfficeUi.tap(detail, "完成任务");
        assertTrue(OfficeUi.settleUntil(() -> todo("提交本月考勤确认").getAsJsonArray("assignees").get(0).getAsJsonObject().get("todoStatus").getAsInt() == 2));
        assertTrue(OfficeUi.texts(detail).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(detail, "完成了待办") && OfficeUi.shows(detail, "已完成(1)")));

        Activity again = Start.launch("/biz_todo/TodoHomeActivity");
        assertTrue(OfficeUi.settleUntil(() -> OfficeUi.shows(again, "进行中")));
        assertTrue(CoreUi.tap(again.getWindow().getDecorView(), "进行中"));
        chooseInMenu(again, "已完成");
        assertTrue(OfficeUi.texts(again).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(again, "提交本月考勤确认")));
    }

    @Test
    public void theCreatorRestoresEditsAndDeletesATodo() throws Exception {
        Gateway.shared().reset();
        todo("提交本月考勤确认").getAsJsonArray("assignees").get(0).getAsJsonObject().addProperty("todoStatus", 2); // done by 张伟
        CoreUi.logIn("100002");
        Activity home = Start.launch("/biz_todo/TodoHomeActivity");
        assertTrue(OfficeUi.settleUntil(() -> OfficeUi.shows(home, "进行中")));
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "进行中"));
        chooseInMenu(home, "已完成");
        assertTrue(OfficeUi.settleUntil(() -> OfficeUi.shows(home, "提交本月考勤确认")));
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "提交本月考勤确认"));
        Activity detail = Start.follow(home);
        assertTrue(OfficeUi.texts(detail).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(detail, "恢复任务")));

        OfficeUi.tap(detail, "恢复任务");
        assertTrue(OfficeUi.settleUntil(() -> todo("提交本月考勤确认").getAsJsonArray("assignees").get(0).getAsJsonObject().get("todoStatus").getAsInt() == 1));
        assertTrue(OfficeUi.settleUntil(() -> detail.findViewById(R.id.flEdit).isShown()));

        detail.findViewById(R.id.flEdit).performClick();
        Activity edit = Start.follow(detail);
        assertEquals(TodoSecondEditActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.edit)).setText("提交本月考勤确认（含加班）");
        edit.findViewById(R.id.layout_save).performClick();
        assertTrue(OfficeUi.settleUntil(() -> todo("提交本月考勤确认（含加班）") != null));
        assertTrue(OfficeUi.settleUntil(edit::isFinishing));
        returnResult(edit, detail);
        assertTrue(OfficeUi.texts(detail).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(detail, "提交本月考勤确认（含加班）")));

        detail.findViewById(R.id.flDel).performClick();
        assertTrue(CoreUi.tapInDialogs("确定"));
        assertTrue(OfficeUi.settleUntil(() -> todo("提交本月考勤确认（含加班）") == null));
        assertTrue(OfficeUi.settleUntil(detail::isFinishing));
    }

    @Test
    public void aRemindPopsUpAndTheUnreadCountMarksTheTodoTab() throws Exception {
        Gateway.shared().reset();
        // the pop-up's window is made with the process's Application, which Robolectric keeps from an earlier test
        Object cached = ReflectionHelpers.getStaticField(AppGlobals.class, "application$delegate");
        AppGlobals.get();
        ReflectionHelpers.setField(cached, "_value", RuntimeEnvironment.getApplication());
        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        long tomorrow = System.currentTimeMillis() + 24L * 3600_000;
        ShadowKimSDK.pushSysNotify(10001L, "{\"cmd\":\"86024\",\"body\":{\"todoId\":\"1\",\"todoContent\":\"提交本月考勤确认\",\"endTime\":" + tomorrow + "}}");
        assertTrue(CoreUi.settleUntil(() -> windowShowing("提交本月考勤确认")));
        assertTrue(CoreUi.tapInWindows("去查看"));
        Activity detail = CoreUi.next(home);
        assertEquals(TodoDetailActivity.class, detail.getClass());
        assertTrue(OfficeUi.texts(detail).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(detail, "提交本月考勤确认")));
        assertTrue(!windowShowing("提交本月考勤确认") && TodoRemindUtil.INSTANCE.getMRemindViewsList().isEmpty());

        ShadowKimSDK.pushSysNotify(10001L, "{\"cmd\":\"86025\",\"body\":{}}");
        ITodoService todoService = PluginService.getService(ITodoService.class);
        assertTrue(CoreUi.settleUntil(() -> todoService.getTodoUnreadCount() == 1));
        Activity calendar = Start.launch("/biz_calendar/CalendarMainActivity");
        assertTrue(calendar.findViewById(com.sysarix.kuasheng.biz.calendar.R.id.tv_wait_handle_has_unread).isShown());
    }
}
