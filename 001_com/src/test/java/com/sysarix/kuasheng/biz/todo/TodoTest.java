package com.sysarix.kuasheng.biz.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.calendar.OfficeUi;
import com.sysarix.kuasheng.biz.todo.activity.TodoHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * P08 job 8: signed in, the to-do home lists the in-progress to-dos assigned to me, grouped by
 * deadline, from the gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    @Test
    public void listsMyTodos() throws Exception {
        OfficeUi.signIn("100001");
        Activity home = Start.launch("/biz_todo/TodoHomeActivity");
        assertEquals(TodoHomeActivity.class, home.getClass());
        assertTrue(OfficeUi.texts(home).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(home, "提交本月考勤确认")));
        assertTrue(OfficeUi.texts(home).toString(), OfficeUi.shows(home, "无截止时间"));
    }
}
