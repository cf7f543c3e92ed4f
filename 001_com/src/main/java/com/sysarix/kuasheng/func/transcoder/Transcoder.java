package com.sysarix.kuasheng.func.transcoder;

import android.os.Handler;
import android.os.Looper;

import com.sysarix.kuasheng.func.transcoder.internal.transcode.TranscodeEngine;
import com.sysarix.kuasheng.func.transcoder.internal.utils.Logger;
import com.sysarix.kuasheng.func.transcoder.internal.utils.ThreadPool;

import java.util.concurrent.Future;

/**
 * Transcodes videos on the transcoder pool and reports to the listener on the main thread.
 */
public class Transcoder {
    private static final Logger LOG = new Logger("Transcoder");
    public static final int SUCCESS_TRANSCODED = 0;
    public static final int SUCCESS_NOT_NEEDED = 1;

    private static volatile Transcoder sInstance;

    public static Transcoder getInstance() {
        if (sInstance == null) {
            synchronized (Transcoder.class) {
                if (sInstance == null) sInstance = new Transcoder();
            }
        }
        return sInstance;
    }

    public static TranscoderOptions.Builder into(String outPath) {
        return new TranscoderOptions.Builder(outPath);
    }

    public Future<Void> transcode(TranscoderOptions options) {
        final TranscoderListener listener = options.getListener();
        final Handler handler = new Handler(Looper.getMainLooper());
        return ThreadPool.getExecutor().submit(() -> {
            try {
                boolean written = new TranscodeEngine(options,
                        progress -> handler.post(() -> listener.onTranscodeProgress(progress))).transcode();
                int code = written ? SUCCESS_TRANSCODED : SUCCESS_NOT_NEEDED;
                handler.post(() -> listener.onTranscodeCompleted(code));
            } catch (InterruptedException e) {
                LOG.i("Transcode canceled.");
                handler.post(listener::onTranscodeCanceled);
                throw e;
            } catch (Throwable e) {
                LOG.e("Transcode failed.", e);
                handler.post(() -> listener.onTranscodeFailed(e));
            }
            return null;
        });
    }
}
