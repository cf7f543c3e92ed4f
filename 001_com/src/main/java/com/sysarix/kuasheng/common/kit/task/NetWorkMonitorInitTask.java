/*
 * Startup task that logs each run and then initialises NetWorkMonitorManager with the context
 * returned by AppGlobals.get(). The name and main-thread flag go to the Task base, and the
 * projectId argument is ignored.
 */
package com.sysarix.kuasheng.common.kit.task;

import android.app.Application;
import android.content.Context;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.taskflow.Task;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.NetWorkMonitorManager;

public class NetWorkMonitorInitTask extends Task {

    private Application application;

    public NetWorkMonitorInitTask(String name, boolean isRunOnMainThread, Application application) {
        super(name, isRunOnMainThread);
        this.application = application;
    }

    @Override
    public void run(String projectId) {
        KyLog.et("NetWorkMonitorInitTask", "run: ");
        NetWorkMonitorManager.init(AppGlobals.get());
    }

    private Context getApplication(){
        return application;
    }
}
