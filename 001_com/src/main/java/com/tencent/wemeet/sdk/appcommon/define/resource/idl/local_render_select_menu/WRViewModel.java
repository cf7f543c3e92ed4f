/*
 * Holds the two int ids for LocalRenderSelectMenu, one property and one action, as compile-time
 * constants.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.local_render_select_menu;

/**
 * 资源ids
 */
@SuppressWarnings("all")
public class WRViewModel {

    public final static int Prop_LocalRenderSelectMenu_kStringMenuListChanged = 0x000d84ce;

    public final static int Action_LocalRenderSelectMenu_kIntegerMenuItemClick = 0x00087c78;


}
