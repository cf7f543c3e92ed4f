/*
 * Ids and keys for the empty view: one action id, one integer Prop_ id, and three string keys
 * whose values are their names without the Prop_ prefix and the first underscore.
 */
package com.tencent.wemeet.module.companycontacts.define.idl.empty_view;

public class WRViewModel {
    public final static int Action_EmptyView_kClickNewMeeting = 645417;
    public final static String Prop_EmptyView_UIFields_kIntegerInfoTextColor = "EmptyViewUIFields_kIntegerInfoTextColor";
    public final static String Prop_EmptyView_UIFields_kStringInfoStartMeetingBtnTitle = "EmptyViewUIFields_kStringInfoStartMeetingBtnTitle";
    public final static String Prop_EmptyView_UIFields_kStringInfoText = "EmptyViewUIFields_kStringInfoText";
    public final static int Prop_EmptyView_kMapUI = 1028232;
}
