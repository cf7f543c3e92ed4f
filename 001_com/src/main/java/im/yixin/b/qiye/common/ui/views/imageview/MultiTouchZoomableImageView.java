package im.yixin.b.qiye.common.ui.views.imageview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

/**
 * A picture that fits its bounds (the view, or the rect getBoundsRect gives) and that two fingers zoom, one finger
 * drags and flings, and a double tap zooms in or back (when zoomEnabled). The display matrix is the fit (base) then
 * the user's zoom and drag. While zoomed in, the pager it sits in does not take the drag. With cropEnabled the picture
 * covers its bounds instead of fitting inside them.
 */
public class MultiTouchZoomableImageView extends ImageView {
    private static final float MAX_SCALE = 4f;

    protected Bitmap imageBitmap;
    public boolean zoomEnabled = true;
    protected boolean cropEnabled;
    protected boolean flinging;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];
    private ImageTouchListener touchListener;
    private ViewPager parentPager;
    private ValueAnimator translateAnimator;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    public MultiTouchZoomableImageView(Context context) {
        super(context);
        init(context);
    }

    public MultiTouchZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                stopFling();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (touchListener != null) {
                    touchListener.onTap();
                    if (getScale() <= 1f) {
                        touchListener.onExit();
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (touchListener != null) {
                    touchListener.onLongPress();
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomEnabled && imageBitmap != null) {
                    float scale = getScale() > 1f ? 1f / getScale() : 2f;
                    suppMatrix.postScale(scale, scale, e.getX(), e.getY());
                    adjustTranslation();
                    onGestureEnd();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (imageBitmap == null || (!cropEnabled && getScale() <= 1f)) {
                    return false;
                }
                postTranslate(-distanceX, -distanceY);
                adjustTranslation();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (imageBitmap == null || (!cropEnabled && getScale() <= 1f)) {
                    return false;
                }
                flinging = true;
                animateTranslate(velocityX / 4f, velocityY / 4f, 300);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = getScale() * factor;
                if (target > MAX_SCALE) {
                    factor = MAX_SCALE / getScale();
                } else if (target < 1f) {
                    factor = 1f / getScale();
                }
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                adjustTranslation();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                onGestureEnd();
            }
        });
    }

    public void setParentPager(ViewPager pager) {
        parentPager = pager;
    }

    public void setTouchListener(ImageTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        setImage(bm);
    }

    public void setImage(Bitmap bm) {
        setImageInBounds(bm, getBoundsRect());
    }

    /** shows bm fitted in bounds (the whole view when null), at its plain size */
    protected void setImageInBounds(Bitmap bm, Rect bounds) {
        imageBitmap = bm;
        super.setImageBitmap(bm);
        suppMatrix.reset();
        baseMatrix.reset();
        if (bm != null && getWidth() > 0 && getHeight() > 0) {
            RectF target = bounds != null ? new RectF(bounds) : new RectF(0, 0, getWidth(), getHeight());
            float sx = target.width() / bm.getWidth();
            float sy = target.height() / bm.getHeight();
            float scale = cropEnabled ? Math.max(sx, sy) : Math.min(sx, sy);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate(target.centerX() - bm.getWidth() * scale / 2f,
                    target.centerY() - bm.getHeight() * scale / 2f);
        }
        applyDisplayMatrix(getDisplayMatrix());
    }

    /** back to the plain fitted size */
    public void resetZoom() {
        setImageInBounds(imageBitmap, getBoundsRect());
    }

    /** drops the picture */
    public void clear() {
        stopFling();
        imageBitmap = null;
        super.setImageBitmap(null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && imageBitmap != null) {
            setImageInBounds(imageBitmap, getBoundsRect());
        }
    }

    /** the rect the picture fits in; null: the whole view */
    protected Rect getBoundsRect() {
        return null;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    protected Matrix getDisplayMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    protected float getMatrixValue(Matrix matrix, int whichValue) {
        matrix.getValues(values);
        return values[whichValue];
    }

    /** the user's zoom (1: the plain fitted size) */
    protected float getScale() {
        return getMatrixValue(suppMatrix, Matrix.MSCALE_X);
    }

    protected void postTranslate(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
    }

    protected void applyDisplayMatrix(Matrix matrix) {
        setImageMatrix(matrix);
        invalidate();
    }

    /** keeps the picture on the view: centred where it is smaller than the view, its edges at the view's otherwise */
    protected void adjustTranslation() {
        if (imageBitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight());
        getDisplayMatrix().mapRect(rect);
        float dx = 0f;
        float dy = 0f;
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        postTranslate(dx, dy);
        applyDisplayMatrix(getDisplayMatrix());
    }

    /** a zoom or double tap ended */
    protected void onGestureEnd() {
    }

    /** moves the picture by (dx, dy) over the given time */
    protected void animateTranslate(final float dx, final float dy, long duration) {
        stopFling();
        translateAnimator = ValueAnimator.ofFloat(0f, 1f);
        translateAnimator.setDuration(duration);
        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float done;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                float step = fraction - done;
                done = fraction;
                postTranslate(dx * step, dy * step);
                adjustTranslation();
            }
        });
        translateAnimator.start();
    }

    protected void stopFling() {
        if (translateAnimator != null) {
            translateAnimator.cancel();
            translateAnimator = null;
        }
        flinging = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (parentPager != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            parentPager.requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
