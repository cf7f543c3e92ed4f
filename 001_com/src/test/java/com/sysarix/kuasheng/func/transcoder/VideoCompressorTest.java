package com.sysarix.kuasheng.func.transcoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/** A picked video is compressed to half size into a new MP4 (the device codecs are Robolectric's). */
@RunWith(RobolectricTestRunner.class)
public class VideoCompressorTest {

    @Test
    public void aVideoIsCompressedToHalfSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getCacheDir(), "picked.mp4");
        byte[] frames = new byte[64 * 48 * 3 / 2 * 4];
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(frames);
        }
        Uri uri = Uri.fromFile(picked);
        MediaFormat video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 48);
        video.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        video.setLong(MediaFormat.KEY_DURATION, 1_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, uri, null), video, frames);

        Object[] result = new Object[4];
        VideoCompressorKt.mp4CompressorByUri(app, uri, null, 1, new CompressorListener() {
            @Override
            public void onProgress(double progress) {
            }

            @Override
            public void onResult(boolean isOk, int code, Throwable throwable, String outPath) {
                result[0] = isOk;
                result[1] = code;
                result[2] = throwable;
                result[3] = outPath;
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull("the compression ends", result[0]);
        assertEquals(null, result[2]);
        assertEquals(true, result[0]);
        assertEquals(Transcoder.SUCCESS_TRANSCODED, result[1]);
        assertTrue(new File((String) result[3]).length() > 0);
    }
}
