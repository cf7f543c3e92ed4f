package com.tencent.wemeet.module.companycontacts.define.idl.search_contact;

/**
 * Search-page keys. Each group of Fields strings belongs to exactly one kMap property or action id
 * below, and a field key is only meaningful inside the dictionary of its own group.
 */
public class WRViewModel {
  // js名称NativePropertyQueryListUiUpdateFields.kStringSearchEditTips
  // 初始调用setValue、NativePropertyQueryList.kMapUiUpdate发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Prop_QueryList_UiUpdateFields_kStringSearchEditTips = "QueryListUiUpdateFields_kStringSearchEditTips";

  // js名称NativePropertyQueryListUiUpdateFields.kStringSearchEditEmptyTips
  // 初始调用setValue、NativePropertyQueryList.kMapUiUpdate发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Prop_QueryList_UiUpdateFields_kStringSearchEditEmptyTips = "QueryListUiUpdateFields_kStringSearchEditEmptyTips";

  // js名称NativePropertyQueryListUiUpdateFields.kStringSearchCancel
  // 初始调用setValue、NativePropertyQueryList.kMapUiUpdate发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Prop_QueryList_UiUpdateFields_kStringSearchCancel = "QueryListUiUpdateFields_kStringSearchCancel";

  // js名称NativePropertyQueryListUiControlFields.kBooleanClearQueryList
  // 初始调用setValue、NativePropertyQueryList.kMapUiControl发送数据时触发回调
  // value类型为0-1的int(0:false 1:true)
  public static final String Prop_QueryList_UiControlFields_kBooleanClearQueryList = "QueryListUiControlFields_kBooleanClearQueryList";

  // js名称NativePropertyQueryListUiControlFields.kBooleanClearSearchKey
  // 初始调用setValue、NativePropertyQueryList.kMapUiControl发送数据时触发回调
  // value类型为0-1的int(0:false 1:true)
  public static final String Prop_QueryList_UiControlFields_kBooleanClearSearchKey = "QueryListUiControlFields_kBooleanClearSearchKey";

  // js名称NativePropertyQueryListUiControlFields.kBooleanShowEmptyView
  // 初始调用setValue、NativePropertyQueryList.kMapUiControl发送数据时触发回调
  // value类型为0-1的int(0:false 1:true)
  public static final String Prop_QueryList_UiControlFields_kBooleanShowEmptyView = "QueryListUiControlFields_kBooleanShowEmptyView";

  // js名称NativePropertyQueryListOnShowQueryListLoadingFields.kIntegerType
  // 初始调用setValue、NativePropertyQueryList.kMapOnShowQueryListLoading发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为int
  public static final String Prop_QueryList_OnShowQueryListLoadingFields_kIntegerType = "QueryListOnShowQueryListLoadingFields_kIntegerType";

  // js名称NativePropertyQueryListOnShowQueryListLoadingFields.kBooleanShow
  // 初始调用setValue、NativePropertyQueryList.kMapOnShowQueryListLoading发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型为0-1的int(0:false 1:true)
  public static final String Prop_QueryList_OnShowQueryListLoadingFields_kBooleanShow = "QueryListOnShowQueryListLoadingFields_kBooleanShow";

  // js名称NativePropertyQueryListOnQueryListChangedFields.kStringTitle
  // 初始调用setValue、NativePropertyQueryList.kMapOnQueryListChanged发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Prop_QueryList_OnQueryListChangedFields_kStringTitle = "QueryListOnQueryListChangedFields_kStringTitle";

  // js名称NativePropertyQueryListOnQueryListChangedFields.kStringName
  // 初始调用setValue、NativePropertyQueryList.kMapOnQueryListChanged发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Prop_QueryList_OnQueryListChangedFields_kStringName = "QueryListOnQueryListChangedFields_kStringName";

  // js名称NativePropertyQueryListOnQueryListChangedFields.kStringId
  // 初始调用setValue、NativePropertyQueryList.kMapOnQueryListChanged发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Prop_QueryList_OnQueryListChangedFields_kStringId = "QueryListOnQueryListChangedFields_kStringId";

  // js名称NativePropertyQueryList.kMapUiUpdate
  // 初始调用setValue发送数据时触发回调
  // 获取NativePropertyQueryListUiUpdateFields 中的字段值使用
  // getValue:proto:callback:
  // value type: dictionary
  public static final int Prop_QueryList_kMapUiUpdate = 137229;

  // js名称NativePropertyQueryList.kMapUiControl
  // 初始调用setValue发送数据时触发回调
  // 获取NativePropertyQueryListUiControlFields 中的字段值使用
  // getValue:proto:callback:
  // value type: dictionary
  public static final int Prop_QueryList_kMapUiControl = 746990;

  // js名称NativePropertyQueryList.kMapOnShowQueryListLoading
  // 初始调用setValue发送数据时触发回调
  // 获取NativePropertyQueryListOnShowQueryListLoadingFields 中的字段值使用
  // getValue:proto:callback:
  // value type: dictionary
  public static final int Prop_QueryList_kMapOnShowQueryListLoading = 1032461;

  // js名称NativePropertyQueryList.kMapOnQueryListChanged
  // 初始调用setValue发送数据时触发回调
  // 获取NativePropertyQueryListOnQueryListChangedFields 中的字段值使用
  // getValue:proto:callback:
  // value type: dictionary
  public static final int Prop_QueryList_kMapOnQueryListChanged = 473338;

  // js名称NativeActionQueryListUpdateSelectQueryListFields.kStringAppUid
  // 初始调用setValue、NativeActionQueryList.kMapUpdateSelectQueryList发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Action_QueryList_UpdateSelectQueryListFields_kStringAppUid = "QueryListUpdateSelectQueryListFields_kStringAppUid";

  // js名称NativeActionQueryListQueryListContactFields.kStringKey
  // 初始调用setValue、NativeActionQueryList.kMapQueryListContact发送数据时触发回调
  // 获取属性值使用getValue:callback:
  // value类型都为string
  public static final String Action_QueryList_QueryListContactFields_kStringKey = "QueryListQueryListContactFields_kStringKey";

  // name getter: NativeActionQueryList.kSearchActive, value type:int,
  // 激活搜索输入框，并弹出软键盘
  public static final int Action_QueryList_kSearchActive = 453004;

  // name getter: NativeActionQueryList.kPopSearchPage, value type:nil,
  // 退出搜索界面
  public static final int Action_QueryList_kPopSearchPage = 874250;

  // name getter: NativeActionQueryList.kMapUpdateSelectQueryList,
  // value type:dictionary
  // key type:string,value type:string
  public static final int Action_QueryList_kMapUpdateSelectQueryList = 285724;

  // name getter: NativeActionQueryList.kMapQueryListContact, value
  // type:dictionary
  // key type:string,value type:string
  public static final int Action_QueryList_kMapQueryListContact = 734767;
}
