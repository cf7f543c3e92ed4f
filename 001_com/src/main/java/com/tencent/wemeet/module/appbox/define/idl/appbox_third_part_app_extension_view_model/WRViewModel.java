/*
 * Property codes for the appbox third-party app extension view model; the values are unordered
 * identifiers with no range pattern.
 */
package com.tencent.wemeet.module.appbox.define.idl.appbox_third_part_app_extension_view_model;

public class WRViewModel {
    public static final int Prop_AppboxThirdPartAppExtensionViewModel_kPtrThirdAppData = 244815;
    public static final int Prop_AppboxThirdPartAppExtensionViewModel_kBooleanBackButtonIsBeCovered = 376090;
    public static final int Prop_AppboxThirdPartAppExtensionViewModel_kStringUrl = 1009747;
}
