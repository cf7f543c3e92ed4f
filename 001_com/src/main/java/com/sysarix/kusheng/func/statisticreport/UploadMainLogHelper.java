/*
 * Singleton that reports app-wide usage for one menu id at a time. init stops the previous
 * session, uploading its final window, and gives the new session a fresh open id from the current
 * millisecond. It then sends an action log and starts a one-minute main-thread timer. mStatus
 * makes repeated start or stop calls do nothing. Each tick uploads the window since mTimeBegin,
 * which moves forward to mTimeEnd once the upload's observer is notified.
 */
package com.sysarix.kusheng.func.statisticreport;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

/**
 * APP整体 日志上传辅助类
 */
public class UploadMainLogHelper {

    private static final String TAG = "UploadMainLogHelper";

    private static UploadMainLogHelper sUploadMainLogHelper;

    public static UploadMainLogHelper getInstance() {
        if (sUploadMainLogHelper == null) {
            synchronized (UploadMainLogHelper.class) {
                if (sUploadMainLogHelper == null) {
                    sUploadMainLogHelper = new UploadMainLogHelper();
                }
            }
        }
        return sUploadMainLogHelper;
    }


    private String menuId;
    //轮询执行状态
    private int mStatus = UploadLogConfig.STATUS_STOP;

    private Handler mUploadLogHandler = new Handler(Looper.getMainLooper());
    private String mMenuOpenId;
    private long mTimeBegin;
    private long mTimeEnd;

    private UploadMainLogHelper() {
    }

    public void init(@Nullable String menuId) {
        // Must run before menuId is replaced, so the last window is reported under the old menu id
        // and open id.
        stop();
        this.menuId = menuId;
        mTimeBegin = System.currentTimeMillis();
        mMenuOpenId = String.valueOf(mTimeBegin);
        // The timer and status are reset even when stop returned early, for example because the
        // previous menuId was empty.
        mUploadLogHandler.removeCallbacks(mUploadLogRun);
        setStatus(UploadLogConfig.STATUS_STOP);
        // A null menuId leaves the helper idle. An empty string passes this check, but needReport
        // then rejects every upload.
        if (menuId != null) {
            //先上传一条点击记录
            uploadWebActionLog();
            //启动轮训器
            start();
        }
    }


    public void uploadWebActionLog() {
        if (!needReport()){
            return;
        }
        ErpStatisticReportUtils.INSTANCE.uploadWebActionLog(menuId, mMenuOpenId);
    }

    private void uploadWebTpLog() {
        if (!needReport()) {
            return;
        }
        mTimeEnd = System.currentTimeMillis();
        Log.i(TAG, "APP整体: 轮询上报接口请求------" +
                ", menuId = " + menuId +
                ", mMenuOpenId = " + mMenuOpenId +
                ", mTimeBegin = " + mTimeBegin +
                ", mTimeEnd = " + mTimeEnd +
                ", allTime = " + (mTimeEnd - mTimeBegin));
        // The begin time advances only when the observer fires; until then, the next tick
        // re-covers the window from the old begin.
        ErpStatisticReportUtils.INSTANCE.uploadWebTpLog(menuId, mMenuOpenId, mTimeBegin, mTimeEnd,new Observer<Boolean>(){
            @Override
            public void onChanged(Boolean o) {
                mTimeBegin = mTimeEnd;
            }
        });
    }

    /**
     * Only the menu id is checked here, with no module or flag conditions.
     */
    public boolean needReport(){
        if (TextUtils.isEmpty(menuId)) {
            Log.e(TAG, "needReport: menuId == null");
            return false;
        }

        return true;
    }

    private void setStatus(int status) {
        mStatus = status;
    }

    public void start() {
        if (!needReport()){
            return;
        }

        // A second start while running keeps the existing timer and begin time.
        if (mStatus == UploadLogConfig.STATUS_RUNNING) {
            Log.e(TAG, "start, have running");
            return;
        }
        Log.i(TAG, "------------ start ----------");
        setStatus(UploadLogConfig.STATUS_RUNNING);

        //重新计时
        mTimeBegin = System.currentTimeMillis();
        // start resets mTimeBegin, so the first window counts from here and not from init. For
        // example, init at 1000 ms and start at 1002 ms give a first tick covering 1002 to about
        // 61002.
        mUploadLogHandler.removeCallbacks(mUploadLogRun);
        mUploadLogHandler.postDelayed(mUploadLogRun, UploadLogConfig.TIMER_PERIOD);
    }

    public void stop() {
        if (!needReport()){
            return;
        }

        // When the helper is already stopped, nothing is uploaded, so no empty window is sent.
        if (mStatus == UploadLogConfig.STATUS_STOP) {
            Log.e(TAG, "stop, have stop");
            return;
        }
        Log.i(TAG, "------------ stop ----------");
        // The final partial window is uploaded before the timer is cancelled.
        uploadWebTpLog();

        mUploadLogHandler.removeCallbacks(mUploadLogRun);
        setStatus(UploadLogConfig.STATUS_STOP);
    }


    private Runnable mUploadLogRun = new Runnable() {
        @Override
        public void run() {
            // If the status became STOP while a tick was queued, the tick only clears callbacks
            // and does not schedule again.
            if (mStatus == UploadLogConfig.STATUS_RUNNING) {
                uploadWebTpLog();

                mUploadLogHandler.removeCallbacks(mUploadLogRun);
                mUploadLogHandler.postDelayed(mUploadLogRun, UploadLogConfig.TIMER_PERIOD);
            } else {
                mUploadLogHandler.removeCallbacks(mUploadLogRun);
            }
        }
    };

}
