/*
 * Formats an ActivityManager.MemoryInfo as one space-separated line, with each byte count divided
 * by 1024 and shown in K.
 */
package com.tencent.wemeet.ktextensions

import android.app.ActivityManager

fun ActivityManager.MemoryInfo.printMemoryInfo(): String {
    val sb = StringBuilder()
    sb.append("availMem = ${availMem / 1024}K ")
    sb.append("totalMem = ${totalMem / 1024}K ")
    sb.append("threshold = ${threshold / 1024}K ")
    sb.append("lowMemory = ${lowMemory} ")
    return sb.toString()
}
