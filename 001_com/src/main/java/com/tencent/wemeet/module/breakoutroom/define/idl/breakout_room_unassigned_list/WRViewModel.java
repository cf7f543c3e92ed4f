/*
 * Holds the identifiers for the list of unassigned breakout-room members. Properties and actions
 * have int ids, and string keys name the fields of the maps or array entries those ids carry. Two
 * placeholder maps each pair a show flag with a text: one is for an empty list and one is for a
 * search that finds no matches. The member array lists room id and user index pairs, and the
 * search action carries the typed text.
 */
package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_unassigned_list;

public class WRViewModel {
    //prop: kMapEmptyPlaceholder{getter: group(kBooleanShow, kStringText)}
    public static final int Prop_BreakoutRoomUnassignedList_kMapEmptyPlaceholder = 511606;
    /**
     * This map has the same two-field shape as the search placeholder below, but its key strings
     * are different, so keys from one map cannot be used to read the other.
     */
    public static final String Prop_BreakoutRoomUnassignedList_EmptyPlaceholderFields_kBooleanShow = "BreakoutRoomUnassignedListEmptyPlaceholderFields_kBooleanShow";
    public static final String Prop_BreakoutRoomUnassignedList_EmptyPlaceholderFields_kStringText = "BreakoutRoomUnassignedListEmptyPlaceholderFields_kStringText";
    //prop: kMapSearchEmptyPlaceholder{getter: group(kBooleanShow, kStringText)}
    public static final int Prop_BreakoutRoomUnassignedList_kMapSearchEmptyPlaceholder = 632428;
    public static final String Prop_BreakoutRoomUnassignedList_SearchEmptyPlaceholderFields_kBooleanShow = "BreakoutRoomUnassignedListSearchEmptyPlaceholderFields_kBooleanShow";
    public static final String Prop_BreakoutRoomUnassignedList_SearchEmptyPlaceholderFields_kStringText = "BreakoutRoomUnassignedListSearchEmptyPlaceholderFields_kStringText";
    //prop: kArrayMemberIndexs
    public static final int Prop_BreakoutRoomUnassignedList_kArrayMemberIndexs = 110752;
    /**
     * Each array entry is a map with these two keys. The same room id and user index pair is what
     * the unassigned item's set-user-info action takes.
     */
    public static final String Prop_BreakoutRoomUnassignedList_MemberIndexsFields_kIntegerMemberRoomId = "BreakoutRoomUnassignedListMemberIndexsFields_kIntegerMemberRoomId";
    public static final String Prop_BreakoutRoomUnassignedList_MemberIndexsFields_kIntegerMemberUserIndex = "BreakoutRoomUnassignedListMemberIndexsFields_kIntegerMemberUserIndex";
    //prop: kStringSearchPlaceholder
    public static final int Prop_BreakoutRoomUnassignedList_kStringSearchPlaceholder = 449273;
    //action: kMapSearchMember{setter: group(kStringSearchText)}
    public static final int Action_BreakoutRoomUnassignedList_kMapSearchMember = 580323;
    /**
     * This is the search-member map's only key. The focus and init-params actions below define no
     * field keys of their own.
     */
    public static final String Action_BreakoutRoomUnassignedList_SearchMemberFields_kStringSearchText = "BreakoutRoomUnassignedListSearchMemberFields_kStringSearchText";
    //action: kSearchFocus
    public static final int Action_BreakoutRoomUnassignedList_kSearchFocus = 320975;
    //action: kSetInitParams
    public static final int Action_BreakoutRoomUnassignedList_kSetInitParams = 816227;
}
