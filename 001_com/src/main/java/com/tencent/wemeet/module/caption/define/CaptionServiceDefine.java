/*
 * Defines the caption service's event codes as int constants and groups them under the source-only
 * Event IntDef.
 */
package com.tencent.wemeet.module.caption.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CaptionServiceDefine {
    @IntDef({kEventTestProperty,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public final static int kEventTestProperty = 0;
}
