/*
 * Collects the ids for an authorization view model: one int property id, three int action ids, and
 * string keys named after the fields of that property. The int values are opaque and distinct
 * within this class, so callers should refer to them by constant rather than by literal. The
 * string keys spell out their own names, so they are readable in any map that uses them.
 */
package com.tencent.wemeet.module.webshare.define.idl.share_web_doc_authorize;

public class WRViewModel {
    public static final int Prop_ShareWebDocAuthorize_kMapAuthorizeInfo = 528415;
    public static final int Action_ShareWebDocAuthorize_kActionCancel = 601419;
    public static final int Action_ShareWebDocAuthorize_kActionConfirm = 930117;
    public static final int Action_ShareWebDocAuthorize_kActionClose = 302196;

    /**
     * Each key's value is its constant name with the Prop_ prefix and the underscore after the
     * view model name removed. For example,
     * Prop_ShareWebDocAuthorize_AuthorizeInfoFields_kIntegerType becomes
     * ShareWebDocAuthorizeAuthorizeInfoFields_kIntegerType.
     */
    public static final String Prop_ShareWebDocAuthorize_AuthorizeInfoFields_kStringTitle = "ShareWebDocAuthorizeAuthorizeInfoFields_kStringTitle";
    public static final String Prop_ShareWebDocAuthorize_AuthorizeInfoFields_kIntegerType = "ShareWebDocAuthorizeAuthorizeInfoFields_kIntegerType";
    public static final String Prop_ShareWebDocAuthorize_AuthorizeInfoFields_kStringProfileAvatar = "ShareWebDocAuthorizeAuthorizeInfoFields_kStringProfileAvatar";
    public static final String Prop_ShareWebDocAuthorize_AuthorizeInfoFields_kStringProfileNickname = "ShareWebDocAuthorizeAuthorizeInfoFields_kStringProfileNickname";
    public static final String Prop_ShareWebDocAuthorize_AuthorizeInfoFields_kStringGuideTitle = "ShareWebDocAuthorizeAuthorizeInfoFields_kStringGuideTitle";
    public static final String Prop_ShareWebDocAuthorize_AuthorizeInfoFields_kStringWebDocAvatar = "ShareWebDocAuthorizeAuthorizeInfoFields_kStringWebDocAvatar";
    public static final String Prop_ShareWebDocAuthorize_AuthorizeInfoFields_kStringWebDocNickname = "ShareWebDocAuthorizeAuthorizeInfoFields_kStringWebDocNickname";
    public static final String Prop_ShareWebDocAuthorize_AuthorizeInfoFields_kStringBtnConfirm = "ShareWebDocAuthorizeAuthorizeInfoFields_kStringBtnConfirm";
    public static final String Prop_ShareWebDocAuthorize_AuthorizeInfoFields_kStringBtnCancel = "ShareWebDocAuthorizeAuthorizeInfoFields_kStringBtnCancel";
}
