package com.tencent.wemeet.sdk.meeting.inmeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.Looper;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.sdk.AppInitializer;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.WeMeetInitParams;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.launch.LoadLibraryTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The meeting keeps running in the foreground with its notification until the core disposes of it. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingForegroundServiceTest {

    @Test
    public void notificationStaysUntilTheCoreDisposesTheMeeting() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.INSTANCE.init(app);
        new LoadLibraryTask().run();
        AppInitializer.INSTANCE.setInitParams(new WeMeetInitParams("kuasheng", "sdk-1", "", "", "", "", "", false)); // as WeMeet.init
        AppInitializer.INSTANCE.createApplicationVm();

        ServiceController<InMeetingForegroundService> service =
                Robolectric.buildService(InMeetingForegroundService.class).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.wm_in_meeting_notification_title),
                notification.extras.getString(Notification.EXTRA_TITLE));

        MeetingCore.viewModel(1).setProp(1879048217, true); // the application view model's kDisposeInMeetingView
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
