package com.sysarix.kuansheng.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuansheng.profile.ui.course.KyeJobCourseActivity;
import com.sysarix.kuansheng.profile.ui.head.HeadImageActivity;
import com.sysarix.kuansheng.profile.ui.salary.KyeSalaryCourseActivity;
import com.sysarix.kuansheng.profile.ui.score.ProfileCardScoreActivity;
import com.sysarix.kuansheng.profile.ui.specialcard.SpecialAccountCardActivity;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.router.navigation.RouterManager;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Signed in as 张伟 100001, the direct superior of 王强 100003, the card opened as
 * the app opens it: today's attendance and the last seven days (not for a colleague one is not the
 * superior of, nor that colleague's location); the office the colleague is in, the clock-in
 * location and the office camera's video; the desktop monitor of a colleague at the PC, for an
 * employee with that right (and the gateway's refusal once the right is gone); one's own salary
 * decrypted on demand, and its history (none: no content); the career from the card; the appraisal
 * statistics reaching the score screen's page; the large avatar; a virtual account's card and its
 * chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileCardDetailsTest {

    @Test
    public void superiorSeesTodaysAttendanceAndTheLastSevenDays() throws Exception {
        Gateway gateway = Gateway.shared();
        JsonObject today = attendance("100003", LocalDate.now(), "09:00-18:00", "08:52");
        JsonObject earlier = attendance("100003", LocalDate.now().minusDays(2), "09:00-18:00", "08:47");
        try {
            Activity card = ProfileCardTest.openCardOf(10003L);
            TextView clock = card.findViewById(R.id.tv_clock_time);
            assertTrue(CoreUi.settleUntil(() -> "08:52".contentEquals(clock.getText())));
            assertTrue(CoreUi.texts(card).contains("排班：09:00-18:00 ｜ "));

            card.findViewById(R.id.fl_clock_content).performClick();
            String day = LocalDate.now().minusDays(2).toString();
            assertTrue(windowTexts() + " " + gateway.calls("kuasheng.contact.attendanceDay.getAttendanceDayList"), CoreUi.settleUntil(() -> windowTexts().contains(day)));
            assertTrue(windowTexts().contains("08:47"));
        } finally {
            gateway.list("attendances").remove(today);
            gateway.list("attendances").remove(earlier);
        }
    }

    @Test
    public void aColleagueWhoIsNotTheSuperiorSeesNoAttendance() throws Exception {
        Gateway gateway = Gateway.shared();
        JsonObject today = attendance("100002", LocalDate.now(), "09:00-18:00", "08:30");
        try {
            Activity card = ProfileCardTest.openCardOf(10002L);
            assertTrue(CoreUi.texts(card).contains("排班："));
            int asked = gateway.calls("kuasheng.contact.attendanceDay.getAttendanceDayList").size();
            card.findViewById(R.id.fl_clock_content).performClick();
            CoreUi.settleUntil(() -> false);
            assertFalse(windowTexts().contains("08:30"));
            assertEquals(asked, gateway.calls("kuasheng.contact.attendanceDay.getAttendanceDayList").size());
        } finally {
            gateway.list("attendances").remove(today);
        }
    }

    @Test
    public void aColleagueWhoIsNotTheSuperiorSeesNoLocation() throws Exception {
        Activity card = ProfileCardTest.openCardOf(10002L);
        assertFalse(card.findViewById(R.id.ll_location).isShown());
    }

    @Test
    public void locationShowsTheOfficeTheClockInAndTheOfficeVideo() throws Exception {
        Gateway gateway = Gateway.shared();
        JsonObject site = gateway.find("siteEmployees", "employeeNumber", "100003");
        site.addProperty("inOffice", 1);
        JsonObject report = new JsonObject();
        report.addProperty("employeeNumber", "100003");
        report.addProperty("address", "深圳市宝安区福永街道");
        report.addProperty("reportTime", " 09:30");
        report.addProperty("repositioning", 1);
        gateway.list("addressReports").add(report);
        JsonObject today = attendance("100003", LocalDate.now(), "09:00-18:00", "08:52");
        today.addProperty("clockAddress", "深圳宝安中转场");
        try {
            Activity card = ProfileCardTest.openCardOf(10003L);
            TextView where = card.findViewById(R.id.tv_work_location);
            assertTrue(CoreUi.settleUntil(() -> "深圳宝安中转场 08:52".contentEquals(where.getText())));
            TextView location = card.findViewById(R.id.tv_location);
            assertEquals("深圳宝安中转场", location.getText().toString());

            card.findViewById(R.id.ll_location).performClick();
            assertTrue(CoreUi.settleUntil(() -> shadowOf(card).peekNextStartedActivity() != null));
            Intent video = shadowOf(card).getNextStartedActivity();
            assertEquals("com.sysarix.android.app.site.ui.surveillance.SurveillanceVideoPlayActivity", video.getComponent().getClassName());
            assertEquals("CAM-50101", video.getStringExtra("extra_index"));
        } finally {
            site.addProperty("inOffice", 0);
            gateway.list("addressReports").remove(report);
            gateway.list("attendances").remove(today);
        }
    }

    @Test
    public void desktopMonitorOpensTheColleaguesScreenStream() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.employee("100001").addProperty("desktopMonitorAuth", true);
        JsonObject online = online("100002", "127.0.0.1:7001", "编写周报");
        try {
            Activity card = ProfileCardTest.openCardOf(10002L);
            TextView work = card.findViewById(R.id.card_work_content_value);
            assertTrue(CoreUi.settleUntil(() -> "编写周报".contentEquals(work.getText())));
            work.performClick();
            assertTrue(CoreUi.settleUntil(() -> shadowOf(card).peekNextStartedActivity() != null));
            Intent player = shadowOf(card).getNextStartedActivity();
            assertEquals("kye.kplayer.PlayerActivity", player.getComponent().getClassName());
            assertEquals("127.0.0.1:7001", player.getStringExtra("data"));
        } finally {
            gateway.employee("100001").remove("desktopMonitorAuth");
            gateway.list("onlineUsers").remove(online);
        }
    }

    @Test
    public void desktopMonitorRefusedShowsTheGatewaysAnswer() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.employee("100001").addProperty("desktopMonitorAuth", true);
        JsonObject online = online("100002", "127.0.0.1:7001", "编写周报");
        try {
            Activity card = ProfileCardTest.openCardOf(10002L);
            TextView work = card.findViewById(R.id.card_work_content_value);
            assertTrue(CoreUi.settleUntil(() -> "编写周报".contentEquals(work.getText())));
            gateway.employee("100001").remove("desktopMonitorAuth");
            work.performClick();
            assertTrue(CoreUi.settleUntil(() -> "无查看桌面监控权限".equals(CoreUi.toast())));
            assertEquals(null, shadowOf(card).peekNextStartedActivity());
        } finally {
            gateway.list("onlineUsers").remove(online);
        }
    }

    @Test
    public void ownSalaryShowsDecryptedOnDemand() throws Exception {
        Gateway gateway = Gateway.shared();
        JsonObject salary = new JsonObject();
        salary.addProperty("employeeNumber", "100001");
        salary.addProperty("salaryMonth", "2026-05");
        salary.addProperty("amount", "12000");
        salary.addProperty("coAgeTwoMonFlag", "10");
        gateway.list("salaries").add(salary);
        try {
            Activity card = ProfileCardTest.openCardOf(10001L);
            View row = card.findViewById(R.id.fuLiParent);
            TextView value = card.findViewById(R.id.tv_fu_li_value);
            assertTrue(CoreUi.settleUntil(() -> row.isShown()));
            assertEquals("****", value.getText().toString());
            CoreUi.settleUntil(() -> !gateway.calls("syslog.sensitiveFieldViewLog.save").isEmpty());

            value.performClick();
            assertTrue(CoreUi.settleUntil(() -> "12000（2026-05）".contentEquals(value.getText())));
            assertTrue(gateway.filter("sensitiveFieldViewLogs", "dataId", "100001").size() > 0);
        } finally {
            gateway.list("salaries").remove(salary);
        }
    }

    @Test
    public void salaryHistoryShowsTheChangesDecryptedOnDemand() throws Exception {
        Gateway gateway = Gateway.shared();
        JsonObject raise = salaryChange("100001", "30", "40", "13000", LocalDate.of(2025, 7, 1));
        JsonObject entry = salaryChange("100001", "10", null, "12000", LocalDate.of(2024, 3, 1));
        try {
            ProfileCardTest.signIn("100001");
            RouterManager.INSTANCE.jumpKyeSalaryCourseActivity(RuntimeEnvironment.getApplication(), null, 200001L, "张伟", 1, "");
            Activity history = Start.follow(null);
            assertEquals(KyeSalaryCourseActivity.class, history.getClass());
            assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(history).contains("加薪")));
            assertTrue(CoreUi.texts(history).containsAll(List.of("入职薪资", "2025", "07月", "****")));

            View eye = history.findViewById(R.id.llEyesContent);
            eye.performClick();
            assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(history).stream().anyMatch(t -> t.startsWith("￥13"))));
        } finally {
            gateway.list("salaryProcesses").remove(raise);
            gateway.list("salaryProcesses").remove(entry);
        }
    }

    @Test
    public void noSalaryChangesShowsNoContent() throws Exception {
        ProfileCardTest.signIn("100001");
        RouterManager.INSTANCE.jumpKyeSalaryCourseActivity(RuntimeEnvironment.getApplication(), null, 200001L, "张伟", 1, "");
        Activity history = Start.follow(null);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(history).contains("暂无内容")));
    }

    @Test
    public void careerListsTheJobChangesFromTheCard() throws Exception {
        Gateway gateway = Gateway.shared();
        JsonObject joined = course("100001", LocalDate.of(2018, 3, 1), "70");
        joined.addProperty("duty", "Android工程师");
        joined.addProperty("secretaryAge", "8年");
        JsonObject promoted = course("100001", LocalDate.of(2022, 7, 1), "10");
        promoted.addProperty("afterDuty", "高级Android工程师");
        promoted.addProperty("remark", "年度晋升");
        try {
            Activity card = ProfileCardTest.openCardOf(10001L);
            View row = card.findViewById(R.id.rlKyeLiCheng);
            assertTrue(CoreUi.settleUntil(() -> row.isShown()));
            row.performClick();
            Activity career = Start.follow(card);
            assertEquals(KyeJobCourseActivity.class, career.getClass());
            assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(career).contains("高级Android工程师")));
            assertTrue(CoreUi.texts(career).containsAll(List.of("晋升", "入职", "Android工程师", "2018-03-01 入职", "8年")));
        } finally {
            gateway.list("jobCourses").remove(joined);
            gateway.list("jobCourses").remove(promoted);
        }
    }

    @Test
    public void appraisalStatisticsReachTheScoreScreensChart() throws Exception {
        Gateway gateway = Gateway.shared();
        JsonObject summary = new JsonObject();
        summary.addProperty("totalAvg", 4.5f);
        summary.addProperty("totalCount", 2);
        summary.add("data", new com.google.gson.JsonArray());
        gateway.employee("100002").add("appraisal", summary);
        JsonObject five = rating("100001", "100002", 5);
        JsonObject four = rating("100003", "100002", 4);
        try {
            Activity card = ProfileCardTest.openCardOf(10002L);
            View score = card.findViewById(R.id.rl_profile_score);
            assertTrue(CoreUi.settleUntil(() -> score.isShown()));
            score.performClick();
            Activity screen = Start.follow(card);
            assertEquals(ProfileCardScoreActivity.class, screen.getClass());
            assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(screen).contains("李娜")));

            // the X5 view shows the page in the system WebView it holds (no X5 core here)
            WebView chart = (WebView) ((com.tencent.smtt.sdk.WebView) screen.findViewById(R.id.webChart)).getView();
            assertEquals("file:///android_asset/distscore/index.html", shadowOf(chart).getLastLoadedUrl());
            assertTrue(CoreUi.settleUntil(() -> !gateway.calls("kuasheng.ksEmployeeAppraise.getAppraiseStatics").isEmpty()));
            shadowOf(chart).getWebViewClient().onPageFinished(chart, "file:///android_asset/distscore/index.html");
            String js = shadowOf(chart).getLastEvaluatedJavascript();
            assertTrue(js, js.startsWith("javascript:window.getEvaluateReportForms(") && js.contains("\"totalCount\":2"));
        } finally {
            gateway.employee("100002").remove("appraisal");
            gateway.list("appraisals").remove(five);
            gateway.list("appraisals").remove(four);
        }
    }

    @Test
    public void avatarOpensLargeAndClosesOnATap() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.employee("100002").addProperty("headUrl", gateway.baseUrl() + "router/file/avatar-100002");
        try {
            Activity card = ProfileCardTest.openCardOf(10002L);
            card.findViewById(R.id.headImageView).performClick();
            Activity large = Start.follow(card);
            assertEquals(HeadImageActivity.class, large.getClass());
            assertEquals(gateway.baseUrl() + "router/file/avatar-100002", large.getIntent().getStringExtra("head_url"));
            View image = large.findViewById(R.id.mImageHead);
            assertTrue(image.isShown());
            CoreUi.settleUntil(() -> image.hasOnClickListeners());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            image.performClick();
            assertTrue(large.isFinishing());
        } finally {
            gateway.employee("100002").addProperty("headUrl", "");
        }
    }

    @Test
    public void leavingTheLargeAvatarAtOnceDoesNotCrash() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.employee("100002").addProperty("headUrl", gateway.baseUrl() + "router/file/avatar-100002");
        try {
            Activity card = ProfileCardTest.openCardOf(10002L);
            card.findViewById(R.id.headImageView).performClick();
            assertTrue(CoreUi.settleUntil(() -> Start.peekStarted(card) != null));
            Intent opened = Start.peekStarted(card);
            ActivityController<HeadImageActivity> large = Robolectric.buildActivity(HeadImageActivity.class, opened).setup();
            large.pause().stop().destroy(); // left before the full image's 200 ms delay
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // throws if the load still runs
            assertTrue(large.get().isDestroyed());
        } finally {
            gateway.employee("100002").addProperty("headUrl", "");
        }
    }

    @Test
    public void specialAccountCardOpensItsChat() throws Exception {
        ProfileCardTest.signIn("100001");
        ImUiKit.INSTANCE.startProfileCard(RuntimeEnvironment.getApplication(), 90008L);
        Activity card = Start.follow(null);
        assertEquals(SpecialAccountCardActivity.class, card.getClass());
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(card).contains("助手")));
        card.findViewById(R.id.btn_enter).performClick();
        Activity chat = Start.follow(card);
        assertEquals(90008L, chat.getIntent().getLongExtra("session_id", -1));
    }

    private static JsonObject salaryChange(String employeeNumber, String operationType, String salaryType, String afterSalary, LocalDate effective) throws Exception {
        JsonObject c = new JsonObject();
        c.addProperty("employeeNumber", employeeNumber);
        c.addProperty("operationType", operationType);
        c.addProperty("salaryType", salaryType);
        c.addProperty("afterSalary", afterSalary);
        c.addProperty("salary", 1000);
        c.addProperty("changeSalaryIncrease", 8);
        c.addProperty("confirmEffectiveDate", effective.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        Gateway.shared().list("salaryProcesses").add(c);
        return c;
    }

    private static JsonObject course(String employeeNumber, LocalDate day, String changeType) throws Exception {
        JsonObject c = new JsonObject();
        c.addProperty("employeeNumber", employeeNumber);
        c.addProperty("changeDate", day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        c.addProperty("changeType", changeType);
        Gateway.shared().list("jobCourses").add(c);
        return c;
    }

    private static JsonObject rating(String from, String to, int score) throws Exception {
        JsonObject a = new JsonObject();
        a.addProperty("from", from);
        a.addProperty("to", to);
        a.addProperty("score", score);
        a.add("labels", new com.google.gson.JsonArray());
        Gateway.shared().list("appraisals").add(a);
        return a;
    }

    private static JsonObject attendance(String employeeNumber, LocalDate day, String schedule, String clock) throws Exception {
        JsonObject a = new JsonObject();
        a.addProperty("employeeNumber", employeeNumber);
        a.addProperty("attendanceDate", day.toString());
        a.addProperty("scheduleTime", schedule);
        a.addProperty("clockTime", clock);
        Gateway.shared().list("attendances").add(a);
        return a;
    }

    private static JsonObject online(String employeeNumber, String uri, String work) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("employeeCode", employeeNumber);
        o.addProperty("uri", uri);
        o.addProperty("workingContent", work);
        o.addProperty("onlineTime", "7.5小时");
        Gateway.shared().list("onlineUsers").add(o);
        return o;
    }


    /** The texts shown in every window (pop-up windows too). */
    static List<String> windowTexts() {
        List<String> texts = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object root : new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
                collect((View) root, texts);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return texts;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
