/*
 * Takes four padding values in left, top, right, bottom order.
 */
package com.tencent.wemeet.module.provider

interface WaitingRoomProvider {

    fun setRoomPadding(left: Int, top: Int, right: Int, bottom: Int)
}
