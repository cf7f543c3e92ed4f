/*
 * Defines compile-time constants for a business card edit screen: int property and action
 * identifiers, plus String keys that follow the same pattern as the detail package. For example,
 * Prop_BusinessCardEdit_DataFields_kStringMiddleTitle maps to
 * BusinessCardEditDataFields_kStringMiddleTitle. The class holds only static final fields.
 */
package com.tencent.wemeet.module.account.define.idl.business_card_edit;

public class WRViewModel {
    //category:BusinessCardEdit
    public static final int Prop_BusinessCardEdit_kMapData = 0x510c7;
    /**
     * These action ids differ from the list package's ids with similar names. For example,
     * kClickSaveCardInfo is 0x77ea4 here but 0xCB0AC there.
     */
    public static final int Action_BusinessCardEdit_kInitRouterParam = 0x9699f;
    public static final int Action_BusinessCardEdit_kMakeLinkedInInfo = 0x5fd5a;
    public static final int Action_BusinessCardEdit_kClickSaveCardInfo = 0x77ea4;
    public static final String Prop_BusinessCardEdit_DataFields_kStringMiddleTitle = "BusinessCardEditDataFields_kStringMiddleTitle";
    public static final String Prop_BusinessCardEdit_DataFields_kStringRightTitle = "BusinessCardEditDataFields_kStringRightTitle";

    //category:BusinessCardEditBusinessCardItemListFields
    public static final String Prop_BusinessCardEdit_BusinessCardItemListFields_kStringBusinessCardItemTitle = "BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemTitle";
    public static final String Prop_BusinessCardEdit_BusinessCardItemListFields_kStringBusinessCardItemContent = "BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemContent";
    public static final String Prop_BusinessCardEdit_BusinessCardItemListFields_kIntegerBusinessCardItemItemId = "BusinessCardEditBusinessCardItemListFields_kIntegerBusinessCardItemItemId";
    public static final String Prop_BusinessCardEdit_BusinessCardItemListFields_kIntegerBusinessCardItemItemType = "BusinessCardEditBusinessCardItemListFields_kIntegerBusinessCardItemItemType";
    public static final String Prop_BusinessCardEdit_BusinessCardItemListFields_kStringBusinessCardItemItemRemark = "BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemItemRemark";
    public static final String Prop_BusinessCardEdit_BusinessCardItemListFields_kStringBusinessCardItemHint = "BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemHint";
    public static final String Prop_BusinessCardEdit_BusinessCardItemListFields_kStringBusinessCardItemItemKey = "BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemItemKey";
    /**
     * Both ints in this group are distinct from the four ids above, so all six identifiers in this
     * class can share one switch.
     */
    public static final int Prop_BusinessCardEdit_kArrayBusinessCardItemList = 0x10a6f0;
    public static final int Action_BusinessCardEdit_kClickItem = 0x6e72b;
}
