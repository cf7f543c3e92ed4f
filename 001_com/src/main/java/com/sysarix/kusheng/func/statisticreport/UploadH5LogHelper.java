/*
 * Reports usage of one H5 page. It sends an action log when the page opens and then tp logs
 * covering successive time windows, through ErpStatisticReportUtils. The host calls onCreate,
 * onResume, onPause and onDestory in lifecycle order. onResume starts a one-minute main-thread
 * timer that keeps uploading only while this page's open id is the one stored in the shared
 * UploadLogUtil. onPause flushes the open window and stops. mReportStart gates needReport, so
 * uploads happen only between a start and a cancel. Each window's end becomes the next one's
 * begin, so the reported intervals join end to end.
 */
package com.sysarix.kusheng.func.statisticreport;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

/**
 * H5页面 日志上传辅助类
 */
public class UploadH5LogHelper {

    private static final String TAG = "UploadH5LogHelper";
    /**
     * If this or moduleId is empty, needReport returns false and nothing is sent.
     */
    private String menuId;
    private String moduleId;
    /**
     * Posts the timer runnable to the main looper, so ticks run on the main thread.
     */
    private Handler mUploadLogHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only in uploadWebActionLog from mTimeBegin; for example, a begin time of 12345 ms gives
     * the id "12345".
     */
    private String mMenuOpenId;
    private long mTimeBegin;
    private long mTimeEnd;
    /**
     * 是否已开始上报
     */
    private boolean mReportStart;

    public UploadH5LogHelper(@Nullable String menuId, @Nullable String moduleId) {
        this.menuId = menuId;
        this.moduleId = moduleId;
    }
    //1. 在onCreate() 中启动 action.log 上报
    public void onCreate() {
        uploadWebActionLog();
    }

    //2. 在onResume() 中启动 tp.log 定时上报
    public void onResume() {
        //同步h5中tp日志，保证时间连续性
        ErpStatisticReportUtils.INSTANCE.uploadWebTpLogH5Run( menuId, mMenuOpenId,0,0);

        // Returns without restarting the timer when reporting is already marked started. That
        // happens after onCreate, or after an earlier onResume with no onPause in between.
        if (isReportStart()){
            Log.e(TAG,"onResume isReportStart is true");
            return;
        }
        // The flag must be set first, because uploadLogTimerStart checks needReport, which rejects
        // while the flag is false.
        setReportStart(true);
        uploadLogTimerStart(true);
    }

    //3. 启动 action.log 上报
    public void uploadWebActionLog() {
        // Set before needReport runs, since needReport fails while the flag is false.
        setReportStart(true);
        if (!needReport()) return;
        //生成openId
        mTimeBegin = System.currentTimeMillis();
        mMenuOpenId = String.valueOf(mTimeBegin);
        // Storing this id as the shared current id makes isCurMenuOpenId true for this helper and
        // false for any helper that stored an earlier id.
        putMenuOpenId();
        ErpStatisticReportUtils.INSTANCE.uploadWebActionLog(menuId, mMenuOpenId);
    }

    //4. 启动 tp.log 上报
    public void uploadWebTpLog() {
        if (!needReport()) return;
        mTimeEnd = System.currentTimeMillis();
        // mTimeBegin moves to mTimeEnd only when the observer is notified; until then, the next
        // upload starts again from the old begin.
        ErpStatisticReportUtils.INSTANCE.uploadWebTpLog(menuId, mMenuOpenId, mTimeBegin, mTimeEnd,new Observer<Boolean>(){
            @Override
            public void onChanged(Boolean o) {
                mTimeBegin = mTimeEnd;
            }
        });
    }

    //同步h5中tp日志，保证时间连续性
    public void uploadWebTpLogNow(){
        if (!needReport()) return;
        mTimeEnd = System.currentTimeMillis();
        // Unlike uploadWebTpLog, the begin time moves forward right away, without waiting for a
        // result.
        ErpStatisticReportUtils.INSTANCE.uploadWebTpLogH5Run( menuId, mMenuOpenId,mTimeBegin, mTimeEnd);
        mTimeBegin = mTimeEnd;
    }


    //5. 启动定时任务上传tp.log
    public void uploadLogTimerStart(boolean isStart) {
        if (!needReport())return;
        // Passing true stores this page's id again, so the runnable's isCurMenuOpenId check passes
        // even after another page replaced it.
        if (isStart)putMenuOpenId();
        //重新计时
        mTimeBegin = System.currentTimeMillis();
        // Removing first means at most one runnable is ever pending.
        mUploadLogHandler.removeCallbacks(mUploadLogRun);
        mUploadLogHandler.postDelayed(mUploadLogRun, UploadLogConfig.TIMER_PERIOD);
    }

    //6. 在onPause() 中取消定时任务上传tp.log
    public void onPause() {//取消runnable
        uploadLogTimerCancel();
    }

    //7. 取消定时任务上传tp.log
    public void uploadLogTimerCancel() {
        //在取消定时器之前，上传剩下的日志
        uploadWebTpLogNow();
        // The flush must run before the flag is cleared, because needReport would reject it
        // afterwards.
        setReportStart(false);
        mUploadLogHandler.removeCallbacks(mUploadLogRun);
        // Clears the shared id only if it still belongs to this page.
        removeMenuOpenId();
    }

    public void onDestory() {//在栈数据中清除该页面存留的menuOpenId
        removeMenuOpenId();
    }


    /**
     * Schedules itself again each TIMER_PERIOD only while this page's id is current. Once the
     * shared id changes, the chain ends without an explicit cancel.
     */
    private Runnable mUploadLogRun = new Runnable() {
        @Override
        public void run() {
            if (isCurMenuOpenId()) {//判断是否是当前栈顶页面，是则启动上传
                uploadWebTpLog();
                mUploadLogHandler.removeCallbacks(mUploadLogRun);
                mUploadLogHandler.postDelayed(mUploadLogRun, UploadLogConfig.TIMER_PERIOD);
            }
        }
    };

    /**
     * 判断是否当前页面
     */
    private boolean isCurMenuOpenId() {
        // An empty or null current id never counts as a match, even when mMenuOpenId is null.
        return !TextUtils.isEmpty(UploadLogUtil.getInstance().getCurMenuOpenId())
                && TextUtils.equals(UploadLogUtil.getInstance().getCurMenuOpenId(), mMenuOpenId);
    }

    /**
     * 记录mMenuOpenId
     */
    private void putMenuOpenId() {
        UploadLogUtil.getInstance().setCurMenuOpenId(mMenuOpenId);
    }

    /**
     * 如果界面销毁，将生成的MenuOpenId清除
     */
    private void removeMenuOpenId() {
        if (isCurMenuOpenId()) {
            UploadLogUtil.getInstance().setCurMenuOpenId("");
        }
    }

    public boolean needReport() {
        // Reporting needs a non-empty moduleId and menuId, a moduleId outside the fixed list
        // below, and a started report.
        if (TextUtils.isEmpty(moduleId) || TextUtils.isEmpty(menuId)) {
            Log.e(TAG, "uploadLogTimerStart: moduleId == null || menuId == null");
            return false;
        }
        //跳过固定的moduleId
        if (TextUtils.equals(moduleId, "e18950396c6046aa91683826fe0052e4")
                || TextUtils.equals(moduleId, "9abd8a82306b4cb18d7e9c4ffcc9ba4e")
                || TextUtils.equals(moduleId, "1b1e3c3d33a647eb91500c4ffe16a753")) {
            // The three moduleId values listed above are always excluded from reporting.
            Log.e(TAG, "uploadLogTimerStart: moduleId = " + moduleId);
            return false;
        }
        if (!isReportStart()) {
            Log.e(TAG, "uploadLogTimerStart: mReportStart == false");
            return false;
        }
        return true;
    }

    public boolean isReportStart() {
        return mReportStart;
    }

    public void setReportStart(boolean start) {
        this.mReportStart = start;
    }
}
