/*
 * Holds only static constants for the InviteSettingInternal view model, in two kinds. Int
 * constants named Prop_ or Action_ are ids. After each int whose name carries kMap, and after the
 * Action_ id named kMapSetInvitees, comes a run of string constants named …Fields_k…, which are
 * the keys listed for that map. Each key string equals its own constant name with the Prop_ or
 * Action_ prefix and the underscore after InviteSettingInternal removed, so any key can be rebuilt
 * from its name. There are no methods and no state, and nothing here checks that a map really
 * holds the keys listed under it.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.invite_setting_internal;

/**
 * The class is public and non-final and has an implicit public constructor, but it has no instance
 * members, so an instance carries no state. All fields are compile-time constants, so their values
 * are copied into the classes that read them, and changing a value means recompiling those classes
 * too.
 */
public class WRViewModel {
    /**
     * Every Prop_ and Action_ id in this class is a Java int, whatever type tag (kString, kMap,
     * kBoolean, kPtr, kInteger) its name carries. This one is tagged kString but is still an int,
     * and no field keys follow it.
     */
    public static final int Prop_InviteSettingInternal_kStringCopyEmailToPasteboard = 842879;
    /**
     * InviteVisibleData lists two keys, Type and Visible. Here and below, a map's keys are the
     * string constants that come right after its id, and the next int constant ends the run.
     */
    public static final int Prop_InviteSettingInternal_kMapInviteVisibleData = 113928;
    public static final String Prop_InviteSettingInternal_InviteVisibleDataFields_kIntegerType = "InviteSettingInternalInviteVisibleDataFields_kIntegerType";
    public static final String Prop_InviteSettingInternal_InviteVisibleDataFields_kBooleanVisible = "InviteSettingInternalInviteVisibleDataFields_kBooleanVisible";
    /**
     * InviteeItems lists six keys. kPtrItems is the only Ptr-tagged key among the Prop_ maps; the
     * only other Ptr-tagged key belongs to the SetInvitees action.
     */
    public static final int Prop_InviteSettingInternal_kMapInviteeItems = 346618;
    public static final String Prop_InviteSettingInternal_InviteeItemsFields_kIntegerType = "InviteSettingInternalInviteeItemsFields_kIntegerType";
    public static final String Prop_InviteSettingInternal_InviteeItemsFields_kIntegerInternalImportType = "InviteSettingInternalInviteeItemsFields_kIntegerInternalImportType";
    public static final String Prop_InviteSettingInternal_InviteeItemsFields_kPtrItems = "InviteSettingInternalInviteeItemsFields_kPtrItems";
    public static final String Prop_InviteSettingInternal_InviteeItemsFields_kBooleanRightBtnVisible = "InviteSettingInternalInviteeItemsFields_kBooleanRightBtnVisible";
    public static final String Prop_InviteSettingInternal_InviteeItemsFields_kStringRightBtnText = "InviteSettingInternalInviteeItemsFields_kStringRightBtnText";
    /**
     * The TextData colour keys elsewhere are tagged kInteger, but this colour key is tagged
     * kString. Whoever reads the map has to use the kind the other side actually stores; the tag
     * only records it.
     */
    public static final String Prop_InviteSettingInternal_InviteeItemsFields_kStringRightBtnTextColor = "InviteSettingInternalInviteeItemsFields_kStringRightBtnTextColor";
    /**
     * A bare Boolean-tagged id with no field keys after it.
     */
    public static final int Prop_InviteSettingInternal_kBooleanInviteeListShown = 870802;
    /**
     * TitleLeftText uses the four-key TextData layout (Type, InternalImportType, Text, Color). The
     * same layout recurs in TitleRightText, DescriptionText, CopyEmailText, OverLimitText,
     * SearchHintText and TitleHelpText.
     */
    public static final int Prop_InviteSettingInternal_kMapTitleLeftText = 821457;
    public static final String Prop_InviteSettingInternal_TitleLeftTextFields_kIntegerTextDataType = "InviteSettingInternalTitleLeftTextFields_kIntegerTextDataType";
    public static final String Prop_InviteSettingInternal_TitleLeftTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalTitleLeftTextFields_kIntegerTextDataInternalImportType";
    public static final String Prop_InviteSettingInternal_TitleLeftTextFields_kStringTextDataText = "InviteSettingInternalTitleLeftTextFields_kStringTextDataText";
    public static final String Prop_InviteSettingInternal_TitleLeftTextFields_kIntegerTextDataColor = "InviteSettingInternalTitleLeftTextFields_kIntegerTextDataColor";
    /**
     * This map has the same four suffixes as TitleLeftText, but the group name is part of each
     * string, so keys cannot be shared between groups. For example, the text key here is
     * "InviteSettingInternalTitleRightTextFields_kStringTextDataText", not the TitleLeftTextFields
     * string.
     */
    public static final int Prop_InviteSettingInternal_kMapTitleRightText = 189932;
    public static final String Prop_InviteSettingInternal_TitleRightTextFields_kIntegerTextDataType = "InviteSettingInternalTitleRightTextFields_kIntegerTextDataType";
    public static final String Prop_InviteSettingInternal_TitleRightTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalTitleRightTextFields_kIntegerTextDataInternalImportType";
    public static final String Prop_InviteSettingInternal_TitleRightTextFields_kStringTextDataText = "InviteSettingInternalTitleRightTextFields_kStringTextDataText";
    public static final String Prop_InviteSettingInternal_TitleRightTextFields_kIntegerTextDataColor = "InviteSettingInternalTitleRightTextFields_kIntegerTextDataColor";
    /**
     * SelectorResData lists two String-tagged button texts (fold and expand) and one
     * Integer-tagged button colour.
     */
    public static final int Prop_InviteSettingInternal_kMapSelectorResData = 531141;
    public static final String Prop_InviteSettingInternal_SelectorResDataFields_kStringDescBtnFoldText = "InviteSettingInternalSelectorResDataFields_kStringDescBtnFoldText";
    public static final String Prop_InviteSettingInternal_SelectorResDataFields_kStringDescBtnExpandText = "InviteSettingInternalSelectorResDataFields_kStringDescBtnExpandText";
    public static final String Prop_InviteSettingInternal_SelectorResDataFields_kIntegerDescBtnColor = "InviteSettingInternalSelectorResDataFields_kIntegerDescBtnColor";
    /**
     * DescriptionText uses the TextData layout again, with keys built from DescriptionTextFields.
     */
    public static final int Prop_InviteSettingInternal_kMapDescriptionText = 780250;
    public static final String Prop_InviteSettingInternal_DescriptionTextFields_kIntegerTextDataType = "InviteSettingInternalDescriptionTextFields_kIntegerTextDataType";
    public static final String Prop_InviteSettingInternal_DescriptionTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalDescriptionTextFields_kIntegerTextDataInternalImportType";
    public static final String Prop_InviteSettingInternal_DescriptionTextFields_kStringTextDataText = "InviteSettingInternalDescriptionTextFields_kStringTextDataText";
    public static final String Prop_InviteSettingInternal_DescriptionTextFields_kIntegerTextDataColor = "InviteSettingInternalDescriptionTextFields_kIntegerTextDataColor";
    /**
     * CopyEmailState lists a type, an enable flag and a tips text. Nothing in this class ties it
     * to the CopyEmailText map below or to the kStringCopyEmailToPasteboard id above.
     */
    public static final int Prop_InviteSettingInternal_kMapCopyEmailState = 818473;
    public static final String Prop_InviteSettingInternal_CopyEmailStateFields_kIntegerType = "InviteSettingInternalCopyEmailStateFields_kIntegerType";
    public static final String Prop_InviteSettingInternal_CopyEmailStateFields_kBooleanEnable = "InviteSettingInternalCopyEmailStateFields_kBooleanEnable";
    public static final String Prop_InviteSettingInternal_CopyEmailStateFields_kStringTips = "InviteSettingInternalCopyEmailStateFields_kStringTips";
    /**
     * CopyEmailText uses the TextData layout, with keys built from CopyEmailTextFields.
     */
    public static final int Prop_InviteSettingInternal_kMapCopyEmailText = 810376;
    public static final String Prop_InviteSettingInternal_CopyEmailTextFields_kIntegerTextDataType = "InviteSettingInternalCopyEmailTextFields_kIntegerTextDataType";
    public static final String Prop_InviteSettingInternal_CopyEmailTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalCopyEmailTextFields_kIntegerTextDataInternalImportType";
    public static final String Prop_InviteSettingInternal_CopyEmailTextFields_kStringTextDataText = "InviteSettingInternalCopyEmailTextFields_kStringTextDataText";
    public static final String Prop_InviteSettingInternal_CopyEmailTextFields_kIntegerTextDataColor = "InviteSettingInternalCopyEmailTextFields_kIntegerTextDataColor";
    /**
     * SelectorSwitches is the largest Prop_ map here, with ten keys: Type and InternalImportType,
     * then eight Boolean-tagged flags running from TitleRightTextVisible to Editable.
     */
    public static final int Prop_InviteSettingInternal_kMapSelectorSwitches = 596042;
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kIntegerType = "InviteSettingInternalSelectorSwitchesFields_kIntegerType";
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kIntegerInternalImportType = "InviteSettingInternalSelectorSwitchesFields_kIntegerInternalImportType";
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanTitleRightTextVisible = "InviteSettingInternalSelectorSwitchesFields_kBooleanTitleRightTextVisible";
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanHelpIconVisible = "InviteSettingInternalSelectorSwitchesFields_kBooleanHelpIconVisible";
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanPlusIconVisible = "InviteSettingInternalSelectorSwitchesFields_kBooleanPlusIconVisible";
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanHasInvitees = "InviteSettingInternalSelectorSwitchesFields_kBooleanHasInvitees";
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanContentFrameVisible = "InviteSettingInternalSelectorSwitchesFields_kBooleanContentFrameVisible";
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanNewTipVisible = "InviteSettingInternalSelectorSwitchesFields_kBooleanNewTipVisible";
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanOverLimitTipVisible = "InviteSettingInternalSelectorSwitchesFields_kBooleanOverLimitTipVisible";
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanEditable = "InviteSettingInternalSelectorSwitchesFields_kBooleanEditable";
    /**
     * MemberInfoData lists five String-tagged keys: left title, count text, list text, and expand
     * and fold button titles. HostInfoData below repeats these suffixes, and its strings differ
     * only in the group name.
     */
    public static final int Prop_InviteSettingInternal_kMapMemberInfoData = 224273;
    public static final String Prop_InviteSettingInternal_MemberInfoDataFields_kStringInviteSettingInfoLeftTitle = "InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoLeftTitle";
    public static final String Prop_InviteSettingInternal_MemberInfoDataFields_kStringInviteSettingInfoCountText = "InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoCountText";
    public static final String Prop_InviteSettingInternal_MemberInfoDataFields_kStringInviteSettingInfoListText = "InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoListText";
    public static final String Prop_InviteSettingInternal_MemberInfoDataFields_kStringInviteSettingInfoExpandButtonTitle = "InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoExpandButtonTitle";
    public static final String Prop_InviteSettingInternal_MemberInfoDataFields_kStringInviteSettingInfoFoldButtonTitle = "InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoFoldButtonTitle";
    /**
     * OverLimitText uses the TextData layout, with keys built from OverLimitTextFields.
     */
    public static final int Prop_InviteSettingInternal_kMapOverLimitText = 618225;
    public static final String Prop_InviteSettingInternal_OverLimitTextFields_kIntegerTextDataType = "InviteSettingInternalOverLimitTextFields_kIntegerTextDataType";
    public static final String Prop_InviteSettingInternal_OverLimitTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalOverLimitTextFields_kIntegerTextDataInternalImportType";
    public static final String Prop_InviteSettingInternal_OverLimitTextFields_kStringTextDataText = "InviteSettingInternalOverLimitTextFields_kStringTextDataText";
    public static final String Prop_InviteSettingInternal_OverLimitTextFields_kIntegerTextDataColor = "InviteSettingInternalOverLimitTextFields_kIntegerTextDataColor";
    /**
     * The same five suffixes as MemberInfoData, under the HostInfoDataFields group name.
     */
    public static final int Prop_InviteSettingInternal_kMapHostInfoData = 283102;
    public static final String Prop_InviteSettingInternal_HostInfoDataFields_kStringInviteSettingInfoLeftTitle = "InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoLeftTitle";
    public static final String Prop_InviteSettingInternal_HostInfoDataFields_kStringInviteSettingInfoCountText = "InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoCountText";
    public static final String Prop_InviteSettingInternal_HostInfoDataFields_kStringInviteSettingInfoListText = "InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoListText";
    public static final String Prop_InviteSettingInternal_HostInfoDataFields_kStringInviteSettingInfoExpandButtonTitle = "InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoExpandButtonTitle";
    public static final String Prop_InviteSettingInternal_HostInfoDataFields_kStringInviteSettingInfoFoldButtonTitle = "InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoFoldButtonTitle";
    /**
     * SearchBarUI lists Type, InternalImportType and three add-member button keys: a String-tagged
     * text, an Integer-tagged text colour and a Boolean-tagged visibility flag.
     */
    public static final int Prop_InviteSettingInternal_kMapSearchBarUI = 453486;
    public static final String Prop_InviteSettingInternal_SearchBarUIFields_kIntegerType = "InviteSettingInternalSearchBarUIFields_kIntegerType";
    public static final String Prop_InviteSettingInternal_SearchBarUIFields_kIntegerInternalImportType = "InviteSettingInternalSearchBarUIFields_kIntegerInternalImportType";
    public static final String Prop_InviteSettingInternal_SearchBarUIFields_kStringAddMemberBtnText = "InviteSettingInternalSearchBarUIFields_kStringAddMemberBtnText";
    public static final String Prop_InviteSettingInternal_SearchBarUIFields_kIntegerAddMemberBtnTextColor = "InviteSettingInternalSearchBarUIFields_kIntegerAddMemberBtnTextColor";
    public static final String Prop_InviteSettingInternal_SearchBarUIFields_kBooleanAddMemberBtnVisible = "InviteSettingInternalSearchBarUIFields_kBooleanAddMemberBtnVisible";
    /**
     * SearchHintText uses the TextData layout, with keys built from SearchHintTextFields.
     */
    public static final int Prop_InviteSettingInternal_kMapSearchHintText = 347361;
    public static final String Prop_InviteSettingInternal_SearchHintTextFields_kIntegerTextDataType = "InviteSettingInternalSearchHintTextFields_kIntegerTextDataType";
    public static final String Prop_InviteSettingInternal_SearchHintTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalSearchHintTextFields_kIntegerTextDataInternalImportType";
    public static final String Prop_InviteSettingInternal_SearchHintTextFields_kStringTextDataText = "InviteSettingInternalSearchHintTextFields_kStringTextDataText";
    public static final String Prop_InviteSettingInternal_SearchHintTextFields_kIntegerTextDataColor = "InviteSettingInternalSearchHintTextFields_kIntegerTextDataColor";
    /**
     * A bare Ptr-tagged id with no field keys after it.
     */
    public static final int Prop_InviteSettingInternal_kPtrSearchListInitData = 701143;
    /**
     * TitleHelpText is the last Prop_ map to use the TextData layout.
     */
    public static final int Prop_InviteSettingInternal_kMapTitleHelpText = 483100;
    public static final String Prop_InviteSettingInternal_TitleHelpTextFields_kIntegerTextDataType = "InviteSettingInternalTitleHelpTextFields_kIntegerTextDataType";
    public static final String Prop_InviteSettingInternal_TitleHelpTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalTitleHelpTextFields_kIntegerTextDataInternalImportType";
    public static final String Prop_InviteSettingInternal_TitleHelpTextFields_kStringTextDataText = "InviteSettingInternalTitleHelpTextFields_kStringTextDataText";
    public static final String Prop_InviteSettingInternal_TitleHelpTextFields_kIntegerTextDataColor = "InviteSettingInternalTitleHelpTextFields_kIntegerTextDataColor";
    /**
     * SetInvitees is the only Action_ id with field keys. Its strings drop the Action_ prefix, so
     * its items key "InviteSettingInternalSetInviteesFields_kPtrItems" is a different string from
     * the InviteeItems items key, even though the suffix is the same.
     */
    public static final int Action_InviteSettingInternal_kMapSetInvitees = 159829;
    public static final String Action_InviteSettingInternal_SetInviteesFields_kIntegerType = "InviteSettingInternalSetInviteesFields_kIntegerType";
    public static final String Action_InviteSettingInternal_SetInviteesFields_kPtrItems = "InviteSettingInternalSetInviteesFields_kPtrItems";
    /**
     * This id and the five action ids after it are bare Integer-tagged ints with no field keys.
     */
    public static final int Action_InviteSettingInternal_kIntegerClickAddBtn = 327350;
    public static final int Action_InviteSettingInternal_kIntegerClickUnfold = 583069;
    public static final int Action_InviteSettingInternal_kIntegerClickTitle = 863860;
    public static final int Action_InviteSettingInternal_kIntegerClickSearchInput = 323680;
    public static final int Action_InviteSettingInternal_kIntegerClickViewList = 857019;
    public static final int Action_InviteSettingInternal_kIntegerCopyEmail = 257392;
}
