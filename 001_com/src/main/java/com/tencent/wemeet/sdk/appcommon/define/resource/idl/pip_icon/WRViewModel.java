package com.tencent.wemeet.sdk.appcommon.define.resource.idl.pip_icon;

/**
 * Ids and field keys for the picture-in-picture icon view model.
 */
public class WRViewModel {
    public static final int Action_PipIcon_kClickPipIcon = 155079;//Action_PipIcon_kClickPipIcon ClickPipIcon
    public static final int Action_PipIcon_kSwitchPipResult = 1008977;//Action_PipIcon_kSwitchPipResult SwitchPipResult
    public static final int Action_PipIcon_kToastNotSupport = 578570;//Action_PipIcon_kToastNotSupport ToastNotSupport
    /**
     * IconEnable and ShowBalloonTips are "kMap" ids but no field keys for them are declared in
     * this class.
     */
    public static final int Prop_PipIcon_kMapIconEnable = 644240;//Prop_PipIcon_IconEnableFields with fields in Prop_PipIcon_IconEnableFields
    public static final int Prop_PipIcon_kMapPipDidStopUnExpectation = 283302;//Prop_PipIcon_PipDidStopUnExpectationFields with fields in Prop_PipIcon_PipDidStopUnExpectationFields
    public static final int Prop_PipIcon_kMapShowBalloonTips = 766746;//Prop_PipIcon_ShowBalloonTipsFields with fields in Prop_PipIcon_ShowBalloonTipsFields
    public static final int Prop_PipIcon_kMapSwitchPipModel = 909962;//Prop_PipIcon_SwitchPipModelFields with fields in Prop_PipIcon_SwitchPipModelFields
    /**
     * Unlike the map properties, the button text property carries a plain string value directly.
     */
    public static final int Prop_PipIcon_kStringButtonText = 518483;//Prop_PipIcon_ButtonText ButtonText
    /**
     * This key name repeats a field name used by the float video model, yet its string differs, so
     * the two keys are not interchangeable.
     */
    public static final String Prop_PipIcon_PipDidStopUnExpectationFields_kBooleanNeedBackInmeeting = "PipIconPipDidStopUnExpectationFields_kBooleanNeedBackInmeeting";//  bool needBackInmeeting in property with  fields
    public static final String Prop_PipIcon_SwitchPipModelFields_kBooleanIsPipModel = "PipIconSwitchPipModelFields_kBooleanIsPipModel";//  bool isPipModel in property with  fields
}
