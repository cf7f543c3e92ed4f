/*
 * Defines int constants for two view model types and the action and property codes sent to them.
 * Each group sits under an @IntDef annotation kept only in source, so lint can flag stray
 * integers. Action and property codes are a view model type times 1000 plus an offset, which puts
 * every code here in the 1000 block of kViewModelQuickMeeting.
 */
package com.tencent.wemeet.module.quickmeeting.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QuickMeetingViewModelDefine {
    @IntDef({
            kViewModelQuickMeeting,
            kViewModelQuickMeetingSetting
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface QuickMeetingViewModelType {
    }

    /**
     * View model type ids; they also serve as the multiplier for the codes below, so a type of 1
     * yields codes from 1000 to 1999.
     */
    public static final int kViewModelQuickMeeting = 0x00000001;
    public static final int kViewModelQuickMeetingSetting = 0x00000002;

    @IntDef({
            QuickMeeting_kActionQuickStart
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface QuickMeetingAction {
    }

    /**
     * 1 * 1000 + 100 = 1100, clear of the offsets 0 to 7 used by the setting actions.
     */
    public static final int QuickMeeting_kActionQuickStart = kViewModelQuickMeeting * 1000 + 100;

    @IntDef({
            QuickMeetingSetting_kActionJoin,
            QuickMeetingSetting_kActionModify,
            QuickMeetingSetting_kActionShowTip,
            QuickMeetingSetting_kActionCopyPersonalMeetingId,
            QuickMeetingSetting_kActionCopyInvitation,
            QuickMeetingSetting_kActionModifyPersonalMeetingId,
            QuickMeetingSetting_kActionQuerySetting,
            QuickMeetingSetting_kActionSkipToastNoCameraAccessInMultiWindow,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface QuickMeetingSettingAction {
    }

    /**
     * Offsets 0 through 7 on the kViewModelQuickMeeting base give the values 1000 to 1007.
     */
    public static final int QuickMeetingSetting_kActionJoin = kViewModelQuickMeeting * 1000 + 0;
    public static final int QuickMeetingSetting_kActionModify = kViewModelQuickMeeting * 1000 + 1;
    public static final int QuickMeetingSetting_kActionShowTip = kViewModelQuickMeeting * 1000 + 2;
    public static final int QuickMeetingSetting_kActionCopyPersonalMeetingId = kViewModelQuickMeeting * 1000 + 3;
    public static final int QuickMeetingSetting_kActionCopyInvitation = kViewModelQuickMeeting * 1000 + 4;
    public static final int QuickMeetingSetting_kActionModifyPersonalMeetingId = kViewModelQuickMeeting * 1000 + 5;
    public static final int QuickMeetingSetting_kActionQuerySetting = kViewModelQuickMeeting * 1000 + 6;
    public static final int QuickMeetingSetting_kActionSkipToastNoCameraAccessInMultiWindow = kViewModelQuickMeeting * 1000 + 7;


    @IntDef({
            Prop_QuickMeeting_kUiData,
            Prop_QuickMeeting_kUIStyle,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropQuickMeetingQuickMeetingVm {
    }

    /**
     * Property ids 1000 and 1001, built from the same base with offsets 0 and 1.
     */
    public static final int Prop_QuickMeeting_kUiData = kViewModelQuickMeeting * 1000;
    public static final int Prop_QuickMeeting_kUIStyle = kViewModelQuickMeeting * 1000 + 1;
}
