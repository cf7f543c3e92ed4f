package com.tencent.wemeet.module.screenshare;

import static com.tencent.wemeet.module.MeetingSdk.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.screenshare.view.ScreenShareIconView;
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;
import com.tencent.wemeet.uikit.loader.dialog.AlertDialogLoader;
import com.tencent.wemeet.uikit.theme.UiKitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** Sharing a whiteboard from the in-meeting toolbar's share button. */
@RunWith(RobolectricTestRunner.class)
public class WhiteboardShareTest {

    @Test
    public void theWhiteboardChosenReachesTheCoreWhichShowsIt() {
        // the device's system UI asks for screen capture (the share button checks it is there)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName(
                "com.android.systemui", "com.android.systemui.media.MediaProjectionPermissionActivity"));
        InMeetingActivity activity = InMeetingScreen.open();
        Map<String, Object> joined = new LinkedHashMap<>();
        joined.put("state", 8); // the core: the media room is joined
        InMeetingScreen.viewModel("app", 16).setProp(android.R.attr.theme, joined);
        InMeetingScreen.placeExtension("screen_share", "extension:screen_share",
                MeetingCore.viewModel(com.tencent.wemeet.sdk.R.id._vm_toolbar_module_view_));
        ScreenShareIconView share = InMeetingScreen.find(
                activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar), ScreenShareIconView.class);
        MeetingCore.Vm shareVm = InMeetingScreen.viewModel("screen_share", 2);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        share.performClick();
        assertEquals(1001, last(shareVm).func);
        Map<String, Object> enabled = new LinkedHashMap<>();
        enabled.put("enable", true); // the core: sharing is allowed, so the choice sheet opens
        shareVm.setProp(1001, enabled);
        shadowOf(Looper.getMainLooper()).idle();
        View whiteboard = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "白板");
        while (!whiteboard.hasOnClickListeners()) {
            whiteboard = (View) whiteboard.getParent();
        }
        whiteboard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MeetingCore.Call chosen = last(shareVm);
        assertEquals(1000, chosen.func);
        assertEquals(true, ((Map<?, ?>) chosen.params).get("whiteboard"));

        shareVm.setProp(1017, true); // the core: the whiteboard is shared
        shadowOf(Looper.getMainLooper()).idle();
        InMeetingWhiteBoardView board = activity.findViewById(com.tencent.wemeet.module.base.R.id.inMeetingWhiteBoard);
        assertNotNull(board);
        assertEquals(View.VISIBLE, board.getVisibility());

        board.findViewById(R.id.btnWhiteBoardCancelPortrait).performClick(); // undo, before the core sends the toolbar's items
        assertEquals(View.VISIBLE, board.getVisibility());
    }

    @Test
    public void theSaveAlertTakesTheThemeSwitchedToAfterAnEarlierAlert() {
        MeetingSdk.start();
        MeetingCore.Svc uikit = MeetingCore.service("app", 20);
        uikit.publish(0, Map.of("result", true)); // the core: the UI kit is up
        Object before = AlertDialogLoader.INSTANCE.loadAlertDialogUiData(); // an alert shown in the old theme
        UiKitManager.INSTANCE.changeCurrentTheme("dark");
        uikit.publish(0, Map.of("result", true)); // the core: the theme is switched
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, AlertDialogLoader.INSTANCE.loadAlertDialogUiData());
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
