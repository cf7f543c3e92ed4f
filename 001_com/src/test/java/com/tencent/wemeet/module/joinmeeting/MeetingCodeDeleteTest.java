package com.tencent.wemeet.module.joinmeeting;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.joinmeeting.activity.JoinActivity;
import com.tencent.wemeet.sdk.base.widget.MeetingCodeEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the join page, a delete just after a separator of the meeting number removes the digit before it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingCodeDeleteTest {

    @Test
    public void aDeleteJustAfterASeparatorRemovesTheDigitBeforeIt() {
        MeetingSdk.start();
        JoinActivity activity = MeetingSdk.open("wemeet://page/premeeting/join", JoinActivity.class);
        MeetingCodeEditText code = activity.findViewById(R.id.etMeetingCode);
        code.setText("123456789");
        MeetingSdk.settle();

        code.setSelection(4); // "123 |456 789"
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        MeetingSdk.settle();

        assertEquals("12456789", code.getMeetingCode().toString());
    }
}
