/*
 * Declares a source-only Event marker annotation and a single event constant, zero, for the
 * schedule meeting service.
 */
package com.tencent.wemeet.module.schedulemeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScheduleMeetingServiceDefine {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int kEventTestProperty = 0;
}
