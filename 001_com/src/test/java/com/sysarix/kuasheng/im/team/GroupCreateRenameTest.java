package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A group made and renamed in the app: 张伟 (100001) taps "+" on the Messages tab, 创建群聊, picks
 * 李娜 and 王强 and taps 创建; the new group's chat opens under the members' names with the notice
 * of the invitation. From the chat's settings he opens the group info, taps the group name there,
 * edits it, and the new name shows on the info and settings screens and in the chat's title.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupCreateRenameTest {

    @Test
    public void groupIsCreatedFromThePlusMenuAndRenamedInItsSettings() throws Exception {
        Activity[] screens = createGroupAndOpenItsInfo();
        Activity chat = screens[0], settings = screens[1], info = screens[2];
        assertTrue(CoreUi.tap(info.getWindow().getDecorView(), "张伟、李娜、王强"));
        Activity edit = Start.follow(info);
        CoreUi.settleUntil(() -> CoreUi.texts(edit).contains("张伟、李娜、王强"));
        ((EditText) edit.findViewById(R.id.etTeamName)).setText("华东对账群");
        edit.findViewById(R.id.tvNameSure).performClick();

        assertTrue(CoreUi.settleUntil(edit::isFinishing));
        assertTrue(CoreUi.texts(info).toString(), CoreUi.settleUntil(() -> CoreUi.texts(info).contains("华东对账群")));
        assertTrue(CoreUi.texts(settings).contains("华东对账群"));
        assertTrue(CoreUi.texts(chat).contains("华东对账群"));
    }

    /**
     * 张伟 creates the group with 李娜 and 王强 from the "+" menu and opens its info from the chat's settings, tapping
     * the "+" and the settings button as they show; returns the chat, its settings and the group info.
     */
    static Activity[] createGroupAndOpenItsInfo() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");
        CoreUi.settleUntil(() -> home.findViewById(R.id.action_bar_plus_parent) != null);
        // The "+" is tapped as it shows: it must have a size on the screen, not just a listener.
        View plus = home.findViewById(R.id.action_bar_plus_parent);
        assertTrue("the + shows with a size, got " + plus.getWidth() + "x" + plus.getHeight(),
                CoreUi.settleUntil(() -> CoreUi.showsWithSize(plus)));
        plus.performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.sysarix.kuasheng.common.ui.R.id.popmenu_listview);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1); // 创建群聊
        for (int i = 0; i < 4 && !GroupMemberListTest.skipHomeRestarts(); i++) {
            CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        }
        Activity picker = Start.follow(home);
        CoreUi.settleUntil(() -> CoreUi.texts(picker).contains("王强"));
        String[][] taps = {{"李娜", "已选：1 人"}, {"王强", "已选：2 人"}, {"创建", ""}};
        for (String[] tap : taps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the app's double-tap guard
            CoreUi.tap(picker.getWindow().getDecorView(), tap[0]);
            CoreUi.settleUntil(() -> CoreUi.texts(picker).contains(tap[1]) || picker.isFinishing());
        }
        CoreUi.settleUntil(picker::isFinishing);
        Activity chat = Start.follow(picker);
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() ->
                CoreUi.texts(chat).contains("张伟、李娜、王强") && CoreUi.texts(chat).contains("您邀请李娜、王强加入了群聊")));

        View settingsButton = chat.findViewById(R.id.iv_right); // the title bar's settings button, tapped as it shows
        assertTrue(settingsButton.getWidth() + "x" + settingsButton.getHeight(),
                CoreUi.showsWithSize(settingsButton));
        settingsButton.performClick();
        Activity settings = Start.follow(chat);
        CoreUi.settleUntil(() -> settings.findViewById(R.id.llTeamInfoLayout) != null);
        settings.findViewById(R.id.llTeamInfoLayout).performClick();
        Activity info = Start.follow(settings);
        CoreUi.settleUntil(() -> CoreUi.texts(info).contains("张伟、李娜、王强"));
        return new Activity[]{chat, settings, info};
    }
}
