/*
 * Holds one int event id and an empty annotation that the compiler drops after compiling.
 */
package com.tencent.wemeet.module.webshare.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WebShareServiceDefine {
    public static final int kEventTestProperty = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {

    }
}
