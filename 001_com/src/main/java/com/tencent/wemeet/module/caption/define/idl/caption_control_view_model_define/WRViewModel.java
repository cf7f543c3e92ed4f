/*
 * Collects the ids and map keys that the caption control button view model and its UI exchange.
 * Notifiable properties cover a new-icon flag, a screen-share menu text and a UI data map. That
 * map's text, open state, menu and red-dot entries are read through the string keys. The single
 * action id reports a button click.
 */
package com.tencent.wemeet.module.caption.define.idl.caption_control_view_model_define;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WRViewModel {

    /**
     * @Identifier 408290
     * @ValueType bool
     * @Notifiable
     */
    public final static int Prop_CaptionControlButton_kBooleanNewIconVisible = 408290;

    /**
     * @Identifier 389412
     * @ArgsStruct UiDataArgs
     * @Notifiable
     * @ArgsFields
     * ================================================================
     * ||            FieldName               |      FieldId           |   type   ||
     * ================================================================
     * ||   CaptionControlButtonUiDataFields_kStringText      |   Prop_...._kStringText     |   string ||
     * ||   CaptionControlButtonUiDataFields_kBooleanShowMenu    |   Prop_...._kBooleanShowMenu | bool ||
     * ||   CaptionControlButtonUiDataFields_kBooleanOpenState   |   Prop_...._kBooleanOpenState | bool||
     * ================================================================
     * @Description 返回按钮的数据，用于显示按钮文本，两个状态
     */
    public final static int Prop_CaptionControlButton_kMapUiData = 389412;

    // These three keys read the map of property 389412. Their order here differs from the table
    // above, which is harmless because entries are looked up by key.
    public final static String Prop_CaptionControlButton_UiDataFields_kStringText = "CaptionControlButtonUiDataFields_kStringText";
    public final static String Prop_CaptionControlButton_UiDataFields_kBooleanOpenState = "CaptionControlButtonUiDataFields_kBooleanOpenState";
    public final static String Prop_CaptionControlButton_UiDataFields_kBooleanShowMenu = "CaptionControlButtonUiDataFields_kBooleanShowMenu";

    /**
     * @Identifier 485681
     * @ValueType string
     * @Notifiable
     */
    public final static int Prop_CaptionControlButton_kStringScreenShareMainMenuText = 485681;

    /**
     * @Identifier 373277
     */
    public final static int Action_CaptionControlButton_kButtonClicked = 373277;

    // This key is not in the table of 389412, but it uses the same
    // CaptionControlButtonUiDataFields_ prefix as the other map keys.
    public final static String Prop_CaptionControlButton_UiDataFields_kStringRedDotPath = "CaptionControlButtonUiDataFields_kStringRedDotPath";
}
