/*
 * Holds the int ids for the MeetingCustomLayoutStoredList properties and actions, plus String keys
 * for the fields inside five payloads: the item records of two array properties and three map
 * properties. Each key group sits under a comment naming its payload, and each key's value starts
 * with MeetingCustomLayoutStoredList followed by that payload's Fields name. All members are
 * constant literals that Java copies into readers at compile time. The fourteen int ids here are
 * all distinct.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.meeting_custom_layout_stored_list;

/**
 * 资源ids
 */
@SuppressWarnings("all")
public class WRViewModel {

    // payload is ArrayInitItemData
    public final static int Prop_MeetingCustomLayoutStoredList_kArrayInitItemDatas = 0x0008e9ac;

    // payload is ArrayUpdateItemState
    public final static int Prop_MeetingCustomLayoutStoredList_kArrayUpdateItemStates = 0x000a9701;

    // payload is MapInitUIData
    public final static int Prop_MeetingCustomLayoutStoredList_kMapInitUIData = 0x0009a78b;

    // payload is MapUpdateItemImage
    public final static int Prop_MeetingCustomLayoutStoredList_kMapUpdateItemImage = 0x00058521;

    // payload is MapUpdatePageData
    public final static int Prop_MeetingCustomLayoutStoredList_kMapUpdatePageData = 0x000368ef;

    // payload is Boolean
    public final static int Prop_MeetingCustomLayoutStoredList_kBooleanPrevBtnVisible = 0x000849a8;

    // payload is Boolean
    public final static int Prop_MeetingCustomLayoutStoredList_kBooleanNextBtnVisible = 0x000c39d0;

    // payload is Boolean
    public final static int Prop_MeetingCustomLayoutStoredList_kBooleanMoreBtnVisible = 0x00091701;

    // payload is String
    public final static int Prop_MeetingCustomLayoutStoredList_kStringOpenUrl = 0x000600aa;

    /**
     * None of the four action ids has a payload comment, and only kStringSwitchLayout carries a
     * value-type tag, kString, in its name.
     */
    public final static int Action_MeetingCustomLayoutStoredList_kNextPage = 0x000734ba;

    public final static int Action_MeetingCustomLayoutStoredList_kPrevPage = 0x000b7579;

    public final static int Action_MeetingCustomLayoutStoredList_kStringSwitchLayout = 0x000ab8b5;

    public final static int Action_MeetingCustomLayoutStoredList_kMore = 0x00083f52;

    // payload is int
    public final static int Prop_MeetingCustomLayoutStoredList_kIntegerCustomLayoutStoredListType = 0x0007b6b2;

    // InitItemData field name
    public final static String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataId = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataId";
    /**
     * The key strings use the plural property name, so they read InitItemDatasFields rather than
     * the InitItemDataFields that the group comment suggests. Take keys from these constants
     * instead of building them by hand.
     */
    public final static String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataImageUrl = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataImageUrl";
    public final static String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataToolTip = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataToolTip";
    /**
     * The id field has a different key in each payload: ItemDataId here, ItemStateId in
     * UpdateItemStates, ImageDataId in UpdateItemImage. Code that reads one payload's id must use
     * that payload's own key.
     */
    public final static String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kIntegerItemDataState = "MeetingCustomLayoutStoredListInitItemDatasFields_kIntegerItemDataState";
    /**
     * The item record holds ImageUrl and ImageMd5 under separate keys, while UpdateItemImage
     * carries an image path under its own key, ImageDataPath, and reuses neither.
     */
    public final static String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataImageMd5 = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataImageMd5";
    public final static String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataContent = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataContent";

    // UpdateItemState field name
    public final static String Prop_MeetingCustomLayoutStoredList_UpdateItemStatesFields_kStringItemStateId = "MeetingCustomLayoutStoredListUpdateItemStatesFields_kStringItemStateId";
    /**
     * These keys have the same layout as above, with UpdateItemStatesFields in place of
     * InitItemDatasFields, for example MeetingCustomLayoutStoredList + UpdateItemStatesFields +
     * _kIntegerItemStateState.
     */
    public final static String Prop_MeetingCustomLayoutStoredList_UpdateItemStatesFields_kIntegerItemStateState = "MeetingCustomLayoutStoredListUpdateItemStatesFields_kIntegerItemStateState";

    // InitUIData field name
    public final static String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kStringUIDataTitle = "MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataTitle";
    public final static String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kStringUIDataMoreButtonText = "MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataMoreButtonText";
    /**
     * More-button visibility exists in two places, as this field of the InitUIData map and as the
     * separate Boolean property kBooleanMoreBtnVisible above, and each has its own key or id.
     */
    public final static String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kBooleanUIDataMoreButtonVisible = "MeetingCustomLayoutStoredListInitUIDataFields_kBooleanUIDataMoreButtonVisible";

    // UpdateItemImage field name
    public final static String Prop_MeetingCustomLayoutStoredList_UpdateItemImageFields_kStringImageDataId = "MeetingCustomLayoutStoredListUpdateItemImageFields_kStringImageDataId";
    public final static String Prop_MeetingCustomLayoutStoredList_UpdateItemImageFields_kStringImageDataPath = "MeetingCustomLayoutStoredListUpdateItemImageFields_kStringImageDataPath";

    // UpdatePageData field name
    public final static String Prop_MeetingCustomLayoutStoredList_UpdatePageDataFields_kBooleanPageDataVisible = "MeetingCustomLayoutStoredListUpdatePageDataFields_kBooleanPageDataVisible";
    /**
     * Index and total are integer fields of the one UpdatePageData map, next to a visibility flag.
     * The standalone PrevBtnVisible and NextBtnVisible Boolean properties have their own ids.
     */
    public final static String Prop_MeetingCustomLayoutStoredList_UpdatePageDataFields_kIntegerPageDataIndex = "MeetingCustomLayoutStoredListUpdatePageDataFields_kIntegerPageDataIndex";
    public final static String Prop_MeetingCustomLayoutStoredList_UpdatePageDataFields_kIntegerPageDataTotal = "MeetingCustomLayoutStoredListUpdatePageDataFields_kIntegerPageDataTotal";


}
