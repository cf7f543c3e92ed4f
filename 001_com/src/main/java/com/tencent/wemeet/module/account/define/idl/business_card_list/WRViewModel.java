/*
 * Defines compile-time constants for a business card list screen: int property and action
 * identifiers, plus String keys in three groups (DataFields, BusinessCardInfoFields and
 * BusinessCardListFields). Each key is its constant name with Prop_ removed and the underscore
 * after BusinessCardList joined. For example, Prop_BusinessCardList_DataFields_kStringTitle maps
 * to BusinessCardListDataFields_kStringTitle. The class holds only static final fields, with ids
 * and keys interleaved rather than grouped.
 */
package com.tencent.wemeet.module.account.define.idl.business_card_list;

public class WRViewModel {
    //category:BusinessCardList
    public static final String Prop_BusinessCardList_DataFields_kStringEmptyTitle = "BusinessCardListDataFields_kStringEmptyTitle";
    public static final String Prop_BusinessCardList_DataFields_kStringTitle = "BusinessCardListDataFields_kStringTitle";
    public static final String Prop_BusinessCardList_DataFields_kStringCreateNormalTitle = "BusinessCardListDataFields_kStringCreateNormalTitle";
    public static final String Prop_BusinessCardList_DataFields_kStringCreateLinkTitle = "BusinessCardListDataFields_kStringCreateLinkTitle";
    public static final String Prop_BusinessCardList_DataFields_kStringSwitchTitle = "BusinessCardListDataFields_kStringSwitchTitle";
    public static final String Prop_BusinessCardList_DataFields_kStringSwitchTips = "BusinessCardListDataFields_kStringSwitchTips";
    public static final int Action_BusinessCardList_kClickCopyWeChat = 0x102196;
    public static final int Action_BusinessCardList_kClickGoLinkedIn = 0xB589E;
    /**
     * Page title is an int identifier here, whereas the detail package names its page title with a
     * String key. The two constants have different Java types and cannot stand in for each other.
     */
    public static final int Prop_BusinessCardList_kStringPageTitle = 0x5B9EE;

    public static final int Action_BusinessCardList_kClickCreateLinkedInButton = 0x10038c;
    /**
     * The BusinessCardInfoFields keys use the same seven field suffixes as the
     * BusinessCardListFields keys further down, but with a different prefix. So for the name
     * field, BusinessCardListBusinessCardInfoFields_kStringBusinessCardInfoName never equals
     * BusinessCardListBusinessCardListFields_kStringBusinessCardInfoName.
     */
    public static final String Prop_BusinessCardList_BusinessCardInfoFields_kIntegerBusinessCardInfoFlag = "BusinessCardListBusinessCardInfoFields_kIntegerBusinessCardInfoFlag";
    public static final String Prop_BusinessCardList_BusinessCardInfoFields_kIntegerBusinessCardInfoBusinessCardId = "BusinessCardListBusinessCardInfoFields_kIntegerBusinessCardInfoBusinessCardId";
    public static final String Prop_BusinessCardList_BusinessCardInfoFields_kIntegerBusinessCardInfoIsDefault = "BusinessCardListBusinessCardInfoFields_kIntegerBusinessCardInfoIsDefault";
    /**
     * The kMap property id sits among its field keys, with four keys listed before it and four
     * after.
     */
    public static final int Prop_BusinessCardList_kMapBusinessCardInfo = 0x4D6D0;
    public static final String Prop_BusinessCardList_BusinessCardInfoFields_kStringBusinessCardInfoName = "BusinessCardListBusinessCardInfoFields_kStringBusinessCardInfoName";
    public static final String Prop_BusinessCardList_BusinessCardInfoFields_kStringBusinessCardInfoAvatar = "BusinessCardListBusinessCardInfoFields_kStringBusinessCardInfoAvatar";
    public static final String Prop_BusinessCardList_BusinessCardInfoFields_kStringBusinessCardInfoPosition = "BusinessCardListBusinessCardInfoFields_kStringBusinessCardInfoPosition";
    public static final String Prop_BusinessCardList_BusinessCardInfoFields_kStringBusinessCardInfoCompany = "BusinessCardListBusinessCardInfoFields_kStringBusinessCardInfoCompany";
    public static final int Action_BusinessCardList_kClickSaveCardInfo = 0xCB0AC;
    /**
     * kMapData is 0xB112E here, 0x6B5B9 in the detail package and 0x510c7 in the edit package.
     * Each screen's data map id is therefore different.
     */
    public static final int Prop_BusinessCardList_kMapData = 0xB112E;
    /**
     * This second group mirrors the BusinessCardInfoFields keys one for one: Name, Avatar,
     * Position, Company, BusinessCardId, Flag and IsDefault.
     */
    public static final String Prop_BusinessCardList_BusinessCardListFields_kStringBusinessCardInfoName = "BusinessCardListBusinessCardListFields_kStringBusinessCardInfoName";
    public static final String Prop_BusinessCardList_BusinessCardListFields_kStringBusinessCardInfoAvatar = "BusinessCardListBusinessCardListFields_kStringBusinessCardInfoAvatar";
    public static final String Prop_BusinessCardList_BusinessCardListFields_kStringBusinessCardInfoPosition = "BusinessCardListBusinessCardListFields_kStringBusinessCardInfoPosition";
    public static final String Prop_BusinessCardList_BusinessCardListFields_kStringBusinessCardInfoCompany = "BusinessCardListBusinessCardListFields_kStringBusinessCardInfoCompany";
    public static final String Prop_BusinessCardList_BusinessCardListFields_kIntegerBusinessCardInfoBusinessCardId = "BusinessCardListBusinessCardListFields_kIntegerBusinessCardInfoBusinessCardId";
    public static final String Prop_BusinessCardList_BusinessCardListFields_kIntegerBusinessCardInfoFlag = "BusinessCardListBusinessCardListFields_kIntegerBusinessCardInfoFlag";
    public static final String Prop_BusinessCardList_BusinessCardListFields_kIntegerBusinessCardInfoIsDefault = "BusinessCardListBusinessCardListFields_kIntegerBusinessCardInfoIsDefault";
    /**
     * All eighteen int identifiers in this class have different values, so any of them can appear
     * together as case labels in one switch.
     */
    public static final int Prop_BusinessCardList_kArrayBusinessCardList = 0x75EF9;
    public static final int Action_BusinessCardList_kClickCardEdit = 0xE1846;
    public static final int Action_BusinessCardList_kClickCardDelete = 0x85640;
    public static final int Action_BusinessCardList_kClickCardDefault = 0xA6BD2;
    public static final int Action_BusinessCardList_kClickAvatar = 0x9D8A2;
    /**
     * Both kBoolean properties here are int identifiers. The kBoolean marker appears in their
     * names, not in their Java type.
     */
    public static final int Prop_BusinessCardList_kBooleanBusinessCardEmpty = 0xE2EA3;
    public static final int Prop_BusinessCardList_kBooleanBusinessCardSwitchEnable = 0x9B743;
    public static final int Action_BusinessCardList_kClickSwitchButton = 0x819f7;
    public static final int Prop_BusinessCardList_kBooleanCreateLinkedinVisible = 0xd7cdc;
    public static final int Action_BusinessCardList_kClickAddCardButton = 0xbd4da;
}
