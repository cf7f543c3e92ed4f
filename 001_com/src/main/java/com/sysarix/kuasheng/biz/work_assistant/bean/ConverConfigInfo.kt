/*
 * Serializable conversation settings: two flags, a disturb status and a top time, all false or 0
 * by default.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import java.io.Serializable

class ConverConfigInfo : Serializable {
    var topStatus: Boolean = false
    var laterProcessStatus: Boolean = false
    var disturbStatus: Int = 0
    var topTime: Long = 0
}
