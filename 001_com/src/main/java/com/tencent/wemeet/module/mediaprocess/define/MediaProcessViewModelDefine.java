/*
 * Collects integer codes used with media-process view models: view model type IDs, action codes
 * per view model, and property keys per view model. Values repeat across groups, so a number only
 * has meaning together with its group; 1000, for example, is a face-beauty route in one group and
 * a virtual-background preview in another. Each group's IntDef annotation lets lint flag a
 * constant passed where another group's is expected. All annotations use source retention, so none
 * of these checks reach runtime.
 */
package com.tencent.wemeet.module.mediaprocess.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MediaProcessViewModelDefine {

    /**
     * Type IDs run from 1 to 8 but are declared out of numeric order; kViewModelMediaProcess is 4,
     * sitting between kViewModelVbgPicSetting at 3 and kViewModelVideoBeautyIcon at 5.
     */
    public static final int kViewModelMediaProcess = 4;

    public static final int kViewModelSettingTabsVirtualBackground = 2;

    public static final int kViewModelVbgPicSetting = 3;

    public static final int kViewModelVirtualBkIcon = 1;

    public static final int kViewModelFbIcon = 7;

    public static final int kViewModelToolBoxFb = 6;

    public static final int kViewModelToolBarFb = 8;

    public static final int kViewModelVideoBeautyIcon = 5;

    /**
     * Action codes for this group start at 1000 and step by one, the same start used by the
     * virtual-background and toolbar action groups below.
     */
    public static final int VideoBeauty_kActionRouterFaceBeauty = 1000;

    public static final int VideoBeauty_kActionRouterUserBeauty = 1001;

    public static final int VideoBeauty_kActionHideTips = 1002;

    public static final int VideoBeauty_kActionHideAllItemTips = 1003;

    /**
     * flag = false marks these as distinct values rather than bits to combine, so lint warns on
     * expressions such as an OR of two actions.
     */
    @IntDef(flag = false, value = {
            VideoBeauty_kActionRouterFaceBeauty,
            VideoBeauty_kActionRouterUserBeauty,
            VideoBeauty_kActionHideTips,
            VideoBeauty_kActionHideAllItemTips
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoBeautyAction {
    }

    public static final int VideoVirtualBackground_kActionPreviewVbg = 1000;

    public static final int VideoVirtualBackground_kActionHideTips = 1001;

    public static final int VideoVirtualBackground_kActionHideAllItemTips = 1002;

    @IntDef(flag = false, value = {
            VideoVirtualBackground_kActionPreviewVbg,
            VideoVirtualBackground_kActionHideTips,
            VideoVirtualBackground_kActionHideAllItemTips
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoVirtualBackgroundAction {
    }

    /**
     * Unlike the icon property groups, which start at 1000, this group's keys run from 1 to 5.
     */
    public static final int Prop_SettingTabsVideoVirtualBackgroundVm_kIconEnable = 1;

    public static final int Prop_SettingTabsVideoVirtualBackgroundVm_kSelected = 2;

    public static final int Prop_SettingTabsVideoVirtualBackgroundVm_kUiData = 3;

    public static final int Prop_SettingTabsVideoVirtualBackgroundVm_kName = 4;

    public static final int Prop_SettingTabsVideoVirtualBackgroundVm_kInitParam = 5;

    @IntDef(flag = false, value = {Prop_SettingTabsVideoVirtualBackgroundVm_kIconEnable, Prop_SettingTabsVideoVirtualBackgroundVm_kSelected, Prop_SettingTabsVideoVirtualBackgroundVm_kUiData, Prop_SettingTabsVideoVirtualBackgroundVm_kName, Prop_SettingTabsVideoVirtualBackgroundVm_kInitParam})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropSettingTabsVideoVirtualBackgroundVmSettingTabsVideoVirtualBackgroundVm {
    }

    /**
     * Matching names do not mean matching values across the icon groups: kShowBalloonTips is 1002
     * here but 1003 in the virtual-background group, and kIconInfo is 1003 here but 1002 there.
     */
    public static final int Prop_VideoBeautyIconVm_kUserBeautyNewVersionVisible = 1000;

    public static final int Prop_VideoBeautyIconVm_kIconEnable = 1001;

    public static final int Prop_VideoBeautyIconVm_kShowBalloonTips = 1002;

    public static final int Prop_VideoBeautyIconVm_kIconInfo = 1003;

    @IntDef(flag = false, value = {
            Prop_VideoBeautyIconVm_kUserBeautyNewVersionVisible,
            Prop_VideoBeautyIconVm_kIconEnable,
            Prop_VideoBeautyIconVm_kShowBalloonTips,
            Prop_VideoBeautyIconVm_kIconInfo,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropVideoBeautyIconVmVideoBeautyIconVm {
    }

    public static final int Prop_VideoVirtualBackgroundIconVm_kVirtualBackgroundNewVersionTipsVisible = 1000;

    public static final int Prop_VideoVirtualBackgroundIconVm_kIconEnable = 1001;

    public static final int Prop_VideoVirtualBackgroundIconVm_kIconInfo = 1002;

    public static final int Prop_VideoVirtualBackgroundIconVm_kShowBalloonTips = 1003;

    @IntDef(flag = false, value = {
            Prop_VideoVirtualBackgroundIconVm_kVirtualBackgroundNewVersionTipsVisible,
            Prop_VideoVirtualBackgroundIconVm_kIconEnable,
            Prop_VideoVirtualBackgroundIconVm_kIconInfo,
            Prop_VideoVirtualBackgroundIconVm_kShowBalloonTips,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropVideoVirtualBackgroundIconVmVideoVirtualBackgroundIconVm {
    }

    public static final int ToolBarFbVm_kActionClick = 1000;

    @IntDef(flag = false, value = {
            ToolBarFbVm_kActionClick
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolBarFbVmAction {
    }

    /**
     * These click actions start at 0, and the annotation listing them is named for the
     * settings-tab virtual-background view model even though the constants carry no such prefix.
     */
    public static final int Action_kClick = 0;

    public static final int Action_kClickReport = 1;

    @IntDef(flag = false, value = {
            Action_kClick,
            Action_kClickReport
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionSettingTabsVideoVirtualBackgroundVm {
    }

    /**
     * open = true lets lint accept type IDs outside this list, so a value not among these eight
     * constants can still be passed where this annotation is required.
     */
    @IntDef(flag = false, open = true, value = {
            kViewModelSettingTabsVirtualBackground,
            kViewModelVbgPicSetting,
            kViewModelMediaProcess,
            kViewModelVideoBeautyIcon,
            kViewModelVirtualBkIcon,
            kViewModelFbIcon,
            kViewModelToolBoxFb,
            kViewModelToolBarFb
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaProcessViewModelType {
    }
}
