package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.screen_share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Property ids for the window-share and share-menu view models. Values are not in declaration
 * order, so look up by name, never by position or arithmetic on neighbours.
 */
public class RProp {
  // 停止共享后 view 关闭
  // boolean
  public static final int WindowShareVm_kCloseView = 340108;

  // 共享屏幕时的视频质量开关状态
  // int
  public static final int WindowShareVm_kVideoQualitySwitchState = 340109;

  // 共享音效开关状态
  // boolean
  public static final int WindowShareVm_kShareAudioSwitchOn = 340112;

  // 是否展示共享音效提示
  // boolean
  public static final int WindowShareVm_kShowShareScreenAudioTips = 340111;

  // 是否显示共享音效开关
  // boolean
  public static final int WindowShareVm_kShowShareScreenAudioSwitch = 340113;

  // 更新共享音效开关
  // boolean
  public static final int WindowShareVm_kUpdateShareAudioSwitch = 340110;

  // 共享音效引导
  // boolean
  public static final int WindowShareVm_kShowShareScreenAudioGuide = 340114;

  // 画中画开关状态
  // boolean
  public static final int WindowShareVm_kUpdatePicInPicSwitch = 340115;

  // 强制展示画中画相关提示
  // boolean
  public static final int WindowShareVm_kForceShowPicInPicTips = 340103;

  // 窗口共享窗口列表
  // array
  // [
  // 	{
  // 		platformUniqueIdKey: string	当前窗口唯一 id(在同一平台内唯一即可)
  // 		windowID: number		当前窗口 id
  // 		title: string			当前窗口名称
  // 	}
  // ]
  public static final int WindowShareVm_kWindowList = 340104;

  // 当前共享的窗口
  public static final int WindowShareVm_kCurrentTrackedWindow = 340107;

  // 窗口 icon 列表
  // object:
  // {
  // 	id:icon
  // }
  public static final int WindowShareVm_kWindowAppIconList = 340116;

  /**
   * Property id only; the value shape is not described here.
   */
  public static final int WindowShareVm_kWindowInfo = 340105;

  public static final int WindowShareVm_kWhiteboard = 340106;

  // 界面配置
  public static final int WindowShareVm_kUIConfig = 340123;

  /**
   * Property id only; the value shape is not described here.
   */
  public static final int WindowShareVm_kChangeWindowLayoutStyle = 340118;

  // 当前选中的窗口信息
  // object
  // {
  //   winHandle:number -- 窗口句柄
  //   platformUniqueIDKey:string -- 窗口平台唯一ID
  //   title:string -- 窗口名称
  // }
  public static final int WindowShareVm_kCurrentSelectWindow = 340117;

  /**
   * Property id only; the value shape is not described here.
   */
  public static final int WindowShareVm_kAdvancedShareInfo = 340119;

  // array
  // [
  // 	{
  // 		procId:number
  // 		title:string
  // 		winHandle:number
  // 	}
  // ]
  public static final int WindowShareVm_kAdvancedWindowList = 340120;

  /**
   * Window-share ids span 340100 to 340127, and share-menu ids span 340000 to 340003; a new id
   * must not collide with either range.
   */
  public static final int WindowShareVm_kMonitorList = 340100;

  public static final int WindowShareVm_kInRoomsExtendScreenMode = 340122;

  // 当前选中的共享 tab
  // int
  public static final int WindowShareVm_kSelectedTabIndex = 340127;

  public static final int WindowShareVm_kCreateMonitorTips = 340101;

  public static final int WindowShareVm_kRemoveMonitorTips = 340102;

  // 共享资源不可访问
  public static final int WindowShareVm_kShowMediaNotAccessible = 340121;

  // 文档共享红点
  // object
  // {
  //   isRedVisible:boolean
  //   message:string
  // }
  public static final int WindowShareVm_kShowShareDocRedViewPath = 340125;

  // 网页共享气泡
  // boolean
  public static final int WindowShareVm_kShowWebShareBubble = 340126;

  // 显示共享音频菜单
  // boolean
  public static final int WindowShareVm_kShowShareAudioMenu = 340124;

  // 弹框
  // boolean
  public static final int ScreenShareMenuVm_kPopoverTips = 340003;

  // 显示共享菜单
  public static final int ScreenShareMenuVm_kMenuList = 340000;

  // 需要弹框安装音频插件
  public static final int ScreenShareMenuVm_kMenuInstallAudioPlugin = 340002;

  // 关闭共享菜单
  public static final int ScreenShareMenuVm_kMenuClose = 340001;

  /**
   * Source-retention marker only, with no member list, so it checks nothing at compile time or run
   * time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface WRPropWindowShareVmWindowShareVm {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface WRPropScreenShareMenuVmScreenShareMenuVm {
  }

}
