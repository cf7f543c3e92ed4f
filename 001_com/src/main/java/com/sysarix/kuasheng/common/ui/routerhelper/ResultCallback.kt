/*
 * Single-method callback that receives an ActivityResult; as a fun interface, it accepts Kotlin
 * lambdas.
 */
package com.sysarix.kuasheng.common.ui.routerhelper

import androidx.activity.result.ActivityResult

fun interface ResultCallback {
    fun onActivityResult(result: ActivityResult)
}
