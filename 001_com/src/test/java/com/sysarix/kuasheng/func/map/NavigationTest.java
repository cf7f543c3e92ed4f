package com.sysarix.kuasheng.func.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.api.IMapService;
import com.sysarix.kuasheng.common.kit.util.GPSUtil;
import com.sysarix.kuasheng.func.map.ui.navigation.NavigationActivity;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Navigating to a point: with the Gaode map app on the phone, it is handed the route there. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void navigationHandsTheRouteToTheInstalledMapApp() throws Exception {
        Activity app = Start.launch("");
        ComponentName gaode = new ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.SplashActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gaode);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gaode, launcher);

        PluginService.getService(IMapService.class).locationNavigation(app, 22.5431, 114.0579, "市民中心");
        CoreUi.settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), open.getComponent().getClassName());
        Activity navigation = Robolectric.buildActivity(NavigationActivity.class, open).setup().get();

        Uri route = shadowOf(navigation).getNextStartedActivity().getData();
        double[] gcj = GPSUtil.bd09_To_Gcj02(22.5431, 114.0579);
        assertEquals("androidamap", route.getScheme());
        assertEquals(gcj[0], Double.parseDouble(route.getQueryParameter("dlat")), 1e-9);
        assertEquals(gcj[1], Double.parseDouble(route.getQueryParameter("dlon")), 1e-9);
    }

    @Test
    public void anAddressWithAnAmpersandReachesTheMapAppWhole() throws Exception {
        Activity app = Start.launch("");
        ComponentName gaode = new ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.SplashActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gaode);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gaode, launcher);

        PluginService.getService(IMapService.class).locationNavigation(app, 0.0, 0.0, "市民中心B&C出口");
        CoreUi.settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity navigation = Robolectric.buildActivity(NavigationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        Uri route = shadowOf(navigation).getNextStartedActivity().getData();
        assertEquals("市民中心B&C出口", route.getQueryParameter("dname"));
    }
}
