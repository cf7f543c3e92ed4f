package com.sysarix.kuasheng.biz.configs.net.res

import java.io.Serializable

/**
 * One global config item (GlobalConfig.confList): a code and its value; only items with state 1
 * are in force.
 */
class Config : Serializable {
    var code: String? = null
    var value: String? = null
    var state: Int? = null
}
