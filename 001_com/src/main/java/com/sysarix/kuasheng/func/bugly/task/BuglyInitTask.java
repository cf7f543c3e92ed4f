/*
 * Wraps Bugly crash-report startup as a named task-flow step, run synchronously or asynchronously
 * as chosen, which calls CrashReport.initCrashReport with the stored application and key.
 */
package com.sysarix.kuasheng.func.bugly.task;

import android.app.Application;

import com.sysarix.kuasheng.common.kit.taskflow.Task;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyInitTask extends Task {
    private Application application;
    private String key;

    public BuglyInitTask(String name, boolean asyncTask, Application application, String key) {
        super(name, asyncTask);
        this.application = application;
        this.key = key;
    }

    @Override
    public void run(String name) {
        CrashReport.initCrashReport(application, key, false);
    }
}
