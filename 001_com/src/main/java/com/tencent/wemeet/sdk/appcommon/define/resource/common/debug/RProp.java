/*
 * Lists four consecutive property identifiers, 0x9c40 to 0x9c43, for the debug settings view
 * model, grouped under one source-only annotation so Lint can flag any other int passed where the
 * annotation applies. A property added to the sequence would take 0x9c44 and must also join the
 * annotation list to pass Lint.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.debug;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {

    public static final int DebugSettingsVm_kInfo = 0x9c40;
    public static final int DebugSettingsVm_kDatabaseDir = 0x9c41;
    public static final int DebugSettingsVm_kOpenScanWebView = 0x9c42;
    public static final int DebugSettingsVm_kDnsMockChecked = 0x9c43;
    @IntDef({
        DebugSettingsVm_kInfo,
        DebugSettingsVm_kDatabaseDir,
        DebugSettingsVm_kOpenScanWebView,
        DebugSettingsVm_kDnsMockChecked,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropDebugSettingsVmDebugSettingsVm {}
}
