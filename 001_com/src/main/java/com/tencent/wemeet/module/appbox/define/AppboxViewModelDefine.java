/*
 * Integer codes that name the appbox view model types, the properties each view model publishes
 * and the actions it accepts, with each group marked by a SOURCE-retained annotation that the
 * compiler drops. Codes are unique only inside one group: 1001 is kHideAppList for AppBoxVm and
 * kNewVersionTipsVisible for WebAppIconVm, and it is also an action code in AppBoxVm, WebAppIcon
 * and AppTrayVm. A code therefore means something only together with its view model and with
 * whether it is a property or an action.
 */
package com.tencent.wemeet.module.appbox.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppboxViewModelDefine {
    /**
     * Groups the kViewModel type codes, which run from 1 to 11 without gaps.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppboxViewModelType {}
    public static final int kViewModelAppbox = 1;
    public static final int kViewModelAppTray = 2;
    public static final int kViewModelOfficialApp = 3;
    public static final int kViewModelThirdPartApp = 4;
    public static final int kViewModelThirdPartIcon = 5;
    public static final int kViewModelToolBoxApp = 6;
    public static final int kViewModelWebAppIcon = 7;
    public static final int kViewModelToolBoxAppSidebar = 8;
    public static final int kViewModelSidebarTabBase = 9;
    public static final int kViewModelSwitchToToolbarAppExtension = 10;
    public static final int kViewModelAppboxThirdPartAppExtension = 11;

    /**
     * WebAppIconVm properties start at 1000, the same base the AppBoxVm properties use.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropWebAppIconVmWebAppIconVm {}
    public static final int Prop_WebAppIconVm_kUiData = 1000;
    public static final int Prop_WebAppIconVm_kNewVersionTipsVisible = 1001;
    public static final int Prop_WebAppIconVm_kIconEnable = 1002;
    public static final int Prop_WebAppIconVm_kShowBalloonTips = 1003;

    /**
     * This group is empty; the official app actions are declared near the end of the class as 103
     * to 105.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionOfficialAppVmOfficialAppVm {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropAppBoxVmAppBoxVm {}
    public static final int Prop_AppBoxVm_kShowAppList = 1000;
    public static final int Prop_AppBoxVm_kHideAppList = 1001;
    public static final int Prop_AppBoxVm_kIconEnable = 1002;
    public static final int Prop_AppBoxVm_kShowBalloonTips = 1003;
    public static final int Prop_AppBoxVm_kAppBoxState = 1004;
    public static final int Prop_AppBoxVm_kDestoryPopover = 1005;
    public static final int Prop_AppBoxVm_kShowRedPoint = 1006;
    /**
     * AppBoxVm actions start at 1001, which is also its kHideAppList property code, so a bare 1001
     * can only be read with its context.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionAppBoxVmAppBoxVm {}
    public static final int Action_AppBoxVm_kActionNone = 1001;
    public static final int Action_AppBoxVm_kActionButtonClick = 1002;
    public static final int Action_AppBoxVm_kActionOnAppboxHide = 1003;
    public static final int Action_AppBoxVm_kActionOnAppboxShow = 1004;

    /**
     * Web app icon actions 1000 to 1004 overlap this view model's own property codes 1000 to 1003.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebAppIconAction {}
    public static final int WebAppIcon_kActionSetWebAppId = 1000;
    public static final int WebAppIcon_kActionIconWillShow = 1001;
    public static final int WebAppIcon_kActionShowWebView = 1002;
    public static final int WebAppIcon_kActionHideTips = 1003;
    public static final int WebAppIcon_kActionUpdateAutoOpenAppTipCount = 1004;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropThirdPartAppVmThirdPartAppVm {}
    public static final int Prop_ThirdPartAppVm_kMapUpdateUiData = 1200;
    public static final int Prop_ThirdPartAppVm_kMapAddItem = 1201;
    public static final int Prop_ThirdPartAppVm_kCleanItems = 1202;
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionThirdPartAppVmThirdPartAppVm {}
    /**
     * Lies outside the 1200 property block of the same view model.
     */
    public static final int Action_ThirdPartAppVm_kWillShow = 111;

    /**
     * Third-party icon properties 1100 to 1102 overlap its actions 1100 to 1103 below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropThirdPartIconVmThirdPartIconVm {}
    public static final int Prop_ThirdPartIconVm_kIconEnable = 1100;
    public static final int Prop_ThirdPartIconVm_kShowBalloonTips = 1101;
    public static final int Prop_ThirdPartIconVm_kUpdateUiData = 1102;
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionThirdPartIconVmThirdPartIconVm {}
    public static final int Action_ThirdPartIconVm_kActionNone = 1100;
    public static final int Action_ThirdPartIconVm_kItemClick = 1101;
    public static final int Action_ThirdPartIconVm_kUpdateUi = 1102;
    public static final int Action_ThirdPartIconVm_kHideTips = 1103;

    /**
     * AppTray actions reuse the numbers 1001 to 1003 with shifted meanings: 1002 is an appbox hide
     * here but a button click for AppBoxVm.
     */
    public static final int Action_AppTrayVm_kActionNone = 1001;
    public static final int Action_AppTrayVm_kActionOnAppboxHide = 1002;
    public static final int Action_AppTrayVm_kActionOnAppboxShow = 1003;
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionAppTrayVmAppTrayVm {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropOfficialAppVmOfficialAppVm {}
    public static final int Prop_OfficialAppVm_kMapUpdateUiData = 1300;
    public static final int Prop_OfficialAppVm_kPopTipsData = 1301;

    /**
     * Official app actions use small codes from 103 to 105, far below this view model's 1300
     * property block.
     */
    public static final int Action_OfficialAppVm_kTipsClick = 103;
    public static final int Action_OfficialAppVm_kGetAllItems = 104; // 获取所有元素
    public static final int Action_OfficialAppVm_kTipsClosed = 105; // tips被关闭
}
