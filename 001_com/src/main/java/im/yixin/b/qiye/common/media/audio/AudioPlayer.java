package im.yixin.b.qiye.common.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * One audio at a time: playing another, or release, stops the one playing; its listener hears the progress. A player
 * made for one file plays it to its playListener (play) and stops it (stop).
 */
public class AudioPlayer {
    public static class InstanceHolder {
        public static final AudioPlayer INSTANCE = new AudioPlayer();
    }

    private static final long PROGRESS_INTERVAL = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private AudioPlayListener listener;
    private String path;
    public AudioPlayListener playListener;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null) {
                    listener.onPlaying(player.getCurrentPosition(), player.getDuration());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayer() {
    }

    public AudioPlayer(String path) {
        this.path = path;
    }

    public void play() {
        play(path, null, playListener);
    }

    public void stop() {
        release();
    }

    /** plays the file at path for the one who asks under tag */
    public void play(String path, String tag, AudioPlayListener listener) {
        release();
        this.listener = listener;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(path);
            mp.prepare();
        } catch (Exception e) {
            player = null;
            mp.release();
            if (listener != null) {
                listener.onPlayError();
            }
            return;
        }
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                int duration = m.getDuration();
                AudioPlayListener l = AudioPlayer.this.listener;
                clear();
                if (l != null) {
                    l.onComplete(duration);
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer m, int what, int extra) {
                AudioPlayListener l = AudioPlayer.this.listener;
                clear();
                if (l != null) {
                    l.onPlayError();
                }
                return true;
            }
        });
        if (listener != null) {
            listener.onPlayerInit(mp.getDuration());
        }
        mp.start();
        if (listener != null) {
            listener.onPlayStart();
        }
        handler.postDelayed(progress, PROGRESS_INTERVAL);
    }

    /** stops what plays, telling its listener where it stopped */
    public void release() {
        if (player == null) {
            return;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        AudioPlayListener l = listener;
        clear();
        if (l != null) {
            l.onPlayStop(position, duration);
        }
    }

    private void clear() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        listener = null;
    }
}
