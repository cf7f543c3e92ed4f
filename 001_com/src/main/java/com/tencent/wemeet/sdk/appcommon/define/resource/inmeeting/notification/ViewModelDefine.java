/*
 * Integer codes for in-meeting notifications: the kind of notification, the icon it carries and
 * where its bar is placed. Each group pairs int constants with an @IntDef annotation that has
 * SOURCE retention. Lint can therefore flag an annotated int that holds a value outside the group,
 * and the annotation leaves nothing in the compiled class.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.notification;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {

    /**
     * 通知类型
     */
    @IntDef({InMeeting_Notification_kNotificationTypeCommon,
        InMeeting_Notification_kNotificationTypePhoneSimple,
        InMeeting_Notification_kNotificationTypeMessage})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingNotificationNotificationType {
    }

    /**
     * Notification types start at 1, so 0 is not a member of the type set and lint would flag it
     * on an int marked with the type annotation.
     */
    public static final int InMeeting_Notification_kNotificationTypeCommon = 1;
    public static final int InMeeting_Notification_kNotificationTypePhoneSimple = 2;
    public static final int InMeeting_Notification_kNotificationTypeMessage = 3;


    /**
     * 通知的图标类型
     */
    @IntDef({InMeeting_Notification_kNotificationIconNone,
        InMeeting_Notification_kNotificationIconRequestHelp,
        InMeeting_Notification_kNotificationIconUrl,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingNotificationNotificationIcon {
    }

    public static final int InMeeting_Notification_kNotificationIconNone = 0;
    public static final int InMeeting_Notification_kNotificationIconRequestHelp = 1;
    public static final int InMeeting_Notification_kNotificationIconUrl = 2;

    /**
     * 通知栏位置
     */
    @IntDef({InMeeting_Notification_kPositionNone,
        InMeeting_Notification_kInMeetingRightTop,
        InMeeting_Notification_kScreenRightTop,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingNotificationNotificationPosition {
    }

    /**
     * -1 gives "no position" its own value, kept apart from 0, which is a real placement.
     */
    public static final int InMeeting_Notification_kPositionNone = -1;
    public static final int InMeeting_Notification_kInMeetingRightTop = 0;
    public static final int InMeeting_Notification_kScreenRightTop = 1;


}
