/*
 * Defines the int IDs and String keys for a webinar member list view, in the same constant-only
 * form as the other WRViewModel classes; because all of them share that simple name, code that
 * uses two of them needs package-qualified names.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_members_list;

@SuppressWarnings("unused")
public class WRViewModel {
    public static final int Action_WebinarMembersList_kMapSetVisibleIndex = 752246;

    /**
     * The Begin and End keys pair with action ID 752246, and their values keep the group name
     * SetVisibleIndexFields, so they never equal the item-list keys below.
     */
    public static final String Action_WebinarMembersList_SetVisibleIndexFields_kIntegerBegin = "WebinarMembersListSetVisibleIndexFields_kIntegerBegin";

    public static final String Action_WebinarMembersList_SetVisibleIndexFields_kIntegerEnd = "WebinarMembersListSetVisibleIndexFields_kIntegerEnd";

    public static final int Prop_WebinarMembersList_kArrayMemberItemList = 1088777;

    public static final String Prop_WebinarMembersList_MemberItemListFields_kIntegerMemberItemInfoIndex = "WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoIndex";

    public static final String Prop_WebinarMembersList_MemberItemListFields_kStringMemberItemInfoText = "WebinarMembersListMemberItemListFields_kStringMemberItemInfoText";

    public static final String Prop_WebinarMembersList_MemberItemListFields_kIntegerMemberItemInfoType = "WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoType";

    public static final int Prop_WebinarMembersList_kBooleanScrollToTop = 1083874;
}
