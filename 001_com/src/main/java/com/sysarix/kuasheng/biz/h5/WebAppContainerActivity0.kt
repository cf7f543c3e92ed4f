/*
 * Same container activity, except isActivityKeepAlive always returns false here.
 */
package com.sysarix.kuasheng.biz.h5

open class WebAppContainerActivity0 : WebAppContainerActivity() {
    override fun isActivityKeepAlive(): Boolean = false
}
