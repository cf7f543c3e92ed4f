// Stand-in for Hikvision PlayM4's Player (org.MediaPlayer.PlayM4, native decoding SDK; not served): keeps each port's state; no decoding, so no frames and no pictures.
package org.MediaPlayer.PlayM4;

import android.view.SurfaceHolder;

import java.util.HashMap;
import java.util.Map;

public class Player {

    public static class MPInteger {
        public int value;
    }

    public static class SESSION_INFO {
        public int nInfoLen;
        public int nInfoType;
    }

    private static final Player INSTANCE = new Player();

    private final Map<Integer, PortState> ports = new HashMap<>();
    private int nextPort = 0;
    private boolean soundPort;

    private static class PortState {
        boolean open;
        boolean playing;
        long playStart;
        long played;
        boolean paused;
    }

    public static Player getInstance() {
        return INSTANCE;
    }

    public synchronized int getPort() {
        int port = nextPort++;
        ports.put(port, new PortState());
        return port;
    }

    public synchronized boolean freePort(int port) {
        return ports.remove(port) != null;
    }

    private PortState state(int port) {
        return ports.get(port);
    }

    public synchronized boolean setStreamOpenMode(int port, int mode) {
        return state(port) != null;
    }

    public synchronized boolean openStream(int port, byte[] head, int headSize, int bufSize) {
        PortState s = state(port);
        if (s == null) {
            return false;
        }
        s.open = true;
        return true;
    }

    public synchronized boolean openStreamAdvanced(int port, int protocol, SESSION_INFO info, byte[] data, int bufSize) {
        return openStream(port, data, info == null ? 0 : info.nInfoLen, bufSize);
    }

    public synchronized boolean closeStream(int port) {
        PortState s = state(port);
        if (s == null || !s.open) {
            return false;
        }
        s.open = false;
        return true;
    }

    public synchronized boolean setDisplayBuf(int port, int num) {
        return state(port) != null;
    }

    public synchronized boolean setHardDecode(int port, int decode) {
        return state(port) != null;
    }

    public synchronized boolean setDisplayCB(int port, PlayerCallBack.PlayerDisplayCB cb) {
        return state(port) != null;
    }

    public synchronized boolean setPreRecordFlag(int port, boolean flag) {
        return state(port) != null;
    }

    public synchronized boolean setPreRecordCallBack(int port, PlayerCallBack.PlayerPreRecordCB cb) {
        return state(port) != null;
    }

    public synchronized boolean play(int port, SurfaceHolder holder) {
        PortState s = state(port);
        if (s == null || !s.open) {
            return false;
        }
        s.playing = true;
        s.paused = false;
        s.playStart = System.currentTimeMillis();
        return true;
    }

    public synchronized boolean inputData(int port, byte[] data, int len) {
        PortState s = state(port);
        return s != null && s.open;
    }

    public synchronized boolean resetBuffer(int port, int type) {
        return state(port) != null;
    }

    public synchronized boolean setVideoWindow(int port, int region, SurfaceHolder holder) {
        return state(port) != null;
    }

    public synchronized boolean stop(int port) {
        PortState s = state(port);
        if (s == null) {
            return false;
        }
        if (s.playing && !s.paused) {
            s.played += System.currentTimeMillis() - s.playStart;
        }
        s.playing = false;
        return true;
    }

    public synchronized boolean pause(int port, int pause) {
        PortState s = state(port);
        if (s == null || !s.playing) {
            return false;
        }
        if (pause == 1 && !s.paused) {
            s.played += System.currentTimeMillis() - s.playStart;
            s.paused = true;
        } else if (pause == 0 && s.paused) {
            s.playStart = System.currentTimeMillis();
            s.paused = false;
        }
        return true;
    }

    public synchronized boolean fast(int port) {
        PortState s = state(port);
        return s != null && s.playing;
    }

    public synchronized boolean slow(int port) {
        PortState s = state(port);
        return s != null && s.playing;
    }

    /** Seconds played on the port. */
    public synchronized int getPlayedTime(int port) {
        PortState s = state(port);
        if (s == null) {
            return 0;
        }
        long ms = s.played + (s.playing && !s.paused ? System.currentTimeMillis() - s.playStart : 0);
        return (int) (ms / 1000);
    }

    public synchronized int getLastError(int port) {
        return 0;
    }

    /** 0 = software decoding. */
    public synchronized int getDecoderType(int port) {
        return 0;
    }

    /** No decoded frame is ever held, so there is no picture to give. */
    public synchronized boolean getBMP(int port, byte[] buf, int size, MPInteger len) {
        return false;
    }

    public synchronized boolean getJPEG(int port, byte[] buf, int size, MPInteger len) {
        return false;
    }

    public synchronized boolean getPictureSize(int port, MPInteger width, MPInteger height) {
        return false;
    }

    public synchronized boolean playSound(int port) {
        soundPort = state(port) != null;
        return soundPort;
    }

    public synchronized boolean stopSound() {
        boolean was = soundPort;
        soundPort = false;
        return was;
    }
}
