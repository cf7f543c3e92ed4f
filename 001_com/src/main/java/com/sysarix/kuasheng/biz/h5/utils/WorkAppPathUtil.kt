/*
 * Builds local storage paths for web apps. Each appId gets a root folder under
 * StorageUtil.getWebAppDir(), with an optional version subfolder inside it. The other methods
 * append the entry file name or the zip file name to whatever folder the caller passes.
 */
package com.sysarix.kuasheng.biz.h5.utils

import com.sysarix.kuasheng.common.kit.storage.StorageUtil

object WorkAppPathUtil {

    // 是一个特定文件
    const val INDEX_LOCAL_FILE = "index.html"
    /**
     * Entry file for React Native bundles, used by getRNLoadFilePath.
     */
    const val INDEX_RN_LOCAL_FILE = "index.android.bundle"

    // 压缩包名称
    const val FILE_NAME = "webApp.zip"

    /**
     * 获取加载文件的路径
     *
     * @param parentFile 文件夹路径
     * @return 加载文件的路径
     */
    fun getLoadFilePath(parentFile: String): String {
        return "$parentFile/$INDEX_LOCAL_FILE"
    }

    fun getRNLoadFilePath(parentFile: String): String {
        return "$parentFile/$INDEX_RN_LOCAL_FILE"
    }

    /**
     * 获取压缩包的路径
     *
     * @param parentFile 文件夹路径
     * @return 压缩包的路径
     */
    fun getLoadFileZipPath(parentFile: String): String {
        return "$parentFile/$FILE_NAME"
    }

    /**
     * 获取更新的文件夹目录
     *
     * @return 更新的文件夹目录
     */
    fun getVersionFolderPath(
        appId: Int?,
        versionNumber: String? = null
    ): String {
        val folderPath: String = getFolderPath(appId)
        // A null or empty version returns the app root; appId 7 with version "1.2" gives
        // "<webAppDir>/7/1.2".
        return if (versionNumber.isNullOrEmpty()) folderPath else "$folderPath/$versionNumber"
    }

    /**
     * 获取本地应用路径 : 包含了所有的版本信息
     *
     * @param appId 应用id
     * @return 该应用的本地存储根路径
     */
    fun getFolderPath(appId: Int?): String {
        // A null appId is appended as the text "null".
        return StorageUtil.getWebAppDir() + "/" + appId
    }

}
