package com.sysarix.kuasheng.common.ui.recyclerview.adapter

import com.drakeet.multitype.MultiTypeAdapter

/**
 * The app's multi-type list adapter: items of any type, each drawn by the binder registered for
 * its class.
 */
open class KyeMultiTypeAdapter(items: List<Any> = emptyList()) : MultiTypeAdapter(items)
