/*
 * Startup step for the workbench module: when the task flow calls run with its id, it writes a
 * debug log line and then initializes the shared BatchDownloadManager instance.
 */
package com.sysarix.kuasheng.workbench.task;

import android.app.Application;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.taskflow.Task;
import com.sysarix.kuasheng.workbench.manager.BatchDownloadManager;

public class WorkbenchInitTask extends Task {

    private Application application;

    public WorkbenchInitTask(String taskId, boolean isAsyncTask, Application application) {
        super(taskId, isAsyncTask);
        this.application = application;
    }


    @Override
    public void run(String id) {
        KyLog.it("dev_WorkbenchInitTask", "run id:" + id);

        BatchDownloadManager.getInstance().init();
    }
}
