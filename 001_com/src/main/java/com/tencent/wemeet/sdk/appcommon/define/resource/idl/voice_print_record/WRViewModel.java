package com.tencent.wemeet.sdk.appcommon.define.resource.idl.voice_print_record;

/**
 * 声纹录制
 */
public class WRViewModel {
	/**
	 * 设置录制界面标题
	 */
	public static final int Prop_VoicePrintRecord_kMapUpdateViewTitle = 588130; //MAP
	// 标题
	public static final String Prop_VoicePrintRecord_UpdateViewTitleFields_kStringViewTitle = "VoicePrintRecordUpdateViewTitleFields_kStringViewTitle"; //STRING
	/**
	 * 更新页面步骤
	 */
	public static final int Prop_VoicePrintRecord_kMapUpdateCurrentStep = 774820; //MAP
	// 当前步骤
	public static final String Prop_VoicePrintRecord_UpdateCurrentStepFields_kIntegerCurrentStep = "VoicePrintRecordUpdateCurrentStepFields_kIntegerCurrentStep"; //INTEGER
	// 步骤标题未选中时的字体颜色
	public static final String Prop_VoicePrintRecord_UpdateCurrentStepFields_kStringStepTitleDisableColor = "VoicePrintRecordUpdateCurrentStepFields_kStringStepTitleDisableColor"; //STRING
	// 步骤标题选中时的字体颜色
	public static final String Prop_VoicePrintRecord_UpdateCurrentStepFields_kStringStepTitleSelectColor = "VoicePrintRecordUpdateCurrentStepFields_kStringStepTitleSelectColor"; //STRING
	/**
	 * 更新步骤标题UI
	 */
	public static final int Prop_VoicePrintRecord_kMapUpdateStepTitleUI = 1082190; //MAP
	// 是否显示步骤标题
	public static final String Prop_VoicePrintRecord_UpdateStepTitleUIFields_kBooleanShowStepTitle = "VoicePrintRecordUpdateStepTitleUIFields_kBooleanShowStepTitle"; //BOOL
	// 环境检测标题
	public static final String Prop_VoicePrintRecord_UpdateStepTitleUIFields_kStringEnvCheckTitle = "VoicePrintRecordUpdateStepTitleUIFields_kStringEnvCheckTitle"; //STRING
	// 声纹录制标题
	public static final String Prop_VoicePrintRecord_UpdateStepTitleUIFields_kStringVoiceRecordTitle = "VoicePrintRecordUpdateStepTitleUIFields_kStringVoiceRecordTitle"; //STRING
	/**
	 * 初始化声纹录制
	 */
	public static final int Prop_VoicePrintRecord_kMapReadyToRecord = 443254; //MAP
	// 当前用户是否正在声纹录制
	public static final String Prop_VoicePrintRecord_ReadyToRecordFields_kBooleanIsSpeaking = "VoicePrintRecordReadyToRecordFields_kBooleanIsSpeaking"; //BOOLEAN
	// 已录制个数
	public static final String Prop_VoicePrintRecord_ReadyToRecordFields_kIntegerHasFinishedRecordCount = "VoicePrintRecordReadyToRecordFields_kIntegerHasFinishedRecordCount"; //INTEGER
	// 底部按钮标题
	public static final String Prop_VoicePrintRecord_ReadyToRecordFields_kStringBottomButtonTitle = "VoicePrintRecordReadyToRecordFields_kStringBottomButtonTitle"; //STRING
	// 底部按钮可见性
	public static final String Prop_VoicePrintRecord_ReadyToRecordFields_kBooleanBottomButtonVisiable = "VoicePrintRecordReadyToRecordFields_kBooleanBottomButtonVisiable"; //BOOLEAN
	// 底部按钮是否可用
	public static final String Prop_VoicePrintRecord_ReadyToRecordFields_kBooleanBottomButtonEnable = "VoicePrintRecordReadyToRecordFields_kBooleanBottomButtonEnable"; //BOOLEAN
	// 在audio中显示的文案
	public static final String Prop_VoicePrintRecord_ReadyToRecordFields_kStringText = "VoicePrintRecordReadyToRecordFields_kStringText"; //STRING
	// 更新文案按钮的标题
	public static final String Prop_VoicePrintRecord_ReadyToRecordFields_kStringUpdateTextButtonTitle = "VoicePrintRecordReadyToRecordFields_kStringUpdateTextButtonTitle"; //STRING
	// 更新文案按钮是否可用
	public static final String Prop_VoicePrintRecord_ReadyToRecordFields_kBooleanUpdateTextButtonEnable = "VoicePrintRecordReadyToRecordFields_kBooleanUpdateTextButtonEnable"; //BOOL
	// 声音检测是否达标
	public static final String Prop_VoicePrintRecord_ReadyToRecordFields_kBooleanQualityUpToStandard = "VoicePrintRecordReadyToRecordFields_kBooleanQualityUpToStandard"; //BOOL
	/**
	 * 开始环境检测
	 */
	public static final int Prop_VoicePrintRecord_kMapStartEnvChecking = 304709; //MAP
	// 显示loading
	public static final String Prop_VoicePrintRecord_StartEnvCheckingFields_kBooleanShowLoading = "VoicePrintRecordStartEnvCheckingFields_kBooleanShowLoading"; //BOOLEAN
	// 在audio中显示的文案
	public static final String Prop_VoicePrintRecord_StartEnvCheckingFields_kStringText = "VoicePrintRecordStartEnvCheckingFields_kStringText"; //STRING
	// 提示文案
	public static final String Prop_VoicePrintRecord_StartEnvCheckingFields_kStringTipText = "VoicePrintRecordStartEnvCheckingFields_kStringTipText"; //STRING
	// 底部按钮标题
	public static final String Prop_VoicePrintRecord_StartEnvCheckingFields_kStringBottomButtonTitle = "VoicePrintRecordStartEnvCheckingFields_kStringBottomButtonTitle"; //STRING
	// 底部按钮是否可用
	public static final String Prop_VoicePrintRecord_StartEnvCheckingFields_kBooleanBottomButtonEnable = "VoicePrintRecordStartEnvCheckingFields_kBooleanBottomButtonEnable"; //BOOLEAN
	/**
	 * 更新环境检测结果
	 */
	public static final int Prop_VoicePrintRecord_kMapSetEnvCheckResult = 757523; //MAP
	// 环境检测是否成功
	public static final String Prop_VoicePrintRecord_SetEnvCheckResultFields_kBooleanIsEnvCheckSuccess = "VoicePrintRecordSetEnvCheckResultFields_kBooleanIsEnvCheckSuccess"; //BOOLEAN
	// 是否显示loading
	public static final String Prop_VoicePrintRecord_SetEnvCheckResultFields_kBooleanShowLoading = "VoicePrintRecordSetEnvCheckResultFields_kBooleanShowLoading"; //BOOLEAN
	// 提示文案
	public static final String Prop_VoicePrintRecord_SetEnvCheckResultFields_kStringTipText = "VoicePrintRecordSetEnvCheckResultFields_kStringTipText"; //STRING
	// 底部按钮显示标题
	public static final String Prop_VoicePrintRecord_SetEnvCheckResultFields_kStringBottomButtonTitle = "VoicePrintRecordSetEnvCheckResultFields_kStringBottomButtonTitle"; //STRING
	// 底部按钮是否可用
	public static final String Prop_VoicePrintRecord_SetEnvCheckResultFields_kBooleanBottomButtonEnable = "VoicePrintRecordSetEnvCheckResultFields_kBooleanBottomButtonEnable"; //BOOLEAN
	/**
	 * 录制循环开始
	 */
	public static final int Prop_VoicePrintRecord_kMapVoicePrintRecordBegin = 600981; //MAP
	// 在audio中显示的文案
	public static final String Prop_VoicePrintRecord_VoicePrintRecordBeginFields_kStringText = "VoicePrintRecordVoicePrintRecordBeginFields_kStringText"; //STRING
	// 当前用户是否正在声纹录制
	public static final String Prop_VoicePrintRecord_VoicePrintRecordBeginFields_kBooleanIsSpeaking = "VoicePrintRecordVoicePrintRecordBeginFields_kBooleanIsSpeaking"; //BOOLEAN
	// 底部按钮标题
	public static final String Prop_VoicePrintRecord_VoicePrintRecordBeginFields_kStringBottomButtonTitle = "VoicePrintRecordVoicePrintRecordBeginFields_kStringBottomButtonTitle"; //STRING
	// 底部按钮可见性
	public static final String Prop_VoicePrintRecord_VoicePrintRecordBeginFields_kBooleanBottomButtonVisiable = "VoicePrintRecordVoicePrintRecordBeginFields_kBooleanBottomButtonVisiable"; //BOOLEAN
	// 底部按钮是否可用
	public static final String Prop_VoicePrintRecord_VoicePrintRecordBeginFields_kBooleanBottomButtonEnable = "VoicePrintRecordVoicePrintRecordBeginFields_kBooleanBottomButtonEnable"; //BOOLEAN
	// 更新文案按钮是否可用
	public static final String Prop_VoicePrintRecord_VoicePrintRecordBeginFields_kBooleanUpdateTextButtonEnable = "VoicePrintRecordVoicePrintRecordBeginFields_kBooleanUpdateTextButtonEnable"; //BOOL
	// 录制按钮可见
	public static final String Prop_VoicePrintRecord_VoicePrintRecordBeginFields_kBooleanRecordButtonVisiable = "VoicePrintRecordVoicePrintRecordBeginFields_kBooleanRecordButtonVisiable"; //BOOL
	// 下一步按钮可见
	public static final String Prop_VoicePrintRecord_VoicePrintRecordBeginFields_kBooleanNextButtonVisiable = "VoicePrintRecordVoicePrintRecordBeginFields_kBooleanNextButtonVisiable"; //BOOL
	/**
	 * 录制完成
	 */
	public static final int Prop_VoicePrintRecord_kMapVoiceRecordFinish = 969544; //MAP
	// 当前用户是否正在声纹录制
	public static final String Prop_VoicePrintRecord_VoiceRecordFinishFields_kBooleanIsSpeaking = "VoicePrintRecordVoiceRecordFinishFields_kBooleanIsSpeaking"; //BOOLEAN
	// 底部按钮可见性
	public static final String Prop_VoicePrintRecord_VoiceRecordFinishFields_kBooleanBottomButtonVisiable = "VoicePrintRecordVoiceRecordFinishFields_kBooleanBottomButtonVisiable"; //BOOLEAN
	// 已录制个数
	public static final String Prop_VoicePrintRecord_VoiceRecordFinishFields_kIntegerHasFinishedRecordCount = "VoicePrintRecordVoiceRecordFinishFields_kIntegerHasFinishedRecordCount"; //INTEGER
	// 录制按钮标题
	public static final String Prop_VoicePrintRecord_VoiceRecordFinishFields_kStringRecordButtonTitle = "VoicePrintRecordVoiceRecordFinishFields_kStringRecordButtonTitle"; //STRING
	// 录制按钮可见
	public static final String Prop_VoicePrintRecord_VoiceRecordFinishFields_kBooleanRecordButtonVisiable = "VoicePrintRecordVoiceRecordFinishFields_kBooleanRecordButtonVisiable"; //BOOL
	// 下一步按钮可见
	public static final String Prop_VoicePrintRecord_VoiceRecordFinishFields_kBooleanNextButtonVisiable = "VoicePrintRecordVoiceRecordFinishFields_kBooleanNextButtonVisiable"; //BOOL
	// 下一步按钮标题
	public static final String Prop_VoicePrintRecord_VoiceRecordFinishFields_kStringNextButtonTitle = "VoicePrintRecordVoiceRecordFinishFields_kStringNextButtonTitle"; //STRING
	// 更新文案按钮是否可用
	public static final String Prop_VoicePrintRecord_VoiceRecordFinishFields_kBooleanUpdateTextButtonEnable = "VoicePrintRecordVoiceRecordFinishFields_kBooleanUpdateTextButtonEnable"; //BOOL
	// 声音检测是否达标
	public static final String Prop_VoicePrintRecord_VoiceRecordFinishFields_kBooleanQualityUpToStandard = "VoicePrintRecordVoiceRecordFinishFields_kBooleanQualityUpToStandard"; //BOOL
	/**
	 * 声纹分析中
	 */
	public static final int Prop_VoicePrintRecord_kMapVoicePrintProcessing = 821571; //MAP
	// 是否显示loading
	public static final String Prop_VoicePrintRecord_VoicePrintProcessingFields_kBooleanShowLoading = "VoicePrintRecordVoicePrintProcessingFields_kBooleanShowLoading"; //BOOL
	// 显示的提示文案
	public static final String Prop_VoicePrintRecord_VoicePrintProcessingFields_kStringTipText = "VoicePrintRecordVoicePrintProcessingFields_kStringTipText"; //STRING
	/**
	 * 更新声纹结果
	 */
	public static final int Prop_VoicePrintRecord_kMapSetVoicePrintProcessResult = 653276; //MAP
	// 声纹是否成功
	public static final String Prop_VoicePrintRecord_SetVoicePrintProcessResultFields_kBooleanIsSuccess = "VoicePrintRecordSetVoicePrintProcessResultFields_kBooleanIsSuccess"; //BOOL
	// 是否显示loading
	public static final String Prop_VoicePrintRecord_SetVoicePrintProcessResultFields_kBooleanShowLoading = "VoicePrintRecordSetVoicePrintProcessResultFields_kBooleanShowLoading"; //BOOL
	// 提示文案
	public static final String Prop_VoicePrintRecord_SetVoicePrintProcessResultFields_kStringTipText = "VoicePrintRecordSetVoicePrintProcessResultFields_kStringTipText"; //STRING
	// 底部按钮显示标题
	public static final String Prop_VoicePrintRecord_SetVoicePrintProcessResultFields_kStringBottomButtonTitle = "VoicePrintRecordSetVoicePrintProcessResultFields_kStringBottomButtonTitle"; //STRING
	// 底部按钮是否可用
	public static final String Prop_VoicePrintRecord_SetVoicePrintProcessResultFields_kBooleanBottomButtonEnable = "VoicePrintRecordSetVoicePrintProcessResultFields_kBooleanBottomButtonEnable"; //BOOL
	// 底部按钮可见性
	public static final String Prop_VoicePrintRecord_SetVoicePrintProcessResultFields_kBooleanBottomButtonVisiable = "VoicePrintRecordSetVoicePrintProcessResultFields_kBooleanBottomButtonVisiable"; //BOOL
	/**
	 * 更新声纹录制状态底部文案
	 */
	public static final int Prop_VoicePrintRecord_kMapUpdateVoiceRecordingBottomTitle = 708820; //MAP
	// 声音检测是否达标
	public static final String Prop_VoicePrintRecord_UpdateVoiceRecordingBottomTitleFields_kBooleanQualityUpToStandard = "VoicePrintRecordUpdateVoiceRecordingBottomTitleFields_kBooleanQualityUpToStandard"; //BOOL
	// 底部按钮标题
	public static final String Prop_VoicePrintRecord_UpdateVoiceRecordingBottomTitleFields_kStringBottomButtonTitle = "VoicePrintRecordUpdateVoiceRecordingBottomTitleFields_kStringBottomButtonTitle"; //STRING
	// 底部按钮是否可用
	public static final String Prop_VoicePrintRecord_UpdateVoiceRecordingBottomTitleFields_kBooleanBottomButtonEnable = "VoicePrintRecordUpdateVoiceRecordingBottomTitleFields_kBooleanBottomButtonEnable"; //BOOLEAN
	// 更新文案按钮是否可用
	public static final String Prop_VoicePrintRecord_UpdateVoiceRecordingBottomTitleFields_kBooleanUpdateTextButtonEnable = "VoicePrintRecordUpdateVoiceRecordingBottomTitleFields_kBooleanUpdateTextButtonEnable"; //BOOL
	/**
	 * 更新声纹录制过程音量
	 */
	public static final int Prop_VoicePrintRecord_kMapUpdateVoiceRecordingVolume = 299184; //MAP
	// 音量
	public static final String Prop_VoicePrintRecord_UpdateVoiceRecordingVolumeFields_kIntegerVolume = "VoicePrintRecordUpdateVoiceRecordingVolumeFields_kIntegerVolume"; //INTEGER
	/**
	 * 关闭声纹录制弹窗
	 */
	public static final int Action_VoicePrintRecord_kCloseRecordView = 233408;
	/**
	 * 重新检测环境质量
	 */
	public static final int Action_VoicePrintRecord_kEnvNoisyCheckAgain = 943687;
	/**
	 * 环境质量达到标准，准备进入声纹录制
	 */
	public static final int Action_VoicePrintRecord_kEnvQuietReadyToRecord = 336029;
	/**
	 * 录制下一句
	 */
	public static final int Action_VoicePrintRecord_kRecordNext = 268181;
	/**
	 * 重新录制当前文案
	 */
	public static final int Action_VoicePrintRecord_kReRecordCurrentText = 847844;
	/**
	 * 开启第一句的声纹录制
	 */
	public static final int Action_VoicePrintRecord_kStartRecordFirstText = 1025579;
	/**
	 * 声纹处理失败后的重试操作
	 */
	public static final int Action_VoicePrintRecord_kVoicePrintProcessFailedRestart = 566568;
	/**
	 * 声纹处理成功后，结束声纹录制
	 */
	public static final int Action_VoicePrintRecord_kVoicePrintProcessSuccessEndRecord = 232084;
	/**
	 * 更新声纹录制阅读文本
	 */
	public static final int Action_VoicePrintRecord_kUpdateRecordText = 278960;
	/**
	 * 打断声纹录制
	 */
	public static final int Prop_VoicePrintRecord_kBooleanInterruptVoiceprintRecording = 648645; //BOOLEAN
}
