package com.tencent.wemeet.sdk.appcommon.remote

/** Sets the web process up once it is connected to the main process. */
interface WebProcessInitializer {
    fun initWeb()
}
