package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * Who read a message of the enterprise group 跨声科技全员群 (700001), by department: 张伟 (移动研发部)
 * sends a text there and 王强 (平台研发部) reads it, 李娜 (招聘部) not. The message's read count opens
 * the statistics: the company's totals and a row per centre with recipients, 信息技术中心 a level
 * further down; its unread number opens the person lists of that centre only. From a person list's
 * search, the 组织/个人 selector's 组织 picks a department and opens its statistics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the statistics' rows lie below the totals, one under another
public class CorpGroupReadStatisticsTest {

    @Test
    public void theReadCountShowsTheReadsByDepartment() throws Exception {
        Activity stats = statistics("周五下午三点开全员会");
        assertEquals(List.of("2", "1", "1"), List.of(text(stats, R.id.tvShouldRedNum), text(stats, R.id.tvRedNum), text(stats, R.id.tvUnRedNum)));
        assertEquals(List.of("1", "1"), List.of(cell(stats, "信息技术中心", R.id.tvReadNum), cell(stats, "信息技术中心", R.id.tvShouldNum)));
        assertEquals(List.of("0", "1"), List.of(cell(stats, "人力资源中心", R.id.tvReadNum), cell(stats, "人力资源中心", R.id.tvShouldNum)));

        assertTrue(CoreUi.tap(stats.getWindow().getDecorView(), "信息技术中心"));
        assertTrue(CoreUi.texts(stats).toString(), CoreUi.settleUntil(() ->
                CoreUi.texts(stats).contains("平台研发部") && !CoreUi.texts(stats).contains("人力资源中心")));
        assertEquals(List.of("1", "1"), List.of(cell(stats, "平台研发部", R.id.tvReadNum), cell(stats, "平台研发部", R.id.tvShouldNum)));

        stats.findViewById(R.id.llUnreadNum).performClick();
        Activity persons = Start.follow(stats);
        assertTrue(CoreUi.texts(persons).toString(), CoreUi.settleUntil(() ->
                CoreUi.texts(persons).contains("已读(1)") && CoreUi.texts(persons).contains("未读(0)")));
        assertFalse(CoreUi.texts(persons).toString(), CoreUi.texts(persons).contains("李娜"));
    }

    @Test
    public void thePersonSearchPicksADepartmentByOrganisation() throws Exception {
        Activity stats = statistics("下周一上线新版考勤");
        stats.findViewById(R.id.llUnreadNum).performClick();
        Activity persons = Start.follow(stats);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(persons).contains("未读(1)")));
        ((KyeActionBar) persons.findViewById(R.id.action_bar)).getRightView().performClick();
        Activity search = Start.follow(persons);

        assertTrue(CoreUi.texts(search).toString(), CoreUi.tap(search.getWindow().getDecorView(), "个人"));
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.sysarix.kuasheng.common.ui.R.id.popmenu_listview);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0); // 组织
        ((EditText) search.findViewById(R.id.search_view)).setText("平台");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the search waits for typing to stop
        assertTrue(CoreUi.texts(search).toString(), CoreUi.settleUntil(() ->
                CoreUi.tap(search.getWindow().getDecorView(), "跨声科技/信息技术中心/平台研发部")));
        Activity department = Start.follow(search);
        assertTrue(CoreUi.texts(department).toString(), CoreUi.settleUntil(() ->
                CoreUi.texts(department).contains("跨声科技/信息技术中心/平台研发部") && "1".equals(text(department, R.id.tvShouldRedNum))));
        assertEquals(List.of("1", "0"), List.of(text(department, R.id.tvRedNum), text(department, R.id.tvUnRedNum)));
    }

    /** 张伟 sends the text to the enterprise group, 王强 reads it, and 张伟 taps its read count: the statistics, once shown. */
    private static Activity statistics(String message) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        ImUiKit.INSTANCE.startTeamSession(home, 700001L, 2, 0L);
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);
        ((EditText) chat.findViewById(R.id.editText)).setText(message);
        chat.findViewById(R.id.sendButton).performClick();
        CoreUi.settleUntil(() -> CoreUi.texts(chat).contains(message));
        ShadowKimSDK.readBy(10003L, 700001L, 2);

        assertTrue(CoreUi.settleUntil(() -> GroupMessageUrgeTest.readCount(chat, message) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        GroupMessageUrgeTest.readCount(chat, message).performClick();
        Activity stats = Start.follow(chat);
        assertTrue(CoreUi.texts(stats).toString(), CoreUi.settleUntil(() -> CoreUi.texts(stats).contains("人力资源中心")));
        return stats;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the view {@code id} in the row showing the department. */
    private static String cell(Activity screen, String department, int id) {
        for (View v = CoreUi.find(screen.getWindow().getDecorView(), department); v != null; v = (View) v.getParent()) {
            TextView cell = v.findViewById(id);
            if (cell != null) {
                return cell.getText().toString();
            }
        }
        return null;
    }
}
