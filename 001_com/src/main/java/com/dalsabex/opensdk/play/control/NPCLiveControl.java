/*
 * Runs a live video preview in which NPClient receives an RTSP stream and the Player library
 * decodes it and draws it on a SurfaceView, with snapshot, local recording and sound control on
 * top. startLive stores the video info and surface, then setPlayAndClientParaAndStart takes a
 * player port, picks the main or sub URL, creates the client session and registers the message and
 * data callbacks. The data callback routes each chunk by type: SDP opens the player stream and
 * starts play, video and audio are fed to the decoder, and media-info sets isH265. mLiveState
 * moves from 0 to 1 once the session opens and to 2 in the display callback; capture and sound
 * require 2, and stop tears everything down and returns it to 0. Recording writes a 40-byte
 * header, and the player's pre-record callback then appends data to the same file.
 */
package com.dalsabex.opensdk.play.control;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.dalsabex.opensdk.bean.VideoInfo;
import com.dalsabex.opensdk.play.FlowDataManager;
import com.dalsabex.opensdk.utils.FileUtil;
import com.dalsabex.opensdk.utils.LogUtils;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

/**
 * 基于NPClient收流、Player解码的实时预览控制
 */
public class NPCLiveControl extends BaseControl {

    // 播放库接口未对外暴露错误码，这个是播放库为空的时候，返回的值
    public static final int PLAYER_IS_NULL = 239;

    /**
     * 分配的播放器端口（port）的序号
     */
    private int port = -1;
    /**
     * 收流库返回的句柄的序号
     */
    private int clientId = -1;

    /**
     * 视屏信息
     */
    private VideoInfo videoInfo;

    /**
     * SDP数据类型
     */
    private static final int NPC_DATA_SDP = 0;
    /**
     * 视频数据类型
     */
    private static final int NPC_DATA_VIDEO = 1;
    /**
     * 音频数据类型
     */
    private static final int NPC_DATA_AUDIO = 2;
    /**
     * MediaInfo数据类型
     */
    private static final int HIK_MEDIAINFO = 11;
    /**
     * 打开码流时的缓冲区大小
     */
    private static final int BUFF_SIZE = 2 * 1024 * 1024;

    /**
     * 码流是否是265
     */
    private boolean isH265;

    /**
     * One shared instance, so port, clientId, mLiveState and the record stream all describe a
     * single preview session at a time.
     */
    private static NPCLiveControl instance;

    /**
     * Builds the instance on the first call; later calls return that same object.
     */
    public static NPCLiveControl getInstance() {
        if (instance == null) {
            instance = new NPCLiveControl();
        }
        return instance;
    }

    /**
     * NPCLiveControl
     */
    private NPCLiveControl() {
        super();
        // Fetches the NPClient and Player singletons once; every session method afterwards works
        // through these two fields.
        init();
    }

    private NPClient npClient;
    private Player player;
    private Pointer userData;

    /**
     * 初始化
     */
    private void init() {
        npClient = NPClient.getInstance();// 实时流接口
        player = Player.getInstance();// 解码接口
        // State 0 means idle, and stop returns early in this state.
        mLiveState = 0;
    }

    /**
     * 设置播放库参数 并start
     */
    private void setPlayAndClientParaAndStart() {
        // A player port is taken first, so every failure path below releases it with freePort;
        // failures after npcCreate also destroy the client session.
        LogUtils.d(TAG, "setPlayAndClientParaAndStart ");
        // 解码接口
        port = player.getPort();
        // 实时流模式
        if (!player.setStreamOpenMode(port, 0)) {
            // The error code is read while the port is still held, before freePort releases it.
            int errorCode = getPlayerLastError();
            LogUtils.i(TAG, "player setStreamOpenMode error with " + errorCode);
            player.freePort(port);
            if (mLiveCallBack != null) {
                mLiveCallBack.onMessageCallback(10001);
            }
            return;  // 设置码流模式失败
        }
        String url;
        // mStreamType 0 selects the main URL and any other value selects the sub URL; either is
        // null when getUrl is null, which the next check catches.
        if (mStreamType == 0) {
            //拿到主码流地址
            url = videoInfo.getUrl() == null ? null : videoInfo.getUrl().getMain();
        } else {
            //拿到子码流地址
            url = videoInfo.getUrl() == null ? null : videoInfo.getUrl().getSub();
        }
        LogUtils.d(TAG, "setPlayAndClientParaAndStart url: " + url);

        //拿到地址半段是不是空
        if (videoInfo.getUrl() == null || TextUtils.isEmpty(url)) {
            // A missing URL ends setup with message 10001 after releasing the port; no client
            // session exists yet at this point.
            player.freePort(port);
            if (mLiveCallBack != null) {
                mLiveCallBack.onMessageCallback(10001);
            }
            return;
        }

        //实时流协议
        clientId = npClient.npcCreate(url, NPClient.NPCSignalProtocol.NPC_PRO_RTSP);

        // The native layer expects a C string, so the URL bytes get a trailing 0. The same
        // block, at least 1024 bytes and large enough for the URL, is passed as context to both
        // callbacks.
        byte[] streamInfo = add0toEnd(url);

        Pointer context = new Memory(Math.max(1024, streamInfo.length));
        // Copies the URL bytes including the trailing 0, for example a 40-byte URL becomes 41
        // bytes written into a 1024-byte block, while a 2000-byte URL gets a 2001-byte block.
        context.write(0, streamInfo, 0, streamInfo.length);
        // Held in a field so the native block outlives this call while the session uses it.
        userData = context;

        // The message callback is registered before npcOpen; a negative return destroys the
        // session, frees the port and reports 10024.
        if (npClient.npcSetMsgCallBack(clientId, msgCB, context) < 0) {
            npClient.npcDestroy(clientId);
            player.freePort(port);
            if (mLiveCallBack != null) {
                mLiveCallBack.onMessageCallback(10024);
            }
            return;
        }

        // npcOpen starts delivery to dataCB; a negative return undoes both resources, reports
        // 10001 and leaves mLiveState unchanged.
        if (npClient.npcOpen(clientId, dataCB, context) < 0) {
            npClient.npcDestroy(clientId);
            player.freePort(port);
            if (mLiveCallBack != null) {
                mLiveCallBack.onMessageCallback(10001);
            }
            return;
        }
        if (mLiveCallBack != null) {
            mLiveCallBack.onMessageCallback(10000);
        }
        // State 1 means the session is open but no frame has been displayed; mDisplayCB later
        // moves it to 2.
        mLiveState = 1;
    }

    /**
     * 0结束
     */
    private byte[] add0toEnd(String url) {
        byte[] ret = url.getBytes(StandardCharsets.UTF_8);
        int dstLen = ret.length + 1;
        byte[] newRet = new byte[dstLen];
        System.arraycopy(ret, 0, newRet, 0, ret.length);
        newRet[dstLen - 1] = 0;
        return newRet;
    }

    /**
     * Shared by startRecord, preRecordCB and stopRecord; null until the first startRecord opens a
     * file.
     */
    private FileOutputStream recordFileOutStrream;
    /**
     * 收流
     */
    private final NPClientCB.NPCDataCB dataCB = new NPClientCB.NPCDataCB() {
        // Called by NPClient for each received chunk; every chunk, whatever its type, is first
        // added to the byte counter and copied into a Java array.
        @Override
        public void onNPCData(int nClientSession, int dataType, Pointer data, int nInfoLen, Pointer pContext) {
            //流量计数
            if (mStreamRate + nInfoLen >= Long.MAX_VALUE) {
                mStreamRate = 0;
            }
            // Running total of received bytes, reset to 0 by startLive.
            mStreamRate = mStreamRate + nInfoLen;

            byte[] dataBuf = data.getByteArray(0, nInfoLen);

            switch (dataType) {
                case HIK_MEDIAINFO:
                    // Reads bytes 10 and 11 of the media-info block; the stream counts as H.265
                    // only when they are 5 and 0. This assumes the block is at least 12 bytes, and
                    // a shorter one throws an index exception inside the native callback.
                    isH265 = dataBuf[10] == 5 && dataBuf[11] == 0;
                    break;
                case NPC_DATA_SDP:
                    // The SDP length and info type 1 go into SESSION_INFO, and the SDP bytes
                    // themselves are passed to openStreamAdvanced with a 2 * 1024 * 1024 =
                    // 2,097,152-byte buffer.
                    Player.SESSION_INFO sessionInfo = new Player.SESSION_INFO();
                    sessionInfo.nInfoLen = nInfoLen;
                    sessionInfo.nInfoType = 1;
                    //打开码流：播放库的端口、播放包类型、会话信息、SDP数据、缓冲区大小
                    boolean b = player.openStreamAdvanced(port, 1, sessionInfo, dataBuf, BUFF_SIZE);
                    // When opening fails, display settings, the display callback and play are all
                    // skipped.
                    if (!b) {
                        getPlayerLastError();
                        return;  //打开码流失败
                    }

                    // The display-buffer, decode-mode and display-callback settings only log on
                    // failure; setup continues either way.
                    if (!player.setDisplayBuf(port, 15)) {
                        getPlayerLastError();
                    }

                    if (!player.setHardDecode(port, 0)) {
                        getPlayerLastError();
                    }

                    // Registering mDisplayCB is what later reports 10002 and sets mLiveState to 2.
                    if (!player.setDisplayCB(port, mDisplayCB)) {
                        getPlayerLastError();
                    }
                    // Without a surface the stream stays open but play is never called and the
                    // flow counters are not reset.
                    if (mSurfaceView == null) {
                        return;
                    }
                    if (!player.play(port, mSurfaceView.getHolder())) {
                        getPlayerLastError();
                    }
                    // Flow counting restarts for each session, with the SDP bytes as its first
                    // entry.
                    FlowDataManager.getInstance().reset();
                    FlowDataManager.getInstance().updateLength(dataBuf.length, true);
                    break;
                case NPC_DATA_VIDEO:
                case NPC_DATA_AUDIO:
                    if (player == null) {
                        return;
                    }
                    //输入码流数据，填充播放库, 【发送流数据至播放库解码】
                    boolean writeSuccess = player.inputData(port, dataBuf, nInfoLen);
                    if (!writeSuccess) {
                        int errPlayer = getPlayerLastError();
                        LogUtils.i(TAG, "player inputData error with " + errPlayer);
                    }
                    FlowDataManager.getInstance().updateLength(nInfoLen, true);
                    break;
                // Other data types are counted in mStreamRate but otherwise ignored.
                default:
                    break;
            }

        }
    };

    /**
     * 信令回调
     */
    private NPClientCB.NPCMsgCB msgCB = new NPClientCB.NPCMsgCB() {
        // msgType 1 is treated as a stream close and only logged; other messages are read from
        // pMsg up to its first zero byte and logged. No state changes here.
        @Override
        public void onNPCMsg(int nClientSession, int msgType, Pointer pMsg, int nMsgLen, Pointer pContext) {
            LogUtils.i(TAG, "onNPCMsg  " + msgType);
            if (msgType != 1) {
                String buf = pMsg.getString(0);
                LogUtils.i(TAG, buf);
            } else {
                // 收到关闭指令
                LogUtils.i(TAG, "NPC_STREAM_CLOSE");
            }
        }
    };

    /**
     * 停止播放
     */
    @Override
    public void stopPreview() {
        // Delegates to stop, which does nothing beyond resetting the flow counter when idle.
        stop();
    }

    /**
     * 停止播放
     */
    private void stop() {
        // The flow counter is reset even when idle; the state check then keeps a second stop from
        // closing the session and port again.
        FlowDataManager.getInstance().reset();
        if (mLiveState == 0) {
            return;
        }
        // Receiving is closed first, then the player is taken down in order: buffer reset, window
        // detach, stop, closeStream, freePort. Each failure is only logged and teardown continues.
        npClient.npcClose(clientId);
        npClient.npcDestroy(clientId);

        if (!player.resetBuffer(port, 1)) {
            int errPlayer = getPlayerLastError();
            LogUtils.e(TAG, "player resetBuffer error with " + errPlayer);
        }

        if (!player.setVideoWindow(port, 0, null)) {
            int errPlayer = getPlayerLastError();
            LogUtils.e(TAG, "player resetBuffer error with " + errPlayer);
        }

        if (!player.stop(port)) {
            int errPlayer = getPlayerLastError();
            LogUtils.e(TAG, "player stopPlay error with " + errPlayer);
        }

        if (!player.closeStream(port)) {
            int errPlayer = getPlayerLastError();
            LogUtils.e(TAG, "player closeStream error with " + errPlayer);
        }

        if (!player.freePort(port)) {
            int errPlayer = getPlayerLastError();
            LogUtils.e(TAG, "player freePort error with " + errPlayer);
        }

        if (mLiveCallBack != null) {
            // Reports 10003 and returns to state 0, so a later startLive begins from idle.
            mLiveCallBack.onMessageCallback(10003);
        }
        mLiveState = 0;
    }

    /**
     * 直接获取播放库的错误码
     *
     * @return 错误码
     */
    private int getPlayerLastError() {
        if (player != null) {
            // Reads the error for the current port; PLAYER_IS_NULL (239) is returned instead when
            // player is null.
            return player.getLastError(port);
        } else {
            return PLAYER_IS_NULL;
        }
    }

    /**
     * Runs for each displayed frame; every call reports 10002 and sets state 2, which enables
     * capture and sound control.
     */
    private PlayerCallBack.PlayerDisplayCB mDisplayCB = new PlayerCallBack.PlayerDisplayCB() {
        @Override
        public void onDisplay(int nPort, byte[] data, int width, int height, int time, int nReserved1, int nReserved2, int nUser) {
            if(mLiveCallBack!=null){
                mLiveCallBack.onMessageCallback(10002); //展示 视频第一帧已经显示在surface
            }
            mLiveState = 2;
        }
    };

    /**
     * 截屏
     */
    @Override
    public boolean capture(String picturePath, String fileName) {
        String fileFullName = picturePath + "/" + fileName;
        boolean writeOk;
        byte[] back = null;
        if (player == null) {
            return false;
        }
        // mLiveCallBack is notified only when it is set, like the other callback calls.
        if (2 != mLiveState) { //判断播放器的状态
            if (mLiveCallBack != null) {
                mLiveCallBack.onMessageCallback(10010);
            }
            return false;
        }
        // Decoder type 1 takes the BMP route in two calls: a size query with a null buffer fills
        // length, then a buffer of exactly that size is filled.
        if (1 == player.getDecoderType(port)) { //1 表示是硬解
            try {
                // 获取需要传输的数组大小
                Player.MPInteger length = new Player.MPInteger();
                boolean ret = player.getBMP(port, null, 0, length);//拿到bmp 图片的 大小
                int errPlayer = getPlayerLastError();
                LogUtils.i(TAG, "hard captureVideoImage " + ret + " " + errPlayer);
                if (!ret) {
                    return false;
                }

                int bmpSize = length.value;
                back = new byte[bmpSize];//拿到具体bmp数据
                writeOk = player.getBMP(port, back, bmpSize, length);
                int errPlayer1 = getPlayerLastError();
                LogUtils.i(TAG, "hard captureVideoImage " + writeOk + " " + errPlayer1);
                if (!writeOk) {
                    return false;
                }
            } catch (Exception e) {
                LogUtils.i(TAG, "hard captureVideoImage ex = " + e.getMessage());
                return false;
            }
        } else {//软解 ，但是软解后 要换成jpeg
            try {
                Player.MPInteger pWidth = new Player.MPInteger();
                Player.MPInteger pHeight = new Player.MPInteger();
                // The software route needs the current picture size to size the JPEG buffer below.
                boolean ret = player.getPictureSize(port, pWidth, pHeight);
                int errPlayer = getPlayerLastError();
                LogUtils.i(TAG, "soft captureVideoImage " + ret + " " + errPlayer);
                if (!ret) {
                    return false;
                }

                Player.MPInteger pJPEGSize = new Player.MPInteger();
                // Allocates width*height*3/2 bytes, the size of a 4:2:0 YUV frame, as the upper
                // bound for the JPEG. For example 1920x1080 gives 3,110,400 bytes. Only the first
                // pJPEGSize.value bytes are saved to the file.
                int yuvSize = pWidth.value * pHeight.value * 3 / 2;
                back = new byte[yuvSize];
                writeOk = player.getJPEG(port, back, yuvSize, pJPEGSize);
                int errPlayer2 = getPlayerLastError();
                LogUtils.i(TAG, "soft captureVideoImage " + writeOk + " " + errPlayer2);
                if (!writeOk) {
                    return false;
                }
                // Trims to the real JPEG size, for example a 3,110,400-byte buffer holding a
                // 200,000-byte JPEG leaves 200,000 bytes to save.
                back = Arrays.copyOf(back, pJPEGSize.value);
            } catch (Exception e) {
                LogUtils.e(TAG, "soft captureVideoImage ex = " + e.getMessage());
                return false;
            }
        }

        // The image goes to picturePath/fileName, and true is returned once image data has been
        // obtained.
        FileUtil.bytesToFile(back, fileFullName);//保存图片数据
        System.gc();
        return true;
    }

    /**
     * 开启本地录像
     *
     * @param recordPath 文件路径
     * @param fileName 文件名字
     * @return 是否开启成功
     */
    @Override
    public boolean startRecord(String recordPath, String fileName) {
        String fileFullName = recordPath + "/" + fileName;
        if (TextUtils.isEmpty(fileFullName)) {
            return false;
        }

        // Both candidate headers are 40 bytes and differ only at offsets 10 and 11; the choice
        // follows isH265, set by the media-info callback or setH265.
        byte[] headInfo = new byte[40];

        // Kept in recordFilePath before the file exists, so it is set even when a later step
        // fails.
        recordFilePath = fileFullName;
        if (isH265) {
            System.arraycopy(new byte[]{
                    73, 77, 75, 72, 1, 1, 0, 0, 2, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0, headInfo, 0, 40);
        } else {
            System.arraycopy(new byte[]{
                    73, 77, 75, 72, 1, 1, 0, 0, 2, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0, headInfo, 0, 40);
        }

        //创建录像文件
        try {

            File file = new File(fileFullName);

            // The file must be created first; the FileOutputStream then opens it from the start,
            // and the header becomes its first 40 bytes.
            if (!FileUtil.createFile(fileFullName)) {
                LogUtils.i(TAG, "createRecordFile() fail 创建录像文件失败");
                return false;
            }

            recordFileOutStrream = new FileOutputStream(file);

            LogUtils.i(TAG, "isH265 = " + isH265);
            LogUtils.i(TAG, "length = " + headInfo.length);

        } catch (IOException e) {
            LogUtils.e(TAG, e.getMessage());
            LogUtils.i(TAG, "createRecordFile() fail 创建录像文件失败");
            return false;
        }

        // A failed header write closes the file and the start fails.
        try {
            recordFileOutStrream.write(headInfo);
        } catch (IOException e) {
            e.printStackTrace();
            closeRecordStream();
            return false;
        }

        // If either pre-record call fails, the file is closed and the start fails.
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

    private void closeRecordStream() {
        FileUtil.close(recordFileOutStrream);
    }

    /**
     * Appends the whole data array to the open record file, logging nDataLen; write errors are
     * printed and the callback returns normally.
     */
    private PlayerCallBack.PlayerPreRecordCB preRecordCB = new PlayerCallBack.PlayerPreRecordCB() {
        @Override
        public void onPreRecord(int nPort, byte[] data, int nDataLen) {
            Log.i(TAG, "PlayerPreRecordCB nDataLen = " + nDataLen);

            try {
                if (recordFileOutStrream != null) {
                    recordFileOutStrream.write(data);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 停止录像
     */
    @Override
    public void stopRecord() {
        // The pre-record flag is cleared first, then the file is flushed and closed; a flag
        // failure is logged but the file is still closed.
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

    @Override
    public void openSound() {//开启声音
        // Sound can only start in state 2, otherwise 10012 is reported; isSoundOpen becomes true
        // only when playSound succeeds.
        if (2 != mLiveState) {
            LogUtils.d(TAG, "非播放状态不能开启音频");
            // mLiveCallBack is notified only when it is set.
            if (mLiveCallBack != null) {
                mLiveCallBack.onMessageCallback(10012);
            }
            return;
        }

        if (player == null) {
            return;
        }
        boolean playsound = player.playSound(port);
        if (!playsound) {
            return;
        }
        isSoundOpen = true;
    }

    @Override
    public void closeSound() { //关闭声音
        // Outside state 2 this returns quietly with no callback; isSoundOpen becomes false only
        // when stopSound succeeds.
        if (2 != mLiveState) {
            LogUtils.d(TAG, "非播放状态不能关闭音频");
            return;
        }
        if (player == null) {
            return;
        }
        boolean stopAudio = player.stopSound();
        if (!stopAudio) {
            return;
        }
        isSoundOpen = false;
    }

    /**
     * 设置码流是否为265
     *
     * @param isH265 true 是265，false，反之
     */
    public void setH265(boolean isH265) {
        // Overrides the detected codec; the next media-info block received replaces this value.
        this.isH265 = isH265;
    }

    /**
     * start live
     *
     * @param surfaceView 直播平面
     * @param videoInfo   视频信息
     * @param handler     不用
     */
    @Override
    public void startLive(SurfaceView surfaceView, VideoInfo videoInfo, Handler handler) {
        // Clears the byte counter and stores the video info and surface before setup, which reads
        // both.
        mStreamRate = 0;
        this.videoInfo = videoInfo;
        mSurfaceView = surfaceView;
        setPlayAndClientParaAndStart();
    }

}
