package com.tencent.wemeet.module.caption;

import static com.tencent.wemeet.module.MeetingSdk.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.caption.view.CaptionControlIconView;
import com.tencent.wemeet.module.caption.view.CaptionView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** Live captions — turned on from the in-meeting toolbar, then the core's captions show. */
@RunWith(RobolectricTestRunner.class)
public class LiveCaptionTest {

    @Test
    public void captionsTurnedOnShowWhatTheCoreTranscribes() {
        InMeetingActivity activity = InMeetingScreen.open();
        InMeetingScreen.placeExtension("caption", "extension:appbox.caption_control",
                MeetingCore.viewModel(com.tencent.wemeet.sdk.R.id._vm_toolbar_module_view_));
        CaptionControlIconView control = InMeetingScreen.find(
                activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar), CaptionControlIconView.class);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the device has been up a while
        control.performClick();
        assertEquals(373277, last(InMeetingScreen.viewModel("caption", 0)).func); // "turn captions on" reached the core

        Map<String, Object> ui = new LinkedHashMap<>(); // the core: captions are on
        ui.put("CaptionControlButtonUiDataFields_kStringText", "关闭字幕");
        ui.put("CaptionControlButtonUiDataFields_kStringRedDotPath", "");
        ui.put("CaptionControlButtonUiDataFields_kBooleanOpenState", true);
        InMeetingScreen.viewModel("caption", 0).setProp(389412, ui);
        shadowOf(Looper.getMainLooper()).idle();
        CaptionView captions = activity.findViewById(com.tencent.wemeet.module.base.R.id.inMeetingCaption);
        assertTrue(captions != null);

        MeetingCore.Vm captionVm = InMeetingScreen.viewModel("caption", 3);
        captionVm.setProp(671185, true);
        Map<String, Object> sentence = new LinkedHashMap<>();
        sentence.put("seId", "1");
        sentence.put("sentence", "大家好，会议开始了");
        captionVm.setProp(616960, sentence);
        shadowOf(Looper.getMainLooper()).idle();
        captions.measure(0, 0);
        captions.layout(0, 0, 1080, 400);
        TextView line = InMeetingScreen.find(captions, TextView.class);
        assertEquals("大家好，会议开始了", line.getText().toString());

        String[][] more = {{"2", "请看屏幕"}, {"3", "这是"}, {"3", "这是第三句"}}; // sentence 3 grows in place
        for (String[] s : more) {
            Map<String, Object> next = new LinkedHashMap<>();
            next.put("seId", s[0]);
            next.put("sentence", s[1]);
            captionVm.setProp(616960, next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, captions.getAdapter().getItemCount());
    }
}
