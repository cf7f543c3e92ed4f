/*
 * Ids and keys for the large room promotion: two action ids, two integer Prop_ ids, and six string
 * keys split evenly between the TipsInfoFields and UpgradeBtnFields groups. Each group has a
 * kBooleanVisible, a kIntegerTextColor and a kStringText key.
 */
package com.tencent.wemeet.module.companycontacts.define.idl.large_room_promotion;

public class WRViewModel {
    public final static int Action_LargeRoomPromotion_kCloseTips = 895426;
    public final static int Action_LargeRoomPromotion_kUpgrade = 377030;
    /**
     * The group name inside each value keeps the two Visible keys apart, as
     * LargeRoomPromotionTipsInfoFields_kBooleanVisible versus
     * LargeRoomPromotionUpgradeBtnFields_kBooleanVisible.
     */
    public final static String Prop_LargeRoomPromotion_TipsInfoFields_kBooleanVisible = "LargeRoomPromotionTipsInfoFields_kBooleanVisible";
    public final static String Prop_LargeRoomPromotion_TipsInfoFields_kIntegerTextColor = "LargeRoomPromotionTipsInfoFields_kIntegerTextColor";
    public final static String Prop_LargeRoomPromotion_TipsInfoFields_kStringText = "LargeRoomPromotionTipsInfoFields_kStringText";
    public final static String Prop_LargeRoomPromotion_UpgradeBtnFields_kBooleanVisible = "LargeRoomPromotionUpgradeBtnFields_kBooleanVisible";
    public final static String Prop_LargeRoomPromotion_UpgradeBtnFields_kIntegerTextColor = "LargeRoomPromotionUpgradeBtnFields_kIntegerTextColor";
    public final static String Prop_LargeRoomPromotion_UpgradeBtnFields_kStringText = "LargeRoomPromotionUpgradeBtnFields_kStringText";
    public final static int Prop_LargeRoomPromotion_kMapTipsInfo = 184907;
    public final static int Prop_LargeRoomPromotion_kMapUpgradeBtn = 1003067;
}
