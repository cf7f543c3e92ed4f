/*
 * Serializable holder of a slash-separated menu path and a menu code, both nullable.
 */
package com.sysarix.kuasheng.biz.h5.model

import java.io.Serializable

class KeepAliveAppPathModel : Serializable {
    /**
     * 当前保活模块的菜单层级路径分割符类似nav/wmsGroup/IN
     */
    var path: String? = null

    /**
     * menuCode 菜单Code
     */
    var menuCode: String? = null
}
