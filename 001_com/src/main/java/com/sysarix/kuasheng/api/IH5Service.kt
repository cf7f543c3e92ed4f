/*
 * Declares the H5 and web-app contract: prefix checks on content strings, task float window
 * control, task-centre push info and keep-alive flags, and locating, versioning and cleaning
 * downloaded web-app files by appId and versionNumber. Most lookups return nullable Strings,
 * versionNumber defaults to null, and getKeepAliveRouterPath's maxCount defaults to 5. Several
 * results come back through an Observer instead of a return value.
 */
package com.sysarix.kuasheng.api

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

interface IH5Service : IProvider {

    /**
     * Both arguments are nullable, and the result arrives as Any, so the receiver must cast it.
     */
    fun toH5ForResult(url: String?, observer: Observer<Any>?)

    /**
     * 判断前缀的
     */
    fun hasPrefix(content: String?): Boolean?

    /**
     * 添加指定的前缀
     */
    fun addPrefix(content: String?): String?

    /**
     * 去除指定的前缀
     */
    fun removePrefix(content: String?): String?

    /**
     * 登出,清理缓存
     */
    fun logout()

    //显示悬浮窗 在页面顶层
    fun initTaskFloat(activity: FragmentActivity)

    //更新任务悬浮窗状态
    fun updateTaskFloat(show: Boolean)

    /**
     * 是否展示了悬浮窗
     * true:展示了浮窗
     * false:没展示浮窗
     */
    fun isShowTaskFloat(): Boolean

    /**
     * 保存任务中心的push消息已推到未推
     */
    fun setPushInfo(moduleId:String?,pushInfo:String?)

    /**
     * 获取任务中心的push消息
     */
    fun getPushInfo(moduleId: String?):String?

    /**
     * 保存服务端获取的当前任务中心的保活策略
     */
    fun setTaskH5KeepAliveStatus(status:Boolean)

    /**
     * 获取服务端获取的当前任务中心的保活策略
     */
    fun getTaskH5KeepAliveStatus():Boolean?
    //获取rn 保活的router path
    fun getKeepAliveRouterPath(moduleId: String?,maxCount : Int = 5): String?
    //获取normal 的router path
    fun getNormalRouterPath(): String?

    //工作应用更新相关
    fun initWorkAppCleanTask()
    /**
     * The size is delivered through the Observer as a Long, not returned.
     */
    fun getWorkAppFileSizeCount(observer: Observer<Long>?)
    /**
     * Unlike delectVersion, it takes no appId or versionNumber, so it is not limited to one app
     * version.
     */
    fun cleanAllWorkAppVersionCache()
    //工作应用更新获取信息
    fun getWebAppDir(): String?
    fun getLoadFilePath(appId: Int?,versionNumber: String? = null): String?
    fun getVersionFolderPath(appId: Int?,versionNumber: String? = null): String?
    //获取本版app要加载的fileZip 地址
    fun getLoadFileZipPath(appId: Int?,versionNumber: String? = null): String?
    //获取本版app要加载的fileZip 名称
    fun getLoadFileZipName(): String?
    //获取RN app要加载的js 地址
    fun getRNLoadFilePath(appId: Int?,versionNumber: String? = null): String
    //判断链接是否为白名单内的web应用
    fun isWebAPP(whitelistArray : Array<String>?,strUrl : String): Boolean
    //插入新的版本信息
    fun insertVersionDB(appId: Int?,versionNumber: String? , inUseVersion: Int? = null, newDownloadVersion: Int? = null)
    //删除指定版本
    fun delectVersion(appId: Int?,versionNumber: String?)
    //展示更新提示
    fun showUpdateNoticeDialog(activity: FragmentActivity, appModel: String?)
    //评价分析H5
    fun checkEvaluative(activity: FragmentActivity, menuId: Long, observer: Observer<Boolean>?)
    //多任务是否存活Rn
    fun isMultitaskingAlive(observer: Observer<Int>?)
}
