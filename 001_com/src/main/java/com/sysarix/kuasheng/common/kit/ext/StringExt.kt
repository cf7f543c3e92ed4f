/*
 * Returns true when a non-empty string starts with the http prefix, which also covers https.
 */
package com.sysarix.kuasheng.common.kit.ext

fun String?.isHttpUrl(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }
    return startsWith("http") || startsWith("https")
}
