package com.sysarix.kuasheng.biz.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.MeetingCore;
import com.sysarix.kuasheng.host.VideoPlatform;
import com.sysarix.kuasheng.biz.meeting.wemeet.WemeetSdkHelper;
import com.tencent.wemeet.module.MeetingSdk;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.h5.core.JsApi;
import com.sysarix.kuasheng.biz.h5.js.JsSdkInterface;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.map.FreshLocation;
import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.api.IH5Service;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.test.TestDispatchers;

/**
 * A web app opened by its URL runs in the web-app container, and the page's
 * bridge calls (window.kyeAndroid.callAction with a "ksjsbridge://dispatch/" message) are answered
 * through window.ks.rpcCallback. Under Robolectric the page runs no script, so the test makes the
 * call the page's script makes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAppTest {

    private static final String URL = "https://apps.example/leave/index.html";

    /**
     * Logs in on the login screen, opens the web app by URL as the app does, and returns the
     * container's page view. (The home screen the login opens is not entered here.)
     */
    private static ShadowWebView openWebApp(Activity[] screen) throws Exception {
        Activity login = Start.launch("/module_login/LoginActivity");
        ((EditText) login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_account_et_account)).setText("100001");
        ((CheckBox) login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_account_cb_protocol)).setChecked(true);
        login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_account_tv_operation).performClick();
        CoreUi.passwordStep(login);
        ((EditText) login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_pwd_et_password)).setText("Ks123456");
        login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_pwd_tv_operation).performClick();
        CoreUi.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(login).peekNextStartedActivity() != null);
        while (shadowOf(login).getNextStartedActivity() != null || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the home screen
        }
        // The user has let the app read and write storage (web apps keep their packages there).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PluginService.getService(IWorkService.class).startWorkAppByUrl(login, URL, null, null, null, null);
        screen[0] = Start.follow(login);
        CoreUi.settleUntil(() -> page(screen[0]) != null);
        return shadowOf(page(screen[0]));
    }

    private static WebView page(Activity screen) {
        WebAppFragment fragment = (WebAppFragment) ((WebAppContainerActivity) screen)
                .getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment == null || fragment.getWebView() == null ? null : (WebView) fragment.getWebView().getView();
    }

    /** What the page's script does: window.kyeAndroid.callAction(message). */
    private static void send(ShadowWebView page, String method, String params) {
        String message = JsApi.KS_JS_BRIDGE + "{\"method\":\"" + method + "\",\"params\":" + JSON.toJSONString(params) + ",\"ID\":\"41\"}";
        ((JsSdkInterface) page.getJavascriptInterface("kyeAndroid")).callAction(message);
    }

    /** Sends a call as the page does and returns the answer. */
    private static JSONObject call(ShadowWebView page, String method, String params) throws Exception {
        String before = page.getLastEvaluatedJavascript();
        send(page, method, params);
        CoreUi.settleUntil(() -> page.getLastEvaluatedJavascript() != null
                && !page.getLastEvaluatedJavascript().equals(before)
                && page.getLastEvaluatedJavascript().contains("rpcCallback({"));
        String js = page.getLastEvaluatedJavascript();
        String json = js.substring(js.indexOf("rpcCallback(") + "rpcCallback(".length(), js.lastIndexOf(')'));
        return JSONObject.parseObject(json);
    }

    @Test
    public void aWebAppOpenedByUrlLoadsThatUrlInTheContainer() throws Exception {
        Activity[] screen = new Activity[1];
        ShadowWebView page = openWebApp(screen);
        assertEquals(WebAppContainerActivity0.class, screen[0].getClass());
        assertEquals(URL, page.getLastLoadedUrl());
    }

    @Test
    public void getUserInfoAnswersWithTheLoggedInUser() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        JSONObject answer = call(page, "getUserInfo", "{}");
        assertEquals("41", answer.getString("ID"));
        assertEquals(0, answer.getIntValue("code"));
        JSONObject user = answer.getJSONObject("data").getJSONObject("userInfo");
        assertEquals("100001", user.getString("employeeNumber"));
        assertEquals("张伟", user.getString("name"));
    }

    @Test
    public void anUnknownActionIsAnsweredAsNotSupported() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        JSONObject answer = call(page, "launchRocket", "{}");
        assertEquals("41", answer.getString("ID"));
        assertEquals(-1, answer.getIntValue("code"));
        assertEquals("不支持该方法：launchRocket", answer.getString("msg"));
    }

    /** The next screen the container (or the app, through the router) was asked to open. */
    private static Intent started(Activity screen) throws Exception {
        CoreUi.settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null
                || shadowOf(screen.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next != null ? next : shadowOf(screen.getApplication()).getNextStartedActivity();
    }

    /** What a page stores under a key it reads back later. */
    @Test
    public void storageSetItemKeepsWhatStorageGetItemReadsBack() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        assertEquals("保存成功", call(page, "storageSetItem", "{\"key\":\"draft\",\"value\":\"年假3天\"}").getString("msg"));
        assertEquals("年假3天", call(page, "storageGetItem", "{\"key\":\"draft\"}").getString("data"));
    }

    /** The page gets where the device is (as BD-09 coordinates). */
    @Test
    public void getLocationAnswersWhereTheDeviceIs() throws Exception {
        FreshLocation.process();
        ShadowWebView page = openWebApp(new Activity[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5431);
        here.setLongitude(114.0579);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        JSONObject answer = call(page, "getLocation", "{}");
        assertEquals(0, answer.getIntValue("code"));
        // GCJ-02 to BD-09 moves a point in Shenzhen by about +0.006 in both.
        assertEquals(22.549, answer.getJSONObject("data").getDoubleValue("latitude"), 0.002);
        assertEquals(114.064, answer.getJSONObject("data").getDoubleValue("longitude"), 0.002);
    }

    /** The device's album (the media store): each picture inserted is written to a file. */
    public static class Album extends ContentProvider {
        static final List<File> saved = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            File file = new File(getContext().getCacheDir(), values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
            saved.add(file);
            Uri picture = Uri.withAppendedPath(uri, String.valueOf(saved.size()));
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(picture, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return picture;
        }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** An image the page hands over in base64 is saved to the album. */
    @Test
    public void saveToAlbumSavesTheImage() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
        JSONObject answer = call(page, "saveToAlbum", "{\"base64\":\"" + png + "\"}");
        assertEquals(0, answer.getIntValue("code"));
        assertTrue(CoreUi.settleUntil(() -> "保存到手机相册".equals(CoreUi.toast())));
        assertEquals(1, Album.saved.size());
        assertTrue(Album.saved.get(0).getName().matches("IMG_\\d+\\.jpg") && Album.saved.get(0).length() > 0);
    }

    /**
     * Real-time speech to text, whose recognizer cannot start without the app's iFlytek
     * app id: the page is not told it began, and asking how it goes tells it that recording stopped.
     */
    @Test
    public void recordingTurnsTextInRealTimeStopsWithoutARecognizer() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        send(page, "recordingTurnsTextInRealTime", "{\"isRecording\":\"1\"}");
        JSONObject answer = call(page, "recordingTurnsTextInRealTime", "{\"isRecording\":\"2\"}");
        assertEquals(0, answer.getIntValue("code"));
        assertEquals("3", answer.getJSONObject("data").getString("state"));
    }

    /** A file the page names is uploaded to the gateway, and the page gets its stored address. */
    @Test
    public void uploadAssetsUploadsTheFile() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leave.txt");
        Files.write(file.toPath(), "年假申请".getBytes("UTF-8"));
        JSONObject answer = call(page, "uploadAssets", "{\"bizId\":\"L1\",\"bizCode\":\"leave\",\"filePaths\":[\""
                + file.getAbsolutePath() + "\"],\"fileNames\":[\"leave.txt\"]}");
        assertEquals(0, answer.getIntValue("code"));
        JsonObject stored = Gateway.shared().snapshot("uploads").get(0).getAsJsonObject();
        assertEquals("leave.txt", stored.get("name").getAsString());
        assertEquals("L1", stored.get("bizId").getAsString());
        assertEquals("年假申请".getBytes("UTF-8").length, stored.get("size").getAsInt());
        assertEquals(stored.get("url").getAsString(), answer.getJSONArray("data").getJSONObject(0).getString("url"));
    }

    /** openSession opens the one-to-one chat with that account. */
    @Test
    public void openSessionOpensTheChat() throws Exception {
        Activity[] screen = new Activity[1];
        ShadowWebView page = openWebApp(screen);
        send(page, "openSession", "{\"sessionId\":\"100002\"}");
        Intent chat = started(screen[0]);
        assertTrue(chat.getComponent().getClassName().endsWith("P2pMessageActivity"));
    }

    /** searchRecentContact answers the colleagues the text finds, the caller's recent contacts first. */
    @Test
    public void searchRecentContactAnswersTheRecentContactsFirst() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        JSONObject answer = call(page, "searchRecentContact", "{\"keyword\":\"1000\",\"recentCount\":3}");
        assertEquals(0, answer.getIntValue("code"));
        List<String> found = new ArrayList<>();
        answer.getJSONArray("data").forEach(c -> found.add(((JSONObject) c).getString("employeeNumber")));
        assertEquals(List.of("100002", "100003", "100001"), found);
    }

    /** shareMeeting is answered and sends the meeting's card to the chat picked in the forward picker. */
    @Test
    public void shareMeetingSendsTheCardToTheChatPicked() throws Exception {
        Activity[] screen = new Activity[1];
        ShadowWebView page = openWebApp(screen);
        JSONObject answer = call(page, "shareMeeting", "{\"topicName\":\"移动端周会\",\"title\":\"会议邀请\",\"employeeNumber\":\"100001\"}");
        assertEquals(0, answer.getIntValue("code"));
        Activity forward = CoreUi.next(screen[0]);
        assertTrue(CoreUi.texts(forward).toString(), CoreUi.settleUntil(() -> CoreUi.texts(forward).contains("选择一个聊天")));
        assertTrue(CoreUi.tap(forward.getWindow().getDecorView(), "常用联系人"));
        Activity frequent = Start.follow(forward);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tap(frequent.getWindow().getDecorView(), "王强")));
        shadowOf(forward).receiveResult(frequent.getIntent(), shadowOf(frequent).getResultCode(), shadowOf(frequent).getResultIntent());
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tapInDialogs("发送")));
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.queryAllRecentConversation().stream()
                .anyMatch(c -> c.getSessionId() == 10003L && String.valueOf(c.getContent()).contains("移动端周会"))));
    }

    /** playHikVideo opens the camera playback for that time span. */
    @Test
    public void playHikVideoOpensThePlayback() throws Exception {
        Activity[] screen = new Activity[1];
        ShadowWebView page = openWebApp(screen);
        send(page, "playHikVideo", "{\"hikToken\":\"T1\",\"startTime\":\"2026-12-13 08:00:00\","
                + "\"endTime\":\"2026-12-13 09:00:00\",\"ydCode\":\"755A\",\"cameraNumber\":\"C01\"}");
        Intent playback = started(screen[0]);
        assertEquals(com.sysarix.android.app.site.PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("C01", playback.getStringExtra("cameraNumber"));
        assertEquals("T1", playback.getStringExtra("token"));
    }

    /**
     * playHikVideoWithSelectedIndex opens a site's cameras as the page lists them: the group and its cameras on show,
     * the one picked asked of the video platform.
     */
    @Test
    @Config(qualifiers = "h800dp") // the cameras are listed below the video
    public void playHikVideoWithSelectedIndexPlaysTheSitesCamera() throws Exception {
        Activity[] screen = new Activity[1];
        ShadowWebView page = openWebApp(screen);
        JSONArray cameras = new JSONArray();
        for (JsonObject camera : Gateway.shared().filter("siteCameras", "officeId", "501")) {
            cameras.add(new JSONObject().fluentPut("name", camera.get("cameraName").getAsString())
                    .fluentPut("indexCode", camera.get("cameraIndexCode").getAsString())
                    .fluentPut("isOnline", camera.get("onlineStatus").getAsString()));
        }
        send(page, "playHikVideoWithSelectedIndex", new JSONObject().fluentPut("index", 1).fluentPut("groupName", "深圳宝安中转场")
                .fluentPut("type", "0").fluentPut("list", cameras.toJSONString()).toJSONString());
        Activity player = CoreUi.next(screen[0]);
        VideoPlatform platform = VideoPlatform.shared();
        assertTrue(platform.calls().toString(), CoreUi.settleUntil(() -> platform.calls().contains("/openApi/video/startPreview CAM-50102")));
        assertTrue(CoreUi.texts(player).toString(), CoreUi.texts(player).containsAll(
                List.of("实时播放", "深圳宝安中转场(2/2)", "宝安中转场-卸货口", "宝安中转场-分拣线", "观看中")));
    }

    /** The page turns its window to landscape. */
    @Test
    public void setInterfaceOrientationTurnsTheScreen() throws Exception {
        Activity[] screen = new Activity[1];
        ShadowWebView page = openWebApp(screen);
        send(page, "setInterfaceOrientation", "{\"orientation\":1}");
        CoreUi.settleUntil(() -> screen[0].getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen[0].getRequestedOrientation());
    }

    /** request calls a gateway method as the page's app, with the user's session. */
    @Test
    public void requestCallsTheGatewayForThePage() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        JSONObject answer = call(page, "request", "{\"method\":\"kuasheng.applicationCategory.list\",\"body\":\"{}\",\"headers\":\"{\\\"token\\\":\\\"forged\\\"}\"}");
        assertEquals(answer.toJSONString(), 0, answer.getIntValue("code"));
        JSONObject reply = JSON.parseObject(answer.getString("data"));
        assertEquals(0, reply.getIntValue("code"));
        assertTrue(reply.getJSONArray("data").size() > 0);
        JsonObject headers = Gateway.shared().calls("kuasheng.applicationCategory.list").get(0).getAsJsonObject("headers");
        assertEquals("h5", headers.get("ish5app").getAsString());
    }

    /** fetch without headers calls the address the page gives and answers with its reply. */
    @Test
    public void fetchWithoutHeadersAnswersWithTheReply() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        JSONObject answer = call(page, "fetch", "{\"method\":\"POST\",\"url\":\"" + Gateway.shared().baseUrl() + "router/rest/\",\"body\":\"{}\"}");
        assertEquals(0, answer.getIntValue("code"));
        assertTrue(answer.getString("data").contains("traceId"));
    }

    /** audioPlay plays the recording the page names once its player is ready. */
    @Test
    public void audioPlayPlaysTheRecordingOnceReady() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "memo.m4a");
        Files.write(file.toPath(), new byte[16]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // a player used out of its order fails, as on a device
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            players.add(player);
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        });
        send(page, "audioPlay", "{\"filePath\":\"" + file.getAbsolutePath() + "\"}");
        assertTrue(CoreUi.settleUntil(() -> players.stream().anyMatch(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED)));
    }

    /** getFaceImage opens face detection. */
    @Test
    public void getFaceImageOpensFaceDetection() throws Exception {
        Activity[] screen = new Activity[1];
        ShadowWebView page = openWebApp(screen);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        send(page, "getFaceImage", "{}");
        Intent face = started(screen[0]);
        assertTrue(face.getComponent().getClassName().endsWith("FaceCheckDetectHmsActivity"));
    }

    /** Sharing a link to WeChat on a device without WeChat tells the user so. */
    @Test
    public void shareToWeChatWithoutWeChatSaysItIsNotInstalled() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        send(page, "share", "{\"shareType\":1,\"url\":\"https://apps.example/leave\",\"title\":\"请假\"}");
        assertTrue(CoreUi.settleUntil(() -> "未安装微信".equals(CoreUi.toast())));
    }

    /** Sharing to WeCom on a device without WeCom tells the user so. */
    @Test
    public void shareToWeComWithoutWeComSaysItIsNotInstalled() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        send(page, "shareToEnterpriseWX", "{\"shareType\":0,\"title\":\"请假已批准\"}");
        assertTrue(CoreUi.settleUntil(() -> "未下载企业微信".equals(CoreUi.toast())));
    }

    /** Choosing a WeChat invoice, signed by the gateway, on a device without WeChat tells the user so. */
    @Test
    public void chooseWeChatInvoiceWithoutWeChatSaysItIsNotInstalled() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        ShadowToast.reset(); // the login's
        send(page, "openWXChooseInvoiceProgram", "{\"canMultiSelect\":\"0\"}");
        assertTrue(CoreUi.settleUntil(() -> "未安装微信".equals(CoreUi.toast())));
    }

    /** paste puts the page's text on the clipboard, and getPaste reads it back. */
    @Test
    public void pasteCopiesToTheClipboard() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        send(page, "paste", "{\"str\":\"KS-20261213\"}");
        assertTrue(CoreUi.settleUntil(() -> "已复制到剪贴板".equals(CoreUi.toast())));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("KS-20261213", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("KS-20261213", call(page, "getPaste", "{}").getString("data"));
    }

    /** openNativeModule "todo" opens the native calendar on its to-do side. */
    @Test
    public void openNativeModuleOpensTheTodos() throws Exception {
        Activity[] screen = new Activity[1];
        ShadowWebView page = openWebApp(screen);
        send(page, "openNativeModule", "{\"event\":\"todo\",\"params\":{\"openId\":\"T9\"}}");
        Intent calendar = started(screen[0]);
        assertEquals(com.sysarix.kuasheng.biz.calendar.ui.main.CalendarMainActivity.class.getName(), calendar.getComponent().getClassName());
        assertEquals(false, calendar.getBooleanExtra("isCalendar", true));
        assertEquals("T9", calendar.getStringExtra("openId"));
    }

    /** Each kept-alive web app gets a container task of its own, and the same one when it opens again. */
    @Test
    public void keptAliveWebAppsEachKeepTheirOwnContainer() throws Exception {
        Start.bindRouter(RuntimeEnvironment.getApplication());
        IH5Service h5 = PluginService.getService(IH5Service.class);
        String leave = h5.getKeepAliveRouterPath("a0000000000000000000000000000202", 5);
        String expense = h5.getKeepAliveRouterPath("a0000000000000000000000000000203", 5);
        assertTrue(leave.startsWith("/biz_h5/WebAppContainerActivity") && expense.startsWith("/biz_h5/WebAppContainerActivity"));
        assertNotEquals(leave, expense);
        assertEquals(leave, h5.getKeepAliveRouterPath("a0000000000000000000000000000202", 5));
    }

    /**
     * The page's joinMeeting joins through the meeting bridge and TMSDK with the code it gives (the SDK logs
     * in with the app account first), an empty code is refused as the bridge refuses it, and getUrlWithLoginStatus
     * answers with the address the bridge gets from the SDK, carrying the account's login.
     */
    @Test
    public void meetingCallsReachTheMeetingSdk() throws Exception {
        MeetingSdk.sdkProcessStarted();
        ShadowWebView page = openWebApp(new Activity[1]);
        MeetingSdk.bridgeServiceIsBound();
        JSONObject refused = call(page, "joinMeeting", "{\"meetingCode\":\"\",\"isCameraOn\":false,\"isSpeakerOn\":true,\"isMicOn\":false}");
        assertEquals(-1, refused.getIntValue("code"));
        assertEquals("会议号有误！", refused.getString("data"));

        send(page, "joinMeeting", "{\"meetingCode\":\"512340678\",\"isCameraOn\":false,\"isSpeakerOn\":true,\"isMicOn\":false}");
        assertTrue(CoreUi.settleUntil(WemeetSdkHelper.INSTANCE::isJoinMeeting));
        List<MeetingCore.Call> joins = MeetingCore.service("tm_sdk", 1).calls();
        assertEquals("512340678", ((java.util.Map<?, ?>) joins.get(joins.size() - 1).params).get("meeting_code"));

        // one JVM holds the app's and the SDK's processes: the SDK's blocking call into its own process (run there on
        // its main thread) runs in place instead of waiting on the one main thread it blocks
        TestDispatchers.setMain(Dispatchers.INSTANCE, Dispatchers.getMain().getImmediate());
        try {
            JSONObject url = call(page, "getUrlWithLoginStatus", "{\"url\":\"https://meeting.example/dm/512340678\"}");
            String idToken = Gateway.shared().find("meetingTokens", "employeeNumber", "100001").get("idToken").getAsString();
            assertEquals(0, url.getIntValue("code"));
            assertEquals("https://meeting.example/dm/512340678?id_token=" + idToken, url.getString("msg"));
        } finally {
            TestDispatchers.resetMain(Dispatchers.INSTANCE);
        }
    }
}
