package com.sysarix.kuasheng.func.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sysarix.kuasheng.func.media.videoplayer.MediaPlayerActivity;
import com.sysarix.kuasheng.func.media.videoplayer.MediaPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A video given by path plays full screen; a path that can't be played shows the error. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {

    private Activity play(String path) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPlayerActivity.start(caller, MediaPlayerActivity.TYPE_PATH, path);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void aVideoPlaysAndShowsItsLength() {
        String path = "/sdcard/DCIM/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        Activity player = play(path);

        assertTrue(MediaPlayerManager.instance().isPlaying());
        assertEquals("01:05", ((TextView) player.findViewById(R.id.total)).getText().toString());
    }

    @Test
    public void aVideoThatCantBeOpenedShowsTheError() {
        String path = "/sdcard/DCIM/broken.mp4";
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new java.io.IOException("unreadable"));
        Activity player = play(path);

        assertEquals("视频加载失败", ((TextView) player.findViewById(R.id.tvAlert)).getText().toString());
    }
}
