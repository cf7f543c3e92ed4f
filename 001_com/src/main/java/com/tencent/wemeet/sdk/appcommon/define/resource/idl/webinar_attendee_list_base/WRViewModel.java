/*
 * Holds int codes for webinar attendee list properties and actions, and String keys for the map
 * payloads of the UiData, ButtonTips and SetVisibleRange groups. Each key value is the constant
 * name with Prop_ or Action_ dropped and the underscore after WebinarAttendeeListBase removed.
 * Every member is a compile-time constant that is inlined into its callers.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_attendee_list_base;

public class WRViewModel {
    //webinar_attendee_list_base

    //Prop_WebinarAttendeeListBase_UiDataFields UiData
    public static final int Prop_WebinarAttendeeListBase_kIntegerListSize = 156771;
    public static final int Prop_WebinarAttendeeListBase_kIntegerLoadMoreState = 325891;
    /**
     * The UiData map is keyed by the LoadMoreWording string, while list size and load-more state
     * sit beside it as separate integer properties.
     */
    public static final int Prop_WebinarAttendeeListBase_kMapUiData = 737352;
    //Prop_WebinarAttendeeListBase_ButtonTipsFields ButtonTips
    public static final int Prop_WebinarAttendeeListBase_kMapButtonTips = 509011;
    //Action_WebinarAttendeeListBase_kLoadMore
    public static final int Action_WebinarAttendeeListBase_kLoadMore = 197284;
    //Action_WebinarAttendeeListBase_kMapSetVisibleRange
    public static final int Action_WebinarAttendeeListBase_kMapSetVisibleRange = 718508;
    //Action_WebinarAttendeeListBase_kAttendeTipsDismiss
    public static final int Action_WebinarAttendeeListBase_kAttendeTipsDismiss = 202003;

    public static final String Prop_WebinarAttendeeListBase_UiDataFields_kStringLoadMoreWording = "WebinarAttendeeListBaseUiDataFields_kStringLoadMoreWording";
    /**
     * The five ButtonTipsFields keys describe a tip's type, text, visibility, index and display
     * duration inside the ButtonTips map.
     */
    public static final String Prop_WebinarAttendeeListBase_ButtonTipsFields_kIntegerTipsType = "WebinarAttendeeListBaseButtonTipsFields_kIntegerTipsType";
    public static final String Prop_WebinarAttendeeListBase_ButtonTipsFields_kStringTips = "WebinarAttendeeListBaseButtonTipsFields_kStringTips";
    public static final String Prop_WebinarAttendeeListBase_ButtonTipsFields_kBooleanTipsShow = "WebinarAttendeeListBaseButtonTipsFields_kBooleanTipsShow";
    public static final String Prop_WebinarAttendeeListBase_ButtonTipsFields_kIntegerTipsIndex = "WebinarAttendeeListBaseButtonTipsFields_kIntegerTipsIndex";
    public static final String Prop_WebinarAttendeeListBase_ButtonTipsFields_kIntegerDisplayDuration = "WebinarAttendeeListBaseButtonTipsFields_kIntegerDisplayDuration";
    /**
     * The SetVisibleRange map carries two integer entries, named start and size.
     */
    public static final String Action_WebinarAttendeeListBase_SetVisibleRangeFields_kIntegerStart = "WebinarAttendeeListBaseSetVisibleRangeFields_kIntegerStart";
    public static final String Action_WebinarAttendeeListBase_SetVisibleRangeFields_kIntegerSize = "WebinarAttendeeListBaseSetVisibleRangeFields_kIntegerSize";

}
