/*
 * Holds the constants for a shared-remind notification view model: one int map property code with
 * its two String field keys, and one int action code.
 */
package com.tencent.wemeet.module.screenshare.define.idl.shared_remind_notify_vm;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WRViewModel {
    public static final String Prop_SharedRemindNotifyVm_InitRemindNotifyDataAndShowFields_kStringNotifyTitle = "SharedRemindNotifyVmInitRemindNotifyDataAndShowFields_kStringNotifyTitle";
    public static final String Prop_SharedRemindNotifyVm_InitRemindNotifyDataAndShowFields_kStringNotifyInfo = "SharedRemindNotifyVmInitRemindNotifyDataAndShowFields_kStringNotifyInfo";
    // This is the int code for the map whose title and info keys are declared above.
    public static final int Prop_SharedRemindNotifyVm_kMapInitRemindNotifyDataAndShow = 922934;
    public static final int Action_SharedRemindNotifyVm_kCloseRemindNotify = 575908;
}
