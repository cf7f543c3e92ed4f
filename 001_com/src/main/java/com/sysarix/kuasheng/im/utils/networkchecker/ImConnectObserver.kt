/*
 * Callback through which UI code receives IM connection state codes.
 */
package com.sysarix.kuasheng.im.utils.networkchecker

/**
 * des: im连接状态变化通知
 **/
interface ImConnectObserver {

    fun onConnectStateChange(state: Int)

}
