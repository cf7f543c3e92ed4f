/*
 * Plays back recorded video fetched over RTSP for a given time range. startBackPlay fills an
 * NPC_INFO_V1 with the range, then setPlayAndClientParaAndStart opens a player stream port bound
 * to the SurfaceView and opens an NPClient session whose data callback pushes each received block
 * into that port. backPlayState moves from LIVE_INIT to LIVE_STREAM once the session opens, to
 * LIVE_PLAY on the first displayed frame, and to LIVE_PAUSE after a pause; stopOnlinePlayer sets
 * it back to LIVE_INIT once an open port is released. Speed changes, snapshots and recording all
 * act on the same port and clientId. Recording writes a header picked by the codec flag, then
 * appends whatever the player's pre-record callback delivers.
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

public class NPCPlayBackControl extends BaseBackPlayControl {

    private static final String CACHE_FOLDER = "npcHikRecord" + File.separator + "cache";
    /**
     * Created in init and opened for writing and reading on every startBackPlay; the streams are
     * closed again on stop and before each reopen.
     */
    private static final String TEMP_FILE_PATH = "sdcard/" + CACHE_FOLDER + File.separator + "temp.txt";
    private String TAG = this.getClass().getSimpleName();
    /**
     * -1 means no session; stopPlayBack skips npcClose/npcDestroy in that case and always resets
     * the field to -1 afterwards.
     */
    private int clientId = -1;
    private SurfaceView surfaceView;
    /**
     * -1 means no player port is held: fast and slow return false and stopOnlinePlayer returns
     * early.
     */
    private int port = -1;
    private boolean isNeedStop = false;
    private String backUrl;
    private FileOutputStream fileOutputStream;
    private FileInputStream fileInputStream;
    /**
     * Keeps a Java reference to the JNA Memory block handed to the client as user data, so garbage
     * collection cannot free it while native callbacks may still receive the pointer.
     */
    private Pointer userData;
    private String startTime;
    private String endTime;
    public final int LIVE_INIT = 0;
    public final int LIVE_STREAM = 1;
    public final int LIVE_PLAY = 2;
    public final int LIVE_PAUSE = 3;
    /**
     * Set to LIVE_STREAM after a successful open, LIVE_PLAY by the display callback, LIVE_PAUSE by
     * pausePlayBack and LIVE_INIT by init and stopOnlinePlayer.
     */
    private int backPlayState = LIVE_INIT;
    private NPClient npClient;
    private Handler controlHandler;
    private HandlerThread controlThread;
    private Player player;
    /**
     * Reset to 1 on each start and then only doubled or halved, so it stays a power of two between
     * MIN_PLAY_RATIO and MAX_PLAY_RATIO.
     */
    private float play_rate;
    private FileOutputStream recordFileOutStrream;
    /**
     * Set by handleHikHead whenever a media-info block arrives; startRecord reads it to choose the
     * record file header, and it keeps its last value across sessions (false at first).
     */
    private boolean isH265 = false;
    /**
     * Written as the first bytes of a record file; it differs from Head264 only in bytes 10 and 11
     * (0x05 0x00 here, 0x00 0x01 there).
     */
    private byte[] Head265 = new byte[]{0x49, 0x4d, 0x4b, 0x48, 0x01, 0x01, 0x00, 0x00, 0x02, 0x00, 0x05, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    private byte[] Head264 = new byte[]{0x49, 0x4d, 0x4b, 0x48, 0x01, 0x01, 0x00, 0x00, 0x02, 0x00, 0x00, 0x01,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * Data-type values passed as the second argument of the data callback; only SDP, VIDEO, AUDIO,
     * RTMP_INFO and MEDIAINFO blocks are handed to the player, and the rest are dropped.
     */
    private static final int NPC_DATA_SDP = 0;
    private static final int NPC_DATA_VIDEO = 1;
    private static final int NPC_DATA_AUDIO = 2;
    private static final int NPC_DATA_MULTI = 3;
    private static final int NPC_DATA_HEAD = 4;
    private static final int NPC_RTMP_INFO = 5;
    private static final int NPC_DATA_VIDEOPARA = 6;
    private static final int NPC_DATA_AUDIOPARA = 7;
    private static final int NPC_DATA_AGGREGATE = 8;
    private static final int NPC_DATA_MEDIAINFO = 11;

    /**
     * 播放器无效状态值
     */
    public static final int PLAYER_IS_NULL = 239;

    /**
     * Built fresh in startBackPlay and passed to npcSetInfo before the session is opened.
     */
    private NPClient.NPC_INFO_V1 info;

    //倍速
    private final float MAX_PLAY_RATIO = 8.0f;

    /**
     * Starting from 1, fast steps the rate 2, 4, 8 and slow steps it 0.5, 0.25, 0.125; past those
     * ends the calls change nothing and return true.
     */
    private final float MIN_PLAY_RATIO = 0.125f;

    /**
     * Reset for each session so the first-frame message 1007 is sent once per start.
     */
    private boolean isFirstCallBack = true;

    private PlayBackCallBack playBackCallBack;


    public NPCPlayBackControl() {
        init();
    }

    private byte[] add0toEnd(String str) {
        byte[] b = str.getBytes(StandardCharsets.UTF_8);
        byte[] rt = new byte[b.length + 1];
        System.arraycopy(b, 0, rt, 0, b.length);
        rt[rt.length - 1] = 0;
        return rt;
    }

    /**
     * Returns PLAYER_IS_NULL (239) instead of asking the player when no player instance exists, so
     * log lines always carry a code.
     */
    private int getPlayerLastError() {
        if (player != null) {
            return player.getLastError(port);
        } else {
            return PLAYER_IS_NULL;
        }
    }

    /**
     * Bytes 10 and 11 of the media-info header decide the codec flag that later picks the record
     * file header. A value of 5 then 0 matches bytes 10 and 11 of Head265; any other value selects
     * Head264.
     */
    private void handleHikHead(byte[] buf) {
        if (buf[10] == 5 && buf[11] == 0) {
            isH265 = true;
        } else {
            isH265 = false;
        }
        // Bytes 8 and 9 are overwritten in place after the codec check, so the player receives the
        // altered header, not the block as it arrived.
        buf[8] = (byte) (0 & 0xFF);
        buf[9] = (byte) (2 & 0xFF);
    }


    /**
     * Takes the shared NPClient and Player instances and creates the temp file; a creation failure
     * is only logged and construction carries on.
     */
    private void init() {
        controlThread = new HandlerThread(TAG);
        controlThread.start();
        controlHandler = new Handler(controlThread.getLooper());
        npClient = NPClient.getInstance();
        player = Player.getInstance();
        backPlayState = LIVE_INIT;
        if (!FileUtil.createFile(TEMP_FILE_PATH)) {
            LogUtils.i(TAG, "setPlayAndClientParaAndStart createNewFile failed");
        }
    }

    /**
     * The player port is opened and attached to the surface before the client is created, so the
     * data callback already has a port to feed when npcOpen starts delivery. Each failure returns
     * at once with backPlayState unchanged; most report 1000, while a missing surface only logs.
     */
    private void setPlayAndClientParaAndStart(String url) {
        int lastError = 0;
        if (player != null && npClient != null) {
            isFirstCallBack = true;
            play_rate = 1;
            this.backUrl = url;
            port = player.getPort();
            player.setStreamOpenMode(port, 1);
            // Opens the port in stream mode with a 10 * 1024 * 1024 = 10,485,760 byte buffer.
            player.openStream(port, null, 0, 10 * 1024 * 1024);
            player.setHardDecode(port, 0);
            player.setDisplayCB(port, mDisplayCB);

            if (surfaceView != null) {
                if (!player.play(port, surfaceView.getHolder())) {
                    lastError = getPlayerLastError();
                    LogUtils.i(TAG, "player play error with " + lastError);
                    playBackCallBack.onMessageCallback(1000);
                    return;
                }
            } else {
                LogUtils.i(TAG, "player play error mTextureView == null&& surfaceView == null");
                return;
            }

            // The returned id is kept in clientId for later scale changes, pause and stop.
            clientId = npClient.npcCreate(url, NPClient.NPCSignalProtocol.NPC_PRO_RTSP);
            if (0 != npClient.npcSetInfo(clientId, info)) {
                playBackCallBack.onMessageCallback(1000);
                return;
            }

            if (0 != npClient.npcSetTransmitMode(clientId, NPClient.NPCTransmit.NPC_TRANSMIT_TCP, -1)) {
                playBackCallBack.onMessageCallback(1000);
                return;
            }

            // The URL is stored as a C string in a 1024-byte native block that both the message
            // and data callbacks receive as their user-data pointer.
            byte[] nul = add0toEnd(url);
            Pointer pointer = new Memory(1024);
            pointer.write(0, nul, 0, nul.length);
            userData = pointer;

            if (0 != npClient.npcSetMsgCallBack(clientId, msgCB, pointer)) {
                playBackCallBack.onMessageCallback(1000);
                return;
            }

            // Once open succeeds, blocks start arriving in dataCB on the client's callback thread.
            if (0 != npClient.npcOpen(clientId, dataCB, pointer)) {
                playBackCallBack.onMessageCallback(1000);
                return;
            }

            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1001);
            }
            // Reached only when every player and client step above succeeded.
            backPlayState = LIVE_STREAM;
        } else {
            LogUtils.i(TAG, "setPlayAndClientParaAndStartcreateNewFile player==null||npClient==null");
        }
    }

    /**
     * Runs for each displayed frame; setting LIVE_PLAY here is what lets capture and pausePlayBack
     * proceed.
     */
    private PlayerCallBack.PlayerDisplayCB mDisplayCB = new PlayerCallBack.PlayerDisplayCB() {
        @Override
        public void onDisplay(int i, byte[] bytes, int i1, int i2, int i3, int i4, int i5, int i6) {
            backPlayState = LIVE_PLAY;
            if (isFirstCallBack && playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1007);
                isFirstCallBack = false;
            }
        }
    };

    /**
     * Arguments as used here: i1 is the data type, pointer the native buffer and i2 its length in
     * bytes; getByteArray copies those i2 bytes into a Java array before anything is altered.
     */
    private NPClientCB.NPCDataCB dataCB = new NPClientCB.NPCDataCB() {
        @Override
        public void onNPCData(int i, int i1, Pointer pointer, int i2, Pointer pointer1) {
            byte[] buf = pointer.getByteArray(0, i2);

            if (mStreamRate + i2 >= Long.MAX_VALUE) {
                mStreamRate = 0;
            }
            // mStreamRate accumulates the byte count of every block, forwarded or not, and
            // startBackPlay resets it to 0.
            mStreamRate += i2;

            switch (i1) {
                case NPC_DATA_SDP:
                case NPC_DATA_VIDEO:
                case NPC_DATA_AUDIO:
                case NPC_RTMP_INFO:
                    player.inputData(port, buf, i2);
                    break;
                // The header is rewritten and the codec flag updated before the player sees the
                // block; until such a block arrives, startRecord uses the codec flag left from
                // earlier.
                case NPC_DATA_MEDIAINFO:
                    handleHikHead(buf);
                    player.inputData(port, buf, i2);
                default:
                    break;
            }
        }
    };

    /**
     * Logs every message type; for types other than 1 the pointer is read as a string and logged
     * too.
     */
    private NPClientCB.NPCMsgCB msgCB = new NPClientCB.NPCMsgCB() {
        @Override
        public void onNPCMsg(int id, int i1, Pointer pointer, int i2, Pointer pointer1) {
            LogUtils.i(TAG, "onNPCMsg  " + i1);
            switch (i1) {
                case 1:
                    break;
                default:
                    LogUtils.i(TAG, pointer.getString(0));
                    break;
            }
        }
    };

    /**
     * Writes the whole byte array it is given to the open record stream; nothing is written before
     * startRecord or after stopRecord nulls nothing, and write errors are printed and dropped.
     */
    private PlayerCallBack.PlayerPreRecordCB preRecordCB = new PlayerCallBack.PlayerPreRecordCB() {
        @Override
        public void onPreRecord(int i, byte[] bytes, int i1) {
            Log.i(TAG, "PlayerPreRecordCB nDataLen = " + i1);
            try {
                if (null != recordFileOutStrream) {
                    recordFileOutStrream.write(bytes);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void closeSound() {
        // The sound flag is cleared only when the player reports that sound stopped.
        if (player.stopSound()) {
            isSoundOpen = false;
        }
    }

    /**
     * Doubles the rate, speeds up local rendering through player.fast, then asks the server to
     * send at the new scale via npcChangeScale. At rate 8 nothing changes and true is returned; a
     * scale failure returns false but keeps the player's faster speed.
     */
    public boolean fast() {
        boolean result = true;
        if (play_rate < MAX_PLAY_RATIO) {
            play_rate *= 2;
            if (null == player || port == -1) {
                return false;
            }
            if (!player.fast(port)) {
                return false;
            }

            if (0 != npClient.npcChangeScale(clientId, play_rate)) {
                result = false;
            }
        }
        return result;
    }

    public int getBackPlayState() {
        return backPlayState;
    }

    /**
     * Any negative value from the player, and a missing player, both come back as 0.
     */
    public int getCurrentPlayBackTime() {
        if (player == null) {
            return 0;
        }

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
        isSoundOpen = player.playSound(port);
    }

    /**
     * Only valid in LIVE_PLAY, otherwise 1011 is reported. The player is paused first and then the
     * client session is closed; a pause failure reports 1002 and leaves the session open, a close
     * failure destroys the client and also reports 1002. Only full success sets LIVE_PAUSE and
     * reports 1003.
     */
    public void pausePlayBack() {
        if (LIVE_PLAY != backPlayState) {
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1011);
            }
            return;
        }

        if (null == player) {
            return;
        }

        if (!player.pause(port, 1)) {
            int errorCode = getPlayerLastError();
            LogUtils.d(TAG, "pausePlayBack():: stopPreview() fail, errorCode is P" + errorCode);
            if (player == null) {
                LogUtils.d(TAG, "pausePlayBack():: mPlayBackCallBack is null");
                return;
            } else {
                if (playBackCallBack != null) {
                    playBackCallBack.onMessageCallback(1002);
                }
            }
            return;
        }

        if (0 != npClient.npcClose(clientId)) {
            npClient.npcDestroy(clientId);
            LogUtils.d(TAG, "pausePlayBack():: stopPreview() fail, npClient.npcClose");
            if (playBackCallBack == null) {
                LogUtils.d(TAG, "pausePlayBack():: mPlayBackCallBack is null");
                return;
            } else {
                if (playBackCallBack != null) {
                    playBackCallBack.onMessageCallback(1002);
                }
            }
            return;
        }

        backPlayState = LIVE_PAUSE;

        // 播放监听回调
        if (playBackCallBack == null) {
            LogUtils.d(TAG, "pausePlayBack():: mPlayBackCallBack is null");
            return;
        } else {
            playBackCallBack.onMessageCallback(1003);
        }
    }

    public void setPlayBackCallBack(PlayBackCallBack playBackCallBack) {
        this.playBackCallBack = playBackCallBack;
    }

    /**
     * Mirror of fast: halves the rate down to 0.125, slows the player, then sends the new scale to
     * the server; at 0.125 nothing changes and true is returned.
     */
    public boolean slow() {

        boolean result = true;
        if (play_rate > MIN_PLAY_RATIO) {
            play_rate /= 2;

            if (player == null || port == -1) {
                return false;
            }
            if (!player.slow(port)) {
                return false;
            }

            if (0 != npClient.npcChangeScale(clientId, play_rate)) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Resets the per-session counters and reopens the temp file streams before describing the RTSP
     * request and starting the player and client.
     */
    public void startBackPlay(String url, Calendar startTime, Calendar endTime, SurfaceView surfaceView) {
        isSoundOpen = false;
        mStreamRate = 0;
        isNeedStop = false;
        this.surfaceView = surfaceView;

        closeTempStreams();
        try {
            fileOutputStream = new FileOutputStream(new File(TEMP_FILE_PATH));
            // Opening FileOutputStream truncates the temp file; if either open fails the exception
            // is only printed and that field stays null.
            fileInputStream = new FileInputStream(new File(TEMP_FILE_PATH));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }


        info = new NPClient.NPC_INFO_V1();
        info.iProtocol = NPClient.NPCSignalProtocol.NPC_PRO_RTSP;
        info.iVersion = 1;
        info.uninfo.setType(NPClient.NPC_INFO_V1.info_union.NPC_RTSP_INFO_T_V1.class);
        info.uninfo.struRtspInfo.iVersion = 1;
        info.uninfo.struRtspInfo.fScale = 1.0f;
        info.uninfo.struRtspInfo.enRangeType = 0;

        // Zone and DST offsets are taken from startTime and added to both ends, then the sum is
        // multiplied by 1000. Example: 1,000 ms with a 3,600,000 ms zone offset and no DST gives
        // 3,601,000 × 1000 = 3,601,000,000.
        int zoneOffset = startTime.get(Calendar.ZONE_OFFSET);
        int dst = startTime.get(Calendar.DST_OFFSET);
        info.uninfo.struRtspInfo.dNptStart = (startTime.getTimeInMillis() + zoneOffset + dst) * 1000;
        info.uninfo.struRtspInfo.dNptEnd = (endTime.getTimeInMillis() + zoneOffset + dst) * 1000;
        setPlayAndClientParaAndStart(url);
    }

    /**
     * Creates the file, writes the codec header, then enables pre-recording and sets the callback,
     * so the header always comes before any recorded data. A header write failure is only printed;
     * a flag or callback failure closes the stream and returns false.
     */
    public boolean startRecord(String recordPath) {
        if (TextUtils.isEmpty(recordPath)) {
            LogUtils.i(TAG, "createRecordFile() fail 创建录像文件失败");
            return false;
        }

        byte[] head;
        if (isH265) {
            head = Head265;
        } else {
            head = Head264;
        }
        try {
            File recordFile = new File(recordPath);
            if (!FileUtil.createFile(recordPath)) {
                LogUtils.i(TAG, "createRecordFile() fail 创建录像文件失败");
                return false;
            }
            recordFileOutStrream = new FileOutputStream(recordFile);
            LogUtils.i(TAG, "isH265 = " + isH265);
            LogUtils.i(TAG, "length = " + head.length);
        } catch (IOException e) {
            LogUtils.e(TAG, e.getMessage());
            LogUtils.i(TAG, "createRecordFile() fail 创建录像文件失败");
            return false;
        }

        try {
            recordFileOutStrream.write(head);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 直播预录功能开启
        if (!player.setPreRecordFlag(port, true)) {
            int error = getPlayerLastError();
            Log.e(TAG, "player setPreRecordFlag error with " + error);
            closeRecordStream();
            return false;
        }
        // 设置预录回调
        if (!player.setPreRecordCallBack(port, preRecordCB)) {
            int error = getPlayerLastError();
            Log.e(TAG, "player setPreRecordCallBack error with " + error);
            closeRecordStream();
            return false;
        }
        Log.i(TAG, "player pre record start success");
        LogUtils.d(TAG, "启动录像成功");
        return true;
    }

    /**
     * Closes and then destroys the client, logging any nonzero result and carrying on, then resets
     * clientId, closes the temp streams and releases the player port.
     */
    public void stopPlayBack() {
        if (npClient != null && clientId != -1) {
            Log.i(TAG, "npclient close");
            int result = npClient.npcClose(clientId);
            if (0 != result) {
                Log.e(TAG, "npclient npcClose error with " + result);
            }
            Log.i(TAG, "npclient npcClose success");
            result = npClient.npcDestroy(clientId);
            if (0 != result) {
                Log.e(TAG, "npclient npcDestroy error with " + result);
            }
            Log.i(TAG, "npclient npcDestroy success");
        }
        clientId = -1;
        isNeedStop = true;
        closeTempStreams();
        stopOnlinePlayer();
    }

    /**
     * The fields are set to null after closing so the next startBackPlay does not reuse closed
     * streams.
     */
    private void closeTempStreams() {
        FileUtil.close(fileOutputStream);
        FileUtil.close(fileInputStream);
        fileOutputStream = null;
        fileInputStream = null;
    }

    /**
     * Used by the failure paths of startRecord after the file has been opened.
     */
    private void closeRecordStream() {
        FileUtil.close(recordFileOutStrream);
    }

    /**
     * Pre-recording is switched off before the stream is flushed and closed, so the callback stops
     * writing to it first.
     */
    public void stopRecord() {
        if (null == player) {
            return;
        }
        // 直播预录功能停止
        if (!player.setPreRecordFlag(port, false)) {
            int error = getPlayerLastError();
            Log.e(TAG, "player setPreRecordFlag error with " + error);
        }
        Log.i(TAG, "player pre record stopPreview success");

        if (null != recordFileOutStrream) {
            try {
                recordFileOutStrream.flush();
                recordFileOutStrream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases in a fixed order: display callback, video window, playback, stream, port. A failing
     * step reports 1021 but the rest still run, so the port is always freed and reset to -1,
     * followed by 1018.
     */
    private void stopOnlinePlayer() {
        if (player != null) {
            // Nothing to release without an open port; state is left untouched
            if (port == -1) {
                return;
            }
            // 取消解码回调
            int lastError;
            if (!player.setDisplayCB(port, null)) {
                {
                    lastError = getPlayerLastError();
                    Log.e(TAG, "player setDisplayCB error with " + lastError);
                    if (null != playBackCallBack) {
                        playBackCallBack.onMessageCallback(1021);
                    }
                }
            }
            if (!player.setVideoWindow(port, 0, null)) {
                // 释放画布
                lastError = getPlayerLastError();
                Log.e(TAG, "player setVideoWindow error with " + lastError);
                if (null != playBackCallBack) {
                    playBackCallBack.onMessageCallback(1021);
                }
            }
            if (!player.stop(port)) {
                // 先停止播放
                lastError = getPlayerLastError();
                Log.e(TAG, "player stopPreview error with " + lastError);
                if (null != playBackCallBack) {
                    playBackCallBack.onMessageCallback(1021);
                }
            }
            if (!player.closeStream(port)) {
                lastError = getPlayerLastError();
                Log.e(TAG, "player closeStream error with " + lastError);
                if (null != playBackCallBack) {
                    playBackCallBack.onMessageCallback(1021);
                }
            }
            if (!player.freePort(port)) {
                // 释放端口
                lastError = getPlayerLastError();
                Log.e(TAG, "player freePort error with " + lastError);
                if (null != playBackCallBack) {
                    playBackCallBack.onMessageCallback(1021);
                }
            }
            port = -1;

            Log.i(TAG, "stopPreview player online success");
            if (null != playBackCallBack) {
                playBackCallBack.onMessageCallback(1018);
            }
        }
        backPlayState = LIVE_INIT;
    }

    /**
     * Needs LIVE_PLAY, otherwise 10010 is reported. For decoder type 1 the BMP is fetched in two
     * calls, the first with no buffer to learn the size and the second to fill a buffer of that
     * size. For other types a JPEG is written into an estimated buffer and trimmed to the reported
     * size.
     */
    public boolean capture(String path) {
        boolean result;
        byte[] data;
        if (null == player) {
            return false;
        }
        if (LIVE_PLAY != backPlayState) {
            playBackCallBack.onMessageCallback(10010);
            return false;
        }

        if (1 != player.getDecoderType(port)) {
            try {
                int lastError;
                Player.MPInteger stWidth = new Player.MPInteger();
                Player.MPInteger stHeight = new Player.MPInteger();
                result = player.getPictureSize(port, stWidth, stHeight);
                lastError = getPlayerLastError();
                LogUtils.i(TAG, "soft captureVideoImage " + result + " " + lastError);
                if (!result) {
                    return false;
                }
                Player.MPInteger stSize = new Player.MPInteger();
                // Sized at width × height × 3 / 2; for 1920 × 1080 that is 3,110,400 bytes, then
                // cut down to stSize.value by Arrays.copyOf.
                data = new byte[stWidth.value * stHeight.value * 3 / 2];
                result = player.getJPEG(port, data, data.length, stSize);
                lastError = getPlayerLastError();
                LogUtils.i(TAG, "soft captureVideoImage " + result + " " + lastError);
                if (!result) {
                    return false;
                }
                data = Arrays.copyOf(data, stSize.value);
            } catch (Exception ex) {
                LogUtils.e(TAG, "soft captureVideoImage ex = " + ex.getMessage());
                return false;
            }
        } else {
            try {
                Player.MPInteger stSize = new Player.MPInteger();
                result = player.getBMP(port, null, 0, stSize);
                int lastError = getPlayerLastError();
                LogUtils.i(TAG, "hard captureVideoImage " + result + " " + lastError);
                if (!result) {
                    return false;
                }
                data = new byte[stSize.value];
                result = player.getBMP(port, data, data.length, stSize);
                lastError = getPlayerLastError();
                LogUtils.i(TAG, "hard captureVideoImage " + result + " " + lastError);
                if (!result) {
                    return false;
                }
            } catch (Exception ex) {
                LogUtils.e(TAG, "hard captureVideoImage ex = " + ex.getMessage());
                return false;
            }
        }

        // The result of writing the file is what the method returns; every failure before this
        // point returns false without writing.
        boolean saved = FileUtil.bytesToFile(data, path);
        System.gc();
        return saved;
    }
}
