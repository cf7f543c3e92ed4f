/*
 * Defines one event constant, kEventTestProperty = 0, and a source-only IntDef annotation that
 * lets lint restrict int parameters to it.
 */
package com.tencent.wemeet.module.meetingroom.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MeetingRoomServiceDefine {

    @IntDef(flag = true, value = {
            kEventTestProperty,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}

    public static final int kEventTestProperty = 0x0000;
}
