/*
 * Defines the event codes that the SimInterpret module's service exports; the Event IntDef lets
 * lint flag any int outside this set.
 */
package com.tencent.wemeet.module.siminterpret.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 同传模块导出Service
 */
public class SimInterpretServiceDefine {
    public static final int kEventTestProperty= 0;

    @IntDef({
        kEventTestProperty,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}

}
