package com.tencent.wemeet.sdk.meeting.premeeting.profile;

import static org.junit.Assert.assertNotNull;

import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.profile.push.PushMsgDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The mini program dialog's screen is recreated (a rotation): Android saves its views' state and restores it. */
@RunWith(RobolectricTestRunner.class)
public class PushMsgDialogRestoreTest {

    @Test
    public void theDialogIsRestoredAfterRecreation() {
        MeetingSdk.start();
        ActivityController<PushMsgDialogActivity> page = Robolectric.buildActivity(PushMsgDialogActivity.class).setup();
        page.recreate();
        assertNotNull(page.get().findViewById(R.id.pushView));
    }
}
