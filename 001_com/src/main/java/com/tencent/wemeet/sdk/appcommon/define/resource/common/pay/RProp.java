package com.tencent.wemeet.sdk.appcommon.define.resource.common.pay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  Shared Resource Prop
 *
 *  Easy refactor with CTRL+SHIFT+R (但不能处理跨语言的符号，注意)
 */
public class RProp {
    /**
     * VIEW MODEL
     */
    // ============================================================ //
    @Retention(RetentionPolicy.SOURCE) public @interface WRPropPayInfoVmPayInfoVm {}

    /**
     * Property ids in this block start at 0x2710 and run consecutively, one per property; the
     * trailing comment gives the value type and its container.
     */
    public static final int PayInfoVm_kTitle                        = 0x2710; // string, null
    public static final int PayInfoVm_kPayInfo                      = 0x2711; // object, dict C: PayInfo
    public static final int PayInfoVm_kDetailInfo                   = 0x2712; // object, dict C: DetailInfo
    public static final int PayInfoVm_kOrganizationPayInfo          = 0x2713; // object, dict C: OrganizationPayInfo
    public static final int PayInfoVm_kMapPayInfo                   = 0x2714; // object, dict
    /**
     * Declared as a long although the name says Integer; read it with the long accessor.
     */
    public static final int PayInfoVm_kIntegerRoleType              = 0x2715; // long, null
    public static final int PayInfoVm_kStrCorpType                  = 0x2716; // string, null

    // ============================================================ //
    @Retention(RetentionPolicy.SOURCE) public @interface WRPropPayWebviewVmPayWebviewVm {}

    /**
     * This block starts at 0x2774, which is 100 above the previous block's base, so each view
     * model keeps its own id range.
     */
    public static final int PayWebviewVm_kJumpWechatAuth            = 0x2774; // string, null
    public static final int PayWebviewVm_kLaunchPay                 = 0x2775; // string, null
    public static final int PayWebviewVm_kIOSJumpAutoMonthService   = 0x2776; // string, null

    // ============================================================ //
    @Retention(RetentionPolicy.SOURCE) public @interface WRPropSettingPayInfoVmSettingPayInfoVm {}

    /**
     * A further 100 on, at 0x27D8; the ui container is described by the PayInfo structure.
     */
    public static final int SettingPayInfoVm_kUiData                = 0x27D8; // object, ui C: PayInfo

}
