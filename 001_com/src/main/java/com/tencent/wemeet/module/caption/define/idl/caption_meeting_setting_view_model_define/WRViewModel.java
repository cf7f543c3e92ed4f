/*
 * Gathers the ids and map keys for the caption meeting setting view model. Notifiable properties
 * carry a hide signal, a title string and an array of setting entries. Two actions go the other
 * way: a close click and an item click whose argument map holds an int type. Each string key must
 * match a FieldName in the tables above exactly, because values are looked up by that text.
 */
package com.tencent.wemeet.module.caption.define.idl.caption_meeting_setting_view_model_define;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WRViewModel {

    /**
     * @Identifier 225077
     * @Notifiable
     */
    public final static int Prop_CaptionMeetingSetting_kHideCaptionSetting = 225077;

    /**
     * @Identifier 362097
     * @ValueType string
     * @Notifiable
     */
    public final static int Prop_CaptionMeetingSetting_kStringCaptionSettingTitle = 362097;

    /**
     * @Identifier 1003030
     */
    public final static int Action_CaptionMeetingSetting_kCloseButtonClicked = 1003030;

    /**
     * @Identifier 1008212
     * @ArgsStruct ClickSettingItemFields
     * @ArgsFields
     * ===============================================================================
     * |           FieldName           |             FieldId                               |   type         |
     * ===============================================================================
     * |   CaptionMeetingSettingClickSettingItemFields_kIntegerType  |   Action_...._kIntegerType  |   int |
     * ===============================================================================
     */
    public final static int Action_CaptionMeetingSetting_kMapClickSettingItem = 1008212;

    /**
     * @Identifier 980589
     * @Notifiable
     * @ArgsStruct CaptionSettingInfosFields
     * @ArgsFields
     * ==============================================================
     * |           FieldName                          |          FieldId           |   type    |
     * ==============================================================
     * |   CaptionMeetingSettingCaptionSettingInfosFields_kStringCaptionSettingInfoText | Prop_...._kStringCaptionSettingInfoText | string |
     * |   CaptionMeetingSettingCaptionSettingInfosFields_kIntegerCaptionSettingInfoType |   Prop_...._kIntegerCaptionSettingInfoType  |   int    |
     * |   CaptionMeetingSettingCaptionSettingInfosFields_kBooleanCaptionSettingInfoShowArrow | Prop_...._kBooleanCaptionSettingInfoShowArrow | bool |
     * ==============================================================
     */
    public final static int Prop_CaptionMeetingSetting_kArrayCaptionSettingInfos = 980589;

    // Keys read from each element of array property 980589. Per the table there, an element
    // carries a text string, an int type and a show-arrow flag.
    public final static String Prop_CaptionMeetingSetting_CaptionSettingInfosFields_kStringCaptionSettingInfoText = "CaptionMeetingSettingCaptionSettingInfosFields_kStringCaptionSettingInfoText";
    public final static String Prop_CaptionMeetingSetting_CaptionSettingInfosFields_kIntegerCaptionSettingInfoType = "CaptionMeetingSettingCaptionSettingInfosFields_kIntegerCaptionSettingInfoType";
    // Key of the int field inside the argument map sent with action 1008212. It is the only field
    // listed for ClickSettingItemFields.
    public final static String Action_CaptionMeetingSetting_ClickSettingItemFields_kIntegerType = "CaptionMeetingSettingClickSettingItemFields_kIntegerType";

    // The third per-element key of array 980589. It sits apart from its two siblings above but
    // belongs to the same CaptionSettingInfosFields set.
    public final static String Prop_CaptionMeetingSetting_CaptionSettingInfosFields_kBooleanCaptionSettingInfoShowArrow = "CaptionMeetingSettingCaptionSettingInfosFields_kBooleanCaptionSettingInfoShowArrow";
}
