/*
 * Holds the identifiers for a select-member view model: int codes for its properties and actions,
 * and String field keys whose names group them under the user index list property.
 */
package com.tencent.wemeet.module.screenshare.define.idl.select_member;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WRViewModel {
    // Each String value is its constant's name with the leading Prop_ removed and the underscore
    // after SelectMemberVm dropped. The values of the other field keys follow the same pattern.
    public static final String Prop_SelectMemberVm_UserIndexListFields_kBooleanIsAttendeeLoading = "SelectMemberVmUserIndexListFields_kBooleanIsAttendeeLoading";
    public static final String Prop_SelectMemberVm_UserIndexListFields_kBooleanIsSearching = "SelectMemberVmUserIndexListFields_kBooleanIsSearching";
    public static final String Prop_SelectMemberVm_UserIndexListFields_kStringInMeetingInfo = "SelectMemberVmUserIndexListFields_kStringInMeetingInfo";
    public static final String Prop_SelectMemberVm_UserIndexListFields_kStringNotFoundDesc = "SelectMemberVmUserIndexListFields_kStringNotFoundDesc";
    public static final int Prop_SelectMemberVm_kMapUserIndexList = 1084594;
    public static final int Action_SelectMemberVm_kRequestRemoteControl = 275670;
    public static final int Action_SelectMemberVm_kSearchUser = 784220;
}
