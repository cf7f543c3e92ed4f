// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.DisplayOptions;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;
import me.panpf.sketch.request.LoadListener;
import me.panpf.sketch.request.LoadRequest;
import me.panpf.sketch.request.LoadResult;
import me.panpf.sketch.state.OldStateImage;

/** ImageView that displays an image uri loaded through Sketch, reporting to its DisplayListener. */
public class SketchImageView extends ImageView {
    private final DisplayOptions options = new DisplayOptions();
    private final ImageZoomerHolder zoomerHolder = new ImageZoomerHolder();
    private DisplayListener displayListener;
    private LoadRequest request;
    private boolean zoomEnabled;

    public SketchImageView(Context context) {
        this(context, null);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public DisplayOptions getOptions() { return options; }

    public boolean isZoomEnabled() { return zoomEnabled; }

    public void setZoomEnabled(boolean zoomEnabled) { this.zoomEnabled = zoomEnabled; }

    public me.panpf.sketch.zoom.ImageZoomer getZoomer() { return zoomEnabled ? zoomerHolder.zoomer : null; }

    public void setDisplayListener(DisplayListener displayListener) { this.displayListener = displayListener; }

    public void displayImage(String uri) {
        if (request != null) {
            request.cancel(CancelCause.BE_REPLACED);
        }
        if (uri == null || uri.isEmpty()) {
            if (displayListener != null) {
                displayListener.onError(ErrorCause.URI_INVALID);
            }
            return;
        }
        if (!(options.getLoadingImage() instanceof OldStateImage)) {
            setImageDrawable(null);
        }
        final DisplayListener listener = displayListener;
        if (listener != null) {
            listener.onStarted();
        }
        request = Sketch.with(getContext()).load(uri, new LoadListener() {
            @Override public void onStarted() { }

            @Override
            public void onCompleted(LoadResult result) {
                Drawable drawable = new BitmapDrawable(getResources(), result.getBitmap());
                setImageDrawable(drawable);
                if (displayListener != null) {
                    displayListener.onCompleted(drawable, result.getImageFrom(), result.getImageAttrs());
                }
            }

            @Override
            public void onError(ErrorCause cause) {
                if (displayListener != null) {
                    displayListener.onError(cause);
                }
            }

            @Override
            public void onCanceled(CancelCause cause) {
                if (displayListener != null) {
                    displayListener.onCanceled(cause);
                }
            }
        }).commit();
    }

    public void displayResourceImage(int resId) {
        if (request != null) {
            request.cancel(CancelCause.BE_REPLACED);
            request = null;
        }
        setImageResource(resId);
        Drawable drawable = getDrawable();
        if (displayListener != null && drawable != null) {
            displayListener.onCompleted(drawable, ImageFrom.LOCAL,
                    new ImageAttrs("image/*", drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), 0));
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (request != null) {
            request.cancel(CancelCause.ON_DETACHED_FROM_WINDOW);
            request = null;
        }
        super.onDetachedFromWindow();
    }

    private static class ImageZoomerHolder {
        final me.panpf.sketch.zoom.ImageZoomer zoomer = new me.panpf.sketch.zoom.ImageZoomer();
    }
}
