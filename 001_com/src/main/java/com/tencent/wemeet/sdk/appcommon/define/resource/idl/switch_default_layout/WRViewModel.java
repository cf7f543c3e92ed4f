/*
 * Declares the string keys and int ids for a layout view model as compile-time constants. The
 * string keys name the fields of the title map, the item data array and the item state array, and
 * the int constants identify properties and actions.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.switch_default_layout;

public class WRViewModel {
    // Fields
    public static final String Prop_SwitchDefaultLayout_InitTitlesFields_kStringTitlesTitle = "SwitchDefaultLayoutInitTitlesFields_kStringTitlesTitle";
    /**
     * Values drop "Prop_" and the underscore after "SwitchDefaultLayout". As a result, the
     * SubTitle1 and SubTitle2 keys differ only in their final digit.
     */
    public static final String Prop_SwitchDefaultLayout_InitTitlesFields_kStringTitlesSubTitle2 = "SwitchDefaultLayoutInitTitlesFields_kStringTitlesSubTitle2";
    public static final String Prop_SwitchDefaultLayout_InitTitlesFields_kStringTitlesSubTitle1 = "SwitchDefaultLayoutInitTitlesFields_kStringTitlesSubTitle1";
    public static final String Prop_SwitchDefaultLayout_InitItemDatasFields_kIntegerItemDataState = "SwitchDefaultLayoutInitItemDatasFields_kIntegerItemDataState";
    public static final String Prop_SwitchDefaultLayout_InitItemDatasFields_kStringItemDataId = "SwitchDefaultLayoutInitItemDatasFields_kStringItemDataId";
    public static final String Prop_SwitchDefaultLayout_InitItemDatasFields_kStringItemDataTooltip = "SwitchDefaultLayoutInitItemDatasFields_kStringItemDataTooltip";
    public static final String Prop_SwitchDefaultLayout_InitItemDatasFields_kStringItemDataContent = "SwitchDefaultLayoutInitItemDatasFields_kStringItemDataContent";
    /**
     * UpdateItemStatesFields repeats the id and state pair of InitItemDatasFields under different
     * key values. The two groups never share a key, even where the fields look alike.
     */
    public static final String Prop_SwitchDefaultLayout_UpdateItemStatesFields_kIntegerItemStateState = "SwitchDefaultLayoutUpdateItemStatesFields_kIntegerItemStateState";
    public static final String Prop_SwitchDefaultLayout_UpdateItemStatesFields_kStringItemStateId = "SwitchDefaultLayoutUpdateItemStatesFields_kStringItemStateId";

    // Props
    public static final int Prop_SwitchDefaultLayout_kBooleanIsOnlyShowSpeakingChecked = 324667;
    public static final int Prop_SwitchDefaultLayout_kMapInitTitles = 442920;
    public static final int Prop_SwitchDefaultLayout_kArrayInitItemDatas = 772239;
    public static final int Prop_SwitchDefaultLayout_kStringOnlyShowSpeakingContent = 238746;
    public static final int Prop_SwitchDefaultLayout_kBooleanAlertWillClose = 741027;
    public static final int Prop_SwitchDefaultLayout_kArrayUpdateItemStates = 626955;
    public static final int Prop_SwitchDefaultLayout_kBooleanAlertWillShow = 274378;

    // Actions
    public static final int Action_SwitchDefaultLayout_kBooleanIsOnlyShowSpeakingChecked = 769109;
    public static final int Action_SwitchDefaultLayout_kBooleanEnableEnterImmersive = 443390;
    /**
     * Every int in this class is distinct across properties and actions.
     */
    public static final int Action_SwitchDefaultLayout_kStringSwitchLayout = 1015910;
}
