/*
 * Holds the ids for the cooperation toolbar's one prop and two actions, along with the keys of its
 * save-image-size map.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.cooperation_toolbar;

public class WRViewModel {

    ///////// Props

    // 保存图像大小
    public static final int Prop_CooperationToolbar_kMapSaveImageSize = 604201;

    /**
     * These are the keys for the Prop_CooperationToolbar_kMapSaveImageSize map, each tagged
     * kDouble. The first four repeat the margin and size fields of the cooperation view-info map,
     * and the last two add a widget width and height. Each key's text is "CooperationToolbar"
     * followed by the part of the constant name after "Prop_CooperationToolbar_".
     */
    public static final String Prop_CooperationToolbar_SaveImageSizeFields_kDoubleMarginTop = "CooperationToolbarSaveImageSizeFields_kDoubleMarginTop";
    public static final String Prop_CooperationToolbar_SaveImageSizeFields_kDoubleMarginLeft = "CooperationToolbarSaveImageSizeFields_kDoubleMarginLeft";
    public static final String Prop_CooperationToolbar_SaveImageSizeFields_kDoubleWidth = "CooperationToolbarSaveImageSizeFields_kDoubleWidth";
    public static final String Prop_CooperationToolbar_SaveImageSizeFields_kDoubleHeight = "CooperationToolbarSaveImageSizeFields_kDoubleHeight";
    public static final String Prop_CooperationToolbar_SaveImageSizeFields_kDoubleWidgetWidth = "CooperationToolbarSaveImageSizeFields_kDoubleWidgetWidth";
    public static final String Prop_CooperationToolbar_SaveImageSizeFields_kDoubleWidgetHeight = "CooperationToolbarSaveImageSizeFields_kDoubleWidgetHeight";
    
        
    // 点击退出
    public static final int Action_CooperationToolbar_kMapExitClick = 596611;
    
    // 退出沉浸式白板模式
    public static final int Action_CooperationToolbar_kMapRequestLeaveImmersiveMode = 465259;

}
