package com.sysarix.kuasheng.biz.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * A React Native light app opened from the Work tab (车辆调度, whose package the
 * gateway stand-in serves from stubs/gateway/packages/dispatch-rn.zip) is downloaded, unpacked, and
 * run from its bundle in the React host.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactAppTest {

    @Test
    public void aReactNativeAppFromTheWorkTabRunsItsDownloadedBundle() throws Exception {
        Activity home = CoreUi.logIn("100001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "工作"));
        CoreUi.settleUntil(() -> CoreUi.texts(home).contains("车辆调度"));
        ((Map<?, ?>) ReflectionHelpers.getStaticField(ViewClickUtil.class, "lastClickTimeMap")).clear();
        while (shadowOf(home).getNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped: what home asked for on its way up
        }
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "车辆调度"));

        Activity app = CoreUi.next(home);
        assertEquals(ReactAppActivity.class, app.getClass());
        ReactInstanceManager react = ReflectionHelpers.getField(app, "mReactInstanceManager");
        File bundle = new File(react.getJSBundleFile());
        assertEquals("index.android.bundle", bundle.getName());
        assertTrue(new String(Files.readAllBytes(bundle.toPath()), StandardCharsets.UTF_8)
                .contains("registerComponent('RNInnerKyExpress'"));
    }
}
