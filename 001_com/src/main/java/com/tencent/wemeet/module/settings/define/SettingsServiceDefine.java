/*
 * Declares kEventTestProperty, code 0, as the one settings service event code, with a
 * source-retained marker annotation for such codes.
 */
package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SettingsServiceDefine {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}

    // Event
    public static final int kEventTestProperty = 0;
}
