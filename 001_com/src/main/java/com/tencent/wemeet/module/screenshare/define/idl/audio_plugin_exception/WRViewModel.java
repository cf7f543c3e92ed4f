/*
 * Holds fixed identifiers for the audio plugin exception view model: int codes for one action and
 * three properties, and string keys for entries of the map property that shows the error tip.
 */
package com.tencent.wemeet.module.screenshare.define.idl.audio_plugin_exception;

/// <summary>
/// 音频插件异常view_model
/// </summary>
public class WRViewModel {
public static final int Action_AudioPluginException_kMapActionAudioErrorPopDismiss = 537763;
public static final int Prop_AudioPluginException_kMapShowAudioPluginErrorTip = 262449;
/// <property>
/// <summary>
/// 用来标记当前音频插件是否存在异常
/// </summary>
/// <type>bool</type>
/// </property>
public static final int Prop_AudioPluginException_kBooleanAudioAudioPluginHasException = 317963;
/// <property>
/// <summary>
/// 用来标记当前音频插件是否已经恢复正常
/// </summary>
/// <type>bool</type>
/// </property>
public static final int Prop_AudioPluginException_kBooleanAudioPluginHasResumed = 722340;
/**
 * Each key is its constant name without the Prop_ prefix and without the underscore after
 * AudioPluginException.
 */
public static final String Prop_AudioPluginException_ShowAudioPluginErrorTipFields_kStringContent = "AudioPluginExceptionShowAudioPluginErrorTipFields_kStringContent";
public static final String Prop_AudioPluginException_ShowAudioPluginErrorTipFields_kBooleanIsShow = "AudioPluginExceptionShowAudioPluginErrorTipFields_kBooleanIsShow";
}
