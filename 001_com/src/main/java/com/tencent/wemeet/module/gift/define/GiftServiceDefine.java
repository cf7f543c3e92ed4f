/*
 * Declares the gift service's event ids; kEventTestProperty (0) is the only one, and the Event
 * annotation lets lint check int arguments against it.
 */
package com.tencent.wemeet.module.gift.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GiftServiceDefine {

    public static final int kEventTestProperty = 0;

    @IntDef({
            kEventTestProperty
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }
}
