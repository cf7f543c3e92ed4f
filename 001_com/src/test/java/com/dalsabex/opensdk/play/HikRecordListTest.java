package com.dalsabex.opensdk.play;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.SurfaceView;

import com.dalsabex.opensdk.bean.RecordTime;
import com.dalsabex.opensdk.bean.VideoInfo;
import com.dalsabex.opensdk.callback.GetRecordListCallback;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** A Hik (ehome) camera's decrypted playback info lists its recorded segments, clipped to the asked range. */
@RunWith(RobolectricTestRunner.class)
public class HikRecordListTest {

    @Test
    public void recordedSegmentsAreListedWithinTheRange() {
        Application app = RuntimeEnvironment.getApplication();
        String xml = "<QueryResponse><SegmentListPlayUrl>rtsp://vrm/playback/cam7</SegmentListPlayUrl>"
                + "<RecordSegment><BeginTime>2026-12-01T07:30:00.000</BeginTime><EndTime>2026-12-01T08:30:00.000</EndTime></RecordSegment>"
                + "<RecordSegment><BeginTime>2026-12-01T09:00:00.000</BeginTime><EndTime>2026-12-01T11:00:00.000</EndTime></RecordSegment>"
                + "</QueryResponse>";
        VideoInfo info = new Gson().fromJson("{\"device\":{\"type\":\"ehome\"},\"camera\":{\"index\":\"cam7\"},\"queryVrm\":{}}", VideoInfo.class);
        info.getQueryVrm().setVrmResult(xml);
        PlayerI player = HikPlayer.create(app, info, new SurfaceView(app), bean -> { }, "client-token").getBasePlayer();

        List<RecordTime> got = new ArrayList<>();
        player.getRecordList(new GregorianCalendar(2026, 11, 1, 8, 0), new GregorianCalendar(2026, 11, 1, 10, 0), new GetRecordListCallback() {
            @Override
            public void onGetRecordList(PlayerI p, List<RecordTime> recordTimes) {
                got.addAll(recordTimes);
            }

            @Override
            public void onGetRecordListError(int error, String msg) {
            }
        });

        assertEquals(2, got.size());
        assertEquals(8, got.get(0).getStartTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(30, got.get(0).getEndTime().get(Calendar.MINUTE));
        assertEquals(9, got.get(1).getStartTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(10, got.get(1).getEndTime().get(Calendar.HOUR_OF_DAY));
    }

    /** A later segment's malformed BeginTime (no millis) makes the query an error, not a partial list. */
    @Test
    public void malformedLaterSegmentIsAnError() {
        Application app = RuntimeEnvironment.getApplication();
        String xml = "<QueryResponse><SegmentListPlayUrl>rtsp://vrm/playback/cam7</SegmentListPlayUrl>"
                + "<RecordSegment><BeginTime>2026-12-01T07:30:00.000</BeginTime><EndTime>2026-12-01T08:30:00.000</EndTime></RecordSegment>"
                + "<RecordSegment><BeginTime>2026-12-01T09:00:00</BeginTime><EndTime>2026-12-01T11:00:00.000</EndTime></RecordSegment>"
                + "</QueryResponse>";
        VideoInfo info = new Gson().fromJson("{\"device\":{\"type\":\"ehome\"},\"camera\":{\"index\":\"cam7\"},\"queryVrm\":{}}", VideoInfo.class);
        info.getQueryVrm().setVrmResult(xml);
        PlayerI player = HikPlayer.create(app, info, new SurfaceView(app), bean -> { }, "client-token").getBasePlayer();

        List<List<RecordTime>> got = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        player.getRecordList(new GregorianCalendar(2026, 11, 1, 8, 0), new GregorianCalendar(2026, 11, 1, 10, 0), new GetRecordListCallback() {
            @Override
            public void onGetRecordList(PlayerI p, List<RecordTime> recordTimes) {
                got.add(recordTimes);
            }

            @Override
            public void onGetRecordListError(int error, String msg) {
                errors.add(msg);
            }
        });

        assertEquals("no list is delivered", 0, got.size());
        assertEquals(1, errors.size());
    }
}
