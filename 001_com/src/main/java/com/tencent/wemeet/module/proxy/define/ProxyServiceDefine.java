/*
 * Holds int event codes behind a source-retained @IntDef, so only lint limits annotated ints to
 * kEventTestProperty (0).
 */
package com.tencent.wemeet.module.proxy.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProxyServiceDefine {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            kEventTestProperty
    })
    public @interface Event {
    }

    public static final int kEventTestProperty = 0;

}
