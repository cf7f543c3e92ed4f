/*
 * Holds one site application's settings (access mode, per-platform update package addresses,
 * checksums and sizes, display and status flags) as a mutable data class that Android can pass
 * between components through a Parcel. writeToParcel flattens every constructor property into the
 * parcel in declaration order, and the companion CREATOR rebuilds an instance by reading that same
 * sequence back as positional constructor arguments. The two sides share nothing but this order,
 * so any property that is added, removed, moved or retyped must change in both places, or every
 * later value is misread. The nested version list is written with a presence flag and a count, so
 * a null list and an empty list stay distinct.
 */
package com.sysarix.kuasheng.biz.reactnative.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 站点应用信息
 */
data class WebAppModel(
    var appId: Int = 0,
    var id: Int = 0,
    var appName: String? = null,
    var appKey: String? = null,
    var appIconUrl: String? = null,
    var menuCode: String? = null,
    var appCode: String? = null,
    var accessMode: Int = 0,//接入方式，接入方式[0:基础，1:标准，2:GEP]
    var skipOutFlag: Int = 0,//是否跳出模版[0:否，1:是]
    var sort: Int = 0,//排序号
    var displayFlag: Int = 0,//应用列表是否展示[0:不展示，1:展示]
    var openFlag: Int = 0,//微端容器打开方式[0:内部打开，1:外部浏览器打开]
    var accessUrl: String? = null,//访问链接
    var whiteList: String? = null,//url白名单
    var categoryId: Int = 0,//应用所属类目ID
    var versionExplain: String? = null,//版本说明
    var packageUrl: String? = null,//自更新包地址
    var packageType: Int = 0,//自更新包类型[0:rn,1:shell]
    var packageMd5: String? = null,
    var packageUrlAndroid: String? = null,//安卓自更新包地址
    var packageMd5Android: String? = null,
    var packageUrlIos: String? = null,//IOS自更新包地址
    var packageMd5Ios: String? = null,
    var constraintFlag: Int = 0,//是否强制更新，1：强制更新；0：不强制更新
    var packageSize: Long = 0,//包的大小
    var packageSizeIos: Long = 0,//IOS包的大小
    var packageSizeAndroid: Long = 0,//安卓包的大小
    var iosMinVersionNumber: String? = null,
    var androidMinVersionNumber: String? = null,
    var updateFlag: Int = 0,//增量更新标志 0：全量更新；1：增量更新
    var menuId: String? = null,//菜单id，自动生成
    var appDescribes: String? = null,//应用描述
    var versionId: Int = 0,//版本id，GEP接入模式时，点击应用时传递的参数
    var versionNumber: String? = null,//版本号，GEP接入模式时，web icon 应用版本展示使用
    var mostUseFlag: Int = 0,//app是否是最常用[0:常用，1:收藏]
    var explainFlag: Int = 0,//是否需要维护应用简介[0:不维护，1:维护]
    var principal: String? = null,//主管
    var desktopIconUrl: String? = null,//新版本线上icon
    var displayEval: String? = null,//排除规则
    var displayPrincipal: String? = null,//排除主管
    var saveDesktop: String? = null,//保存到桌面
    var activityStatus: Int = 0,//活跃状态[100:正常，200:不活跃]
    var activityStatusV2: Int = 0,//活跃状态[1:正常，2:不活跃]
    var refreshStatus: Int = 0,//刷新状态[0:禁止, 1:允许]
    var rebootFlag: Int = 0,//重启[0:否，1:是]
    var whiteScreenDetectionFlag: Int = 0,//白屏检测[0:否，1:是]
    var hasAuthority: Int = 0,//0是没有权限，1是有
    var publishType: Int = 0,//是否设置灰度发布[0: 无灰度,1: 有灰度]
    var appNewIconUrl: String? = null,//版本对应的网站图标
    var appPullDownIconUrl: String? = null,//下拉后的网站桌面图标
    var categoryName: String? = null,//应用所属类目
    var businessLeader: String? = null,//业务负责人
    var displayBusiness: Int = 0,//应用列表是否在商家端内显示：0不显示，1显示
    var productLineDesc: String? = null,//产品线描述信息，例如：to B 贸易协同、其他
    var versionExplainList: List<VersionExplainModel>? = null,//版本简介
    var createVersionTime: String? = null,//最新版本创建时间
    var qtStatus: Int = 0,
    var localPath: String? = null
) : Parcelable {

    // Returns 0 because nothing written here is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR
    // bit is not set.
    override fun describeContents(): Int {
        return 0
    }

    // Each write call here must match, in position and type, the read that produces the same
    // constructor argument in createFromParcel. Int fields use writeInt and the three size fields
    // use writeLong. Swapping one for the other shifts the read position for every field after it.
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
        // A leading 0 means null, and a leading 1 means a list follows. An empty list is written
        // as 1 then 0, so it is read back as an empty list rather than null.
        if (versionExplainList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many nested records to pull.
            // For example, a list of two items writes 1, 2, and then the two items' own fields.
            parcel.writeInt(versionExplainList!!.size)
            for (item in versionExplainList!!) {
                // Each item writes itself with the same flags. Its layout must match what
                // VersionExplainModel.CREATOR reads back.
                item.writeToParcel(parcel, flags)
            }
        }
        // These three fields come after the variable-length list, so they are only read correctly
        // if every item consumes exactly the bytes it wrote.
        parcel.writeString(createVersionTime)
        parcel.writeInt(qtStatus)
        parcel.writeString(localPath)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebAppModel> {

            override fun createFromParcel(parcel: Parcel): WebAppModel {
                // Kotlin evaluates arguments left to right, so each read consumes the parcel in
                // the same order as writeToParcel wrote it. These arguments are positional, so
                // their order must track both the constructor and the writer.
                return WebAppModel(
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
                    when (parcel.readInt()) {
                        // Any non-zero flag is treated as present. Only 0 gives null.
                        0 -> null
                        else -> mutableListOf<VersionExplainModel>().apply {
                            // The count read here sets how many nested records are rebuilt. A
                            // count of 0 yields an empty mutable list.
                            repeat(parcel.readInt()) {
                                // Each nested record is decoded by its own CREATOR, which advances
                                // the shared parcel position before the next item or field is
                                // read.
                                add(VersionExplainModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            // Gives the framework a correctly typed array of the requested size with every slot
            // null. The framework then fills it when unparceling arrays of WebAppModel.
            override fun newArray(size: Int): Array<WebAppModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
