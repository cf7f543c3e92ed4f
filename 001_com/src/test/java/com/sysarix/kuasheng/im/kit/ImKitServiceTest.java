package com.sysarix.kuasheng.im.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.im.ui.chat.TeamMessageActivity;
import com.sysarix.kuasheng.im.widget.CreateTeamDialog;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.im.ui.chat.emoji.EmojiDatabase;
import com.sysarix.kuasheng.im.ui.chat.emoji.RecentEmojiCache;
import com.sysarix.kuasheng.im.ui.chat.emoji.dao.RecentModel;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.mode.database.CollectModeRoomDatabase;
import com.sysarix.kuasheng.im.ui.collect.mode.database.CollectModelTableDao;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectProviderManager;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

/**
 * The IM kit as other modules use it (IImKitService, /module_im/ImKitServiceImpl): 张伟 (100001,
 * IM 10001) is signed in and logged into the IM stand-in. The kit's create-team entry offers the
 * group he already shares with the colleagues he picks; a collected text reaches the favourites on
 * the server and comes back with the list; a text forwarded to 李娜 lands in that chat; a scanned
 * group code opens the group's join screen (an expired one is refused); the emotion panel loads the
 * recent emoji; an enterprise group's session opens its group chat.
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

    /** A group of 张伟 with 李娜 and 王强 in the IM stand-in. */
    private long newGroup() throws Exception {
        long[] group = {0};
        ImSdkManager.INSTANCE.createGroup(new long[]{10002L, 10003L}, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                group[0] = ((GroupInfo) data).getGroupId();
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        assertTrue(CoreUi.settleUntil(() -> group[0] != 0));
        return group[0];
    }

    @Test
    public void createTeamEntryOffersTheGroupTheColleaguesAlreadyShare() throws Exception {
        FragmentActivity caller = signIn();
        long existing = newGroup();
        List<Pair<Integer, String>> results = new ArrayList<>();
        im.toCreateTeam(caller, results::add);
        CoreUi.settleUntil(() -> false);
        Activity picker = Start.follow(caller);
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "李娜"));
        assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "王强"));
        assertTrue(CoreUi.texts(picker).toString(), CoreUi.tap(picker.getWindow().getDecorView(), "创建"));

        // The same three already share a group: the create-team dialog offers it instead of a new one.
        assertTrue(CoreUi.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof CreateTeamDialog));
        ShadowDialog.getLatestDialog().findViewById(com.sysarix.kuasheng.im.R.id.department_one).performClick();
        assertTrue(CoreUi.settleUntil(() -> !results.isEmpty()));
        assertEquals(0, (int) results.get(0).getFirst());
        // The IM stand-in keeps the groups earlier tests of this JVM made of the same three; the
        // dialog offers the first of them, and without those it is the one made here.
        long offered = JsonParser.parseString(results.get(0).getSecond()).getAsJsonObject().get("groupId").getAsLong();
        assertTrue(offered + " offered, made " + existing, offered > 0 && offered <= existing);
    }

    @Test
    public void createTeamEntrySaysWhyThePermissionCheckFailed() throws Exception {
        FragmentActivity caller = signIn();
        String check = "kuasheng.contact.ksBookVersion.checkJoinGroupUserAutho";
        Map<String, Gateway.Handler> handlers = ReflectionHelpers.getField(gateway, "handlers");
        Gateway.Handler kept = handlers.get(check);
        gateway.on(check, call -> {
            throw new Gateway.Refusal(Gateway.SERVER_ERROR, "服务繁忙");
        });
        try {
            im.toCreateTeam(caller, result -> { });
            CoreUi.settleUntil(() -> false);
            Activity picker = Start.follow(caller);
            assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "李娜"));
            assertTrue(CoreUi.tap(picker.getWindow().getDecorView(), "王强"));
            assertTrue(CoreUi.texts(picker).toString(), CoreUi.tap(picker.getWindow().getDecorView(), "创建"));

            // The failed check is told as such, not as colleagues filtered out.
            assertTrue(CoreUi.settleUntil(() -> CoreUi.toast() != null));
            assertEquals("服务繁忙", CoreUi.toast());
        } finally {
            gateway.on(check, kept);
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

    /** A tall screen: the picker lists its menu rows and the groups earlier tests made above the colleague. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void forwardedTextReachesTheChosenColleague() throws Exception {
        FragmentActivity caller = signIn();
        ImSdkManager.INSTANCE.sendMsg(ImSdkManager.INSTANCE.createTextMessage(10002L, 0, "在吗"), null);
        boolean[] started = {false};
        im.forwardMessage("报表已发到邮箱", () -> started[0] = true);
        CoreUi.settleUntil(() -> false);
        Activity picker = Start.follow(caller);
        assertTrue(CoreUi.texts(picker).toString(), CoreUi.tap(picker.getWindow().getDecorView(), "李娜"));
        CoreUi.settleUntil(() -> false);
        assertTrue(CoreUi.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送"));
        assertTrue(CoreUi.settleUntil(() -> started[0]));

        assertTrue(CoreUi.settleUntil(() -> new Gson().toJson(ImSdkManager.INSTANCE.queryAllRecentConversation()).contains("报表已发到邮箱")));
    }

    @Test
    public void scanningAGroupCodeOpensItsJoinScreen() throws Exception {
        FragmentActivity caller = signIn();
        long group = newGroup();
        String name = ImSdkManager.INSTANCE.getGroupInfoFromLocal(group).getName();

        im.handleScanResult(caller, "{\"secretId\":\"" + groupCode(group, false) + "\",\"ksType\":\"group\"}");
        CoreUi.settleUntil(() -> false);
        Activity join = Start.follow(caller);
        assertTrue(CoreUi.texts(join).toString(), CoreUi.settleUntil(() -> CoreUi.texts(join).containsAll(List.of(name, "(共 3 人)"))));
    }

    /** The secretId of the signed-in member's join code of the group (reset: a new code). */
    private String groupCode(long group, boolean reset) throws Exception {
        String[] code = {null};
        ImSdkManager.INSTANCE.getGroupQrCodeUrl(group, 10001L, reset, -1, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                code[0] = (String) data;
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        assertTrue(CoreUi.settleUntil(() -> code[0] != null));
        return JsonParser.parseString(code[0]).getAsJsonObject().getAsJsonObject("data").get("secretId").getAsString();
    }

    @Test
    public void aResetGroupCodeIsRefused() throws Exception {
        FragmentActivity caller = signIn();
        long group = newGroup();
        String old = groupCode(group, false);
        groupCode(group, true);
        im.handleScanResult(caller, "{\"secretId\":\"" + old + "\",\"ksType\":\"group\"}");
        assertTrue(CoreUi.settleUntil(() -> ShadowToast.getLatestToast() != null));
        android.widget.TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text);
        assertEquals("该二维码已失效", toast.getText().toString());
        assertNull(shadowOf(caller).getNextStartedActivity());
    }

    @Test
    public void emotionPanelLoadsTheRecentEmojiKept() throws Exception {
        FragmentActivity caller = signIn();
        Thread write = new Thread(() -> EmojiDatabase.Companion.getEmojiDatabase().emojiDao()
                .insertItem(new RecentModel("[微笑]", "emoji/default/weixiao.png", 1L)));
        write.start();
        write.join();
        caller.setContentView(im.getEmotionView(caller, text -> Unit.INSTANCE));
        assertTrue(CoreUi.settleUntil(() -> RecentEmojiCache.getInstance().getEmojiList() != null
                && RecentEmojiCache.getInstance().getEmojiList().toString().contains("[微笑]")));
    }

    @Test
    public void corpGroupSessionOpensTheGroupChat() throws Exception {
        FragmentActivity caller = signIn();
        long group = newGroup();
        im.startCorpTeamSession(caller, group, 0L);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(TeamMessageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(group, started.getLongExtra("session_id", 0L));
        assertEquals(2, started.getIntExtra("session_type", 0));
    }
}
