package com.tencent.wemeet.sdk.meeting.premeeting.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The package upgrade view shows the download's progress in a notification; a download whose size is not
 * known yet (0 of 0 bytes) shows 0%.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageUpgradeProgressTest {

    @Test
    public void aDownloadOfUnknownSizeShowsNoProgress() {
        MeetingSdk.start();
        MeetingSdk.open("wemeet://page/upgrade", AnnouncementActivity.class);
        MeetingCore.Vm vm = MeetingCore.viewModel(105);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("downloaded_size", 0);
        data.put("total_size", 0);
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("state", 4);
        state.put("data", data);
        vm.setProp(android.R.attr.theme, state); // the view model's state (StatefulViewModel.bindStateful)
        MeetingSdk.settle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification progress = shadowOf(manager).getNotification(2);
        assertNotNull(progress);
        assertEquals(0, progress.extras.getInt(Notification.EXTRA_PROGRESS));
    }
}
