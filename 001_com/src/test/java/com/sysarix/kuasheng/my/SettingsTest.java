package com.sysarix.kuasheng.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.toptab.ui.msgdriect.MsgDriectViewModel;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity;
import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.my.net.api.MyApiConst;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * Each from where the app starts it: my signature edited on
 * my details, the developer entry a long press on "about" adds to the settings hub, the about screen
 * (and its privacy policy in the app's web page), the ringtone
 * chosen in notification settings, the download network and a message direct switch
 * chosen from the auxiliary functions, the cache cleared in storage (all from the Me tab), a
 * feature environment chosen from the login screen, and the log that support asks for uploaded
 * and reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the Me tab shows the profile head above its menu; the menu's 设置 row lies lower
public class SettingsTest {

    /**
     * Before a tap: the double-tap guard drops a tap within 0.4 s (wall clock) of the last one on a
     * view of the same id, and a permission request that home made is still queued before the
     * screen the tap opens.
     */
    public static void readyToTap(Activity screen) {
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
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tapInDialogs("叮咚")));

        Gateway gateway = Gateway.shared();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(notify).contains("叮咚")
                && gateway.find("employeeMsgNotifyConfigs", "msgNotifyConfigId", "2") != null));
        JsonObject kept = gateway.find("employeeMsgNotifyConfigs", "msgNotifyConfigId", "2");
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
    public void directMessageSwitchTurnedOnInAuxiliaryFunctionsIsSaved() throws Exception {
        Activity auxiliary = open(open(meTab(), "设置"), "个性设置");
        readyToTap(auxiliary);
        auxiliary.findViewById(R.id.layoutDirect).performClick();
        Activity direct = Start.follow(auxiliary);
        SwitchButton workAssist = direct.findViewById(com.sysarix.kuasheng.biz.toptab.R.id.switch_btn_work_assist);
        assertFalse(workAssist.isCheck()); // home fetched the saved switches: none yet
        workAssist.performClick();

        assertTrue(CoreUi.settleUntil(() -> workAssist.isCheck()));
        JsonObject kept = Gateway.shared().find("msgDirects", "employeeNumber", "100001");
        assertEquals(1, kept.get("directMsg").getAsInt()); // some of the five
        assertEquals("[\"1015\"]", kept.get("imUserIdList").toString());
    }

    /** The direct-message view model's fetch shows the switches kept on the gateway. */
    @Test
    public void directMessageSwitchesFetchedByTheViewModelAreShown() throws Exception {
        JsonObject kept = new JsonObject();
        kept.addProperty("employeeNumber", "100003");
        kept.addProperty("directMsg", 1);
        kept.add("imUserIdList", JsonParser.parseString("[\"2\"]"));
        SignedIn.as("100003").list("msgDirects").add(kept);
        MsgDriectViewModel model = new MsgDriectViewModel();
        model.getMsgDriectList();

        assertTrue(CoreUi.settleUntil(() -> model.getMsgDriectRes().getValue() != null));
        assertEquals(List.of("2"), model.getMsgDriectRes().getValue().getImUserIdList());
    }

    /** With verifying friend requests off, the auxiliary functions show its switch, and turning it on is saved. */
    @Test
    public void friendVerificationTurnedOnInAuxiliaryFunctionsIsSaved() throws Exception {
        JsonObject set = new JsonObject();
        set.addProperty("employeeNumber", "100001");
        set.addProperty("vip", 0);
        Gateway.shared().list("employeeSets").add(set);
        Activity auxiliary = open(open(meTab(), "设置"), "个性设置");
        View verify = auxiliary.findViewById(R.id.itemVerify);
        assertTrue(CoreUi.settleUntil(verify::isShown));
        SwitchButton verifySwitch = verify.findViewById(R.id.item_switch_btn);
        assertFalse(verifySwitch.isCheck());
        verifySwitch.performClick();

        assertTrue(CoreUi.settleUntil(verifySwitch::isCheck));
        assertEquals(1, Gateway.shared().find("employeeSets", "employeeNumber", "100001").get("vip").getAsInt());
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

    @Test
    public void featureEnvironmentChosenOnTheLoginScreenIsKept() throws Exception {
        Activity login = Start.launch("/module_login/LoginActivity");
        readyToTap(login);
        login.findViewById(com.sysarix.kuasheng.biz.login.R.id.changeEnvironment).performClick();
        Activity environments = Start.follow(login);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tap(environments.getWindow().getDecorView(), "特性环境2")));
        CoreUi.settleUntil(() -> false);
        assertTrue(CoreUi.tap(environments.getWindow().getDecorView(), "完成"));

        assertTrue(environments.isFinishing());
        assertEquals("v2", KvEnvironmentKvUtils.INSTANCE.getEnvironmentSubTypeId());
    }

    @Test
    public void logAskedForBySupportIsUploadedAndReported() throws Exception {
        CoreUi.logIn("100001");
        Files.write(new File(StorageUtil.INSTANCE.getKsLogPath(), "ks.log").toPath(), "started".getBytes());
        // the support console's request, as the IM SDK hands on a system notification
        PluginService.getService(IImKitService.class).onSysNotifyListener(List.of(
                "{\"session_id\":0,\"session_type\":0,\"time\":1,\"data\":\"{\\\"cmd\\\":\\\"86022\\\",\\\"body\\\":{\\\"sub_cmd\\\":14,\\\"id\\\":77}}\"}"));

        Gateway gateway = Gateway.shared();
        assertTrue(CoreUi.settleUntil(() -> gateway.list("logExtracts").size() > 0));
        JsonObject report = gateway.list("logExtracts").get(0).getAsJsonObject();
        assertEquals("77", report.get("id").getAsString());
        assertEquals("1", report.get("status").getAsString());
        assertFalse(report.get("url").getAsString().isEmpty());
    }

    @Test
    public void aboutShowsTheVersionAndItsRows() throws Exception {
        Activity about = open(open(meTab(), "设置"), "关于跨声");
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        List<String> shown = CoreUi.texts(about);
        assertTrue(shown.toString(), shown.contains("当前版本v" + version + "(build 07032000)"));
        assertTrue(shown.toString(), shown.containsAll(List.of("检查更新", "版本说明", "分享应用")));
    }

    @Test
    public void privacyPolicyOnAboutOpensInTheWebPage() throws Exception {
        Activity about = open(open(meTab(), "设置"), "关于跨声");
        readyToTap(about);
        about.findViewById(R.id.tvProtocol).performClick();
        WebViewActivity page = (WebViewActivity) Start.follow(about);

        assertTrue(CoreUi.texts(page).toString(), CoreUi.texts(page).contains("隐私政策"));
        assertEquals(MyApiConst.INSTANCE.getKS_APP_PRIVACY(), page.getUrl());
    }

    @Test
    public void longPressOnAboutOpensTheDeveloperEntry() throws Exception {
        Activity settings = open(meTab(), "设置");
        View about = settings.getWindow().getDecorView();
        for (View v : about.getTouchables()) {
            if (v.isLongClickable() && v instanceof ViewGroup && findText((ViewGroup) v, "关于跨声")) {
                about = v;
            }
        }
        about.performLongClick(); // the list reports a long press as not consumed

        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(settings).contains("developer")));
    }

    private static boolean findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())
                    || child instanceof ViewGroup && findText((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }
}
