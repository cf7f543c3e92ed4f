/*
 * Wraps a shared live-preview control and a per-player playback control behind one player
 * interface, and the isBack flag chooses which control each call uses. Callers build the player
 * through create, then call getRecordList, which parses the VRM query XML into records and a
 * playback URL, before starting live or playback; startPlayback depends on what that earlier call
 * stored. Events from either control arrive through onMessageCallback and are posted to
 * innerHandler. handleMessage then turns each code into a PlayResultBean for playCallBack.
 * Capture, recording and sound go to whichever control matches the current mode.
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
import com.dalsabex.opensdk.play.control.NPCStandarPlayBackControl;
import com.dalsabex.opensdk.play.control.PlayBackCallBack;
import com.dalsabex.opensdk.utils.HandlerInstance;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class StandarPlayer extends BasePlayer implements Handler.Callback, LiveCallBack, PlayBackCallBack, PlayerI {
    private Application context;
    private PlayCallBack playCallBack;
    private SurfaceView surfaceView;
    private NPCLiveControl liveControl;
    private NPCStandarPlayBackControl playBackControl;
    private String playBackUrl;
    private VideoInfo videoInfo;
    /**
     * True while in playback mode. Capture, sound, record, fast and slow all read it, and
     * startPlayback sets it before any check, so it stays true even when that call returns early.
     */
    boolean isBack = false;
    /**
     * Built with the callback-only Handler constructor, so it binds to the looper of the thread
     * that constructs the player; handleMessage, and so playCallBack, run on that thread.
     */
    private Handler innerHandler = new Handler(this);
    /**
     * Segments from the last getRecordList call, in document order; startPlayback searches them by
     * time or by index.
     */
    private List<RecordTime> records = new ArrayList<>();
    private String ipcCode;

    /**
     * Private, so create is the only way in. ipcCode stays null when videoInfo or its camera is
     * null, and that null is then carried in every PlayResultBean.
     */
    private StandarPlayer(Application context, VideoInfo videoInfo, SurfaceView surfaceView, PlayCallBack playCallBack, String operatorID) {
        this.playCallBack = playCallBack;
        this.context = context;
        this.surfaceView = surfaceView;
        this.videoInfo = videoInfo;
        this.clientToken = operatorID;
        if (videoInfo != null && videoInfo.getCamera() != null) {
            ipcCode = videoInfo.getCamera().getIndex();
        }
    }

    public static CreatePlayResult create(Application context, VideoInfo videoInfo, SurfaceView surfaceView, PlayCallBack playCallBack, String operatorID) {
        return new StandarPlayer(context, videoInfo, surfaceView, playCallBack, operatorID).createHik();
    }

    private CreatePlayResult createHik() {
        // The live control comes from getInstance and is shared, while each player gets its own
        // playback control; both report back to this player.
        liveControl = NPCLiveControl.getInstance();
        liveControl.setLiveCallBack(this);
        playBackControl = new NPCStandarPlayBackControl();
        playBackControl.setPlayBackCallBack(this);
        // In this method the player is always returned with result code 0; there is no failure
        // path here.
        return new CreatePlayResult(this, 0);
    }

    /**
     * Rebuilds records from scratch, so segments from an earlier query never mix with the new
     * ones. If anything throws, the segments are cleared and the empty string is returned; with no
     * SegmentListPlayUrl element the result is the empty string.
     */
    private String getPlayBackUrl(String xml) {
        records.clear();
        String url = "";
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(xml.getBytes("utf-8"));
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "utf-8");
            int type = parser.getEventType();
            RecordTime recordTime = null;
            while (type != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName();
                switch (type) {
                    case XmlPullParser.START_TAG:
                        if ("SegmentListPlayUrl".equals(tag)) {
                            // nextText leaves the parser on the closing tag, so the next call
                            // steps past it and that end tag never reaches the switch.
                            url = parser.nextText();
                        } else if ("RecordSegment".equals(tag)) {
                            // A BeginTime or EndTime seen before any RecordSegment leaves
                            // recordTime null, the setter throws, and the catch below discards all
                            // segments.
                            recordTime = new RecordTime();
                        } else if ("BeginTime".equals(tag)) {
                            Calendar calendar = Calendar.getInstance();
                            // The pattern has milliseconds and no zone, so SimpleDateFormat reads
                            // the text in the device's default time zone; a value without the .SSS
                            // part fails to parse and empties the whole result.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                            calendar.setTime(format.parse(parser.nextText()));
                            recordTime.setStartTime(calendar);
                        } else if ("EndTime".equals(tag)) {
                            Calendar calendar = Calendar.getInstance();
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                            calendar.setTime(format.parse(parser.nextText()));
                            recordTime.setEndTime(calendar);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("RecordSegment".equals(tag)) {
                            // The segment is added only at its closing tag, after its begin and
                            // end times have been set.
                            records.add(recordTime);
                        }
                        break;
                    default:
                        break;
                }
                type = parser.next();
            }
        } catch (Exception e) {
            records.clear();
            url = "";
        }
        return url;
    }

    private void sendMessageCase(int code) {
        if (innerHandler != null) {
            // Message.obtain reuses a pooled message; only the code is sent, and handleMessage
            // reads nothing else.
            Message message = Message.obtain();
            message.what = code;
            innerHandler.sendMessage(message);
        }
    }

    @Override
    public boolean capture(String storePath, String fileName) {
        // Live capture takes the directory and the name separately, while playback takes one
        // joined path; for example, storePath /sdcard/pics and fileName a.jpg give
        // /sdcard/pics/a.jpg. The result is false when the control for the current mode is null.
        if (!isBack && liveControl != null) {
            return liveControl.capture(storePath, fileName);
        } else if (isBack && playBackControl != null) {
            String filePath = storePath + "/" + fileName;
            return playBackControl.capture(filePath);
        }
        return false;
    }

    @Override
    public Bitmap capture() {
        // Capture is offered only as a file through capture(String, String); this variant returns
        // null.
        return null;
    }


    @Override
    public void enableSound(Boolean isSound) {
        // Only the control for the current mode is called; the other control is not touched.
        if (isSound) {
            if (isBack) {
                if (playBackControl != null)
                    playBackControl.openSound();
            } else {
                if (liveControl != null)
                    liveControl.openSound();
            }
        } else {
            if (isBack) {
                if (playBackControl != null)
                    playBackControl.closeSound();
            } else {
                if (liveControl != null)
                    liveControl.closeSound();
            }
        }
    }

    @Override
    public void fast() {
        // Speed changes apply to playback only. In live mode a NOT_SUPPORT result goes straight to
        // playCallBack on the calling thread, not through innerHandler.
        if (isBack) {
            if (playBackControl != null)
                playBackControl.fast();
        } else if (playCallBack != null) {
            playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.NOT_SUPPORT, PlayerCode.NOT_SUPPORT, PlayerCode.ERROR_MESSAGE_NOT_SUPPORT, PlayerCode.ERROR_MESSAGE_NOT_SUPPORT));
        }
    }

    @Override
    public long getPlayTime() {
        if (playBackControl == null)
            return -1;
        // Scales the playback control's value by 1000, so 12 becomes 12000; -1 means no playback
        // control exists.
        return playBackControl.getCurrentPlayBackTime() * 1000;
    }

    @Override
    public void getRecordList(Calendar begin, Calendar end, GetRecordListCallback getRecordListCallback) {
        // begin and end are not consulted: the segments and the URL come from the VRM result
        // already held in videoInfo. This call must run before startPlayback, which reads both
        // playBackUrl and records.
        playBackUrl = getPlayBackUrl(videoInfo.getQueryVrm().getVrmResult());
        if (TextUtils.isEmpty(playBackUrl) && getRecordListCallback != null) {
            // An empty URL is reported as an error, with a message saying the playback address is
            // empty, even when segments were parsed. With a null callback neither outcome is
            // reported.
            getRecordListCallback.onGetRecordListError(PlayerCode.ERROR, "播放地址为空");
        } else if (getRecordListCallback != null) {
            getRecordListCallback.onGetRecordList(this, records);
        }

    }


    @Override
    public boolean handleMessage(Message msg) {
        int eventCode = msg.what;
        // Without a listener nothing is delivered. Returning false lets Handler fall through to
        // its own handleMessage.
        if (playCallBack == null) {
            return false;
        }
        switch (eventCode) {
            //预览事件
            case 10002:
                // Each listed event code is mapped to a PlayerCode status and passed on together
                // with the raw code; codes that are not listed are dropped.
                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.REALPLEY_START, eventCode));
                break;
            case 10003:
                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.REALPLEY_STOP, eventCode));
                break;
            case 10001:
            case 10004:
            case 10005:
            case 10006:
            case 10014:
                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.REALPLEY_ERROR, eventCode, PlayerCode.ERROR_PLAYER_FAILED, PlayerCode.ERROR_PLAYER_FAILED));
                break;
            //回放事件
            case 1007:
                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_START, eventCode));
                break;
            case 1018:
                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_STOP, eventCode));
                break;
            case 1000:
            case 1006:
                // On these playback failures the player also stops its playback control, after
                // telling the listener.
                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_ERROR, eventCode, PlayerCode.ERROR_GET_FLUID_FAILED, PlayerCode.ERROR_GET_FLUID_FAILED));
                playBackControl.stopPlayBack();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onMessageCallback(int code) {
        // Posting the code, instead of calling handleMessage directly, moves delivery onto
        // innerHandler's thread, whatever thread the control calls from.
        sendMessageCase(code);
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        // The view is only stored here; it takes effect on the next startLive or startPlayback,
        // which pass it to the controls.
        this.surfaceView = surfaceView;
    }

    @Override
    public void release() {
        if (liveControl != null) {
            // The second argument is true when the player is in live mode at release.
            liveControl.release(this, !isBack);
        }
        if (playBackControl != null) {
            playBackControl.stopPlayBack();
            playBackControl.setPlayBackCallBack(null);
        }
        // Dropping queued messages keeps playCallBack from being called for events posted before
        // release.
        innerHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void slow() {
        if (isBack) {
            if (playBackControl != null)
                playBackControl.slow();
        } else if (playCallBack != null) {
            playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.NOT_SUPPORT, PlayerCode.NOT_SUPPORT, PlayerCode.ERROR_MESSAGE_NOT_SUPPORT, PlayerCode.ERROR_MESSAGE_NOT_SUPPORT));
        }
    }

    @Override
    public void startLive() {
        // Live mode is set first so routed calls made during startup reach the live control. Any
        // running preview and this player's playback are stopped before the new stream starts.
        isBack = false;
        liveControl.stopPreview();
        // The live control is shared: the player that starts live takes its events.
        liveControl.setLiveCallBack(this);
        if (playBackControl != null) {
            playBackControl.stopPlayBack();
        }
        liveControl.startLive(surfaceView, videoInfo, null);
    }

    @Override
    public void startPlayback(final Calendar calendar, int index) {
        isBack = true;
        if (playBackControl != null) {
            if (liveControl != null) {
                // Any preview and any earlier playback are stopped before a range is chosen, so
                // they end even if the call then returns with an error.
                liveControl.stopPreview();
            }
            playBackControl.stopPlayBack();
            Calendar begin;
            Calendar end;
            if (calendar != null) {
                RecordTime time = null;
                // Takes the first segment whose bounds contain calendar, ends included. For a
                // segment from 10:00 to 10:30, a request for 10:12 plays from 10:12 to 10:30.
                for (RecordTime recordTime : records) {
                    if (calendar.getTimeInMillis() >= recordTime.getStartTime().getTimeInMillis()
                            && calendar.getTimeInMillis() <= recordTime.getEndTime().getTimeInMillis()) {
                        time = recordTime;
                        break;
                    }
                }
                if (time == null) {
                    if (playCallBack != null)
                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                            @Override
                            public void run() {
                                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.ERROR_NO_RECORD_CODE, PlayerCode.ERROR_NO_RECORD_CODE, PlayerCode.ERROR_NO_RECORD_MSG, PlayerCode.ERROR_NO_RECORD_MSG));
                            }
                        });
                    return;
                }
                begin = calendar;
                end = time.getEndTime();
            } else {
                // With calendar null, index selects a whole segment and must lie between 0 and
                // records.size() minus 1; with an empty list, index 0 reports the index error.
                if (index >= records.size()) {
                    if (playCallBack != null)
                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                            @Override
                            public void run() {
                                playCallBack.playCall(new PlayResultBean(ipcCode, PlayerCode.BACKPLAY_ERROR, PlayerCode.ERROR_RECORD_INDEX_CODE, PlayerCode.ERROR_RECORD_INDEX_MSG, PlayerCode.ERROR_RECORD_INDEX_MSG));
                            }
                        });
                    return;
                }
                begin = records.get(index).getStartTime();
                end = records.get(index).getEndTime();
            }
            // playBackUrl comes from the last getRecordList call and is null if that was never
            // called.
            playBackControl.startBackPlay(playBackUrl, begin, end, surfaceView);
        }
    }

    @Override
    public boolean startRecord(String storePath, String filename) {
        if (!isBack && liveControl != null) {
            // Same path joining as in capture: playback gets storePath and filename joined with a
            // slash.
            return liveControl.startRecord(storePath, filename);
        } else if (isBack && playBackControl != null) {
            String filePath = storePath + "/" + filename;
            return playBackControl.startRecord(filePath);
        }
        return false;
    }

    @Override
    public void stopLive() {
        liveControl.stopPreview();
        // After the preview stops, the live control's stream rate and the operator token are
        // handed to the base class.
        super.stopPreview(liveControl.getStreamRate(), clientToken);
    }

    @Override
    public void stopPlayback() {
        // The stream rate is read and handed to the base class before the playback is stopped.
        super.stopPlayback(playBackControl.getmStreamRate(), clientToken);
        if (playBackControl != null) {
            playBackControl.stopPlayBack();
        }
    }

    @Override
    public boolean stopRecord() {
        // Returns true as soon as a control for the current mode exists; the stop itself reports
        // no result.
        if (!isBack && liveControl != null) {
            liveControl.stopRecord();
            return true;
        } else if (isBack && playBackControl != null) {
            playBackControl.stopRecord();
            return true;
        }
        return false;
    }

    private ABS_TIME[] initABSTime(Calendar beginTime, Calendar endTime) {
        // Index 0 holds the begin time and index 1 the end time. Each Calendar is first converted
        // through the vmsnetsdk ABS_TIME, and its fields are copied into the rtsp ABS_TIME with
        // the month raised by one. Seconds are the finest unit kept, so milliseconds are dropped.
        ABS_TIME[] absTimes = new ABS_TIME[2];
        com.hikvision.vmsnetsdk.ABS_TIME absBegin = new com.hikvision.vmsnetsdk.ABS_TIME(beginTime);
        com.hikvision.vmsnetsdk.ABS_TIME absEnd = new com.hikvision.vmsnetsdk.ABS_TIME(endTime);
        ABS_TIME beginTime1 = new ABS_TIME();
        ABS_TIME endTime1 = new ABS_TIME();
        endTime1.setYear(absEnd.dwYear);
        endTime1.setMonth(absEnd.dwMonth + 1);
        endTime1.setDay(absEnd.dwDay);
        endTime1.setHour(absEnd.dwHour);
        endTime1.setMinute(absEnd.dwMinute);
        endTime1.setSecond(absEnd.dwSecond);

        beginTime1.setYear(absBegin.dwYear);
        beginTime1.setMonth(absBegin.dwMonth + 1);
        beginTime1.setDay(absBegin.dwDay);
        beginTime1.setHour(absBegin.dwHour);
        beginTime1.setMinute(absBegin.dwMinute);
        beginTime1.setSecond(absBegin.dwSecond);

        absTimes[0] = beginTime1;
        absTimes[1] = endTime1;
        return absTimes;
    }
}
