/*
 * Declares one int property id and one int action id for a web share unfold view model. It also
 * declares two string keys for the tips fields, each equal to its constant name without Prop_ and
 * without one inner underscore.
 */
package com.tencent.wemeet.module.webshare.define.idl.web_share_unfold_extension_view_model;

public class WRViewModel {
    public static final int Prop_WebShareUnfoldExtensionViewModel_kMapWebDocSwitchTips = 425101;
    public static final int Action_WebShareUnfoldExtensionViewModel_kClick = 247417;

    public static final String Prop_WebShareUnfoldExtensionViewModel_WebDocSwitchTipsFields_kBooleanWebDocSwitchTipsDataTipsVisible = "WebShareUnfoldExtensionViewModelWebDocSwitchTipsFields_kBooleanWebDocSwitchTipsDataTipsVisible";
    public static final String Prop_WebShareUnfoldExtensionViewModel_WebDocSwitchTipsFields_kStringWebDocSwitchTipsDataTipsText = "WebShareUnfoldExtensionViewModelWebDocSwitchTipsFields_kStringWebDocSwitchTipsDataTipsText";
}
