package com.sysarix.kuasheng.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/**
 * P06 jobs 2, 6, 7, 8 and 9, each from the Me tab: my signature edited on my details, the ringtone
 * chosen in notification settings, the download network chosen from the auxiliary functions, and
 * the cache cleared in storage.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Before a tap: the double-tap guard drops a tap within 0.4 s (wall clock) of the last one on a
     * view of the same id, and a permission request that home made is still queued before the
     * screen the tap opens.
     */
    private static void readyToTap(Activity screen) {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(ViewClickUtil.class, "lastClickTimeMap")).clear();
        while (shadowOf(screen).getNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static Activity meTab() throws Exception {
        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "我的"));
        CoreUi.settleUntil(() -> CoreUi.texts(home).contains("张伟"));
        return home;
    }

    /** Taps a row and returns the screen it opens. */
    private static Activity open(Activity from, String row) throws Exception {
        readyToTap(from);
        assertTrue(CoreUi.texts(from).toString(), CoreUi.tap(from.getWindow().getDecorView(), row));
        return Start.follow(from);
    }

    @Test
    public void signatureEditedOnMyDetailsIsSavedAndShown() throws Exception {
        Activity home = meTab();
        readyToTap(home);
        home.findViewById(R.id.headView).performClick();
        Activity details = Start.follow(home);
        Activity edit = open(details, "签名");
        ((EditText) edit.findViewById(R.id.info_edittext)).setText("专注移动端");
        readyToTap(edit);
        assertTrue(CoreUi.tap(edit.getWindow().getDecorView(), "保存"));
        shadowOf(details).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());

        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(details).contains("专注移动端")));
        assertEquals("专注移动端", Gateway.shared().employee("100001").get("autograph").getAsString());
    }

    @Test
    public void chosenRingtoneIsKeptAndShown() throws Exception {
        Activity notify = open(meTab(), "消息通知");
        CoreUi.settleUntil(() -> CoreUi.texts(notify).contains("普通消息提示音"));
        assertTrue(CoreUi.tap(notify.getWindow().getDecorView(), "普通消息提示音"));
        assertTrue(CoreUi.settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && CoreUi.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "叮咚")));

        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(notify).contains("叮咚")));
        JsonObject kept = Gateway.shared().find("employeeMsgNotifyConfigs", "msgNotifyConfigId", "n2");
        assertEquals("n2-2", kept.get("value").getAsString());
    }

    @Test
    public void downloadNetworkChosenInAuxiliaryFunctionsIsKept() throws Exception {
        Activity settings = open(meTab(), "设置");
        Activity auxiliary = open(settings, "个性设置");
        assertTrue(CoreUi.texts(auxiliary).contains("WIFI+流量"));
        auxiliary.findViewById(R.id.rlDownLoadType).performClick();
        Activity download = Start.follow(auxiliary);
        readyToTap(download);
        download.findViewById(R.id.rlWifi).performClick();
        assertTrue(download.findViewById(R.id.ivWifi).isShown());

        assertTrue(CoreUi.texts(open(settings, "个性设置")).contains("仅WIFI"));
    }

    @Test
    public void clearingTheCacheInStorageEmptiesIt() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[4096]);
        Activity storage = open(open(meTab(), "设置"), "存储空间");
        TextView size = storage.findViewById(R.id.tv_cache_other_size);
        CoreUi.settleUntil(() -> size.isShown() && !"0MB".contentEquals(size.getText()));
        storage.findViewById(R.id.tv_cache_other_clear).performClick();

        assertTrue(CoreUi.settleUntil(() -> "0MB".contentEquals(size.getText())));
        assertFalse(cached.exists());
    }
}
