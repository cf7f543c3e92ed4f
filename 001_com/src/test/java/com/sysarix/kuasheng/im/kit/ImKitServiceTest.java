package com.sysarix.kuasheng.im.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.mode.database.CollectModeRoomDatabase;
import com.sysarix.kuasheng.im.ui.collect.mode.database.CollectModelTableDao;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectProviderManager;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The IM kit as other modules use it (IImKitService, /module_im/ImKitServiceImpl): 张伟 (100001,
 * IM 10001) is signed in and logged into the IM stand-in; he creates a group from the kit's
 * create-team entry, collects a text and finds it in his favourites, forwards a text to 李娜, and
 * scans a group's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ImKitServiceTest {

    private Gateway gateway;
    private IImKitService im;

    private FragmentActivity signIn() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Start.bindRouter(RuntimeEnvironment.getApplication());
        gateway = SignedIn.as("100001");
        PluginService.getService(IUserService.class).login("{\"personInfo\":{\"employeeNumber\":\"100001\",\"employeeName\":\"张伟\"},"
                + "\"imUserId\":10001,\"imToken\":\"im-10001-5f2b9c\"}", true);
        im = PluginService.getService(IImKitService.class);
        im.initImSdk();
        im.loginImSdk(10001L, "im-10001-5f2b9c", false, ok -> { });
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void createTeamEntryMakesAGroupOfThePickedColleagues() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        FragmentActivity caller = signIn();
        List<Pair<Integer, String>> results = new ArrayList<>();
        im.toCreateTeam(caller, results::add);
        CoreUi.settleUntil(() -> false);
        Activity picker = Start.follow(caller);
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "李娜"));
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "王强"));
        assertTrue(CoreUi.texts(picker).toString(), CoreUi.tap(picker.getWindow().getDecorView(), "创建"));
        CoreUi.settleUntil(() -> !results.isEmpty());
        assertTrue(CoreUi.settleUntil(() -> !results.isEmpty()));

        assertEquals(0, (int) results.get(0).getFirst());
        long groupId = new com.google.gson.JsonParser().parse(results.get(0).getSecond()).getAsJsonObject().get("groupId").getAsLong();
        for (long member : new long[]{10001L, 10002L, 10003L}) {
            assertTrue(String.valueOf(member), ImSdkManager.INSTANCE.getGroupMemberInfoFromLocal(groupId, member) != null);
        }
    }

    @Test
    public void collectedTextIsKeptAndListedInFavourites() throws Exception {
        FragmentActivity caller = signIn();
        im.collectText("周五前交季度报表");
        assertTrue(CoreUi.settleUntil(() -> gateway.snapshot("favorites").toString().contains("周五前交季度报表")));

        // On another phone (nothing kept locally yet) the list fetched from the server holds it.
        CollectModelTableDao kept = CollectModeRoomDatabase.getDatabase(caller).collectModelTableDao();
        for (CollectModel model : kept.queryAll()) {
            kept.delCollectByMsgId(model.getClientId());
        }
        im.getCollectListByNet();
        assertTrue(CoreUi.settleUntil(() -> CollectProviderManager.INSTANCE.queryByKey("季度报表").size() == 1));
    }

    @Test
    public void forwardedTextReachesTheChosenColleague() throws Exception {
        FragmentActivity caller = signIn();
        ImSdkManager.INSTANCE.sendMsg(ImSdkManager.INSTANCE.createTextMessage(10002L, 0, "在吗"), null);
        boolean[] started = {false};
        im.forwardMessage("报表已发到邮箱", () -> started[0] = true);
        CoreUi.settleUntil(() -> false);
        Activity picker = Start.follow(caller);
        assertTrue(CoreUi.texts(picker).toString(), CoreUi.tap(picker.getWindow().getDecorView(), "李娜"));
        CoreUi.settleUntil(() -> false);
        assertTrue(CoreUi.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送"));
        assertTrue(CoreUi.settleUntil(() -> started[0]));

        assertTrue(CoreUi.settleUntil(() -> new com.google.gson.Gson().toJson(ImSdkManager.INSTANCE.queryAllRecentConversation()).contains("报表已发到邮箱")));
    }

    @Test
    public void scanningAGroupCodeOpensItsJoinScreen() throws Exception {
        FragmentActivity caller = signIn();
        long[] group = {0};
        ImSdkManager.INSTANCE.createGroup(new long[]{10002L, 10003L}, new com.sysarix.kuasheng.func.imsdk.RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                group[0] = ((GroupInfo) data).getGroupId();
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        assertTrue(CoreUi.settleUntil(() -> group[0] != 0));
        String[] link = {null};
        ImSdkManager.INSTANCE.getGroupQrCodeUrl(group[0], 10001L, false, 600, new com.sysarix.kuasheng.func.imsdk.RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                link[0] = (String) data;
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        assertTrue(CoreUi.settleUntil(() -> link[0] != null));

        im.handleScanResult(caller, "{\"secretId\":\"" + link[0] + "\",\"ksType\":\"group\"}");
        CoreUi.settleUntil(() -> false);
        Activity join = Start.follow(caller);
        assertTrue(CoreUi.texts(join).toString(), CoreUi.settleUntil(() -> CoreUi.texts(join).contains("(共 3 人)")));
    }
}
