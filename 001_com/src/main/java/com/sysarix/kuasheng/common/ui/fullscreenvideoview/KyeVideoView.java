/*
 * A VideoView that always measures to the full display width and the height from
 * getFullActivityHeight. It keeps its own playback state in mCurrentState, updated by the
 * overridden start and pause and by the MediaPlayer listeners that init installs, and it forwards
 * those events to an optional KyeVideoViewListener. The static helpers choose the screen height:
 * the real display height, cached per orientation, on devices whose aspect ratio is at least 1.97,
 * and the display-metrics height otherwise. The host is expected to call onResume, onPause and
 * onDestroy from its own lifecycle.
 */
package com.sysarix.kuasheng.common.ui.fullscreenvideoview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import com.sysarix.kuasheng.common.kit.device.DeviceUtils;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;

public class KyeVideoView extends VideoView {

    public static final float VIDEO_W = 1080f; //视频宽度
    public static final float VIDEO_H = 2280f;// 视频高度

    private static final int PORTRAIT = 0;// 当前屏幕是竖屏
    private static final int LANDSCAPE = 1;// 当前屏幕是横屏

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    /**
     * The states count up from IDLE: PREPARING 1, PREPARED 2, PLAYING 3, PAUSED 4, COMPLETED 5.
     */
    public static final int STATE_PREPARING = STATE_IDLE + 1;
    public static final int STATE_PREPARED = STATE_PREPARING + 1;
    public static final int STATE_PLAYING = STATE_PREPARED + 1;
    public static final int STATE_PAUSED = STATE_PLAYING + 1;
    public static final int STATE_COMPLETED = STATE_PAUSED + 1;

    /**
     * Shared by every instance and filled in by the first call to isAllScreenDevice; after that
     * the stored answer is returned.
     */
    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;

    /**
     * 缓存竖屏、横屏下屏幕的真实分辨率
     */
    private static volatile Point[] mRealSizes = new Point[2];
    /**
     * init, run from the constructor, moves this to STATE_PREPARING straight away.
     */
    private int mCurrentState = STATE_IDLE;


    public KyeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KyeVideoView(Context context) {
        this(context, null);
    }

    public KyeVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the parent's constraints have no effect on this view's
        // size.
        setMeasuredDimension(getResources().getDisplayMetrics().widthPixels, getFullActivityHeight(getContext()));
    }


    /**
     * 获取当前屏幕渲染视频的真实高度
     */
    public static int getFullActivityHeight(Context context) {
        if (!isAllScreenDevice()) {
            return getScreenHeight(context);
        }
        return getScreenRealHeight(context);
    }

    /**
     * 获取屏幕真实高度，按当前横竖屏缓存
     *
     * @param context
     * @return 屏幕真实高度
     */
    public static int getScreenRealHeight(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getScreenHeight(context);
        }
        // Index 0 is portrait and 1 is any other orientation. A null context falls back to the
        // AppGlobals context.
        int index = (context != null ? context.getResources().getConfiguration().orientation :
                AppGlobals.get().getResources().getConfiguration().orientation) == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
        // Each orientation's size is read once and then reused from the cache; it is never read
        // again.
        if (mRealSizes[index] == null) {
            WindowManager windowManager = null;
            if (context != null) {
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            } else {
                windowManager = (WindowManager) AppGlobals.get().getSystemService(Context.WINDOW_SERVICE);
            }
            if (windowManager == null) {
                // A null context makes this return 0.
                return getScreenHeight(context);
            }
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            mRealSizes[index] = size;
        }
        return mRealSizes[index].y;
    }

    public static int getScreenHeight(Context context) {
        if (context != null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        } else {
            // Callers that pass null get a height of 0.
            return 0;
        }
    }

    public static boolean isAllScreenDevice() {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The flag is set before the checks, so even the early return on older APIs stores false
        // for later calls.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager windowManager =
                (WindowManager) AppGlobals.get().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float width, height;
            // The shorter side is treated as the width, so the result does not depend on
            // orientation. For example, 1080x2280 gives 2.11, which is a full-screen device, while
            // 1080x1920 gives 1.78, which is not.
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }


    public static int getMiSupplementHeight(Context context) {
        int miBarHeight = 0;
        if (DeviceUtils.INSTANCE.isXiaomi()) {
            // 小米设置了 force_fsg_nav_bar 时返回导航栏高度
            if (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                Resources resources = context.getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                // getIdentifier returns 0 when the resource does not exist, which leaves the
                // height at 0.
                if (resourceId > 0) {
                    miBarHeight = resources.getDimensionPixelSize(resourceId);
                }
            }
        }
        return miBarHeight;
    }

    public static int getContentViewHeight(Activity activity) {
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Returns 0 until the content view has been laid out.
        return content.getHeight();
    }

    /**
     * 监听视频播放过程中回调的各个方法
     */
    private KyeVideoViewListener mKyeVideoViewListener;

    private void init() {
        mCurrentState = STATE_PREPARING;

        if (mKyeVideoViewListener != null) {
            mKyeVideoViewListener.onPreparing();
        }
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mCurrentState = STATE_PREPARED;
                if (mKyeVideoViewListener != null) {
                    mKyeVideoViewListener.onPrepared(mp);
                }
                // 首帧开始渲染后去掉背景色
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Makes the background transparent once the first video frame renders, and
                        // returns true to mark this info event as handled.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            setBackgroundColor(Color.TRANSPARENT);
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The state changes even when there is no listener. Returning false then leaves
                // the error to VideoView's own handling.
                mCurrentState = STATE_ERROR;
                if (mKyeVideoViewListener != null) {
                    return mKyeVideoViewListener.onError(mp, what, extra);
                }
                return false;
            }
        });
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mCurrentState = STATE_COMPLETED;
                if (mKyeVideoViewListener != null) {
                    mKyeVideoViewListener.onCompletion(mp);
                }
            }
        });
    }

    @Override
    public void start() {
        super.start();
        // Set to PLAYING after the super call, whether or not playback has actually begun.
        mCurrentState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        super.pause();
        mCurrentState = STATE_PAUSED;
    }

    /**
     * Reopens playback after suspend, rewinds to 0 and plays, so the video always restarts from
     * the beginning. Any exception is only printed.
     */
    public void onResume() {
        try {
            resume();
            seekTo(0);
            start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onPause() {
        // Pauses and then suspends, which releases the player; onResume's resume() reopens it.
        pause();
        suspend();
    }

    public void onDestroy() {
        stopPlayback();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(int currentState) {
        this.mCurrentState = currentState;
    }

    public void setKyeVideoViewListener(KyeVideoViewListener mKyeVideoViewListener) {
        this.mKyeVideoViewListener = mKyeVideoViewListener;
    }

    /**
     * Despite its name, this returns the current listener, which is null if none has been set.
     */
    public KyeVideoViewListener setKyeVideoViewListener() {
        return this.mKyeVideoViewListener;
    }
}
