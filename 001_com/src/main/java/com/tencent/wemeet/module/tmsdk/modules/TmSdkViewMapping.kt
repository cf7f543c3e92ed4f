/*
 * View mapping that registers no layouts; the getter builds a new empty map on each read.
 */
package com.tencent.wemeet.module.tmsdk.modules

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object TmSdkViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> get() {
        return mapOf()
    }
}
