/*
 * Startup task that initialises PinYin with the Application given at construction and then calls
 * PinYin.validate(), so validation always follows init within the same run.
 */
package com.sysarix.kuasheng.common.kit.task;

import android.app.Application;

import com.sysarix.kuasheng.common.kit.taskflow.Task;
import com.sysarix.kuasheng.common.kit.util.PinYin;

public class PinYinInitTask extends Task {

    private Application application;

    public PinYinInitTask(String name, boolean isRunOnMainThread, Application application) {
        super(name, isRunOnMainThread);
        this.application = application;
    }

    @Override
    public void run(String projectId) {
        PinYin.init(application);
        PinYin.validate();
    }

}
