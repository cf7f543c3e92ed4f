/*
 * Wraps a shared live-preview control and a per-player playback control behind PlayerI, and
 * reports their events to a PlayCallBack. create builds the player and registers it as callback on
 * both controls. getRecordList must come before startPlayback: it parses the VRM XML already held
 * in videoInfo into the playback URL and a list of segments clipped to the asked range, and keeps
 * the latest end time. startPlayback picks a segment by time or index and plays from there up to
 * that latest end. The isBack flag routes capture, recording, sound and speed calls to one
 * control, and control events go through innerHandler to handleMessage, which turns their codes
 * into PlayResultBean results.
 */
package com.dalsabex.opensdk.play;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Xml;
import android.view.SurfaceView;

import com.dalsabex.mcrsdk.rtsp.ABS_TIME;
import com.dalsabex.opensdk.bean.PlayResultBean;
import com.dalsabex.opensdk.bean.RecordTime;
import com.dalsabex.opensdk.bean.VideoInfo;
import com.dalsabex.opensdk.callback.GetRecordListCallback;
import com.dalsabex.opensdk.play.bean.CreatePlayResult;
import com.dalsabex.opensdk.play.control.LiveCallBack;
import com.dalsabex.opensdk.play.control.NPCLiveControl;
import com.dalsabex.opensdk.play.control.NPCPlayBackControl;
import com.dalsabex.opensdk.play.control.PlayBackCallBack;
import com.dalsabex.opensdk.utils.HandlerInstance;
import com.dalsabex.opensdk.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

public class HikPlayer extends BasePlayer implements Handler.Callback, LiveCallBack, PlayBackCallBack, PlayerI {
    private Application context;
    private NPCLiveControl liveControl;
    private NPCPlayBackControl playBackControl;
    private SurfaceView surfaceView;
    private VideoInfo videoInfo;
    private String ipcCode;
    /**
     * Reads segment BeginTime/EndTime text that has milliseconds but no zone, so the values are
     * taken in the device's default time zone.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    /**
     * False after startLive and true after startPlayback; starts false, so before either call,
     * capture, record and sound calls go to the live control.
     */
    boolean isBack = false;
    final String TAG = "HikPlayer";

    /**
     * ipcCode comes from the camera index when a camera is present; otherwise it stays null and
     * every result bean carries null.
     */
    private HikPlayer(Application context, VideoInfo videoInfo, SurfaceView surfaceView, PlayCallBack playCallBack, String clientToken) {
        this.playCallBack = playCallBack;
        this.context = context;
        this.surfaceView = surfaceView;
        this.videoInfo = videoInfo;
        this.clientToken = clientToken;
        if (videoInfo != null && videoInfo.getCamera() != null) {
            ipcCode = videoInfo.getCamera().getIndex();
        }
    }


    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that creates the
     * player, which must have one.
     */
    private Handler innerHandler = new Handler(this);


    /**
     * The result always carries this player and code 0, because createHik has no failing path.
     */
    public static CreatePlayResult create(final Application context, VideoInfo videoInfo, SurfaceView surfaceView, PlayCallBack playCallBack, String clientToken) {
        return new HikPlayer(context, videoInfo, surfaceView, playCallBack, clientToken).createHik();
    }

    //创建撤放器
    private CreatePlayResult createHik() {
        // The live control is a shared singleton, while each player gets its own playback control.
        liveControl = NPCLiveControl.getInstance();
        liveControl.setLiveCallBack(this);
        playBackControl = new NPCPlayBackControl();
        playBackControl.setPlayBackCallBack(this);
        return new CreatePlayResult(this, 0);
    }


    /**
     * Filled by getPlayBackUrl and read by startPlayback; each getRecordList call clears it and
     * fills it again.
     */
    private List<RecordTime> records = new ArrayList<>();

    /**
     * Latest clipped segment end from the last parse, used as the end of playback; null when no
     * EndTime was read.
     */
    private Calendar lastTime;

    /**
     * 获取回放的地址 并把录像片段的信息提取出来
     */
    private String getPlayBackUrl(Calendar beginTime, Calendar endTime, String xml) {
        String url = "";
        // Both are reset before parsing; if parsing throws partway, the segments closed before the
        // error stay in the list.
        lastTime = null;
        records.clear();
        ByteArrayInputStream is;
        try {
            is = new ByteArrayInputStream(xml.getBytes("utf-8"));
            org.xmlpull.v1.XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "utf-8");//为Pull解析器设置要解析的XML数据
            int eventType = parser.getEventType();
            RecordTime recordTime = null;
            // Walks pull-parser events; a segment is only added to records when its closing
            // RecordSegment tag is reached.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("SegmentListPlayUrl".equals(name)) {
                            // If the XML holds several SegmentListPlayUrl elements, the last one
                            // read wins.
                            url = parser.nextText();
                        } else if ("RecordSegment".equals(name)) {
                            recordTime = new RecordTime();
                        } else if ("BeginTime".equals(name)) {
                            Calendar c = Calendar.getInstance();
                            Date current = df.parse(parser.nextText());
                            Objects.requireNonNull(current);
                            c.setTime(current);
                            // Clamps the start to the query start: with a query from 10:00 and a
                            // segment from 09:50, the stored start becomes 10:00.
                            if (c.before(beginTime)) {//比开始时间早
                                c.setTimeInMillis(beginTime.getTimeInMillis());
                            }
                            recordTime.setStartTime(c);
                        } else if ("EndTime".equals(name)) {
                            Calendar c = Calendar.getInstance();
                            Date current = df.parse(parser.nextText());
                            Objects.requireNonNull(current);
                            c.setTime(current);
                            // Clamps the end to the query end: a segment ending at 12:10 against a
                            // query ending at 12:00 is stored as ending at 12:00.
                            if (c.after(endTime)) {//超出结束时间
                                c.setTimeInMillis(endTime.getTimeInMillis());
                            }
                            recordTime.setEndTime(c);
                            isLast(c);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("RecordSegment".equals(name)) {
                            records.add(recordTime);
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // Every parse error is logged and the url is dropped, so the caller sees an empty url.
            LogUtils.e(TAG, e.getMessage());
            url = "";
        }
        return url;
    }

    /**
     * 是否最后一条录像结束时间
     *
     * @param c
     */
    private void isLast(Calendar c) {
        // Keeps the latest end seen; an equal time does not replace it. Ends of 10:30, 11:00 and
        // 10:45 leave lastTime at 11:00.
        if (c == null) {
            return;
        }
        if (lastTime == null) {
            lastTime = c;
            return;
        }
        if (c.after(lastTime)) {
            this.lastTime = c;
        }
    }

    /**
     * 将内部事件传递到业务层
     *
     * @param messageCode
     */
    private void sendMessageCase(int messageCode) {
        if (innerHandler != null) {
            // Posting through innerHandler moves control events onto the handler's thread before
            // handleMessage maps them.
            Message message = Message.obtain();
            message.what = messageCode;
            innerHandler.sendMessage(message);
        }
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void startLive() {
        isBack = false;
        // Any running preview on the shared control is stopped first, so a new start does not
        // overlap an old stream.
        liveControl.stopPreview();
        // The live control is shared: the player that starts live takes its events.
        liveControl.setLiveCallBack(this);
        liveControl.startLive(surfaceView, videoInfo, null);
    }


    @Override
    public void stopLive() {
        liveControl.stopPreview();
        super.stopPreview(liveControl.getStreamRate(), clientToken);
    }

    @Override
    public void startPlayback(Calendar startTime, int index) {
        // Set before the checks below, so even when no segment matches, later capture, record and
        // sound calls go to the playback control.
        isBack = true;
        if (playBackControl != null) {
            playBackControl.stopPlayBack();
            Calendar playEnd;
            if (startTime != null) {
                RecordTime currentRecord = null;
                // Takes the first segment whose clipped range holds startTime, with both ends
                // included. With segments 10:00–10:20 and 10:30–11:00, a start of 10:25 matches
                // none and ERROR_NO_RECORD_CODE is reported.
                for (RecordTime r : records) {
                    if (startTime.getTimeInMillis() >= r.getStartTime().getTimeInMillis() && startTime.getTimeInMillis() <= r.getEndTime().getTimeInMillis()) {
                        currentRecord = r;
                        break;
                    }
                }
                if (currentRecord == null) {
                    //当前选择时间没有录像
                    if (playCallBack != null) {
                        // This failure is delivered on the main thread, unlike the NOT_SUPPORT
                        // results from fast and slow.
                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                            @Override
                            public void run() {
                                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.ERROR_NO_RECORD_CODE, PlayerCode.ERROR_NO_RECORD_CODE, PlayerCode.ERROR_NO_RECORD_MSG, PlayerCode.ERROR_NO_RECORD_MSG));
                            }
                        });
                    }
                    return;
                }
            } else {
                // With no start time, the index picks a segment. With an empty list, index 0
                // already fails with ERROR_RECORD_INDEX_CODE.
                if (index >= records.size()) {
                    //查询不到录像切片
                    if (playCallBack != null) {
                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                            @Override
                            public void run() {
                                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_ERROR, PlayerCode.ERROR_RECORD_INDEX_CODE, PlayerCode.ERROR_RECORD_INDEX_MSG, PlayerCode.ERROR_RECORD_INDEX_MSG));
                            }
                        });
                    }
                    return;
                }
                startTime = records.get(index).getStartTime();
            }
            // Playback runs to the end of the last segment, not of the chosen one; if no EndTime
            // was parsed, it runs up to the current time.
            if (lastTime == null) {
                playEnd = Calendar.getInstance();
            } else {
                playEnd = lastTime;
            }
            // Uses the URL stored by the latest getRecordList call.
            playBackControl.startBackPlay(playBackUrl, startTime, playEnd, surfaceView);
        }
    }


    @Override
    public void stopPlayback() {
        super.stopPlayback(playBackControl.getmStreamRate(), clientToken);
        if (playBackControl != null) {
            playBackControl.stopPlayBack();
        }
    }

    private String playBackUrl;

    @Override
    public void getRecordList(Calendar start, Calendar end, GetRecordListCallback callback) {
        //开始根据开始结束时间获取时间段的录像记录列表
        playBackUrl = getPlayBackUrl(start, end, videoInfo.getQueryVrm().getVrmResult());
        // An empty URL is reported as an error even when segments were parsed.
        if (TextUtils.isEmpty(playBackUrl)) {
            if (callback != null) {
                callback.onGetRecordListError(PlayerCode.ERROR, "播放地址为空");
            }
            return;
        }
        if (callback != null) {
            callback.onGetRecordList(this, records);
        }

    }

    @Override
    public Bitmap capture() {
        // The Bitmap form always returns null; only the file-based overload captures.
        return null;
    }

    @Override
    public boolean capture(String path, String fileName) {
        if (!isBack) {
            if (liveControl != null) {
                return liveControl.capture(path, fileName);
            }
        } else {
            if (playBackControl != null) {
                // The playback control takes one joined path, while the live control takes
                // directory and file name apart.
                String p = path + "/" + fileName;
                return playBackControl.capture(p);
            }
        }
        return false;
    }

    @Override
    public boolean startRecord(String path, String fileName) {
        if (!isBack) {
            if (liveControl != null) {
                return liveControl.startRecord(path, fileName);
            }
        } else {
            if (playBackControl != null) {
                String p = path + "/" + fileName;
                return playBackControl.startRecord(p);
            }
        }
        return false;
    }


    @Override
    public boolean stopRecord() {
        if (!isBack) {
            if (liveControl != null) {
                liveControl.stopRecord();
                // Returns true without any result from the control, as soon as the matching
                // control exists.
                return true;
            }
        } else {
            if (playBackControl != null) {
                playBackControl.stopRecord();
                return true;
            }
        }
        return false;
    }

    //开启音频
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
    public void release() {
        if (liveControl != null) {
            // The shared live control gets this player and whether live mode was the last one
            // started.
            liveControl.release(this, !isBack);
        }
        if (playBackControl != null) {
            playBackControl.stopPlayBack();
        }
        if (innerHandler != null) {
            // Dropping queued messages keeps events still in the queue from reaching the callback
            // after release.
            innerHandler.removeCallbacksAndMessages(null);
        }
    }

    private ABS_TIME[] initABSTime(Calendar beginTime, Calendar endTime) {
        ABS_TIME[] abstime = new ABS_TIME[2];
        //初始化开始时间
        com.hikvision.vmsnetsdk.ABS_TIME ctBeginTime = new com.hikvision.vmsnetsdk.ABS_TIME(beginTime);
        //初始化结束时间
        com.hikvision.vmsnetsdk.ABS_TIME ctEndTime = new com.hikvision.vmsnetsdk.ABS_TIME(endTime);

        ABS_TIME beginAbsTime = new ABS_TIME();
        ABS_TIME endAbsTime = new ABS_TIME();
        endAbsTime.setYear(ctEndTime.dwYear);
        endAbsTime.setMonth(ctEndTime.dwMonth + 1);
        endAbsTime.setDay(ctEndTime.dwDay);
        endAbsTime.setHour(ctEndTime.dwHour);
        endAbsTime.setMinute(ctEndTime.dwMinute);
        endAbsTime.setSecond(ctEndTime.dwSecond);


        beginAbsTime.setYear(ctBeginTime.dwYear);
        beginAbsTime.setMonth(ctBeginTime.dwMonth + 1);
        beginAbsTime.setDay(ctBeginTime.dwDay);
        beginAbsTime.setHour(ctBeginTime.dwHour);
        beginAbsTime.setMinute(ctBeginTime.dwMinute);
        beginAbsTime.setSecond(ctBeginTime.dwSecond);

        abstime[0] = beginAbsTime;
        abstime[1] = endAbsTime;
        return abstime;
    }

    @Override
    public long getPlayTime() {
        if (playBackControl == null) {
            return -1;
        }
        // Returns -1 when there is no playback control, otherwise the control's value times 1000,
        // so 12 becomes 12000.
        return playBackControl.getCurrentPlayBackTime() * 1000;
    }

    @Override
    public void fast() {
        // Speed change only applies in playback; in live mode NOT_SUPPORT is reported at once on
        // the caller's thread.
        if (isBack) {
            if (playBackControl != null) {
                playBackControl.fast();
            }
        } else {
            if (playCallBack != null) {
                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.NOT_SUPPORT, PlayerCode.NOT_SUPPORT, PlayerCode.ERROR_MESSAGE_NOT_SUPPORT, PlayerCode.ERROR_MESSAGE_NOT_SUPPORT));
            }
        }
    }


    @Override
    public void slow() {
        if (isBack) {
            if (playBackControl != null) {
                playBackControl.slow();
            }
        } else {
            if (playCallBack != null) {
                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.NOT_SUPPORT, PlayerCode.NOT_SUPPORT, PlayerCode.ERROR_MESSAGE_NOT_SUPPORT, PlayerCode.ERROR_MESSAGE_NOT_SUPPORT));
            }
        }
    }

    private PlayCallBack playCallBack;

    @Override
    public boolean handleMessage(Message message) {
        if (playCallBack != null) {
            switch (message.what) {
                case 10002:// 预览开始
                    playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.REALPLEY_START, message.what));
                    break;
                // All of these codes give one live error result with ERROR_PLAYER_FAILED, and the
                // raw code is kept in the bean.
                case 10001:
                case 10004:
                case 10005:
                case 10006:
                case 10014:// 实时播放失败
                    playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.REALPLEY_ERROR, message.what, PlayerCode.ERROR_PLAYER_FAILED, PlayerCode.ERROR_PLAYER_FAILED));
                    break;
                case 10003:// 预览停止
                    playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.REALPLEY_STOP, message.what));
                    break;
                case 1007:// 回放开始
                    playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_START, message.what));
                    break;
                case 1018:// 回放停止
                    playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_STOP, message.what));
                    break;
                case 1000:
                case 1006:// 回放失败
                    playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_ERROR, message.what, PlayerCode.ERROR_GET_FLUID_FAILED, PlayerCode.ERROR_GET_FLUID_FAILED));
                    // A playback failure also stops the playback control, so the stream is torn
                    // down after the error is reported.
                    playBackControl.stopPlayBack();
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public void onMessageCallback(int messageCode) {
        sendMessageCase(messageCode);
    }
}
