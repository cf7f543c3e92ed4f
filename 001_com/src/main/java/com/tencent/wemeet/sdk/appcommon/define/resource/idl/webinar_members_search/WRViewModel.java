/*
 * Supplies the int IDs and String keys used by a webinar member search view. The ten int values
 * here are all distinct from one another. Each String key embeds its group name, so keys from
 * different groups never share a value.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_members_search;

@SuppressWarnings("unused")
public class WRViewModel {
    public static final int Prop_WebinarMembersSearch_kBooleanSearchBarVisible = 260581;

    public static final int Prop_WebinarMembersSearch_kMapSearchListResults = 178017;

    public static final int Prop_WebinarMembersSearch_kArraySearchAllResults = 179720;

    public static final int Action_WebinarMembersSearch_kSearchListScrollToBottom = 262161;

    public static final int Prop_WebinarMembersSearch_kBooleanShowNoResult = 408760;

    public static final int Action_WebinarMembersSearch_kMapSearch = 370353;

    /**
     * This is the only key tied to search action ID 370353; its value omits the Action_ prefix
     * that the constant's name carries.
     */
    public static final String Action_WebinarMembersSearch_SearchFields_kStringSearchKey = "WebinarMembersSearchSearchFields_kStringSearchKey";

    public static final int Prop_WebinarMembersSearch_kMapUiData = 630222;

    public static final String Prop_WebinarMembersSearch_UiDataFields_kStringNoResultText = "WebinarMembersSearchUiDataFields_kStringNoResultText";

    public static final String Prop_WebinarMembersSearch_UiDataFields_kStringEditDefaultText = "WebinarMembersSearchUiDataFields_kStringEditDefaultText";

    public static final String Prop_WebinarMembersSearch_UiDataFields_kIntegerEditInputLimit = "WebinarMembersSearchUiDataFields_kIntegerEditInputLimit";

    /**
     * Expand and fold are two separate IDs, 216238 and 1020784, rather than one toggle.
     */
    public static final int Action_WebinarMembersSearch_kIntegerExpand = 216238;

    public static final int Action_WebinarMembersSearch_kIntegerFold = 1020784;

    public static final int Prop_WebinarMembersSearch_kBooleanSearchResultVisible = 778800;
}
