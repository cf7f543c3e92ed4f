package com.tencent.wemeet.module.companycontacts.define.idl.safety;

/**
 * Safety keys. Int ids name properties and actions, while the dialog field names are strings
 * looked up inside the kMapReadStoragePermissionDialog dictionary.
 */
public class WRViewModel {
  // js名称NativePropertySafety.kStringWatermask
  // 加入会议和结束会议后，收到该property后，开启关闭水印
  // value类型为：string，为分号('；')分割的字符串，value[0]为是否开关水印，value[1]为水印内容
  // 改变属性值使用 setValue:callback:
  public static final int Prop_Safety_kStringWatermask = 245783;

  // js名称NativeActionSafety.kIntegerScreenShotAdded
  // action清空带有该属性的view的dom
  public static final int Action_Safety_kIntegerScreenShotAdded = 584658;

  // js名称NativePropertySafetyReadStoragePermissionDialogFields.kStringTitle
  // 初始调用setValue、property更新后发送数据时触发回调
  // value类型都为json string
  public static final String Prop_Safety_ReadStoragePermissionDialogFields_kStringTitle = "SafetyReadStoragePermissionDialogFields_kStringTitle";

  // js名称NativePropertySafetyReadStoragePermissionDialogFields.kStringMsg
  // 初始调用setValue、property更新后发送数据时触发回调
  // value类型都为json string
  public static final String Prop_Safety_ReadStoragePermissionDialogFields_kStringMsg = "SafetyReadStoragePermissionDialogFields_kStringMsg";

  // js名称NativePropertySafetyReadStoragePermissionDialogFields.kStringPositive
  // 初始调用setValue、property更新后发送数据时触发回调
  // value类型都为json string
  public static final String Prop_Safety_ReadStoragePermissionDialogFields_kStringPositive = "SafetyReadStoragePermissionDialogFields_kStringPositive";

  // js名称NativePropertySafetyReadStoragePermissionDialogFields.kStringNegative
  // 初始调用setValue、property更新后发送数据时触发回调
  // value类型都为json string
  public static final String Prop_Safety_ReadStoragePermissionDialogFields_kStringNegative = "SafetyReadStoragePermissionDialogFields_kStringNegative";

  // name getter: NativePropertySafety.kMapReadStoragePermissionDialog,
  // value type:dictionary
  // key type:string,value type:string
  public static final int Prop_Safety_kMapReadStoragePermissionDialog = 1024062;

  // name getter: NativeActionSafety.kIntegerContactsEnter, value type:int,
  // 联系人页面展示
  public static final int Action_Safety_kIntegerContactsEnter = 903231;
}
