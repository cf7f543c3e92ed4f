/*
 * String constants for the two event kinds: module and web.
 */
package com.sysarix.kuasheng.func.regular.const_

object Const {
    /**
     * 事件为模块
     */
    const val EVENT_MODULE = "module"

    /**
     * 事件为web
     */
    const val EVENT_WEB = "web"
}
