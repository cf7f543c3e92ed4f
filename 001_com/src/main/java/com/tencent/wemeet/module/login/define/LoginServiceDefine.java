/*
 * Declares one event code, 0, and a source-only IntDef annotation for lint checks of int event
 * parameters against it.
 */
package com.tencent.wemeet.module.login.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginServiceDefine {
    public static final int kEventTestProperty = 0;


    // 事件定义
    @IntDef({
            kEventTestProperty,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

}
