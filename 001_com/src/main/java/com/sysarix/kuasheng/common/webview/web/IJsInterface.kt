/*
 * Contract for objects that are injected into a page as JavaScript interfaces.
 */
package com.sysarix.kuasheng.common.webview.web

interface IJsInterface {

    /**
     *  暴露给js的代理名称
     */
    fun getName(): String
}
