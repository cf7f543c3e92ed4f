package com.sysarix.kuasheng.router;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.utils.ClassUtils;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget;
import com.tencent.wemeet.sdk.launch.ModuleList;
import com.tencent.wemeet.sdk.module.ModuleMetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Every screen the app's ARouter tables and the meeting SDK's module router mappings open is in the
 * manifest (a device throws ActivityNotFoundException for one that is not; the SDK's navigator reads
 * each target's process from its entry).
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {

    @Test
    public void everyRoutedScreenIsDeclared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Set<String> targets = new TreeSet<>();
        for (String name : ClassUtils.getFileNameByPackageName(app, "com.alibaba.android.arouter.routes")) {
            if (!name.contains("ARouter$$Group$$")) {
                continue;
            }
            Map<String, RouteMeta> atlas = new HashMap<>();
            ((IRouteGroup) Class.forName(name).getConstructor().newInstance()).loadInto(atlas);
            for (RouteMeta meta : atlas.values()) {
                if (meta.getType() == RouteType.ACTIVITY) {
                    targets.add(meta.getDestination().getName());
                }
            }
        }
        // the app module's config and each installed module's (<name> -> package module.<name without _>.modules),
        // read as in the SDK's process, after TMSDK's start there has filled ModuleBase (in-meeting routes name its activity)
        MeetingSdk.sdkProcessStarted();
        List<String> configs = new ArrayList<>(List.of("com.tencent.wemeet.sdk.modules.AppModuleConfig"));
        for (ModuleMetaData module : ModuleList.INSTANCE.getNormalModules()) {
            for (String name : ClassUtils.getFileNameByPackageName(app,
                    "com.tencent.wemeet.module." + module.getName().replace("_", "") + ".modules")) {
                if (name.endsWith("ModuleConfig")) {
                    configs.add(name);
                }
            }
        }
        for (String config : configs) {
            ModuleRuntime.ModuleConfig c = (ModuleRuntime.ModuleConfig) Class.forName(config).getField("INSTANCE").get(null);
            for (RouterTarget target : c.getRouterMapping().getSCHEME_MAP().values()) {
                targets.add((target instanceof RouterActivityTarget ? ((RouterActivityTarget) target).getActivity()
                        : ((RouterFragmentTarget) target).getActivity()).getName());
            }
        }
        List<String> missing = new ArrayList<>();
        for (String target : targets) {
            try {
                app.getPackageManager().getActivityInfo(new ComponentName(app, target), 0);
            } catch (PackageManager.NameNotFoundException e) {
                missing.add(target);
            }
        }
        assertEquals("routed screens the manifest does not declare", List.of(), missing);
    }
}
