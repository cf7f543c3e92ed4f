/*
 * Lists the hands-up service event ids; kEventTestProperty (0) is the sole member of the Event
 * annotation that lint uses to check int arguments.
 */
package com.tencent.wemeet.module.handsup.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HandsupServiceDefine {
    public static final int kEventTestProperty = 0;

    @IntDef({
            kEventTestProperty,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }
}
