/*
 * Integer event codes for the appbox service, grouped under the source-only Event annotation.
 */
package com.tencent.wemeet.module.appbox.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppboxServiceDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}

    public static final int kEventTestProperty = 0;
}
