/*
 * Holds the integer property IDs for two view models, UpgradeVm and PackageVm, with the
 * resource-style name of each ID in its trailing comment. All the IDs are distinct, so one int
 * names one property. A source-only IntDef per view model lets lint reject an ID that belongs to
 * the other set.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.upgrade;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    // UpgradeVm
    public static final int UpgradeVm_kUpgrade = 0x8DA04; // R.prop.upgrade
    /**
     * UpgradeVm IDs sit in a separate numeric block from the PackageVm IDs, so the two sets never
     * collide.
     */
    public static final int UpgradeVm_kUiData = 0x8DA05; // R.prop.ui_data

    //PackageVm
    public static final int PackageVm_kPrivacyUrl = 0x8D9A1; // R.prop.privacyUrl
    public static final int PackageVm_kTermsServiceUrl = 0x8D9A2; // R.prop.termsServiceUrl

    /**
     * AppVersion holds the lowest PackageVm ID but is declared after the privacy and terms URLs;
     * declaration order in this class does not follow value order.
     */
    public static final int PackageVm_kAppVersion = 0x8D9A0; // R.prop.appVersion
    public static final int PackageVm_kAppVersionDisplay = 0x8D9A3; // R.prop.AppVersionDisplay

    public static final int PackageVm_kShowPackageUpgradePolicyOptionalAlert = 0x8D9A4; // R.prop.showPackageUpgradePolicyOptionalAlert
    public static final int PackageVm_kShowPackageUpgradePolicyMandatoryAlert = 0x8D9A5; // R.prop.showPackageUpgradePolicyMandatoryAlert
    public static final int PackageVm_kShowPackageUpgradePolicyOriginAlert = 0x8D9A6; // R.prop.showPackageUpgradePolicyOriginAlert
    public static final int PackageVm_kShowPackageUpgradePolicyArchConflictAlert = 0x8D9A7; // R.prop.showPackageUpgradePolicyArchConflictAlert
    public static final int PackageVm_kShowPackageUpgradeAleadyNew = 0x8D9A8; // R.prop.showPackageUpgradeAleadyNew
    public static final int PackageVm_kShowSilentUpateFinishedNotify = 0x8D9A9; // R.prop.showSilentUpateFinishedNotify
    public static final int PackageVm_kShowPackageUpgradeRedDot = 0x8D9AA; // R.prop.showPackageUpgradeRedDot
    public static final int PackageVm_kContactUsURL = 0x8D9AB; // R.prop.contactUsURL
    public static final int PackageVm_kIsInMeeting = 0x8D9AC; // R.prop.isInMeeting
    /// 联系管理员电话消息
    public static final int PackageVm_kContact8000 = 0x8D9AD;  // R.prop.contact8000
    // 公司logo图片路径
    public static final int PackageVm_kLogoImagePath = 0x8D9AE;  // R.prop.logoImagePath
    // 设置安装包窗口标题
    public static final int PackageVm_kWndTitle = 0x8D9AF;  // R.prop.wndTitle
    // pc端触发关闭升级窗口(网页端影响)
    public static final int PackageVm_kCloseUpgradeWindow = 0x8D9B4; // R.prop.closeUpgradeWindow

    // 静默更新频控通过，安装包解压中
    public static final int PackageVm_kDecompressionPackageSilently = 0x8D9B0;

    // 静默更新已下载完毕，待退出唤起安装中
    public static final int PackageVm_kPackageSilentlyFinished = 0x8D9B1;

    // 提示正在更新检查更新窗口
    public static final int PackageVm_kShowUpdateProcessUpdatingNotify = 0x8D9B2;

    // 控制出现错误重试窗口
    public static final int PackageVm_kShowUpdateErrorRetryNotify = 0x8D9B3;

    /**
     * Lists all 21 PackageVm IDs declared above; a new prop left out of this list is flagged by
     * lint wherever the annotation is used.
     */
    @IntDef({PackageVm_kPrivacyUrl, PackageVm_kTermsServiceUrl, PackageVm_kAppVersion, PackageVm_kAppVersionDisplay, PackageVm_kIsInMeeting,
            PackageVm_kShowPackageUpgradePolicyOptionalAlert, PackageVm_kShowPackageUpgradePolicyMandatoryAlert,
            PackageVm_kShowPackageUpgradePolicyOriginAlert, PackageVm_kShowPackageUpgradePolicyArchConflictAlert, PackageVm_kContactUsURL,
            PackageVm_kShowPackageUpgradeAleadyNew, PackageVm_kShowPackageUpgradeRedDot, PackageVm_kShowSilentUpateFinishedNotify, PackageVm_kContact8000,
            PackageVm_kLogoImagePath, PackageVm_kDecompressionPackageSilently, PackageVm_kPackageSilentlyFinished, PackageVm_kWndTitle, PackageVm_kShowUpdateProcessUpdatingNotify,PackageVm_kShowUpdateErrorRetryNotify,PackageVm_kCloseUpgradeWindow})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPackageVmPackageVm {
    }

    /**
     * Covers only the two UpgradeVm IDs, so a PackageVm ID passed where this annotation is
     * required is flagged.
     */
    @IntDef({UpgradeVm_kUiData, UpgradeVm_kUpgrade})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropUpgradeVmUpgradeVm {
    }
}
