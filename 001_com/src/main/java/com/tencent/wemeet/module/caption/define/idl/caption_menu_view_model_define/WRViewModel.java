package com.tencent.wemeet.module.caption.define.idl.caption_menu_view_model_define;

/**
 * The ids for the caption menu view model.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class WRViewModel {

    /**
     * @Identifier 1041978
     * @ValueType bool
     * @Notifiable
     * @Description 菜单是否关闭
     */
    public final static int Prop_CaptionMenu_kBooleanMenuClose = 1041978;

    /**
     * @Identifier 295074
     * @Notifiable
     * @Description 菜单list
     */
    public final static int Prop_CaptionMenu_kStringMenuList = 295074;

    /**
     * @Identifier 296705
     * @Description 点击菜单项目
     */
    public final static int Action_CaptionMenu_kMenuItemClick = 296705;

    /**
     * @Identifier 1087873
     * @ValueType int
     * @Description 设置字号
     */
    public final static int Action_CaptionMenu_kIntegerSetFontSize = 1087873;
}
