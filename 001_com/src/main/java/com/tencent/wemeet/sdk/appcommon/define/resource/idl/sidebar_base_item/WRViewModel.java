/*
 * Defines the key names and numeric ids for one view model's properties and actions as
 * compile-time constants, with no state or behavior. The string constants name entries inside
 * structured property values, and their names tie each to a map or array property. The int
 * constants identify properties and actions. Every field is static final and set from a literal,
 * so Java copies these values into any class that reads them, and changing one means recompiling
 * those callers.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.sidebar_base_item;

/**
 * Only static members are declared, so code reads the constants through the class name. Any
 * instance made with the implicit public constructor carries nothing.
 */
public class WRViewModel {
    // Fields
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kBooleanItemInfoEnable = "SidebarTabBaseItemItemInfoFields_kBooleanItemInfoEnable";
    /**
     * Each string value is the constant name with the leading "Prop_" removed and the underscore
     * after "SidebarTabBaseItem" dropped. For example,
     * "Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoTitle" yields
     * "SidebarTabBaseItemItemInfoFields_kStringItemInfoTitle". Because the names are distinct,
     * this pattern also keeps every key in the group distinct.
     */
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoRedDotPath = "SidebarTabBaseItemItemInfoFields_kStringItemInfoRedDotPath";
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoIcon = "SidebarTabBaseItemItemInfoFields_kStringItemInfoIcon";
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kBooleanItemInfoIsNativeApp = "SidebarTabBaseItemItemInfoFields_kBooleanItemInfoIsNativeApp";
    /**
     * This key shares its kMapItemInfo suffix with the int property
     * Prop_SidebarTabBaseItem_kMapItemInfo below. One is a string key and the other a numeric id,
     * so they cannot stand in for each other.
     */
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kMapItemInfo = "SidebarTabBaseItemItemInfoFields_kMapItemInfo";
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoDisableTipsText = "SidebarTabBaseItemItemInfoFields_kStringItemInfoDisableTipsText";
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoDescription = "SidebarTabBaseItemItemInfoFields_kStringItemInfoDescription";
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoExtensionId = "SidebarTabBaseItemItemInfoFields_kStringItemInfoExtensionId";
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoTitle = "SidebarTabBaseItemItemInfoFields_kStringItemInfoTitle";
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kBooleanItemInfoVisible = "SidebarTabBaseItemItemInfoFields_kBooleanItemInfoVisible";
    /**
     * Keys in the TabMenuInfosFields group follow the same naming and, by name, describe entries
     * of the kArrayTabMenuInfos property. Nothing in the class itself enforces that pairing.
     */
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kStringUiMenuDataRedDotPath = "SidebarTabBaseItemTabMenuInfosFields_kStringUiMenuDataRedDotPath";
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kStringUiMenuDataIcon = "SidebarTabBaseItemTabMenuInfosFields_kStringUiMenuDataIcon";
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kStringUiMenuDataDisableTipsText = "SidebarTabBaseItemTabMenuInfosFields_kStringUiMenuDataDisableTipsText";
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kStringUiMenuDataDescription = "SidebarTabBaseItemTabMenuInfosFields_kStringUiMenuDataDescription";
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kStringUiMenuDataTitle = "SidebarTabBaseItemTabMenuInfosFields_kStringUiMenuDataTitle";
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kBooleanUiMenuDataVisible = "SidebarTabBaseItemTabMenuInfosFields_kBooleanUiMenuDataVisible";
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kIntegerUiMenuDataType = "SidebarTabBaseItemTabMenuInfosFields_kIntegerUiMenuDataType";
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kBooleanUiMenuDataEnable = "SidebarTabBaseItemTabMenuInfosFields_kBooleanUiMenuDataEnable";
    /**
     * The two ToolTipsInfoFields keys are, by name, the entries of the kMapToolTipsInfo property.
     * They differ only in their final word.
     */
    public static final String Prop_SidebarTabBaseItem_ToolTipsInfoFields_kStringCloseTips = "SidebarTabBaseItemToolTipsInfoFields_kStringCloseTips";
    public static final String Prop_SidebarTabBaseItem_ToolTipsInfoFields_kStringSwitchTips = "SidebarTabBaseItemToolTipsInfoFields_kStringSwitchTips";
    // Action fields
    public static final String Action_SidebarTabBaseItem_TabMenuSelectItemFields_kIntegerType = "SidebarTabBaseItemTabMenuSelectItemFields_kIntegerType";

    // Props
    public static final int Prop_SidebarTabBaseItem_kBooleanRedDotVisible = 453280;
    /**
     * The int ids are unordered literals rather than a sequence, so no id can be worked out from
     * its position. Every property and action id in this class has a different value, which keeps
     * them usable together as case labels.
     */
    public static final int Prop_SidebarTabBaseItem_kStringIdeaIcon = 249465;
    public static final int Prop_SidebarTabBaseItem_kMapItemInfo = 537471;
    public static final int Prop_SidebarTabBaseItem_kIntegerTabPosition = 161022;
    public static final int Prop_SidebarTabBaseItem_kBooleanTabMenuButtonVisible = 890547;
    public static final int Prop_SidebarTabBaseItem_kArrayTabMenuInfos = 1061412;
    public static final int Prop_SidebarTabBaseItem_kMapToolTipsInfo = 217321;
    public static final int Prop_SidebarTabBaseItem_kBooleanIsWebinar = 606286;
    public static final int Prop_SidebarTabBaseItem_kIntegerTabWillMoveToPosition = 894331;

    // Actions
    public static final int Action_SidebarTabBaseItem_kWindowWillClose = 100763;
    /**
     * None of the action ids equals a property id in this class, so one switch over both kinds
     * would compile without duplicate case labels.
     */
    public static final int Action_SidebarTabBaseItem_kTabClickFromMenu = 274416;
    /**
     * kMapTabMenuSelectItem pairs by name with the single action-field key
     * TabMenuSelectItemFields_kIntegerType declared above.
     */
    public static final int Action_SidebarTabBaseItem_kMapTabMenuSelectItem = 820701;
    public static final int Action_SidebarTabBaseItem_kWindowShouldClose = 667243;
    public static final int Action_SidebarTabBaseItem_kTabSwitchButtonClick = 649894;
    public static final int Action_SidebarTabBaseItem_kTabClose = 372698;
    public static final int Action_SidebarTabBaseItem_kTabClick = 738787;
    public static final int Action_SidebarTabBaseItem_kMapTabInitParam = 333792;
}
