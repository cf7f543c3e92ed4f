/*
 * Declares four int IDs and one String key for a single webinar member list row; all of them are
 * compile-time constants inlined wherever they are read.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_members_list_item;

@SuppressWarnings("unused")
public class WRViewModel {
    public static final int Action_WebinarMembersListItem_kIntegerSetUserIndex = 287701;

    public static final int Prop_WebinarMembersListItem_kMapUserInfo = 1010331;

    public static final int Prop_WebinarMembersListItem_kArrayButtonInfos = 548524;

    /**
     * The only key here, grouped under ButtonInfosFields to match ID 548524.
     */
    public static final String Prop_WebinarMembersListItem_ButtonInfosFields_kStringButtonInfoTitle = "WebinarMembersListItemButtonInfosFields_kStringButtonInfoTitle";

    public static final int Action_WebinarMembersListItem_kSaveOrgInfoTipsDisplay = 650153;
}
