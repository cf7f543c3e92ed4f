package com.tencent.wemeet.module.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.audio.view.AudioItemView;
import com.tencent.wemeet.module.audio.view.InMeetingAudiosView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The in-meeting audio list: the attendees the core lists get rows that ask the core for their user and show the name. */
@RunWith(RobolectricTestRunner.class)
public class AudioListTest {
    @Test
    public void listedAttendeesGetRowsWithTheirNames() {
        InMeetingActivity activity = InMeetingScreen.open();
        MeetingCore.Vm toolbarVm = MeetingCore.viewModel(com.tencent.wemeet.sdk.R.id._vm_toolbar_module_view_);
        InMeetingScreen.placeExtension("audio", "extension:audio.audio_layout", toolbarVm);
        View root = activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar);
        InMeetingAudiosView audios = InMeetingScreen.find(root, InMeetingAudiosView.class);
        audios.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        audios.layout(0, 0, 1080, 600);

        List<Object> users = new ArrayList<>();
        users.add(20001L);
        users.add(20002L);
        InMeetingScreen.viewModel("audio", 6).setProp(160000, users);
        shadowOf(Looper.getMainLooper()).idle();
        audios.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        audios.layout(0, 0, 1080, 600);
        shadowOf(Looper.getMainLooper()).idle();

        List<Object> asked = new ArrayList<>();
        for (MeetingCore.Vm vm : MeetingCore.viewModels(5)) {
            if (vm.runtime.name.equals("audio")) {
                for (MeetingCore.Call c : vm.actions()) {
                    if (c.func == 1) {
                        asked.add(((Number) c.params).longValue());
                    }
                }
            }
        }
        assertTrue(asked.toString(), asked.contains(20001L)); // the rows on the first page

        AudioItemView first = InMeetingScreen.find(audios, AudioItemView.class);
        MeetingCore.Vm firstVm = null;
        for (MeetingCore.Vm vm : MeetingCore.viewModels(5)) {
            for (MeetingCore.Call c : vm.actions()) {
                if (c.func == 1 && ((Number) c.params).longValue() == 20001L) {
                    firstVm = vm;
                }
            }
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("nickname", "王芳");
        firstVm.setProp(160100, user);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王芳", ((TextView) first.findViewById(R.id.ivInMeetingAudioItemName)).getText().toString());
    }
}
