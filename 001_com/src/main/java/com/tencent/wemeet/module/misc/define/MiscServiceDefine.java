/*
 * Defines integer event codes for the misc service; the nested annotation is dropped at compile
 * time.
 */
package com.tencent.wemeet.module.misc.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MiscServiceDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int kEventTestProperty = 0;
}
