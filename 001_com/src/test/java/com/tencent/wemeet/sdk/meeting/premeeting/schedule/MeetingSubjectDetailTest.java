package com.tencent.wemeet.sdk.meeting.premeeting.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A meeting's subject opened by its scheme shows in full; a tap closes the page. */
@RunWith(RobolectricTestRunner.class)
public class MeetingSubjectDetailTest {

    @Test
    public void theSubjectShowsAndATapCloses() {
        MeetingSdk.start();
        MeetingSubjectDetailActivity page = MeetingSdk.open("wemeet://page/meeting_subject_detail",
                Collections.singletonMap("meeting_subject", "移动端周会：版本发布复盘"), MeetingSubjectDetailActivity.class);

        assertEquals("移动端周会：版本发布复盘", ((TextView) page.findViewById(R.id.tvSubjectDetail)).getText().toString());
        page.findViewById(R.id.flSubjectDetail).performClick();
        assertTrue(page.isFinishing());
    }
}
