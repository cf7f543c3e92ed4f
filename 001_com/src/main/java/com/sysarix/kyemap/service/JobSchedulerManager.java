/*
 * Lazily created singleton that wraps the system JobScheduler. It registers AliveJobService as a
 * persisted periodic job that runs only while charging, and it can cancel that job again.
 * Scheduling is skipped below Lollipop or once AliveJobService has started.
 */
package com.sysarix.kyemap.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.sysarix.kyemap.utils.LogUtil;

public class JobSchedulerManager {
    /**
     * The id is fixed, so scheduling again replaces the earlier job that has the same id.
     */
    private static final int JOB_ID = 1;
    private JobScheduler mJobScheduler;
    private static JobSchedulerManager mJobManager;
    private final Context mContext;//传递当前servicce

    private JobSchedulerManager(Context context) {
        mContext = context;//传递当前servicce
        //定时激活服务
        mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /**
     * Not synchronized; the context from the first call is kept, and contexts passed in later
     * calls are ignored.
     */
    public static final JobSchedulerManager getJobSchedulerInstance(Context context) {
        if (mJobManager == null) {
            mJobManager = new JobSchedulerManager(context);
        }
        return mJobManager;
    }

    //启动JobSchedulerService，用于后台定时检查服务
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void startJobScheduler() {
        if (AliveJobService.isJobServiceAlive() || isBelowLOLLIPOP()){
            return;
        }
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(mContext, AliveJobService.class));

        // The platform may raise this three-second period to its own minimum interval.
        builder.setPeriodic(3000)//3秒
                .setPersisted(true)
                .setRequiresCharging(true);//设置是否充电,true 必须充电

        JobInfo jobInfo = builder.build();
        //开始定时执行该系统任务
        int a = mJobScheduler.schedule(jobInfo);
        if (a == JobScheduler.RESULT_FAILURE) {
            LogUtil.log("jobScheduler \u5931\u8d25");
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void stopJobScheduler(){
        if (isBelowLOLLIPOP()){
            return;
        }

        // cancelAll removes every job this app has scheduled, not only the job with JOB_ID.
        mJobScheduler.cancelAll();
    }

    /**
     * 是否低于LOLLIPOP版本
     * @return boolean
     */
    private boolean isBelowLOLLIPOP() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
