/*
 * Defines fixed identifiers for the multi-member selection list view model: int codes for five
 * actions and three properties, and string keys for entries of two of those map properties. The
 * key strings are the constant names with the Prop_ prefix dropped and MultiMembersSelectVm joined
 * straight onto the Fields group name.
 */
package com.tencent.wemeet.module.screenshare.define.idl.multi_members_select;

/// <summary>
/// 多人选择列表view_model
/// </summary>
public class WRViewModel {
    /**
     * Add and filter actions come first, and the next three are the close, confirm and learn-more
     * button clicks.
     */
    public static final int Action_MultiMembersSelectVm_kAddSelectMember = 536901;
    public static final int Action_MultiMembersSelectVm_kFiltSelectMembers = 835887;
public static final int Action_MultiMembersSelectVm_kCloseBtnClicked = 694003;
public static final int Action_MultiMembersSelectVm_kConfirmBtnClicked = 585346;
public static final int Action_MultiMembersSelectVm_kLearnMoreBtnClicked = 196359;
/**
 * Map property whose six keys are the PPTControlUiDataInitFields strings: five texts and a title.
 */
public static final int Prop_MultiMembersSelectVm_kMapPPTControlUiDataInit = 334158;
public static final int Prop_MultiMembersSelectVm_kMapSetSelectFilterEnable = 741644;
/**
 * Map property keyed by the six PPTControlPersonalVersionInfoFields strings: four strings and two
 * booleans.
 */
public static final int Prop_MultiMembersSelectVm_kMapPPTControlPersonalVersionInfo = 417298;
/**
 * For example, the title key is MultiMembersSelectVmPPTControlUiDataInitFields_kStringTitle, which
 * is the constant name without Prop_ and without one underscore.
 */
public static final String Prop_MultiMembersSelectVm_PPTControlUiDataInitFields_kStringControlInfo = "MultiMembersSelectVmPPTControlUiDataInitFields_kStringControlInfo";
public static final String Prop_MultiMembersSelectVm_PPTControlUiDataInitFields_kStringControlInfoHover = "MultiMembersSelectVmPPTControlUiDataInitFields_kStringControlInfoHover";
public static final String Prop_MultiMembersSelectVm_PPTControlUiDataInitFields_kStringControlDetailInfo = "MultiMembersSelectVmPPTControlUiDataInitFields_kStringControlDetailInfo";
public static final String Prop_MultiMembersSelectVm_PPTControlUiDataInitFields_kStringConfirmBtnText = "MultiMembersSelectVmPPTControlUiDataInitFields_kStringConfirmBtnText";
public static final String Prop_MultiMembersSelectVm_PPTControlUiDataInitFields_kStringSelectFilterInfo = "MultiMembersSelectVmPPTControlUiDataInitFields_kStringSelectFilterInfo";
public static final String Prop_MultiMembersSelectVm_PPTControlUiDataInitFields_kStringTitle = "MultiMembersSelectVmPPTControlUiDataInitFields_kStringTitle";
public static final String Prop_MultiMembersSelectVm_PPTControlPersonalVersionInfoFields_kStringCommercialAuthInfo = "MultiMembersSelectVmPPTControlPersonalVersionInfoFields_kStringCommercialAuthInfo";
public static final String Prop_MultiMembersSelectVm_PPTControlPersonalVersionInfoFields_kStringCommercialAuthLinkText = "MultiMembersSelectVmPPTControlPersonalVersionInfoFields_kStringCommercialAuthLinkText";
public static final String Prop_MultiMembersSelectVm_PPTControlPersonalVersionInfoFields_kStringCommercialAuthLinkUrl = "MultiMembersSelectVmPPTControlPersonalVersionInfoFields_kStringCommercialAuthLinkUrl";
public static final String Prop_MultiMembersSelectVm_PPTControlPersonalVersionInfoFields_kBooleanShowCommercialAuthInfo = "MultiMembersSelectVmPPTControlPersonalVersionInfoFields_kBooleanShowCommercialAuthInfo";
public static final String Prop_MultiMembersSelectVm_PPTControlPersonalVersionInfoFields_kBooleanConfirmBtnEnable = "MultiMembersSelectVmPPTControlPersonalVersionInfoFields_kBooleanConfirmBtnEnable";
/**
 * Both key groups hold a confirm-button entry, but their strings differ because each includes its
 * own group name.
 */
public static final String Prop_MultiMembersSelectVm_PPTControlPersonalVersionInfoFields_kStringConfirmBtnHoverText = "MultiMembersSelectVmPPTControlPersonalVersionInfoFields_kStringConfirmBtnHoverText";
}
