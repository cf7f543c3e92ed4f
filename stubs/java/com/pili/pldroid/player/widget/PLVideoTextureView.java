// Stand-in for PLDroidPlayer (Qiniu, native video player; not served): PLVideoTextureView, played
// here with the platform's MediaPlayer on a TextureView.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.util.HashMap;

/**
 * A video view: plays the path it is given (file or URL). Errors are reported as the SDK does:
 * -2 the player could not be opened, -3 an IO error. Info 200 says it connected, 10004 gives the
 * position in ms while playing.
 */
public class PLVideoTextureView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int MEDIA_INFO_CONNECTED = 200;
    public static final int MEDIA_INFO_VIDEO_FRAME_RENDERING = 10004;
    public static final int ERROR_CODE_OPEN_FAILED = -2;
    public static final int ERROR_CODE_IO_ERROR = -3;

    private final TextureView textureView;
    private MediaPlayer player;
    private Surface surface;
    private String videoPath;
    private AVOptions options = new AVOptions();
    private boolean looping;
    private boolean prepared;
    private boolean playWhenPrepared;
    private float speed = 1f;
    private int displayAspectRatio = 1;
    private View bufferingIndicator;
    private PLOnInfoListener onInfoListener;
    private PLOnErrorListener onErrorListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying()) {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(MEDIA_INFO_VIDEO_FRAME_RENDERING, player.getCurrentPosition());
                }
                postDelayed(this, 1000);
            }
        }
    };

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setAVOptions(AVOptions options) {
        this.options = options != null ? options : new AVOptions();
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setOnInfoListener(PLOnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnErrorListener(PLOnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnCompletionListener(PLOnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }

    /** Opens the video; it plays once start() is called. */
    public void setVideoPath(String path) {
        release();
        videoPath = path;
        if (path == null || path.isEmpty()) {
            error(ERROR_CODE_OPEN_FAILED);
            return;
        }
        showBuffering(true);
        player = new MediaPlayer();
        player.setLooping(looping);
        if (surface != null) {
            player.setSurface(surface);
        }
        player.setOnPreparedListener(mp -> {
            prepared = true;
            showBuffering(false);
            if (onInfoListener != null) {
                onInfoListener.onInfo(MEDIA_INFO_CONNECTED, 0);
            }
            applySpeed();
            if (playWhenPrepared) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            showBuffering(false);
            error(what == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_IO ? ERROR_CODE_IO_ERROR : ERROR_CODE_OPEN_FAILED);
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(percent);
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(width, height);
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            showBuffering(false);
            error(ERROR_CODE_IO_ERROR);
        }
    }

    public void start() {
        if (player == null) {
            return;
        }
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        player.start();
        removeCallbacks(progress);
        post(progress);
    }

    public void pause() {
        playWhenPrepared = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void stopPlayback() {
        release();
    }

    /** Speed as the SDK takes it: numerator in the high 16 bits, denominator in the low (0x00010001 is 1/1). */
    public void setPlaySpeed(int speed) {
        int numerator = speed >> 16;
        int denominator = speed & 0xFFFF;
        if (numerator <= 0 || denominator <= 0) {
            return;
        }
        this.speed = (float) numerator / denominator;
        applySpeed();
    }

    public void setDisplayOrientation(int degree) {
        textureView.setRotation(degree);
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
        requestLayout();
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    /** The video's bit rate in bits per second, 0 when unknown. */
    public long getVideoBitrate() {
        String value = metadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        return value != null ? Long.parseLong(value) : 0;
    }

    /** The video's frame rate, 0 when unknown. */
    public int getVideoFps() {
        String value = metadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
        return value != null ? (int) Float.parseFloat(value) : 0;
    }

    public HashMap<String, String> getMetadata() {
        HashMap<String, String> map = new HashMap<>();
        put(map, "bitrate", metadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        put(map, "duration", metadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        put(map, "width", metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        put(map, "height", metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        return map;
    }

    private static void put(HashMap<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private String metadata(int key) {
        if (videoPath == null || !prepared) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoPath.startsWith("http")) {
                retriever.setDataSource(videoPath, new HashMap<>());
            } else {
                retriever.setDataSource(videoPath);
            }
            return retriever.extractMetadata(key);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void applySpeed() {
        if (player != null && prepared) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (Exception ignored) {
            }
        }
    }

    private void error(int code) {
        if (onErrorListener != null) {
            onErrorListener.onError(code);
        }
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void release() {
        removeCallbacks(progress);
        prepared = false;
        playWhenPrepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
        showBuffering(false);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
