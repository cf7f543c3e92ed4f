/*
 * Callback for changes to the global group mute value, given as an integer.
 */
package com.sysarix.kuasheng.func.imsdk

interface OnGlobalGroupMuteObserver {
    fun onGlobalGroupMute(globalGroupMute: Int)
}
