/*
 * Scheduled job that stores itself in a static field, logs whether MySdkTestService2 is running,
 * and then finishes at once; JobSchedulerManager checks that field before scheduling again.
 */
package com.sysarix.kyemap.service;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import androidx.annotation.RequiresApi;

import com.sysarix.kyemap.common.Constants;
import com.sysarix.kyemap.utils.LogUtil;
import com.sysarix.kyemap.utils.ServiceUtil;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AliveJobService extends JobService implements Constants {
    /**
     * Volatile so that a write made in onStartJob is visible to other threads that call
     * isJobServiceAlive.
     */
    private static volatile Service mKeepAliveService = null;//当前服务
    private static final int MESSAGE_ID_TASK = 1;

    //定义判断keepliveservice是否在运行中的方法
    public static boolean isJobServiceAlive() {
        return mKeepAliveService != null;
    }


    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        mKeepAliveService = this;

        //检查MySdkTestService2是否在运行
        if (ServiceUtil.isServiceRunning(getApplication(), "com.sysarix.kyemap.service.MySdkTestService2")) {
            LogUtil.log("MySdkTestService2 is living runing");
        } else {
            LogUtil.log("MySdkTestService2 was killed,has deaded ");
        }

        // Passing false for reschedule tells the scheduler this run is done and should not be
        // retried; the periodic schedule still applies.
        jobFinished(jobParameters, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
