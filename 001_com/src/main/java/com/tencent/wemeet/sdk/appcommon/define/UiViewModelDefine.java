/*
 * Defines the integer codes for navigation, routing, extension views and alert types. Each table
 * is paired with a SOURCE-retained @IntDef, so lint checks annotated ints while nothing is checked
 * at run time. Most tables restart at 0 and the alert types start at 1, so a number only means
 * something within its own table.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only constants. Their values are inlined into callers at compile time, so changing a
 * number here needs those callers recompiled.
 */
public class UiViewModelDefine {
    public static final int kNavigatorPushEvent = 0;
    public static final int kNavigatorPopEvent = 1;
    public static final int kNavigatorQuerySchemeEvent = 2;
    @IntDef({kNavigatorPushEvent, kNavigatorPopEvent, kNavigatorQuerySchemeEvent})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event{}


    /**
     * Push is 0 and Pop is 1 both as events and as call functions. PageDipPop takes 2 among the
     * call functions, so QueryTopScheme is 3 while the matching query event stays at 2.
     */
    public static final int kNavigatorCallFuncPush = 0;
    public static final int kNavigatorCallFuncPop = 1;
    public static final int kNavigatorCallFuncPageDipPop = 2;
    public static final int kNavigatorCallFuncQueryTopScheme = 3;
    @IntDef({
            kNavigatorCallFuncPush,
            kNavigatorCallFuncPop,
            kNavigatorCallFuncPageDipPop,
            kNavigatorCallFuncQueryTopScheme
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigatorCallFunc{}


    public static final int kEventRouterProperty = 0;
    public static final int kEventRouterNavigation = 1;
    public static final int kEventRouterToBrowser = 2;
    public static final int kEventRouterToFilePath = 3;
    public static final int kEventRouterToOpenFile = 4;

    @IntDef({
            kEventRouterProperty,
            kEventRouterNavigation,
            kEventRouterToBrowser,
            kEventRouterToFilePath,
            kEventRouterToOpenFile
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigateEvent{}


    /**
     * Router events and call functions agree from 0 to 3. The call functions then add
     * RouterFromView at 4, so ToOpenFile is 4 as an event and 5 as a call function.
     */
    public static final int kCallFuncRouterProperty = 0;
    public static final int kCallFuncRouterNavigation = 1;
    public static final int kCallFuncRouterToBrowser = 2;
    public static final int kCallFuncRouterToFilePath = 3;
    public static final int kCallFuncRouterFromView = 4;
    public static final int kCallFuncRouterToOpenFile = 5;


    @IntDef({
            kCallFuncRouterProperty,
            kCallFuncRouterNavigation,
            kCallFuncRouterToBrowser,
            kCallFuncRouterToFilePath,
            kCallFuncRouterFromView,
            kCallFuncRouterToOpenFile
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigatorServiceCallFunc{}

    public static final int kExtensionViewGetItem = 0;
    public static final int kExtensionViewSetItem = 1;

    @IntDef({kExtensionViewGetItem, kExtensionViewSetItem})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExtensionViewEvent{}

    public static final int kExtensionViewCallGetItemView = 0;
    public static final int kExtensionViewCallSetItemView = 1;

    @IntDef({kExtensionViewCallGetItemView, kExtensionViewCallSetItemView})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExtensionViewServiceCallFunc{}


    /**
     * Alert types start at 1, so 0 is outside AlertType.
     */
    public static final int Alert_kTypeNormal = 1;
    public static final int Alert_kTypeApplicationOverlay = 2;
    public static final int Alert_kTypeUIKitStandard = 3;

    @IntDef({
            Alert_kTypeNormal,
            Alert_kTypeApplicationOverlay,
            Alert_kTypeUIKitStandard
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AlertType{}
}
