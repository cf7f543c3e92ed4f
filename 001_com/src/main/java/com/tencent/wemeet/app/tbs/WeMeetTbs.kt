/*
 * Delegates startup entirely to WebUtils.handleWebViewDir, with no other setup.
 */
package com.tencent.wemeet.app.tbs

import com.tencent.wemeet.websdk.util.WebUtils

object WeMeetTbs {

    fun init() {
        WebUtils.handleWebViewDir()
    }
}
