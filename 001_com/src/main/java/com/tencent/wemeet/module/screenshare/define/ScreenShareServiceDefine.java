/*
 * Holds one int event constant and a source-only annotation, with no methods or state.
 */
package com.tencent.wemeet.module.screenshare.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScreenShareServiceDefine {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {

    }

    public static final int kEventTestProperty = 0;

}
