package com.tencent.wemeet.sdk.event

/**
 * 推送初始化成功
 */
class PushInitSuccess
