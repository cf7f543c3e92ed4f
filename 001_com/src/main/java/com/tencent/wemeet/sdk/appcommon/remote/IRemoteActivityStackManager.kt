package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle

/** An activity stack that another process tells to close its pages ("time_stamp": those opened after it). */
interface IRemoteActivityStackManager {
    fun remoteSyncStack(params: Bundle)
}
