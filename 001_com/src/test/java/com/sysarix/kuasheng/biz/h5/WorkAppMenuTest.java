package com.sysarix.kuasheng.biz.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.h5.keepalive.TaskFloatingManager;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.workbench.manager.WorkAppModelManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * A web app opened from the Work tab (请假申请, which the gateway
 * stand-in asks to be rated when it is left): closing it asks for the rating, which reaches the
 * gateway; the container's menu puts the app on the home screen; a kept-alive app (考勤打卡) is
 * among the floating tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkAppMenuTest {

    @After
    public void freshData() throws Exception {
        Gateway.shared().reset();
        WorkAppModelManager.getInstance().clean();
    }

    /** Logs in as 张伟, opens the Work tab and taps the app; returns the container it opens. */
    /** The home screen the last login opened. */
    private static Activity home;

    static Activity openFromWorkTab(String app) throws Exception {
        home = CoreUi.logIn("100001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return open(home, app);
    }

    /** Taps the app on home's Work tab; returns the container it opens. */
    static Activity open(Activity home, String app) throws Exception {
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "工作"));
        CoreUi.settleUntil(() -> CoreUi.texts(home).contains("考勤打卡"));
        if (!CoreUi.texts(home).contains(app)) { // further down the grid
            RecyclerView grid = home.findViewById(com.sysarix.kuasheng.workbench.R.id.rv);
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            CoreUi.settleUntil(() -> CoreUi.texts(home).contains(app));
        }
        readyToTap(home);
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), app));
        Activity container = CoreUi.next(home);
        assertTrue(container.getClass().getName(), container instanceof WebAppContainerActivity);
        CoreUi.settleUntil(() -> container.findViewById(R.id.fl_close) != null && container.findViewById(R.id.fl_close).isShown());
        return container;
    }

    static void readyToTap(Activity screen) {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(ViewClickUtil.class, "lastClickTimeMap")).clear();
        while (shadowOf(screen).getNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped: what home asked for on its way up
        }
    }

    /** Gives each of the rating's three rows the number of stars. */
    private static void rate(Dialog rating, int stars) {
        for (int row : new int[]{R.id.scoreview_function, R.id.scoreview_using, R.id.scoreview_resp}) {
            View score = rating.findViewById(row);
            int[] starIds = {R.id.iv_start1, R.id.iv_start2, R.id.iv_start3, R.id.iv_start4, R.id.iv_start5};
            score.findViewById(starIds[stars - 1]).performClick();
        }
    }

    /** Closing the app asks for its rating, and the scores reach the gateway. */
    @Test
    public void closingTheAppAsksForARatingThatReachesTheGateway() throws Exception {
        Activity container = openFromWorkTab("请假申请");
        container.findViewById(R.id.fl_close).performClick();
        CoreUi.settleUntil(() -> CoreUi.dialogWith(R.id.scoreview_function) != null);
        Dialog rating = CoreUi.dialogWith(R.id.scoreview_function);
        assertNotNull(rating);
        Gateway gateway = Gateway.shared();
        CoreUi.settleUntil(() -> gateway.snapshot("commentPopUpRecords").size() == 1); // the rating was shown
        assertEquals(1, gateway.snapshot("commentPopUpRecords").size());
        rate(rating, 4);
        rating.findViewById(R.id.tv_confirm).performClick();
        CoreUi.settleUntil(container::isFinishing);
        assertTrue(container.isFinishing());
        JsonArray comments = Gateway.shared().snapshot("appComments");
        assertEquals(1, comments.size());
        JsonObject comment = comments.get(0).getAsJsonObject();
        assertEquals("9202", comment.get("menuId").getAsString());
        assertEquals("100001", comment.get("employeeNumber").getAsString());
        assertEquals(4, comment.get("scoreFunction").getAsInt());
        assertEquals(4, comment.get("scoreUsing").getAsInt());
        assertEquals(4, comment.get("scoreResp").getAsInt());
    }

    /** A rating the app must get (type 2) is not sent without all three scores. */
    @Test
    public void aRatingThatMustBeGivenIsNotSentIncomplete() throws Exception {
        Activity container = openFromWorkTab("请假申请");
        container.findViewById(R.id.fl_close).performClick();
        CoreUi.settleUntil(() -> CoreUi.dialogWith(R.id.scoreview_function) != null);
        Dialog rating = CoreUi.dialogWith(R.id.scoreview_function);
        rating.findViewById(R.id.scoreview_function).findViewById(R.id.iv_start5).performClick();
        rating.findViewById(R.id.tv_confirm).performClick();
        CoreUi.settleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请完成所有评价", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText().toString());
        assertTrue(rating.isShowing());
        assertFalse(container.isFinishing());
        assertEquals(0, Gateway.shared().calls("fdb.feedback.submitComment").size());
    }

    /** 添加到桌面 in the container's menu pins a shortcut that opens the app from home. */
    @Test
    public void addToHomeScreenPinsAShortcutToTheApp() throws Exception {
        Activity container = openFromWorkTab("请假申请");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT");
        container.findViewById(R.id.iv_more).performClick();
        CoreUi.settleUntil(() -> CoreUi.tapInDialogs("添加到桌面"));
        // The first time, a tip says where the shortcut goes.
        CoreUi.settleUntil(() -> CoreUi.dialogWith(R.id.tv_i_know) != null);
        CoreUi.dialogWith(R.id.tv_i_know).findViewById(R.id.tv_i_know).performClick();
        ShortcutManager shortcuts = container.getSystemService(ShortcutManager.class);
        CoreUi.settleUntil(() -> !shortcuts.getPinnedShortcuts().isEmpty());
        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("a0000000000000000000000000000202", pinned.get(0).getId());
        assertEquals("请假申请", pinned.get(0).getShortLabel().toString());
        Intent open = pinned.get(0).getIntent();
        assertEquals("com.sysarix.kuasheng.biz.home.HomeActivity", open.getComponent().getClassName());
        assertEquals("a0000000000000000000000000000202", open.getStringExtra("moduleId"));
    }

    /**
     * With multitasking switched on (the gateway's s_multitasking_alive setting) and
     * floating windows allowed, an app opened from the Work tab keeps its own container task, and
     * the floating bubble's task panel lists it and switches back to it.
     */
    @Test
    public void aKeptAliveAppIsListedInTheFloatingTasksAndReopensFromThem() throws Exception {
        JsonObject multitasking = new JsonObject();
        multitasking.addProperty("code", "s_multitasking_alive");
        multitasking.addProperty("value", "{\"androidV\":26}");
        multitasking.addProperty("state", 1);
        Gateway.shared().list("clientConfigs").add(multitasking);
        ShadowSettings.setCanDrawOverlays(true);

        Activity attendance = openFromWorkTab("考勤打卡");
        Activity waybill = open(home, "运单查询");
        assertTrue(attendance.getClass() != WebAppContainerActivity0.class && waybill.getClass() != WebAppContainerActivity0.class);
        assertTrue(attendance.getClass() != waybill.getClass());

        // The kept-alive container puts up the floating task panel with both apps.
        TaskFloatingManager floating = TaskFloatingManager.getInstance();
        CoreUi.settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return floating.getTaskContentView().isAttachedToWindow()
                    && texts(floating.getTaskContentView()).containsAll(List.of("考勤打卡", "运单查询"));
        });
        assertTrue(texts(floating.getTaskContentView()).toString(),
                texts(floating.getTaskContentView()).containsAll(List.of("考勤打卡", "运单查询")));

        // Tapping 考勤打卡 switches back to its container.
        readyToTap(waybill);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(CoreUi.tap(floating.getTaskContentView(), "考勤打卡"));
        CoreUi.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(waybill).peekNextStartedActivity() != null);
        Intent next = shadowOf(waybill).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(attendance.getClass().getName(), next.getComponent().getClassName());
    }

    private static List<String> texts(View v) {
        List<String> out = new java.util.ArrayList<>();
        if (v.isShown() && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
