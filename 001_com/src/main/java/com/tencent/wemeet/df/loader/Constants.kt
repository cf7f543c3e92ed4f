/*
 * Shared file suffixes, directory names and a retry limit used when optimizing and loading feature
 * module code.
 */
package com.tencent.wemeet.df.loader

/**
 * 基础功能配置文件
 */
object Constants {
    //dex/odex/so 等文件格式
    const val DOT_DEX = ".dex"
    const val DOT_ODEX = ".odex"
    const val DOT_SO = ".so"

    //优化后的dex文件保存路径
    const val OPT_DIR = "features"

    //优化后的dex文件存储所在文件夹子目录
    const val OPT_SUB_DIR = "oat"

    //最多重试几次
    const val MAX_RETRY_ATTEMPTS = 3
}
