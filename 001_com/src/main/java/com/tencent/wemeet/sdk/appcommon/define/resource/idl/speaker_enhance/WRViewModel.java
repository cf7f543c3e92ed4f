/*
 * Declares the string keys and numeric ids for a view model's properties and actions, all as
 * compile-time constants with no behavior. The string keys are grouped by a segment such as
 * ItemListFields or ShowOpenAlertFields, and each group matches a map or array property by name.
 * The int constants identify those properties and the actions. Because the values are literals in
 * static final fields, Java copies them into referencing classes at compile time.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.speaker_enhance;

/**
 * Several classes share the name WRViewModel and differ only by package, so a caller importing
 * more than one must qualify the name.
 */
public class WRViewModel {
    // Fields
    public static final String Prop_SpeakerEnhance_ItemListFields_kBooleanItemIsVoicePrintFileExist = "SpeakerEnhanceItemListFields_kBooleanItemIsVoicePrintFileExist";
    /**
     * Key values drop "Prop_" and the underscore after the group name. For example,
     * "Prop_SpeakerEnhance_ItemListFields_kIntegerItemItemId" becomes
     * "SpeakerEnhanceItemListFields_kIntegerItemItemId".
     */
    public static final String Prop_SpeakerEnhance_ItemListFields_kIntegerItemItemId = "SpeakerEnhanceItemListFields_kIntegerItemItemId";
    public static final String Prop_SpeakerEnhance_ItemListFields_kStringItemRerecordButtonTitle = "SpeakerEnhanceItemListFields_kStringItemRerecordButtonTitle";
    public static final String Prop_SpeakerEnhance_ItemListFields_kStringItemTipText = "SpeakerEnhanceItemListFields_kStringItemTipText";
    public static final String Prop_SpeakerEnhance_ItemListFields_kStringItemAddVoicePrintButtonTitle = "SpeakerEnhanceItemListFields_kStringItemAddVoicePrintButtonTitle";
    public static final String Prop_SpeakerEnhance_ItemListFields_kStringItemDesc = "SpeakerEnhanceItemListFields_kStringItemDesc";
    public static final String Prop_SpeakerEnhance_ItemListFields_kStringItemTitle = "SpeakerEnhanceItemListFields_kStringItemTitle";
    public static final String Prop_SpeakerEnhance_ItemListFields_kBooleanItemEnable = "SpeakerEnhanceItemListFields_kBooleanItemEnable";
    /**
     * The ShowMediaNotAccessibleFields keys belong by name to kMapShowMediaNotAccessible. The
     * group segment is part of each value, so a field named kIntegerType in another group would
     * get a different key.
     */
    public static final String Prop_SpeakerEnhance_ShowMediaNotAccessibleFields_kIntegerType = "SpeakerEnhanceShowMediaNotAccessibleFields_kIntegerType";
    public static final String Prop_SpeakerEnhance_ShowMediaNotAccessibleFields_kStringCancelButtonText = "SpeakerEnhanceShowMediaNotAccessibleFields_kStringCancelButtonText";
    public static final String Prop_SpeakerEnhance_ShowMediaNotAccessibleFields_kStringConfirmButtonText = "SpeakerEnhanceShowMediaNotAccessibleFields_kStringConfirmButtonText";
    public static final String Prop_SpeakerEnhance_ShowMediaNotAccessibleFields_kStringGuideText = "SpeakerEnhanceShowMediaNotAccessibleFields_kStringGuideText";
    public static final String Prop_SpeakerEnhance_ShowMediaNotAccessibleFields_kStringGuideTitle = "SpeakerEnhanceShowMediaNotAccessibleFields_kStringGuideTitle";
    /**
     * kBooleanResponseConfirmAction is the only boolean key in the ShowOpenAlertFields group. The
     * group pairs by name with kMapShowOpenAlert.
     */
    public static final String Prop_SpeakerEnhance_ShowOpenAlertFields_kBooleanResponseConfirmAction = "SpeakerEnhanceShowOpenAlertFields_kBooleanResponseConfirmAction";
    public static final String Prop_SpeakerEnhance_ShowOpenAlertFields_kStringConfirmButtonText = "SpeakerEnhanceShowOpenAlertFields_kStringConfirmButtonText";
    public static final String Prop_SpeakerEnhance_ShowOpenAlertFields_kStringTitle = "SpeakerEnhanceShowOpenAlertFields_kStringTitle";
    public static final String Prop_SpeakerEnhance_ShowNoVoicePrintFileAlertFields_kStringButtonText = "SpeakerEnhanceShowNoVoicePrintFileAlertFields_kStringButtonText";
    public static final String Prop_SpeakerEnhance_ShowNoVoicePrintFileAlertFields_kStringTitle = "SpeakerEnhanceShowNoVoicePrintFileAlertFields_kStringTitle";
    /**
     * UIDataFields has a single key, which matches the kMapUIData property by name.
     */
    public static final String Prop_SpeakerEnhance_UIDataFields_kStringViewTitle = "SpeakerEnhanceUIDataFields_kStringViewTitle";
    // Action fields
    public static final String Action_SpeakerEnhance_SwitchChangeFields_kBooleanEnable = "SpeakerEnhanceSwitchChangeFields_kBooleanEnable";

    // Props
    public static final int Prop_SpeakerEnhance_kArrayItemList = 1096611;
    public static final int Prop_SpeakerEnhance_kMapUIData = 1071891;
    /**
     * Unlike the other map properties, kMapShowVoiceRecordView has no Fields group of keys in this
     * class.
     */
    public static final int Prop_SpeakerEnhance_kMapShowVoiceRecordView = 756658;
    public static final int Prop_SpeakerEnhance_kMapShowMediaNotAccessible = 418535;
    public static final int Prop_SpeakerEnhance_kMapShowNoVoicePrintFileAlert = 200609;
    public static final int Prop_SpeakerEnhance_kMapShowOpenAlert = 841408;

    // Actions
    public static final int Action_SpeakerEnhance_kOpenAlertConfirm = 384492;
    /**
     * No action id repeats a property id or another action id in this class, so all of them can
     * appear together as case labels in one switch.
     */
    public static final int Action_SpeakerEnhance_kVoicePrintReRecord = 758781;
    public static final int Action_SpeakerEnhance_kCloseVoiceRecord = 384313;
    /**
     * kMapSwitchChange pairs by name with the single action-field key
     * SwitchChangeFields_kBooleanEnable.
     */
    public static final int Action_SpeakerEnhance_kMapSwitchChange = 570531;
    public static final int Action_SpeakerEnhance_kVoicePrintAdd = 683505;
    public static final int Action_SpeakerEnhance_kToPermissionSettingOK = 365577;
    public static final int Action_SpeakerEnhance_kToPermissionSettingCancel = 339439;
}
