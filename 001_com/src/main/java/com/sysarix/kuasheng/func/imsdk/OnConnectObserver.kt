/*
 * Callback contract for connection-state changes, with the state given as a plain integer.
 */
package com.sysarix.kuasheng.func.imsdk

/**
 * 连接状态观察者。如需监听连接状态变化，注册该监听, 实现{@link OnConnectObserver.onConnectChanged}方法
 */
interface OnConnectObserver {
    fun onConnectChanged(connectState:Int)
}
