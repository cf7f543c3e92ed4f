package com.galravio.bysk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.galravio.bysk.entity.User;
import com.galravio.bysk.entity.Vehicle;
import com.galravio.bysk.interfaces.EventCallBack;
import com.galravio.bysk.service.DataService;
import com.galravio.bysk.service.VideoService;
import com.galravio.bysk.service.VoiceService;
import com.sysarix.kuasheng.biz.CoreUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The BSJ player starts its data, video and voice services; asking for a vehicle's live
 * video registers the user with the BSJ platform and sends it the terminal's real-time media
 * request over the data connection; a talk-back opened before any video gets the platform's reply
 * to its data callback, even after a malformed message.
 */
@RunWith(RobolectricTestRunner.class)
public class BsjLiveVideoTest {

    private final StringBuffer received = new StringBuffer();
    private volatile boolean dataStarted;
    private volatile boolean connected;
    private final List<Integer> dataFlags = new CopyOnWriteArrayList<>();

    private void bind(Application app, Class<? extends Service> type) {
        Service service = Robolectric.buildService(type).create().get();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    /** Starts the player's services against the platform socket and waits until it is connected. */
    private BSJVideo started(ServerSocket platform) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        bind(app, DataService.class);
        bind(app, VideoService.class);
        bind(app, VoiceService.class);
        Thread reader = new Thread(() -> {
            try (Socket s = platform.accept()) {
                connected = true;
                InputStream in = s.getInputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    received.append(new String(buf, 0, n, StandardCharsets.ISO_8859_1));
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", platform.getLocalPort());

        BSJVideo bsj = new BSJVideo(app);
        bsj.startService(new EventCallBack() {
            @Override public void onVideoStart() {}
            @Override public void onVideo(byte[] reportData, int channel, int type) {}
            @Override public void onVoiceStart() {}
            @Override public void onVoice(byte[] reportData, int sequenceId, int type) {}
            @Override public void onData(int flag, int errorCode, String msg) { dataFlags.add(flag); }
            @Override public void onDataStart() { dataStarted = true; }
            @Override public void onDataDisconnect() {}
            @Override public void onDataTimeOut() {}
            @Override public void onVoiceStatus(double recordTime, String type) {}
        }, address, address);
        assertTrue(CoreUi.settleUntil(() -> dataStarted));
        assertTrue(CoreUi.settleUntil(() -> connected));
        return bsj;
    }

    private static Vehicle vehicle() {
        Vehicle vehicle = new Vehicle();
        vehicle.terminalNo = "013812345678";
        vehicle.type = "GF-1078";
        return vehicle;
    }

    @Test
    public void liveVideoRequestReachesThePlatform() throws Exception {
        try (ServerSocket platform = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            BSJVideo bsj = started(platform);
            User user = new User();
            user.name = "dd-100002";
            user.sid = "sid-100002";
            bsj.loginUserName(user);
            bsj.openRealTimeVideo(vehicle(), 1);

            assertTrue(CoreUi.settleUntil(() -> received.toString().contains("/v3/realMediaReq.do?device=013812345678&channel=1")));
            assertTrue(received.toString().contains("/v3/register.do?"));
            assertTrue(received.toString().contains("username=dd-100002"));
        }
    }

    @Test
    public void talkbackOpenedBeforeAnyVideoGetsItsReply() throws Exception {
        try (ServerSocket platform = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            BSJVideo bsj = started(platform);
            User user = new User();
            user.name = "dd-100002";
            bsj.openRealTimeTalk(user, vehicle());
            Matcher talk = Pattern.compile("channel=36&datatype=2&.*?session=([0-9a-f-]+)&").matcher("");
            assertTrue(CoreUi.settleUntil(() -> talk.reset(received.toString()).find()));
            bsj.onData("{\"session\":}"); // a malformed message does not spoil the next one
            bsj.onData("{\"session\":\"" + talk.group(1) + "\",\"status\":2.0,\"media_address\":{\"audio_address\":\"a_36\"}}");
            assertEquals(List.of(8), dataFlags);
        }
    }
}
