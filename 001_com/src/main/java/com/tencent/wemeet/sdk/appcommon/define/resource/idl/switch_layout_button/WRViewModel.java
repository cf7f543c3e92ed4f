package com.tencent.wemeet.sdk.appcommon.define.resource.idl.switch_layout_button;

/**
 * 切换分页模式按钮
 */
public class WRViewModel {
	/**
	 * 分页模式切换组件
	 */
	public static final int Prop_SwitchLayoutButton_kMapUIData = 447232; //MAP
	// 按钮tips文案
	public static final String Prop_SwitchLayoutButton_UIDataFields_kStringUIDataTooltipWording = "SwitchLayoutButtonUIDataFields_kStringUIDataTooltipWording"; //STRING
	// 按钮类型
	public static final String Prop_SwitchLayoutButton_UIDataFields_kIntegerUIDataButtonType = "SwitchLayoutButtonUIDataFields_kIntegerUIDataButtonType"; //INTEGER
	// 按钮名称
	public static final String Prop_SwitchLayoutButton_UIDataFields_kStringUIDataContent = "SwitchLayoutButtonUIDataFields_kStringUIDataContent"; //STRING
	// 当前的分页模式
	public static final String Prop_SwitchLayoutButton_UIDataFields_kIntegerUIDataLayoutMode = "SwitchLayoutButtonUIDataFields_kIntegerUIDataLayoutMode"; //INTEGER
	// 分页模式切换组件是否可见
	public static final String Prop_SwitchLayoutButton_UIDataFields_kBooleanUIDataVisible = "SwitchLayoutButtonUIDataFields_kBooleanUIDataVisible"; //BOOLEAN
	/**
	 * 组件地址
	 */
	public static final int Prop_SwitchLayoutButton_kPtrSwitchLayoutWindow = 456361; //PTR(子窗口地址)
	/**
	 * 设置分页模式切换按钮类型
	 */
	public static final int Action_SwitchLayoutButton_kIntegerSetButtonType = 556227; //(int)
	/**
	 * 切换窗口模式
	 */
	public static final int Action_SwitchLayoutButton_kSwitchView = 153189; //(无参数)
	/**
	 * 切换分页模式
	 */
	public static final int Action_SwitchLayoutButton_kSwitchLayout = 854843; //(无参数)
}
