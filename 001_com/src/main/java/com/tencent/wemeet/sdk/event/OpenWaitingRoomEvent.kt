/*
 * An event carrying one mutable Boolean named openWaitingRoom.
 */
package com.tencent.wemeet.sdk.event

class OpenWaitingRoomEvent(var openWaitingRoom: Boolean)
