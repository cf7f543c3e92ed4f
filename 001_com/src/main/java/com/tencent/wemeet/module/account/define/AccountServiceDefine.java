/*
 * Holds integer codes for an account service's callable functions and events, each group named by
 * an empty marker annotation.
 */
package com.tencent.wemeet.module.account.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AccountServiceDefine {

    /**
     * Source retention leaves this marker out of class files, and with no members it cannot reject
     * other int values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    // ===========================================command=============================================
    // test
    public static final int kCallFuncTest = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface CallFunc {
    }
    // ===========================================command=============================================

    // ===========================================event=============================================
    // test property
    public static final int kEventTestProperty = 0;

}
