/*
 * Startup task whose run asks RemoteManager to establish the cross-process connection with the
 * main process.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.wmlaunch.Task

class ConnectWithMainTask(name: String = "ConnectWithMainTask") : Task(name) {
    override fun run() {
        //和主进程建立跨进程链接
        RemoteManager.establishCrossProcessConnection()
    }
}
