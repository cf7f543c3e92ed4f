/*
 * Integer codes for screen-share view logic, grouped by the prefix before the underscore: where an
 * audio-plugin error is shown, the small-bar container style, hit-test regions for partial screen
 * share, annotation availability, share type and pause reason. Values repeat across groups (0 and
 * 1 appear in several), so a bare int only has meaning once its group is known. The source-only
 * annotations at the end name one group each.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.screen_share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
  // 音频插件异常提示显示位置
  public static final int AudioPluginException_kInMeetingInfoView = 1;

  public static final int AudioPluginException_kScreenTabbar = 2;

  public static final int ScreenShareSmallBarContainer_kScreenInfo = 0;

  public static final int ScreenShareSmallBarContainer_kScreenInfoBar = 1;

  /**
   * Hit-test results run from 0 to 13 with no gaps, and 0 means no region was hit.
   */
  public static final int PartialScreenShare_kHitTestNone = 0;

  public static final int PartialScreenShare_kHitTestHost = 1;

  public static final int PartialScreenShare_kHitTestMask = 2;

  public static final int PartialScreenShare_kHitTestStartPanel = 3;

  public static final int PartialScreenShare_kHitTestStartButton = 4;

  public static final int PartialScreenShare_kHitTestCancelButton = 5;

  /**
   * The eight tracker results form the contiguous range 6 to 13: the four corners take 6 to 9,
   * then the four edges take 10 to 13.
   */
  public static final int PartialScreenShare_kHitTestTrackerTopLeft = 6;

  public static final int PartialScreenShare_kHitTestTrackerTopRight = 7;

  public static final int PartialScreenShare_kHitTestTrackerBottomLeft = 8;

  public static final int PartialScreenShare_kHitTestTrackerBottomRight = 9;

  public static final int PartialScreenShare_kHitTestTrackerTop = 10;

  public static final int PartialScreenShare_kHitTestTrackerBottom = 11;

  public static final int PartialScreenShare_kHitTestTrackerLeft = 12;

  public static final int PartialScreenShare_kHitTestTrackerRight = 13;

  /**
   * Annotation types run from 0 to 5 with no gaps, and 0 is the case where no one is sharing.
   */
  public static final int ScreenShareAnnotation_kAnnotationTypeNoOneShare = 0;

  public static final int ScreenShareAnnotation_kAnnotationTypeShareMobileNotSupportAnnotation = 1;

  public static final int ScreenShareAnnotation_kAnnotationTypeShareNoCooperationPermission = 2;

  public static final int ScreenShareAnnotation_kAnnotationTypeShareCooperationPermission = 3;

  public static final int ScreenShareAnnotation_kAnnotationTypeOwerShareAnnotation = 4;

  public static final int ScreenShareAnnotation_kAnnotationTypeShareStatusNotSupportAnnotation = 5;

  /**
   * Share types run from 0, the unknown type, up to 7, and each kind of shared content takes its
   * own value.
   */
  public static final int WindowShare_kShareTypeUnknow = 0;

  public static final int WindowShare_kShareTypeWindow = 1;

  public static final int WindowShare_kShareTypeScreen = 2;

  public static final int WindowShare_kShareTypeWhiteboard = 3;

  public static final int WindowShare_kShareTypeComputerAudio = 4;

  public static final int WindowShare_kShareTypeShareCamera = 5;

  public static final int WindowShare_kShareTypePartialScreen = 6;

  public static final int WindowShare_kShareTypeShareWeb = 7;

  /**
   * Pause reasons start at 1, unlike the share types, so 0 is not a pause reason in this group.
   */
  public static final int WindowShare_kPauseReasonNormal = 1;

  public static final int WindowShare_kPauseReasonMinimize = 2;

  public static final int WindowShare_kPauseReasonPassive = 3;

  public static final int WindowShare_kPauseReasonDesktopChanged = 4;

  /**
   * Each annotation here has no members and SOURCE retention, so the compiler discards it. It only
   * tags an int in source as belonging to one group and adds nothing at run time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetAudioPluginExceptionShowLocation {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetScreenShareSmallBarContainerStyle {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetPartialScreenShareHitTest {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetScreenShareAnnotationAnnotationType {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetWindowSharePauseReason {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetWindowShareShareType {
  }

}
