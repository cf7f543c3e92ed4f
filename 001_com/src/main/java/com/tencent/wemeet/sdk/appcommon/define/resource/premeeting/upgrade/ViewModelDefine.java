/*
 * Lists the state codes the package view model reports and the action codes the UI sends to it,
 * each set with a source-only IntDef. States run from 1 to 6 and actions from 1 to 15, so both
 * sets skip 0 and overlap in value. The annotation on a parameter is what tells a state from an
 * action.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.upgrade;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    // State
    public static final int Package_kStateChecking = 0x00000001;
    public static final int Package_kStateCheckFinished = 0x00000002;

    /**
     * The download states are 3, 4 and 5 (started, progress, finished), coming right after
     * checking (1) and check finished (2).
     */
    public static final int Package_kStateDownloadStarted = 0x00000003;
    public static final int Package_kStateDownloadProgress = 0x00000004;
    public static final int Package_kStateDownloadFinished = 0x00000005;

    public static final int Package_kStateCloseWindow = 0x00000006;

    // Action
    public static final int Package_kActionCheckUpgrade = 0x00000001;
    public static final int Package_kActionDownload = 0x00000002;
    public static final int Package_kActionDownloadCancel = 0x00000003;
    public static final int Package_kActionUpgradeLater = 0x00000004;
    public static final int Package_kActionUnshown =
            0x00000005;  // show next one, after shown, call upgrade later
    public static final int Package_kActionDownloadRunOnce = 0x00000006;

    public static final int Package_kDisposeAlert = 0x00000007; // 关闭弹窗
    public static final int Package_kActionCheckUpgradeInStart = 0x00000008; // 开机强制升级
    public static final int Package_kActionReportInstallResult =
            0x00000009; // Package升级包安装结果上报
    /**
     * Actions are written as eight-digit hex; 0x0000000A to 0x0000000F are 10 to 15.
     */
    public static final int Package_kActionSilentDownloadWin = 0x0000000A; // 静默更新下载进度更新

    public static final int Package_kActionNotifyApplyResult = 0x0000000B;  // 枚举调用通知结束
    public static final int Package_kActionNotifInstallPackageWin = 0x0000000C;           // 安装包弹窗？

    // 升级完成后，点击“完成”触发的行为
    public static final int Package_kActionNotifyUpgradeResult = 0x0000000D;
    public static final int Package_kActionUpgradeFinish = 0x0000000E;
    public static final int Package_kActionRetryCheckUpgrade = 0x0000000F;

    // Annotation
    @IntDef({Package_kStateChecking, Package_kStateCheckFinished, Package_kStateDownloadStarted, Package_kStateDownloadProgress,
            Package_kStateDownloadFinished, Package_kStateCloseWindow})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageState {
    }

    /**
     * Only the constants listed here pass lint where wemeetPackageAction is required; like the
     * state annotation, it is dropped after compilation.
     */
    @IntDef({Package_kActionCheckUpgrade, Package_kActionDownload, Package_kActionDownloadCancel,
            Package_kActionUpgradeLater, Package_kActionUnshown, Package_kActionDownloadRunOnce,Package_kActionCheckUpgradeInStart,
            Package_kActionReportInstallResult, Package_kActionNotifyApplyResult, Package_kActionNotifInstallPackageWin,Package_kActionNotifyUpgradeResult, Package_kActionUpgradeFinish, Package_kActionRetryCheckUpgrade})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageAction {
    }
}
