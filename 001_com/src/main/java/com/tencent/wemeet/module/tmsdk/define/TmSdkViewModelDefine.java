/*
 * Declares the TmSdk view-model type codes, Begin as 1 and TmSdk as 2, with a SOURCE-retained
 * IntDef limiting annotated ints to those two values.
 */
package com.tencent.wemeet.module.tmsdk.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TmSdkViewModelDefine {
    public static final int kViewModelBegin = 1;
    public static final int kViewModelTmSdk = 2;

    @IntDef({
            kViewModelBegin,
            kViewModelTmSdk,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface TmSdkViewModelType {}
}
