/*
 * Holds only compile-time constants for the InputRoomsCodeTips view model: one int named as a map
 * property, six string keys named as fields of that map, and two int action ids. Each string
 * equals its constant's name with the Prop_ prefix and the underscore before UiDataFields removed.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.input_rooms_code_tips;

public class WRViewModel {
    /**
     * These are constant expressions, so the compiler copies each value into every class that
     * reads it; after changing one, recompile all users.
     */
    public static final int Prop_InputRoomsCodeTips_kMapUiData = 278162;
    public static final String Prop_InputRoomsCodeTips_UiDataFields_kStringTitle = "InputRoomsCodeTipsUiDataFields_kStringTitle";
    public static final String Prop_InputRoomsCodeTips_UiDataFields_kStringSubTitle = "InputRoomsCodeTipsUiDataFields_kStringSubTitle";
    public static final String Prop_InputRoomsCodeTips_UiDataFields_kStringSubTitleLink = "InputRoomsCodeTipsUiDataFields_kStringSubTitleLink";
    public static final String Prop_InputRoomsCodeTips_UiDataFields_kStringButtonConfirmTitle = "InputRoomsCodeTipsUiDataFields_kStringButtonConfirmTitle";
    public static final String Prop_InputRoomsCodeTips_UiDataFields_kStringCastDialogPath = "InputRoomsCodeTipsUiDataFields_kStringCastDialogPath";
    public static final String Prop_InputRoomsCodeTips_UiDataFields_kStringVideoIntroduceTitle = "InputRoomsCodeTipsUiDataFields_kStringVideoIntroduceTitle";
    public static final int Action_InputRoomsCodeTips_kClickRoomsTrial = 1080091;
    public static final int Action_InputRoomsCodeTips_kClickRoomsVideoIntroduce = 381964;
}
