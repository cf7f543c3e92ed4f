/*
 * Holds the int ids for the LocalRenderSelectItem properties and actions, and the String keys of
 * the two fields in the UpdateTips map payload, all as compile-time constants.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.local_render_select_item;

/**
 * 资源ids
 */
@SuppressWarnings("all")
public class WRViewModel {

    // payload is MapUpdateTips
    public final static int Prop_LocalRenderSelectItem_kMapUpdateTips = 0x0005825c;

    // payload is bool
    public final static int Prop_LocalRenderSelectItem_kBooleanMenuWillShow = 0x000cb008;

    /**
     * Both action names carry the kMap tag, but no payload type is recorded for either.
     */
    public final static int Action_LocalRenderSelectItem_kMapShowMenu = 0x0003fc62;

    public final static int Action_LocalRenderSelectItem_kMapStretchTheView = 0x000e54ff;

    // MapUpdateTips field name
    public final static String Prop_LocalRenderSelectItem_UpdateTipsFields_kStringText = "LocalRenderSelectItemUpdateTipsFields_kStringText";
    public final static String Prop_LocalRenderSelectItem_UpdateTipsFields_kBooleanShow = "LocalRenderSelectItemUpdateTipsFields_kBooleanShow";


}
