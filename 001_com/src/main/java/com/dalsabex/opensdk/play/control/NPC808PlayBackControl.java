/*
 * Drives network playback of recorded video for a time range. startBackPlay stores the request
 * fields and reopens the temp-file streams, then getBackUrl asks a server for a stream URL through
 * Retrofit. The URL is passed on the main thread to setPlayAndClientParaAndStartFor808, which
 * opens a native client session with the dataCB and msgCB callbacks. In dataCB, a media-info
 * packet opens the shared player port and starts display on the SurfaceView, and video and audio
 * packets are fed to that port. backPlayState moves LIVE_INIT → LIVE_STREAM → LIVE_PLAY on the
 * first frame, to LIVE_PAUSE on pause, and back to LIVE_INIT on stop; status goes out as integer
 * codes through PlayBackCallBack.
 */
package com.dalsabex.opensdk.play.control;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.dalsabex.opensdk.api.PlayApi;
import com.dalsabex.opensdk.base_http.RetrofitFactory;
import com.dalsabex.opensdk.bean.GetUrlReq;
import com.dalsabex.opensdk.utils.FileUtil;
import com.dalsabex.opensdk.utils.HandlerInstance;
import com.dalsabex.opensdk.utils.LogUtils;
import com.dalsabex.opensdk.utils.TimerUtil;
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
import java.util.Map;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NPC808PlayBackControl extends BaseBackPlayControl {

    /**
     * getPlayerLastError returns this value instead of a player error code when player is null.
     */
    public static final int PLAYER_IS_NULL = 239;
    private static final int RESULT_CODE_OK = 0;
    private static final String RESULT_MSG_SUCCESS = "success";


    /**
     * The cache folder is a relative path; TEMP_FILE_PATH places it under "sdcard/".
     */
    private static final String CACHE_FOLDER = "npcHikRecord" + File.separator + "cache";//缓存文件夹
    private String TAG = this.getClass().getSimpleName();

    private SurfaceView surfaceView;//视频显示控件
    private FileOutputStream recordFileOutStrream;//录像文件输出流

    /**
     * Handle returned by npcCreate; -1 means no session, and stopPlayBack only closes and destroys
     * the client when it differs from -1.
     */
    private int clientId = -1;
    /**
     * Player port taken in setPlayAndClientParaAndStartFor808; while it is -1, stopOnlinePlayer
     * returns early and fast and slow report failure.
     */
    private int port = -1;
    /**
     * Current speed factor, reset to 1.0 for each session and doubled or halved by fast and slow
     * within MIN_PLAY_RATIO..MAX_PLAY_RATIO.
     */
    private float play_rate;

    /**
     * Created in init; startBackPlay opens both an output and an input stream on it.
     */
    private static final String TEMP_FILE_PATH = "sdcard/" + CACHE_FOLDER + File.separator + "temp.txt";
    private FileOutputStream fileOutputStream;
    private FileInputStream fileInputStream;
    /**
     * Native block holding the zero-terminated URL, passed as user data to both npcSetMsgCallBack
     * and npcOpen; kept in a field so the Memory object stays reachable while this object holds
     * it.
     */
    private Pointer pUserData;
    /**
     * Size in bytes, sent to the server with the time range in getBackUrl.
     */
    private long fileSize;//字节
    private Handler controlHandler;
    private HandlerThread controlThread;
    private NPClient.NPC_INFO_V1 info;
    private NPClient npClient;
    private PlayBackCallBack playBackCallBack;
    private String backUrl;
    private String startTime;
    private String endTime;
    private boolean isNeedStop = false;
    /**
     * Values stored in backPlayState; pausePlayBack and capture act only in LIVE_PLAY.
     */
    public final int LIVE_INIT = 0;
    public final int LIVE_STREAM = 1;
    public final int LIVE_PLAY = 2;
    public final int LIVE_PAUSE = 3;
    private int backPlayState = 0;
    /**
     * Chooses which header startRecord writes; it starts false, so Head264 is used unless it is
     * changed.
     */
    private boolean isH265 = false;
    /**
     * Packet types compared with datatype in dataCB; only VIDEO, AUDIO and MEDIAINFO lead to any
     * action there.
     */
    private final static int NPC_DATA_SDP = 0;
    private final static int NPC_DATA_VIDEO = 1;
    private final static int NPC_DATA_AUDIO = 2;
    private final static int NPC_DATA_MULTI = 3;
    private final static int NPC_DATA_HEAD = 4;
    private final static int NPC_RTMP_INFO = 5;
    private final static int NPC_DATA_VIDEOPARA = 6;
    private final static int NPC_DATA_AUDIOPARA = 7;
    private final static int NPC_DATA_AGGREGATE = 8;
    private final static int NPC_DATA_MEDIAINFO = 11;

    /**
     * Fixed 40-byte header (five rows of eight) written first into a record file when isH265 is
     * true; Head264 is the alternative.
     */
    private byte[] Head265 = {0x49, 0x4D, 0x4B, 0x48, 0x01, 0x01, 0x00, 0x00,
            0x02, 0x00, 0x05, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    private byte[] Head264 = {0x49, 0x4D, 0x4B, 0x48, 0x01, 0x01, 0x00, 0x00,
            0x02, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    private Player player;
    /**
     * Bounds for play_rate: from 1.0, three doublings reach 8 (1→2→4→8), and three halvings reach
     * 0.125 (1→0.5→0.25→0.125).
     */
    private final float MAX_PLAY_RATIO = 8f;//最大倍速
    private final float MIN_PLAY_RATIO = 0.125f;//最慢倍速

    /**
     * Returns the UTF-8 bytes with one zero byte appended so native code can read a terminated
     * string, e.g. "ab" becomes 0x61 0x62 0x00.
     */
    private byte[] add0toEnd(String str) {
        byte[] byteArray = str.getBytes(StandardCharsets.UTF_8);
        byte[] byteArrayAdd1 = new byte[byteArray.length + 1];
        System.arraycopy(byteArray, 0, byteArrayAdd1, 0, byteArray.length);
        byteArrayAdd1[byteArrayAdd1.length - 1] = 0;
        return byteArrayAdd1;
    }

    /**
     * Running init here means the thread, client and player singletons and the temp file exist
     * before any public method is called.
     */
    public NPC808PlayBackControl() {
        init();
    }

    /**
     * An empty token is only logged. The request carries the startTime, endTime and fileSize that
     * startBackPlay set just before. A success needs a non-null body with a non-null "para" map
     * holding a non-null "url". Every failure path only logs, so the caller gets no callback code.
     */
    private void getBackUrl(String clientToken) {
        if (!TextUtils.isEmpty(clientToken)) {
            try {
                GetUrlReq getUrlReq = new GetUrlReq();
                getUrlReq.setClientToken(clientToken);
                getUrlReq.setStartTime(startTime);
                getUrlReq.setEndTime(endTime);
                getUrlReq.setFileSize(fileSize);

                // enqueue returns at once; the response arrives later through the Callback, so the
                // outer try covers only building and enqueuing the call.
                Call<Object> getUrl = RetrofitFactory.getInstance().create(PlayApi.class).getUrl(getUrlReq);
                getUrl.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Object responseBody = response.body();
                        if (responseBody != null) {
                            Map para;
                            // The body is cast to Map, so the server's JSON must have been
                            // deserialized into a map.
                            Map data = (Map) responseBody;
                            if (data.containsKey("para") && data.get("para") != null) {
                                para = (Map) data.get("para");
                                if (para.containsKey("url") && para.get("url") != null) {
                                    HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                                        @Override
                                        public void run() {
                                            // String.valueOf turns the url value into text
                                            // whatever its runtime type.
                                            setPlayAndClientParaAndStartFor808(String.valueOf((para.get("url"))));
                                        }
                                    });
                                } else {
                                    LogUtils.i(TAG, "getBackUrl error: url==null");
                                }
                            } else {
                                LogUtils.i(TAG, "getBackUrl error: url==null");
                            }
                        } else {
                            LogUtils.i(TAG, "getBackUrl error: res==null");
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        LogUtils.i(TAG, "getBackUrl error: " + t.getMessage());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.i(TAG, "getBackUrl clientToken空");
        }
    }

    /**
     * Starts the control thread and its Handler, takes the client and player singletons and sets
     * LIVE_INIT. A failed temp-file creation is only logged.
     */
    private void init() {
        controlThread = new HandlerThread(TAG);
        controlThread.start();
        controlHandler = new Handler(controlThread.getLooper());
        npClient = NPClient.getInstance();
        player = Player.getInstance();
        backPlayState = LIVE_INIT;
        //创建临时文件
        if (!FileUtil.createFile(TEMP_FILE_PATH)) {
            LogUtils.i(TAG, "setPlayAndClientParaAndStart createNewFile failed");
        }
    }

    /**
     * Returns true only when res is non-null, its "msg" text contains "success" and its "code" is
     * 0. For example, {code:0, msg:"success"} gives true and {code:0, msg:"fail"} gives false. A
     * missing msg becomes "null" and fails, and code is unboxed for the comparison.
     */
    public static boolean isSuccess(Map res) {
        if (res != null) {
            Integer code = (Integer) res.get("code");
            String msg = String.valueOf(res.get("msg"));
            if (!msg.contains(RESULT_MSG_SUCCESS) || code != RESULT_CODE_OK) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Runs the session setup in a fixed order: take a player port and set its stream mode, create
     * the client, select TCP, register msgCB, then open with dataCB. Any failing step reports 1000
     * and returns with backPlayState unchanged. Full success reports 1001 and moves to
     * LIVE_STREAM.
     */
    private void setPlayAndClientParaAndStartFor808(String npcUrl) {
        if (player == null || npClient == null) {
            LogUtils.i(TAG, "setPlayAndClientParaAndStartcreateNewFile player==null||npClient==null");
            return;
        }
        // Reset so that the first frame of this session triggers 1007 again.
        isFirstCallBack = true;
        backUrl = npcUrl;
        play_rate = 1.0f;

        port = player.getPort();
        // The stream mode is set before npcOpen, because dataCB may open the stream on this port
        // as soon as the session delivers media info.
        player.setStreamOpenMode(port, 1);//设置流的打开模式
        clientId = npClient.npcCreate(npcUrl, NPClient.NPCSignalProtocol.NPC_PRO_AUTO);
        if (clientId < 0) {
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1000);
            }
            return;
        }
        int transmitRes = npClient.npcSetTransmitMode(clientId, NPClient.NPCTransmit.NPC_TRANSMIT_TCP, 0);
        if (transmitRes != 0) {
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1000);
            }
            return;
        }
        // The URL plus its terminator must fit in the 1024-byte block written below.
        byte[] byteParaUrl = add0toEnd(npcUrl);
        pUserData = new Memory(1024);
        pUserData.write(0, byteParaUrl, 0, byteParaUrl.length);
        //设置消息回调
        int iRet = npClient.npcSetMsgCallBack(clientId, msgCB, pUserData);
        if (iRet != 0) {
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1000);
            }
            return;
        }
        // From here on the client may call dataCB with packets for this session.
        iRet = npClient.npcOpen(clientId, dataCB, pUserData);
        if (iRet != 0) {
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1000);
            }
            return;
        }
        if (playBackCallBack != null) {
            playBackCallBack.onMessageCallback(1001);
        }
        backPlayState = LIVE_STREAM;
    }

    /**
     * Set per session and cleared only once 1007 has been delivered; if no callback is set at the
     * first frame, it stays true and a later frame reports instead.
     */
    private boolean isFirstCallBack = true;//第一次出图的回调

    public void setPlayBackCallBack(PlayBackCallBack playBackCallBack) {
        this.playBackCallBack = playBackCallBack;
    }

    /**
     * 开始回放
     *
     * @param clientToken 流的唯一标识
     */
    public void startBackPlay(String clientToken, Calendar beginCalendar, Calendar endCalendar, SurfaceView holder, long fileSize) {
        // Resets the sound flag and byte counter, formats both calendars with TimerUtil and keeps
        // the surface. It then reopens the temp streams and requests the URL, so the session
        // starts only after the asynchronous reply.
        isSoundOpen = false;
        mStreamRate = 0;
        isNeedStop = false;
        startTime = TimerUtil.getTimeByDate(beginCalendar.getTime());
        endTime = TimerUtil.getTimeByDate(endCalendar.getTime());
        this.fileSize = fileSize;
        surfaceView = holder;
        try {
            // Closing the previous pair first keeps repeated starts from holding old streams.
            // FileOutputStream then truncates the file, so the input stream reads from an empty
            // file.
            closeTempStreams();
            fileOutputStream = new FileOutputStream(new File(TEMP_FILE_PATH));
            fileInputStream = new FileInputStream(new File(TEMP_FILE_PATH));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        getBackUrl(clientToken);
    }

    /**
     * Clears the fields after closing them; both startBackPlay and stopPlayBack call this, and the
     * second call passes nulls to FileUtil.close.
     */
    private void closeTempStreams() {
        FileUtil.close(fileOutputStream);
        FileUtil.close(fileInputStream);
        fileOutputStream = null;
        fileInputStream = null;
    }

    /**
     * Used when startRecord fails after the record file was opened; the field itself is left as
     * is.
     */
    private void closeRecordStream() {
        FileUtil.close(recordFileOutStrream);
    }

    /**
     * 出图回调
     */
    private PlayerCallBack.PlayerDisplayCB mDisplayCB = new PlayerCallBack.PlayerDisplayCB() {
        @Override
        public void onDisplay(int port, byte[] pBuf, int nSize, int nWidth, int nHeight, int nStamp, int nType,
                int nReserved) {
            // Each displayed frame sets LIVE_PLAY, which is the state pausePlayBack and capture
            // check for.
            backPlayState = LIVE_PLAY;
            if (isFirstCallBack) {
                if (playBackCallBack != null) {
                    playBackCallBack.onMessageCallback(1007);
                    isFirstCallBack = false;
                }
            }
        }
    };

    /**
     * Called by the native client for each packet. It adds the length to mStreamRate, copies the
     * bytes and routes them by datatype.
     */
    private NPClientCB.NPCDataCB dataCB = new NPClientCB.NPCDataCB() {
        @Override
        public void onNPCData(int handle, int datatype, Pointer inData, int datalen, Pointer userdata) {
            if (mStreamRate + datalen >= Long.MAX_VALUE) {
                mStreamRate = 0;
            }
            mStreamRate += datalen;
            // Copies datalen bytes from native memory into a Java array before handing them to the
            // player.
            byte[] datas = inData.getByteArray(0, datalen);
            if (datatype == NPC_DATA_VIDEO || datatype == NPC_DATA_AUDIO) {
                // Audio and video go into the same port that the media-info packet opened.
                player.inputData(port, datas, datalen);
            } else if (datatype == NPC_DATA_MEDIAINFO) {
                // The media-info payload opens the stream with a 10 * 1024 * 1024 =
                // 10,485,760-byte buffer, sets decode mode 0 and registers mDisplayCB before play
                // starts on the surface's holder.
                player.openStream(port, datas, datalen, 10 * 1024 * 1024);
                player.setHardDecode(port, 0);
                player.setDisplayCB(port, mDisplayCB);
                if (surfaceView != null) {
                    final boolean playRet = player.play(port, surfaceView.getHolder());
                    if (!playRet) {
                        // A failed play is logged with the player's error code and reported as
                        // 1000.
                        int errorCode = getPlayerLastError();
                        LogUtils.i(TAG, "player play error with " + errorCode);
                        //启动直播失败回调
                        playBackCallBack.onMessageCallback(1000);
                    }
                } else {
                    LogUtils.i(TAG, "player play error mTextureView == null&& surfaceView == null");
                }
            }
        }
    };

    /**
     * Returns the player's last error for the current port, or PLAYER_IS_NULL when there is no
     * player.
     */
    private int getPlayerLastError() {
        if (player != null) {
            return player.getLastError(port);
        }
        return PLAYER_IS_NULL;
    }

    /**
     * A message of type 1 stops playback; any other type logs msgdata read as a string from offset
     * 0.
     */
    private NPClientCB.NPCMsgCB msgCB = new NPClientCB.NPCMsgCB() {
        @Override
        public void onNPCMsg(int handle, int msgtype, Pointer msgdata, int msglen, Pointer userdata) {
            LogUtils.i(TAG, "onNPCMsg  " + msgtype);
            if (msgtype == 1) {
                LogUtils.i(TAG, "onNPCMsg  " + msgtype);
                stopPlayBack();
            } else {
                LogUtils.i(TAG, msgdata.getString(0));
            }
        }
    };

    /**
     * 暂停回放
     */
    public void pausePlayBack() {
        // Pausing is only allowed in LIVE_PLAY; otherwise it reports 1011 and changes nothing.
        if (LIVE_PLAY != backPlayState) {
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1011);
            }
            return;
        }
        if (player == null) {
            return;
        }
        // The player is paused before the network client is closed. If the pause fails, it reports
        // 1002 and the client stays open.
        boolean ret = player.pause(port, 1);
        if (!ret) {
            int errorCode = getPlayerLastError();
            LogUtils.d(TAG, "pausePlayBack():: stopPreview() fail, errorCode is P" + errorCode);
            if (player == null) {
                LogUtils.d(TAG, "pausePlayBack():: mPlayBackCallBack is null");
                return;
            }
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1002);
            }
            return;
        }
        // If the close fails, the client is destroyed, 1002 is reported and backPlayState stays as
        // it was; on success it becomes LIVE_PAUSE and 1003 is reported.
        int iRet = npClient.npcClose(clientId);
        if (iRet != 0) {
            npClient.npcDestroy(clientId);
            LogUtils.d(TAG, "pausePlayBack():: stopPreview() fail, npClient.npcClose");
            if (playBackCallBack == null) {
                LogUtils.d(TAG, "pausePlayBack():: mPlayBackCallBack is null");
                return;
            }
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1002);
            }
            return;
        }
        backPlayState = LIVE_PAUSE;
        if (playBackCallBack == null) {
            LogUtils.d(TAG, "pausePlayBack():: mPlayBackCallBack is null");
            return;
        }
        playBackCallBack.onMessageCallback(1003);
    }

    /**
     * 停止回放
     */
    public void stopPlayBack() {
        // Close and destroy errors are only logged and teardown goes on. Because clientId is then
        // set to -1, a second call skips the client part and runs only the stream and player
        // cleanup.
        if (npClient != null && clientId != -1) {
            Log.i(TAG, "npclient close");
            int iRet = npClient.npcClose(clientId);
            if (iRet != 0) {
                Log.e(TAG, "npclient npcClose error with " + iRet);
            }
            Log.i(TAG, "npclient npcClose success");
            iRet = npClient.npcDestroy(clientId);
            if (iRet != 0) {
                Log.e(TAG, "npclient npcDestroy error with " + iRet);
            }
            Log.i(TAG, "npclient npcDestroy success");
        }
        clientId = -1;
        isNeedStop = true;
        closeTempStreams();
        stopOnlinePlayer();
    }

    /**
     * 倍速播放
     */
    public boolean fast() {
        // At 8x this returns true without changing anything. play_rate is doubled before the
        // player and client calls and is not rolled back if they fail.
        boolean isSuccess = true;
        if (play_rate < MAX_PLAY_RATIO) {
            play_rate = play_rate * 2f;
        } else {
            return isSuccess;
        }
        if (player != null && port != -1) {
            isSuccess = player.fast(port);
            if (isSuccess) {
                //修改倍率
                if (npClient.npcChangeScale(clientId, play_rate) == 0) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
            }
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 慢速播放
     */
    public boolean slow() {
        // Mirrors fast: at 0.125 it returns true without change, and otherwise it halves play_rate
        // first, for example 1.0 → 0.5.
        boolean isSuccess = true;
        if (play_rate > MIN_PLAY_RATIO) {
            play_rate = play_rate / 2f;
        } else {
            return isSuccess;
        }
        if (player != null && port != -1) {
            isSuccess = player.slow(port);
            if (isSuccess) {
                //修改倍率
                if (npClient.npcChangeScale(clientId, play_rate) == 0) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
            }
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 声音
     */
    @Override
    public void openSound() {
        // isSoundOpen takes the player's result, so a failed playSound leaves it false.
        isSoundOpen = player.playSound(port);
    }

    /**
     * 静音
     */
    @Override
    public void closeSound() {
        // The flag is cleared only when stopSound succeeds.
        if (player.stopSound()) {
            isSoundOpen = false;
        }
    }

    /**
     * 截图
     *
     * @param path 图片截取完整路径
     * @return 结果
     */
    public boolean capture(String path) {
        // Takes a snapshot of the current frame and writes it to path; it returns false if there
        // is no player or the state is not LIVE_PLAY.
        if (player == null) {
            return false;
        }
        if (LIVE_PLAY != backPlayState) {
            playBackCallBack.onMessageCallback(10010);
            return false;
        }
        byte[] PicBuf;
        // For decoder type 1, getBMP is called twice: first with a null buffer to get the size,
        // then with a buffer of exactly that size.
        if (1 == player.getDecoderType(port)) {
            try {
                Player.MPInteger PicSize = new Player.MPInteger();
                boolean result = player.getBMP(port, null, 0, PicSize);
                int lastError = getPlayerLastError();
                LogUtils.i(TAG, "hard captureVideoImage " + result + " " + lastError);
                if (!result) {
                    return false;
                }
                PicBuf = new byte[PicSize.value];
                result = player.getBMP(port, PicBuf, PicBuf.length, PicSize);
                lastError = getPlayerLastError();
                LogUtils.i(TAG, "hard captureVideoImage " + result + " " + lastError);
                if (!result) {
                    return false;
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "hard captureVideoImage ex = " + e.getMessage());
                return false;
            }
        } else {
            try {
                Player.MPInteger nWidth = new Player.MPInteger();
                Player.MPInteger nHeight = new Player.MPInteger();
                boolean result = player.getPictureSize(port, nWidth, nHeight);
                int lastError = getPlayerLastError();
                LogUtils.i(TAG, "soft captureVideoImage " + result + " " + lastError);
                if (!result) {
                    return false;
                }
                Player.MPInteger PicSize = new Player.MPInteger();
                // The JPEG buffer is width*height*3/2 bytes, e.g. 1920x1080 gives 3,110,400, and
                // is then trimmed to the size getJPEG reports.
                PicBuf = new byte[nWidth.value * nHeight.value * 3 / 2];
                result = player.getJPEG(port, PicBuf, PicBuf.length, PicSize);
                lastError = getPlayerLastError();
                LogUtils.i(TAG, "soft captureVideoImage " + result + " " + lastError);
                if (!result) {
                    return false;
                }
                PicBuf = Arrays.copyOf(PicBuf, PicSize.value);
            } catch (Exception e) {
                LogUtils.e(TAG, "soft captureVideoImage ex = " + e.getMessage());
                return false;
            }
        }
        // The result of writing the bytes to path is what the method returns.
        boolean saved = FileUtil.bytesToFile(PicBuf, path);
        System.gc();
        return saved;
    }

    /**
     * 停止在线回放
     */
    private void stopOnlinePlayer() {
        // Releases the player in this order: clear the display callback, detach the window, stop,
        // close the stream and free the port. Each failure reports 1021 but the later steps still
        // run. After that, port becomes -1 and 1018 is reported. backPlayState returns to
        // LIVE_INIT even when player is null.
        if (player != null) {
            if (port == -1) {
                return;
            }
            //停止回放设置显示数据回调为null
            if (!player.setDisplayCB(port, null)) {
                int errorCode = getPlayerLastError();
                Log.e(TAG, "player setDisplayCB error with " + errorCode);
                if (playBackCallBack != null) {
                    playBackCallBack.onMessageCallback(1021);
                }
            }
            if (!player.setVideoWindow(port, 0, null)) {
                int errorCode = getPlayerLastError();
                Log.e(TAG, "player setVideoWindow error with " + errorCode);
                if (playBackCallBack != null) {
                    playBackCallBack.onMessageCallback(1021);
                }
            }
            if (!player.stop(port)) {
                int errorCode = getPlayerLastError();
                Log.e(TAG, "player stopPreview error with " + errorCode);
                if (playBackCallBack != null) {
                    playBackCallBack.onMessageCallback(1021);
                }
            }
            if (!player.closeStream(port)) {
                int errorCode = getPlayerLastError();
                Log.e(TAG, "player closeStream error with " + errorCode);
                if (playBackCallBack != null) {
                    playBackCallBack.onMessageCallback(1021);
                }
            }
            if (!player.freePort(port)) {
                int errorCode = getPlayerLastError();
                Log.e(TAG, "player freePort error with " + errorCode);
                if (playBackCallBack != null) {
                    playBackCallBack.onMessageCallback(1021);
                }
            }
            port = -1;
            Log.i(TAG, "stopPreview player online success");
            if (playBackCallBack != null) {
                playBackCallBack.onMessageCallback(1018);
            }
        }
        backPlayState = LIVE_INIT;
    }

    /**
     * Negative values from getPlayedTime are reported as 0, as is a null player.
     */
    public int getCurrentPlayBackTime() {
        if (player == null) {
            return 0;
        }
        int currentTime = 0;
        int temp = player.getPlayedTime(port);
        if (temp >= 0) {
            currentTime = temp;
        }
        return currentTime;
    }

    /**
     * 开始录像
     */
    public boolean startRecord(String recordFilePath) {
        // Rejects an empty path, creates the file, opens it and writes the header chosen by
        // isH265. It then turns on pre-record and registers preRecordCB. A failure to write the
        // header is only printed, but failures in either player call close the stream and return
        // false.
        byte[] head;
        if (TextUtils.isEmpty(recordFilePath)) {
            LogUtils.i(TAG, "createRecordFile() fail 创建录像文件失败");
            return false;
        }

        if (isH265) {
            head = Head265;
        } else {
            head = Head264;
        }
        try {
            File recordFile = new File(recordFilePath);
            boolean isFile = FileUtil.createFile(recordFilePath);
            if (!isFile) {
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
        if (!player.setPreRecordFlag(port, true)) {
            int errorCode = getPlayerLastError();
            Log.e(TAG, "player setPreRecordFlag error with " + errorCode);
            closeRecordStream();
            return false;
        }
        if (!player.setPreRecordCallBack(port, preRecordCB)) {
            int errorCode = getPlayerLastError();
            Log.e(TAG, "player setPreRecordCallBack error with " + errorCode);
            closeRecordStream();
            return false;
        }
        Log.i(TAG, "player pre record start success");
        LogUtils.d(TAG, "启动录像成功");
        return true;
    }

    /**
     * 停止录像
     */
    public void stopRecord() {
        // Turns off pre-record (a failure is only logged), then flushes and closes the record
        // stream; the field keeps its reference to the closed stream.
        if (player == null) {
            return;
        }
        if (!player.setPreRecordFlag(port, false)) {
            int errorCode = getPlayerLastError();
            Log.e(TAG, "player setPreRecordFlag error with " + errorCode);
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

    //录像回调
    private PlayerCallBack.PlayerPreRecordCB preRecordCB = new PlayerCallBack.PlayerPreRecordCB() {
        // Appends each delivered array whole to the record file while the stream field is
        // non-null; the length argument is only logged.
        @Override
        public void onPreRecord(int i, byte[] bytes, int i3) {
            Log.i(TAG, "PlayerPreRecordCB nDataLen = " + i3);
            try {
                if (recordFileOutStrream != null) {
                    recordFileOutStrream.write(bytes);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Returns one of LIVE_INIT, LIVE_STREAM, LIVE_PLAY or LIVE_PAUSE.
     */
    public int getBackPlayState() {
        return backPlayState;
    }

    /**
     * Current speed factor, between 0.125 and 8.
     */
    public float getPlay_rate() {
        return play_rate;
    }
}
