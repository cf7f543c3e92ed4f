package com.tencent.wemeet.sdk.event

/**
 * 开始Rooms屏幕共享事件
 */
class StartRoomsScreenShare
