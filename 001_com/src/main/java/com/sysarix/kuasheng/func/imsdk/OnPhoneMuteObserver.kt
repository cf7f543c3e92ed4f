/*
 * Callback that receives the phone mute status as a Boolean.
 */
package com.sysarix.kuasheng.func.imsdk

interface OnPhoneMuteObserver {
    /**
     * 更新手机静音状态
     */
    fun onPhoneMuteStatusChange(mute: Boolean)
}
