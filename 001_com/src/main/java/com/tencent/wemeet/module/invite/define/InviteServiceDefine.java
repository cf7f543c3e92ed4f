/*
 * Defines an int event constant and a source-only Event IntDef, so lint limits annotated ints to
 * the listed values.
 */
package com.tencent.wemeet.module.invite.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InviteServiceDefine {
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            kEventTestProperty
    })
    public @interface Event {}
    public static final int kEventTestProperty = 0;
}
