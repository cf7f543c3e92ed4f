/*
 * Holds the identifiers for the contact info view model: four Prop_ int ids, four Action_ int ids,
 * and string keys for the page title, detail info, header view and new meeting entries. Each key
 * joins ContactInfo, the field group and the field name. Because of this, these keys never collide
 * with the arch list item header keys in the sibling class, even though both use the group name
 * HeaderViewFields.
 */
package com.tencent.wemeet.module.companycontacts.define.idl.contact_info;

public class WRViewModel {
    /**
     * Three of these Prop_ entries are maps and one is an array. The DetailInfoFields keys fit the
     * array, named kArrayDetailInfo.
     */
    public static final int Prop_ContactInfo_kMapPageTitle = 314285;
    public static final int Prop_ContactInfo_kArrayDetailInfo = 795421;
    public static final int Prop_ContactInfo_kMapNewMeeting = 944359;
    public static final int Prop_ContactInfo_kMapHeaderView = 200951;
    /**
     * None of the four actions carries a type tag in its name.
     */
    public static final int Action_ContactInfo_kClickDept = 600615;
    public static final int Action_ContactInfo_kClickCopyEmail = 561205;
    public static final int Action_ContactInfo_kClickNewMeeting = 631447;
    public static final int Action_ContactInfo_kClickBackBtn = 809680;
    /**
     * Each detail entry has a type, a right button type, a title, a data text and a separate
     * description text, each under its own key.
     */
    public static final String Prop_ContactInfo_DetailInfoFields_kIntegerInfoRightBtnType = "ContactInfoDetailInfoFields_kIntegerInfoRightBtnType";
    public static final String Prop_ContactInfo_DetailInfoFields_kStringInfoTitle = "ContactInfoDetailInfoFields_kStringInfoTitle";
    public static final String Prop_ContactInfo_DetailInfoFields_kIntegerInfoInfoType = "ContactInfoDetailInfoFields_kIntegerInfoInfoType";
    public static final String Prop_ContactInfo_DetailInfoFields_kStringInfoDataText = "ContactInfoDetailInfoFields_kStringInfoDataText";
    public static final String Prop_ContactInfo_DetailInfoFields_kStringInfoDescriptionDataText = "ContactInfoDetailInfoFields_kStringInfoDescriptionDataText";
    public static final String Prop_ContactInfo_PageTitleFields_kStringTitle = "ContactInfoPageTitleFields_kStringTitle";
    /**
     * The header view map holds five string keys, including both an app uid and an app id as
     * separate entries.
     */
    public static final String Prop_ContactInfo_HeaderViewFields_kStringAppUid = "ContactInfoHeaderViewFields_kStringAppUid";
    public static final String Prop_ContactInfo_HeaderViewFields_kStringAvatarToken = "ContactInfoHeaderViewFields_kStringAvatarToken";
    public static final String Prop_ContactInfo_HeaderViewFields_kStringNickname = "ContactInfoHeaderViewFields_kStringNickname";
    public static final String Prop_ContactInfo_HeaderViewFields_kStringJobTitle = "ContactInfoHeaderViewFields_kStringJobTitle";
    public static final String Prop_ContactInfo_HeaderViewFields_kStringAppId = "ContactInfoHeaderViewFields_kStringAppId";
    /**
     * The new meeting button has separate visible and disable keys, so a visible button can still
     * be disabled, and its text is a third key.
     */
    public static final String Prop_ContactInfo_NewMeetingFields_kBooleanBtnVisible = "ContactInfoNewMeetingFields_kBooleanBtnVisible";
    public static final String Prop_ContactInfo_NewMeetingFields_kBooleanBtnDisable = "ContactInfoNewMeetingFields_kBooleanBtnDisable";
    public static final String Prop_ContactInfo_NewMeetingFields_kStringBtnText = "ContactInfoNewMeetingFields_kStringBtnText";
}
