package com.sysarix.android.app.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sysarix.kuasheng.api.ISiteService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The site-video service as the H5 playLiveHikVideo action calls it opens the
 * surveillance screen with the page's cameras and search style; a parameter that is no JSON opens
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteServiceTest {

    @Test
    public void liveHikVideoOpensTheSurveillanceScreenWithThePagesCameras() throws Exception {
        SignedIn.as("100002");
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        ISiteService service = PluginService.getService(ISiteService.class);

        service.playLiveHikVideo(web, "not json");
        CoreUi.settleUntil(() -> shadowOf(web).peekNextStartedActivity() != null);
        assertNull(shadowOf(web).getNextStartedActivity());

        service.playLiveHikVideo(web, "{\"type\":1,\"styleType\":3,\"dataV3\":\"[{\\\"cameraIndexCode\\\":\\\"CAM-50101\\\"}]\",\"imsParamsV3\":\"{\\\"officeId\\\":\\\"501\\\"}\"}");
        assertTrue(CoreUi.settleUntil(() -> shadowOf(web).peekNextStartedActivity() != null));
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals("com.sysarix.android.app.site.ui.surveillance.SurveillanceVideoPlayActivity", started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("extra_type", 0));
        assertFalse(started.getBooleanExtra("searchType", true));
        assertTrue(started.getStringExtra("extra_data").contains("CAM-50101"));
        assertTrue(started.getStringExtra("extra_param").contains("501"));
    }
}
