package com.tencent.wemeet.sdk.meeting.premeeting.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.wemeet.module.base.ModuleBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A version check asked by a web page opens the home, whose upgrade view asks the core to check. */
@RunWith(RobolectricTestRunner.class)
public class MeetingHomeVersionCheckTest {

    @Test
    public void aVersionCheckOpensTheHomeAndAsksForAnUpgradeCheck() {
        Application app = MeetingHome.sdkProcess();
        // what a web page's "check app version" starts (UIWebViewActivity, WebViewMainCommonContainer)
        Intent check = ModuleBase.versionCheckIntentBuilder.invoke(app).putExtra("check_update", true);
        Robolectric.buildActivity(HomeActivity.class, check).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(1), MeetingHome.actions(6)); // the package upgrade view model: check
    }
}
