/*
 * Routed service for app updates. It checks versions, installs or updates the APK and cancels
 * downloads. Download state, download type, the version before install and the install flag are
 * exposed as properties.
 */
package com.sysarix.kuasheng.api

import com.alibaba.android.arouter.facade.template.IProvider

interface IUpdateService : IProvider {
    /***
     * isActiveCheck 主动检查版本，执行更新逻辑
     */
    fun checkVersion(isActiveCheck: Boolean = false,showToast: Boolean = true)

    /**
     * 开机时检查版本
     */
    fun checkVersionBoot()

    /**
     * 检查安装
     */
    fun checkInstall()

    /**
     * 更新
     */
    fun updateApk()

    // 下载状态
    val isDownLoadFinish : Boolean

    //下载类型：DOWNLOAD_TYPE_WIFI:Wi-Fi环境自动下载，DOWNLOAD_TYPE_ALL:任何环境下自动下载
    var downloadType : Int

    var installBeforeVersion: Int

    // 是否可以安装,false:前台工作模式，不可安装,true:可以自动安装
    val installAction : Boolean

    /**
     * 执行或停止安装
     *
     * @param isInstallAction true:执行安装行为，false：停止安装。
     */
    fun saveInstallAction(isInstallAction : Boolean)

    fun checkVersionOrInstall()

    fun cancelAllDownload()
}
