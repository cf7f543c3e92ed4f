/*
 * Holds the record service's event id constants and a source-only marker annotation for them.
 */
package com.tencent.wemeet.module.record.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecordServiceDefine {

    public static final int kEventTestProperty = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }
}
