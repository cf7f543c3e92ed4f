/*
 * Holds the integer action and property ids and the string field keys for the voice print noise
 * detection view model. The ids are large, unordered numbers, so each must be copied exactly
 * rather than derived. Each map property id is followed by the string keys that name its fields.
 * Each key is the constant name with Prop_ removed, along with the underscore after the view model
 * name.
 */
package com.tencent.wemeet.module.settings.define.idl.voice_print_detect_noise;

/**
 * This class has the same simple name as the voice print prepare class in a sibling package, so an
 * import or a qualified name must choose the package.
 */
public class WRViewModel {
    // @ 方法调用
    // VoicePrintDetectNoiseUIModel.VoicePrintDetectNoiseAction 重新检测
    public static final int Action_VoicePrintDetectNoise_kRecheck = 191466;

    // VoicePrintDetectNoiseUIModel.VoicePrintDetectNoiseAction 跳转到权限设置取消
    public static final int Action_VoicePrintDetectNoise_kToPermissionSettingCancel = 478566;

    // VoicePrintDetectNoiseUIModel.VoicePrintDetectNoiseAction 跳转到权限设置确认
    public static final int Action_VoicePrintDetectNoise_kToPermissionSettingOK = 454646;


    // @ 属性读写
    public static final int Prop_VoicePrintDetectNoise_kBooleanIsNoiseDetection = 934163;

    /**
     * For example, Prop_VoicePrintDetectNoise_DetectNoiseUIFields_kStringTitle becomes the key
     * "VoicePrintDetectNoiseDetectNoiseUIFields_kStringTitle" inside this map.
     */
    public static final int Prop_VoicePrintDetectNoise_kMapDetectNoiseUI = 399597;
    // ShowDetectVoicePrintDetectNoiseUI UI字段配置
    public static final String Prop_VoicePrintDetectNoise_DetectNoiseUIFields_kStringTitle = "VoicePrintDetectNoiseDetectNoiseUIFields_kStringTitle";
    public static final int Prop_VoicePrintDetectNoise_kMapNoisyEnvironmentUI = 779240;
    // ShowNoisyEnvironmentVoicePrintDetectNoiseUI UI字段配置
    public static final String Prop_VoicePrintDetectNoise_NoisyEnvironmentUIFields_kStringContent = "VoicePrintDetectNoiseNoisyEnvironmentUIFields_kStringContent";
    public static final String Prop_VoicePrintDetectNoise_NoisyEnvironmentUIFields_kStringRecheckTitle = "VoicePrintDetectNoiseNoisyEnvironmentUIFields_kStringRecheckTitle";
    public static final String Prop_VoicePrintDetectNoise_NoisyEnvironmentUIFields_kStringTitle = "VoicePrintDetectNoiseNoisyEnvironmentUIFields_kStringTitle";

    // 导航到声纹录制界面
    public static final int Prop_VoicePrintDetectNoise_kStringNavigateToRecord = 644443;

    /**
     * The five field keys below belong to this map, up to and including the one ending in
     * kStringGuideTitle.
     */
    public static final int Prop_VoicePrintDetectNoise_kMapShowMediaNotAccessible = 805989;
    // @UINotification ShowMediaNotAccessibleDeclaration 字段
    public static final String Prop_VoicePrintDetectNoise_ShowMediaNotAccessibleFields_kIntegerType = "VoicePrintDetectNoiseShowMediaNotAccessibleFields_kIntegerType";
    // 取消按钮文本
    public static final String Prop_VoicePrintDetectNoise_ShowMediaNotAccessibleFields_kStringCancelButtonText = "VoicePrintDetectNoiseShowMediaNotAccessibleFields_kStringCancelButtonText";
    // 确认按钮文本
    public static final String Prop_VoicePrintDetectNoise_ShowMediaNotAccessibleFields_kStringConfirmButtonText = "VoicePrintDetectNoiseShowMediaNotAccessibleFields_kStringConfirmButtonText";
    // 指引的文本内容
    public static final String Prop_VoicePrintDetectNoise_ShowMediaNotAccessibleFields_kStringGuideText = "VoicePrintDetectNoiseShowMediaNotAccessibleFields_kStringGuideText";
    // 指引的标题内容
    public static final String Prop_VoicePrintDetectNoise_ShowMediaNotAccessibleFields_kStringGuideTitle = "VoicePrintDetectNoiseShowMediaNotAccessibleFields_kStringGuideTitle";

}
