package com.sysarix.kuasheng.my.ui.evvironment.utils

/**
 * 环境列表的缓存
 */
class EnviromentSubCache
