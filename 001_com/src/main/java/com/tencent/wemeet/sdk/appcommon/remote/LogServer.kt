/*
 * Takes log records sent over the LogInterface binder stub and writes them to LoggerHolder's
 * logger with the tag "remote". Each field is read from the map by key, falling back to 0 or an
 * empty string.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.sdk.util.log.LoggerHolder

object LogServer : LogInterface.Stub() {
    private fun <T> getOrDefault(map: Map<*, *>?, key: String, def: T): T {
        // A null map yields the default for every field.
        if (map == null) return def
        val res = map[key]
        // A missing key or a null value both yield the default, and the cast to T is unchecked.
        return res.takeIf { it != null }?.let { it as T } ?: def
    }

    override fun log(params: MutableMap<Any?, Any?>?) {
        val level = this.getOrDefault(params, "level", 0)
        val src = this.getOrDefault(params, "src", "")
        val line = this.getOrDefault(params, "line", 0)
        val func = this.getOrDefault(params, "func", "")
        val content = this.getOrDefault(params, "content", "")
        // If LoggerHolder.logger is null, the record is dropped silently.
        LoggerHolder.logger?.log(level.toInt(), "remote", src, line.toInt(), func, content, null)
    }
}
