// Stands in for the native side of the KPlayer desktop-monitor viewer (libkplayer, not to be had): connects to the stream address and reports its states to the player screen; it decodes no frame.
package com.sysarix.kuasheng.host;

import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import kye.kplayer.PlayerActivity;

/**
 * The library's codes, as the player reads them: 0 connecting, 1 connect failed, 2 waiting for the
 * other side's video, 3 the other side is not working, 4 rendering.
 */
@Implements(PlayerActivity.class)
public class ShadowKPlayer extends ShadowActivity {
    private volatile Socket socket;
    private volatile boolean playing;
    private volatile String lastUrl;
    private volatile boolean entered;

    @Implementation
    protected static void __staticInitializer__() {
        // System.loadLibrary("kplayer"): nothing to load.
    }

    @Implementation
    protected boolean isGplaying() {
        return playing;
    }

    @Implementation
    protected void setEnter() {
        entered = true;
    }

    @Implementation
    protected void setExit() {
        entered = false;
    }

    @Implementation
    protected void fetchNewIpForRetry() {
        // The address is the one the page gave; the library would ask its relay for another.
        if (lastUrl != null) {
            PlayerActivity.notify(lastUrl.startsWith("kplayer") ? lastUrl : "0");
        }
    }

    @Implementation
    protected void closeDecoder() {
        playing = false;
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Implementation
    protected void startDecoder(String url, Surface surface) {
        closeDecoder();
        lastUrl = url;
        Thread t = new Thread(() -> run(url), "kplayer-stand-in");
        t.setDaemon(true);
        t.start();
    }

    private void run(String url) {
        PlayerActivity.notify("0");
        Socket s = new Socket();
        try {
            URI uri = URI.create(url);
            if (uri.getHost() == null || uri.getPort() < 0) {
                throw new IllegalArgumentException("no host:port in " + url);
            }
            s.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), 5000);
            socket = s;
            PlayerActivity.notify("2");
            InputStream in = s.getInputStream();
            byte[] buf = new byte[4096];
            int n = in.read(buf);
            if (n < 0) {
                // The other side closed without sending video.
                PlayerActivity.notify("3");
                return;
            }
            playing = true;
            PlayerActivity.notify("4");
            while (socket == s && in.read(buf) >= 0) {
                // Frames arrive here; there is no decoder to draw them.
            }
            playing = false;
        } catch (Exception e) {
            if (socket == null || socket == s) {
                PlayerActivity.notify(playing ? "5" : "1");
            }
            playing = false;
        }
    }
}
