/*
 * Shows a temporary notification banner with an icon, title and text over a given view group, by
 * default the top activity's decor view, placed just below the status bar. All state is static, so
 * only one banner exists at a time. Each show runs on the main thread, tears down the previous
 * banner, attaches a fresh one and starts a five-second timer that removes it. The close button
 * removes it early.
 */
package com.sysarix.kuasheng.biz.h5.ui.dialog;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.common.kit.util.ActivityManager;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * Snackbar 关于通知的顶部Toast
 */

public class TmsNotifySnackBar {

    private static Handler mHandler;
    private static Snackbar mSnackbar;
    private static CountDownTimer mCountDownTimer;
    private static final int COUNTDOWN_INTERVAL = 1000;
    private static View mView;
    private static RelativeLayout mRL;

    public static void show(int icon, String title, String text, CallBack onClick) {
        ViewGroup viewGroup = (ViewGroup) ActivityManager.getInstance().getTopActivity(true).getWindow().getDecorView();
        show(viewGroup, icon, title, text, onClick);
    }

    public static void show(ViewGroup viewGroup, int icon, String title, String text, CallBack onClick) {
        try {
            // Each call stores its own Handler. A posted runnable that finds a newer handler in
            // mHandler returns at once, so when several calls are queued together only the last
            // one draws.
            Handler handler = new Handler(Looper.getMainLooper());
            mHandler = handler;
            handler.post(() -> {
                if (mHandler != handler) {
                    return;
                }
                if (mSnackbar != null) {
                    mSnackbar.dismiss();
                    mSnackbar = null;
                }
                // hideView also nulls mHandler and clears this handler's pending posts, so a later
                // close tap or timer end finds no handler to clear.
                hideView();
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                // Because a root is given, inflate attaches the banner to viewGroup and returns
                // viewGroup itself. mView is therefore the host, and mRL is the banner that
                // hideView later detaches.
                mView = LayoutInflater.from(AppGlobals.get()).inflate(R.layout.snack_bar_tms_notify, viewGroup);
                mRL = mView.findViewById(R.id.rl_main_tms_notify);
                // The params are built as FrameLayout params, which fits a FrameLayout host such
                // as a decor view.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mRL.getLayoutParams());
                params.topMargin = StatusBarUtil.getStatusBarHeight(AppGlobals.get());
                mRL.setLayoutParams(params);

                mRL.setOnClickListener(v -> ClickTracker.trackViewOnClick(v));
                mRL.setVisibility(View.VISIBLE);

                mView.findViewById(R.id.fl_close_tms_notify).setOnClickListener(v -> {
                    hideView();
                    ClickTracker.trackViewOnClick(v);
                });

                ((ImageView) mView.findViewById(R.id.icon_app)).setImageResource(icon);
                ((TextView) mView.findViewById(R.id.content_title)).setText(title);
                ((TextView) mView.findViewById(R.id.content_text)).setText(text);

                try {
                    // Any failure here is only printed; the banner is already attached and still
                    // shows.
                    mSnackbar = Snackbar.make(mView, "", Snackbar.LENGTH_LONG);
                    mSnackbar.setAction("", null);
                    mSnackbar.show();
                    mSnackbar.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The timer ticks every second, but only onFinish acts, removing the banner after
                // 5000 ms.
                mCountDownTimer = new CountDownTimer(5000, COUNTDOWN_INTERVAL) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        hideView();
                    }
                };
                mCountDownTimer.start();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void hideView() {
        try {
            // Removal failures are printed, and the finally block still clears every static field,
            // cancels the timer and drops the handler, so the next show starts from an empty
            // state.
            if (null != mRL && mRL.getParent() != null) {
                ((ViewGroup) mRL.getParent()).removeView(mRL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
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

    public interface CallBack {
        void onClick();
    }

}
