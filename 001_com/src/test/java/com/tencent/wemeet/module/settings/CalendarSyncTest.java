package com.tencent.wemeet.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.settings.activity.CalendarActivity;
import com.tencent.wemeet.module.settings.view.CalendarAccountAdapter;
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccountBean;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** With calendar permission, switching meeting sync on turns it on and tells the core. */
@RunWith(RobolectricTestRunner.class)
public class CalendarSyncTest {

    @Test
    public void switchingSyncOnReachesTheCore() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        MeetingSdk.start();
        CalendarActivity activity = MeetingSdk.open("wemeet://page/setting_sync_calendar", CalendarActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("settings", 3);

        CheckBox sync = activity.findViewById(R.id.meetingToCalendarSwitch);
        sync.performClick();
        MeetingSdk.settle();

        assertTrue(sync.isChecked());
        List<MeetingCore.Call> actions = vm.actions();
        MeetingCore.Call on = actions.get(actions.size() - 1);
        assertEquals(0, on.func);
        assertEquals(true, on.params);

        ArrayList<CalendarAccountBean> accounts = new ArrayList<>(Arrays.asList(new CalendarAccountBean(), new CalendarAccountBean()));
        CalendarAccountAdapter adapter = new CalendarAccountAdapter(accounts, activity, bean -> Unit.INSTANCE);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 1);
        accounts.remove(1); // the shared list shrinks without a notify, then the stale row is clicked
        row.itemView.performClick();
        assertTrue(accounts.get(0).isCheck());
    }
}
