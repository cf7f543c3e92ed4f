/*
 * Lists the ids for the caption whole button view model. It has a notifiable UI data map carrying
 * the button text, a notifiable flag for the limited-free badge, and one click action.
 */
package com.tencent.wemeet.module.caption.define.idl.caption_whole_view_model_define;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WRViewModel {

    /**
     * @Identifier 881153
     * @ArgsStruct UiDataArgs
     * @Notifiable
     * @ArgsFields
     * =======================================================
     * |              FieldName                  |        FieldId        |   type         |
     * =======================================================
     * |   CaptionWholeButtonUiDataFields_kStringText  |   Prop_...._kStringText  |   string |
     * =======================================================
     * @Description 返回按钮的数据，用于显示按钮文本
     */
    public final static int Prop_CaptionWholeButton_kMapUiData = 881153;

    // The only key in the map of property 881153. It must match the FieldName in the table above.
    public final static String Prop_CaptionWholeButton_UiDataFields_kStringText = "CaptionWholeButtonUiDataFields_kStringText";

    /**
     * @Identifier 1059177
     * @ValueType bool
     * @Notifiable
     * @Description 是否显示“限时免费”角标
     */
    public final static int Prop_CaptionWholeButton_kBooleanShowLimitFreeIcon = 1059177;

    /**
     * @Identifier 753915
     * @Description 点击按钮
     */
    public final static int Action_CaptionWholeButton_kButtonClicked = 753915;
}
