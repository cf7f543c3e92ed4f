/*
 * Integer codes for the app box model. One numbered set names the functions callers invoke on the
 * model and another names the events it raises. Two source-only annotations let Android lint check
 * that an int parameter holds a member of the right set. Both sets start at 0 and share values, so
 * a bare int cannot show which set it came from.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.appbox;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int AppBox_kUpdateDataSource = 0;
    public static final int AppBox_kGetMenuVisible = 1;
    public static final int AppBox_kGetExtensionItem = 2;
    public static final int AppBox_kGetExtensionItems = 3;
    public static final int AppBox_kGetFetchWebAppItems = 4;
    public static final int AppBox_kGetWebAppItems = 5;
    public static final int AppBox_kGetWebAppInfo = 6;
    public static final int AppBox_kCallFuncUpdateSwitchToolboxAppBtnVisibility = 7;
    public static final int AppBox_kSetCurrentOpenToolboxExtensionId = 8;
    public static final int AppBox_kGetCurrentOpenToolboxExtensionInfo = 9;
    public static final int AppBox_kMakeRouterToolboxAppParams = 10;
    /**
     * Value 11 is skipped, so the call-function codes run 0 to 20 with one gap, and a new entry
     * must not reuse a number already taken.
     */
    public static final int AppBox_kUpdateWebAppCollectState = 12;
    public static final int AppBox_kCallFuncReportWebAppOpen = 13;
    public static final int AppBox_kCallFuncGetWebAppCollectAbility = 14;
    public static final int AppBox_kCallFuncUpdateLocalWebApCollectState = 15;
    public static final int AppBox_kCallFuncLoadWebAppExtension = 16;
    public static final int AppBox_kCallFuncHideAppbox = 17;
    public static final int AppBox_kCallFuncMoveAppboxExtension = 18;
    public static final int AppBox_kCallFuncAppboxExtensionRemoved = 19;
    public static final int AppBox_kCallFuncUnLoadWebAppExtension = 20;

    /**
     * Event codes restart at 0 and overlap the call-function codes. For example, 13 is both
     * AppBox_kEventHideAppbox and AppBox_kCallFuncReportWebAppOpen, so only the annotation on a
     * parameter tells which is meant.
     */
    public static final int AppBox_kEventUpdateVisibilityChanged = 0;
    public static final int AppBox_kEventDataSourceUpdated = 1;
    public static final int AppBox_kEventWebAppItemsUpdate = 2;
    public static final int AppBox_kEventAutoOpenMenu = 3;
    public static final int AppBox_kEventWebAppRemoveItem = 4;
    public static final int AppBox_kEventWebAppAddItem = 5;
    public static final int AppBox_kEventUpdateToolboxAppBtn = 6;
    public static final int AppBox_kEventAutoOpenToolboxApp = 7;
    public static final int AppBox_kEventWebAppCollectComplete = 8;
    public static final int AppBox_kEventWebAppCollectSuccessTips = 9;
    public static final int AppBox_kEventWebAppLoadItem = 10;
    public static final int AppBox_kEventWebAppUnLoadItem = 11;
    /**
     * The unload event takes 16, the highest event code, though it is declared before 12 to 15;
     * the event codes still cover 0 to 16 with no gap.
     */
    public static final int AppBox_kEventUnLoadWebAppExtension = 16;
    public static final int AppBox_kEventLoadWebAppExtension = 12;
    public static final int AppBox_kEventHideAppbox = 13;
    public static final int AppBox_kEventAppboxRemoveItem = 14;
    public static final int AppBox_kEventAppboxAddItem = 15;

    /**
     * Source retention keeps this annotation out of the class files, so the check happens only
     * during lint and no value is rejected at run time. Its list holds all seventeen event
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AppBox_kEventUpdateVisibilityChanged, AppBox_kEventDataSourceUpdated, AppBox_kEventWebAppItemsUpdate,
            AppBox_kEventAutoOpenMenu, AppBox_kEventWebAppRemoveItem, AppBox_kEventWebAppAddItem,
            AppBox_kEventUpdateToolboxAppBtn, AppBox_kEventAutoOpenToolboxApp, AppBox_kEventWebAppCollectComplete,
            AppBox_kEventWebAppCollectSuccessTips, AppBox_kEventWebAppLoadItem, AppBox_kEventWebAppUnLoadItem,
            AppBox_kEventLoadWebAppExtension, AppBox_kEventUnLoadWebAppExtension, AppBox_kEventHideAppbox,
            AppBox_kEventAppboxRemoveItem, AppBox_kEventAppboxAddItem,})
    public @interface wemeetAppBoxAppBoxEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AppBox_kUpdateDataSource, AppBox_kGetMenuVisible, AppBox_kGetExtensionItem, AppBox_kGetExtensionItems,
            AppBox_kGetFetchWebAppItems, AppBox_kGetWebAppItems, AppBox_kGetWebAppInfo,
            AppBox_kCallFuncUpdateSwitchToolboxAppBtnVisibility, AppBox_kGetCurrentOpenToolboxExtensionInfo,
            AppBox_kMakeRouterToolboxAppParams, AppBox_kUpdateWebAppCollectState, AppBox_kCallFuncReportWebAppOpen,
            AppBox_kCallFuncGetWebAppCollectAbility, AppBox_kCallFuncUpdateLocalWebApCollectState,
            AppBox_kCallFuncLoadWebAppExtension,
            AppBox_kCallFuncHideAppbox, AppBox_kCallFuncMoveAppboxExtension, AppBox_kCallFuncAppboxExtensionRemoved,
            AppBox_kSetCurrentOpenToolboxExtensionId, AppBox_kCallFuncUnLoadWebAppExtension,
    })
    public @interface wemeetAppBoxAppBoxCallFunc {
    }
}
