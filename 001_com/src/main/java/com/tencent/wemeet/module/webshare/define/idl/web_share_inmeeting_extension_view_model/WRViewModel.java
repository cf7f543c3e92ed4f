/*
 * Lists the ids for a web share in-meeting view model: nine int property ids, four int action ids,
 * and two string keys for fields of the video mode switch tips property. The ints are distinct
 * opaque numbers with no order, so code must use the constants rather than compare against literal
 * values or ranges.
 */
package com.tencent.wemeet.module.webshare.define.idl.web_share_inmeeting_extension_view_model;

public class WRViewModel {
    public static final int Prop_WebShareInmeetingExtensionViewModel_kStringUrl = 315042;
    public static final int Prop_WebShareInmeetingExtensionViewModel_kBooleanEnterImmersiveMode = 490668;
    public static final int Prop_WebShareInmeetingExtensionViewModel_kIntegerDocDirection = 672222;
    public static final int Prop_WebShareInmeetingExtensionViewModel_kBooleanSwitchButtonVisible = 652678;
    public static final int Prop_WebShareInmeetingExtensionViewModel_kStringShowLoading = 164502;
    public static final int Prop_WebShareInmeetingExtensionViewModel_kHideLoading = 744696;
    public static final int Prop_WebShareInmeetingExtensionViewModel_kClearWebViewBackHistory = 1078966;
    public static final int Prop_WebShareInmeetingExtensionViewModel_kMapVideoModeSwitchTips = 820136;
    public static final int Prop_WebShareInmeetingExtensionViewModel_kBooleanReloadButtonVisible = 1002683;
    /**
     * Action values interleave with property values, for example 160535 here against 164502 above.
     * Only the Prop_ or Action_ prefix of the name tells the two kinds apart.
     */
    public static final int Action_WebShareInmeetingExtensionViewModel_kBooleanNotifySwitchLandScreen = 835684;
    public static final int Action_WebShareInmeetingExtensionViewModel_kPtrSetJsCallNative = 921618;
    public static final int Action_WebShareInmeetingExtensionViewModel_kSwitchToVideoMode = 948325;
    public static final int Action_WebShareInmeetingExtensionViewModel_kReload = 160535;

    /**
     * Key values are the constant name without Prop_ and without the underscore that follows the
     * view model name.
     */
    public static final String Prop_WebShareInmeetingExtensionViewModel_VideoModeSwitchTipsFields_kBooleanVideoModeSwitchTipsDataTipsVisible = "WebShareInmeetingExtensionViewModelVideoModeSwitchTipsFields_kBooleanVideoModeSwitchTipsDataTipsVisible";
    public static final String Prop_WebShareInmeetingExtensionViewModel_VideoModeSwitchTipsFields_kStringVideoModeSwitchTipsDataTipsText = "WebShareInmeetingExtensionViewModelVideoModeSwitchTipsFields_kStringVideoModeSwitchTipsDataTipsText";
}
