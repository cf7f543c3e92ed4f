/*
 * Launch task that initializes QAPMController with the application from AppGlobals and a fixed app
 * key string; the task name defaults but can be overridden.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.app.qapm.QAPMController
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.wmlaunch.Task

class QAPMInitTask(name: String = "QAPMInitTask") : Task(name = name) {

    override fun run() {
        QAPMController.init(
            AppGlobals.application,
            "YOUR_QAPM_APP_KEY"
        )
    }
}
