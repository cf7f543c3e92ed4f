package com.sysarix.kuasheng.common.ui.widget.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sysarix.kuasheng.common.kit.util.ContextUtil;
import com.sysarix.kuasheng.common.ui.widget.xpopup.animator.PopupAnimator;

/**
 * A popup drawn over its activity: show adds it across the window's decor view (onCreate runs
 * on the first show, then initPopupContent places the content, then the animator shows it); a
 * touch outside the content, or dismiss, animates it out and removes it. The content is the
 * popup layout (getPopupLayoutId) inflated into this view.
 */
public abstract class BasePopupView extends FrameLayout {

    /** Where a popup sits against the view or point it is attached to. */
    public enum Location {
        TOP, BOTTOM, CENTER
    }

    public PopupInfo popupInfo;
    protected PopupAnimator popupContentAnimator;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(getPopupLayoutId(), this, false);
        addView(contentView);
    }

    protected abstract int getPopupLayoutId();

    /** The layout of the popup's own content; 0 when it has none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, on the first show, after the popup is in the window. */
    protected void onCreate() {
    }

    /** Runs on every show to place and size the content. */
    protected void initPopupContent() {
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** The widest the content may be in px; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** The tallest the content may be in px; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        Activity activity = ContextUtil.getActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (popupInfo.decorView == null) {
            popupInfo.decorView = decorView;
        }
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            onCreate();
        }
        initPopupContent();
        popupContentAnimator = getPopupAnimator();
        if (popupContentAnimator != null) {
            popupContentAnimator.initAnimator();
            popupContentAnimator.animateShow();
        }
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        if (popupContentAnimator != null) {
            popupContentAnimator.animateDismiss();
            postDelayed(this::removeFromWindow, popupContentAnimator.animationDuration);
        } else {
            removeFromWindow();
        }
    }

    private void removeFromWindow() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the popup itself fall outside its content: they end it.
        if (event.getAction() == MotionEvent.ACTION_DOWN && popupInfo != null && popupInfo.dismissOnTouchOutside) {
            Rect rect = new Rect();
            getPopupContentView().getGlobalVisibleRect(rect);
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                dismiss();
            }
        }
        return true;
    }
}
