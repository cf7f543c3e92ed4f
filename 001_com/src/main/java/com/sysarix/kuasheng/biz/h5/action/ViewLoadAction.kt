/*
 * Accepts the page's load message, does no work and sends no reply.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.biz.h5.core.JsAction

class ViewLoadAction : JsAction() {
    override fun execute() {
        //什么都不做
    }
}
