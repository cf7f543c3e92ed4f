/*
 * Gathers the integer codes of the package upgrade model: events it reports, functions called on
 * it, how and from which page an update check was started, an event priority, and the stages of a
 * silent install. Each group has a source-only IntDef for lint checks. The groups overlap in
 * value; for example, 1 is both a call code and a request source. What an int means therefore
 * depends on the annotated parameter it is passed through.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.upgrade;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    // Model Action
    public static final int Package_kEventPackageCheckFinished = 0;
    public static final int Package_kEventPackageDownloadStarted = 1;
    public static final int Package_kEventPackageDownloadProgress = 2;
    public static final int Package_kEventPackageDownloadFinished = 3;
    public static final int Package_kEventPackageSilentlyDownloadFinished = 4;
    public static final int Package_kEventPackageSilentUpateFinishedNotify = 5;
    public static final int Package_kEventPackageUpdateProcessUpdatingNotify = 7;
    public static final int Package_kEventPackageUpdateErrorRetryNotify = 8;

    // Model Method
    public static final int Package_kCallFuncCheckUpgrade = 1;
    /**
     * Call codes start at 1, not 0, so 0 is not accepted by lint for a parameter carrying the
     * wemeetPackagePackageCallFunc annotation.
     */
    public static final int Package_kCallFuncDownload = 2;
    public static final int Package_kCallFuncDownloadCancel = 3;
    public static final int Package_kCallFuncUpgradeLater = 4;
    public static final int Package_kCallFuncGetPackageInfo = 5;
    public static final int Package_kCallFuncSetAppArch = 6;
    public static final int Package_kCallFuncUpdateSilentWin = 8; // 让静默更新弹窗自己更新显示
    public static final int Package_kCallFuncDownloadSilentWin = 9; // 让静默更新弹窗自己更新下载进度
    public static final int Package_kCallFuncUpdateInstallWin = 10; // 让安装包弹窗更新显示
    // notify
    public static final int Package_kCallFuncSyncUpdateInstallWin = 11;
    public static final int Package_kCallFuncNotifyApplyResult = 12;
    public static final int Package_kCallFuncNotifyUpgradeResult = 13;

    public static final int Package_kCallFuncSilentInstallStateChange = 14;

    public static final int Package_kCallFuncUpgradeFinish = 15;
    public static final int Package_kCallFuncRetryCheckUpgrade = 16;

    // 获取某个更新类型是否开启更新
    public static final int Package_kCallFuncGetVersionUpdateEnable = 17;

    // 获取版本升级提示框是否开启
    public static final int Package_kCallFuncGetVersionUpdateAlertEnable = 18;

    // 资源数据

    public static final int Package_kAppPolling = 1;        // 轮训
    /**
     * Polling and user initiative are the two values of wemeetPackageUpgradeFrom. This pair only
     * says what kind of trigger started a check; the request-source values below name the page or
     * timer that started it.
     */
    public static final int Package_kUserInitiative = 2;    // 用户主动触发


    // 触发的来源页面
    public static final int Package_kUpgradeFromNone = 0;
    /**
     * Request sources start at None = 0, so a check with no known origin still has a valid value
     * under wemeetPackageProtocolRequestSource.
     */
    public static final int Package_kUpgradeFromUserClick = 1;                  // 点击"升级"触发检查
    public static final int Package_kUpgradeFromProhibitAppVersion = 2;         // 限制版本拦截触发更新
    public static final int Package_kUpgradeFromTimer = 3;                      // 定时器触发检查
    public static final int Package_kUpgradeFromProfileCheck = 4;               // "检查更新" 召起check
    public static final int Package_kUpgradeFromInStartCheck = 5;               // 启动检查更新
    public static final int Package_kUpgradeFromAfterMeeting = 6;               // 会后检查更新

    // 事件
    public static final int Package_kEventPackageCheckFinishedPriorityNormal = 0;      // 事件优先级：普通事件


    // 安装包静默升级状态
    public static final int Package_SilentUpdateStateNone = 0;                  // 安装包静默更新阶段：无升级动作
    public static final int Package_SilentUpdateStateUpdating = 1;              // 安装包静默更新阶段：静默安装阶段
    public static final int Package_SilentUpdateStateFinished = 2;              // 安装包静默更新阶段：已完成静默安装
    /**
     * Max equals the count of the stages before it (0, 1, 2), yet it sits in the
     * wemeetPackageSilentUpdateState IntDef, so lint accepts it as a state value.
     */
    public static final int Package_SilentUpdateStateMax = 3;
    // Annotation
    @IntDef({Package_kCallFuncCheckUpgrade, Package_kCallFuncDownload, Package_kCallFuncDownloadCancel,
            Package_kCallFuncUpgradeLater, Package_kCallFuncGetPackageInfo, Package_kCallFuncSetAppArch,
            Package_kCallFuncUpdateSilentWin, Package_kCallFuncDownloadSilentWin,
            Package_kCallFuncUpdateInstallWin, Package_kCallFuncSyncUpdateInstallWin,
            Package_kCallFuncNotifyApplyResult, Package_kCallFuncNotifyUpgradeResult, Package_kCallFuncSilentInstallStateChange,
            Package_kCallFuncUpgradeFinish, Package_kCallFuncRetryCheckUpgrade,Package_kCallFuncGetVersionUpdateEnable, Package_kCallFuncGetVersionUpdateAlertEnable})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackagePackageCallFunc {
    }

    /**
     * The event annotation lists all eight event constants, in an order different from their
     * values; IntDef membership does not depend on order.
     */
    @IntDef({Package_kEventPackageCheckFinished, Package_kEventPackageDownloadStarted,
            Package_kEventPackageDownloadProgress, Package_kEventPackageSilentlyDownloadFinished,
            Package_kEventPackageDownloadFinished, Package_kEventPackageUpdateProcessUpdatingNotify, Package_kEventPackageUpdateErrorRetryNotify,Package_kEventPackageSilentUpateFinishedNotify})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackagePackageEvent {
    }

    /**
     * All seven request sources, 0 to 6, are listed here. A new source must be added to this list
     * as well as declared, or lint rejects it wherever the annotation is required.
     */
    @IntDef({Package_kUpgradeFromNone, Package_kUpgradeFromUserClick, Package_kUpgradeFromProhibitAppVersion,
            Package_kUpgradeFromTimer, Package_kUpgradeFromProfileCheck, Package_kUpgradeFromInStartCheck, Package_kUpgradeFromAfterMeeting})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageProtocolRequestSource {
    }

    /**
     * This annotation has a single member, so any value other than 0 passed where it is required
     * is flagged.
     */
    @IntDef({Package_kEventPackageCheckFinishedPriorityNormal})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageEventPackageCheckFinishedPriority {}


    @IntDef({Package_kAppPolling, Package_kUserInitiative})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageUpgradeFrom {
    }


    // 安装包静默更新阶段：无升级动作
    // 安装包静默更新阶段：静默安装阶段
    // 安装包静默更新阶段：已完成静默安装
    // 安装包静默更新阶段：max
    @IntDef({Package_SilentUpdateStateNone, Package_SilentUpdateStateUpdating, Package_SilentUpdateStateFinished,Package_SilentUpdateStateMax})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPackageSilentUpdateState {
    }
}
