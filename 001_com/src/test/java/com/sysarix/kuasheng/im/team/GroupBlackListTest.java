package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The blacklist of an enterprise group (技术分享群, 700002, owned by 王强; the gateway keeps 李娜 and
 * 张伟 on its blacklist): 王强 opens it from the group's member screen and takes 李娜 off it. When
 * another manager has already taken 张伟 off, the gateway refuses and the row stays. While on it, an
 * employee scanning the group's join code is refused by the IM.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupBlackListTest {

    private static final int OK = com.sysarix.kuasheng.common.ui.R.id.def_dialog_positive_btn;

    @Test
    public void ownerTakesAMemberOffTheBlacklist() throws Exception {
        Activity blacklist = openBlacklist();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(blacklist).containsAll(java.util.List.of("李娜", "张伟"))));

        remove(blacklist, "李娜");
        assertTrue(CoreUi.settleUntil(() -> !CoreUi.texts(blacklist).contains("李娜")));
        assertTrue(CoreUi.texts(blacklist).contains("张伟"));
        assertEquals("[100001]", blacklisted().toString());
    }

    @Test
    public void anEntryAlreadyRemovedIsRefused() throws Exception {
        Activity blacklist = openBlacklist();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(blacklist).contains("张伟")));
        JsonArray kept = Gateway.shared().list("teamBlacklists");
        kept.remove(Gateway.shared().filter("teamBlacklists", "employeeNumber", "100001").get(0));

        remove(blacklist, "张伟");
        assertTrue(CoreUi.settleUntil(() -> ShadowToast.getLatestToast() != null));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text);
        assertEquals("该成员不在本群黑名单中", toast.getText().toString());
        assertTrue(CoreUi.texts(blacklist).contains("张伟"));
    }

    /** 王强 takes 李娜 off the blacklist and then turns the phone: the rebuilt screen lists 张伟. */
    @Test
    public void theScreenIsRebuiltAfterARemoval() throws Exception {
        Activity members = openMembersAndTapBlacklist();
        assertTrue(CoreUi.settleUntil(() -> Start.peekStarted(members) != null));
        Intent open = Start.peekStarted(members);
        shadowOf(members).getNextStartedActivity();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(screen.get()).contains("李娜")));
        remove(screen.get(), "李娜");
        assertTrue(CoreUi.settleUntil(() -> !CoreUi.texts(screen.get()).contains("李娜")));

        screen.recreate();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(screen.get()).contains("张伟")));
    }

    /** 张伟 scans 王强's join code of the group; while on its blacklist, 添加 is refused and he is not let in. */
    @Test
    public void aBlacklistedEmployeeIsRefusedWhenJoiningByCode() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Gateway.shared().reset();
        Start.bindRouter(RuntimeEnvironment.getApplication());
        IImKitService im = PluginService.getService(IImKitService.class);
        im.initImSdk();
        im.loginImSdk(10003L, "im-10003-c8e611", false, ok -> { });
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10003L));
        String[] code = {null};
        ImSdkManager.INSTANCE.getGroupQrCodeUrl(700002L, 10003L, false, -1, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                code[0] = (String) data;
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        assertTrue(CoreUi.settleUntil(() -> code[0] != null));
        String secretId = JsonParser.parseString(code[0]).getAsJsonObject().getAsJsonObject("data").get("secretId").getAsString();
        im.logout();

        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        GroupMemberListTest.skipHomeRestarts();
        im.handleScanResult(home, "{\"secretId\":\"" + secretId + "\",\"ksType\":\"group\"}");
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity join = Start.follow(home);
        assertTrue(CoreUi.texts(join).toString(), CoreUi.settleUntil(() -> CoreUi.texts(join).contains("技术分享群")));
        join.findViewById(R.id.add_btn).performClick();

        assertTrue(CoreUi.settleUntil(() -> ShadowToast.getLatestToast() != null && "张伟在本群黑名单中，无法进群".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText().toString())));
        assertNull(ImSdkManager.INSTANCE.getGroupMemberInfoFromLocal(700002L, 10001L));
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    /** 王强 signs in, opens the group's settings, its members and the blacklist entry there. */
    private static Activity openBlacklist() throws Exception {
        return Start.follow(openMembersAndTapBlacklist());
    }

    /** As {@link #openBlacklist()}, up to the tap on the blacklist entry; returns the members screen. */
    private static Activity openMembersAndTapBlacklist() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Gateway.shared().reset();

        Activity home = CoreUi.logIn("100003");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10003L));
        RouterManager.INSTANCE.jumpGroupSetting(home, 700002L, 2);
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity settings = Start.follow(home);
        CoreUi.settleUntil(() -> settings.findViewById(R.id.llMemberLayout) != null
                && settings.findViewById(R.id.llMemberLayout).isShown());
        settings.findViewById(R.id.llMemberLayout).performClick();
        Activity members = Start.follow(settings);
        assertTrue(CoreUi.settleUntil(() -> members.findViewById(R.id.llBlackList).isShown()));
        members.findViewById(R.id.llBlackList).performClick();
        return members;
    }

    private static void remove(Activity blacklist, String name) throws Exception {
        assertTrue(CoreUi.tap(blacklist.getWindow().getDecorView(), name));
        assertTrue(CoreUi.settleUntil(() -> {
            try {
                return CoreUi.tapInWindows("删除黑名单");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        assertTrue(CoreUi.settleUntil(() -> CoreUi.dialogWith(OK) != null));
        CoreUi.dialogWith(OK).findViewById(OK).performClick();
    }

    private static java.util.List<String> blacklisted() throws Exception {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : Gateway.shared().snapshot("teamBlacklists")) {
            out.add(e.getAsJsonObject().get("employeeNumber").getAsString());
        }
        return out;
    }
}
