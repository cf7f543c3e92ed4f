/*
 * Defines compile-time constants for a business card detail screen: int identifiers whose names
 * start with Prop_ or Action_, and String keys for the fields those properties carry. Each String
 * value is its constant name with the leading Prop_ removed and the underscore after the category
 * joined. For example, Prop_BusinessCardDetail_DataFields_kStringPageTitle becomes
 * BusinessCardDetailDataFields_kStringPageTitle. The class has no methods and no mutable state.
 */
package com.tencent.wemeet.module.account.define.idl.business_card_detail;

/**
 * Every field is a static final primitive or String literal, so the compiler copies each value
 * into the classes that use it. A changed value only reaches them once they are recompiled. The
 * edit and list packages also declare a class with the simple name WRViewModel, so code that uses
 * more than one of them must qualify the names.
 */
public class WRViewModel {
    //category:BusinessCardDetail
    public static final int Prop_BusinessCardDetail_kMapData = 0x6B5B9;
    public static final int Action_BusinessCardDetail_kGetDefaultBusinessCardDetail = 0xa1a3a;
    public static final int Prop_BusinessCardDetail_kMapBusinessCardDetailBasicInfo = 0x61e81;
    public static final int Action_BusinessCardDetail_kClickSetting = 0x10988b;

    /**
     * The value type is written only inside each key name, as kString or kBoolean. The Java type
     * of every key constant is String.
     */
    public static final String Prop_BusinessCardDetail_DataFields_kStringPageTitle = "BusinessCardDetailDataFields_kStringPageTitle";
    public static final String Prop_BusinessCardDetail_DataFields_kBooleanSettingButtonVisible = "BusinessCardDetailDataFields_kBooleanSettingButtonVisible";
    public static final String Prop_BusinessCardDetail_DataFields_kBooleanBottomButtonVisible = "BusinessCardDetailDataFields_kBooleanBottomButtonVisible";
    public static final String Prop_BusinessCardDetail_DataFields_kStringPageBottomButtonText = "BusinessCardDetailDataFields_kStringPageBottomButtonText";

    //category:BusinessCardDetailBusinessCardDetailBasicInfoFields
    public static final String Prop_BusinessCardDetail_BusinessCardDetailBasicInfoFields_kStringBusinessCardDetailBasicInfoName = "BusinessCardDetailBusinessCardDetailBasicInfoFields_kStringBusinessCardDetailBasicInfoName";
    public static final String Prop_BusinessCardDetail_BusinessCardDetailBasicInfoFields_kStringBusinessCardDetailBasicInfoAvatar = "BusinessCardDetailBusinessCardDetailBasicInfoFields_kStringBusinessCardDetailBasicInfoAvatar";
    public static final String Prop_BusinessCardDetail_BusinessCardDetailBasicInfoFields_kStringBusinessCardDetailBasicInfoCompany = "BusinessCardDetailBusinessCardDetailBasicInfoFields_kStringBusinessCardDetailBasicInfoCompany";
    public static final String Prop_BusinessCardDetail_BusinessCardDetailBasicInfoFields_kStringBusinessCardDetailBasicInfoPosition = "BusinessCardDetailBusinessCardDetailBasicInfoFields_kStringBusinessCardDetailBasicInfoPosition";
    public static final String Prop_BusinessCardDetail_BusinessCardDetailBasicInfoFields_kIntegerBusinessCardDetailBasicInfoBusinessCardId = "BusinessCardDetailBusinessCardDetailBasicInfoFields_kIntegerBusinessCardDetailBasicInfoBusinessCardId";
    public static final String Prop_BusinessCardDetail_BusinessCardDetailBasicInfoFields_kIntegerBusinessCardDetailBasicInfoFlag = "BusinessCardDetailBusinessCardDetailBasicInfoFields_kIntegerBusinessCardDetailBasicInfoFlag";
    public static final String Prop_BusinessCardDetail_BusinessCardDetailBasicInfoFields_kIntegerBusinessCardDetailBasicInfoIsDefault = "BusinessCardDetailBusinessCardDetailBasicInfoFields_kIntegerBusinessCardDetailBasicInfoIsDefault";

    //category:BusinessCardDetailBusinessCardDetailContactListFields
    public static final String Prop_BusinessCardDetail_BusinessCardDetailContactListFields_kStringBusinessCardDetailItemInfoTitle = "BusinessCardDetailBusinessCardDetailContactListFields_kStringBusinessCardDetailItemInfoTitle";
    public static final String Prop_BusinessCardDetail_BusinessCardDetailContactListFields_kStringBusinessCardDetailItemInfoContent = "BusinessCardDetailBusinessCardDetailContactListFields_kStringBusinessCardDetailItemInfoContent";
    public static final String Prop_BusinessCardDetail_BusinessCardDetailContactListFields_kStringBusinessCardDetailItemInfoContentColor = "BusinessCardDetailBusinessCardDetailContactListFields_kStringBusinessCardDetailItemInfoContentColor";
    public static final String Prop_BusinessCardDetail_BusinessCardDetailContactListFields_kIntegerBusinessCardDetailItemInfoActionId = "BusinessCardDetailBusinessCardDetailContactListFields_kIntegerBusinessCardDetailItemInfoActionId";

    /**
     * Identifiers are not shared between screens. Here kClickCopyWeChat is 0xe2f9d, but in the
     * list package it is 0x102196. An id from one class never matches the same-named id in
     * another.
     */
    public static final int Prop_BusinessCardDetail_kArrayBusinessCardDetailContactList = 0xccd50;
    public static final int Action_BusinessCardDetail_kClickCopyWeChat = 0xe2f9d;
    public static final int Action_BusinessCardDetail_kClickGoLinkedIn = 0x6ad92;
    public static final int Prop_BusinessCardDetail_kShowBusinessCardSwitchDialog = 0xa3946;
    public static final int Prop_BusinessCardDetail_kShowBusinessCardSelectedDialog = 0xc3629;
    public static final int Prop_BusinessCardDetail_kCloseBusinessCardDetailDialog = 0xe049a;
    public static final int Action_BusinessCardDetail_kClickChangeBusinessCard = 0x488ac;
}
