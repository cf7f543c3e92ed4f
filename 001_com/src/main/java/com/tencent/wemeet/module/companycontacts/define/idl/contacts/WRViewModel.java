/*
 * Groups ids and text keys for the contacts page as static final fields with no methods, so
 * nothing is shared or ordered at run time. Integer constants, named Action_ or Prop_, carry
 * numeric ids. String constants carry keys whose value is the constant's name with the Action_ or
 * Prop_ prefix dropped and then the first underscore removed, so
 * Prop_Contacts_HeaderBarFields_kStringTitleText holds ContactsHeaderBarFields_kStringTitleText.
 * The class name WRViewModel is declared again in other packages, so code using two of them must
 * qualify at least one by package.
 */
package com.tencent.wemeet.module.companycontacts.define.idl.contacts;

public class WRViewModel {
    /**
     * Type tags inside key names, here kInteger and on the next line kPtr, are only text; nothing
     * in this class checks or enforces them.
     */
    public final static String Action_Contacts_SetRouterParamsFields_kIntegerRouterParamsFromPage = "ContactsSetRouterParamsFields_kIntegerRouterParamsFromPage";
    public final static String Action_Contacts_SetRouterParamsFields_kPtrRouterParamsSelectedList = "ContactsSetRouterParamsFields_kPtrRouterParamsSelectedList";
    // 回到上级部门
    public final static int Action_Contacts_kBackUpperDepartment = 940827;
    // 是否显示了搜索页面
    public final static int Action_Contacts_kBooleanSearchPageActive = 949605;
    // 点击发起会议按钮
    public final static int Action_Contacts_kClickNewMeeting = 1025829;
    // 关闭页面
    public final static int Action_Contacts_kClose = 205858;
    // 关闭发起会议引导提示
    public final static int Action_Contacts_kCloseStartMeetingGuideTips = 1097346;
    // 设置router参数
    public final static int Action_Contacts_kMapSetRouterParams = 617772;
    /**
     * All integers here are compile-time constants, so javac copies their values into each using
     * class, and changing a value means rebuilding those users as well.
     */
    public final static int Action_Contacts_kSetPageActive = 727243;
    /**
     * Prop_ string keys are grouped by the word after Contacts_, such as FrameFields or
     * HeaderBarFields. Every field in this class sorts by name, which is why each group sits apart
     * from its integer Prop_ id further down.
     */
    public final static String Prop_Contacts_FrameFields_kDoubleProportion = "ContactsFrameFields_kDoubleProportion";
    public final static String Prop_Contacts_FrameFields_kIntegerFromPage = "ContactsFrameFields_kIntegerFromPage";
    public final static String Prop_Contacts_HeaderBarFields_kBooleanBackBtnVisible = "ContactsHeaderBarFields_kBooleanBackBtnVisible";
    public final static String Prop_Contacts_HeaderBarFields_kBooleanBarVisible = "ContactsHeaderBarFields_kBooleanBarVisible";
    public final static String Prop_Contacts_HeaderBarFields_kBooleanCloseBtnVisible = "ContactsHeaderBarFields_kBooleanCloseBtnVisible";
    public final static String Prop_Contacts_HeaderBarFields_kBooleanTitleVisible = "ContactsHeaderBarFields_kBooleanTitleVisible";
    public final static String Prop_Contacts_HeaderBarFields_kIntegerTitleTextColor = "ContactsHeaderBarFields_kIntegerTitleTextColor";
    public final static String Prop_Contacts_HeaderBarFields_kMapTitle = "ContactsHeaderBarFields_kMapTitle";
    public final static String Prop_Contacts_HeaderBarFields_kStringTitleText = "ContactsHeaderBarFields_kStringTitleText";
    public final static String Prop_Contacts_NewMeetingBtnFields_kBooleanBtnDisable = "ContactsNewMeetingBtnFields_kBooleanBtnDisable";
    public final static String Prop_Contacts_NewMeetingBtnFields_kBooleanBtnVisible = "ContactsNewMeetingBtnFields_kBooleanBtnVisible";
    public final static String Prop_Contacts_NewMeetingBtnFields_kIntegerBtnTextColor = "ContactsNewMeetingBtnFields_kIntegerBtnTextColor";
    public final static String Prop_Contacts_NewMeetingBtnFields_kStringBtnText = "ContactsNewMeetingBtnFields_kStringBtnText";
    public final static String Prop_Contacts_StartMeetingGuideTipsStateFields_kBooleanVisible = "ContactsStartMeetingGuideTipsStateFields_kBooleanVisible";
    public final static String Prop_Contacts_StartMeetingGuideTipsStateFields_kStringTitle = "ContactsStartMeetingGuideTipsStateFields_kStringTitle";
    public final static String Prop_Contacts_UILayoutFields_kBooleanLayoutContactInfoVisible = "ContactsUILayoutFields_kBooleanLayoutContactInfoVisible";
    public final static String Prop_Contacts_UILayoutFields_kBooleanLayoutEmptyViewVisible = "ContactsUILayoutFields_kBooleanLayoutEmptyViewVisible";
    // 是否显示邀请列表
    public final static String Prop_Contacts_UILayoutFields_kBooleanLayoutInviteListVisible = "ContactsUILayoutFields_kBooleanLayoutInviteListVisible";
    public final static String Prop_Contacts_UILayoutFields_kIntegerLayoutOperationType = "ContactsUILayoutFields_kIntegerLayoutOperationType";
    /**
     * No two integer constants in this class share a value, so each Action_ or Prop_ id here is
     * unique within the page.
     */
    public final static int Prop_Contacts_kIntegerContactsPageLevel = 1027580;
    public final static int Prop_Contacts_kMapFrame = 788216;
    public final static int Prop_Contacts_kMapHeaderBar = 1027451;
    public final static int Prop_Contacts_kMapNewMeetingBtn = 1003323;
    public final static int Prop_Contacts_kMapStartMeetingGuideTipsState = 302745;
    public final static int Prop_Contacts_kMapUILayout = 287399;
    // 返回到根页面
    public final static int Prop_Contacts_kPopToRootView = 472839;
}
