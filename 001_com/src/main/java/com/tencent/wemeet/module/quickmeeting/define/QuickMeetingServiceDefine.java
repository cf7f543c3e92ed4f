/*
 * Declares int event codes for the quick meeting service, plus a source-only annotation that lets
 * lint restrict parameters to them.
 */
package com.tencent.wemeet.module.quickmeeting.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QuickMeetingServiceDefine {
    @IntDef({
            kEventTestProperty,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int kEventTestProperty = 0;
}
