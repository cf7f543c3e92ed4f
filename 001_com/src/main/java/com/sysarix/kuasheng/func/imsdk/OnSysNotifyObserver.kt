/*
 * Callback that receives system notification bodies as a nullable string list.
 */
package com.sysarix.kuasheng.func.imsdk

interface OnSysNotifyObserver {
    /**
     * 通知事件
     */
    fun onReceiveSystemNotify(list: List<String>?)
}
