package com.sysarix.android.app.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sysarix.kuasheng.api.ISiteService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The site-video service (as the Me tab calls it) looks a camera up at the
 * gateway and opens the surveillance screen on it: its live tab lists the camera with its site,
 * site type and department, and the player asks the gateway for the camera's Hik token.
 * Runs once the site module is in the build and the app's
 * data-binding mapper exists; skipped before.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteCameraVideoTest {


    @Test
    public void aCameraOpensOnTheSurveillanceScreen() throws Exception {
        Gateway gateway = SignedIn.as("100002");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        PluginService.getService(ISiteService.class).playLiveHikVideoByCameraId(me, "CAM-50101");
        assertTrue(CoreUi.settleUntil(() -> shadowOf(me).peekNextStartedActivity() != null));
        Intent started = shadowOf(me).getNextStartedActivity();
        assertEquals("com.sysarix.android.app.site.ui.surveillance.SurveillanceVideoPlayActivity", started.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(screen).contains("宝安中转场-卸货口")));
        List<String> texts = CoreUi.texts(screen);
        assertTrue(texts.contains("实时视频"));
        assertTrue(texts.contains("深圳宝安中转场"));
        assertTrue(texts.contains("中转场"));
        assertTrue(CoreUi.settleUntil(() -> gateway.calls("ims.site.route.hikvision.serviceToken").stream()
                .anyMatch(c -> c.toString().contains("CAM-50101"))));
    }
}
