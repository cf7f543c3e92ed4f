/*
 * Declares the int event identifiers for the warmup media service, bound to a source-only IntDef
 * so lint can flag other values.
 */
package com.tencent.wemeet.module.warmupmedia.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WarmupMediaServiceDefine {
    // event
    public static final int kEventTestProperty = 0;

    @IntDef({
        kEventTestProperty
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event{}
}
