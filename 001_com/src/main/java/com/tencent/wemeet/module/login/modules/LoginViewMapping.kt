/*
 * Declares no layout overrides: the getter returns a new empty map on every read.
 */
package com.tencent.wemeet.module.login.modules

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object LoginViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int>
        get() = mapOf()
}
