package com.sysarix.android.app.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galravio.bysk.service.DataService;
import com.galravio.bysk.service.VideoService;
import com.galravio.bysk.service.VoiceService;
import com.sysarix.android.app.site.viewmodel.PlayVideoDDViewModel;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.BsjPlatform;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A DD vehicle (vendor "180"): the player looks the vehicle's device up at the
 * gateway, reaches the BSJ platform stand-in through the platform address setting, logs in with the
 * account the gateway handed out and opens the first channel's live video, whose stream it then asks
 * the platform's video port for.
 */
@RunWith(RobolectricTestRunner.class)
public class DDVehicleVideoTest {

    /** The device binds the player's services (Robolectric creates none on bindService). */
    private static void bind(Application app, Class<? extends Service> type) {
        Service service = Robolectric.buildService(type).create().get();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    /** Runs the main looper with its clock (the player logs in half a second after connecting). */
    private static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(30);
        }
        return done.getAsBoolean();
    }

    @Test
    public void aDDVehicleLiveVideoIsOpenedAtThePlatform() throws Exception {
        Gateway.shared().reset();
        Gateway gateway = SignedIn.as("100002");
        BsjPlatform platform = BsjPlatform.shared();
        PlayVideoDDViewModel.setPlatformAddress(platform.address());
        Application app = RuntimeEnvironment.getApplication();
        bind(app, DataService.class);
        bind(app, VideoService.class);
        bind(app, VoiceService.class);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/app_site/PlayVideoActivity")
                .withString("extra_plateNumber", "粤B67890")
                .withString("extra_deviceVendor", "180")
                .withString("extra_vehicleType", "厢式货车")
                .withInt("extra_type", 0)
                .navigation(page, 10011);
        assertTrue(CoreUi.settleUntil(() -> shadowOf(page).peekNextStartedActivity() != null));
        Intent started = shadowOf(page).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();

        assertTrue(runUntil(() -> platform.requests().stream().anyMatch(r ->
                r.startsWith("/v3/realMediaReq.do?device=013812345678&channel=1&"))));
        assertTrue(platform.requests().stream().anyMatch(r -> r.startsWith("/v3/register.do?") && r.contains("username=dd-ks01")));
        assertTrue(runUntil(() -> platform.videoRequests().stream().anyMatch(v -> v.startsWith("013812345678_1_"))));
        assertTrue(runUntil(() -> CoreUi.texts(player).contains("粤B67890(前方)")));
        assertEquals(1, gateway.calls("vms.console.vehicle.searchVehicleData").size());
    }
}
