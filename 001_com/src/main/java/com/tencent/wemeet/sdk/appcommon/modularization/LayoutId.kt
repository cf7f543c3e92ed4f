package com.tencent.wemeet.sdk.appcommon.modularization

/** Names an extension view's layout by its view type ("extension:..."); see [ViewMapping]. */
interface LayoutId {
    val viewType: String

    companion object
}

data class LayoutIdImpl(override val viewType: String) : LayoutId
