/*
 * Defines int codes for the third-party app module, with events numbered 0 to 2 and call functions
 * numbered 0 to 4, each set preceded by a source-retained marker annotation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.thirdpart_app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetThirdPartAppThirdPartAppEvent {}

    public static final int ThirdPartApp_kEventUpdateVisibilityChanged = 0;
    public static final int ThirdPartApp_kEventDataSourceUpdated = 1;
    public static final int ThirdPartApp_kEventItemsUpdate = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetThirdPartAppThirdPartAppCallFunc {}

    /**
     * Call function codes 0 to 2 reuse the event numbers, so the same int is read according to the
     * set it is passed with.
     */
    public static final int ThirdPartApp_kUpdateDataSource = 0;
    public static final int ThirdPartApp_kGetItems = 1;
    public static final int ThirdPartApp_kGetItemInfo = 2;
    public static final int ThirdPartApp_kCallFuncFetchQuery = 3;
    public static final int ThirdPartApp_kClearItems = 4;

}
