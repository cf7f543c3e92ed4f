package com.sysarix.kuasheng.common.kit.ext

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope of the screen behind this context (see [scope]).
 */
fun Context.getScope(): CoroutineScope = scope
