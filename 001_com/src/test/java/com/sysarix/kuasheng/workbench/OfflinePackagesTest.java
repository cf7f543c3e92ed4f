package com.sysarix.kuasheng.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.sysarix.kuasheng.api.IH5Service;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.h5.room.WorkAppRoomDatabase;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Offline packages, in a class of its own: the app counts its started screens in a static (foreground or
 * background), which other tests' screens would leave raised.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackagesTest {

    /**
     * On Wi-Fi, when the app goes to the background, the offline packages of the apps the
     * gateway lists (报销审批's H5 pages, 车辆调度's React Native bundle) are downloaded, unpacked,
     * recorded on the device (WorkAppRoomDatabase) and reported as installed.
     */
    @Test
    public void inTheBackgroundOnWifiTheAppsPackagesAreDownloadedAndRecorded() throws Exception {
        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "工作"));
        CoreUi.settleUntil(() -> CoreUi.texts(home).contains("报销审批"));
        ConnectivityManager network = home.getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The user leaves the app (home button): each shown screen is paused and stopped.
        for (Stage stage : new Stage[]{Stage.RESUMED, Stage.PAUSED, Stage.STARTED}) {
            for (Activity shown : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (stage == Stage.RESUMED) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnPause(shown);
                }
                InstrumentationRegistry.getInstrumentation().callActivityOnStop(shown);
            }
        }
        Gateway gateway = Gateway.shared();
        // (The download library hands each finished download to the main thread a moment later.)
        CoreUi.settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return gateway.snapshot("appInstalls").size() == 2;
        });
        List<String> installed = new ArrayList<>();
        gateway.snapshot("appInstalls").forEach(e -> installed.add(e.getAsJsonObject().get("appId").getAsString()
                + "@" + e.getAsJsonObject().get("versionNumber").getAsString()));
        installed.sort(null);
        assertEquals(List.of("203@1.0.0", "205@1.0.0"), installed);

        IH5Service h5 = PluginService.getService(IH5Service.class);
        assertTrue(new String(Files.readAllBytes(new File(h5.getLoadFilePath(203, "1.0.0")).toPath()), StandardCharsets.UTF_8).contains("报销审批"));
        assertTrue(new File(h5.getRNLoadFilePath(205, "1.0.0")).isFile());
        // Each package's record is written on its own thread, in either order.
        CoreUi.settleUntil(() -> WorkAppRoomDatabase.getDatabase().getWorkAppVersionItemData().query(203, "1.0.0") != null
                && WorkAppRoomDatabase.getDatabase().getWorkAppVersionItemData().query(205, "1.0.0") != null);
        assertEquals(1, WorkAppRoomDatabase.getDatabase().getWorkAppVersionItemData().query(203, "1.0.0").newDownloadVersion);
        assertEquals(1, WorkAppRoomDatabase.getDatabase().getWorkAppVersionItemData().query(205, "1.0.0").newDownloadVersion);
        // Apps opened online (考勤打卡 and the others) have no package to fetch.
        assertEquals(null, WorkAppRoomDatabase.getDatabase().getWorkAppVersionItemData().query(201, "1.0.0"));
    }
}
