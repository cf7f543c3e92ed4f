package com.tencent.wemeet.sdk.event

/**
 * xcast tips展示和消失的事件
 */
class XcastTipsVisibleChangeEvent
