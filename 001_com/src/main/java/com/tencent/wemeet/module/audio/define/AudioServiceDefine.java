/*
 * Holds one int constant, 0, beside an empty SOURCE-retained Event annotation that keeps nothing
 * at run time.
 */
package com.tencent.wemeet.module.audio.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AudioServiceDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int kEventTestProperty = 0;
}
