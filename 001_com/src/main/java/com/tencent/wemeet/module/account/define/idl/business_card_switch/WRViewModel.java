/*
 * Declares constants only: five distinct int ids, two named as actions and three as properties,
 * and three String keys in the DataFields group.
 */
package com.tencent.wemeet.module.account.define.idl.business_card_switch;

public class WRViewModel {
    public static final int Action_BusinessCardSwitch_kClickBackButton = 975560;
    public static final int Action_BusinessCardSwitch_kClickCardSwitch = 880601;
    /**
     * Each key equals its constant name with the Prop_ prefix and the underscore after
     * BusinessCardSwitch removed.
     */
    public static final String Prop_BusinessCardSwitch_DataFields_kStringContent = "BusinessCardSwitchDataFields_kStringContent";
    public static final String Prop_BusinessCardSwitch_DataFields_kStringTip = "BusinessCardSwitchDataFields_kStringTip";
    public static final String Prop_BusinessCardSwitch_DataFields_kStringTitle = "BusinessCardSwitchDataFields_kStringTitle";
    public static final int Prop_BusinessCardSwitch_kBooleanBusinessCardSwitch = 106160;
    public static final int Prop_BusinessCardSwitch_kCloseBusinessCardSwitchDialog = 639288;
    public static final int Prop_BusinessCardSwitch_kMapData = 241784;
}
