/*
 * Launch task whose only step is initializing ActivityStackManager.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.wmlaunch.Task

class WebStackInitTask(name: String = "WebStackInit") : Task(name) {

    override fun run() {
        ActivityStackManager.init()
    }
}
