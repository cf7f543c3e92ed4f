package com.sysarix.android.app.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsabex.opensdk.base_http.RetrofitFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarix.android.app.site.app.SiteVideoHelper;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.VideoPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A site camera's recordings played back by time, as the H5 playHikVideo and
 * playHikLongVideo actions open them with the camera's Hik token: the player asks the video
 * platform stand-in for the recordings of the range and plays them with the camera's vendor
 * adapter (Hik, 808); a token not given for the camera gets no recordings; an Ezviz camera's adapter
 * finds no recording (the Ezviz SDK here plays nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPlaybackTest {

    private static final String START = "1796085000000"; // the camera's first recording starts here
    private static final String END = "1796094000000";   // and its second ends here

    private Gateway gateway;
    private VideoPlatform platform;
    private Activity web;

    @Before
    public void platform() throws Exception {
        gateway = SignedIn.as("100002");
        platform = VideoPlatform.shared();
        RetrofitFactory.setBaseUrl(platform.baseUrl());
        web = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The camera's Hik token, as the H5 page gets it from the gateway before calling the action. */
    private String hikToken(String camera) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(gateway.baseUrl() + "router/rest/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("method", "ims.site.route.hikvision.serviceToken");
        c.setRequestProperty("token", KvEnvironmentKvUtils.INSTANCE.getAuthorityToken());
        c.getOutputStream().write(("{\"indexCode\":\"" + camera + "\"}").getBytes(StandardCharsets.UTF_8));
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        return reply.getAsJsonObject("data").get("token").getAsString();
    }

    private Activity opened() throws Exception {
        assertTrue(CoreUi.settleUntil(() -> shadowOf(web).peekNextStartedActivity() != null));
        Intent started = shadowOf(web).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }

    /** The texts of the toasts shown so far. */
    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(((TextView) toast.getView().findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText().toString());
        }
        return texts;
    }

    @Test
    public void aLongRangeIsPlayedFromItsRecordings() throws Exception {
        SiteVideoHelper.hikLongVideoPlayback(web, hikToken("CAM-50101"), START, END, "YD-501", "CAM-50101");
        Activity player = opened();
        assertEquals("com.sysarix.android.app.site.PlaybackLongTimeActivity", player.getClass().getName());
        assertTrue(CoreUi.settleUntil(() -> "视频加载中...".contentEquals(((TextView) player.findViewById(R.id.tv_loading_txt)).getText())));
        assertTrue(platform.calls().contains("/openApi/video/startPlayback CAM-50101"));
    }

    @Test
    public void aShortRangeIsPlayedFromItsRecordings() throws Exception {
        SiteVideoHelper.hikPlayback(web, hikToken("CAM-50101"), START, END, "YD-501", "CAM-50101");
        Activity player = opened();
        assertEquals("com.sysarix.android.app.site.PlaybackActivity", player.getClass().getName());
        assertTrue(CoreUi.settleUntil(() -> "视频加载中...".contentEquals(((TextView) player.findViewById(R.id.tv_loading_txt)).getText())));
        assertTrue(platform.calls().contains("/openApi/video/startPlayback CAM-50101"));
    }

    @Test
    public void aTokenGivenForAnotherCameraGetsNoRecordings() throws Exception {
        SiteVideoHelper.hikPlayback(web, hikToken("CAM-50102"), START, END, "YD-501", "CAM-50101");
        opened();
        assertTrue(CoreUi.settleUntil(() -> toasts().contains("查询录像失败")));
        assertTrue(platform.calls().contains("/openApi/video/startPlayback CAM-50101"));
    }

    @Test
    public void anEzvizCameraFindsNoRecordingWithoutItsSdk() throws Exception {
        SiteVideoHelper.hikPlayback(web, hikToken("CAM-50102"), START, END, "YD-501", "CAM-50102");
        opened();
        assertTrue(CoreUi.settleUntil(() -> platform.calls().contains("/openApi/video/startPlayback CAM-50102")));
        assertTrue(CoreUi.settleUntil(() -> toasts().contains("Ezviz service not available")));
    }

    @Test
    public void an808CameraListsItsRecordingsForPlayback() throws Exception {
        SiteVideoHelper.hikPlayback(web, hikToken("CAM-50201"), START, END, "YD-502", "CAM-50201");
        Activity player = opened();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(player).contains("视频加载中...")));
        assertTrue(platform.calls().contains("/openApi/video/startPlayback CAM-50201"));
    }
}
