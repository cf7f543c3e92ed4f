/*
 * Declares one safety service event code, 0, and a source-only annotation that limits int values
 * to that code.
 */
package com.tencent.wemeet.module.safety.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SafetyServiceDefine {
    public static final int kEventTestProperty = 0;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        kEventTestProperty,
    })
    public @interface Event {}

}
