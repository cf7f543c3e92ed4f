package com.sysarix.kuasheng.func.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.my.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "Upload location" in Me → auxiliary functions: the device's position reaches the gateway. */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {

    @Before
    public void freshProcess() throws Exception {
        FreshLocation.process();
    }

    @Test
    public void uploadSendsTheDevicePositionToTheGateway() throws Exception {
        Gateway gateway = SignedIn.as("100001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.1291);
        here.setLongitude(113.2644);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);

        Activity screen = Start.launch("/module_my/AuxiliaryFunctionActivity");
        screen.findViewById(R.id.btn_upload_data).performClick();

        assertTrue(CoreUi.settleUntil(() -> gateway.snapshot("locations").size() > 0));
        JsonObject point = gateway.snapshot("locations").get(0).getAsJsonObject();
        assertEquals(23.1291, point.get("latitude").getAsDouble(), 1e-6);
        assertEquals(113.2644, point.get("longitude").getAsDouble(), 1e-6);
        assertEquals("100001", point.get("employeeNumber").getAsString());
    }
}
