/*
 * Startup task that, when the task flow runs it, initialises the shared ActivityManager singleton
 * with the Application passed to the constructor; the projectId argument is ignored.
 */
package com.sysarix.kuasheng.common.kit.task;

import android.app.Application;

import com.sysarix.kuasheng.common.kit.taskflow.Task;
import com.sysarix.kuasheng.common.kit.util.ActivityManager;

public class ActivityMgrInitTask extends Task {

    private Application application;

    public ActivityMgrInitTask(String name, boolean isRunOnMainThread, Application application) {
        super(name, isRunOnMainThread);
        this.application = application;
    }

    @Override
    public void run(String projectId) {
        ActivityManager.getInstance().init(application);
    }
}
