package kye.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.ShadowKPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A stream address handed to the KPlayer (as the profile card and the H5 startKplayer
 * action do) opens the player, which connects to it and shows the video once data arrives; an
 * address nobody answers shows the connect failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKPlayer.class)
public class KPlayerTest {

    private static PlayerActivity open(String address) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new KplayerHelper(host).startKplayer(address);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, started).setup().get();
        // The window gives the player its surface.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) player.findViewById(R.id.surface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
        }
        return player;
    }

    @Test
    public void playsTheDesktopStreamItIsGiven() throws Exception {
        try (ServerSocket desk = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread sender = new Thread(() -> {
                try (Socket s = desk.accept()) {
                    OutputStream out = s.getOutputStream();
                    out.write(new byte[]{0, 0, 0, 1, 0x67});
                    out.flush();
                    Thread.sleep(3000);
                } catch (Exception ignored) {
                }
            });
            sender.start();
            PlayerActivity player = open("kplayer://127.0.0.1:" + desk.getLocalPort() + "/desk/100002");

            assertTrue(CoreUi.settleUntil(() -> player.isGplaying()));
            assertTrue(CoreUi.settleUntil(() -> player.rendState == 1));
        }
    }

    @Test
    public void anAddressNobodyAnswersShowsTheConnectFailure() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        PlayerActivity player = open("kplayer://127.0.0.1:" + closedPort + "/desk/100002");

        assertTrue(CoreUi.settleUntil(() -> player.rendState == 2));
        assertEquals("连接监控服务失败", player.loadingText.getText().toString());
    }
}
