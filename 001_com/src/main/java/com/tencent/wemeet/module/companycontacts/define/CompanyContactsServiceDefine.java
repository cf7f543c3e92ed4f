/*
 * Declares one int constant, kEventTestProperty set to 0, and a source-retained IntDef annotation
 * that admits only it.
 */
package com.tencent.wemeet.module.companycontacts.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CompanyContactsServiceDefine {
    @IntDef({
            kEventTestProperty,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int kEventTestProperty = 0;
}
