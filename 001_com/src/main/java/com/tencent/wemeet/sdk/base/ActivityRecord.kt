/*
 * Immutable value pairing an activity with its creation time and owning process name.
 */
package com.tencent.wemeet.sdk.base

import android.app.Activity

data class ActivityRecord(
        /**
         * Activity实例的创建时间
         */
        val createTime: Long,
        /**
         * Activity所属的进程名称
         */
        val process: String,
        /**
         * Activity实例
         */
        val activity: Activity
)
