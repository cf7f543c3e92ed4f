/*
 * Drives one camera's video on a SurfaceView, switching between live preview through a shared live
 * control and recorded playback through a playback control owned by this player. The isBack flag,
 * set by startLive and startPlayback, decides which control serves capture, sound, recording and
 * speed requests. Controls report events as integer codes through onMessageCallback; these are
 * posted to an internal Handler and turned into PlayResultBean values for the PlayCallBack in
 * handleMessage. Playback depends on getRecordList having run first, because it fills the record
 * list that startPlayback searches.
 */
package com.dalsabex.opensdk.play;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;

import com.dalsabex.mcrsdk.rtsp.ABS_TIME;
import com.dalsabex.opensdk.bean.PlayResultBean;
import com.dalsabex.opensdk.bean.RecordTime;
import com.dalsabex.opensdk.bean.VideoInfo;
import com.dalsabex.opensdk.callback.GetRecordListCallback;
import com.dalsabex.opensdk.play.bean.CreatePlayResult;
import com.dalsabex.opensdk.play.bean.QueryVrmBean;
import com.dalsabex.opensdk.play.control.LiveCallBack;
import com.dalsabex.opensdk.play.control.NPC808PlayBackControl;
import com.dalsabex.opensdk.play.control.NPCLiveControl;
import com.dalsabex.opensdk.play.control.PlayBackCallBack;
import com.dalsabex.opensdk.utils.HandlerInstance;
import com.dalsabex.opensdk.utils.TimerUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Standar808Player extends BasePlayer implements Handler.Callback, LiveCallBack, PlayBackCallBack, PlayerI {
    private SurfaceView surfaceView;
    private VideoInfo videoInfo;
    /**
     * True while recorded playback is the active mode; startPlayback sets it even when it then
     * fails on a missing record, so later capture or sound calls go to the playback control.
     */
    boolean isBack = false;
    private PlayCallBack playCallBack;
    /**
     * Bound to the Looper of the thread that builds the player, so every translated event reaches
     * the PlayCallBack on that thread.
     */
    private Handler innerHandler;
    private NPCLiveControl liveControl;
    private NPC808PlayBackControl playBackControl;
    /**
     * Stays null when VideoInfo or its camera is missing, in which case every PlayResultBean
     * carries a null code.
     */
    private String ipcCode;

    /**
     * Empty until getRecordList runs; startPlayback reads segments and file sizes only from here.
     */
    private List<RecordTime> records;


    private Standar808Player(Application application, VideoInfo videoInfo, SurfaceView surfaceView, PlayCallBack playCallBack, String clientToken) {
        innerHandler = new Handler(this);
        records = new ArrayList<>();
        this.playCallBack = playCallBack;
        this.surfaceView = surfaceView;
        this.videoInfo = videoInfo;
        this.clientToken = clientToken;
        if (videoInfo != null && videoInfo.getCamera() != null) {
            ipcCode = videoInfo.getCamera().getIndex();
        }
    }


    /**
     * The only way to build a player; the result code from createHik is always 0.
     */
    public static CreatePlayResult create(Application application, VideoInfo videoInfo, SurfaceView surfaceView, PlayCallBack playCallBack, String clientToken) {
        return new Standar808Player(application, videoInfo, surfaceView, playCallBack, clientToken).createHik();
    }

    private CreatePlayResult createHik() {

        // The live control is a shared instance and this player registers itself as its callback,
        // here and again in startLive, so the player that last started live receives the live
        // events. The playback control is created per player.
        liveControl = NPCLiveControl.getInstance();
        liveControl.setLiveCallBack(this);
        playBackControl = new NPC808PlayBackControl();
        playBackControl.setPlayBackCallBack(this);
        return new CreatePlayResult(this, 0);
    }


    /**
     * A null list leaves the previous records untouched, while an empty list clears them, which
     * makes getRecordList report an error afterwards.
     */
    private void hadnleNPCRecordList(List<QueryVrmBean.BackPlayItem> cmsRecordList) {
        if (cmsRecordList == null) {
            return;
        }
        records.clear();
        for (int i = 0; i < cmsRecordList.size(); i++) {
            String start = cmsRecordList.get(i).getStartTime();
            String end = cmsRecordList.get(i).getEndTime();
            //把string类型的s转化成Calendar类型的
            Calendar c1 = TimerUtil.getCalendarByStrDate(start);
            // Each entry keeps its file size so playback can pass the size of the whole segment to
            // the control.
            Calendar c2 = TimerUtil.getCalendarByStrDate(end);
            RecordTime recordTime = new RecordTime();
            recordTime.setStartTime(c1);
            recordTime.setEndTime(c2);
            recordTime.setFileSize(cmsRecordList.get(i).getFileSize());
            records.add(recordTime);
        }
    }

    /**
     * Goes through the Handler rather than calling handleMessage directly, so control events that
     * may come from another thread are handled on the handler's thread.
     */
    private void sendMessageCase(int msg) {
        if (innerHandler != null) {
            Message m = Message.obtain();
            m.what = msg;
            innerHandler.sendMessage(m);
        }
    }


    @Override
    public boolean capture(String path, String name) {
        boolean isSuccess = false;
        if (!isBack) {
            if (liveControl != null) {
                isSuccess = liveControl.capture(path, name);
            }
        } else {
            if (playBackControl != null) {
                // Live capture takes path and name separately, while playback takes one joined
                // path, e.g. "/sdcard/pics" and "a.jpg" become "/sdcard/pics/a.jpg".
                String pathPlusName = path + "/" + name;
                isSuccess = playBackControl.capture(pathPlusName);
            }
        }
        return isSuccess;
    }

    @Override
    public void enableSound(Boolean openSound) {
        if (openSound) {
            if (isBack) {
                if (playBackControl != null) {
                    playBackControl.openSound();
                }
            } else {
                if (liveControl != null) {
                    liveControl.openSound();
                }
            }
        } else {
            if (isBack) {
                if (playBackControl != null) {
                    playBackControl.closeSound();
                }
            } else {
                if (liveControl != null) {
                    liveControl.closeSound();
                }
            }
        }
    }

    @Override
    public void fast() {
        if (isBack) {
            if (playBackControl != null) {
                playBackControl.fast();
            }
        } else {
            // In live mode the NOT_SUPPORT result is delivered at once on the calling thread, not
            // through the Handler.
            if (playCallBack != null)
                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.NOT_SUPPORT, PlayerCode.NOT_SUPPORT, PlayerCode.ERROR_MESSAGE_NOT_SUPPORT, PlayerCode.ERROR_MESSAGE_NOT_SUPPORT));

        }
    }


    @Override
    public long getPlayTime() {

        if (playBackControl == null) {
            return -1;
        } else {

            // Scales the control's value by 1000, e.g. 12 becomes 12000; -1 means no playback
            // control exists.
            return playBackControl.getCurrentPlayBackTime() * 1000;
        }
    }


    @Override
    public void getRecordList(Calendar calendarStart, Calendar calendarEnd, GetRecordListCallback callBack) {

        // Records come from the query result already held in VideoInfo, not from the given start
        // and end times.
        hadnleNPCRecordList(videoInfo.getQueryVrm().getHatcResult());

        // An empty result is reported as an error, not as an empty list.
        if (records.size() == 0) {
            if (callBack != null) {
                callBack.onGetRecordListError(PlayerCode.ERROR, "播放地址为空");
            }
        } else {
            if (callBack != null) {
                callBack.onGetRecordList(this, records);
            }
        }
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void slow() {
        if (isBack) {
            if (playBackControl != null) {
                playBackControl.slow();
            }
        } else {
            if (playCallBack != null)
                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.NOT_SUPPORT, PlayerCode.NOT_SUPPORT, PlayerCode.ERROR_MESSAGE_NOT_SUPPORT, PlayerCode.ERROR_MESSAGE_NOT_SUPPORT));
        }

    }


    /**
     * The order matters: the shared preview is stopped before the callback moves to this player,
     * any playback is stopped, and only then does the new stream start.
     */
    @Override
    public void startLive() {
        isBack = false;
        liveControl.stopPreview();
        // Registered after the stop, so the previous owner still hears its own stream's stop.
        liveControl.setLiveCallBack(this);
        if (playBackControl != null) {
            playBackControl.stopPlayBack();
        }
        liveControl.startLive(surfaceView, videoInfo,null);
    }


    @Override
    public void startPlayback(Calendar startTime, int recordIndex) {
        // Mode switches before any check, so the flag reads playback even if no record is found
        // below.
        isBack = true;
        if (playBackControl != null) {
            // Live preview and any earlier playback are stopped first so only one stream feeds the
            // surface.
            if (liveControl != null) {
                liveControl.stopPreview();
            }
            playBackControl.stopPlayBack();
            Calendar start, end;
            if (startTime != null) {
                RecordTime record = null;
                // Takes the first segment whose range contains startTime, both ends included, and
                // replaces the caller's recordIndex with its position.
                for (RecordTime item : records) {
                    if (startTime.getTimeInMillis() >= item.getStartTime().getTimeInMillis() && startTime.getTimeInMillis() <= item.getEndTime().getTimeInMillis()) {
                        recordIndex = records.indexOf(item);
                        record = item;
                        break;
                    }
                }
                // Errors here are posted to the main thread through HandlerInstance instead of the
                // internal Handler.
                if (record == null) {
                    if (playCallBack != null) {
                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                            @Override
                            public void run() {
                                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.ERROR_NO_RECORD_CODE, PlayerCode.ERROR_NO_RECORD_CODE, PlayerCode.ERROR_NO_RECORD_MSG, PlayerCode.ERROR_NO_RECORD_MSG));
                            }
                        });
                    }
                    return;
                }
                // Plays from the requested moment to the end of its segment, e.g. a segment 10:00
                // to 10:30 with startTime 10:12 plays 10:12 to 10:30.
                start = startTime;
                end = record.getEndTime();
            } else {
                // Without a start time, recordIndex must name a loaded segment; an index equal to
                // or past the list size is reported as an index error.
                if (recordIndex >= records.size()) {
                    if (playCallBack != null) {
                        //播放错误回调
                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                            @Override
                            public void run() {
                                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_ERROR, PlayerCode.ERROR_RECORD_INDEX_CODE, PlayerCode.ERROR_RECORD_INDEX_MSG, PlayerCode.ERROR_RECORD_INDEX_MSG));
                            }
                        });
                    }
                    return;
                }
                start = records.get(recordIndex).getStartTime();
                end = records.get(recordIndex).getEndTime();
            }
            // The file size is that of the whole segment, even when playback starts part way
            // through it.
            long totlaFileSize = records.get(recordIndex).getFileSize();
            playBackControl.startBackPlay(clientToken, start, end, surfaceView, totlaFileSize);

        }
    }


    @Override
    public boolean startRecord(String path, String name) {
        boolean isSuccess = false;
        if (!isBack) {

            if (liveControl != null) {
                isSuccess = liveControl.startRecord(path, name);
            }
        } else {
            if (playBackControl != null) {
                String pathPlusName = path + "/" + name;
                isSuccess = playBackControl.startRecord(pathPlusName);
            }
        }
        return isSuccess;
    }


    /**
     * Reports success whenever the active control exists, since the controls' stopRecord gives no
     * result.
     */
    @Override
    public boolean stopRecord() {
        boolean isSuccess = false;
        if (!isBack) {

            if (liveControl != null) {
                liveControl.stopRecord();
                isSuccess = true;
            }
        } else {
            if (playBackControl != null) {
                playBackControl.stopRecord();
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * Stops the shared preview, then passes its stream rate and the client token to the base
     * class.
     */
    @Override
    public void stopLive() {
        liveControl.stopPreview();
        super.stopPreview(liveControl.getStreamRate(), clientToken);
    }


    @Override
    public void stopPlayback() {
        super.stopPlayback(playBackControl.getmStreamRate(), clientToken);
        if (playBackControl != null) {
            playBackControl.stopPlayBack();
        }
    }

    /**
     * Groups the control codes: 10001, 10004, 10005, 10006 and 10014 become live errors, 10002 and
     * 10003 live start and stop, 1007 and 1018 playback start and stop, and 1000 and 1006 playback
     * errors. Unlisted codes are dropped, and nothing is reported when no PlayCallBack is set.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Log.i("lmly", "msg:" + msg.what);
        if (playCallBack != null) {
            switch (msg.what) {
                case 10001:
                case 10004:
                case 10005:
                case 10006:
                case 10014:
                    //码流回调失败 取流失败调用
                    playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.REALPLEY_ERROR, msg.what, PlayerCode.ERROR_PLAYER_FAILED, PlayerCode.ERROR_PLAYER_FAILED));
                    break;
                case 10002:
                    playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.REALPLEY_START, msg.what));
                    break;
                case 10003:
                    playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.REALPLEY_STOP, msg.what));
                    break;
                case 1007:
                    playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_START, msg.what));
                    break;
                case 1018:
                    playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_STOP, msg.what));
                    break;
                case 1000:
                case 1006:
                    //码流回调失败 取流失败调用
                    playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_ERROR, msg.what, PlayerCode.ERROR_GET_FLUID_FAILED, PlayerCode.ERROR_GET_FLUID_FAILED));
                    // A playback stream error also stops the playback control so the failed stream
                    // doesn't stay open.
                    playBackControl.stopPlayBack();
                    break;
            }

        }

        // Returning false lets the Handler's own handleMessage run too; with a plain Handler that
        // does nothing more.
        return false;
    }

    /**
     * Entry point shared by the live and playback callback interfaces, so both kinds of codes meet
     * in handleMessage.
     */
    @Override
    public void onMessageCallback(int msg) {
        sendMessageCase(msg);

    }

    /**
     * Copies each field of the two converted times into rtsp ABS_TIME objects, adding one to the
     * month, so a converted month of 2 is stored as 3; index 0 holds the start and index 1 the
     * end.
     */
    private ABS_TIME[] initABSTime(Calendar searchStartTime, Calendar searchEndTime) {
        com.hikvision.vmsnetsdk.ABS_TIME start_ABSTime = new com.hikvision.vmsnetsdk.ABS_TIME(searchStartTime);
        com.hikvision.vmsnetsdk.ABS_TIME end_ABSTime = new com.hikvision.vmsnetsdk.ABS_TIME(searchEndTime);
        ABS_TIME mStartTime = new ABS_TIME();
        ABS_TIME mEndTime = new ABS_TIME();
        mEndTime.setYear(end_ABSTime.dwYear);
        mEndTime.setMonth(end_ABSTime.dwMonth + 1);
        mEndTime.setDay(end_ABSTime.dwDay);
        mEndTime.setHour(end_ABSTime.dwHour);
        mEndTime.setMinute(end_ABSTime.dwMinute);
        mEndTime.setSecond(end_ABSTime.dwSecond);
        mStartTime.setYear(start_ABSTime.dwYear);
        mStartTime.setMonth(start_ABSTime.dwMonth + 1);
        mStartTime.setDay(start_ABSTime.dwDay);
        mStartTime.setHour(start_ABSTime.dwHour);
        mStartTime.setMinute(start_ABSTime.dwMinute);
        mStartTime.setSecond(start_ABSTime.dwSecond);
        ABS_TIME[] abs_times = new ABS_TIME[2];
        abs_times[0] = mStartTime;
        abs_times[1] = mEndTime;
        return abs_times;
    }

    /**
     * Tells the shared live control which player is leaving and whether live was its active mode,
     * then stops playback.
     */
    @Override
    public void release() {
        if (liveControl != null) {
            liveControl.release(this, !isBack);
        }
        if (playBackControl != null) {
            playBackControl.stopPlayBack();
        }
        if (innerHandler != null) {
            // Drops queued control events so none reach the PlayCallBack after release.
            innerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Frame capture into a Bitmap isn't offered by this player; it always returns null.
     */
    @Override
    public Bitmap capture() {
        return null;
    }
}
