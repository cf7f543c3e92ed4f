package com.sysarix.android.app.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * P11 jobs 1 and 6: a vehicle's live video opened by plate number (the route the H5
 * openVehiclePlayer action and SiteVideoHelper open, G7 vendor "30"): the player shows the
 * vehicle, its first channel playing, its driver and the distance to its next destination, all
 * from the gateway. Runs once the site module is in the build (it waits for the P07 helper's beans
 * and DateTimeUtils members) and the app's data-binding mapper exists; skipped before.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleLiveVideoTest {


    @Test
    public void aVehicleLiveVideoShowsItsChannelDriverAndDistance() throws Exception {
        Gateway.shared().reset(); // what the site tests before this one stored stays in the shared stand-in
        Gateway gateway = SignedIn.as("100002");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/app_site/PlayVideoActivity")
                .withString("extra_plateNumber", "粤B12345")
                .withString("extra_deviceVendor", "30")
                .withString("extra_vehicleType", "厢式货车")
                .withInt("extra_type", 0)
                .navigation(page, 10011);
        assertTrue(CoreUi.settleUntil(() -> shadowOf(page).peekNextStartedActivity() != null));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals("com.sysarix.android.app.site.PlayVideoActivity", started.getComponent().getClassName());

        Activity player = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(player).contains("距下一目的地：12.48km")));
        List<String> texts = CoreUi.texts(player);
        assertTrue(texts.contains("粤B12345(驾驶室)"));
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(player).contains("观看中")));
        assertTrue(texts.contains("-王强"));
        assertTrue(texts.contains("厢式货车"));
        assertTrue(gateway.calls("vms.adapter.vedio.realtime").stream().anyMatch(c -> c.toString().contains("粤B12345")));
    }
}
