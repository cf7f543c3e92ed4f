package com.sysarix.kuasheng.biz.configs.net.res

import java.io.Serializable

/**
 * Des: 全局配置实体类
 */
class GlobalConfig : Serializable {
    /**
     * 服务器端的数据更新的时间
     */
    var timetag: Long = 0

    /**
     * 系统配置项列表
     */
    var confList: List<Config>? = null
}
