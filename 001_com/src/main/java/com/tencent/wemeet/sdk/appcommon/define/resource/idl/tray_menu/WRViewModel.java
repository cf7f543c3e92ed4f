package com.tencent.wemeet.sdk.appcommon.define.resource.idl.tray_menu;

/**
 * 托盘菜单viewmodel
 */
public class WRViewModel {
	// 菜单项类型
	public static final String Prop_TrayMenu_MenuListFields_kIntegerMenuItemType = "TrayMenuMenuListFields_kIntegerMenuItemType"; //INTEGER
	// 菜单项id
	public static final String Prop_TrayMenu_MenuListFields_kIntegerMenuItemId = "TrayMenuMenuListFields_kIntegerMenuItemId"; //INTEGER
	// 菜单项红点
	public static final String Prop_TrayMenu_MenuListFields_kBooleanMenuItemHasRedDot = "TrayMenuMenuListFields_kBooleanMenuItemHasRedDot"; //BOOLEAN
	// 菜单项字符内容
	public static final String Prop_TrayMenu_MenuListFields_kStringMenuItemContent = "TrayMenuMenuListFields_kStringMenuItemContent"; //STRING
	/**
	 * 菜单数据列表
	 */
	public static final int Prop_TrayMenu_kArrayMenuList = 131395; //ARRAY
	/**
	 * 更新红点Map
	 */
	public static final int Prop_TrayMenu_kMapUpdateRedDot = 552467; //MAP
	// 菜单项类型
	public static final String Prop_TrayMenu_UpdateRedDotFields_kIntegerMenuItemType = "TrayMenuUpdateRedDotFields_kIntegerMenuItemType"; //INTEGER
	// 菜单项id
	public static final String Prop_TrayMenu_UpdateRedDotFields_kIntegerMenuItemId = "TrayMenuUpdateRedDotFields_kIntegerMenuItemId"; //INTEGER
	// 菜单项红点
	public static final String Prop_TrayMenu_UpdateRedDotFields_kBooleanMenuItemHasRedDot = "TrayMenuUpdateRedDotFields_kBooleanMenuItemHasRedDot"; //BOOLEAN
	// 菜单项字符内容
	public static final String Prop_TrayMenu_UpdateRedDotFields_kStringMenuItemContent = "TrayMenuUpdateRedDotFields_kStringMenuItemContent"; //STRING
	/**
	 * 托盘将被关闭
	 */
	public static final int Prop_TrayMenu_kNotifyWillClose = 456222; // (无参数)
	/**
	 * 是否开启新的消息中心
	 */
	public static final int Prop_TrayMenu_kBooleanNewMessageCenterEnable = 693232; // BOOL
	/**
	 * 检查更新
	 */
	public static final int Prop_TrayMenu_kCheckUpdate = 103847; // (无参数)
	/**
	 * 菜单项点击id
	 */
	public static final int Action_TrayMenu_kIntegerMenuItemClick = 108596; // (int)
	/**
	 * 托盘菜单被关闭
	 */
	public static final int Action_TrayMenu_kMenuClose = 157958; // (无参数)
}
