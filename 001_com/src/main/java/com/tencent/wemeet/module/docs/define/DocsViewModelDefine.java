/*
 * Collects the integer codes the docs module uses for its view model types, actions and
 * properties, grouping each set under an @IntDef annotation. These annotations have SOURCE
 * retention, so they only let lint check which constants an int parameter or field may take; at
 * run time every value is a plain int. Numbers are unique only within a group, so the annotation
 * on a parameter, not the value itself, tells which group a number belongs to.
 */
package com.tencent.wemeet.module.docs.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DocsViewModelDefine {

  /**
   * Values 1 to 3, one per docs view; DocsViewModelType below allows only the first of them.
   */
  @IntDef(value = {
      kViewModelDocsIcon,
      kViewModelDocsScheduleSetting,
      kViewModelDocsMeetingInfo
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface ViewType {
  }

  public static final int kViewModelDocsIcon = 1;
  public static final int kViewModelDocsScheduleSetting = 2;
  public static final int kViewModelDocsMeetingInfo = 3;

  /**
   * 任务行为定义
   */
  @IntDef(value = {
      Docs_kActionQueryDocsListUrl,
      Docs_kActionHideTips,
      Docs_kActionHideAllItemTips
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface DocsActionEX {
  }

  /**
   * Action value 1 here equals DocsMeetingInfo_kActionQueryDocsListUrl and kViewModelDocsIcon, so
   * a bare 1 cannot be mapped back to a single name.
   */
  public static final int Docs_kActionQueryDocsListUrl = 1;
  public static final int Docs_kActionHideTips = 2;
  public static final int Docs_kActionHideAllItemTips = 3;

  /**
   * 属性定义
   */
  @IntDef(value = {
      Prop_DocsVm_kDocsCount,
      Prop_DocsVm_kUploadPermissionPush,
      Prop_DocsVm_kDocsListUrlMap,
      Prop_DocsVm_kDocsNewVersionVisible,
      Prop_DocsVm_kIconEnable,
      Prop_DocsVm_kShowBalloonTips
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface PropDocsVmDocsVm {
  }

  /**
   * Properties of this group run from 1000 to 1005. The schedule setting properties start at 1100
   * and the meeting info ones at 1201, which keeps the three property sets apart.
   */
  public static final int Prop_DocsVm_kDocsCount = 1000;
  public static final int Prop_DocsVm_kUploadPermissionPush = 1001;
  public static final int Prop_DocsVm_kDocsListUrlMap = 1002;
  public static final int Prop_DocsVm_kDocsNewVersionVisible = 1003;
  public static final int Prop_DocsVm_kIconEnable = 1004;
  public static final int Prop_DocsVm_kShowBalloonTips = 1005;

  @IntDef(value = {
      kViewModelDocsIcon
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface DocsViewModelType {
  }

  /**
   * 任务行为定义
   */
  @IntDef(value = {
      DocsScheduleSetting_kActionQueryDocsListUrl,
      DocsScheduleSetting_kActionUploadPermission
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface DocsScheduleSettingAction {
  }

  /**
   * These action codes reuse 1000 and 1001, the same values as Prop_DocsVm_kDocsCount and
   * Prop_DocsVm_kUploadPermissionPush.
   */
  public static final int DocsScheduleSetting_kActionQueryDocsListUrl = 1000;
  public static final int DocsScheduleSetting_kActionUploadPermission = 1001;

  /**
   * 属性定义
   */
  @IntDef(value = {
      Prop_DocsScheduleSettingVm_kDocsCount,
      Prop_DocsScheduleSettingVm_kDocsList,
      Prop_DocsScheduleSettingVm_kDocsListUrlMap,
      Prop_DocsScheduleSettingVm_kUploadPermissionPush,
      Prop_DocsScheduleSettingVm_kUiData,
      Prop_DocsScheduleSettingVm_kUpdateInternalMeetingSwitch,
      Prop_DocsScheduleSettingVm_kEnableDoc
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface PropDocsScheduleSettingVmDocsScheduleSettingVm {
  }

  public static final int Prop_DocsScheduleSettingVm_kDocsCount = 1100;
  public static final int Prop_DocsScheduleSettingVm_kDocsList = 1101;
  public static final int Prop_DocsScheduleSettingVm_kDocsListUrlMap = 1102;
  public static final int Prop_DocsScheduleSettingVm_kUploadPermissionPush = 1103;
  public static final int Prop_DocsScheduleSettingVm_kUiData = 1104;
  public static final int Prop_DocsScheduleSettingVm_kUpdateInternalMeetingSwitch = 1105;
  public static final int Prop_DocsScheduleSettingVm_kEnableDoc = 1106;

  /**
   * 任务行为定义
   */
  @IntDef(value = {
      DocsMeetingInfo_kActionQueryDocsListUrl
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface DocsMeetingInfoAction {
  }

  public static final int DocsMeetingInfo_kActionQueryDocsListUrl = 1;

  /**
   * 属性定义
   */
  @IntDef(value = {
      DocsMeetingInfoVm_kDocsCount,
      DocsMeetingInfoVm_kDocVisible
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface DocsMeetingInfoVmDocsMeetingInfoVm {
  }

  public static final int DocsMeetingInfoVm_kDocsCount = 1201;
  public static final int DocsMeetingInfoVm_kDocVisible = 1202;

  public static final int kTypeFromScheduleClickText = 0;
  public static final int kTypeFromScheduleClickIcon = 1;
  public static final int kTypeFromMeetingInfo = 2;
  public static final int kTypeFromToolbar = 3;
}
