/*
 * Declares identifiers for a join-meeting business card list screen: int ids for four actions and
 * three properties, and String keys grouped under DataFields and two list-field groups. The int
 * values are all distinct. Each String key is its constant name with the Prop_ prefix and the
 * underscore after JoinMeetingBusinessCardList dropped, so any key can be rebuilt or checked by
 * that rule. The class holds no state or methods.
 */
package com.tencent.wemeet.module.account.define.idl.join_meeting_business_card_list;

public class WRViewModel {
    /**
     * Four action ids, distinct from each other and from the three property ids at the end of the
     * class.
     */
    public static final int Action_JoinMeetingBusinessCardList_kClickCardItem = 956834;
    public static final int Action_JoinMeetingBusinessCardList_kClickClose = 356170;
    public static final int Action_JoinMeetingBusinessCardList_kClickConfirm = 754858;
    public static final int Action_JoinMeetingBusinessCardList_kInitParams = 881614;
    /**
     * This group has eight keys, one per suffix. Four carry kInteger (BusinessCardId, Flag,
     * IsDefault, IsSelected) and four carry kString (Avatar, Company, Name, Position).
     */
    public static final String Prop_JoinMeetingBusinessCardList_AfterSelectedCardListFields_kIntegerJoinMeetingBusinessCardInfoBusinessCardId = "JoinMeetingBusinessCardListAfterSelectedCardListFields_kIntegerJoinMeetingBusinessCardInfoBusinessCardId";
    public static final String Prop_JoinMeetingBusinessCardList_AfterSelectedCardListFields_kIntegerJoinMeetingBusinessCardInfoFlag = "JoinMeetingBusinessCardListAfterSelectedCardListFields_kIntegerJoinMeetingBusinessCardInfoFlag";
    public static final String Prop_JoinMeetingBusinessCardList_AfterSelectedCardListFields_kIntegerJoinMeetingBusinessCardInfoIsDefault = "JoinMeetingBusinessCardListAfterSelectedCardListFields_kIntegerJoinMeetingBusinessCardInfoIsDefault";
    public static final String Prop_JoinMeetingBusinessCardList_AfterSelectedCardListFields_kIntegerJoinMeetingBusinessCardInfoIsSelected = "JoinMeetingBusinessCardListAfterSelectedCardListFields_kIntegerJoinMeetingBusinessCardInfoIsSelected";
    public static final String Prop_JoinMeetingBusinessCardList_AfterSelectedCardListFields_kStringJoinMeetingBusinessCardInfoAvatar = "JoinMeetingBusinessCardListAfterSelectedCardListFields_kStringJoinMeetingBusinessCardInfoAvatar";
    public static final String Prop_JoinMeetingBusinessCardList_AfterSelectedCardListFields_kStringJoinMeetingBusinessCardInfoCompany = "JoinMeetingBusinessCardListAfterSelectedCardListFields_kStringJoinMeetingBusinessCardInfoCompany";
    public static final String Prop_JoinMeetingBusinessCardList_AfterSelectedCardListFields_kStringJoinMeetingBusinessCardInfoName = "JoinMeetingBusinessCardListAfterSelectedCardListFields_kStringJoinMeetingBusinessCardInfoName";
    public static final String Prop_JoinMeetingBusinessCardList_AfterSelectedCardListFields_kStringJoinMeetingBusinessCardInfoPosition = "JoinMeetingBusinessCardListAfterSelectedCardListFields_kStringJoinMeetingBusinessCardInfoPosition";
    /**
     * Worked example of the naming rule: Prop_JoinMeetingBusinessCardList_DataFields_kStringTitle
     * gives the value JoinMeetingBusinessCardListDataFields_kStringTitle.
     */
    public static final String Prop_JoinMeetingBusinessCardList_DataFields_kStringConfirmText = "JoinMeetingBusinessCardListDataFields_kStringConfirmText";
    public static final String Prop_JoinMeetingBusinessCardList_DataFields_kStringTitle = "JoinMeetingBusinessCardListDataFields_kStringTitle";
    /**
     * The same eight suffixes repeat here in the same order under the
     * JoinMeetingBusinessCardListFields group, so every field has exactly one key in each of the
     * two groups.
     */
    public static final String Prop_JoinMeetingBusinessCardList_JoinMeetingBusinessCardListFields_kIntegerJoinMeetingBusinessCardInfoBusinessCardId = "JoinMeetingBusinessCardListJoinMeetingBusinessCardListFields_kIntegerJoinMeetingBusinessCardInfoBusinessCardId";
    public static final String Prop_JoinMeetingBusinessCardList_JoinMeetingBusinessCardListFields_kIntegerJoinMeetingBusinessCardInfoFlag = "JoinMeetingBusinessCardListJoinMeetingBusinessCardListFields_kIntegerJoinMeetingBusinessCardInfoFlag";
    public static final String Prop_JoinMeetingBusinessCardList_JoinMeetingBusinessCardListFields_kIntegerJoinMeetingBusinessCardInfoIsDefault = "JoinMeetingBusinessCardListJoinMeetingBusinessCardListFields_kIntegerJoinMeetingBusinessCardInfoIsDefault";
    public static final String Prop_JoinMeetingBusinessCardList_JoinMeetingBusinessCardListFields_kIntegerJoinMeetingBusinessCardInfoIsSelected = "JoinMeetingBusinessCardListJoinMeetingBusinessCardListFields_kIntegerJoinMeetingBusinessCardInfoIsSelected";
    public static final String Prop_JoinMeetingBusinessCardList_JoinMeetingBusinessCardListFields_kStringJoinMeetingBusinessCardInfoAvatar = "JoinMeetingBusinessCardListJoinMeetingBusinessCardListFields_kStringJoinMeetingBusinessCardInfoAvatar";
    public static final String Prop_JoinMeetingBusinessCardList_JoinMeetingBusinessCardListFields_kStringJoinMeetingBusinessCardInfoCompany = "JoinMeetingBusinessCardListJoinMeetingBusinessCardListFields_kStringJoinMeetingBusinessCardInfoCompany";
    public static final String Prop_JoinMeetingBusinessCardList_JoinMeetingBusinessCardListFields_kStringJoinMeetingBusinessCardInfoName = "JoinMeetingBusinessCardListJoinMeetingBusinessCardListFields_kStringJoinMeetingBusinessCardInfoName";
    public static final String Prop_JoinMeetingBusinessCardList_JoinMeetingBusinessCardListFields_kStringJoinMeetingBusinessCardInfoPosition = "JoinMeetingBusinessCardListJoinMeetingBusinessCardListFields_kStringJoinMeetingBusinessCardInfoPosition";
    /**
     * The names of these property ids match the key groups above. kArrayAfterSelectedCardList
     * matches AfterSelectedCardListFields, kArrayJoinMeetingBusinessCardList matches
     * JoinMeetingBusinessCardListFields, and kMapData matches the DataFields keys.
     */
    public static final int Prop_JoinMeetingBusinessCardList_kArrayAfterSelectedCardList = 1076463;
    public static final int Prop_JoinMeetingBusinessCardList_kArrayJoinMeetingBusinessCardList = 644925;
    public static final int Prop_JoinMeetingBusinessCardList_kMapData = 177182;
}
