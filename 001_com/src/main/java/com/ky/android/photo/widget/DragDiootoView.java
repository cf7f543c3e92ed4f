package com.ky.android.photo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ky.android.photo.R;

/**
 * Preview container (after Diooto's DragDiootoView): grows the content from the tapped view's
 * rectangle to full screen, lets the user drag it down to close, and closes on a tap.
 */
public class DragDiootoView extends FrameLayout {
    private static final int DURATION = 200;

    public interface OnReleaseListener {
        void onRelease(DragDiootoView view, boolean toFinish);
    }

    public interface OnFinishListener {
        void callFinish();
    }

    public interface OnShowFinishListener {
        void showFinish(DragDiootoView view, boolean showImmediately);
    }

    private final View backgroundView;
    private final FrameLayout contentLayout;
    private View contentChild;
    private boolean isPhoto;
    private boolean canDrag;
    private boolean canClickDestroy;
    private OnReleaseListener onReleaseListener;
    private OnFinishListener onFinishListener;
    private OnShowFinishListener onShowFinishListener;

    private int originLeft, originTop, originWidth, originHeight;
    private float realScale;
    private int realWidth, realHeight;
    private boolean animating;

    private float downX, downY;
    private boolean dragging;
    private final int touchSlop;

    public DragDiootoView(Context context) {
        this(context, null);
    }

    public DragDiootoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragDiootoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.content_item, this, true);
        backgroundView = findViewById(R.id.backgroundView);
        contentLayout = findViewById(R.id.contentLayout);
        backgroundView.setBackgroundColor(Color.BLACK);
        backgroundView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        backgroundView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        backgroundView.setAlpha(0f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnClickListener(v -> {
            if (canClickDestroy && !animating) {
                backToMin();
            }
        });
    }

    public void setPhoto(boolean photo) {
        isPhoto = photo;
    }

    public void addContentChildView(View view) {
        contentLayout.removeAllViews();
        contentChild = view;
        contentLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return contentChild;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setCanClickDestroy(boolean canClickDestroy) {
        this.canClickDestroy = canClickDestroy;
    }

    public void setOnReleaseListener(OnReleaseListener l) {
        onReleaseListener = l;
    }

    public void setOnFinishListener(OnFinishListener l) {
        onFinishListener = l;
    }

    public void setOnShowFinishListener(OnShowFinishListener l) {
        onShowFinishListener = l;
    }

    /** The rectangle the preview grows from. */
    public void putData(int left, int top, int width, int height) {
        putData(left, top, width, height, 0f);
    }

    /** The rectangle the preview grows from, and the content's height over width when known. */
    public void putData(int left, int top, int width, int height, float realScale) {
        originLeft = left;
        originTop = top;
        originWidth = width;
        originHeight = height;
        this.realScale = realScale;
    }

    /** The content's real size in pixels; the container fits it to the screen. */
    public void notifySize(int width, int height) {
        realWidth = width;
        realHeight = height;
        if (width > 0) {
            realScale = height / (float) width;
        }
        notifySizeConfig();
    }

    /** Lays the content out again for the current screen size. */
    public void notifySizeConfig() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        }
        FrameLayout.LayoutParams clp = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        clp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (realScale > 0 && screenWidth * realScale < screenHeight) {
            clp.height = (int) (screenWidth * realScale);
            clp.gravity = android.view.Gravity.CENTER;
        } else {
            clp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        contentLayout.setLayoutParams(clp);
    }

    /**
     * Shows the content full screen: at once, or growing from the putData rectangle over 200 ms.
     * The show-finish listener is called when the content stands full screen.
     */
    public void show(final boolean showImmediately) {
        notifySizeConfig();
        if (showImmediately) {
            backgroundView.setAlpha(1f);
            contentLayout.setScaleX(1f);
            contentLayout.setScaleY(1f);
            contentLayout.setTranslationX(0f);
            contentLayout.setTranslationY(0f);
            post(() -> {
                if (onShowFinishListener != null) {
                    onShowFinishListener.showFinish(DragDiootoView.this, true);
                }
            });
            return;
        }
        post(() -> animateBetween(true, () -> {
            if (onShowFinishListener != null) {
                onShowFinishListener.showFinish(DragDiootoView.this, false);
            }
        }));
    }

    /** Shrinks back to the origin rectangle, then calls the finish listener. */
    public void backToMin() {
        animateBetween(false, () -> {
            if (onFinishListener != null) {
                onFinishListener.callFinish();
            }
        });
    }

    private void animateBetween(final boolean grow, final Runnable end) {
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        final float startScaleX = originWidth / (float) w;
        final float startScaleY = originHeight / (float) h;
        final float startX = originLeft;
        final float startY = originTop;
        final float fromX = contentLayout.getTranslationX() + contentLayout.getPivotX() * (1f - contentLayout.getScaleX());
        final float fromY = contentLayout.getTranslationY() + contentLayout.getPivotY() * (1f - contentLayout.getScaleY());
        final float fromSX = contentLayout.getScaleX();
        final float fromSY = contentLayout.getScaleY();
        final float fromAlpha = backgroundView.getAlpha();
        contentLayout.setPivotX(0f);
        contentLayout.setPivotY(0f);
        contentLayout.setTranslationX(fromX);
        contentLayout.setTranslationY(fromY);
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            if (grow) {
                contentLayout.setScaleX(startScaleX + (1f - startScaleX) * f);
                contentLayout.setScaleY(startScaleY + (1f - startScaleY) * f);
                contentLayout.setTranslationX(startX * (1f - f));
                contentLayout.setTranslationY(startY * (1f - f));
                backgroundView.setAlpha(f);
            } else {
                contentLayout.setScaleX(fromSX + (startScaleX - fromSX) * f);
                contentLayout.setScaleY(fromSY + (startScaleY - fromSY) * f);
                contentLayout.setTranslationX(fromX + (startX - fromX) * f);
                contentLayout.setTranslationY(fromY + (startY - fromY) * f);
                backgroundView.setAlpha(fromAlpha * (1f - f));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                end.run();
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canDrag || animating || ev.getPointerCount() > 1) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                if (dy > touchSlop && Math.abs(dy) > Math.abs(ev.getRawX() - downX)) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        int h = Math.max(getHeight(), 1);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float scale = Math.max(0.3f, 1f - Math.max(0f, dy) / h);
                contentLayout.setPivotX(getWidth() / 2f);
                contentLayout.setPivotY(getHeight() / 2f);
                contentLayout.setScaleX(scale);
                contentLayout.setScaleY(scale);
                contentLayout.setTranslationX(dx);
                contentLayout.setTranslationY(dy);
                backgroundView.setAlpha(scale);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean finish = dy > h / 6f;
                if (onReleaseListener != null) {
                    onReleaseListener.onRelease(this, finish);
                }
                if (finish) {
                    backToMin();
                } else {
                    contentLayout.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(DURATION).start();
                    backgroundView.animate().alpha(1f).setDuration(DURATION).start();
                }
                return true;
        }
        return true;
    }
}
