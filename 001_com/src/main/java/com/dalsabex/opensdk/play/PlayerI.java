/*
 * Operations a player offers: live preview, playback by time or by segment index from the list
 * that getRecordList delivers, capture, local recording, sound, speed, play time and release. Each
 * implementation decides which mode a call targets.
 */
package com.dalsabex.opensdk.play;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.dalsabex.opensdk.callback.GetRecordListCallback;

import java.util.Calendar;

public interface PlayerI {
    void setSurfaceView(SurfaceView surfaceView);

    void startLive();

    void stopLive();

    void startPlayback(Calendar startTime,int give);

    void stopPlayback();

    void getRecordList(Calendar currentTime, Calendar endTime, GetRecordListCallback getRecordListCallback);

    Bitmap capture();

    boolean capture(String path, String fileName);

    boolean startRecord(String path, String fileName);

    boolean stopRecord();

    void enableSound(Boolean openSound);

    void release();

    void fast();

    void slow();

    long getPlayTime();

}
