package com.tencent.wemeet.sdk.appcommon.define.resource.idl.transcode_progress;

/**
 * 转码进度对话框
 */
public class WRViewModel {
	/**
	 * 转码进度对话框
	 */
	public static final int Prop_TranscodeProgress_kMapProgress = 902971; //MAP
	// 转码进度
	public static final String Prop_TranscodeProgress_ProgressFields_kIntegerProgress = "TranscodeProgressProgressFields_kIntegerProgress"; //INTEGER
	// 提示文字
	public static final String Prop_TranscodeProgress_ProgressFields_kStringProgressText = "TranscodeProgressProgressFields_kStringProgressText"; //STRING
	/**
	 * 初始化转码进度对话框
	 */
	public static final int Prop_TranscodeProgress_kMapUiData = 352488; //MAP
	// 最小化标题
	public static final String Prop_TranscodeProgress_UiDataFields_kStringMiniTitleText = "TranscodeProgressUiDataFields_kStringMiniTitleText"; //STRING
	// 停止按钮标题
	public static final String Prop_TranscodeProgress_UiDataFields_kStringStopBtnText = "TranscodeProgressUiDataFields_kStringStopBtnText"; //STRING
	// 标题
	public static final String Prop_TranscodeProgress_UiDataFields_kStringTitleText = "TranscodeProgressUiDataFields_kStringTitleText"; //STRING
	// 提示文案
	public static final String Prop_TranscodeProgress_UiDataFields_kStringTipsText = "TranscodeProgressUiDataFields_kStringTipsText"; //STRING
	/**
	 * 点击停止
	 */
	public static final int Action_TranscodeProgress_kClickStopButton = 897032;
	/**
	 * 检查应用是否可以终止
	 */
	public static final int Action_TranscodeProgress_kCheckAppCanTerminate = 1013798;
}
