package com.sysarix.kuasheng.biz.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.IUpdateService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.home.HomeActivity;
import com.sysarix.kuasheng.biz.update.ui.UpdateDialogActivity;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home checks the version at the gateway; with the Wi-Fi-only download setting on a
 * mobile network a newer release opens the update dialog, the app's own release opens none.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static final String CHECK = "kuasheng.versionManage.isUpdateByEmployeeNumberAndTypeV2";

    private static Activity homeWithWifiOnlyDownload() throws Exception {
        Activity home = CoreUi.logIn("100001");
        assertEquals(HomeActivity.class, home.getClass());
        CoreUi.settleUntil(() -> !callsOf(CHECK).isEmpty());
        assertEquals("20135", callsOf(CHECK).get(0).getAsJsonObject("body").get("versionCode").getAsString());
        PluginService.getService(IUpdateService.class).setDownloadType(1);
        return home;
    }

    private static java.util.List<JsonObject> callsOf(String method) {
        try {
            return Gateway.shared().calls(method);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void newerReleaseOpensTheUpdateDialog() throws Exception {
        Gateway.shared().reset();
        Activity home = homeWithWifiOnlyDownload();
        JsonObject release = new JsonObject();
        release.addProperty("type", 1);
        release.addProperty("versionNumber", "2.0.140");
        release.addProperty("versionCode", 20140);
        release.addProperty("packageUrl", "/download/kuasheng-2.0.140.apk");
        release.addProperty("updateExplain", "修复消息已读问题");
        release.addProperty("isForceUpdate", 0);
        Gateway.shared().object("core").getAsJsonArray("appVersions").add(release);

        PluginService.getService(IUpdateService.class).checkVersionBoot();
        Activity dialog = Start.follow(home);

        assertEquals(UpdateDialogActivity.class, dialog.getClass());
        assertTrue(CoreUi.texts(dialog).toString(), CoreUi.texts(dialog).containsAll(
                java.util.List.of("v2.0.140", "修复消息已读问题", "稍后更新")));
    }

    @Test
    public void sameReleaseOpensNoDialog() throws Exception {
        Gateway.shared().reset();
        Activity home = homeWithWifiOnlyDownload();
        int asked = callsOf(CHECK).size();

        PluginService.getService(IUpdateService.class).checkVersionBoot();
        CoreUi.settleUntil(() -> callsOf(CHECK).size() > asked);

        assertEquals(asked + 1, callsOf(CHECK).size());
        assertEquals(HomeActivity.class, Start.follow(home).getClass());
    }
}
