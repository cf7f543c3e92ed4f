/*
 * Registers PlatformExt's receiver once theme, locale and common-state tasks finish.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.wmlaunch.Task
import com.tencent.wemeet.sdk.wmp.PlatformExt

class LastTask(name: String = "LastTask") : Task(name, true) {

    override fun run() {

        PlatformExt.registerReceiver()

    }

}
