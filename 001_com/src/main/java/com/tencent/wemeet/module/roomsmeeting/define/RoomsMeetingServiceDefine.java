/*
 * Declares integer event codes for this service, and the Event annotation restricts annotated ints
 * to the listed codes at source level.
 */
package com.tencent.wemeet.module.roomsmeeting.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 服务定义.
 */
public class RoomsMeetingServiceDefine {

    public static final int kEventTestProperty = 0; // 事件: 测试属性

    @IntDef({
        kEventTestProperty
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {

    }
}
