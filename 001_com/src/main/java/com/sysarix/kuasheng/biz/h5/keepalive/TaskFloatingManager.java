/*
 * Runs two overlay windows over the app: a small draggable button docked at a screen edge, and a
 * full-width task panel listing recently kept-alive web modules. One shared instance, created
 * lazily by getInstance, holds both windows, their layout params and flags such as isFloatShow,
 * isTaskShow and mCloseTimeStatus, so closing and reopening restores whichever window was showing.
 * Touches anywhere in the app collapse the panel and slide the button aside while a web container
 * page is scrolled; releasing brings the button back a second later. Module additions trim
 * keepAliveItems to the allowed count and post CloseTaskAtyEvent objects to registered listeners
 * so surplus activities can be closed. Delayed runnables on main-looper handlers drive the slide
 * and dimming animations.
 */
package com.sysarix.kuasheng.biz.h5.keepalive;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.sysarix.kuasheng.api.IHomeService;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.biz.h5.WebAppContainerActivity;
import com.sysarix.kuasheng.biz.h5.impl.OnCloseTaskAtyListener;
import com.sysarix.kuasheng.biz.h5.impl.OnMultitaskingAliveListener;
import com.sysarix.kuasheng.biz.h5.manager.KeepAliveAppRouteManager;
import com.sysarix.kuasheng.biz.h5.utils.KvWebAppUtils;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.ActivityManager;
import com.sysarix.kuasheng.common.kit.util.AnimationUtil;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.FloatWindowParamManager;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog;
import com.sysarix.kuasheng.common.ui.touchhelper.DispatchTouchHelper;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskFloatingManager {
    private static final String TAG = "TaskFloatingManager";

    /**
     * Set once by getInstance and then shared by every caller, so all window state below lives in
     * this single object.
     */
    private static TaskFloatingManager sTaskFloatingManager;

    private WindowManager windowManager;
    /**
     * 60dp in pixels, fixed at construction; the button slides exactly this far past its docked
     * edge when it is hidden.
     */
    private int mFloatSize;
    private View mFloatView;
    private View mTaskView;
    private TaskFloatingView mTaskFloatingView;
    /**
     * Both param objects are created once and reused across remove/add cycles, so the x and y
     * written by the touch listeners survive hiding and reshowing.
     */
    private WindowManager.LayoutParams mFloatViewLayoutParams;
    private WindowManager.LayoutParams mTaskViewLayoutParams;

    /**
     * Handler for the button's slide and dim runnables; removeCallbacks here only cancels posts
     * made on this handler, not those on mHandler.
     */
    private final Handler mHandlers = new Handler(Looper.getMainLooper());

    //收起浮窗
    private final Runnable mFloatTranlationHide = new Runnable() {
        // Posted by floatTranlationHide and floatTranlationHide2 to slide the button off the edge
        // it is docked to.
        @Override
        public void run() {
            // Visibility is forced back on before the check so the slide can run even if a
            // previous slide ended with GONE. getX() on a window's root view is its translation,
            // so 0 means it is still at rest; this keeps repeated posts from restarting a slide
            // already done.
            getFloatContentView().setVisibility(View.VISIBLE);
            if (getFloatContentView().getX() == 0) {
                float s;
                // Layout x of 0 means docked on the left, so it slides left by the button size;
                // any other x means docked right and it slides right. At density 3, mFloatSize is
                // 180 px, so a left-docked button moves to -180.
                s = (getFloatViewLayoutParams().x == 0) ? -mFloatSize : mFloatSize;
                AnimationUtil.translationsSet(getFloatContentView(), 200, new float[]{0, 0}, new float[]{s, 0}, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE once fully outside the screen, so the hidden button takes no layout
                        // space and receives no touches.
                        getFloatContentView().setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    };

    //展开浮窗
    private final Runnable mFloatTranlationShow = new Runnable() {
        // Posted by floatTranlationShow to slide the button back from its off-edge offset to rest.
        @Override
        public void run() {
            getFloatContentView().setVisibility(View.VISIBLE);
            float s;
            s = (getFloatViewLayoutParams().x == 0) ? -mFloatSize : mFloatSize;
            // Slides back only when the translation equals the full off-edge offset s exactly; a
            // button that is still at rest, or partway through a slide, is left as it is.
            if (getFloatContentView().getX() == s) {
                AnimationUtil.translationsSet(getFloatContentView(), 200, new float[]{s, 0}, new float[]{0, 0}, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    };
    private final Runnable mFloatToAplhaRun = new Runnable() {
        @Override
        public void run() {
            // Dims to 75% only from full opacity and only while the button window is attached, so
            // it never dims a removed view or one that is mid-fade.
            if (getFloatContentView().getAlpha() == 1f && isFloatShow) {
                AnimationUtil.alpha(getFloatContentView(), 1f, 0.75f, 200);
            }
        }
    };
    private final Runnable mFloatToRealRun = new Runnable() {
        @Override
        public void run() {
            // Restores full opacity only from exactly the dimmed value 0.75 set by
            // mFloatToAplhaRun.
            if (getFloatContentView().getAlpha() == 0.75f) {
                AnimationUtil.alpha(getFloatContentView(), 0.75f, 1f, 200);
            }
        }
    };

    private Runnable mTaskToAplhaRun = new Runnable() {
        @Override
        public void run() {
            // Applies the boolean alpha helper to the task panel only when it is fully opaque.
            if (getTaskContentView().getAlpha() == 1f) {
                AnimationUtil.alpha(getTaskContentView(), true, 200);
            }
        }
    };
    private Runnable mTaskToRealRun = new Runnable() {
        @Override
        public void run() {
            // Applies the reverse helper only when the task panel's alpha is exactly 0.
            if (getTaskContentView().getAlpha() == 0.0f) {
                AnimationUtil.alpha(getTaskContentView(), false, 200);
            }
        }
    };

    /**
     * Cancels any pending dim or restore, restores opacity on the next main-loop pass, and, if
     * asked, dims again after 3 s. The drag listener passes false on touch down so the button
     * stays opaque while the finger is on it.
     */
    public void floatToReal(boolean needAplha) {
        if (isFloatShow) {
            mHandlers.removeCallbacks(mFloatToAplhaRun);
            mHandlers.removeCallbacks(mFloatToRealRun);
            mHandlers.postDelayed(mFloatToRealRun, 0);
            if (needAplha) {
                mHandlers.postDelayed(mFloatToAplhaRun, 3000);
            }
        }
    }

    /**
     * Each call cancels the pending runnables and restarts the 3 s countdown, so every release
     * pushes the dimming further back.
     */
    public void floatToAlpah() {
        if (isFloatShow) {
            mHandlers.removeCallbacks(mFloatToAplhaRun);
            mHandlers.removeCallbacks(mFloatToRealRun);
            mHandlers.postDelayed(mFloatToAplhaRun, 3000);
        }
    }

    /**
     * Performs the same slide-out as mFloatTranlationHide; floatTranlationShow cancels any pending
     * post of it.
     */
    private Runnable mDownRun = new Runnable() {
        @Override
        public void run() {
            getFloatContentView().setVisibility(View.VISIBLE);
            if (getFloatContentView().getX() == 0) {
                float s;
                s = (getFloatViewLayoutParams().x == 0) ? -mFloatSize : mFloatSize;
                AnimationUtil.translationsSet(getFloatContentView(), 200, new float[]{0, 0}, new float[]{s, 0}, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        getFloatContentView().setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    };

    /**
     * needGone gates the move-driven hide and downGone gates the touch-down hide. Each entry point
     * posts its slide at most once until floatTranlationShow clears both flags.
     */
    private boolean needGone;
    private boolean downGone;

    /**
     * true waits 250 ms before sliding out, false slides at once; the global touch listener passes
     * the result of setStatus here.
     */
    public void floatTranlationHide(boolean b) {
        floatTranlationHide(b ? 250 : 0);
    }

    /**
     * Touch-down entry point. Because it cancels a pending show, a new touch within the 1 s show
     * delay keeps the button hidden.
     */
    public void floatTranlationHide2(long dur) {
        if (!downGone) {
            downGone = true;
            mHandlers.removeCallbacks(mFloatTranlationShow);
            mHandlers.removeCallbacks(mFloatTranlationHide);
            mHandlers.postDelayed(mFloatTranlationHide, dur);
        }
    }

    public void floatTranlationHide(long dur) {
        if (!needGone) {
            needGone = true;
            mHandlers.removeCallbacks(mFloatTranlationShow);
            mHandlers.removeCallbacks(mFloatTranlationHide);
            mHandlers.postDelayed(mFloatTranlationHide, dur);
        }
    }

    /**
     * Does nothing unless a hide was requested since the last show. After a finger lift (b true)
     * the button returns 1 s later, giving the page time to settle; with false it returns at once.
     */
    public void floatTranlationShow(boolean b) {
        if (needGone || downGone) {
            needGone = false;
            downGone = false;
            mHandlers.removeCallbacks(mDownRun);
            mHandlers.removeCallbacks(mFloatTranlationShow);
            mHandlers.removeCallbacks(mFloatTranlationHide);
            mHandlers.postDelayed(mFloatTranlationShow, b ? 1000 : 0);
        }
    }

    /**
     * Time of the last call to toMainTaskTopActivity that isTooFast let through.
     */
    private long lastTime;

    private boolean isFloatShow = false;
    private boolean isTaskShow = false;
    /**
     * Manual suppression set by setNotShow; it is one of the four conditions combined in
     * isNotShow().
     */
    private boolean isNotShow = false;
    private boolean hasMainStack = true;
    /**
     * -1 after construction or clean() means nothing has been shown yet; 0 restores the button and
     * 1 restores the task panel in showView.
     */
    private int mCloseTimeStatus = -1;
    /**
     * true until the first showFloatView places the button at its default spot; clean() sets it
     * back so the next show uses the default again.
     */
    private boolean isFirstShow = true;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by onStateChange when the panel collapses, so the panel window is removed only after
     * its collapse animation has had time to run.
     */
    private Runnable mHideTaskViewRun = new Runnable() {
        @Override
        public void run() {
            hideTaskView(false);
        }
    };
    /**
     * Ordered oldest first: new modules are appended and the oldest are dropped from the front.
     * addKeepAliveItemsPrefix may replace this field with a new list, so code that keeps the old
     * reference will not see later changes.
     */
    public List<KeepAliveItem> keepAliveItems = new ArrayList<>();

    public final int TYPE_FLOAT_PERMISSION_NONE = 0;
    public final int TYPE_FLOAT_PERMISSION_OPEN = 1;
    public final int TYPE_FLOAT_PERMISSION_REFUSE = 2;
    /**
     * Starts at NONE and becomes REFUSE when the user rejects the permission dialog; openFloatView
     * shows the dialog only in these two states.
     */
    public int mCurFloatPermissionState = TYPE_FLOAT_PERMISSION_NONE;

    /**
     * The order matters: the window manager and size must exist before the task view is set up and
     * before any callback can call into the windows. initTaskView runs with the task params'
     * default x and y of 0.
     */
    private TaskFloatingManager() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mFloatSize = dp2px(60);
        initTaskView();
        addFrontBackCallback();
        // This global listener sees every dispatched touch in every activity. Any touch first
        // collapses the panel to its button state; on web container pages, touch down hides the
        // button after 200 ms, vertical moves hide it, and lifting the finger shows it again after
        // 1 s.
        DispatchTouchHelper.getInstance().addDispatchTouchListener((event, activity) -> {
            if (isNotShow()) return;
            boolean animate = setStatus(0, true);
            if ((activity instanceof WebAppContainerActivity)) {
                KyLog.i(TAG, "TaskFloatingManager: yvan112 event.getAction() = " + event.getAction() + ", event.getRawY() = " + event.getRawY());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A fresh gesture resets the baseline so the first move only records a
                        // position; a tap without movement is handled by the down hide alone.
                        mRawY = 0;
                        floatTranlationHide2(200);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mRawY == 0) {
                            mRawY = event.getRawY();
                            return;
                        } else {
                            if (mRawY != event.getRawY()) {
                                mRawY = event.getRawY();
                                // Only a real change in raw Y triggers the hide; a setStatus
                                // result of true means a 250 ms delay, false means none.
                                floatTranlationHide(animate);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        floatTranlationShow(true);
                        break;
                }
            }
        });
    }

    private float mRawY;

    /**
     * The first call builds the manager and registers its callbacks; every later call returns that
     * same object.
     */
    public static TaskFloatingManager getInstance() {
        if (sTaskFloatingManager == null) {
            synchronized (TaskFloatingManager.class) {
                if (sTaskFloatingManager == null) {
                    sTaskFloatingManager = new TaskFloatingManager();
                }
            }
        }
        return sTaskFloatingManager;
    }

    /**
     * Uses TYPE_APPLICATION_OVERLAY from API 26 (Android O), where the older phone type is not
     * allowed for overlays, and TYPE_PHONE before that. Not focusable and not touch modal, so keys
     * go to the app and touches outside the window reach what is underneath. LEFT|TOP gravity
     * makes x and y offsets from the screen's top-left corner.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    /**
     * Created on first use; the drag listener and the show methods write x and y into this same
     * object.
     */
    private WindowManager.LayoutParams getFloatViewLayoutParams() {
        if (mFloatViewLayoutParams == null) {
            mFloatViewLayoutParams = createLayoutParams();
        }
        return mFloatViewLayoutParams;
    }

    private WindowManager.LayoutParams getTaskViewLayoutParams() {
        if (mTaskViewLayoutParams == null) {
            mTaskViewLayoutParams = createLayoutParams();
        }
        return mTaskViewLayoutParams;
    }

    /**
     * Before any window has been shown the task params are fresh, so this initialises the panel at
     * x 0, y 0.
     */
    private void initTaskView() {
        initTaskFloatingView(getTaskViewLayoutParams().x, getTaskViewLayoutParams().y);
    }

    /**
     * Places the button before adding it. On first show it goes to the right edge at 123dp from
     * the top: on a 1080 px wide screen at density 3, x = 1080 - 180 = 900 and y = 369. After the
     * panel has been shown, y becomes panel y + 123dp, at least 123dp. Later shows snap x to 0 or
     * to the current right edge, which handles a screen width that changed.
     */
    public void showFloatView() {
        if (isNotShow()) return;
        if (!isFloatShow) {
            if (isFirstShow) {
                isFirstShow = false;
                getFloatViewLayoutParams().x = KyDisplayUtil.getScreenWidth(getContext()) - dp2px(60);
                getFloatViewLayoutParams().y = dp2px(123);
            } else if (hadInitTaskLayout) {
                hadInitTaskLayout = false;
                getFloatViewLayoutParams().x = getFloatViewLayoutParams().x == 0 ? 0 : KyDisplayUtil.getScreenWidth(getContext()) - dp2px(60);
                getFloatViewLayoutParams().y = Math.max(getTaskViewLayoutParams().y + dp2px(123), dp2px(123));
            }
            if (!isFirstShow) {
                getFloatViewLayoutParams().x = getFloatViewLayoutParams().x == 0 ? 0 : KyDisplayUtil.getScreenWidth(getContext()) - dp2px(60);
            }
            // Keeps the button at least 120dp above the bottom; with a 2340 px screen height at
            // density 3 the largest y is 2340 - 360 = 1980.
            getFloatViewLayoutParams().y = Math.min(getFloatViewLayoutParams().y, KyDisplayUtil.getScreenHeight(getContext()) - dp2px(120));
            // Guarded by isFloatShow, so the same view is not added twice. A new drag listener is
            // attached on every show.
            windowManager.addView(getFloatContentView(), getFloatViewLayoutParams());
            getFloatContentView().setOnTouchListener(new FloatingOnTouchListener());
            isFloatShow = true;
            KyLog.i(TAG, "showFloatView: getFloatViewLayoutParams().x = " + getFloatViewLayoutParams().x + ", getFloatViewLayoutParams().y = " + getFloatViewLayoutParams().y);
            // Schedules dimming, cancels any pending slide, and clears translation, so a button
            // that was slid off before removal comes back at its docked spot.
            floatToAlpah();
            mHandlers.removeCallbacks(mFloatTranlationShow);
            mHandlers.removeCallbacks(mFloatTranlationHide);
            getFloatContentView().setVisibility(View.VISIBLE);
            getFloatContentView().setTranslationX(0);
            getFloatContentView().setTranslationY(0);
        }
    }

    public void showTaskView() {
        showTaskView(true);
    }

    /**
     * The panel is full width at x 0 and sits 123dp above the button, clamped between 0 and screen
     * height - 123dp. With button y 369 at density 3 the panel y is 0; with button y 1000 it is
     * 631. showFloatView applies the reverse +123dp offset.
     */
    public void showTaskView(boolean needAnimate) {
        if (isNotShow()) return;
        if (!isTaskShow) {
            getTaskViewLayoutParams().x = 0;
            getTaskViewLayoutParams().y = Math.min(Math.max(getFloatViewLayoutParams().y - dp2px(123), 0), KyDisplayUtil.getScreenHeight(getContext()) - dp2px(123));
            getTaskViewLayoutParams().width = WindowManager.LayoutParams.MATCH_PARENT;
            getTaskViewLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowManager.addView(getTaskContentView(), getTaskViewLayoutParams());

            TaskFrameLayout taskFrameLayout = getTaskContentView().findViewById(R.id.layout_task_container);
            TaskOnTouchListener taskOnTouchListener = new TaskOnTouchListener();
            // The container forwards each dispatched touch to the vertical drag listener and
            // returns false, so the panel's children still receive the events.
            taskFrameLayout.setOnDispatchTouchListener(event -> {
                taskOnTouchListener.onTouch(getTaskContentView(), event);
                return false;
            });
            // The panel is re-initialised with its new position before it is shown, and is told
            // where the button is so it can animate out from it.
            initTaskFloatingView(getTaskViewLayoutParams().x, getTaskViewLayoutParams().y);
            showTaskFloatingView(needAnimate);
            isTaskShow = true;
            // Tells the next showFloatView to place the button relative to this panel position.
            hadInitTaskLayout = true;
            KyLog.i(TAG, "showTaskView: getTaskViewLayoutParams().x = " + getTaskViewLayoutParams().x + ", getTaskViewLayoutParams().y = " + getTaskViewLayoutParams().y);
            // Brings back a button that a scroll had slid off screen, with no delay.
            floatTranlationShow(false);
        }
    }

    /**
     * The window is removed only while flagged as shown, but the flag is cleared in every case, so
     * a later showFloatView adds it again.
     */
    public void hideFloatView(boolean isClear) {
        if (isFloatShow) {
            if (mFloatView != null) {
                windowManager.removeView(mFloatView);
                if (mFloatView.getParent() != null && mFloatView instanceof ViewGroup) {
                    ((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
                }
            }
            KyLog.i(TAG, "hideFloatView: ");
        }
        isFloatShow = false;
    }

    /**
     * Same pattern as hideFloatView: removes the panel window only if shown, and always clears
     * isTaskShow.
     */
    public void hideTaskView(boolean isClear) {
        if (isTaskShow) {
            if (mTaskView != null) {
                windowManager.removeView(mTaskView);
                if (mTaskView.getParent() != null && mTaskView instanceof ViewGroup) {
                    ((ViewGroup) mTaskView.getParent()).removeView(mTaskView);
                }
            }
            KyLog.i(TAG, "hideTaskView: ");
        }
        isTaskShow = false;
    }

    // 浮窗动画
    private void floatViewAnimation(int showStatus, float[] scale, long duration) {
        // Scales the button for panel state changes. With showStatus 0 the button window is added
        // at both start and end; the isFloatShow guard makes the second add do nothing. Any other
        // status removes the button when the animation ends.
        AnimationUtil.scaleAnimationSet(mFloatView, duration, scale[1], scale[0], 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (showStatus == 0) {
                    showFloatView();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (showStatus == 0) {
                    showFloatView();
                } else {
                    hideFloatView(false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Inflated once with no parent, because the view becomes the root of its own overlay window.
     */
    public View getFloatContentView() {
        if (mFloatView == null) {
            KyLog.i(TAG, "mFloatView create");
            mFloatView = LayoutInflater.from(getContext()).inflate(R.layout.item_floating_view, null);
        }
        return mFloatView;
    }

    /**
     * The panel's root view is owned by TaskFloatingView; it is cached here so add and remove use
     * the same instance.
     */
    public View getTaskContentView() {
        if (mTaskView == null) {
            KyLog.i(TAG, "mTaskView create");
            mTaskView = getTaskFloatingView().getContentView();
        }
        return mTaskView;
    }


    public TaskFloatingView getTaskFloatingView() {
        if (mTaskFloatingView == null) {
            KyLog.i(TAG, "mTaskFloatingView create");
            mTaskFloatingView = new TaskFloatingView();
        }
        return mTaskFloatingView;
    }

    /**
     * Each call registers a new callback set on the shared TaskFloatingView, which then reports
     * user actions in the panel back to this manager.
     */
    private void initTaskFloatingView(int x, int y) {
        mTaskFloatingView = getTaskFloatingView();
        if (mTaskFloatingView != null) {
            mTaskFloatingView.init(x, y, new TaskFloatingView.OnTaskFloatListener() {
                @Override
                public void toWork() {
                    KyLog.i(TAG, "toWork: ");
                    CloseTaskAtyEvent event = new CloseTaskAtyEvent(true);
                    event.setPos(3);
                    postOnCloseTaskAtyEvent(event);
                    PluginService.getService(IHomeService.class).setViewPagerCurrentItem(1);
                    PluginService.getService(IWorkService.class).releasePullPanel();
                    // Deferred on mHandler, so it runs after the close event above has been posted
                    // to the listeners.
                    mHandler.postDelayed(() -> {
                        Activity topActivity = ActivityManager.getInstance().getTopActivity();
                        if (topActivity != null) {
                            PluginService.getService(IHomeService.class).toHome(topActivity, false);
                        }
                    }, 100);
                    setStatus(0, true);
                }

                @Override
                public void toChat() {
                    KyLog.i(TAG, "toChat: ");
                    CloseTaskAtyEvent event = new CloseTaskAtyEvent(true);
                    event.setPos(4);
                    postOnCloseTaskAtyEvent(event);
                    mHandler.postDelayed(() -> {
                        Activity curActivity = ActivityManager.getInstance().getCurrentActivity();
                        if (curActivity != null) {
                            PluginService.getService(IHomeService.class).toHome(curActivity, false);
                            PluginService.getService(IHomeService.class).setViewPagerCurrentItem(0);
                            PluginService.getService(IImKitService.class).releasePullPanel();
                        }
                    }, 100);
                    setStatus(0, true);
                }

                @Override
                public void openModule(String openModuleId, String needCloseModuleId) {
                    KyLog.i(TAG, "openModule: " + "openModuleId = " + openModuleId + ", needCloseModuleId = " + needCloseModuleId);
                    refreshData(openModuleId);
                    openModuleId = WorkbenchMultitaskManager.INSTANCE.addPrefix(openModuleId);
                    PluginService.getService(IWorkService.class).startWorkApp(openModuleId, null, null, null, true, null);
                    if (!TextUtils.equals(openModuleId, needCloseModuleId)) {
                        CloseTaskAtyEvent event = new CloseTaskAtyEvent(true, needCloseModuleId);
                        event.setPos(5);
                        postOnCloseTaskAtyEvent(event);
                    }
                }

                @Override
                public void delModule(String id, String selectModuleId) {
                    KyLog.i(TAG, "yvan delModule: moduleId:" + id + ", selectedModuleId:" + selectModuleId);
                    int removeIndex = -1;
                    for (KeepAliveItem keepAliveItem : keepAliveItems) {
                        if (TextUtils.equals(keepAliveItem.moduleId, id)) {
                            removeIndex = keepAliveItems.indexOf(keepAliveItem);
                            KyLog.i(TAG, "yvan delModule: next.moduleId:" + keepAliveItem.moduleId + ",moduleId:" + id + ", removeIndex:" + removeIndex);
                            break;
                        }
                    }
                    // The task is finished before the list changes, so removeRecent refreshes the
                    // panel without the deleted entry.
                    KeepAliveAppRouteManager.Companion.getInstance().finishTask(id);
                    removeRecent(id, selectModuleId);
                    if ((!TextUtils.isEmpty(selectModuleId)) && TextUtils.equals(id, selectModuleId) && removeIndex >= 0) {
                        KeepAliveItem keepAliveItem = null;
                        if (keepAliveItems.size() > removeIndex) {
                            keepAliveItem = keepAliveItems.get(removeIndex);
                        } else if (keepAliveItems.size() > removeIndex - 1 && (removeIndex - 1) >= 0) {
                            keepAliveItem = keepAliveItems.get(removeIndex - 1);
                        }
                        if (keepAliveItem != null) {
                            openModule(keepAliveItem.moduleId, null);
                        }
                    }

                    // A close event (pos 6) is posted only for ids that were in keepAliveItems; an
                    // unknown id only reaches finishTask and removeRecent.
                    if (removeIndex >= 0) {
                        CloseTaskAtyEvent event = new CloseTaskAtyEvent(id, false, true);
                        event.setPos(6);
                        postOnCloseTaskAtyEvent(event);
                    }
                    //关闭了所有任务则收起任务页面
                    if (keepAliveItems.size() <= 0) {
                        // With nothing left, the panel collapses to the button and is refreshed
                        // with the empty list and no selection.
                        setStatus(0, true);
                        getTaskFloatingView().refreshData(null, keepAliveItems);
                    }
                }

                @Override
                public void onStateChange(int showStatus, float[] scale, long duration) {
                    KyLog.i(TAG, "onStateChange: showStatus = " + showStatus + ", scale" + Arrays.toString(scale) + ", duration = " + duration);
                    mHandler.removeCallbacks(mHideTaskViewRun);
                    if (showStatus == 0) {
                        mHandler.postDelayed(mHideTaskViewRun, duration);
                    }
                    floatViewAnimation(showStatus, scale, duration);
                }

                @Override
                public void onHide() {
                    // Records that the panel is no longer expanded; the button tap and clean() set
                    // this back to true.
                    KvWebAppUtils.INSTANCE.setTaskH5KeepAliveExpendStatus(false);
                }
            });
        }
    }

    /**
     * Passes the button's position and 60dp size, which the panel needs to animate from the
     * button.
     */
    private void showTaskFloatingView(boolean needAnimate) {
        mTaskFloatingView.setFloatViewPoint(getFloatViewLayoutParams().x, getFloatViewLayoutParams().y, dp2px(60), dp2px(60));
        mTaskFloatingView.show(needAnimate);
    }

    /**
     * After construction or clean() the status is -1, so the first show defaults to the button;
     * later calls restore whatever closeTaskFloating recorded.
     */
    public void initShow() {
        if (isNotShow()) return;
        KyLog.i(TAG, "initShow: mCloseTimeStatus = " + mCloseTimeStatus);
        if (mCloseTimeStatus == -1) {
            mCloseTimeStatus = 0;
        }
        showView();
    }

    private void showView() {
        if (isNotShow()) return;
        KyLog.i(TAG, "showView: mCloseTimeStatus = " + mCloseTimeStatus);
        // Status -1 matches neither branch, so nothing is shown until initShow has set it.
        if (mCloseTimeStatus == 0) {
            showFloatView();
        } else if (mCloseTimeStatus == 1) {
            showTaskView();
        }
    }

    /**
     * Records which window was visible, then removes both. If both are up, the button wins and
     * status 0 is stored. Returns early while suppressed, so setNotShow must call this before
     * setting its flag.
     */
    public void closeTaskFloating() {
        if (!isShowTaskFloat()) {
            KyLog.e(TAG, "isShowTaskFloat");
            return;
        }
        if (isNotShow()) {
            KyLog.e(TAG, "isNotShow");
            return;
        }
        if (isFloatShow) {
            mCloseTimeStatus = 0;
        } else if (isTaskShow) {
            mCloseTimeStatus = 1;
        }
        KyLog.i(TAG, "closeTaskFloating: " + "isFloatShow = " + isFloatShow + ", isTaskShow = " + isTaskShow + ", mCloseTimeStatus = " + mCloseTimeStatus);
        hideFloatView(false);
        hideTaskView(false);
    }

    public boolean isShowTaskFloat() {
        return isFloatShow || isTaskShow;
    }

    /**
     * 横竖屏切换
     */
    public void onConfigurationChanged() {
        // Closing and reshowing recomputes positions: showFloatView snaps x to the new screen
        // width and clamps y to the new height.
        closeTaskFloating();
        showView();
    }

    /**
     * Returns false while suppressed; otherwise the panel's result, which the global touch
     * listener uses as the hide delay choice.
     */
    public boolean setStatus(int status, boolean needAnimate) {
        if (isNotShow()) return false;
        return getTaskFloatingView().setStatus(status, needAnimate);
    }

    public String getCurRecentModuleId() {
        return getTaskFloatingView().getSelectedModuleId();
    }

    public void addKeepAliveItems(String moduleId, String moduleIcon, String moduleName, int isActivityAlive) {
        // Only ids with the workbench prefix are accepted; addKeepAliveItemsPrefix stores them
        // with the prefix removed.
        if (!WorkbenchMultitaskManager.INSTANCE.hasPrefix(moduleId)) {
            return;
        }
        addKeepAliveItemsPrefix(moduleId, moduleIcon, moduleName, isActivityAlive);
    }

    /**
     * The allowed count comes back asynchronously. An existing module keeps its place; a new one
     * is appended and the list is trimmed to the newest count entries. With count 3 and [A,B,C],
     * adding D gives [B,C,D]. The panel then selects the module, and activities no longer listed
     * are closed.
     */
    public void addKeepAliveItemsPrefix(String moduleId, String moduleIcon, String moduleName, int isActivityAlive) {
        //不保活时不记录keepAliveItems
        if (isActivityAlive == 0) {
            KyLog.i(TAG, "addkeepAliveItemsPrefix: 不保活不记录 isActivityAlive == 0 ");
            return;
        }
        WorkbenchMultitaskManager.INSTANCE.isMultitaskingAlive(new OnMultitaskingAliveListener() {
            @Override
            public void onResult(final int keepAliveCount) {
                // A count of 0 or less means multitasking is off, so the list and panel are left
                // unchanged.
                if (keepAliveCount <= 0) {
                    KyLog.i(TAG, "addkeepAliveItemsPrefix: keepAliveCount = " + keepAliveCount);
                    return;
                }
                String moduleIdTemp = WorkbenchMultitaskManager.INSTANCE.removePrefix(moduleId);
                int index = -1;
                for (KeepAliveItem item : keepAliveItems) {
                    if (TextUtils.equals(item.moduleId, moduleIdTemp)) {
                        index = keepAliveItems.indexOf(item);
                        break;
                    }
                }
                if (index == -1) {
                    keepAliveItems.add(new KeepAliveItem(moduleIdTemp, moduleIcon, moduleName, isActivityAlive));
                    int size = keepAliveItems.size();
                    if (size > keepAliveCount) {
                        // The kept entries are copied into a new list so the old list is not
                        // retained behind a view.
                        keepAliveItems = new ArrayList<>(keepAliveItems.subList(size - keepAliveCount, size));
                    }
                }
                getTaskFloatingView().refreshData(moduleIdTemp, keepAliveItems);
                closeTaskAty();
            }
        });
    }

    /**
     * Compares every route entry's menu code with the listed module ids and posts a close event
     * (pos 7) for each entry whose code is not in the list; empty codes are skipped.
     */
    private void closeTaskAty() {
        List<String> tempModuleIds = new ArrayList<>();
        for (KeepAliveItem item : keepAliveItems) {
            tempModuleIds.add(item.moduleId);
        }
        for (int j = 0; j < KeepAliveAppRouteManager.Companion.getInstance().getLinkedList().size(); j++) {
            String moduleId = KeepAliveAppRouteManager.Companion.getInstance().getLinkedList().get(j).getMenuCode();
            if (!TextUtils.isEmpty(moduleId) && !tempModuleIds.contains(moduleId)) {
                CloseTaskAtyEvent closeTaskAtyEvent1 = new CloseTaskAtyEvent(moduleId, false, true);
                closeTaskAtyEvent1.setPos(7);
                postOnCloseTaskAtyEvent(closeTaskAtyEvent1);
            }
        }
    }

    /**
     * Removes only the first matching item and refreshes the panel only if something was removed.
     */
    public void removeRecent(String removeModuleId, String selectModuleId) {
        Iterator<KeepAliveItem> iterator = keepAliveItems.iterator();
        while (iterator.hasNext()) {
            KeepAliveItem next = iterator.next();
            if (TextUtils.equals(next.moduleId, removeModuleId)) {
                iterator.remove();
                getTaskFloatingView().refreshData(selectModuleId, keepAliveItems);
                break;
            }
        }
    }

    /**
     * Skips the refresh when overlay permission is missing; the background callback calls this
     * before closing the windows.
     */
    public void refreshData() {
        if (!checkFloatPermission()) {
            return;
        }
        refreshData(null);
    }

    public void refreshData(String selectModuleId) {
        getTaskFloatingView().refreshData(selectModuleId, keepAliveItems);
    }

    /**
     * Resets everything to a first-run state: routes and items are cleared, the panel is emptied,
     * both windows are removed, scales changed by animations return to 1, the panel returns to
     * status 0, and status -1 with isFirstShow makes the next show use the default position.
     * Finally a close event with a null id (pos 8) is posted.
     */
    public void clean() {
        KyLog.i(TAG, "clean: ");
        KeepAliveAppRouteManager.Companion.getInstance().getLinkedList().clear();
        keepAliveItems.clear();
        refreshData(null);
        hideFloatView(true);
        hideTaskView(true);
        getFloatContentView().setScaleX(1f);
        getFloatContentView().setScaleY(1f);
        getTaskContentView().setScaleX(1f);
        getTaskContentView().setScaleY(1f);
        getTaskFloatingView().setCurStatus(0);
        mCloseTimeStatus = -1;
        isFirstShow = true;
        hadInitTaskLayout = false;
        KvWebAppUtils.INSTANCE.setTaskH5KeepAliveExpendStatus(true);
        CloseTaskAtyEvent closeTaskAtyEvent = new CloseTaskAtyEvent(null, true, true);
        closeTaskAtyEvent.setPos(8);
        postOnCloseTaskAtyEvent(closeTaskAtyEvent);
    }

    /**
     * Brings the app's non-web task to the front. Web container activities' task ids are collected
     * first; then, scanning from the end of the stack list, the first other activity whose task is
     * not among them has its task moved to front. With isFinish set, it does nothing while route
     * entries remain.
     */
    public void toMainTaskTopActivity(boolean isFinish) {
        KyLog.i(TAG, "toMainTaskTopActivity: " + "isFinish:" + isFinish);
        if (isTooFast()) {
            KyLog.i(TAG, "toMainTaskTopActivity: isTooFast");
            return;
        }
        if (isFinish && KeepAliveAppRouteManager.Companion.getInstance().getLinkedList().size() > 0) {
            return;
        }
        List<Activity> activityStacks = ActivityManager.getInstance().getActivityStacks();
        List<Integer> taskIdList = new ArrayList<>();
        //先去除多任务的
        for (int i = activityStacks.size() - 1; i >= 0; i--) {
            if (activityStacks.get(i).getClass().getName().contains("WebAppContainerActivity")) {
                taskIdList.add(activityStacks.get(i).getTaskId());
                KyLog.i(TAG, "toMainTaskTopActivity: 多任务列表栈 " + " moveTaskToFront : " + activityStacks.get(i).getTaskId() + ", getClass : " + activityStacks.get(i).getClass());
            }
        }

        for (int i = activityStacks.size() - 1; i >= 0; i--) {
            if (!activityStacks.get(i).getClass().getName().contains("WebAppContainerActivity")) {
                if (!taskIdList.contains(activityStacks.get(i).getTaskId())) {
                    android.app.ActivityManager activityManager = (android.app.ActivityManager) activityStacks.get(i).getSystemService(Context.ACTIVITY_SERVICE);
                    activityManager.moveTaskToFront(activityStacks.get(i).getTaskId(), 0);
                    KyLog.i(TAG, "toMainTaskTopActivity: 拉起的主栈 moveTaskToFront = " + activityStacks.get(i).getTaskId() + ", getClass = " + activityStacks.get(i).getClass());
                    break;
                }
            }
        }
    }

    /**
     * Lets a call through only if more than 100 ms have passed since the last call it let through;
     * rejected calls do not move lastTime. With lastTime 1000, a call at 1050 is rejected, and one
     * at 1101 passes and sets lastTime to 1101.
     */
    private boolean isTooFast() {
        long cur = System.currentTimeMillis();
        long time = 100L;
        boolean result = cur - lastTime > time;
        if (result) {
            lastTime = cur;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Any one of four conditions hides everything: manual suppression, no login, keep-alive turned
     * off, or the stored permission flag being false.
     */
    public boolean isNotShow() {
        return isNotShow ||
                !hadLogin() ||
                !KvWebAppUtils.INSTANCE.getTaskH5KeepAliveStatus() ||
                !KvWebAppUtils.INSTANCE.getFloatPermission();
    }

    /**
     * The windows are closed before the flag is set, because closeTaskFloating returns early once
     * isNotShow() is true and would then leave them attached. Clearing the flag reshows the
     * windows only when asked.
     */
    public void setNotShow(boolean isNotShow, boolean isNeedShow) {
        if (isNotShow) {
            closeTaskFloating();
            this.isNotShow = true;
        } else {
            this.isNotShow = false;
            if (isNeedShow) {
                showView();
            }
        }
    }

    public static boolean hadLogin() {
        return PluginService.getService(IUserService.class).isLogin();
    }

    public boolean isHasMainStack() {
        return hasMainStack;
    }

    public void setHasMainStack(boolean hasMainStack) {
        // Only stored and returned here.
        this.hasMainStack = hasMainStack;
    }

    /**
     * 当前是否能显示悬浮窗
     */
    public void canShowTaskFloat(final OnMultitaskingAliveListener listener) {
        // The listener receives the allowed keep-alive count; callers treat 0 or less as "do not
        // show".
        WorkbenchMultitaskManager.INSTANCE.isMultitaskingAlive(listener);
    }

    public boolean checkFloatPermission() {
        return FloatWindowParamManager.checkPermission(getContext());
    }

    /**
     * Foreground opens with no activity, so the permission dialog falls back to the top activity.
     * Background closes the windows only when permission is granted.
     */
    public void showAndHide(boolean isShow) {
        if (isShow) {
            openFloatView(null);
        } else {
            if (checkFloatPermission()) {
                closeTaskFloating();
            }
        }
    }

    /**
     * Checks in order: work login, already shown, not logged in, stored permission flag false. In
     * the callback, a count of 0 or less with permission stops there. Without permission the
     * dialog may appear even for 0, as long as the state is NONE or REFUSE.
     */
    public void openFloatView(FragmentActivity activity) {
        if (isWorkLogin()) {
            KyLog.i(TAG, "onResult isWorkLogin");
            return;
        }
        if (isShowTaskFloat()) {
            KyLog.i(TAG, "onResult isShowTaskFloat");
            return;
        }
        if (!hadLogin()) {
            KyLog.i(TAG, "not hadLogin");
            return;
        }
        if (!KvWebAppUtils.INSTANCE.getFloatPermission()) {
            KyLog.i(TAG, "not has permission");
            return;
        }
        canShowTaskFloat(count -> {
            KyLog.i(TAG, "onResult count=" + count);
            if (count <= 0 && checkFloatPermission()) {
                KyLog.i(TAG, "onResult count <= 0");
                return;
            }
            if (checkFloatPermission()) {
                KyLog.i(TAG, "onResult checkFloatPermission");
                initShow();
            } else {
                if (mCurFloatPermissionState == TYPE_FLOAT_PERMISSION_NONE || mCurFloatPermissionState == TYPE_FLOAT_PERMISSION_REFUSE) {
                    showFloatPermissionTipDialog(activity);
                }
            }
        });
    }

    //权限dialog
    private KyeAlertDialog mFloatPermissionTipDialog;

    /**
     * Prefers the given activity and falls back to the top one if it is null or finishing. The
     * dialog is built once and reused while open; the dismiss listener clears the field, so the
     * next call builds a fresh dialog on the current activity. Refusing sets REFUSE and the stored
     * flag to false, which makes isNotShow() true.
     */
    private void showFloatPermissionTipDialog(FragmentActivity act) {
        KyLog.i(TAG, "showFloatPermissionTipDialog: in");
        Activity topActivity = ActivityManager.getInstance().getTopActivity();
        Activity activity = act;
        if (act == null || act.isFinishing()) {
            activity = topActivity;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            KyLog.e(TAG, "showFloatPermissionTipDialog: activity is null");
            return;
        }
        try {
            KyLog.i(TAG, "showFloatPermissionTipDialog: !isFinishing");
            if (mFloatPermissionTipDialog == null) {
                mFloatPermissionTipDialog = new KyeAlertDialog(
                        activity, com.sysarix.kuasheng.common.ui.R.layout.dialog_alert)
                        .setTitleText("跨声功能需要获取悬浮窗权限")
                        .setLeftBtnText("拒绝")
                        .setRightBtnText("去开启");
                mFloatPermissionTipDialog.setCancelListener(v -> {
                    mFloatPermissionTipDialog.dismiss();
                    mCurFloatPermissionState = TYPE_FLOAT_PERMISSION_REFUSE;
                    KvWebAppUtils.INSTANCE.setFloatPermission(false);
                    ClickTracker.trackViewOnClick(v);
                });
                mFloatPermissionTipDialog.setOkListener(v -> {
                    mFloatPermissionTipDialog.dismiss();
                    // Opens the system permission page from the application context; the result is
                    // read again later through checkFloatPermission.
                    FloatWindowParamManager.tryJumpToPermissionPage(getContext());
                    ClickTracker.trackViewOnClick(v);
                });
                mFloatPermissionTipDialog.setOnDismissListener(dialog -> {
                    mFloatPermissionTipDialog = null;
                });
            }
            if (!activity.isFinishing() && !activity.isDestroyed() && !mFloatPermissionTipDialog.isShowing()) {
                mFloatPermissionTipDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog only if it is showing; with destroy it also drops the reference, which
     * the dismiss listener does as well.
     */
    private void dismissFloatPermissionTipDialog(boolean destroy) {
        if (mFloatPermissionTipDialog != null) {
            if (mFloatPermissionTipDialog.isShowing()) {
                mFloatPermissionTipDialog.dismiss();
                if (destroy) {
                    mFloatPermissionTipDialog = null;
                }
            }
        }
    }

    /**
     * Drags the button window and, on release, snaps it to the nearer side edge. A quick flick
     * snaps it to the top or bottom limit, and a tap without movement opens the task panel. All
     * fields hold per-gesture state that ACTION_DOWN resets.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {

        private final int FLOAT_VIEW_TOUCH_STATE_NONE = 0;
        private final int FLOAT_VIEW_TOUCH_STATE_DOWN = 1;
        private final int FLOAT_VIEW_TOUCH_STATE_MOVE = 2;
        private final int FLOAT_VIEW_TOUCH_STATE_UP = 3;
        private int x;
        private int y;
        private int screenWidth;
        private int screenHeight;
        private int floatSize;
        private int mFloatViewState = FLOAT_VIEW_TOUCH_STATE_NONE;
        private float mFloatViewMoveRawY = 0f;
        /**
         * Snap limits at release are 123dp from the top and 120dp above the bottom; during the
         * drag only 0 to screen minus button size applies.
         */
        private int getTopMost() {
            return dp2px(123);
        }

        private int getBottomMost() {
            return screenHeight - dp2px(120);
        }

        // 手指滑动方向
        private final int STATE_NONE = 0;
        /**
         * isDown holds the last detected vertical direction and moveTime holds when it last
         * changed; together they decide a flick at release.
         */
        private final int STATE_DOWN = 1;
        private final int STATE_UP = 2;
        private int isDown = STATE_NONE;
        private long moveTime = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Keeps the button opaque during the gesture and caches screen size. x is
                    // clamped in case the screen became narrower since the last placement.
                    floatToReal(false);
                    screenWidth = KyDisplayUtil.getScreenWidth(getContext());
                    screenHeight = KyDisplayUtil.getScreenHeight(getContext());
                    floatSize = dp2px(60);
                    mFloatViewMoveRawY = 0f;
                    mFloatViewState = FLOAT_VIEW_TOUCH_STATE_DOWN;
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    getFloatViewLayoutParams().x = Math.min(getFloatViewLayoutParams().x, screenWidth - floatSize);
                    isDown = STATE_NONE;
                    moveTime = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The first move only records a baseline; a later move whose raw Y equals the
                    // previous one is skipped entirely, including any change in X.
                    if (mFloatViewMoveRawY == 0f) {
                        mFloatViewMoveRawY = event.getRawY();
                        return false;
                    } else {
                        if (mFloatViewMoveRawY == event.getRawY()) {
                            return false;
                        } else {
                            int newDown = mFloatViewMoveRawY < event.getRawY() ? STATE_DOWN : STATE_UP;
                            // Distance is measured from the last processed position, not from the
                            // touch-down point. Only jumps above 10 px can flip the direction, and
                            // moveTime is stamped only when it actually flips.
                            float moveDistance = Math.abs(y - event.getRawY());
                            if (moveDistance > 10) { // 超过10就更新状态
                                if (isDown != newDown) {
                                    moveTime = System.currentTimeMillis();
                                    isDown = newDown;
                                }
                            }
                            mFloatViewMoveRawY = event.getRawY();
                            mFloatViewState = FLOAT_VIEW_TOUCH_STATE_MOVE;
                            int newX = (int) event.getRawX();
                            int newY = (int) event.getRawY();
                            int dx = newX - x;
                            int dy = newY - y;
                            x = newX;
                            y = newY;
                            // Keeps the button fully on screen while dragging: x within 0..width
                            // minus size, y within 0..height minus size.
                            getFloatViewLayoutParams().x = Math.max(Math.min(getFloatViewLayoutParams().x + dx, screenWidth - floatSize), 0);
                            getFloatViewLayoutParams().y = Math.max(Math.min(getFloatViewLayoutParams().y + dy, screenHeight - floatSize), 0);
                            windowManager.updateViewLayout(v, getFloatViewLayoutParams());
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mFloatViewState == FLOAT_VIEW_TOUCH_STATE_MOVE) {
                        // Snaps to the nearer edge by comparing with half the free width. With
                        // width 1080 and size 180 the midpoint is 450, so x 500 goes to 900 and x
                        // 400 goes to 0. y is clamped to the top and bottom limits.
                        int targetX = getFloatViewLayoutParams().x > (screenWidth - floatSize) / 2 ? screenWidth - floatSize : 0;
                        int targetY = Math.min(Math.max(getFloatViewLayoutParams().y, getTopMost()), getBottomMost());
                        long curTime = System.currentTimeMillis();
                        long between = curTime - moveTime;
                        KyLog.i(TAG, "yvan12 ACTION_UP/ACTION_CANCEL: " + "cur=" + curTime + ",moveTime="+moveTime+",allTime=" + between + ",isDown=" + isDown);

                        // A direction change within 100 ms of release counts as a flick and
                        // overrides y with the limit in that direction. A slow steady drag keeps
                        // an old moveTime and just clamps.
                        if (between < 100) {
                            if (isDown == STATE_DOWN) {
                                targetY = getBottomMost();
                            } else if (isDown == STATE_UP) {
                                targetY = getTopMost();
                            }
                        }
                        AnimatorSet set = new AnimatorSet();
                        ValueAnimator xAni = ValueAnimator.ofFloat(getFloatViewLayoutParams().x, targetX);
                        ValueAnimator yAni = ValueAnimator.ofFloat(getFloatViewLayoutParams().y, targetY);
                        // The y animator only writes the params; the x animator applies both in
                        // updateViewLayout, and both run for the same 200 ms. The attachment check
                        // stops updates once the window has been removed mid-animation.
                        yAni.addUpdateListener(animation -> getFloatViewLayoutParams().y = Math.round((Float) animation.getAnimatedValue()));
                        xAni.addUpdateListener(animation -> {
                            if (v != null && v.isAttachedToWindow() && v.getParent() != null) {
                                getFloatViewLayoutParams().x = Math.round((Float) animation.getAnimatedValue());
                                windowManager.updateViewLayout(v, getFloatViewLayoutParams());
                            }
                        });
                        set.playTogether(yAni, xAni);
                        set.setDuration(200);
                        set.start();
                    } else if (mFloatViewState == FLOAT_VIEW_TOUCH_STATE_DOWN) {
                        KvWebAppUtils.INSTANCE.setTaskH5KeepAliveExpendStatus(true);
                        showTaskView();
                    }
                    // Every release schedules dimming after 3 s, whether it was a drag or a tap.
                    floatToAlpah();
                    mFloatViewState = FLOAT_VIEW_TOUCH_STATE_UP;
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Drags the task panel vertically and moves the button's stored y by the same amount, so the
     * button reappears beside the panel when it is reshown.
     */
    private class TaskOnTouchListener implements View.OnTouchListener {

        private final int FLOAT_VIEW_TOUCH_STATE_NONE = 0;
        private final int FLOAT_VIEW_TOUCH_STATE_DOWN = 1;
        private final int FLOAT_VIEW_TOUCH_STATE_MOVE = 2;
        private final int FLOAT_VIEW_TOUCH_STATE_UP = 3;
        private int y;
        private int screenHeight;
        private int mFloatViewState = FLOAT_VIEW_TOUCH_STATE_NONE;
        private float mFloatViewMoveRawY = 0f;
        private int mValidMaxY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mFloatViewMoveRawY = 0f;
                    mFloatViewState = FLOAT_VIEW_TOUCH_STATE_DOWN;
                    screenHeight = KyDisplayUtil.getScreenHeight(getContext());
                    y = (int) event.getRawY();

                    // Lowest panel position: 123dp above the screen bottom, computed once per
                    // gesture.
                    mValidMaxY = screenHeight - dp2px(123);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mFloatViewMoveRawY == 0f) {
                        mFloatViewMoveRawY = event.getRawY();
                        return false;
                    } else {
                        // Skips the first move (baseline only), moves with negative raw Y, and
                        // moves that do not change Y.
                        if (event.getRawY() < 0 || mFloatViewMoveRawY == event.getRawY()) {
                            return false;
                        }
                        mFloatViewState = FLOAT_VIEW_TOUCH_STATE_MOVE;
                        mFloatViewMoveRawY = event.getRawY();
                        int newY = (int) event.getRawY();
                        int dy = newY - y;
                        // Blocks further downward moves once the panel reaches the lowest
                        // position. y is not updated then, so the next dy is still measured from
                        // the last applied position.
                        if (dy > 0 && getTaskViewLayoutParams().y >= mValidMaxY) {
                            return false;
                        }
                        y = newY;
                        getTaskViewLayoutParams().y = getTaskViewLayoutParams().y + dy;
                        // 悬浮窗跟着大窗口一起动
                        getFloatViewLayoutParams().y = Math.min(getFloatViewLayoutParams().y + dy, screenHeight - dp2px(120));

                        // Only the panel window is updated; the button params changed just above
                        // take effect the next time the button is laid out.
                        windowManager.updateViewLayout(getTaskContentView(), getTaskViewLayoutParams());
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Re-applies the final panel params once more after a drag.
                    if (mFloatViewState == FLOAT_VIEW_TOUCH_STATE_MOVE) {
                        windowManager.updateViewLayout(getTaskContentView(), getTaskViewLayoutParams());
                    }
                    mFloatViewState = FLOAT_VIEW_TOUCH_STATE_UP;
                    break;
            }
            return false;
        }
    }

    /**
     * Converts through the shared display helper, so every dp size here uses the same density.
     */
    private int dp2px(float dp) {
        return KyDisplayUtil.dp2px(dp);
    }

    /**
     * The application context serves inflation and system services, so no window here is bound to
     * a single activity.
     */
    private Context getContext() {
        return AppGlobals.get();
    }

    private boolean isWorkLogin() {
        // A missing user service counts as not logged in to work.
        IUserService iUserService = PluginService.getService(IUserService.class);
        return iUserService != null && iUserService.isWorkLogin();
    }

    public void addOnCloseTaskAtyListener(OnCloseTaskAtyListener onCloseTaskAtyListener) {
        // Null and duplicate listeners are ignored, so each listener gets each event once.
        if (onCloseTaskAtyListener != null && !onCloseTaskAtyListeners.contains(onCloseTaskAtyListener)) {
            this.onCloseTaskAtyListeners.add(onCloseTaskAtyListener);
        }
    }

    public void removeOnCloseTaskAtyListener(OnCloseTaskAtyListener onCloseTaskAtyListener) {
        if (onCloseTaskAtyListener != null) {
            this.onCloseTaskAtyListeners.remove(onCloseTaskAtyListener);
        }
    }

    /**
     * Copy-on-write, so a listener may add or remove listeners while an event is being delivered
     * without breaking the loop in postOnCloseTaskAtyEvent.
     */
    private final List<OnCloseTaskAtyListener> onCloseTaskAtyListeners = new CopyOnWriteArrayList<>();


    /**
     * The single try surrounds the whole loop, so an exception from one listener is logged and the
     * remaining listeners do not receive that event.
     */
    public void postOnCloseTaskAtyEvent(CloseTaskAtyEvent closeTaskAtyEvent) {
        try {
            for (OnCloseTaskAtyListener onCloseTaskAtyListener : onCloseTaskAtyListeners) {
                onCloseTaskAtyListener.onChange(closeTaskAtyEvent);
            }
        } catch (Exception e) {
            KyLog.e(TAG, Log.getStackTraceString(e));
        }
    }

    public void onFloatTaskStatusEvent(final FloatTaskStatusEvent event) {
        // Acts only with a positive count and granted permission: status 1 shows the panel without
        // animation, and status 0 collapses it without animation.
        canShowTaskFloat(new OnMultitaskingAliveListener() {
            @Override
            public void onResult(int count) {
                KyLog.i(TAG, "onFloatTaskStatusEvent count:" + count);
                if (count <= 0 || !checkFloatPermission()) {
                    return;
                }
                if (event != null) {
                    if (event.getStatus() == 1) {
                        showTaskView(false);
                    } else if (event.getStatus() == 0) {
                        setStatus(event.getStatus(), false);
                    }
                }
            }
        });
    }

    /**
     * Called once from the constructor, which registers the single callback below.
     */
    void addFrontBackCallback() {
        ActivityManager.getInstance().addFrontBackCallback(mFrontBackCallback);
    }

    /**
     * Set when the panel is shown and cleared by the next showFloatView or clean(); it tells
     * showFloatView to derive y from the panel.
     */
    private boolean hadInitTaskLayout;

    /**
     * Going to background refreshes the panel (only with permission) and closes the windows;
     * coming to foreground tries to open the button again through openFloatView.
     */
    private final ActivityManager.FrontBackCallback mFrontBackCallback = new ActivityManager.FrontBackCallback() {
        @Override
        public void onChanged(boolean isForeground) {
            if (!isForeground) {
                TaskFloatingManager.getInstance().refreshData();
            }
            showAndHide(isForeground);
        }
    };
}
