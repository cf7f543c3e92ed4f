/*
 * Collects the integer constants used with the misc view models: view model type ids, webinar
 * count-down icon states, property ids and action ids. Each group has a nested annotation that is
 * kept only in source and lists no allowed values, so it checks nothing and only labels which
 * group an int is meant to come from. Property and action ids reuse numbers, for example 1000 is
 * both the balloon-tips property and the menu-item click action, so a value's meaning depends on
 * whether it is read as a property or an action.
 */
package com.tencent.wemeet.module.misc.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MiscViewModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface MiscViewModelType {
    }

    /**
     * The leading digit of the 1000-range and 2000-range property and action ids matches these
     * type ids 1 and 2, and the trail-room actions use 3000 to 3005.
     */
    public static final int kViewModelMeetingInfoIcon = 1;
    public static final int kViewModelWebinarPreparation = 2;
    public static final int kViewModelWebinarTrailRoom = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WebinarCountDownIconType {
    }

    /**
     * -1 lies outside the 0 to 3 range that the other icon values cover one step apart.
     */
    public static final int kIconCountDownNone = -1;
    public static final int kIconCountDownStart = 0;
    public static final int kIconCountDownOne = 1;
    public static final int kIconCountDownTwo = 2;
    public static final int kIconCountDownThree = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropMeetingInfoIconVmMeetingInfoIconVm {
    }

    public static final int Prop_MeetingInfoIconVm_kShowBalloonTips = 1000;
    public static final int Prop_MeetingInfoIconVm_kIconEnable = 1001;
    public static final int Prop_MeetingInfoIconVm_kMeetingInfo = 1002;
    public static final int Prop_MeetingInfoIconVm_kTitle = 1003;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropWebinarPreparationVmWebinarPreparationVm {
    }

    public static final int Prop_WebinarPreparationVm_kMapUiData = 2000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropWebiarTrailRoomVmWebiarTrailRoomVm {
    }

    public static final int Prop_WebiarTrailRoomVm_kShowPlayerAndPlay = 100000;
    public static final int Prop_WebiarTrailRoomVm_kHidePlayerAndStop = 100001;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingInfoIconVmAction {
    }

    public static final int MeetingInfoIconVm_kActionClickMenuItemMeetingInfo = 1000;
    public static final int MeetingInfoIconVm_kActionClickMeetingInfo = 1001;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionWebinarPreparationVmWebinarPreparationVm {
    }

    public static final int Action_WebinarPreparationVm_kActionClickStart = 2000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionWebinarTrailRoomVmWebinarTrailRoomVm {
    }

    public static final int Action_WebinarTrailRoomVm_kActionClickStartVideo = 3000;
    public static final int Action_WebinarTrailRoomVm_kActionClickCloseVideo = 3001;
    public static final int Action_WebinarTrailRoomVm_kActionClickPauseVideo = 3002;
    public static final int Action_WebinarTrailRoomVm_kActionClickResumeVideo = 3003;
    public static final int Action_WebinarTrailRoomVm_kActionClickZoomVideo = 3004;
    public static final int Action_WebinarTrailRoomVm_kMapCallFuncSDKPlayEvent = 3005;
}
