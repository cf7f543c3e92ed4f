/*
 * Contract to start and bind a service, reporting success, and to undo both.
 */
package com.tencent.wemeet.tmsdk.ipc

interface IServiceHostActionHandler {

    fun startAndBindService(): Boolean

    fun stopAndUnbindService()

}
