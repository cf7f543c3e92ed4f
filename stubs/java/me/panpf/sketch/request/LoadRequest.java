// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch.request;

import android.graphics.Bitmap;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.decode.ImageAttrs;

/** One running load: reads and decodes the uri on a worker thread and reports on the main thread. */
public class LoadRequest {
    private final String uri;
    private final LoadListener listener;
    private volatile boolean canceled;
    private volatile boolean finished;

    LoadRequest(String uri, LoadListener listener) {
        this.uri = uri;
        this.listener = listener;
    }

    void start() {
        if (listener != null) {
            listener.onStarted();
        }
        final Bitmap hit = Sketch.cached(uri);
        if (hit != null) {
            deliver(hit, ImageFrom.MEMORY_CACHE);
            return;
        }
        Sketch.runOnWorker(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = Sketch.decode(uri);
            } catch (Exception e) {
                bitmap = null;
            }
            final Bitmap result = bitmap;
            Sketch.runOnMain(() -> {
                if (result == null) {
                    finished = true;
                    if (!canceled && listener != null) {
                        listener.onError(ErrorCause.DECODE_FAIL);
                    }
                } else {
                    deliver(result, Sketch.isNetwork(uri) ? ImageFrom.NETWORK : ImageFrom.LOCAL);
                }
            });
        });
    }

    private void deliver(Bitmap bitmap, ImageFrom from) {
        finished = true;
        if (!canceled && listener != null) {
            listener.onCompleted(new LoadResult(bitmap, from,
                    new ImageAttrs("image/*", bitmap.getWidth(), bitmap.getHeight(), 0)));
        }
    }

    public boolean cancel(CancelCause cause) {
        if (finished || canceled) {
            return false;
        }
        canceled = true;
        if (listener != null) {
            listener.onCanceled(cause);
        }
        return true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
