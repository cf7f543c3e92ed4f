package com.tencent.wemeet.sdk.appcommon.define.resource.idl.host_key_view;

/**
hostKeyViewWRViewModel
*/
public class WRViewModel {

    // ui data
    public static final int Prop_HostKeyView_kMapUiData = 0x101AEF; // type:map

    // update ui
    public static final int Prop_HostKeyView_kMapUpdateUI = 0x380AD; // type:map

    // set host key
    public static final int Action_HostKeyView_kMapSetHostKey = 0xC4DE3; // type:map

    // set host key fields
    public static final String Action_HostKeyView_SetHostKeyFields_kStringHostKey = "HostKeyViewSetHostKeyFields_kStringHostKey"; // type:string

    // cancel apply host by key
    public static final int Action_HostKeyView_kCancelApplyHostByKey = 0x7EC78;

    // apply host by key
    public static final int Action_HostKeyView_kMapApplyHostByKey = 0x79FE6; // type:map

    // apply host by key fields
    public static final String Action_HostKeyView_ApplyHostByKeyFields_kStringHostKey = "HostKeyViewApplyHostByKeyFields_kStringHostKey"; // type:string

    // edit text default value
    public static final String Prop_HostKeyView_UiDataFields_kStringEditDefaultText = "HostKeyViewUiDataFields_kStringEditDefaultText"; // type:string

    // title text
    public static final String Prop_HostKeyView_UiDataFields_kStringTitleText = "HostKeyViewUiDataFields_kStringTitleText"; // type:string

    // cancel button text
    public static final String Prop_HostKeyView_UiDataFields_kStringCancelButtonText = "HostKeyViewUiDataFields_kStringCancelButtonText"; // type:string

    // confirm button text
    public static final String Prop_HostKeyView_UiDataFields_kStringConfirmButtonText = "HostKeyViewUiDataFields_kStringConfirmButtonText"; // type:string

    // error text
    public static final String Prop_HostKeyView_UiDataFields_kStringErrorText = "HostKeyViewUiDataFields_kStringErrorText"; // type:string

    // cancel button enable
    public static final String Prop_HostKeyView_UpdateUIFields_kBooleanCancelButtonEnable = "HostKeyViewUpdateUIFields_kBooleanCancelButtonEnable"; // type:boolean

    // confirm button enable
    public static final String Prop_HostKeyView_UpdateUIFields_kBooleanConfirmButtonEnable = "HostKeyViewUpdateUIFields_kBooleanConfirmButtonEnable"; // type:boolean

    // error text
    public static final String Prop_HostKeyView_UpdateUIFields_kStringErrorText = "HostKeyViewUpdateUIFields_kStringErrorText"; // type:string
}
