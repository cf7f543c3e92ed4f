package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The event ids and call-function ids reuse the same values 0 to 4 in matching order; keep both
 * lists aligned when adding entries.
 */
public class ModelDefine {
  // 选择设置项
  // "params": {
  //      "type": "",
  //      "payload": "",
  // }
  public static final int SettingsMessage_kEventSelectSettingItem = 0;

  // 获取选择的设置项
  // "return": {
  //      "payload": {} // payload 为自定义结构
  // }
  public static final int SettingsMessage_kEventGetSelectSettingItem = 1;

  // 设置是否在引导页面中
  public static final int SettingsMessage_kEventSetIsOnGuideView = 2;

  // 获取是否在引导页面中
  public static final int SettingsMessage_kEventGetIsOnGuideView = 3;

  // 获取选择设置项的参数
  // "return": {
  //      "type": "",
  //      "payload": "",
  // }
  public static final int SettingsMessage_kEventGetSelectSettingItemParam = 4;

  // 选择设置项
  // "params": {
  //      "type": "",
  //      "payload": "",
  // }
  public static final int SettingsMessage_kCallFuncSelectSettingItem = 0;

  // 获取选择的设置项
  // "return": {
  //      "payload": {} // payload 为自定义结构
  // }
  public static final int SettingsMessage_kCallFuncGetSelectSettingItem = 1;

  // 设置是否在引导页面中
  public static final int SettingsMessage_kCallFuncSetIsOnGuideView = 2;

  // 获取是否在引导页面中
  public static final int SettingsMessage_kCallFuncGetIsOnGuideView = 3;

  // 获取选择设置项的参数
  // "return": {
  //      "type": "",
  //      "payload": {}, // payload 为自定义结构
  // }
  public static final int SettingsMessage_kCallFuncGetSelectSettingItemParam = 4;

  /**
   * Source-retention marker only, so the int values it tags are not range-checked.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSettingsMessageSettingsMessageEvent {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSettingsMessageSettingsMessageCallFunc {
  }
}
