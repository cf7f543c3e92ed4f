package com.tencent.wemeet.sdk.appcommon.modularization

/** A module's router paths ("wemeet://page/...") and what each opens. */
abstract class RouterMapping {
    abstract val SCHEME_MAP: Map<String, RouterTarget>

    open fun getRouterTarget(path: String): RouterTarget? = SCHEME_MAP[path]
}
