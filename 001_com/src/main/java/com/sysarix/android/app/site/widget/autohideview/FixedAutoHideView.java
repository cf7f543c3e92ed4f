/*
 * A playback control bar inflated from view_auto_hide, with capture, pause, full-screen, date and
 * timeline buttons. Clicks on the capture, pause, date and timeline buttons go through one shared
 * listener to an onAutoListener callback; the full-screen button instead changes the hosting
 * activity's orientation and shows or hides the time row. A disable flag gates both listeners:
 * while it is true, a click is only passed to the click tracker. show slides the bar up and posts
 * a five-second hide, an orientation toggle restarts that timer, and hide slides it down and
 * cancels it. setIsFull and setHikIsFull resize three icons for the full-screen and normal
 * layouts.
 */
package com.sysarix.android.app.site.widget.autohideview;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysarix.android.app.site.MyUtils;
import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.utils.ScreenUtils;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.umeng.analytics.autotrack.ClickTracker;

public class FixedAutoHideView extends FrameLayout {
    private static final int HIDE_TIMEOUT_IN_MS = 5000;
    private ImageView switchScreenImage; // 切换横竖屏
    private ImageView capture, pause;
    private LinearLayout layoutTime;
    private boolean isBack;
    private View date;
    private View timeLine;

    /**
     * Read by both click listeners on every click; change it through setDisable so the icons stay
     * in step.
     */
    private boolean disable = true;
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Disabled clicks are still reported to the tracker, but no callback runs.
            if (disable) {
                ClickTracker.trackViewOnClick(v);
                return;
            }
            // Each branch checks autoListener separately, so with no listener a click only reaches
            // the tracker, apart from the date branch below.
            int vId = v.getId();
            if (vId == R.id.iv_pause) {
                if (autoListener != null)
                    autoListener.pause();
            } else if (vId == R.id.iv_capture) {
                if (autoListener != null)
                    autoListener.carture();
            } else if (vId == R.id.time_line) {
                if (autoListener != null)
                    autoListener.showTimeLine();
            } else if (vId == R.id.date) {
                if (autoListener != null)
                    autoListener.showDate();
                // Runs whether or not a listener is set, using the activity that ScreenUtils finds
                // from this view.
                ScreenUtils.setFullScreen(ScreenUtils.getActivity(FixedAutoHideView.this));
            }
            // Reached for every enabled click, including those that matched no id.
            ClickTracker.trackViewOnClick(v);
        }
    };

    /**
     * Full screen makes all three icons 40 dp; otherwise capture and switch are 32 dp and pause is
     * 44 dp. The views are found in initView, so this works only after construction.
     */
    public void setIsFull(boolean isFull) {
        ViewGroup.LayoutParams captureParams = capture.getLayoutParams();
        ViewGroup.LayoutParams switchParams = switchScreenImage.getLayoutParams();
        ViewGroup.LayoutParams pauseParams = pause.getLayoutParams();

        if (isFull) {
            captureParams.width = KyDisplayUtil.dp2px(40);
            captureParams.height = KyDisplayUtil.dp2px(40);

            switchParams.width = KyDisplayUtil.dp2px(40);
            switchParams.height = KyDisplayUtil.dp2px(40);

            pauseParams.width = KyDisplayUtil.dp2px(40);
            pauseParams.height = KyDisplayUtil.dp2px(40);
        } else {
            captureParams.width = KyDisplayUtil.dp2px(32);
            captureParams.height = KyDisplayUtil.dp2px(32);

            switchParams.width = KyDisplayUtil.dp2px(32);
            switchParams.height = KyDisplayUtil.dp2px(32);

            pauseParams.width = KyDisplayUtil.dp2px(44);
            pauseParams.height = KyDisplayUtil.dp2px(44);
        }
        // Writing the edited params back through setLayoutParams is what requests a new layout;
        // editing the objects alone does not.
        capture.setLayoutParams(captureParams);
        switchScreenImage.setLayoutParams(switchParams);
        pause.setLayoutParams(pauseParams);
    }
    /**
     * Unlike setIsFull, the full-screen sizes here are smaller (26 dp, and 28 dp for pause) than
     * the normal ones, which match setIsFull's.
     */
    public void setHikIsFull(boolean isFull) {
        ViewGroup.LayoutParams captureParams = capture.getLayoutParams();
        ViewGroup.LayoutParams switchParams = switchScreenImage.getLayoutParams();
        ViewGroup.LayoutParams pauseParams = pause.getLayoutParams();

        if (isFull) {
            captureParams.width = KyDisplayUtil.dp2px(26);
            captureParams.height = KyDisplayUtil.dp2px(26);

            switchParams.width = KyDisplayUtil.dp2px(26);
            switchParams.height = KyDisplayUtil.dp2px(26);

            pauseParams.width = KyDisplayUtil.dp2px(28);
            pauseParams.height = KyDisplayUtil.dp2px(28);
        } else {

            captureParams.width = KyDisplayUtil.dp2px(32);
            captureParams.height = KyDisplayUtil.dp2px(32);

            switchParams.width = KyDisplayUtil.dp2px(32);
            switchParams.height = KyDisplayUtil.dp2px(32);

            pauseParams.width = KyDisplayUtil.dp2px(44);
            pauseParams.height = KyDisplayUtil.dp2px(44);
        }
        capture.setLayoutParams(captureParams);
        switchScreenImage.setLayoutParams(switchParams);
        pause.setLayoutParams(pauseParams);
    }

    /**
     * A later setDisable call replaces this icon with its own fixed drawable.
     */
    public void setCarture(int drawableSrc){
        if (capture!=null){
            capture.setImageResource(drawableSrc);
        }
    }

    /**
     * A later setDisable call replaces this icon as well.
     */
    public void setPause(int drawableSrc){
        if (pause!=null){
            pause.setImageResource(drawableSrc);
        }
    }
    /**
     * Only the capture, pause and full-screen icons change; the date and timeline views keep their
     * look but are still blocked by the flag.
     */
    public void setDisable(boolean disable) {
        this.disable = disable;
        if (disable) {
            capture.setImageResource(R.drawable.icon_capture_disable);
            pause.setImageResource(R.drawable.icon_pause_disable);
            switchScreenImage.setImageResource(R.drawable.icon_full_diable);
        }else{
            capture.setImageResource(R.drawable.icon_capture);
            pause.setImageResource(R.drawable.icon_pause);
            switchScreenImage.setImageResource(R.drawable.icon_full);
        }
    }

    public FixedAutoHideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FixedAutoHideView(Context context) {
        this(context, null);
    }

    public FixedAutoHideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        // The layout is attached with this view as its parent, so the lookups below search those
        // children; they must come after inflation.
        inflate(getContext(), R.layout.view_auto_hide, this);

        switchScreenImage = findViewById(R.id.iv_full);
        layoutTime = findViewById(R.id.layout_time);
        pause = findViewById(R.id.iv_pause);
        capture = findViewById(R.id.iv_capture);
        date = findViewById(R.id.date);
        timeLine = findViewById(R.id.time_line);

        pause.setOnClickListener(listener);
        capture.setOnClickListener(listener);
        timeLine.setOnClickListener(listener);
        date.setOnClickListener(listener);

        // The full-screen button has its own listener because it acts on the activity directly
        // rather than through autoListener.
        switchScreenImage.setOnClickListener(v -> {
            if (disable) {
                ClickTracker.trackViewOnClick(v);
                return;
            }
            // If the display is neither portrait nor landscape, neither branch runs, but the hide
            // timer is still restarted below.
            if (KyDisplayUtil.isPortrait()) {
                    MyUtils.getActivity(this).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                switchScreenImage.setImageResource(R.drawable.icon_half);
                // The time row appears in landscape only when isBack is set; returning to portrait
                // always hides it.
                if (isBack){
                    layoutTime.setVisibility(VISIBLE);
                }
            } else if (KyDisplayUtil.isLandscape()) {
                    MyUtils.getActivity(this).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                switchScreenImage.setImageResource(R.drawable.icon_full);
                layoutTime.setVisibility(GONE);
            }
            // Keeps the bar on screen for another five seconds after a toggle; if the bar is
            // hidden, the task finds it not visible and returns.
            resetHideTask();
            ClickTracker.trackViewOnClick(v);
        });
        // Puts the normal, enabled icons in place and clears the flag, which starts out true.
        setDisable(false);
    }

    public void hideDate(){
        // Checks pause for null but changes layoutTime. Both are assigned together in initView.
        if (pause != null){
            layoutTime.setVisibility(GONE);
        }
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public void show() {
        if (isVisible()) {
            return;
        }
        setVisibility(VISIBLE);

        setAnimation(moveToViewLocation());
        // The queued hide is removed by hide and by resetHideTask.
        postDelayed(hideControlViewTask, HIDE_TIMEOUT_IN_MS);
    }

    /**
     * 视图是否可见
     */
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void hide() {
        if (!isVisible()) {
            return;
        }
        setVisibility(GONE);

        // Y goes from 0 to 1.0 of this view's height, sliding it down out of place.
        setAnimation(moveToViewBottom());
        removeCallbacks(hideControlViewTask);
    }

    /**
     * 重置显示时限任务
     */
    private void resetHideTask() {
        removeCallbacks(hideControlViewTask);
        postDelayed(hideControlViewTask, HIDE_TIMEOUT_IN_MS);
    }

    /**
     * A single fixed instance lets removeCallbacks cancel exactly the task that was posted.
     */
    private final Runnable hideControlViewTask = () -> hide();

    private TranslateAnimation moveToViewLocation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setInterpolator(new DecelerateInterpolator());
        mHiddenAction.setDuration(400);
        return mHiddenAction;
    }

    private TranslateAnimation moveToViewBottom() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setInterpolator(new DecelerateInterpolator());
        mHiddenAction.setDuration(400);
        return mHiddenAction;
    }


    /**
     * Null until setAutoListener is called; the click listener checks it on each click.
     */
    private onAutoListener autoListener;

    public void setAutoListener(onAutoListener autoListener) {
        this.autoListener = autoListener;
    }

    /**
     * Called from the shared listener: pause for iv_pause, carture for iv_capture, showTimeLine
     * for time_line and showDate for date.
     */
    public interface onAutoListener {
        void pause();

        void carture();

        void showDate();

        void showTimeLine();
    }


}
