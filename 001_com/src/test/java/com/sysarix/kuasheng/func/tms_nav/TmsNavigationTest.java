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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AmapRouteActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.h5.WebAppFragment;
import com.sysarix.kuasheng.biz.h5.core.JsApi;
import com.sysarix.kuasheng.biz.h5.js.JsSdkInterface;
import com.sysarix.kuasheng.api.IMapService;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.kyebaselib.net.NetCallback;
import com.sysarix.kyebaselib.net.NetConfig;
import com.sysarix.kyebaselib.net.NetRequest;
import com.sysarix.navilibrary.R;
import com.sysarix.navilibrary.activity.NaviActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/**
 * TMS navigation as the web app's goTmsNaviAction starts it: the truck route page plans the request's
 * route through the gateway, shows both routes' distance and time, and the chosen one opens the
 * navigation SDK's route page.
 */
@RunWith(RobolectricTestRunner.class)
public class TmsNavigationTest {

    @Test
    public void goTmsNaviActionPlansTheRequestsRouteAndNavigatesTheChosenOne() throws Exception {
        Activity home = CoreUi.logIn("100001");
        // The AMap SDK refuses a location client before its privacy consent, which the app's map
        // service gives when it starts.
        PluginService.getService(IMapService.class);
        // The driver's phone: location and storage (web apps keep their packages there) allowed, at the start point.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locationManager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.05);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);

        // The web app's page asks for the navigation (window.kyeAndroid.callAction).
        while (shadowOf(home).getNextStartedActivity() != null || shadowOf(home.getApplication()).getNextStartedActivity() != null) {
            // what the home screen opened
        }
        PluginService.getService(IWorkService.class).startWorkAppByUrl(home, "https://apps.example/tms/index.html", null, null, null, null);
        Activity container = CoreUi.next(home);
        WebAppFragment fragment = (WebAppFragment) ((androidx.fragment.app.FragmentActivity) container)
                .getSupportFragmentManager().findFragmentById(com.sysarix.kuasheng.biz.h5.R.id.container);
        CoreUi.settleUntil(() -> fragment.getWebView() != null && fragment.getWebView().getView() != null);
        ShadowWebView page = shadowOf((android.webkit.WebView) fragment.getWebView().getView());
        String request = "{\"taskNumber\":\"T100\",\"carInfo\":{\"mCarNumber\":\"粤B12345\"},"
                + "\"startPoint\":{\"name\":\"深圳\",\"lat\":22.54,\"lon\":114.05},"
                + "\"pathList\":[{\"name\":\"东莞\",\"lat\":23.02,\"lon\":113.75}],"
                + "\"endPoint\":{\"name\":\"广州\",\"lat\":23.13,\"lon\":113.26}}";
        ((JsSdkInterface) page.getJavascriptInterface("kyeAndroid")).callAction(JsApi.KS_JS_BRIDGE
                + "{\"method\":\"goTmsNaviAction\",\"params\":" + JSON.toJSONString(request) + ",\"ID\":\"41\"}");

        CoreUi.settleUntil(() -> shadowOf(container).peekNextStartedActivity() != null);
        Intent open = shadowOf(container).getNextStartedActivity();
        assertEquals(NaviActivity.class.getName(), open.getComponent().getClassName());
        Activity naviPage = Robolectric.buildActivity(NaviActivity.class, open).setup().get();
        assertTrue(naviPage.findViewById(R.id.tn_map_view) instanceof MapView);

        // The recommended route runs 深圳 → 东莞 → 广州, the other straight from the driver to 广州
        // (great-circle distances at a truck's average speed).
        TextView kye = naviPage.findViewById(R.id.tn_kye_distance_cost);
        TextView gaode = naviPage.findViewById(R.id.tn_gaode_distance_cost);
        assertTrue(CoreUi.settleUntil(() -> "113.20公里".equals(kye.getText().toString())
                && "104.20公里".equals(gaode.getText().toString())));
        assertEquals("1小时53分", ((TextView) naviPage.findViewById(R.id.tn_kye_time)).getText().toString());

        // Starting the recommended route reports the choice and opens the navigation SDK's route page.
        naviPage.findViewById(R.id.tn_start_navi).performClick();
        assertTrue(CoreUi.settleUntil(() -> AmapRouteActivity.class.getName().equals(startedClass(naviPage))));
        assertTrue(CoreUi.settleUntil(() -> lastChoice() != null && "粤B12345".equals(lastChoice().get("carNo").getAsString())));
        assertEquals(1, lastChoice().get("opType").getAsInt());
    }

    @Test
    public void aGatewayReplyIsParsedIntoTheTypeTheCallbackNames() throws Exception {
        NetConfig.setBaseUrl(Gateway.shared().baseUrl() + "router/rest/");
        Object[] got = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        NetRequest.post("map.tracloud.data.datadictionary.lookupcode", new HashMap<>(), new NetCallback<JsonObject>() {
            @Override
            public void onFailure(Call call, Exception e) {
                got[0] = e;
                done.countDown();
            }

            @Override
            public void onResponse(Call call, JsonObject response) {
                got[0] = response;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(String.valueOf(got[0]), got[0] instanceof JsonObject && ((JsonObject) got[0]).has("code"));
    }

    private static JsonObject lastChoice() {
        try {
            JsonArray kept = Gateway.shared().snapshot("naviOperations");
            return kept.size() == 0 ? null : kept.get(kept.size() - 1).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String startedClass(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next == null) {
            next = shadowOf(from.getApplication()).peekNextStartedActivity();
        }
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
