package com.sysarix.kuasheng.biz.meeting.basefloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * A view shown in its own window over the screen (the meeting call banner). A subclass inflates
 * its content into {@link #mInflate}, sets {@link #mViewMode} and {@link #mGravity}, and may change the parameters in
 * {@link #getLayoutParam(int)}; {@link #show()} adds the window, {@link #remove()} takes it away.
 */
public abstract class AbsFloatBase {

    /** Over other apps (needs the overlay permission), not focusable: touches outside reach what lies below. */
    public static final int FULLSCREEN_TOUCHABLE = 1;
    /** Over other apps, not focusable, touches outside go through. */
    public static final int FULLSCREEN_NOT_TOUCHABLE = 2;
    /** Over other apps, wrapped to its content, touches outside go through. */
    public static final int WRAP_CONTENT_NOT_TOUCHABLE = 3;

    protected final Context mContext;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected WindowManager mWindowManager;
    protected WindowManager.LayoutParams mLayoutParams;
    /** The view the window shows, set by the subclass. */
    protected View mInflate;
    protected int mViewMode = WRAP_CONTENT_NOT_TOUCHABLE;
    protected int mGravity = Gravity.CENTER;
    protected int mAddX = 0;
    protected int mAddY = 0;
    private boolean mAdded;

    public AbsFloatBase(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** The window's parameters for a view mode. */
    protected void getLayoutParam(int mode) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if (mode == FULLSCREEN_NOT_TOUCHABLE || mode == WRAP_CONTENT_NOT_TOUCHABLE) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        boolean wrap = mode == WRAP_CONTENT_NOT_TOUCHABLE;
        params.width = wrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = wrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams = params;
    }

    public void show() {
        if (mAdded) {
            return;
        }
        getLayoutParam(mViewMode);
        mLayoutParams.gravity = mGravity;
        mLayoutParams.x = mAddX;
        mLayoutParams.y = mAddY;
        try {
            mWindowManager.addView(mInflate, mLayoutParams);
            mAdded = true;
        } catch (Exception e) {
            onAddWindowFailed(e);
        }
    }

    public void remove() {
        mHandler.removeCallbacksAndMessages(null);
        if (mAdded) {
            mAdded = false;
            try {
                mWindowManager.removeViewImmediate(mInflate);
            } catch (Exception ignored) {
                // the window went away with its process or was never attached
            }
        }
    }

    public boolean isShowing() {
        return mAdded;
    }

    /** The window could not be added (no overlay permission, a bad token). */
    protected abstract void onAddWindowFailed(Exception e);
}
