/*
 * Defines the int IDs and String keys for a webinar member tab view: seven int IDs, one of them an
 * action, and four groups of String keys named after the tab button, the raise-hand tip, trail
 * tips and per-tab info. As in the other classes, every value is a compile-time constant copied
 * into its readers, so the numbers and key text stay fixed in those readers until they are
 * recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_members_tab;

@SuppressWarnings("unused")
public class WRViewModel {
    public static final int Prop_WebinarMembersTab_kIntegerCurrentTab = 543217;

    public static final int Prop_WebinarMembersTab_kMapTabButton = 179593;

    /**
     * The TabButtonFields and TabButtonRaiseHandTipFields groups both end in kStringTitle and
     * kIntegerType, yet their values differ because each embeds its group name, for example
     * WebinarMembersTabTabButtonFields_kStringTitle versus
     * WebinarMembersTabTabButtonRaiseHandTipFields_kStringTitle.
     */
    public static final String Prop_WebinarMembersTab_TabButtonFields_kStringTitle = "WebinarMembersTabTabButtonFields_kStringTitle";

    public static final String Prop_WebinarMembersTab_TabButtonFields_kIntegerType = "WebinarMembersTabTabButtonFields_kIntegerType";

    public static final int Prop_WebinarMembersTab_kMapTabButtonRaiseHandTip = 867345;

    public static final String Prop_WebinarMembersTab_TabButtonRaiseHandTipFields_kStringTitle = "WebinarMembersTabTabButtonRaiseHandTipFields_kStringTitle";

    public static final String Prop_WebinarMembersTab_TabButtonRaiseHandTipFields_kIntegerType = "WebinarMembersTabTabButtonRaiseHandTipFields_kIntegerType";

    public static final String Prop_WebinarMembersTab_TabButtonRaiseHandTipFields_kBooleanVisible = "WebinarMembersTabTabButtonRaiseHandTipFields_kBooleanVisible";

    public static final String Prop_WebinarMembersTab_TabButtonRaiseHandTipFields_kBooleanIconVisible = "WebinarMembersTabTabButtonRaiseHandTipFields_kBooleanIconVisible";

    public static final String Prop_WebinarMembersTab_TabButtonRaiseHandTipFields_kBooleanIconAnimation = "WebinarMembersTabTabButtonRaiseHandTipFields_kBooleanIconAnimation";

    public static final int Prop_WebinarMembersTab_kMapWebinarTrailTips = 579381;

    public static final String Prop_WebinarMembersTab_WebinarTrailTipsFields_kStringTips = "WebinarMembersTabWebinarTrailTipsFields_kStringTips";

    public static final String Prop_WebinarMembersTab_WebinarTrailTipsFields_kIntegerDisplayDuration = "WebinarMembersTabWebinarTrailTipsFields_kIntegerDisplayDuration";

    /**
     * A third kIntegerType key, which differs from the other two only by its
     * WebinarTrailTipsFields group.
     */
    public static final String Prop_WebinarMembersTab_WebinarTrailTipsFields_kIntegerType = "WebinarMembersTabWebinarTrailTipsFields_kIntegerType";

    public static final int Action_WebinarMembersTab_kIntegerSelectTab = 1013456;

    public static final int Prop_WebinarMembersTab_kBooleanTabButtonAreaVisible = 859892;

    public static final int Prop_WebinarMembersTab_kArrayTabInfos = 863756;

    /**
     * Five keys follow array ID 863756, and all of them share the TabInfosFields group in their
     * values.
     */
    public static final String Prop_WebinarMembersTab_TabInfosFields_kStringTabInfoTitle = "WebinarMembersTabTabInfosFields_kStringTabInfoTitle";

    public static final String Prop_WebinarMembersTab_TabInfosFields_kIntegerTabInfoControlSource = "WebinarMembersTabTabInfosFields_kIntegerTabInfoControlSource";

    public static final String Prop_WebinarMembersTab_TabInfosFields_kIntegerTabInfoControlTarget = "WebinarMembersTabTabInfosFields_kIntegerTabInfoControlTarget";

    public static final String Prop_WebinarMembersTab_TabInfosFields_kIntegerTabInfoType = "WebinarMembersTabTabInfosFields_kIntegerTabInfoType";

    public static final String Prop_WebinarMembersTab_TabInfosFields_kBooleanTabInfoControlVisiable = "WebinarMembersTabTabInfosFields_kBooleanTabInfoControlVisiable";
}
