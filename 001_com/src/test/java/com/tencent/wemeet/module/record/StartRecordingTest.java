package com.tencent.wemeet.module.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.record.view.RecordIconView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** The toolbar's record button starts a recording, or says why it can't. */
@RunWith(RobolectricTestRunner.class)
public class StartRecordingTest {
    @Test
    public void aDisabledButtonStaysQuietAndAnEnabledOneStartsTheRecording() {
        InMeetingActivity activity = InMeetingScreen.open();
        InMeetingScreen.placeExtension("record", "extension:record",
                MeetingCore.viewModel(com.tencent.wemeet.sdk.R.id._vm_toolbar_module_view_));
        RecordIconView button = InMeetingScreen.find(
                activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar), RecordIconView.class);
        MeetingCore.Vm buttonVm = InMeetingScreen.viewModel("record", 1);

        Map<String, Object> ui = new LinkedHashMap<>(); // the core: the button starts a cloud recording
        ui.put("MainRecordButtonUiDataFields_kStringMainBtnText", "云录制");
        ui.put("MainRecordButtonUiDataFields_kIntegerMainBtnType", 1);
        buttonVm.setProp(1002, ui);
        assertEquals("云录制", ((TextView) button.findViewById(R.id.nameTV)).getText().toString());

        Map<String, Object> off = new LinkedHashMap<>(); // the core: recording is not allowed in this meeting
        off.put("is_internal_meeting", true);
        off.put("is_enable_record", false);
        off.put("record_disable_tips", "主持人不允许录制");
        buttonVm.setProp(1004, off);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.performClick();
        assertEquals(0.3f, button.getAlpha(), 0.01f);
        assertEquals(0, buttonVm.actions().size());

        off.put("is_enable_record", true);
        buttonVm.setProp(1004, off);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.performClick();
        assertEquals(1000, buttonVm.actions().get(0).func);
        assertEquals(1001, buttonVm.actions().get(1).func);
    }
}
