/*
 * Declares the gift view-model type ids; kViewModelGiveLike (0) is the only value, and
 * GiftViewModelType lets lint check int arguments against it at source level.
 */
package com.tencent.wemeet.module.gift.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GiftViewModelDefine {

    public static final int kViewModelGiveLike = 0;

    @IntDef({
            kViewModelGiveLike
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface GiftViewModelType {
    }


}
