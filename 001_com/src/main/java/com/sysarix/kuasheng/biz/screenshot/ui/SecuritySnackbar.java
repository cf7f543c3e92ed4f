/*
 * Shows a screenshot preview banner with edit, share and close actions inside a given container,
 * and removes it after five seconds. All state lives in static fields, so only one banner exists
 * at a time, and each new show call first tears down the previous one. show posts its work to the
 * main thread, and every exit path (edit, share, close or timer) goes through hideView. hideView
 * detaches the banner and resets every static field, including the timer and handler.
 */
package com.sysarix.kuasheng.biz.screenshot.ui;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.sysarix.kuasheng.biz.screenshot.R;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.KyStatusBar;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * @desc 安全提醒截屏 snackbar
 */
public class SecuritySnackbar {

    /**
     * Shared by show and hideView; hideView resets all of these to null.
     */
    private static View mView;
    private static RelativeLayout mRL;
    private static Handler mHandler;
    private static Snackbar mSnackbar;
    private static CountDownTimer mCountDownTimer;

    /**
     * Tick length for the auto-hide timer; onTick does nothing, so only the final onFinish
     * matters.
     */
    private static final int COUNTDOWN_INTERVAL = 1000;

    /**
     * Can be called from any thread, because the UI work is posted to the main looper; callBack
     * may be null.
     */
    public static void show(final ViewGroup viewGroup, final Bitmap bitmap, final CallBack callBack) {
        try {
            // A new main-thread handler replaces any earlier one on every call.
            mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(() -> {
                // Clears any snackbar and timer left over from an earlier show, so an old timer
                // cannot hide the new banner.
                if (mSnackbar != null) {
                    mSnackbar.dismiss();
                    mSnackbar = null;
                }
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                hideView();
                // Because a root is passed, LayoutInflater attaches the layout to viewGroup and
                // returns viewGroup itself, so the lookups below search the whole container.
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.snackbar_security, viewGroup);
                mRL = mView.findViewById(R.id.rl_main_snakebar_security);
                // Copies the existing size params and adds a top margin equal to the status bar
                // height, so the banner sits below the status bar.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mRL.getLayoutParams());
                lp.topMargin = KyStatusBar.INSTANCE.getStatusbarHeight(AppGlobals.get());
                mRL.setLayoutParams(lp);
                // Handles taps on the banner background, which only records the click.
                mRL.setOnClickListener(v -> ClickTracker.trackViewOnClick(v));
                mRL.setVisibility(View.VISIBLE);
                // Edit and share both notify the callback first and then hide the banner.
                mView.findViewById(R.id.tv_edit_snakebar_security).setOnClickListener(clickView -> {
                    if (callBack != null) {
                        callBack.onEdit();
                    }
                    hideView();
                    ClickTracker.trackViewOnClick(clickView);
                });
                mView.findViewById(R.id.tv_share_snakebar_security).setOnClickListener(clickView -> {
                    if (callBack != null) {
                        callBack.onShare();
                    }
                    hideView();
                    ClickTracker.trackViewOnClick(clickView);
                });
                mView.findViewById(R.id.fl_close_snakebar_security).setOnClickListener(clickView -> {
                    hideView();
                    ClickTracker.trackViewOnClick(clickView);
                });
                // Shows the screenshot bitmap as the banner's preview image.
                ImageView imageView = mView.findViewById(R.id.iv_pic_screen_shot_snakebar_security);
                imageView.setImageBitmap(bitmap);
                try {
                    mSnackbar = Snackbar.make(mView, "", Snackbar.LENGTH_LONG);
                    mSnackbar.setAction("", null);
                    mSnackbar.show();
                    mSnackbar.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Hides the banner automatically after 5000 ms if no button was pressed first.
                mCountDownTimer = new CountDownTimer(5000, COUNTDOWN_INTERVAL) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        hideView();
                    }
                }.start();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call more than once: it removes the banner only while it still has a parent, and
     * always resets the shared state.
     */
    private static void hideView() {
        try {
            if (mRL != null && mRL.getParent() != null) {
                ((ViewGroup) mRL.getParent()).removeView(mRL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if removal throws, so a failed detach still leaves the static fields
            // cleared and the timer stopped.
            mView = null;
            mRL = null;
            mSnackbar = null;
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mCountDownTimer = null;
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        }
    }


    /**
     * Receives the user's choice; close and timeout do not call it.
     */
    public interface CallBack {
        void onEdit();

        void onShare();
    }

}
