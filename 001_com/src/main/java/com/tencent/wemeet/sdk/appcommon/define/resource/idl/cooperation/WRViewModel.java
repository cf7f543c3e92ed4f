/*
 * Collects the integer ids for the cooperation view model's props and actions, and the string keys
 * for fields inside its map-valued payloads. Each key is the module name followed by a field group
 * and a field, as in "CooperationCooperationViewInfoFields_kDoubleWidth".
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.cooperation;

public class WRViewModel {

    ///////// Props

    // 控制白板显示
    public static final int Prop_Cooperation_kBooleanShowCooperationboard = 406454;
    
    // 是否处于共享白板编辑界面
    public static final int Prop_Cooperation_kBooleanCooperationEditing = 433045;
    
    // 共享白板视图布局信息
    public static final int Prop_Cooperation_kMapCooperationViewInfo = 278637;

    /**
     * Unlike its neighbours, this prop name carries no value-type tag such as kBoolean or kMap.
     */
    public static final int Prop_Cooperation_kOnDestroy = 291219;

        
    // 协作信息变更接口由android端触发
    public static final int Action_Cooperation_kMapHandleUpdateCooperationData = 874938;
    
    // 触发白板区域显示（进入沉浸式白板模式），和会中或者会控界面互斥显示
    public static final int Action_Cooperation_kMapHandleRequestEnterImmersiveMode = 779105;

    public static final int Action_Cooperation_kMapHandleRequestLeaveImmersiveMode = 972263;


    // 进入沉浸式白板模式的参数：是否延迟
    public static final String Action_Cooperation_HandleRequestEnterImmersiveModeFields_kBooleanDelay = "CooperationHandleRequestEnterImmersiveModeFields_kBooleanDelay";

    /**
     * This is the field key for the leave-immersive-mode request. It is the counterpart of the
     * kBooleanDelay key used by the enter request.
     */
    public static final String Action_Cooperation_HandleRequestLeaveImmersiveModeFields_kBooleanRequestWithNoTimer = "CooperationHandleRequestLeaveImmersiveModeFields_kBooleanRequestWithNoTimer";

    

    /**
     * These four double-valued keys give the cooperation view's top and left margins, width and
     * height. The toolbar's save-image-size map repeats the same four field names.
     */
    public static final String Prop_Cooperation_CooperationViewInfoFields_kDoubleMarginTop = "CooperationCooperationViewInfoFields_kDoubleMarginTop";
    public static final String Prop_Cooperation_CooperationViewInfoFields_kDoubleMarginLeft = "CooperationCooperationViewInfoFields_kDoubleMarginLeft";
    public static final String Prop_Cooperation_CooperationViewInfoFields_kDoubleWidth = "CooperationCooperationViewInfoFields_kDoubleWidth";
    public static final String Prop_Cooperation_CooperationViewInfoFields_kDoubleHeight = "CooperationCooperationViewInfoFields_kDoubleHeight";

   
}
