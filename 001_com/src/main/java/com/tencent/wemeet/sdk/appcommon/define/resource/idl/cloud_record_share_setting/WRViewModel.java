/*
 * Gives the cloud-record share-setting screen 25 property ids, 16 action ids, and String keys for
 * fields of its map-valued properties and actions. Most of the boolean properties form rows by
 * name. The share switch, password switch, download switch and the three permission choices each
 * have a ...Visible id and a ...State id. The headers and the password input and valid-period
 * items have only a ...Visible id. Field keys are grouped by a ...Fields segment that matches a
 * property or action name, such as StaticDataFields for
 * Prop_CloudRecordShareSetting_kMapStaticData.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.cloud_record_share_setting;

/**
 * Holds only static final literals, which javac inlines into classes that read them. Changing a
 * value means recompiling those classes as well as this one.
 */
public class WRViewModel {

    // View接收到的属性，接收来自NativeLogic的数据
    public static final int Prop_CloudRecordShareSetting_kMapStaticData = 592390;
    /**
     * SummaryInfo's keys follow further down. Of them, only kBooleanHasShare and
     * kBooleanPasswordTipShow are booleans; the other nine are strings.
     */
    public static final int Prop_CloudRecordShareSetting_kMapSummaryInfo = 768744;
    public static final int Prop_CloudRecordShareSetting_kBooleanCloudRecordShareSheetVisible = 465482;
    /**
     * This id pairs by name with the two complete-button text colors in StaticDataFields,
     * CompleteButtonTextEnableColor and CompleteButtonTextDisableColor.
     */
    public static final int Prop_CloudRecordShareSetting_kBooleanCompleteButtonEnable = 994183;
    /**
     * The share row lists State before Visible, unlike the rows below. The order of literal
     * constant declarations has no effect in Java, so pair ids by name, not by position.
     */
    public static final int Prop_CloudRecordShareSetting_kBooleanShareSwitchItemState = 426396;
    public static final int Prop_CloudRecordShareSetting_kBooleanShareSwitchItemVisible = 758230;
    public static final int Prop_CloudRecordShareSetting_kBooleanPasswordHeaderVisible = 1022643;
    public static final int Prop_CloudRecordShareSetting_kBooleanPasswordSwitchItemVisible = 106308;
    public static final int Prop_CloudRecordShareSetting_kBooleanPasswordSwitchItemState = 708081;
    public static final int Prop_CloudRecordShareSetting_kBooleanPasswordInputItemVisible = 603801;
    /**
     * The keys for this map are the PasswordInputItemFields group further down, which starts with
     * its own nested kMapInput key.
     */
    public static final int Prop_CloudRecordShareSetting_kMapPasswordInputItem = 255302;
    public static final int Prop_CloudRecordShareSetting_kBooleanValidPeriodHeaderVisible = 1054033;
    public static final int Prop_CloudRecordShareSetting_kBooleanValidPeriodItemVisible = 262293;
    /**
     * The keys for this map are ValidPeriodItemFields_kMapData and its two strings further down.
     * Do not confuse them with StaticDataFields_kMapValidPeriodItem, which holds a different
     * string.
     */
    public static final int Prop_CloudRecordShareSetting_kMapValidPeriodItem = 210723;
    /**
     * The download row's Visible id is here, but its State id,
     * Prop_CloudRecordShareSetting_kBooleanDownloadSwitchItemState, is declared after the
     * permission rows.
     */
    public static final int Prop_CloudRecordShareSetting_kBooleanDownloadSwitchItemVisible = 1068784;
    /**
     * The three permission rows are OnlyJoinMeetingUser, OnlyEnterpriseUser and AllUser. Each has
     * a Visible and a State id here, a Select...Permissions action and a title and title-color
     * pair in StaticDataFields.
     */
    public static final int Prop_CloudRecordShareSetting_kBooleanOnlyJoinMeetingUserItemVisible = 685414;
    public static final int Prop_CloudRecordShareSetting_kBooleanOnlyJoinMeetingUserItemState = 838318;
    public static final int Prop_CloudRecordShareSetting_kBooleanOnlyEnterpriseUserItemVisible = 682633;
    public static final int Prop_CloudRecordShareSetting_kBooleanOnlyEnterpriseUserItemState = 901859;
    public static final int Prop_CloudRecordShareSetting_kBooleanAllUserItemVisible = 986774;
    public static final int Prop_CloudRecordShareSetting_kBooleanAllUserItemState = 1034764;
    public static final int Prop_CloudRecordShareSetting_kBooleanDownloadSwitchItemState = 809901;
    /**
     * Unlike the row flags above, this boolean has no Visible or State partner.
     */
    public static final int Prop_CloudRecordShareSetting_kBooleanAndroidWebNavigateActivityDestroy = 978562;
    public static final int Prop_CloudRecordShareSetting_kBooleanPermissionHeaderVisible = 183865;
    /**
     * This is the only kInteger property in the class. By name it goes with
     * Action_CloudRecordShareSetting_kMapSwitchPasswordMaskMode and with
     * PasswordInputItemFields_kBooleanInputMaskButtonVisible. This class does not define which
     * integers are valid modes.
     */
    public static final int Prop_CloudRecordShareSetting_kIntegerPasswordInputMaskButtonMode = 463714;

    // View发出的事件，会触发NativeLogic改变数据
    public static final int Action_CloudRecordShareSetting_kMapRouterToSetting = 429962;
    /**
     * Every action name is tagged kMap, but only four actions have field keys here: Init,
     * QuerySetting, NotifyPasswordInputChanged and ShareToThirdResp.
     */
    public static final int Action_CloudRecordShareSetting_kMapBack = 176303;
    public static final int Action_CloudRecordShareSetting_kMapSwitchShare = 872662;
    public static final int Action_CloudRecordShareSetting_kMapSwitchPassword = 640922;
    public static final int Action_CloudRecordShareSetting_kMapSelectAllUserPermissions = 570379;
    public static final int Action_CloudRecordShareSetting_kMapSelectOnlyEnterpriseUserPermissions = 279868;
    public static final int Action_CloudRecordShareSetting_kMapSelectOnlyJoinMeetingUserPermissions = 504252;
    public static final int Action_CloudRecordShareSetting_kMapSelectValidPeriodItem = 294471;
    public static final int Action_CloudRecordShareSetting_kMapSwitchDownload = 455456;
    public static final int Action_CloudRecordShareSetting_kMapSwitchPasswordMaskMode = 776849;
    /**
     * Its single key is NotifyPasswordInputChangedFields_kStringPassword. That string differs from
     * the property key PasswordInputItemFields_kStringInputPassword, so the two cannot be swapped.
     */
    public static final int Action_CloudRecordShareSetting_kMapNotifyPasswordInputChanged = 296652;
    public static final int Action_CloudRecordShareSetting_kMapClearPassword = 307065;
    /**
     * Its keys are ShareToThirdRespFields_kStringErrorCode and kStringErrorMsg. Both are tagged
     * kString, so the error code is named as a string, not as an int.
     */
    public static final int Action_CloudRecordShareSetting_kMapShareToThirdResp = 292197;
    public static final int Action_CloudRecordShareSetting_kMapComplete = 734503;
    /**
     * Its only key is InitFields_kPtrData. This is the only kPtr-tagged key in any of these
     * classes.
     */
    public static final int Action_CloudRecordShareSetting_kMapInit = 430222;
    /**
     * Its only key is QuerySettingFields_kStringId, which names the id as a string.
     */
    public static final int Action_CloudRecordShareSetting_kMapQuerySetting = 260116;

    // View接收到的属性，接收来自NativeLogic的数据
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kMapTitle = "CloudRecordShareSettingStaticDataFields_kMapTitle";
    /**
     * StaticDataFields mixes seven kMap keys (Title, CompleteButton, ShareSwitchItem, Password,
     * ValidPeriodItem, DownloadItem, Permissions), each followed by kString keys that extend its
     * name. The strings themselves are flat. For example,
     * "CloudRecordShareSettingStaticDataFields_kStringTitleText" does not contain the kMapTitle
     * string, so nesting follows only from the listing order.
     */
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringTitleText = "CloudRecordShareSettingStaticDataFields_kStringTitleText";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringTitleTextColor = "CloudRecordShareSettingStaticDataFields_kStringTitleTextColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kMapCompleteButton = "CloudRecordShareSettingStaticDataFields_kMapCompleteButton";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringCompleteButtonText = "CloudRecordShareSettingStaticDataFields_kStringCompleteButtonText";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringCompleteButtonTextEnableColor = "CloudRecordShareSettingStaticDataFields_kStringCompleteButtonTextEnableColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringCompleteButtonTextDisableColor = "CloudRecordShareSettingStaticDataFields_kStringCompleteButtonTextDisableColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kMapShareSwitchItem = "CloudRecordShareSettingStaticDataFields_kMapShareSwitchItem";
    /**
     * The share switch title and color here have a matching label in
     * Prop_CloudRecordShareSetting_kBooleanShareSwitchItemState and ...Visible.
     */
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringShareSwitchItemTitle = "CloudRecordShareSettingStaticDataFields_kStringShareSwitchItemTitle";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringShareSwitchItemTitleColor = "CloudRecordShareSettingStaticDataFields_kStringShareSwitchItemTitleColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kMapPassword = "CloudRecordShareSettingStaticDataFields_kMapPassword";
    /**
     * The password group covers the header, the row title, the input text color, and the error
     * text and its color. Whether the error shows is a separate key,
     * PasswordInputItemFields_kBooleanInputErrorVisible.
     */
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordHeaderTitle = "CloudRecordShareSettingStaticDataFields_kStringPasswordHeaderTitle";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordHeaderTitleColor = "CloudRecordShareSettingStaticDataFields_kStringPasswordHeaderTitleColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordTitle = "CloudRecordShareSettingStaticDataFields_kStringPasswordTitle";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordTitleColor = "CloudRecordShareSettingStaticDataFields_kStringPasswordTitleColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordInputTextColor = "CloudRecordShareSettingStaticDataFields_kStringPasswordInputTextColor";
    /**
     * The error text is a fixed static string. The flag that shows or hides it is in the password
     * input item map.
     */
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordErrorText = "CloudRecordShareSettingStaticDataFields_kStringPasswordErrorText";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordErrorTextColor = "CloudRecordShareSettingStaticDataFields_kStringPasswordErrorTextColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kMapValidPeriodItem = "CloudRecordShareSettingStaticDataFields_kMapValidPeriodItem";
    /**
     * The valid-period group has colors for header, title, subtitle and content, but texts only
     * for header and title. The subtitle and content texts are
     * ValidPeriodItemFields_kStringDataSubtitle and kStringDataContent.
     */
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringValidPeriodItemHeaderTitle = "CloudRecordShareSettingStaticDataFields_kStringValidPeriodItemHeaderTitle";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringValidPeriodItemHeaderTitleColor = "CloudRecordShareSettingStaticDataFields_kStringValidPeriodItemHeaderTitleColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringValidPeriodItemTitle = "CloudRecordShareSettingStaticDataFields_kStringValidPeriodItemTitle";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringValidPeriodItemTitleColor = "CloudRecordShareSettingStaticDataFields_kStringValidPeriodItemTitleColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringValidPeriodItemSubtitleColor = "CloudRecordShareSettingStaticDataFields_kStringValidPeriodItemSubtitleColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringValidPeriodItemContentColor = "CloudRecordShareSettingStaticDataFields_kStringValidPeriodItemContentColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kMapDownloadItem = "CloudRecordShareSettingStaticDataFields_kMapDownloadItem";
    /**
     * The download item has only a title and its color here. Its on and off state is the separate
     * DownloadSwitchItemState property.
     */
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringDownloadItemTitle = "CloudRecordShareSettingStaticDataFields_kStringDownloadItemTitle";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringDownloadItemTitleColor = "CloudRecordShareSettingStaticDataFields_kStringDownloadItemTitleColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kMapPermissions = "CloudRecordShareSettingStaticDataFields_kMapPermissions";
    /**
     * The permissions group has a header pair, then a title and color pair for each of the three
     * permission rows, in the same order as the Visible and State ids: OnlyJoinMeetingUser,
     * OnlyEnterpriseUser, AllUser.
     */
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsHeaderTitle = "CloudRecordShareSettingStaticDataFields_kStringPermissionsHeaderTitle";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsHeaderTitleColor = "CloudRecordShareSettingStaticDataFields_kStringPermissionsHeaderTitleColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsOnlyJoinMeetingUserItemTitle = "CloudRecordShareSettingStaticDataFields_kStringPermissionsOnlyJoinMeetingUserItemTitle";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsOnlyJoinMeetingUserItemTitleColor = "CloudRecordShareSettingStaticDataFields_kStringPermissionsOnlyJoinMeetingUserItemTitleColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsOnlyEnterpriseUserItemTitle = "CloudRecordShareSettingStaticDataFields_kStringPermissionsOnlyEnterpriseUserItemTitle";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsOnlyEnterpriseUserItemTitleColor = "CloudRecordShareSettingStaticDataFields_kStringPermissionsOnlyEnterpriseUserItemTitleColor";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsAllUserItemTitle = "CloudRecordShareSettingStaticDataFields_kStringPermissionsAllUserItemTitle";
    public static final String Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsAllUserItemTitleColor = "CloudRecordShareSettingStaticDataFields_kStringPermissionsAllUserItemTitleColor";

    // View发出的事件，会触发NativeLogic改变数据
    public static final String Action_CloudRecordShareSetting_InitFields_kPtrData = "CloudRecordShareSettingInitFields_kPtrData";

    // View发出的事件，会触发NativeLogic改变数据
    public static final String Action_CloudRecordShareSetting_QuerySettingFields_kStringId = "CloudRecordShareSettingQuerySettingFields_kStringId";

    // View接收到的属性，接收来自NativeLogic的数据
    public static final String Prop_CloudRecordShareSetting_SummaryInfoFields_kStringTitle = "CloudRecordShareSettingSummaryInfoFields_kStringTitle";
    /**
     * The summary keys come in text and color pairs (Title, Content, ShareSheetTitle,
     * IpadUiTitle). SettingPasswordTip has no color key, and its visibility is the boolean
     * kBooleanPasswordTipShow below.
     */
    public static final String Prop_CloudRecordShareSetting_SummaryInfoFields_kStringTitleColor = "CloudRecordShareSettingSummaryInfoFields_kStringTitleColor";
    public static final String Prop_CloudRecordShareSetting_SummaryInfoFields_kStringContent = "CloudRecordShareSettingSummaryInfoFields_kStringContent";
    public static final String Prop_CloudRecordShareSetting_SummaryInfoFields_kStringContentColor = "CloudRecordShareSettingSummaryInfoFields_kStringContentColor";
    public static final String Prop_CloudRecordShareSetting_SummaryInfoFields_kStringSettingPasswordTip = "CloudRecordShareSettingSummaryInfoFields_kStringSettingPasswordTip";
    public static final String Prop_CloudRecordShareSetting_SummaryInfoFields_kStringShareSheetTitle = "CloudRecordShareSettingSummaryInfoFields_kStringShareSheetTitle";
    public static final String Prop_CloudRecordShareSetting_SummaryInfoFields_kStringShareSheetTitleColor = "CloudRecordShareSettingSummaryInfoFields_kStringShareSheetTitleColor";
    public static final String Prop_CloudRecordShareSetting_SummaryInfoFields_kStringIpadUiTitle = "CloudRecordShareSettingSummaryInfoFields_kStringIpadUiTitle";
    public static final String Prop_CloudRecordShareSetting_SummaryInfoFields_kStringIpadUiTitleColor = "CloudRecordShareSettingSummaryInfoFields_kStringIpadUiTitleColor";
    public static final String Prop_CloudRecordShareSetting_SummaryInfoFields_kBooleanHasShare = "CloudRecordShareSettingSummaryInfoFields_kBooleanHasShare";
    public static final String Prop_CloudRecordShareSetting_SummaryInfoFields_kBooleanPasswordTipShow = "CloudRecordShareSettingSummaryInfoFields_kBooleanPasswordTipShow";

    // View接收到的属性，接收来自NativeLogic的数据
    public static final String Prop_CloudRecordShareSetting_PasswordInputItemFields_kMapInput = "CloudRecordShareSettingPasswordInputItemFields_kMapInput";
    /**
     * After the nested kMapInput key come the input text and three visibility flags, for the
     * error, the clear button and the mask button. The mask button's mode is the separate integer
     * property Prop_CloudRecordShareSetting_kIntegerPasswordInputMaskButtonMode.
     */
    public static final String Prop_CloudRecordShareSetting_PasswordInputItemFields_kStringInputPassword = "CloudRecordShareSettingPasswordInputItemFields_kStringInputPassword";
    public static final String Prop_CloudRecordShareSetting_PasswordInputItemFields_kBooleanInputErrorVisible = "CloudRecordShareSettingPasswordInputItemFields_kBooleanInputErrorVisible";
    /**
     * By name, the clear-button flag goes with Action_CloudRecordShareSetting_kMapClearPassword.
     */
    public static final String Prop_CloudRecordShareSetting_PasswordInputItemFields_kBooleanInputClearButtonVisible = "CloudRecordShareSettingPasswordInputItemFields_kBooleanInputClearButtonVisible";
    public static final String Prop_CloudRecordShareSetting_PasswordInputItemFields_kBooleanInputMaskButtonVisible = "CloudRecordShareSettingPasswordInputItemFields_kBooleanInputMaskButtonVisible";

    // View发出的事件，会触发NativeLogic改变数据
    public static final String Action_CloudRecordShareSetting_NotifyPasswordInputChangedFields_kStringPassword = "CloudRecordShareSettingNotifyPasswordInputChangedFields_kStringPassword";

    // View接收到的属性，接收来自NativeLogic的数据
    public static final String Prop_CloudRecordShareSetting_ValidPeriodItemFields_kMapData = "CloudRecordShareSettingValidPeriodItemFields_kMapData";
    /**
     * kMapData is a nested key within the valid-period item map. These two strings sit beside it,
     * and the names alone do not show whether they live inside it or next to it.
     */
    public static final String Prop_CloudRecordShareSetting_ValidPeriodItemFields_kStringDataSubtitle = "CloudRecordShareSettingValidPeriodItemFields_kStringDataSubtitle";
    public static final String Prop_CloudRecordShareSetting_ValidPeriodItemFields_kStringDataContent = "CloudRecordShareSettingValidPeriodItemFields_kStringDataContent";

    // View发出的事件，会触发NativeLogic改变数据
    public static final String Action_CloudRecordShareSetting_ShareToThirdRespFields_kStringErrorCode = "CloudRecordShareSettingShareToThirdRespFields_kStringErrorCode";
    /**
     * The error message sits beside the error code under its own key. Both keys share the
     * ShareToThirdRespFields segment with Action_CloudRecordShareSetting_kMapShareToThirdResp.
     */
    public static final String Action_CloudRecordShareSetting_ShareToThirdRespFields_kStringErrorMsg = "CloudRecordShareSettingShareToThirdRespFields_kStringErrorMsg";

}
