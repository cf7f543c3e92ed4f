package com.sysarix.kuasheng.func.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.services.core.PlatformGeocoder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.IMapService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.func.map.ui.locationlook.LocationLookActivity;
import com.sysarix.kuasheng.func.map.ui.locationselect.LocationSelectActivity;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/** The map service other modules call (chat location, H5 and RN location, profile card). */
@RunWith(RobolectricTestRunner.class)
public class MapServiceTest {

    @Before
    public void freshProcess() throws Exception {
        FreshLocation.process();
    }

    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static Address place(String name, double lat, double lng) {
        Address address = new Address(Locale.CHINA);
        address.setFeatureName(name);
        address.setAddressLine(0, "深圳市福田区" + name);
        address.setLocality("深圳市");
        address.setLatitude(lat);
        address.setLongitude(lng);
        return address;
    }

    private static void deviceAt(Location location) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    @Test
    public void locationLookShowsThePlaceAndItsCoordinates() throws Exception {
        // A screen of the app asks for it (the launcher would go on to the guide or login meanwhile).
        Start.bindRouter(RuntimeEnvironment.getApplication());
        Activity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PluginService.getService(IMapService.class).locationLook(app, 22.5431, 114.0579, "市民中心");

        Activity look = Start.follow(app);
        assertEquals(LocationLookActivity.class, look.getClass());
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(look).contains("市民中心")));
        assertTrue(CoreUi.texts(look).contains("纬度 22.5431\n经度 114.0579"));
    }

    @Test
    public void locationReportsWhereTheDeviceIs() throws Exception {
        SignedIn.as("100001");
        Start.launch("");
        deviceAt(fix(22.5431, 114.0579));
        AtomicReference<String> json = new AtomicReference<>();
        PluginService.getService(IMapService.class).location(json::set);

        assertTrue(CoreUi.settleUntil(() -> json.get() != null));
        JsonObject model = JsonParser.parseString(json.get()).getAsJsonObject();
        assertEquals(22.5431, model.get("latitude").getAsDouble(), 1e-6);
        assertEquals(114.0579, model.get("longitude").getAsDouble(), 1e-6);
    }

    @Test
    public void locationRefusedByTheUserAnswersEmpty() throws Exception {
        FragmentActivity screen = (FragmentActivity) Start.launch("");
        AtomicReference<String> json = new AtomicReference<>();
        PluginService.getService(IMapService.class).location(json::set);

        // The user answers the permission prompt with "deny".
        Fragment prompt = screen.getSupportFragmentManager().findFragmentByTag("RxPermissionsManager.Request");
        prompt.onRequestPermissionsResult(0x5A17,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertTrue(CoreUi.settleUntil(() -> json.get() != null));
        assertEquals("", json.get());
    }

    @Test
    public void locationSelectSendsThePickedPlace() throws Exception {
        Activity app = Start.launch("");
        deviceAt(fix(22.5431, 114.0579));
        shadowOf(PlatformGeocoder.geocoder(app)).setFromLocation(Arrays.asList(
                place("市民中心", 22.5431, 114.0579), place("少年宫", 22.5465, 114.0560)));
        AtomicReference<Intent> picked = new AtomicReference<>();
        PluginService.getService(IMapService.class).locationSelect((FragmentActivity) app, picked::set);

        shadowOf(Looper.getMainLooper()).idle();
        Intent selectIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(LocationSelectActivity.class.getName(), selectIntent.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(LocationSelectActivity.class, selectIntent).setup().get();
        assertTrue(CoreUi.texts(select).toString(), CoreUi.settleUntil(() -> CoreUi.texts(select).contains("少年宫")));
        assertTrue(CoreUi.tap(select.getWindow().getDecorView(), "发送"));
        assertTrue(select.isFinishing());
        shadowOf(app).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(CoreUi.settleUntil(() -> picked.get() != null));
        assertEquals("市民中心", picked.get().getStringExtra("title"));
        assertEquals(22.5431, (Double) picked.get().getSerializableExtra("latitude"), 1e-6);
    }

    @Test
    public void locationSelectSendsAPlaceFoundBySearch() throws Exception {
        Activity app = Start.launch("");
        deviceAt(fix(22.5431, 114.0579));
        shadowOf(PlatformGeocoder.geocoder(app)).setFromLocation(Arrays.asList(
                place("市民中心", 22.5431, 114.0579), place("少年宫", 22.5465, 114.0560)));
        AtomicReference<Intent> picked = new AtomicReference<>();
        PluginService.getService(IMapService.class).locationSelect((FragmentActivity) app, picked::set);
        shadowOf(Looper.getMainLooper()).idle();
        Intent selectIntent = shadowOf(app).getNextStartedActivity();
        Activity select = Robolectric.buildActivity(LocationSelectActivity.class, selectIntent).setup().get();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(select).contains("少年宫")));

        select.findViewById(com.sysarix.kuasheng.common.ui.R.id.right2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent searchIntent = shadowOf(select).getNextStartedActivity();
        assertEquals("深圳市", searchIntent.getStringExtra("city"));
        Intent found = new Intent().putExtra("name", "会展中心").putExtra("address", "深圳市福田区福华三路")
                .putExtra("lat", 22.5360).putExtra("lng", 114.0590);
        shadowOf(select).receiveResult(searchIntent, Activity.RESULT_OK, found);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(select).contains("会展中心")));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertTrue(CoreUi.tap(select.getWindow().getDecorView(), "发送"));
        shadowOf(app).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(CoreUi.settleUntil(() -> picked.get() != null));
        assertEquals("会展中心", picked.get().getStringExtra("title"));
    }
}
