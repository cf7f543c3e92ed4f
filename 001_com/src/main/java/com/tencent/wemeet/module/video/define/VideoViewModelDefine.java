/*
 * Holds the int ids for the video module's view models, their properties and their actions, plus
 * layout and window type values. Each group gets its own source-only IntDef so lint can flag an
 * int from the wrong group. Values are unique only within a group: the layout type and window type
 * groups both use 0 and 1, and the VideoIconVm property and action ids both start at 0x3e8 (1000).
 * Callers must pair each id with its matching view model, not compare ids across groups.
 */
package com.tencent.wemeet.module.video.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoViewModelDefine {
  // 枚举属性定义
  public static final int VideoLayoutVm_kLayoutTypeNone = 0x0;
  public static final int VideoLayoutVm_kLayoutTypePresenter = 0x1;
  public static final int VideoLayoutVm_kLayoutTypeGrid = 0x2;
  public static final int VideoLayoutVm_kLayoutTypeCustom = 0x3;
  public static final int VideoLayoutVm_kLayoutTypeHybrid = 0x4;
  public static final int VideoLayoutVm_kWindowTypeMain = 0x0;
  public static final int VideoLayoutVm_kWindowTypeSecondary = 0x1;
  // ViewModel
  public static final int kViewModelVideoIcon = 0x1;
  public static final int kViewModelVideoConnectMenu = 0x2;
  public static final int kViewModelGridVideo = 0x3;
  public static final int kViewModelVideoFloat = 0x4;
  public static final int kViewModelVideoItem = 0x5;
  public static final int kViewModelVideoLoading = 0x6;
  public static final int kViewModelVideoRotate = 0x7;
  public static final int kViewModelVideoTwoMembers = 0x8;
  public static final int kViewModelVoiceActivited = 0x9;
  public static final int kViewModelCustomLayout = 0xa;
  public static final int kViewModelPresenterVideoList = 0xb;
  public static final int kViewModelPresenter = 0xc;
  public static final int kViewModelHybridLayout = 0xd;
  public static final int kViewModelPadHybridLayout = 0xe;
  public static final int kViewModelVideoLayout = 0xf;
  public static final int kViewModelLockButton = 0x10;
  public static final int kViewModelVideoDocBtn = 0x11;
  public static final int kViewModelFloatEntranceContribute = 0x12;
  public static final int kViewModelSettingTabsVideo = 0x13;
  public static final int kViewModelVideoSettings = 0x14;
  public static final int kViewModelMeetingVideoSmall = 0x15;
  public static final int kViewModelMeetingVideoFloatingList = 0x16;
  public static final int kViewModelPipIcon = 0x17;
  public static final int kViewModelPipBeforeMeetingFloatVideo = 0x18;
  public static final int kViewModelMiniToolbarVideo = 0x19;
  public static final int kViewModelSmallVideo = 0x1a;
  public static final int kViewModelMiniSpeakerVideo = 0x1b;
  public static final int kViewModelBigViewTopContainerContribute = 0x1c;
  // ViewModel属性定义
  public static final int Prop_VideoIconVm_kIconEnable = 0x3e8;
  public static final int Prop_VideoIconVm_kCameraOn = 0x3e9;
  public static final int Prop_VideoIconVm_kCameraOnProp = 0x3ea;
  public static final int Prop_VideoIconVm_kShowBalloonTips = 0x3eb;
  public static final int Prop_VideoLayoutVm_kLayoutType = 0x44c;
  public static final int Prop_VideoLayoutVm_kWindowType = 0x44d;
  public static final int Prop_SettingTabsVideoVm_kIconEnable = 0x1;
  public static final int Prop_SettingTabsVideoVm_kSelected = 0x2;
  public static final int Prop_SettingTabsVideoVm_kUiData = 0x3;

  // ViewModel行为定义
  public static final int VideoIcon_kActionPushVideo = 0x3e8;
  public static final int VideoIcon_kActionHideTips = 0x3e9;
  public static final int VideoIcon_kActionHideAllItemTips = 0x3ea;
  public static final int SettingTabsVideoVm_kClick = 0x0;

  /**
   * SOURCE retention means these annotations are dropped after compiling. Nothing checks the
   * values at run time, so an unlisted int still passes through unchanged.
   */
  @IntDef({kViewModelVideoIcon,kViewModelVideoConnectMenu,kViewModelGridVideo,kViewModelVideoFloat,kViewModelVideoItem,kViewModelVideoLoading,kViewModelVideoRotate,kViewModelVideoTwoMembers,kViewModelVoiceActivited,kViewModelCustomLayout,kViewModelPresenterVideoList,kViewModelPresenter,kViewModelHybridLayout,kViewModelPadHybridLayout,kViewModelVideoLayout,kViewModelLockButton,kViewModelVideoDocBtn,kViewModelFloatEntranceContribute,kViewModelSettingTabsVideo,kViewModelVideoSettings,kViewModelMeetingVideoSmall,kViewModelMeetingVideoFloatingList,kViewModelPipIcon,kViewModelPipBeforeMeetingFloatVideo,kViewModelMiniToolbarVideo,kViewModelSmallVideo,kViewModelMiniSpeakerVideo,kViewModelBigViewTopContainerContribute})
  @Retention(RetentionPolicy.SOURCE)
  public @interface VideoViewModelType {
  }

  @IntDef({Prop_VideoIconVm_kIconEnable,Prop_VideoIconVm_kCameraOn,Prop_VideoIconVm_kCameraOnProp,Prop_VideoIconVm_kShowBalloonTips})
  @Retention(RetentionPolicy.SOURCE)
  public @interface PropVideoIconVmVideoIconVm {
  }

  @IntDef({VideoIcon_kActionPushVideo,VideoIcon_kActionHideTips,VideoIcon_kActionHideAllItemTips})
  @Retention(RetentionPolicy.SOURCE)
  public @interface VideoIconAction {
  }

  @IntDef({Prop_VideoLayoutVm_kLayoutType,Prop_VideoLayoutVm_kWindowType})
  @Retention(RetentionPolicy.SOURCE)
  public @interface PropVideoLayoutVmVideoLayoutVm {
  }

  @IntDef({VideoLayoutVm_kLayoutTypeNone,VideoLayoutVm_kLayoutTypePresenter,VideoLayoutVm_kLayoutTypeGrid,VideoLayoutVm_kLayoutTypeCustom,VideoLayoutVm_kLayoutTypeHybrid})
  @Retention(RetentionPolicy.SOURCE)
  public @interface VideoLayoutVmLayoutType {
  }

  @IntDef({Prop_SettingTabsVideoVm_kIconEnable,Prop_SettingTabsVideoVm_kSelected,Prop_SettingTabsVideoVm_kUiData})
  @Retention(RetentionPolicy.SOURCE)
  public @interface PropSettingTabsVideoVmSettingTabsVideoVm {
  }

  @IntDef({SettingTabsVideoVm_kClick})
  @Retention(RetentionPolicy.SOURCE)
  public @interface SettingTabsVideoVmAction {
  }

  @IntDef({VideoLayoutVm_kWindowTypeMain,VideoLayoutVm_kWindowTypeSecondary})
  @Retention(RetentionPolicy.SOURCE)
  public @interface VideoLayoutVmWindowType {
  }

}
