/*
 * Declares the splash service's single event code, 0, with a SOURCE-retained IntDef that accepts
 * only that value.
 */
package com.tencent.wemeet.module.splash.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SplashServiceDefine {

    public static final int kEventTestProperty = 0;

    @IntDef({
        kEventTestProperty,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}
}
