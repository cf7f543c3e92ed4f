/*
 * Holds the description, packaging, version and status data of one application entry and makes it
 * Parcelable so it can be passed between Android components. Values go into a Parcel by position
 * with no field tags, so the reading constructor must take them back in exactly the order and with
 * exactly the types that writeToParcel puts them in. The nested version explain list goes in as a
 * presence flag, a count and then each element through VersionExplainModel's own parcel code. The
 * companion CREATOR gives the Android framework a way to rebuild instances from a Parcel.
 */
package com.sysarix.kuasheng.biz.h5.model

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, including
 * versionExplainList. Every property is a mutable var, so a copy that shares the same list
 * instance sees later changes to that list.
 */
data class WebAppModel(
    var appId: Int = 0,
    var id: Int = 0,
    var appName: String? = null,
    var appKey: String? = null,
    var appIconUrl: String? = null, // 灰色桌面图标
    var menuCode: String? = null, // 菜单code
    var appCode: String? = null, // 应用code
    var accessMode: Int = 0, // 外部应用接入方式，1、URL；2、安装包
    var skipOutFlag: Int = 0, // 外部跳转标志，0、不跳转；1、跳转到第三方H5；2、跳转到第三方App
    var sort: Int = 0, // 排序规则
    var displayFlag: Int = 0, // 是否显示  0、隐藏；1、显示
    var openFlag: Int = 0, // 是否开通  1、开通；0、不开通
    var accessUrl: String? = null, // 外部应用接入地址
    var whiteList: String? = null, // 外部应用URL白名单
    var categoryId: Int = 0, // 应用分类ID
    var versionExplain: String? = null, // 版本说明
    var packageUrl: String? = null, // 安装包下载地址
    var packageType: Int = 0, // 安装包格式
    var packageMd5: String? = null, // 安装包md5
    var packageUrlAndroid: String? = null, // 安卓安装包下载地址
    var packageMd5Android: String? = null, // 安卓安装包md5
    var packageUrlIos: String? = null, // IOS安装包下载地址
    var packageMd5Ios: String? = null, // IOS安装包md5
    var constraintFlag: Int = 0, // WIFI下提示升级    1、提示；0、不提示
    var packageSize: Long = 0, // 安装包大小
    var packageSizeIos: Long = 0, //IOS安装包大小
    var packageSizeAndroid: Long = 0, //安卓安装包大小
    var iosMinVersionNumber: String? = null, //IOS最低版本
    var androidMinVersionNumber: String? = null, //安卓最低版本
    var updateFlag: Int = 0, //  1、可更新；0、不可更新
    var menuId: String? = null, //外部应用父菜单ID
    var appDescribes: String? = null, // 外部应用描述
    var versionId: Int = 0, // 版本ID
    var versionNumber: String? = null, //版本号
    var mostUseFlag: Int = 0, // 常用标示
    var explainFlag: Int = 0, // 解释标示
    var principal: String? = null, // 负责人
    var desktopIconUrl: String? = null, // 应用彩色图标
    var displayEval: String? = null, //显示等级
    var displayPrincipal: String? = null,
    var saveDesktop: String? = null, // 0没有默认预制，1已经默认预制
    var activityStatus: Int = 0, // 0:未参与活动, 1：已参与活动
    var activityStatusV2: Int = 0, // 0:未参与活动, 1：已参与活动
    var refreshStatus: Int = 0, //  0:不需要刷新, 1：刷新
    var rebootFlag: Int = 0, //  0:不需要重启
    var whiteScreenDetectionFlag: Int = 0, // 0:不需要白屏检测，1：需要白屏检测
    var hasAuthority: Int = 0, // 0:有权限，1：无权限
    var publishType: Int = 0,
    var appNewIconUrl: String? = null, //new图标地址
    var appPullDownIconUrl: String? = null, //下拉图标地址
    var categoryName: String? = null,
    var businessLeader: String? = null, //业务负责人
    var displayBusiness: Int = 0, //0:可以访问 1:不可以访问
    var productLineDesc: String? = null, //产品线描述
    var versionExplainList: List<VersionExplainModel>? = null, //新版本更新日志
    var createVersionTime: String? = null, //版本创建时间
    var qtStatus: Int = 0, // 1:启用状态, 0：禁用状态
    var localPath: String? = null
) : Parcelable {
    // Each read here pairs with the write at the same position in writeToParcel. If one string is
    // inserted before an int on only one side, every later read is shifted and returns the wrong
    // field or fails.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        // presence flag, then size, then each element
        if (parcel.readInt() == 0) {
            // A flag of 0 means the list was null when it was written. Any other value is taken as
            // present, although the writer only ever writes 1.
            null
        } else {
            // The count is also used as the initial capacity. An empty list is written as 1 then
            // 0, so it comes back as an empty non-null list and stays distinct from null. Two
            // entries are written as 1, 2, elementA, elementB.
            val size = parcel.readInt()
            val list = ArrayList<VersionExplainModel>(size)
            for (i in 0 until size) {
                // The next field, createVersionTime, is read from wherever the last element's read
                // stops. This relies on VersionExplainModel reading back exactly what its
                // writeToParcel wrote.
                list.add(VersionExplainModel.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    // Ints use writeInt, the three package sizes use writeLong and nullable strings use
    // writeString. These calls must line up one to one with the reads in the Parcel constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(appId)
        parcel.writeInt(id)
        parcel.writeString(appName)
        parcel.writeString(appKey)
        parcel.writeString(appIconUrl)
        parcel.writeString(menuCode)
        parcel.writeString(appCode)
        parcel.writeInt(accessMode)
        parcel.writeInt(skipOutFlag)
        parcel.writeInt(sort)
        parcel.writeInt(displayFlag)
        parcel.writeInt(openFlag)
        parcel.writeString(accessUrl)
        parcel.writeString(whiteList)
        parcel.writeInt(categoryId)
        parcel.writeString(versionExplain)
        parcel.writeString(packageUrl)
        parcel.writeInt(packageType)
        parcel.writeString(packageMd5)
        parcel.writeString(packageUrlAndroid)
        parcel.writeString(packageMd5Android)
        parcel.writeString(packageUrlIos)
        parcel.writeString(packageMd5Ios)
        parcel.writeInt(constraintFlag)
        parcel.writeLong(packageSize)
        parcel.writeLong(packageSizeIos)
        parcel.writeLong(packageSizeAndroid)
        parcel.writeString(iosMinVersionNumber)
        parcel.writeString(androidMinVersionNumber)
        parcel.writeInt(updateFlag)
        parcel.writeString(menuId)
        parcel.writeString(appDescribes)
        parcel.writeInt(versionId)
        parcel.writeString(versionNumber)
        parcel.writeInt(mostUseFlag)
        parcel.writeInt(explainFlag)
        parcel.writeString(principal)
        parcel.writeString(desktopIconUrl)
        parcel.writeString(displayEval)
        parcel.writeString(displayPrincipal)
        parcel.writeString(saveDesktop)
        parcel.writeInt(activityStatus)
        parcel.writeInt(activityStatusV2)
        parcel.writeInt(refreshStatus)
        parcel.writeInt(rebootFlag)
        parcel.writeInt(whiteScreenDetectionFlag)
        parcel.writeInt(hasAuthority)
        parcel.writeInt(publishType)
        parcel.writeString(appNewIconUrl)
        parcel.writeString(appPullDownIconUrl)
        parcel.writeString(categoryName)
        parcel.writeString(businessLeader)
        parcel.writeInt(displayBusiness)
        parcel.writeString(productLineDesc)
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null.
        // It also means the size written and the elements iterated come from the same list.
        val arr = versionExplainList
        if (arr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(arr.size)
            // The same flags value received here is passed on to each element's own writeToParcel.
            arr.forEach { it.writeToParcel(parcel, flags) }
        }
        // These three fields come after the list, so the reader only reaches them once it has
        // consumed every list element.
        parcel.writeString(createVersionTime)
        parcel.writeInt(qtStatus)
        parcel.writeString(localPath)
    }

    // Returning 0 declares that no file descriptors are carried in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WebAppModel> {
        override fun createFromParcel(parcel: Parcel): WebAppModel {
            return WebAppModel(parcel)
        }

        /**
         * The framework fills the array that newArray returns, so its slots start out as nulls.
         */
        override fun newArray(size: Int): Array<WebAppModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebAppModel> = Creator()
    }

}
