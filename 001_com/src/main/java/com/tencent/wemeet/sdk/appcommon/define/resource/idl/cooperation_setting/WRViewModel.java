/*
 * Holds two action ids for the cooperation settings toggles; the kBoolean tag in each name marks a
 * true-or-false argument.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.cooperation_setting;

public class WRViewModel {

   ///////// Actions
   
   // toggle多人协作设置-允许多人白板协作
   public static final int Action_CooperationSetting_kBooleanAllowCooperate = 199345;
   
   // toggle多人协作设置-显示他人名字
   public static final int Action_CooperationSetting_kBooleanShowCooperatorName = 704687;

}
