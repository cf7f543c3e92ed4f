package com.sysarix.android.app.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A vehicle's live video opened by plate number (the route the H5
 * openVehiclePlayer action and SiteVideoHelper open, G7 vendor "30"): the player shows the
 * vehicle, its first channel playing, its driver and the distance to its next destination, all
 * from the gateway. Runs once the site module is in the build (it waits for beans
 * and DateTimeUtils members) and the app's data-binding mapper exists; skipped before. The
 * playback tab lists yesterday's recordings of the vehicle and plays the first one; dragging its time
 * scale jumps within it.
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
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(player).containsAll(List.of("距下一目的地：12.48km", "观看中", "-王强"))));
        List<String> texts = CoreUi.texts(player);
        assertTrue(texts.contains("粤B12345(驾驶室)"));
        assertTrue(texts.contains("厢式货车"));
        assertTrue(gateway.calls("vms.adapter.vedio.realtime").stream().anyMatch(c -> c.toString().contains("粤B12345")));
    }

    @Test
    public void aVehiclePlaybackPlaysYesterdaysRecording() throws Exception {
        Gateway.shared().reset();
        Gateway gateway = SignedIn.as("100002");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(yesterday.getTime());
        JsonObject recording = gateway.find("vehicles", "plateNumber", "粤B12345").getAsJsonArray("recordings").get(0).getAsJsonObject();
        recording.addProperty("from", day + " 09:00:00");
        recording.addProperty("to", day + " 09:30:00");

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/app_site/PlayVideoActivity")
                .withString("extra_plateNumber", "粤B12345")
                .withString("extra_deviceVendor", "30")
                .withString("extra_vehicleType", "厢式货车")
                .withInt("extra_type", 1)
                .navigation(page, 10011);
        assertTrue(CoreUi.settleUntil(() -> shadowOf(page).peekNextStartedActivity() != null));
        Intent started = shadowOf(page).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();

        assertTrue(CoreUi.settleUntil(() -> gateway.calls("vms.adapter.vedio.getHisVedio").stream().anyMatch(c -> c.toString().contains(day + " 09:00:00"))));
        assertTrue(CoreUi.texts(player).toString(), CoreUi.texts(player).contains("粤B12345(驾驶室)"));
        android.widget.ImageView pause = player.findViewById(R.id.iv_pause);
        assertTrue(CoreUi.settleUntil(() -> pause.getDrawable() != null && shadowOf(pause.getDrawable()).getCreatedFromResId() == R.drawable.icon_start)); // playing

        // dragging the time scale 10 px on (about 7 minutes) jumps within the recording
        View scale = player.findViewById(R.id.horizontal_scale);
        assertTrue(scale.isShown());
        long now = SystemClock.uptimeMillis();
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 24, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 150, 24, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 150, 24, 0));
        assertTrue(CoreUi.settleUntil(() -> gateway.calls("vms.adapter.vedio.playbackControl").stream().anyMatch(c -> c.toString().contains(day + " 09:0"))));
    }
}
