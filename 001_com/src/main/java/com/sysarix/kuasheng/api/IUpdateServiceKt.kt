/*
 * The two allowed values of the update service's downloadType property.
 */
@file:JvmName("IUpdateServiceKt")

package com.sysarix.kuasheng.api

/**
 * 自动下载类型
 */
const val DOWNLOAD_TYPE_ALL = 0
const val DOWNLOAD_TYPE_WIFI = 1
