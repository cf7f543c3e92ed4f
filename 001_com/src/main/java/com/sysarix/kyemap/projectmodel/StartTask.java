/*
 * Runnable that starts a tracking job on its own thread. It copies the job details into the shared
 * SDKLogicProject, then starts and binds the tracking service. It also starts the four-second
 * unbind timer, registers a LocationCallback for position updates, and starts the repeating
 * upload. The thread then stays in Looper.loop, which dispatches the timer's callbacks.
 */
package com.sysarix.kyemap.projectmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sysarix.kyemap.service.MySdkTestService2;
import com.sysarix.kyemap.sdkcallback.KyeSdkManager;
import com.sysarix.kyemap.utils.LogUtil;
import com.sysarix.kyemap.utils.ServiceUtil;

/**
 * 开始任务逻辑runnable
 */

public class StartTask implements Runnable {
    final SDKLogicProject project;
    final long second;
    final Context context;
    final String jobNum;
    final long startWorkTime;
    final String model;
    final String channelId;
    final String sign_key;
    final String type;
    final String app_version;
    final String appName;
    public StartTask(SDKLogicProject project, long second, Context context, String jobNum, long startWorkTime, String model, String channelId, String sign_key, String type, String app_version, String appName) {
        this.project = project;
        this.second = second;
        this.context = context;
        this.jobNum = jobNum;
        this.startWorkTime = startWorkTime;
        this.model = model;
        this.channelId = channelId;
        this.sign_key = sign_key;
        this.type = type;
        this.app_version = app_version;
        this.appName = appName;
    }

    @Override
    public void run() {
        // Must come before startCountDownTimer, because the timer's callbacks need a Looper on
        // this thread.
        Looper.prepare();

        // Set before bindService so that jobConnection finds them when the service connects.
        project.jobNum = jobNum;
        project.startWorkTime = startWorkTime;
        project.appVersion = app_version;
        project.appName = appName;
        project.channelId = channelId;
        project.signKey = sign_key;

        String serviceName = "com.sysarix.kyemap.service.MySdkTestService2";
        boolean serviceRunning2 = ServiceUtil.isServiceRunning(context, serviceName);
        Intent startIntent = new Intent(context, MySdkTestService2.class);
        // Both branches only log. startService is called either way, and on a running service it
        // just delivers another start request.
        if (serviceRunning2) {
            LogUtil.print("  MySdkTestService2 is living,now kill it,restart it ");
        } else {
            LogUtil.print("  MySdkTestService2   not start/has deaded,now start it ");
        }
        // Starting the service as well as binding it keeps it running after the timer unbinds. The
        // bindService result becomes jobServiceBound, which onFinish checks before unbinding.
        context.startService(startIntent);


        //绑定服务
        project.jobServiceBound = context.bindService(startIntent, project.jobConnection, Context.BIND_AUTO_CREATE);
        //开启定时器，到时解除绑定
        project.startCountDownTimer(context);
        //开启一个SDK接收回调经纬度封装的监听器
        KyeSdkManager.getInstance().setOnSecondSDKLanLongListener(context, new LocationCallback(project));

        project.startLocationUpload(context, second, jobNum, model, channelId, sign_key, type, app_version,
                appName);
        // Blocks here for the life of the thread, dispatching the timer's messages.
        Looper.loop();
    }
}
