package com.sysarix.kuasheng.func.map;

import com.sysarix.api.impl.LocationSDK;
import com.sysarix.kuasheng.biz.uploadlocation.LocationUploadManager;
import com.sysarix.kuasheng.biz.uploadlocation.impl.LocationUploadServiceImpl;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.func.map.impl.MapServiceImpl;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.locationkit.location.LocationCenter;
import com.sysarix.utils.SpUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * On a device each process starts the location SDK once with its own Application; Robolectric keeps
 * the process-wide singletons of an earlier test (the cached Application, the SDK's init, the map
 * and upload providers). This puts them back to how a newly started process has them.
 */
public final class FreshLocation {

    private FreshLocation() {
    }

    public static void process() throws ClassNotFoundException, java.io.IOException {
        Object cached = ReflectionHelpers.getStaticField(AppGlobals.class, "application$delegate");
        AppGlobals.get();
        ReflectionHelpers.setField(cached, "_value", RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(LocationSDK.class, "isInit", false);
        // The SDK's HTTP calls (server time, district look-up) reach the gateway stand-in through its service URL setting.
        SpUtil.saveServiceUrl(RuntimeEnvironment.getApplication(), Gateway.shared().baseUrl() + "router/rest/");
        ReflectionHelpers.setStaticField(LocationCenter.class, "instance", null);
        LocationUploadManager.getInstance().destroy();
        Map<Class<?>, Object> providers = ReflectionHelpers.getStaticField(
                Class.forName("com.alibaba.android.arouter.core.Warehouse"), "providers");
        providers.remove(MapServiceImpl.class);
        providers.remove(LocationUploadServiceImpl.class);
    }
}
