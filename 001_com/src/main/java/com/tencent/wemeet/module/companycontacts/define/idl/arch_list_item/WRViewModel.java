/*
 * Holds the identifiers for the arch list item view model: five Action_ int ids, two Prop_ int ids
 * for map-valued entries, and string keys for the fields of those two maps. Each key joins
 * ArchListItem, the field group and the field name. Because of this, a HeaderViewFields key never
 * equals an ArchItemChangedFields key, even when the field name matches. The int ids are distinct
 * within this class and also differ from those in the sibling arch list class.
 */
package com.tencent.wemeet.module.companycontacts.define.idl.arch_list_item;

public class WRViewModel {
    /**
     * Two actions carry an kInteger tag and three carry none. kIntegerSetArchItemLevelAndIndex
     * names two quantities under a single integer-tagged id.
     */
    public static final int Action_ArchListItem_kFoldDepartment = 435836;
    public static final int Action_ArchListItem_kSelectItemByIndex = 913612;
    public static final int Action_ArchListItem_kIntegerSetArchItemIndex = 579154;
    public static final int Action_ArchListItem_kFoldHeaderView = 864531;
    public static final int Action_ArchListItem_kIntegerSetArchItemLevelAndIndex = 1027929;
    /**
     * Both Prop_ entries here are maps, and their fields are read with the HeaderViewFields and
     * ArchItemChangedFields keys below.
     */
    public static final int Prop_ArchListItem_kMapHeaderView = 911445;
    public static final int Prop_ArchListItem_kMapArchItemChanged = 972296;
    public static final String Prop_ArchListItem_HeaderViewFields_kStringTitle = "ArchListItemHeaderViewFields_kStringTitle";
    public static final String Prop_ArchListItem_HeaderViewFields_kIntegerTitleColor = "ArchListItemHeaderViewFields_kIntegerTitleColor";
    public static final String Prop_ArchListItem_HeaderViewFields_kStringCountText = "ArchListItemHeaderViewFields_kStringCountText";
    public static final String Prop_ArchListItem_HeaderViewFields_kIntegerCountTextColor = "ArchListItemHeaderViewFields_kIntegerCountTextColor";
    public static final String Prop_ArchListItem_HeaderViewFields_kBooleanIsFold = "ArchListItemHeaderViewFields_kBooleanIsFold";
    /**
     * The header map has its own cell type key, a different string from the one at the end of the
     * item group. A reader must use the key of the group it is reading.
     */
    public static final String Prop_ArchListItem_HeaderViewFields_kIntegerCellType = "ArchListItemHeaderViewFields_kIntegerCellType";
    /**
     * Twelve keys describe one changed item. kStringIdentifier, kStringId and kStringAppId are
     * three distinct strings, so one cannot be read in place of another.
     */
    public static final String Prop_ArchListItem_ArchItemChangedFields_kIntegerType = "ArchListItemArchItemChangedFields_kIntegerType";
    public static final String Prop_ArchListItem_ArchItemChangedFields_kStringTitle = "ArchListItemArchItemChangedFields_kStringTitle";
    public static final String Prop_ArchListItem_ArchItemChangedFields_kStringAvatarToken = "ArchListItemArchItemChangedFields_kStringAvatarToken";
    public static final String Prop_ArchListItem_ArchItemChangedFields_kStringIdentifier = "ArchListItemArchItemChangedFields_kStringIdentifier";
    public static final String Prop_ArchListItem_ArchItemChangedFields_kIntegerLevel = "ArchListItemArchItemChangedFields_kIntegerLevel";
    public static final String Prop_ArchListItem_ArchItemChangedFields_kStringName = "ArchListItemArchItemChangedFields_kStringName";
    /**
     * Select type and select button visibility are separate keys, so a row can carry a select type
     * while its button is hidden.
     */
    public static final String Prop_ArchListItem_ArchItemChangedFields_kIntegerSelectType = "ArchListItemArchItemChangedFields_kIntegerSelectType";
    public static final String Prop_ArchListItem_ArchItemChangedFields_kBooleanSelectBtnVisible = "ArchListItemArchItemChangedFields_kBooleanSelectBtnVisible";
    public static final String Prop_ArchListItem_ArchItemChangedFields_kStringId = "ArchListItemArchItemChangedFields_kStringId";
    public static final String Prop_ArchListItem_ArchItemChangedFields_kStringAppId = "ArchListItemArchItemChangedFields_kStringAppId";
    public static final String Prop_ArchListItem_ArchItemChangedFields_kIntegerCellType = "ArchListItemArchItemChangedFields_kIntegerCellType";
    public static final String Prop_ArchListItem_ArchItemChangedFields_kBooleanFold = "ArchListItemArchItemChangedFields_kBooleanFold";
}
