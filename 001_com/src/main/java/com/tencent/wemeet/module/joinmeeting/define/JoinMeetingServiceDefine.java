/*
 * Declares the join-meeting service event ids, with a source-only IntDef that limits annotated
 * event parameters to the listed constants.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class JoinMeetingServiceDefine {

    @IntDef({
            kEventTestProperty,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int kEventTestProperty = 0;

}
