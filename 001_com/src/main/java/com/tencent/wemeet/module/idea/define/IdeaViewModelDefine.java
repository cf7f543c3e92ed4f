/*
 * Defines int ids for the idea view model types, toolbar and sidebar properties and actions, and
 * capture types, each group paired with a source-retained IntDef. Values repeat across groups:
 * 1000 is used by three constants, and 0 to 2 by both the view model types and the capture types.
 * An id is therefore meaningful only together with its annotation or the view model it goes with.
 */
package com.tencent.wemeet.module.idea.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IdeaViewModelDefine {
    public static final int kViewModelToolBoxIdea = 0;
    public static final int kViewModelIdeaTabForSidebar = 1;
    public static final int kViewModelToolBarIdea = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({kViewModelToolBoxIdea, kViewModelIdeaTabForSidebar, kViewModelToolBarIdea})
    public @interface IdeaViewModelType {
    }


    /**
     * The toolbar property ids run from 1000 to 1003 in a row, and all four are listed in
     * PropToolBarIdeaVmToolBarIdeaVm below.
     */
    public static final int Prop_ToolBarIdeaVm_kIconEnable = 1000;
    public static final int Prop_ToolBarIdeaVm_kShowBalloonTips = 1001;
    public static final int Prop_ToolBarIdeaVm_kIdeaTitle = 1002;
    public static final int Prop_ToolBarIdeaVm_kIdeaClickable = 1003;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Prop_ToolBarIdeaVm_kIconEnable, Prop_ToolBarIdeaVm_kShowBalloonTips, Prop_ToolBarIdeaVm_kIdeaTitle,
            Prop_ToolBarIdeaVm_kIdeaClickable})
    public @interface PropToolBarIdeaVmToolBarIdeaVm {
    }

    public static final int Prop_IdeaForSidebarVm_kWebViewRouteParam = 1000;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Prop_IdeaForSidebarVm_kWebViewRouteParam})
    public @interface PropIdeaForSidebarVmIdeaForSidebarVm {
    }

    public static final int ToolBarIdeaVm_kActionClick = 1000;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ToolBarIdeaVm_kActionClick})
    public @interface ToolBarIdeaVmAction {
    }

    /**
     * The sidebar action id is 1100, apart from the sidebar property id 1000, so the two sidebar
     * sets share no number.
     */
    public static final int Action_IdeaForSidebarVm_kSelectTab = 1100;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Action_IdeaForSidebarVm_kSelectTab})
    public @interface ActionIdeaForSidebarVmIdeaForSidebarVm {
    }

    /** 会议主窗口截图 */
    public static final int kWindow = 0;
    /** 盒子监控截图 */
    public static final int kMonitor = 1;
    /** 白板截图 */
    public static final int kWhiteBoard = 2;
    /** 截图的当前会议主窗口 */
    public static final int kMeetingMainWindow = 3;
    /** 共享截图的屏幕分享区域,需要裁剪 */
    public static final int kScreenShareWindow = 4;

    /**
     * Capture types 0 to 4 overlap the view model type values, so lint tells them apart only
     * through the CaptureType and IdeaViewModelType annotations.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({kWindow, kMonitor, kWhiteBoard, kMeetingMainWindow, kScreenShareWindow})
    public @interface CaptureType {
    }

}
