/*
 * Declares the single media-process service event code and a source-only annotation that limits
 * int parameters to it.
 */
package com.tencent.wemeet.module.mediaprocess.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MediaProcessServiceDefine {
    public static final int kEventTestProperty = 0;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({kEventTestProperty})
    public @interface Event {
    }
}
