/*
 * Declares the in-meeting bullet ids as int constants for properties and actions, plus String keys
 * for the fields of the map-valued ones. Every value is a literal, and nothing here checks that
 * two ids differ. Other define packages also have a class with the simple name WRViewModel, so a
 * class that uses two of them must write at least one by its full name.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.chat_bullet;

public class WRViewModel {

    // View接收到的属性，接收来自NativeLogic的数据
    public static final int Prop_InMeetingBullet_kBooleanDocIsEditState = 547576;
    public static final int Prop_InMeetingBullet_kBooleanFilterMsgList = 405179;
    /**
     * This name and Prop_InMeetingBullet_kScrollToEnd have no kBoolean or kMap tag, so their names
     * do not state their value type.
     */
    public static final int Prop_InMeetingBullet_kCanShowOpenChatBtn = 543538;
    public static final int Prop_InMeetingBullet_kScrollToEnd = 849663;
    public static final int Prop_InMeetingBullet_kBooleanMsgNewUnread = 223157;
    public static final int Prop_InMeetingBullet_kMapBulletUnreadMsgShow = 1095526;
    public static final int Prop_InMeetingBullet_kBooleanAnimatableBulletHidden = 711056;
    public static final int Prop_InMeetingBullet_kMapAnimatableTextItem = 502618;
    public static final int Prop_InMeetingBullet_kMapBulletTip = 798178;

    // View发出的事件，会触发NativeLogic改变数据
    public static final int Action_InMeetingBullet_kBeginDragging = 487659;
    public static final int Action_InMeetingBullet_kBooleanSnapToBottom = 362725;
    public static final int Action_InMeetingBullet_kClickUnreadTips = 422119;
    /**
     * Of the four actions, only this one has a field key in this class,
     * ClickOpenChatFields_kIntegerAnchorMsgId.
     */
    public static final int Action_InMeetingBullet_kMapClickOpenChat = 648608;

    // View发出的事件，会触发NativeLogic改变数据
    public static final String Action_InMeetingBullet_ClickOpenChatFields_kIntegerAnchorMsgId = "InMeetingBulletClickOpenChatFields_kIntegerAnchorMsgId";

    // View接收到的属性，接收来自NativeLogic的数据
    public static final String Prop_InMeetingBullet_BulletUnreadMsgShowFields_kStringUnreadMsgTips = "InMeetingBulletBulletUnreadMsgShowFields_kStringUnreadMsgTips";
    /**
     * These keys share the BulletUnreadMsgShow segment with
     * Prop_InMeetingBullet_kMapBulletUnreadMsgShow. Their tags name a string and an integer.
     */
    public static final String Prop_InMeetingBullet_BulletUnreadMsgShowFields_kIntegerUnreadMsgCount = "InMeetingBulletBulletUnreadMsgShowFields_kIntegerUnreadMsgCount";

    // View接收到的属性，接收来自NativeLogic的数据
    public static final String Prop_InMeetingBullet_AnimatableTextItemFields_kStringNickname = "InMeetingBulletAnimatableTextItemFields_kStringNickname";
    /**
     * These keys share the AnimatableTextItem segment with
     * Prop_InMeetingBullet_kMapAnimatableTextItem. Only AnimatableTime is tagged kInteger; the
     * other four are kString.
     */
    public static final String Prop_InMeetingBullet_AnimatableTextItemFields_kStringTip = "InMeetingBulletAnimatableTextItemFields_kStringTip";
    public static final String Prop_InMeetingBullet_AnimatableTextItemFields_kStringTextColor = "InMeetingBulletAnimatableTextItemFields_kStringTextColor";
    public static final String Prop_InMeetingBullet_AnimatableTextItemFields_kIntegerAnimatableTime = "InMeetingBulletAnimatableTextItemFields_kIntegerAnimatableTime";
    public static final String Prop_InMeetingBullet_AnimatableTextItemFields_kStringUserRoleContent = "InMeetingBulletAnimatableTextItemFields_kStringUserRoleContent";

    // View接收到的属性，接收来自NativeLogic的数据
    public static final String Prop_InMeetingBullet_BulletTipFields_kStringWelcomTitle = "InMeetingBulletBulletTipFields_kStringWelcomTitle";
    /**
     * Both welcome keys keep the spelling Welcom in their names and in their strings. A Java
     * string lookup matches only this exact text.
     */
    public static final String Prop_InMeetingBullet_BulletTipFields_kStringWelcomContent = "InMeetingBulletBulletTipFields_kStringWelcomContent";
    public static final String Prop_InMeetingBullet_BulletTipFields_kBooleanTipsBell = "InMeetingBulletBulletTipFields_kBooleanTipsBell";

}
