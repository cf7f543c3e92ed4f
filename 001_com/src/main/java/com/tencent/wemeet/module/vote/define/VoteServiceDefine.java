/*
 * Declares one integer event code, zero, next to a source-retained annotation that tags such
 * codes.
 */
package com.tencent.wemeet.module.vote.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VoteServiceDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}

    public static final int kEventTestProperty = 0;
}
