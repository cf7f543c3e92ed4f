package com.tencent.wemeet.sdk.appcommon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A scope of its own that runs on the main thread, at once when already there. */
@Suppress("FunctionName")
fun MainImmediateScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
