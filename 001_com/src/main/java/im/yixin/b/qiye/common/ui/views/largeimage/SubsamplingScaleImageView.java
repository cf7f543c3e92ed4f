package im.yixin.b.qiye.common.ui.views.largeimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The image viewer's large-picture view: the picture centred and fitted to the view, its ratio kept, zoomed by
 * pinching (from the fitted scale up to four times it). f is the current scale, a() the scale the picture fits the
 * view at, c() the picture's rectangle on the view.
 */
public class SubsamplingScaleImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;

    public float f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(a(), Math.min(a() * MAX_ZOOM, f * detector.getScaleFactor()));
                matrix.postScale(scale / f, scale / f, detector.getFocusX(), detector.getFocusY());
                f = scale;
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** the scale the picture fits the view at */
    public float a() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
    }

    /** the picture's rectangle on the view */
    public RectF c() {
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }

    private void fit() {
        if (matrix == null) {
            return; // called from ImageView's constructor, before this view's fields are set
        }
        Drawable drawable = getDrawable();
        f = a();
        matrix.reset();
        if (drawable != null) {
            matrix.postScale(f, f);
            matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * f) / 2,
                    (getHeight() - drawable.getIntrinsicHeight() * f) / 2);
        }
        setImageMatrix(matrix);
    }
}
