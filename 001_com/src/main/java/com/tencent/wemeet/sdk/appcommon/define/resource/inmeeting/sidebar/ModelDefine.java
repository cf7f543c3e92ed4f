/*
 * Integer ids and enumerations for the in-meeting sidebar. They cover events and call-function ids
 * for a sidebar tab record, events and call-function ids for sidebar apps, and value sets for
 * close reasons, third-party show reasons, operation and report types, supported roles, app types,
 * sources and positions. Event ids and call-function ids each start at 0 and overlap, so a number
 * only identifies a message once its kind and group are known. Support roles are single-bit flags
 * meant to be combined, while most other groups are plain sequential values. The source-only
 * annotations at the end name one group each.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.sidebar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
  // 当前 Tab 是否展开
  // boolean
  public static final int SidebarRecord_kEventIsTabUnfoldChanged = 0;

  // 当前 Tab 选中 extensionId
  // String
  public static final int SidebarRecord_kEventTabSelectedExtensionIdChanged = 1;

  // 当前 Tab 下 extension 列表状态
  // Array<ExtensionListInfo>
  public static final int SidebarRecord_kEventTabExtensionListStatusChanged = 2;

  // 当前 Tab 入口可见状态
  // boolean
  public static final int SidebarRecord_kEventTabEntranceVisibleChanged = 3;

  // 当前 Tab 是否展开
  // boolean
  public static final int SidebarRecord_kCallFuncIsUnfold = 0;

  // 切换 Tab 折叠或展开
  public static final int SidebarRecord_kCallFuncSwitchUnfoldStatus = 1;

  // 当前 Tab 选中 extensionId
  // String
  public static final int SidebarRecord_kCallFuncSelectedExtensionId = 2;

  // 设置当前 Tab 下选中 extensionId
  public static final int SidebarRecord_kCallFuncSetSelectedExtensionId = 3;

  // 获取 Tab 可见数量的最大值
  // int
  public static final int SidebarRecord_kCallFuncSidebarTabVisibleCountMax = 4;

  // 获取当前 Tab 下的 extension 列表
  // Array<ExtensionListInfo>
  public static final int SidebarRecord_kCallFuncSidebarExtensionListInTab = 5;

  // 当前 Tab 入口可见状态
  // boolean
  public static final int SidebarRecord_kCallFuncSidebarTabEntranceVisible = 6;

  // 设置 Tab 入口可见状态
  public static final int SidebarRecord_kCallFuncSetSidebarTabEntranceVisible = 7;

  // 侧面板 app 事件
  public static final int SidebarApp_kEventLoadSidebarAppContributeForWnd = 0;

  /**
   * The app event ids continue without gaps from 0 up to 16, so the next free id in this group is
   * 17.
   */
  public static final int SidebarApp_kEventRemoveSidebarAppExtension = 1;

  public static final int SidebarApp_kEventAddSidebarAppExtension = 2;

  public static final int SidebarApp_kEventRegisterSidebarAppExtension = 3;

  public static final int SidebarApp_kEventLoadSidebarAppExtension = 4;

  public static final int SidebarApp_kEventUnloadSidebarAppExtension = 5;

  /**
   * Each "will" event sits one below its completed counterpart: opening is 6 then 7, closing is 8
   * then 9, and moving is 10 then 11.
   */
  public static final int SidebarApp_kEventSidebarAppWillOpen = 6;

  public static final int SidebarApp_kEventSidebarAppOpened = 7;

  public static final int SidebarApp_kEventSidebarAppWillClose = 8;

  public static final int SidebarApp_kEventSidebarAppClosed = 9;

  public static final int SidebarApp_kEventSidebarAppWillMove = 10;

  public static final int SidebarApp_kEventSidebarAppMoved = 11;

  /**
   * Position, info and URL changes take 12 to 16. These are separate ids from the open, close and
   * move pairs above.
   */
  public static final int SidebarApp_kEventSidebarAppPositionChanged = 12;

  public static final int SidebarApp_kEventSidebarAppInfoUpdated = 13;

  public static final int SidebarApp_kEventOpenedSidebarAppInfoUpdated = 14;

  public static final int SidebarApp_kEventOpenAppShared = 15;

  public static final int SidebarApp_kEventSidebarAppURLChanged = 16;

  // 根据 extensionId 获取侧面板 app 默认信息
  public static final int SidebarApp_kCallFuncGetSidebarAppDefaultInfo = 0;

  // 根据 extensionId 获取已打开的侧面板 app 信息
  public static final int SidebarApp_kCallFuncGetOpenedSidebarAppInfo = 1;

  // 根据 openAppId 获取侧面板 app 默认信息
  public static final int SidebarApp_kCallFuncGetSidebarAppDefaultInfoByOpenAppId = 2;

  // 打开侧面板 app
  public static final int SidebarApp_kCallFuncOpenSidebarApp = 3;

  // 关闭侧面板 app
  public static final int SidebarApp_kCallFuncCloseSidebarApp = 4;

  // 关闭某位置所有插件 (position)
  public static final int SidebarApp_kCallFuncCloseAllSidebarAppByPosition = 5;

  // 移动插件到某位置 (position)
  public static final int SidebarApp_kCallFuncMoveSidebarApp = 6;

  // 获取已打开应用列表
  public static final int SidebarApp_kCallFuncGetOpenedSidebarAppListInfo = 7;

  // 获取内置应用列表
  public static final int SidebarApp_kCallFuncGetNativeAppListInfo = 8;

  // 获取第三方应用列表
  public static final int SidebarApp_kCallFuncGetThirdpartyAppListInfo = 9;

  // 判断 extensionId 是否为内置应用
  public static final int SidebarApp_kCallFuncIsNativeAppByExtensionId = 10;

  // 侧面板 app 已移除
  public static final int SidebarApp_kCallFuncSidebarAppRemoved = 11;

  // 重置已打开应用的 extensionId
  public static final int SidebarApp_kCallFuncResetOpenedAppExtensionIdInPresenterData = 12;

  // 根据 extensionId 和 url 打开应用
  public static final int SidebarApp_kCallFuncOpenOpenAppByExtensionIdAndUrl = 13;

  // 应用共享完成
  public static final int SidebarApp_kCallFuncOpenAppShareComplete = 14;

  // 插入服务器下发的应用信息
  public static final int SidebarApp_kCallFuncInsertOpenAppInfoFromServer = 15;

  // 插入本地构建的应用信息
  public static final int SidebarApp_kCallFuncInsertLocalBuildOpenAppInfo = 16;

  // 查询应用信息
  public static final int SidebarApp_kCallFuncQueryOpenAppInfo = 17;

  // 0:默认关闭
  public static final int SidebarApp_kCloseSidebarAppReasonDefault = 0;

  // 1:其他插件转场到共享画面
  public static final int SidebarApp_kCloseSidebarAppReasonOtherAppMoveToBigView = 1;

  // 2:其他插件在共享画面打开
  public static final int SidebarApp_kCloseSidebarAppReasonOtherAppOpenInBigView = 2;

  // 3:角色改变无权限
  public static final int SidebarApp_kCloseSidebarAppReasonNotSupportRole = 3;

  // 未知
  public static final int SidebarApp_kThirdPartAppShowReasonUnKnown = 0;

  // 绑定
  public static final int SidebarApp_kThirdPartAppShowReasonBind = 1;

  // 收藏
  public static final int SidebarApp_kThirdPartAppShowReasonCollect = 2;

  // 既收藏又绑定
  public static final int SidebarApp_kThirdPartAppShowReasonBindAndCollect = 3;

  // 未知
  public static final int SidebarApp_kThirdPartAppOperationTypeUnKnown = 0;

  // 收藏
  public static final int SidebarApp_kThirdPartAppOperationTypeCollect = 1;

  // 取消收藏
  public static final int SidebarApp_kThirdPartAppOperationTypeCancelCollect = 2;

  // 打开应用
  public static final int SidebarApp_kThirdPartAppReportTypeOpenApp = 1;

  // 支持的角色，按位组合
  public static final int SidebarApp_kSupportRoleOwner = 1;

  /**
   * Each role is a distinct bit (Owner 1, Host 2, CoHost 4, Member 8, Panelist 16, Attendee 32). A
   * mask allowing host and co-host is 2 | 4 = 6, and (mask & SidebarApp_kSupportRoleCoHost) != 0
   * tests for one role.
   */
  public static final int SidebarApp_kSupportRoleHost = 2;

  public static final int SidebarApp_kSupportRoleCoHost = 4;

  public static final int SidebarApp_kSupportRoleMember = 8;

  public static final int SidebarApp_kSupportRolePanelist = 16;

  /**
   * Attendee is the highest bit, so all six roles together give the mask 63.
   */
  public static final int SidebarApp_kSupportRoleAttendee = 32;

  // 未定义
  public static final int SidebarApp_kAppTypeNone = 0;

  // 归属企业
  public static final int SidebarApp_kAppTypeEnterprisePrivate = 1;

  // 基于 OAuth 接入
  public static final int SidebarApp_kAppTypeOAuth = 6;

  // 工具箱
  public static final int SidebarApp_kAppTypeToolbox = 7;

  // 未定义
  public static final int SidebarApp_kSourceNone = 0;

  // 来自工具箱
  public static final int SidebarApp_KSourceToolbox = 1;

  // 未定义
  public static final int SidebarApp_kPositionNone = 0;

  // 窗口
  public static final int SidebarApp_kPositionWindow = 1;

  // 悬浮在会议窗口
  public static final int SidebarApp_kPositionFloatOnMeetingWindow = 16;

  // 侧边栏
  public static final int SidebarApp_kPositionSidebar = 2;

  // 用户自定义布局中使用
  public static final int SidebarApp_kPositionCustomLayout = 8;

  /**
   * Presenter takes 4, which fills the gap between Sidebar (2) and CustomLayout (8). With None at
   * 0, the position values are 0 and the powers of two 1, 2, 4, 8 and 16, though they are not
   * declared in numeric order.
   */
  public static final int SidebarApp_kPositionPresenter = 4;

  /**
   * Each annotation here has no members and SOURCE retention, so the compiler discards it. It only
   * marks an int in source as belonging to one of the twelve value groups above.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSidebarRecordSidebarRecordEvent {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSidebarRecordSidebarRecordCallFunc {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSidebarAppSidebarAppEvent {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSidebarAppSidebarAppCallFunc {
  }

  /**
   * Close reasons run from 0, the default, to 3 with no gaps.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSidebarAppCloseSidebarAppReason {
  }

  /**
   * The value 3 for both bound and collected is numerically Bind (1) | Collect (2).
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSidebarAppThirdPartAppShowReason {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSidebarAppThirdPartAppOperationType {
  }

  /**
   * The report type group defines only one value, 1 for opening an app, and has nothing at 0.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSidebarAppThirdPartAppReportType {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSidebarAppSupportRole {
  }

  /**
   * The app type group defines only 0, 1, 6 and 7, so values 2 to 5 have no named constant here.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSidebarAppAppType {
  }

  /**
   * The source group holds 0 and 1, and the value 1 is named SidebarApp_KSourceToolbox with a
   * capital K.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSidebarAppSource {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSidebarAppPosition {
  }

}
