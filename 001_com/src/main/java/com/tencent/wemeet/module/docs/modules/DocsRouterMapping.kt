/*
 * Maps router paths to destinations for the docs module, and DocsModuleConfig hands this table to
 * the runtime.
 */
package com.tencent.wemeet.module.docs.modules

import com.tencent.wemeet.module.docs.activity.DocsListWebViewActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

internal object DocsRouterMapping: RouterMapping() {
    /**
     * Holds a single entry, so only the docs page scheme resolves here, and it opens
     * DocsListWebViewActivity.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/docs" to RouterActivityTarget(DocsListWebViewActivity::class.java)
    )
}
