/*
 * Defines int codes for the toolbox module: twelve events numbered 0 to 11 without gaps, and
 * sixteen call functions whose values are distinct but not contiguous. Each set follows a
 * source-retained marker annotation. Because these are compile-time constants, their values are
 * inlined into callers.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.toolbox;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolBoxToolBoxEvent {}

    public static final int ToolBox_kEventUpdateVisibilityChanged = 0;
    public static final int ToolBox_kEventDataSourceUpdated = 1;
    public static final int ToolBox_kEventWebAppItemsUpdate = 2;
    public static final int ToolBox_kEventAutoOpenMenu = 3;
    public static final int ToolBox_kEventWebAppRemoveItem = 4;
    public static final int ToolBox_kEventWebAppAddItem = 5;
    public static final int ToolBox_kEventUpdateToolboxAppBtn = 6;
    public static final int ToolBox_kEventAutoOpenToolboxApp = 7;
    public static final int ToolBox_kEventWebAppCollectComplete = 8;
    public static final int ToolBox_kEventWebAppCollectSuccessTips = 9;
    public static final int ToolBox_kEventWebAppLoadItem = 10;
    public static final int ToolBox_kEventWebAppUnLoadItem = 11;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolBoxToolBoxCallFunc {}

    /**
     * Call function values here are not in declaration order. They run 0 to 6, then 10 down to 7,
     * then 12 to 15 and 18, and no constant in this set takes 11, 16 or 17.
     */
    public static final int ToolBox_kUpdateDataSource = 0;
    public static final int ToolBox_kGetMenuVisible = 1;
    public static final int ToolBox_kGetExtensionItem = 2;
    public static final int ToolBox_kGetExtensionItems = 3;
    public static final int ToolBox_kGetFetchWebAppItems = 4;
    public static final int ToolBox_kGetWebAppItems = 5;
    public static final int ToolBox_kGetWebAppInfo = 6;
    /**
     * Declared order differs from numeric order. Code keyed on these ints depends only on the
     * values, so moving lines changes nothing, but changing a number does.
     */
    public static final int ToolBox_kMakeRouterToolboxAppParams = 10;
    public static final int ToolBox_kGetCurrentOpenToolboxExtensionInfo = 9;
    public static final int ToolBox_kSetCurrentOpenToolboxExtensionId = 8;
    public static final int ToolBox_kCallFuncUpdateSwitchToolboxAppBtnVisibility = 7;
    public static final int ToolBox_kUpdateWebAppCollectState = 12;
    public static final int ToolBox_kCallFuncReportWebAppOpen = 13;
    public static final int ToolBox_kCallFuncGetWebAppCollectAbility = 14;
    public static final int ToolBox_kCallFuncUpdateLocalWebAppCollectState = 15;
    public static final int ToolBox_kSetClickCollectWebAppFrom = 18;
}
