/*
 * Plays back a recorded RTSP stream for a time range by opening a player port in stream mode,
 * creating an NPC client, and pushing every packet from the client's data callback into that port.
 * backPlayState moves from LIVE_INIT to LIVE_STREAM once the client opens, to LIVE_PLAY on the
 * first displayed frame, and to LIVE_PAUSE on pause; stopPlayBack closes the client and the player
 * and returns it to LIVE_INIT. Recording writes a fixed 40-byte header to a file, then appends the
 * bytes the player delivers through its pre-record callback. Progress and failures are reported as
 * numeric codes through PlayBackCallBack, so setPlayBackCallBack should be called before
 * startBackPlay, and startBackPlay must run before capture, recording or speed changes.
 */
package com.dalsabex.opensdk.play.control;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.dalsabex.opensdk.utils.FileUtil;
import com.dalsabex.opensdk.utils.LogUtils;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

public class NPCStandarPlayBackControl extends BaseBackPlayControl {

    /**
     * Data type codes compared with iDataType in dataCB; only RTMP info, SDP, audio, media info
     * and video are routed to the player, and any other code falls to the default branch and is
     * dropped.
     */
    private static final int NPC_DATA_AGGREGATE = 8;
    private static final int NPC_DATA_AUDIO = 2;
    private static final int NPC_DATA_AUDIOPARA = 7;
    private static final int NPC_DATA_HEAD = 4;
    private static final int NPC_DATA_MEDIAINFO = 11;
    private static final int NPC_DATA_MULTI = 3;
    private static final int NPC_DATA_SDP = 0;
    private static final int NPC_DATA_VIDEO = 1;
    private static final int NPC_DATA_VIDEOPARA = 6;
    private static final int NPC_RTMP_INFO = 5;
    private String TAG = getClass().getSimpleName();
    /**
     * The temp file is created in init, and startBackPlay opens it as both an output and an input
     * stream; readFileSdcardFile reads from that input stream.
     */
    private static final String CACHE_FOLDER = "npcHikRecord" + File.separator + "cache";
    private static final String TEMP_FILE_PATH = "sdcard/" + CACHE_FOLDER + File.separator + "temp.txt";
    private Handler controlHandler;
    private HandlerThread controlThread;
    private SurfaceView surfaceView;
    /**
     * Both use -1 to mean "none": stopPlayBack resets clientId, and stopOnlinePlayer resets port
     * after freeing it.
     */
    private int clientId = -1;
    private int port = -1;
    private boolean isNeedStop = false;
    private NPClient npClient;
    private NPClient.NPC_INFO_V1 info;
    private Player player;
    private PlayBackCallBack playBackCallBack;
    //文件流
    private FileInputStream fileInputStream;
    private FileOutputStream fileOutputStream;
    //文件流的大小
    private long fileSize;
    private String startTime;
    private String endTime;
    /**
     * Values stored in backPlayState; capture and pausePlayBack act only in LIVE_PLAY.
     */
    public final int LIVE_INIT = 0;
    public final int LIVE_STREAM = 1;
    public final int LIVE_PLAY = 2;
    public final int LIVE_PAUSE = 3;
    private String backUrl;
    private int backPlayState = LIVE_INIT;
    private FileOutputStream recordFileOutStrream;
    /**
     * Holds the native buffer passed as callback context, so the Java reference stays reachable
     * while the native client may still read it.
     */
    private Memory npcContext;

    private boolean isH265 = false;
    /**
     * The two 40-byte record headers differ only at bytes 10 and 11, the same bytes handleHikHead
     * tests to set isH265.
     */
    private byte[] Head265 = new byte[]{0x49, 0x4D, 0x4B, 0x48, 0x01, 0x01, 0x00, 0x00,
            0x02, 0x00, 0x05, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    private byte[] Head264 = new byte[]{0x49, 0x4D, 0x4B, 0x48, 0x01, 0x01, 0x00, 0x00,
            0x02, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * Kept between MIN_PLAY_RATIO and MAX_PLAY_RATIO by fast and slow, which double or halve it;
     * setPlayAndClientParaAndStart resets it to 1.0.
     */
    private float play_rate;
    private final float MAX_PLAY_RATIO = 8.0f;
    private final float MIN_PLAY_RATIO = 0.125f;
    /**
     * Returned by getPlayerLastError in place of a player error code when no player instance
     * exists.
     */
    public static final int PLAYER_IS_NULL = 239;
    /**
     * Makes sure code 1007 is sent at most once per start; setPlayAndClientParaAndStart sets it
     * back to true.
     */
    private boolean isFirstCallBack = true;

    public NPCStandarPlayBackControl() {
        init();
    }

    /**
     * The native client expects a zero-terminated string, so the UTF-8 bytes get one trailing zero
     * byte; for "ab" the result is three bytes, the last of them 0.
     */
    private byte[] add0toEnd(String url) {
        byte[] source = url.getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[source.length+1];
        System.arraycopy(source,0,b,0,source.length);
        b[b.length-1] = 0;
        return b;
    }

    /**
     * Runs before startBackPlay reopens the temp file and at the end of stopPlayBack; nulling the
     * fields keeps stale streams from being reused.
     */
    private void closeTempStreams() {
        FileUtil.close(fileInputStream);
        FileUtil.close(fileOutputStream);
        fileInputStream = null;
        fileOutputStream = null;
    }

    private void closeRecordStream() {
        FileUtil.close(recordFileOutStrream);
        recordFileOutStrream = null;
    }

    /**
     * Gives the player's last error for the current port, or PLAYER_IS_NULL (239) when there is no
     * player.
     */
    private int getPlayerLastError() {
        if (player != null) {
            return player.getLastError(port);
        }
        return PLAYER_IS_NULL;
    }

    /**
     * Runs in place on the media-info packet before the player gets it, so the player receives the
     * patched bytes; the packet must hold at least 12 bytes, or indexing throws.
     */
    private void handleHikHead(byte[] head) {
        // Byte 10 equal to 5 and byte 11 equal to 0 marks the stream as H.265; this flag later
        // picks the header written by startRecord.
        isH265 = head[10] == 5 && head[11] == 0;
        // Bytes 8 and 9 are overwritten after the codec test, which reads only bytes 10 and 11.
        head[8] = 0;
        head[9] = 2;
    }

    /**
     * Drops the first 12 bytes of a video packet, so a 1400-byte packet becomes 1388 bytes;
     * packets of 12 bytes or fewer come back unchanged.
     */
    private byte[] handleStandarData(byte[] stream) {
        if (stream.length <= 12) {
            return stream;
        }
        byte[] result = new byte[stream.length - 12];
        System.arraycopy(stream, 12, result, 0, result.length);
        return result;
    }

    private void init() {
        // A dedicated HandlerThread is started, and controlHandler posts to its looper.
        controlThread = new HandlerThread(TAG);
        controlThread.start();
        controlHandler = new Handler(controlThread.getLooper());
        npClient = NPClient.getInstance();
        player = Player.getInstance();
        this.backPlayState = LIVE_INIT;
        // Failing to create the temp file is only logged; construction carries on.
        boolean success = FileUtil.createFile(TEMP_FILE_PATH);
        if (!success) {
            LogUtils.i(TAG, "setPlayAndClientParaAndStart createNewFile failed");
        }
    }

    private byte[] readFileSdcardFile() {
        byte[] readBytes = null;
        try {
            // The buffer is sized from available() and capped at 512 KiB (524,288 bytes); a single
            // read may fill less than the buffer. If available() throws, the method returns null.
            int len = fileInputStream.available();
            if (len > 512 * 1024) {
                readBytes = new byte[512 * 1024];
            } else {
                readBytes = new byte[len];
            }
            fileInputStream.read(readBytes);
        } catch (Exception e) {
            Log.e(TAG, "exception:" + e.toString());
        }
        return readBytes;
    }

    /**
     * 创建NPC，设置数据传输模式，设置信令回调函数，打开
     *
     */
    private void setPlayAndClientParaAndStart(String backUrl) {
        // Without a player or client instance it returns at once, before any state is reset.
        if (player == null || npClient == null) {
            LogUtils.i(TAG, "setPlayAndClientParaAndStartcreateNewFile player==null||npClient==null");
            return;
        }
        // Each start clears the first-frame flag and returns the rate to normal speed.
        isFirstCallBack = true;
        play_rate = 1.0f;
        this.backUrl = backUrl;
        // Gets a port, sets stream mode 1 and opens the stream with a 10 MiB buffer (10,485,760
        // bytes), then picks decode mode 0 and registers the display callback. Registering before
        // play means the first frame can move the state to LIVE_PLAY.
        port = player.getPort();
        player.setStreamOpenMode(port, 1);
        player.openStream(port, null, 0, 10 * 1024 * 1024);

        player.setHardDecode(port, 0);
        player.setDisplayCB(port, mDisplayCB);

        // Playing needs a surface; if play fails, code 1000 is sent and backPlayState stays
        // unchanged.
        if (surfaceView != null) {
            if (!player.play(port, surfaceView.getHolder())) {
                int lastError = getPlayerLastError();
                LogUtils.i(TAG, "player play error with " + lastError);
                if (playBackCallBack != null) {
                    playBackCallBack.onMessageCallback(1000);
                }

                return;
            }
        } else {
            LogUtils.i(TAG, "player play error mTextureView == null&& surfaceView == null");

            return;
        }

        // Uses the info built in startBackPlay, so the time range must be set before this runs.
        // Each failing client step below sends 1000 and returns without reaching LIVE_STREAM.
        clientId = npClient.npcCreate(backUrl,
                NPClient.NPCSignalProtocol.NPC_PRO_RTSP);
        int npcSetInfo = npClient.npcSetInfo(clientId, info);
        if (npcSetInfo != 0) {
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1000);
            }
            return;
        }
        //设置数据传输模式
        int npcTransmitMode = npClient.npcSetTransmitMode(clientId,
                NPClient.NPCTransmit.NPC_TRANSMIT_TCP, -1);
        if (npcTransmitMode != 0) {
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1000);
            }
            return;
        }
        byte[] temp = add0toEnd(backUrl);
        // The context block is 1024 bytes and holds the zero-terminated URL; JNA's bounds check
        // throws if the URL bytes do not fit.
        Memory context = new Memory(1024);
        context.write(0, temp, 0, temp.length);
        npcContext = context;
        // The message callback is registered before npcOpen, which installs the data callback and
        // starts the client.
        int npcSetMsgCallBack = npClient.npcSetMsgCallBack(clientId, msgCB, context);
        if (npcSetMsgCallBack != 0) {
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1000);
            }
            return;
        }
        int npcOpen = npClient.npcOpen(clientId, dataCB, context);
        if (npcOpen != 0) {
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1000);
            }
            return;
        }

        // Code 1001 means the client opened; the state stays LIVE_STREAM until dataCB feeds a
        // frame that reaches mDisplayCB.
        if (null != playBackCallBack) {
            playBackCallBack.onMessageCallback(1001);
        }
        backPlayState = LIVE_STREAM;
    }

    /**
     * 停止播放
     */
    private void stopOnlinePlayer() {
        // Without a player the state just resets; with no port (-1) it returns and reports
        // nothing.
        if (player == null) {
            backPlayState = LIVE_INIT;
            return;
        }
        if (port == -1) {
            return;
        }
        // Teardown runs in order: detach the display callback, clear the window, stop, close the
        // stream, free the port. Each failure is logged and reported as 1021, and the remaining
        // steps still run.
        if (!player.setDisplayCB(port, null)) {
            int lastError = getPlayerLastError();
            Log.e(TAG, "player setDisplayCB error with " + lastError);
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1021);
            }
        }
        if (!player.setVideoWindow(port, 0, null)) {
            int lastError = getPlayerLastError();
            Log.e(TAG, "player setVideoWindow error with " + lastError);
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1021);
            }
        }
        if (!player.stop(port)) {
            int lastError = getPlayerLastError();
            Log.e(TAG, "player stopPreview error with " + lastError);
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1021);
            }
        }
        if (!player.closeStream(port)) {
            int lastError = getPlayerLastError();
            Log.e(TAG, "player closeStream error with " + lastError);
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1021);
            }
        }
        if (!player.freePort(port)) {
            int lastError = getPlayerLastError();
            Log.e(TAG, "player freePort error with " + lastError);

            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1021);
            }
        }
        // The port is cleared and code 1018 sent even if some teardown steps failed.
        port = -1;
        Log.i(TAG, "stopPreview player online success");
        if (playBackCallBack != null) {
            playBackCallBack.onMessageCallback(1018);
        }
        backPlayState = LIVE_INIT;
    }

    /**
     * 监听数据返回
     */
    private NPClientCB.NPCDataCB dataCB = new NPClientCB.NPCDataCB() {
        @Override
        public void onNPCData(int id, int iDataType, Pointer pData, int iDataSize, Pointer pContext) {
            // Copies the native buffer into a Java array before use.
            byte[] temp = pData.getByteArray(0, iDataSize);
            // The byte counter is reset to zero instead of being allowed to grow past
            // Long.MAX_VALUE.
            if (mStreamRate + iDataSize >= Long.MAX_VALUE) {
                mStreamRate = 0;
            }
            //流量计数
            mStreamRate += iDataSize;
            switch (iDataType) {
                case NPC_RTMP_INFO:
                case NPC_DATA_SDP:
                case NPC_DATA_AUDIO:
                    player.inputData(port, temp, iDataSize);
                    break;
                case NPC_DATA_MEDIAINFO:
                    handleHikHead(temp);
                    player.inputData(port, temp, iDataSize);
                    break;
                case NPC_DATA_VIDEO:
                    // The length passed is reduced by the same 12 bytes that handleStandarData
                    // strips.
                    player.inputData(port, handleStandarData(temp), iDataSize-12);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 监听消息回调
     */
    private NPClientCB.NPCMsgCB msgCB = new NPClientCB.NPCMsgCB() {
        @Override
        public void onNPCMsg(int id, int iMsgType, Pointer pMsgData, int iMsgLen, Pointer pContext) {
            LogUtils.i(TAG, "onNPCMsg  " + iMsgType);
            // Type 1 stops playback from inside the native callback; any other type is logged as a
            // string read from pMsgData.
            if (iMsgType != 1) {
                LogUtils.i(TAG, pMsgData.getString(0));
            } else {
                LogUtils.i(TAG, "onNPCMsg  " + iMsgType);
                stopPlayBack();
            }
        }
    };

    private PlayerCallBack.PlayerDisplayCB mDisplayCB = new PlayerCallBack.PlayerDisplayCB() {
        @Override
        public void onDisplay(int nPort, byte[] pBuf, int nSize, int nWidth, int nHeight, int nStamp, int nType, int nReserved) {
            // Every displayed frame sets LIVE_PLAY. The flag is cleared only when a callback
            // exists, so a callback attached later still gets 1007 on the next frame.
            backPlayState = LIVE_PLAY;
            if (isFirstCallBack) {
                if (playBackCallBack != null) {
                    playBackCallBack.onMessageCallback(1007);
                    isFirstCallBack = false;
                }
            }
        }
    };

    public boolean capture(String picPath) {
        if (player == null) {
            return false;
        }

        // Capture needs a frame on screen; any other state sends 10010.
        if (LIVE_PLAY != backPlayState) {
            playBackCallBack.onMessageCallback(10010);
            return false;
        }

        byte[] pictureBuf;

        // Decoder type 1 uses BMP: the first getBMP call with a null buffer only reports the
        // needed size in nSize, and the second fills a buffer of that size.
        if (1 == player.getDecoderType(port)) {
            //硬解码截图
            try {
                Player.MPInteger nSize = new Player.MPInteger();
                boolean flag = player.getBMP(port, null, 0, nSize);
                int lastError = getPlayerLastError();
                LogUtils.i(TAG, "hard captureVideoImage " + flag + " " + lastError);
                if (!flag) {
                    return false;
                }
                int nLen = nSize.value;
                pictureBuf = new byte[nLen];
                flag = player.getBMP(port, pictureBuf, nLen, nSize);
                lastError = getPlayerLastError();
                LogUtils.i(TAG, "hard captureVideoImage " + flag + " " + lastError);
                if (!flag) {
                    return false;
                }
            } catch (Exception ex) {
                LogUtils.e(TAG, "hard captureVideoImage ex = " + ex.getMessage());
                return false;
            }
        } else {
            try {
                Player.MPInteger nWidth = new Player.MPInteger();
                Player.MPInteger nHeight = new Player.MPInteger();
                boolean flag = player.getPictureSize(port, nWidth, nHeight);
                int lastError = getPlayerLastError();
                LogUtils.i(TAG, "soft captureVideoImage " + flag + " " + lastError);
                if (!flag) {
                    return false;
                }
                Player.MPInteger nReturn = new Player.MPInteger();
                // The JPEG buffer is sized as width times height times 3/2, which is 3,110,400
                // bytes for 1920x1080, then trimmed to the length the player reports in nReturn.
                int nLen = nWidth.value * nHeight.value * 3 / 2;
                pictureBuf = new byte[nLen];
                flag = player.getJPEG(port, pictureBuf, nLen, nReturn);
                lastError = getPlayerLastError();
                LogUtils.i(TAG, "soft captureVideoImage " + flag + " " + lastError);
                if (!flag) {
                    return false;
                }
                pictureBuf = Arrays.copyOf(pictureBuf, nReturn.value);
            } catch (Exception ex) {
                LogUtils.e(TAG, "soft captureVideoImage ex = " + ex.getMessage());
                return false;
            }
        }
        // Returns true once the bytes are handed to FileUtil.bytesToFile.
        FileUtil.bytesToFile(pictureBuf, picPath);
        System.gc();
        return true;
    }

    @Override
    public void closeSound() {
        // isSoundOpen is cleared only when stopSound succeeds.
        if (player.stopSound()) {
            isSoundOpen = false;
        }
    }

    public boolean fast() {
        // Doubles the rate while it is below 8, so 1, 2, 4, 8; at 8 it returns true without
        // calling anything. Both the player and the client scale are changed, and false is
        // returned if either call fails.
        if (play_rate < MAX_PLAY_RATIO) {
            play_rate = play_rate * 2;

            if (player == null || port == -1) {
                return false;
            }
            if (!player.fast(port)) {
                return false;
            }
            if (npClient.npcChangeScale(clientId, play_rate) != 0) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int getBackPlayState() {
        return backPlayState;
    }

    public int getCurrentPlayBackTime() {
        if (player == null) {
            return 0;
        }
        // Negative values from the player come back as 0.
        int playedTime = player.getPlayedTime(port);
        if (playedTime >= 0) {
            return playedTime;
        } else {
            return 0;
        }
    }

    public float getPlay_rate() {
        return play_rate;
    }

    @Override
    public void openSound() {
        // The flag mirrors whatever playSound returns for the current port.
        isSoundOpen = player.playSound(port);
    }

    /**
     * 暂停回放
     *
     */
    public void pausePlayBack() {
        // Pausing works only from LIVE_PLAY; other states send 1011.
        if (LIVE_PLAY != backPlayState) {
            if (null != playBackCallBack) {
                playBackCallBack.onMessageCallback(1011);
            }
            return;
        }
        if (player == null) {
            return;
        }

        //先暂停，再关闭链接
        if (!player.pause(port, 1)) {
            int lastError = getPlayerLastError();
            LogUtils.d(TAG, "pausePlayBack():: stopPreview() fail, errorCode is P" + lastError);
            if (null == player) {
                LogUtils.d(TAG, "pausePlayBack():: mPlayBackCallBack is null");
                return;
            }
            if (null != playBackCallBack) {
                playBackCallBack.onMessageCallback(1002);
            }
            return;
        }
        // If the close fails, the client is destroyed and 1002 is sent. clientId is not reset in
        // either case, so a later stopPlayBack closes and destroys it again.
        if (npClient.npcClose(clientId) != 0) {
            npClient.npcDestroy(clientId);
            LogUtils.d(TAG, "pausePlayBack():: stopPreview() fail, npClient.npcClose");
            if (null == playBackCallBack) {
                LogUtils.d(TAG, "pausePlayBack():: mPlayBackCallBack is null");
                return;
            }
            if (null != playBackCallBack) {
                playBackCallBack.onMessageCallback(1002);
            }
            return;
        }

        // On success the state becomes LIVE_PAUSE and 1003 is sent.
        backPlayState = LIVE_PAUSE;
        if (null == playBackCallBack) {
            LogUtils.d(TAG, "pausePlayBack():: mPlayBackCallBack is null");
            return;
        }
        playBackCallBack.onMessageCallback(1003);
    }

    public void setPlayBackCallBack(PlayBackCallBack playBackCallBack) {
        this.playBackCallBack = playBackCallBack;
    }

    public boolean slow() {
        // Halves the rate while it is above 0.125, so 1, 0.5, 0.25, 0.125, and applies it to both
        // the player and the client scale.
        if (play_rate > MIN_PLAY_RATIO) {
            play_rate = play_rate / 2;

            if (player == null || port == -1) {
                return false;
            }
            if (!player.slow(port)) {
                return false;
            }
            if (npClient.npcChangeScale(clientId, play_rate) != 0) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * 对外公开方法 开启回放
     *
     */
    public void startBackPlay(String backUrl, Calendar startTime, Calendar endTime, SurfaceView liveView) {
        // Resets the sound flag, the byte counter and the stop flag for the new session.
        isSoundOpen = false;
        mStreamRate = 0;
        isNeedStop = false;
        this.surfaceView = liveView;
        // Reopening with FileOutputStream truncates the temp file; if opening fails, the stack
        // trace is printed and startup continues.
        closeTempStreams();
        try {
            fileOutputStream = new FileOutputStream(new File(TEMP_FILE_PATH));
            fileInputStream = new FileInputStream(new File(TEMP_FILE_PATH));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Builds RTSP info version 1 at scale 1 with range type 0; setPlayAndClientParaAndStart
        // passes it to the client.
        info = new NPClient.NPC_INFO_V1();
        info.iProtocol = NPClient.NPCSignalProtocol.NPC_PRO_RTSP;
        info.iVersion = 1;
        info.uninfo.setType(NPClient.NPC_INFO_V1.info_union.NPC_RTSP_INFO_T_V1.class);
        info.uninfo.struRtspInfo.iVersion = 1;
        info.uninfo.struRtspInfo.fScale = 1;
        info.uninfo.struRtspInfo.enRangeType = 0;
        // Each bound is epoch milliseconds plus the start time's zone and DST offsets, times 1000;
        // with zone +8h (28,800,000 ms) and no DST, a start of T ms gives (T + 28,800,000) * 1000.
        // The end bound also uses the start's offsets.
        int startZoneOff = startTime.get(Calendar.ZONE_OFFSET);
        int startDstOff = startTime.get(Calendar.DST_OFFSET);
        info.uninfo.struRtspInfo.dNptStart = (startTime.getTimeInMillis() + startZoneOff + startDstOff) * 1000;
        info.uninfo.struRtspInfo.dNptEnd = (endTime.getTimeInMillis() + startZoneOff + startDstOff) * 1000;
        setPlayAndClientParaAndStart(backUrl);
    }

    /**
     * 开始录像
     *
     * @return true 启动录像成功 false 启动录像失败
     */
    public boolean startRecord(String recordPath) {
        if (TextUtils.isEmpty(recordPath)) {
            LogUtils.i(TAG, "createRecordFile() fail 创建录像文件失败");
            return false;
        }
        // isH265 is set only once a media-info packet arrives; before that, the H.264 header is
        // chosen.
        byte[] head = isH265 ? Head265 : Head264;
        try {
            File file = new File(recordPath);
            boolean createSuc = FileUtil.createFile(recordPath);
            if (!createSuc) {
                LogUtils.i(TAG, "createRecordFile() fail 创建录像文件失败");
                return false;
            }
            // Any earlier record stream is closed before the new FileOutputStream truncates and
            // reopens the file.
            closeRecordStream();
            recordFileOutStrream = new FileOutputStream(file);
            LogUtils.i(TAG, "isH265 = " + isH265);
            LogUtils.i(TAG, "length = " + head.length);
        } catch (IOException e) {
            LogUtils.e(TAG, e.getMessage());
            LogUtils.i(TAG, "createRecordFile() fail 创建录像文件失败");
            return false;
        }
        try {
            // A failed header write is only printed, and recording setup continues.
            recordFileOutStrream.write(head);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Pre-recording is enabled first, then its callback is registered; if either fails, the
        // record stream closes and false is returned, leaving only the header in the file.
        if (!player.setPreRecordFlag(port, true)) {
            int lastError = getPlayerLastError();
            Log.e(TAG, "player setPreRecordFlag error with " + lastError);
            closeRecordStream();
            return false;
        }
        if (!player.setPreRecordCallBack(port, preRecordCB)) {
            int lastError = getPlayerLastError();
            Log.e(TAG, "player setPreRecordCallBack error with " + lastError);
            closeRecordStream();
            return false;
        }
        Log.i(TAG, "player pre record start success");
        LogUtils.d(TAG, "启动录像成功");
        return true;
    }

    public void stopPlayBack() {
        // The client is closed and then destroyed even when the close fails; both errors are only
        // logged. Also reached from msgCB on message type 1.
        if (npClient != null && clientId != -1) {
            Log.i(TAG, "npclient close");
            int npcClose = npClient.npcClose(clientId);
            if (npcClose != 0) {
                Log.e(TAG, "npclient npcClose error with " + npcClose);
            }
            Log.i(TAG, "npclient npcClose success");
            int npcDestroy = npClient.npcDestroy(clientId);
            if (npcDestroy != 0) {
                Log.e(TAG, "npclient npcDestroy error with " + npcDestroy);
            }
            Log.i(TAG, "npclient npcDestroy success");
        }
        clientId = -1;
        isNeedStop = true;
        stopOnlinePlayer();
        closeTempStreams();
    }

    public void stopRecord() {
        if (player == null) {
            return;
        }
        // A failure to disable pre-recording is only logged; the stream is then flushed and
        // closed, but the field keeps it until the next startRecord replaces it.
        if (!player.setPreRecordFlag(port, false)) {
            int lastError = getPlayerLastError();
            Log.e(TAG, "player setPreRecordFlag error with " + lastError);
        }
        Log.i(TAG, "player pre record stopPreview success");
        if (recordFileOutStrream != null) {
            try {
                recordFileOutStrream.flush();
                recordFileOutStrream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private PlayerCallBack.PlayerPreRecordCB preRecordCB = new PlayerCallBack.PlayerPreRecordCB() {
        @Override
        public void onPreRecord(int nPort, byte[] pData, int nDataLen) {
            // Each chunk is appended after the header as it arrives; the whole pData array is
            // written, and nDataLen is only logged.
            Log.i(TAG, "PlayerPreRecordCB nDataLen = " + nDataLen);
            try {
                if (recordFileOutStrream != null) {
                    recordFileOutStrream.write(pData);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    };
}
