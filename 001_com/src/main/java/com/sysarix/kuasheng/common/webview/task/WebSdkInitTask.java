/*
 * Wraps web SDK setup as a Task step. The Application given at construction is kept and passed to
 * WebSdk.INSTANCE.init when run is called, and run ignores its String argument.
 */
package com.sysarix.kuasheng.common.webview.task;

import android.app.Application;

import com.sysarix.kuasheng.common.kit.taskflow.Task;
import com.sysarix.kuasheng.common.webview.WebSdk;

public class WebSdkInitTask extends Task {
    private Application application;

    public WebSdkInitTask(String str, boolean z, Application application) {
        super(str, z);
        this.application = application;
    }

    @Override // com.sysarix.kuasheng.common.kit.taskflow.Task
    public void run(String str) {
        WebSdk.INSTANCE.init(this.application);
    }
}
