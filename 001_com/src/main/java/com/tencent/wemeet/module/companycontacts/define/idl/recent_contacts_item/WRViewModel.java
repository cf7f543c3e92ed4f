/*
 * Defines the shared identifiers for one recent-contacts list item. Integer ids select the item's
 * info property and its two actions. String keys name the entries inside the info dictionary that
 * the property carries. A reader passes an integer id to reach the property or action, then looks
 * up each field of the received dictionary by its string key.
 */
package com.tencent.wemeet.module.companycontacts.define.idl.recent_contacts_item;

/**
 * Holds only static final constants with literal initializers, so the Java compiler copies each
 * value into every class that reads it; after a value changes, those classes must be recompiled or
 * they keep the old one. Lookups match the string keys exactly, so each key must be spelled the
 * same as on the side that fills the dictionary. Other packages in this module declare classes
 * with the same simple name WRViewModel, so the import decides which set of constants a caller
 * sees.
 */
public class WRViewModel {
  // js名称NativePropertyRecentContactsItemInfoFields.kStringInfoNickname
  // 初始调用setValue、NativePropertyCompanyContacts.kMapRecentContactsList发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Prop_RecentContactsItem_InfoFields_kStringInfoNickname = "RecentContactsItemInfoFields_kStringInfoNickname";

  // js名称NativePropertyRecentContactsItemInfoFields.kStringInfoJobTitle
  // 初始调用setValue、NativePropertyCompanyContacts.kMapRecentContactsList发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Prop_RecentContactsItem_InfoFields_kStringInfoJobTitle = "RecentContactsItemInfoFields_kStringInfoJobTitle";

  // js名称NativePropertyRecentContactsItemInfoFields.kStringInfoAvatarToken
  // 初始调用setValue、NativePropertyCompanyContacts.kMapRecentContactsList发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Prop_RecentContactsItem_InfoFields_kStringInfoAvatarToken = "RecentContactsItemInfoFields_kStringInfoAvatarToken";

  // js名称NativePropertyRecentContactsItemInfoFields.kIntegerInfoNicknameColor
  // 初始调用setValue、NativePropertyCompanyContacts.kMapRecentContactsList发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为int
  public static final String Prop_RecentContactsItem_InfoFields_kIntegerInfoNicknameColor = "RecentContactsItemInfoFields_kIntegerInfoNicknameColor";

  // js名称NativePropertyRecentContactsItemInfoFields.kIntegerInfoJobTitleColor
  // 初始调用setValue、NativePropertyCompanyContacts.kMapRecentContactsList发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为int
  public static final String Prop_RecentContactsItem_InfoFields_kIntegerInfoJobTitleColor = "RecentContactsItemInfoFields_kIntegerInfoJobTitleColor";

  // js名称NativePropertyRecentContactsItemInfoFields.kIntegerInfoSelectType
  // 初始调用setValue、NativePropertyCompanyContacts.kMapRecentContactsList发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为int
  public static final String Prop_RecentContactsItem_InfoFields_kIntegerInfoSelectType = "RecentContactsItemInfoFields_kIntegerInfoSelectType";

  // js名称NativePropertyRecentContactsItemInfoFields.kBooleanInfoSelectBtnVisible
  // 初始调用setValue、NativePropertyCompanyContacts.kMapRecentContactsList发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型为0-1的int(0:false 1:true)
  public static final String Prop_RecentContactsItem_InfoFields_kBooleanInfoSelectBtnVisible = "RecentContactsItemInfoFields_kBooleanInfoSelectBtnVisible";

  // js名称NativePropertyRecentContactsItemInfoFields.kStringInfoAppUid
  // 初始调用setValue、NativePropertyCompanyContacts.kMapRecentContactsList发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Prop_RecentContactsItem_InfoFields_kStringInfoAppUid = "RecentContactsItemInfoFields_kStringInfoAppUid";

  // js名称NativePropertyRecentContactsItemInfoFields.kStringInfoAppId
  // 初始调用setValue、NativePropertyCompanyContacts.kMapRecentContactsList发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Prop_RecentContactsItem_InfoFields_kStringInfoAppId = "RecentContactsItemInfoFields_kStringInfoAppId";

  // name getter: NativePropertyRecentContactsItem.kMapInfo, value type:dictionary
  public static final int Prop_RecentContactsItem_kMapInfo = 885448;

  // name getter: NativeActionRecentContactsItem.kClickItem, value type:dictionary
  // key type:string,value type:string
  public static final int Action_RecentContactsItem_kClickItem = 395846;

  // name getter: NativeActionRecentContactsItem.kIntegerGetInfoByIndex,
  // value type:int
  public static final int Action_RecentContactsItem_kIntegerGetInfoByIndex = 421442;
}
