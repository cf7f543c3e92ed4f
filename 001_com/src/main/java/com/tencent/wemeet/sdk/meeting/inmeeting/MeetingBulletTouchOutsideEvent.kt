package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * 会中弹幕区域外的触摸事件
 */
class MeetingBulletTouchOutsideEvent
