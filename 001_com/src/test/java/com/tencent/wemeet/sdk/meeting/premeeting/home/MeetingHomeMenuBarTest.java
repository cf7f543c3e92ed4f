package com.tencent.wemeet.sdk.meeting.premeeting.home;

import static com.tencent.wemeet.sdk.meeting.premeeting.home.MeetingHome.map;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.uikit.tips.TipsLayout;

import org.junit.Test;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's menu bar as the core styles it; the avatar opens the profile, the name and history reach the core. */
@RunWith(RobolectricTestRunner.class)
public class MeetingHomeMenuBarTest {

    @Test
    public void theMenuBarsActionsGoWhereTheCodeSendsThem() {
        Activity home = MeetingHome.coreOpensTheHome();
        MeetingCore.Vm vm = MeetingCore.viewModel(8);
        vm.setProp(480221, map("enable_profile", true, "can_go_back", false));
        vm.setProp(480202, map("nick_name", "张三", "nick_name_color", "000000", "nick_name_can_click", true, "phone", "138****0000"));
        vm.setProp(480209, map("visible", true, "title", "历史会议"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second on, the throttled buttons take a tap
        View root = home.getWindow().getDecorView();

        View avatar = home.findViewById(R.id.ivHomeAvatar);
        assertTrue(avatar.isShown());
        avatar.performClick();
        assertTrue(MeetingHome.actions(8).contains(8));
        assertTrue(MeetingHome.schemesToCore().contains("wemeet://page/profile"));

        assertTrue(CoreUi.tap(root, "张三"));
        assertTrue(MeetingHome.actions(8).contains(6));

        assertTrue(CoreUi.tap(root, "历史会议"));
        assertTrue(MeetingHome.actions(12).contains(4)); // the meeting list's view model opens the history

        // the announcement tips, before any announcement, has no movement method to read
        assertNull(((TipsLayout) home.findViewById(R.id.tvAnnouncement)).getTvMovementMethod());
    }
}
