/*
 * Describes one workbench app as a mutable bean. It holds identity codes, display and permission
 * flags, per-platform package URLs, MD5 values and sizes, version data and activity states. Every
 * field starts at null or 0 and is set after construction. Identity rests on menuCode alone:
 * equals and hashCode read nothing else, so lists and hash sets treat two entries with the same
 * menuCode as one app, whatever their versions. clone gives a field-by-field copy, and toString
 * prints every field except localPath.
 */
package com.sysarix.kuasheng.workbench.model

import android.text.TextUtils
import java.io.Serializable
import java.util.Objects

/**
 * 应用模型
 */
class AppModel : Serializable, Cloneable {
    var appId = 0 // 应用id
    var id = 0 // 应用id
    var appName // 应用名称
            : String? = null
    var appKey // 应用项目标记
            : String? = null
    var appIconUrl // 应用图标地址
            : String? = null
    /**
     * This is the only field that equality and hashing look at. Changing it on an object already
     * held in a HashSet, or used as a HashMap key, moves its hash bucket, so set it before storing
     * the object.
     */
    var menuCode // 应用菜单编号
            : String? = null

    /** 应用编码  */
    var appCode: String? = null
    var accessMode = 0 // 访问方式（1-H5访问；2-apk下载访问）
    var skipOutFlag = 0 // 是否跳转外链（1-是）
    var sort = 0 // 排序号
    var displayFlag = 0 // 是否展示（1-是）
    var openFlag = 0 // 默认使用（1-是）
    var accessUrl // 访问地址
            : String? = null
    var whiteList // 是否白名单可见（1-是，否则需要申请访问）
            : String? = null
    var categoryId = 0 // 所属应用分类
    var versionExplain // 版本说明
            : String? = null
    var packageUrl // 包地址（H5打包地址）
            : String? = null
    var packageType = 0 // 包类型：1-ANDROID;2-IOS;3-均支持;4-无包（H5下载）
    var packageMd5 // 包md5值（H5包）
            : String? = null

    /**
     * 安卓包地址
     */
    var packageUrlAndroid: String? = null

    /**
     * 安卓包md5值
     */
    var packageMd5Android: String? = null

    /**
     * ios包地址
     */
    var packageUrlIos: String? = null

    /**
     * ios包md5值
     */
    var packageMd5Ios: String? = null
    var constraintFlag = 0 // 是否需要限制流量下载（1-是）
    var packageSize // 包大小（H5包）
            : Long = 0

    /**
     * ios 包大小
     */
    var packageSizeIos: Long = 0

    /**
     * android 包大小
     */
    var packageSizeAndroid: Long = 0

    /**
     * iOS最低支持系统
     */
    var iosMinVersionNumber: String? = null

    /**
     * 最低安卓系统要求
     */
    var androidMinVersionNumber: String? = null
    var updateFlag = 0 // 是否在线更新(1-是）
    var menuId // 菜单Id
            : String? = null

    /**
     * 描述
     */
    var appDescribes: String? = null

    /**
     * 版本Id
     */
    var versionId = 0

    /**
     * 版本号
     */
    var versionNumber: String? = null

    /**
     * 是否常用应用（1-是)
     */
    var mostUseFlag = 0

    /**
     * 是否独立说明页面
     */
    var explainFlag = 0

    /**
     * 负责人
     */
    var principal: String? = null

    /**
     * 桌面icon 地址
     */
    var desktopIconUrl: String? = null

    /**
     * 显示的负责人
     */
    var displayEval: String? = null

    /**
     * 显示的负责人前端显示（接口返回图标文字）
     */
    var displayPrincipal: String? = null

    /**
     * 保存中文--请传空字符串
     */
    var saveDesktop: String? = null

    /**
     * (活动状态中前端：（1-常规状态；2-活动临开放；3-活动中；4-待领取
     */
    var activityStatus = 0

    /**
     * 活动状态v2（0-常规状态；1-历史入口，需隐藏；2-申请不可见；3-活动待领取（点击跳入活动落地页））
     */
    var activityStatusV2 = 0

    /**
     * 应用刷新状态(1-APP全关用动更新;2-APP开启用APP内下拉刷新；3-应用自己设置能否刷新)
     */
    var refreshStatus = 0

    /**
     * 应用启动检测是否需要重启 (1-检测并使用；（默认）0-不检测不使用）
     */
    var rebootFlag = 0

    /**
     * 白屏检测是否开启（1-开启；（默认）0-不开启）
     */
    var whiteScreenDetectionFlag = 0

    /**
     * 当前用户是有有权限的标记（1-有；0-无）
     */
    var hasAuthority = 0

    /**
     * 发布方式：（1-2.0：clientPkg包发布；2-2.0：T3发布；3-1.0旧应用发布）
     */
    var publishType = 0

    /**
     * 应用新版icon地址
     */
    var appNewIconUrl: String? = null

    /**
     * APP下拉刷新时应用新版icon地址
     */
    var appPullDownIconUrl: String? = null

    /**
     * 分类名称
     */
    var categoryName: String? = null

    /**
     * 负责小组
     */
    var businessLeader: String? = null

    /**
     * 是否展示负责小组（1-展示；0-不展示
     */
    var displayBusiness: Int = 0

    /**
     * 产品线
     */
    var productLineDesc: String? = null

    /**
     * 版本说明
     */
    var versionExplainList: MutableList<VersionExplainModel>? = null

    /**
     * 创建版本时间
     */
    var createVersionTime: String? = null

    /**
     * qt 应用状态（1-上架；2-开发中；3-下架）
     */
    var qtStatus: Int = 0

    /**
     * Returns a shallow copy typed as Any, so callers cast it back to AppModel. Reference fields
     * such as versionExplainList are shared with the original, so changing that list through the
     * copy also changes the source.
     */
    public override fun clone(): Any {
        return try {
            // The class implements Cloneable, so Object.clone copies every field, localPath
            // included, into a new AppModel.
            super.clone()
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            Any()
        }

    }

    /**
     * Two models are equal when their menuCode values match, and appId, versionNumber and all
     * other fields are ignored. For example, menuCode "A" with versionId 1 equals menuCode "A"
     * with versionId 2, so contains or indexOf finds the entry for an older version when given a
     * newer one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps equality symmetric, and once this test passes the cast
        // on the next line cannot fail.
        if (other == null || javaClass != other.javaClass) return false
        val appModel = other as AppModel
        // TextUtils.equals returns true when both values are null, so any two models without a
        // menuCode count as equal.
        return TextUtils.equals(menuCode, appModel.menuCode)
    }

    /**
     * Hashes the same single field that equals compares, so equal objects land in the same bucket.
     * A null menuCode hashes to 31 through Arrays.hashCode of a one-element array holding null.
     */
    override fun hashCode(): Int {
        return Objects.hash(menuCode)
    }

    /**
     * Builds a debug string listing every property except localPath, with String fields in single
     * quotes. A null prints as null, and versionExplainList prints through the list's own
     * toString.
     */
    override fun toString(): String {
        return "AppModel{" +
                "appId=" + appId +
                ", id=" + id +
                ", appName='" + appName + '\''.toString() +
                ", appKey='" + appKey + '\''.toString() +
                ", appIconUrl='" + appIconUrl + '\''.toString() +
                ", menuCode='" + menuCode + '\''.toString() +
                ", appCode='" + appCode + '\''.toString() +
                ", accessMode=" + accessMode +
                ", skipOutFlag=" + skipOutFlag +
                ", sort=" + sort +
                ", displayFlag=" + displayFlag +
                ", openFlag=" + openFlag +
                ", accessUrl='" + accessUrl + '\''.toString() +
                ", whiteList='" + whiteList + '\''.toString() +
                ", categoryId=" + categoryId +
                ", versionExplain='" + versionExplain + '\''.toString() +
                ", packageUrl='" + packageUrl + '\''.toString() +
                ", packageType=" + packageType +
                ", packageMd5='" + packageMd5 + '\''.toString() +
                ", packageUrlAndroid='" + packageUrlAndroid + '\''.toString() +
                ", packageMd5Android='" + packageMd5Android + '\''.toString() +
                ", packageUrlIos='" + packageUrlIos + '\''.toString() +
                ", packageMd5Ios='" + packageMd5Ios + '\''.toString() +
                ", constraintFlag=" + constraintFlag +
                ", packageSize=" + packageSize +
                ", packageSizeIos=" + packageSizeIos +
                ", packageSizeAndroid=" + packageSizeAndroid +
                ", iosMinVersionNumber='" + iosMinVersionNumber + '\''.toString() +
                ", androidMinVersionNumber='" + androidMinVersionNumber + '\''.toString() +
                ", updateFlag=" + updateFlag +
                ", menuId='" + menuId + '\''.toString() +
                ", appDescribes='" + appDescribes + '\''.toString() +
                ", versionId=" + versionId +
                ", versionNumber='" + versionNumber + '\''.toString() +
                ", mostUseFlag=" + mostUseFlag +
                ", explainFlag=" + explainFlag +
                ", principal='" + principal + '\''.toString() +
                ", desktopIconUrl='" + desktopIconUrl + '\''.toString() +
                ", displayEval='" + displayEval + '\''.toString() +
                ", displayPrincipal='" + displayPrincipal + '\''.toString() +
                ", saveDesktop='" + saveDesktop + '\''.toString() +
                ", activityStatus=" + activityStatus +
                ", activityStatusV2=" + activityStatusV2 +
                ", refreshStatus=" + refreshStatus +
                ", rebootFlag=" + rebootFlag +
                ", whiteScreenDetectionFlag=" + whiteScreenDetectionFlag +
                ", hasAuthority=" + hasAuthority +
                ", publishType=" + publishType +
                ", appNewIconUrl='" + appNewIconUrl + '\''.toString() +
                ", appPullDownIconUrl='" + appPullDownIconUrl + '\''.toString() +
                ", categoryName='" + categoryName + '\''.toString() +
                ", businessLeader='" + businessLeader + '\''.toString() +
                ", displayBusiness=" + displayBusiness +
                ", productLineDesc='" + productLineDesc + '\''.toString() +
                ", versionExplainList='" + versionExplainList + '\''.toString() +
                ", createVersionTime='" + createVersionTime + '\''.toString() +
                ", qtStatus=" + qtStatus +
                '}'.toString()
    }

    /**
     * Stays out of equals, hashCode and toString, so two models that differ only in local path
     * compare equal and print alike; clone still copies it.
     */
    var localPath: String? = null // 本地下载路径

}
