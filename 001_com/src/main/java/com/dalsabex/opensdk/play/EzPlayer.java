/*
 * Wraps an EZOpenSDK player behind PlayerI for one camera channel, covering live view, recorded
 * playback, snapshots, local recording and playback speed. create builds the instance and sets up
 * the SDK player, bound to the surface and to innerHandler. The SDK then posts state messages to
 * handleMessage, which turns them into PlayResultBean events for the PlayCallBack. On start,
 * handleMessage also hooks the shared FlowDataManager so it samples stream flow each second.
 * getRecordList must succeed before startPlayback, because playback picks its file from
 * recordList, which the background task fills. isBack, set by the start calls, decides whether
 * events and errors are reported as live or playback.
 */
package com.dalsabex.opensdk.play;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;

import com.dalsabex.opensdk.bean.ErrorMsgBean;
import com.dalsabex.opensdk.bean.PlayResultBean;
import com.dalsabex.opensdk.bean.RecordTime;
import com.dalsabex.opensdk.bean.VideoInfo;
import com.dalsabex.opensdk.callback.GetRecordListCallback;
import com.dalsabex.opensdk.play.bean.CreatePlayResult;
import com.dalsabex.opensdk.utils.ErrorCodeUtils;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants.EZPlaybackRate;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Instances come only from create, because the constructor is private, so the SDK player is set up
 * before the object is handed out.
 */
public class EzPlayer extends BasePlayer implements Handler.Callback, PlayerI {
    /**
     * Built on the thread that constructs the player, which needs a Looper; SDK messages are
     * delivered here and dispatched to handleMessage.
     */
    private final Handler innerHandler = new Handler(this);

    private final Application context;
    private final PlayCallBack playCallBack;
    private final VideoInfo videoInfo;
    /**
     * Record files from the last successful search, in SDK order; startPlayback looks files up
     * here by time or index.
     */
    private final List<EZDeviceRecordFile> recordList;
    /**
     * Keys are SDK error codes written as decimal strings; handleErrorInfo reads display messages
     * from it.
     */
    private final Map<String, ErrorMsgBean> errorMapper;

    private EZPlayer ezPlayer;
    private Timer flowTimer;
    private SurfaceView surfaceView;
    /**
     * True in playback mode; it selects the BACKPLAY or REALPLEY event codes and makes getPlayTime
     * return the OSD time.
     */
    private boolean isBack = false;
    private String ipcCode;

    /**
     * Playback speed as a multiple of normal; startPlayback resets it to 1, and slow and fast keep
     * it on powers of two from 1/16 to 16.
     */
    private float playRate;
    private final float MIN_PLAY_RATIO = (float) (1.0 / 16);


    private EzPlayer(Application context, VideoInfo videoInfo, SurfaceView surfaceView, PlayCallBack playCallBack, String clientToken) {
        recordList = new ArrayList<>();
        this.playCallBack = playCallBack;
        this.context = context;
        this.videoInfo = videoInfo;
        this.surfaceView = surfaceView;
        this.clientToken = clientToken;
        if ((videoInfo != null) && (videoInfo.getCamera() != null)) {
            // ipcCode tags every PlayResultBean so callers can tell which camera an event belongs
            // to; it stays null when there is no camera.
            ipcCode = videoInfo.getCamera().getIndex();
        }
        //初始化错误码表
        errorMapper = ErrorCodeUtils.getErrorMapper(context);
    }

    /**
     * Returns the player with code 0 on success, or null with code 30004 if the SDK or the player
     * could not be set up.
     */
    public static CreatePlayResult create(Application context, VideoInfo file, SurfaceView surfaceView, PlayCallBack playCallBack, String clientToken) {
        EzPlayer ezPlayer = new EzPlayer(context, file, surfaceView, playCallBack, clientToken);
        return ezPlayer.createEz();
    }

    @Override
    public void startLive() {
        // The mode is set before starting, so the SDK's start message is reported as a live event.
        isBack = false;
        if (ezPlayer != null) {
            ezPlayer.startRealPlay();
        }
    }

    @Override
    public void startPlayback(Calendar calendar, int index) {
        isBack = true;
        //优先calendar
        EZDeviceRecordFile recordFile = null;
        if (calendar != null) {
            for (int i = 0; i < recordList.size(); i++) {
                EZDeviceRecordFile file = recordList.get(i);
                // A file matches when start <= calendar < stop, and the first match in list order
                // wins; with files 10:00-10:30 and 10:30-11:00, a request for 10:30 picks the
                // second.
                boolean isAfter = calendar.compareTo(file.getStartTime()) >= 0;
                boolean isBefore = calendar.compareTo(file.getStopTime()) < 0;
                if (isAfter && isBefore) {
                    recordFile = file;
                    break;
                }
            }
        } else if (index >= 0 && index < recordList.size()) {
            recordFile = recordList.get(index);
        }
        // No matching file, an out-of-range index or an empty list returns without any callback,
        // even though isBack is already true.
        if (recordFile == null) {
            return;
        }
        // The handler and surface are bound again here, so a surface given to setSurfaceView after
        // creation is used.
        ezPlayer.setHandler(innerHandler);
        ezPlayer.setSurfaceHold(surfaceView.getHolder());
        if (calendar != null) {
            // Time-based playback runs from the requested moment to the end of the matched file,
            // not from the file's start.
            ezPlayer.startPlayback(calendar, recordFile.getStopTime());
        } else {
            ezPlayer.startPlayback(recordFile);
        }
        // Resets the speed tracker so the next step starts from 1x; fast then gives 2x and slow
        // gives 1/2x.
        playRate = 1.0f;
    }

    @Override
    public void stopLive() {
        if (ezPlayer != null) {
            ezPlayer.stopRealPlay();
        }
        // After stopping, the SDK's stream flow counter is passed with the client token to
        // BasePlayer.
        super.stopPreview(ezPlayer.getStreamFlow(), clientToken);
    }

    @Override
    public void stopPlayback() {
        // Here the flow is read before SDK playback is stopped.
        super.stopPlayback(ezPlayer.getStreamFlow(), clientToken);
        if (ezPlayer != null) {
            ezPlayer.stopPlayback();
        }
    }

    @Override
    public void getRecordList(Calendar start, Calendar end, GetRecordListCallback callback) {
        // The device search runs off the main thread, and the callback receives the result on the
        // main thread.
        GetDeviceRecordTask task = new GetDeviceRecordTask(start, end, callback);
        task.execute();
    }

    @Override
    public boolean capture(String path, String fileName) {
        // Only -1 from the SDK counts as failure; the path and the file name are joined with '/'.
        return ezPlayer.capturePicture(path + "/" + fileName) != -1;
    }

    @Override
    public Bitmap capture() {
        return ezPlayer.capturePicture();
    }

    @Override
    public void release() {
        if (ezPlayer != null) {
            ezPlayer.release();
        }
    }

    @Override
    public void enableSound(Boolean enabled) {
        if (ezPlayer != null) {
            if (enabled) {
                ezPlayer.openSound();
            } else {
                ezPlayer.closeSound();
            }
        }
    }

    @Override
    public boolean startRecord(String path, String fileName) {
        if (ezPlayer != null) {
            return ezPlayer.startLocalRecordWithFile(path + "/" + fileName);
        }
        return false;
    }

    @Override
    public boolean stopRecord() {
        if (ezPlayer != null) {
            return ezPlayer.stopLocalRecord();
        }
        return false;
    }

    @Override
    public long getPlayTime() {
        // Outside playback, or while the SDK has no OSD time, the result is -1 rather than a
        // timestamp.
        if (isBack) {
            if (ezPlayer != null && ezPlayer.getOSDTime() != null) {
                return ezPlayer.getOSDTime().getTimeInMillis();
            }
        }
        return -1L;
    }

    @Override
    public void slow() {
        if (ezPlayer != null) {
            // Halving stops at 1/16: from 1/8 one call gives 1/16, and later calls do nothing.
            // Powers of two halve exactly in float, so the == checks below match.
            if (playRate > MIN_PLAY_RATIO) {
                playRate = playRate / 2f;
                // Each rate maps to the SDK enum of the same speed; a value outside this ladder
                // matches no branch and leaves the SDK speed as it was.
                if (playRate == (1f / 16f)) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_16_1);
                } else if (playRate == 1f / 8f) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_8_1);
                } else if (playRate == 0.25) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_4_1);
                } else if (playRate == 0.5) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_2_1);
                } else if (playRate == 1f) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_1);
                } else if (playRate == 2) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_2);
                } else if (playRate == 4) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_4);
                } else if (playRate == 8) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_8);
                } else if (playRate == 16) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_16);
                }
            }
        }
    }

    @Override
    public void fast() {

        if (ezPlayer != null) {
            // Doubling stops at 16: 1 -> 2 -> 4 -> 8 -> 16, after which calls do nothing.
            if (playRate < 16) {
                playRate = playRate * 2f;
                if (playRate == (1f / 16f)) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_16_1);
                } else if (playRate == 1f / 8f) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_8_1);
                } else if (playRate == 0.25) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_4_1);
                } else if (playRate == 0.5) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_2_1);
                } else if (playRate == 1f) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_1);
                } else if (playRate == 2) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_2);
                } else if (playRate == 4) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_4);
                } else if (playRate == 8) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_8);
                } else if (playRate == 16) {
                    ezPlayer.setPlaybackRate(EZPlaybackRate.EZ_PLAYBACK_RATE_16);
                }
            }
        }
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        // The surface is only stored; startPlayback rebinds the holder, but startLive does not.
        this.surfaceView = surfaceView;
    }

    private CreatePlayResult createEz() {
        // The SDK is initialised with the app key before getInstance is used; on failure, code
        // 30004 is returned with no player.
        if (!EZOpenSDK.initLib(context, videoInfo.getEzviz().getAppkey())) {
            return new CreatePlayResult(null, 30004);
        }
        EZOpenSDK ezOpenSDK = EZOpenSDK.getInstance();
        if (ezOpenSDK != null) {
            ezOpenSDK.setAccessToken(videoInfo.getEzviz().getToken());
            // The channel string is parsed as an int, so a non-numeric channel throws
            // NumberFormatException here.
            ezPlayer = ezOpenSDK.createPlayer(videoInfo.getEzviz().getDeviceserialnum(), Integer.parseInt(videoInfo.getCamera().getChannel()));
            if (ezPlayer != null) {
                ezPlayer.setSurfaceHold(surfaceView.getHolder());
                ezPlayer.setHandler(innerHandler);
                ezPlayer.setPlayVerifyCode(videoInfo.getEzviz().getVenificationcode());
                return new CreatePlayResult(this, 0);
            } else {
                return new CreatePlayResult(null, 30004);
            }
        }
        return new CreatePlayResult(null, 30004);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Without a callback, every SDK message is ignored.
        if (playCallBack != null) {
            switch (msg.what) {
                // live / playback started
                case 102:
                case 205:
                    if (isBack) {
                        // msg.arg1 is passed to the caller unchanged.
                        playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_START, msg.arg1));
                    } else {
                        playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.REALPLEY_START, msg.arg1));
                    }
                    // Each start clears the shared flow total and points the per-second timer at
                    // this player's flow counter, which replaces any callback set by another
                    // player.
                    updateFlowData();
                    break;
                // live / playback stopped
                case 133:
                case 221:
                    if (isBack) {
                        playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_STOP, msg.arg1));
                    } else {
                        playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.REALPLEY_STOP, msg.arg1));
                    }
                    break;
                // live / playback failed
                case 103:
                case 206:
                    // The error text is resolved first, using the same isBack mode that selects
                    // the event code below.
                    ErrorMsgBean errorMsgBean = handleErrorInfo(msg);
                    if (isBack) {
                        playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_ERROR, msg.arg1,
                                errorMsgBean.msg, errorMsgBean.detail));
                    } else {
                        playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.REALPLEY_ERROR, msg.arg1,
                                errorMsgBean.msg, errorMsgBean.detail));
                    }
                    break;
                default:
                    break;
            }

        }
        // Returning false lets the Handler go on to its own handleMessage.
        return false;
    }

    /**
     * Starts from a generic message for the current mode, then uses the table entry for the SDK
     * code. When the code is not in the table, or the table is empty, the generic message is kept
     * and the SDK description goes into detail. For example, an unmapped code during playback
     * gives msg ERROR_PLAY_BACK with detail set to the SDK description.
     */
    private ErrorMsgBean handleErrorInfo(Message msg) {
        ErrorMsgBean errorMsgBean;
        if (isBack) {
            errorMsgBean = new ErrorMsgBean(PlayerCode.ERROR_PLAY_BACK, PlayerCode.ERROR_PLAY_BACK);
        } else {
            errorMsgBean = new ErrorMsgBean(PlayerCode.ERROR_REAL_PLAY, PlayerCode.ERROR_REAL_PLAY);
        }

        if (msg.obj instanceof ErrorInfo) {
            ErrorInfo errorInfo = (ErrorInfo) msg.obj;
            if (errorMapper != null && errorMapper.size() > 0) {
                String key = String.valueOf(errorInfo.errorCode);
                if (errorMapper.containsKey(key)) {
                    // Returns the table's own instance, not a copy.
                    errorMsgBean = errorMapper.get(key);
                } else {
                    errorMsgBean.detail = errorInfo.description;
                }
            } else {
                errorMsgBean.detail = errorInfo.description;
            }
        }
        return errorMsgBean;
    }

    /**
     * Searches the device for record files in a time range, fills recordList with them and reports
     * their start and stop times.
     */
    private class GetDeviceRecordTask extends AsyncTask<Void, Void, List<RecordTime>> {
        private final Calendar startTime;
        private final Calendar stopTime;
        private final GetRecordListCallback callback;
        private BaseException exception;
        /**
         * Held from the background thread so onPostExecute can add the SDK files to recordList on
         * the main thread.
         */
        private List<EZDeviceRecordFile> files;

        public GetDeviceRecordTask(Calendar startTime, Calendar stopTime, GetRecordListCallback callback) {
            this.startTime = startTime;
            this.stopTime = stopTime;
            this.callback = callback;
            this.exception = null;
        }

        @Override
        protected void onPreExecute() {
            // Clearing happens on the main thread before the search, so a failed search leaves
            // recordList empty and startPlayback finds nothing until a later search succeeds.
            recordList.clear();
        }

        @Override
        protected List<RecordTime> doInBackground(Void... params) {
            try {
                List<EZDeviceRecordFile> list = EZOpenSDK.getInstance().searchRecordFileFromDevice(videoInfo.getEzviz().getDeviceserialnum(), Integer.parseInt(videoInfo.getCamera().getChannel()), startTime, stopTime);
                if (list != null) {
                    files = list;
                    List<RecordTime> recordTimelist = new ArrayList<>();
                    for (EZDeviceRecordFile record : list) {
                        recordTimelist.add(new RecordTime(record.getStartTime(), record.getStopTime()));
                    }
                    return recordTimelist;
                } else {
                    return null;
                }
            } catch (BaseException e) {
                e.printStackTrace();
                this.exception = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<RecordTime> recordTimelist) {
            // A null result means either an SDK exception, reported with its own code and message,
            // or a null list from the SDK, reported as PlayerCode.ERROR.
            if (recordTimelist == null) {
                if (exception != null) {
                    callback.onGetRecordListError(exception.getErrorCode(), exception.getMessage());
                } else {
                    callback.onGetRecordListError(PlayerCode.ERROR, "获取录像列表失败");
                }
            } else {
                // files is non-null here because it is set from the same list as the result. An
                // empty search gives an empty list and is reported as success.
                recordList.addAll(files);
                callback.onGetRecordList(EzPlayer.this, recordTimelist);
            }
        }
    }

    private void updateFlowData() {
        FlowDataManager flowDataManager = FlowDataManager.getInstance();
        flowDataManager.reset();
        // Runs on the Timer thread once per second and reads ezPlayer at that moment; false makes
        // the manager take the flow as a running total rather than add it.
        flowDataManager.setEzCallBack(() -> {
            if (ezPlayer == null) {
                return;
            }
            flowDataManager.updateLength(ezPlayer.getStreamFlow(), false);
        });
    }


}
