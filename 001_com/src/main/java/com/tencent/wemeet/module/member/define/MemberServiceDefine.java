/*
 * Holds the member service's event ids, with only kEventTestProperty at 0, grouped under a
 * source-only Event marker annotation.
 */
package com.tencent.wemeet.module.member.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MemberServiceDefine {
    // region event

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }
    public static final int kEventTestProperty = 0;

    // endregion
}
