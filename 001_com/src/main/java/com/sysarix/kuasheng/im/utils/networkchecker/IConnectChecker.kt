/*
 * Contract for resetting connection checking and requesting an SDK reconnect.
 */
package com.sysarix.kuasheng.im.utils.networkchecker

/**
 * des: im连接实时检测
 **/
interface IConnectChecker {

    fun clear()

    suspend fun startSetNetworkChange()

}
