/*
 * Codes for the switch-to-toolbar app view model: one map-valued property, the string keys of the
 * fields inside that map, and a click action.
 */
package com.tencent.wemeet.module.appbox.define.idl.switch_to_toolbar_app_extension_view_model;

public class WRViewModel {
    public static final int Prop_SwitchToToolbarAppDataViewModel_kMapSwitchToToolbarAppData = 686854;
    /**
     * Each key string is the constant name with the Prop_ prefix and the following underscore
     * removed, so renaming the Java constant leaves the key text unchanged.
     */
    public static final String Prop_SwitchToToolbarAppDataViewModel_SwitchToToolbarAppDataFields_kBooleanSwitchToToolbarAppDataVisible =
            "SwitchToToolbarAppDataViewModelSwitchToToolbarAppDataFields_kBooleanSwitchToToolbarAppDataVisible";
    public static final String Prop_SwitchToToolbarAppDataViewModel_SwitchToToolbarAppDataFields_kStringSwitchToToolbarAppDataTipsText =
            "SwitchToToolbarAppDataViewModelSwitchToToolbarAppDataFields_kStringSwitchToToolbarAppDataTipsText";
    public static final String Prop_SwitchToToolbarAppDataViewModel_SwitchToToolbarAppDataFields_kIntegerSwitchToToolbarAppDataTipsDismissDelayTs =
            "SwitchToToolbarAppDataViewModelSwitchToToolbarAppDataFields_kIntegerSwitchToToolbarAppDataTipsDismissDelayTs";
    public static final int Action_SwitchToToolbarAppDataViewModel_kClick = 346166;
}
