/*
 * Startup task that logs its run and initialises StorageUtil with the Application and a root made
 * by appending "/app" to the cache directory StorageUtil reports. For example, a cache dir of
 * /x/cache gives /x/cache/app; that path is read before init in the same call.
 */
package com.sysarix.kuasheng.common.kit.task;

import android.app.Application;
import android.content.Context;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;
import com.sysarix.kuasheng.common.kit.taskflow.Task;

public class StorageInitTask extends Task {

    private Application application;

    public StorageInitTask(String name, boolean isRunOnMainThread, Application application) {
        super(name, isRunOnMainThread);
        this.application = application;
    }

    @Override
    public void run(String projectId) {
        KyLog.et("StorageInitTask", "run: ");
        StorageUtil.INSTANCE.init(getApplication(), StorageUtil.INSTANCE.getAppCacheDir(getApplication()) + "/app");
    }

    private Context getApplication(){
        return application;
    }
}
