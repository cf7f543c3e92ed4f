package com.tencent.wemeet.sdk.appcommon.define.resource.idl.share_local_render;

/**
 * The close action carries a ShareLocalRenderClosedType value, so the receiver can tell how the
 * window was closed. Share info arrives as a map keyed by the UpdateShareInfoFields strings: an
 * integer source type and a window name.
 */
public class WRViewModel {
    /*============= Action - Common field=====================*/
    // 用户关闭窗口
    public static final int Action_ShareLocalRender_kCloseByUser = 111503; // ShareLocalRenderClosedType All 是否要主动关闭窗口共享分享


    /*============= Prop - Common field=====================*/
    //　展示标题数据 String
    public static final int Prop_ShareLocalRender_kStringUpdateRenderWindowTitle = 593562; // String 标题
    // 共享信息  UpdateShareInfoFields
    public static final int Prop_ShareLocalRender_kMapUpdateShareInfo = 1012833; // MapString UpdateShareInfoFields 添加的信息

    /*============= Prop - UpdateShareInfo field=====================*/
    // 共享源类型
    public static final String Prop_ShareLocalRender_UpdateShareInfoFields_kIntegerType = "ShareLocalRenderUpdateShareInfoFields_kIntegerType"; // Integer Type Info
    // 窗口名称 String
    public static final String Prop_ShareLocalRender_UpdateShareInfoFields_kStringWindowName = "ShareLocalRenderUpdateShareInfoFields_kStringWindowName"; // 标题
}
