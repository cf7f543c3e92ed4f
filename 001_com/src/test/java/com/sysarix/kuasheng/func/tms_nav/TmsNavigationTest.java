package com.sysarix.kuasheng.func.tms_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps.MapView;
import com.amap.api.navi.AmapRouteActivity;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.api.IMapService;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.navilibrary.R;
import com.sysarix.navilibrary.activity.NaviActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TMS navigation as the web app's navigation action starts it: the truck route page opens for the request and hands the route to the navigation SDK. */
@RunWith(RobolectricTestRunner.class)
public class TmsNavigationTest {

    @Test
    public void toNaviOpensTheRoutePageForTheRequest() throws Exception {
        Activity app = Start.launch("");
        // The AMap SDK refuses a location client before its privacy consent, which the app's map
        // service gives when it starts.
        PluginService.getService(IMapService.class);
        // The driver's phone: location allowed, at the start point.
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.05);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
        String request = "{\"taskNumber\":\"T100\",\"carInfo\":{\"mCarNumber\":\"粤B12345\"},"
                + "\"startPoint\":{\"name\":\"深圳\",\"lat\":22.54,\"lon\":114.05},"
                + "\"endPoint\":{\"name\":\"广州\",\"lat\":23.13,\"lon\":113.26}}";
        TmsNavigationHelper.INSTANCE.toNavi(app, "token-100001", request, true);

        CoreUi.settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NaviActivity.class.getName(), open.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(NaviActivity.class, open).setup().get();
        assertTrue(page.findViewById(R.id.tn_map_view) instanceof MapView);
        assertEquals("token-100001", page.getIntent().getStringExtra("Token"));

        // With the phone's position as the start, the route page of the navigation SDK opens.
        assertTrue(CoreUi.settleUntil(() -> AmapRouteActivity.class.getName().equals(startedClass(page))));
    }

    private static String startedClass(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next == null) {
            next = shadowOf(from.getApplication()).peekNextStartedActivity();
        }
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
