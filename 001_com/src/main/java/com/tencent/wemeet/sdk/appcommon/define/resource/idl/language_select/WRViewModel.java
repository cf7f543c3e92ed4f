/*
 * Holds the int ids for the LanguageSelect properties and actions, and the String keys that name
 * fields inside the KillProcess and UiData payloads. Each member is a static final constant with a
 * literal value, so Java copies it into any class that reads it, and changing a value means
 * recompiling those classes too.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.language_select;

/**
 * 资源ids
 */
@SuppressWarnings("all")
public class WRViewModel {

    // payload is KillProcess
    public final static int Prop_LanguageSelect_kMapKillProcess = 0x0009562e;

    // payload is UiData
    public final static int Prop_LanguageSelect_kArrayUiData = 0x0008e434;

    /**
     * No payload type is recorded for this id, and its name carries kSet rather than a value-type
     * tag such as kMap or kArray.
     */
    public final static int Prop_LanguageSelect_kSetSystemLanguage = 0x0002f0aa;

    /**
     * The kInteger tag in the name follows the value-type naming used by the other ids here,
     * though no payload comment is given.
     */
    public final static int Action_LanguageSelect_kIntegerLanguageItemClick = 0x0009f62a;

    public final static int Action_LanguageSelect_kIntegerUpdateSystemLanguage = 0x00053b3b;

    // KillProcess field name
    public final static String Prop_LanguageSelect_KillProcessFields_kStringKillProcessLanguage = "LanguageSelectKillProcessFields_kStringKillProcessLanguage";
    /**
     * Each key's value is the prefix LanguageSelect joined directly to the payload's Fields name,
     * then an underscore and the field tag: LanguageSelect + KillProcessFields +
     * _kBooleanKillProcessKillProcess.
     */
    public final static String Prop_LanguageSelect_KillProcessFields_kBooleanKillProcessKillProcess = "LanguageSelectKillProcessFields_kBooleanKillProcessKillProcess";

    // UiData field name
    public final static String Prop_LanguageSelect_UiDataFields_kStringLanguageItemType = "LanguageSelectUiDataFields_kStringLanguageItemType";
    public final static String Prop_LanguageSelect_UiDataFields_kStringLanguageItemTitle = "LanguageSelectUiDataFields_kStringLanguageItemTitle";
    public final static String Prop_LanguageSelect_UiDataFields_kBooleanLanguageItemChecked = "LanguageSelectUiDataFields_kBooleanLanguageItemChecked";


}
