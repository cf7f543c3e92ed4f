package com.tencent.wemeet.sdk.module

import java.io.File

/**
 * @param metaData 模块元信息
 * @param state 模块当前状态
 * @param filePath 模块路径
 */
class ModuleInfo(
    val metaData: ModuleMetaData,
    val state: Int,
    val filePath: File? = null,
)
