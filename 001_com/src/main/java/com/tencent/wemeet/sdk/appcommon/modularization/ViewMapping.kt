/*
 * Resolves a layout id to a target layout through a map that each subclass supplies.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

/**
 * View映射Map
 */
abstract class ViewMapping {
    abstract val viewMapping: Map<LayoutId, Int>

    /**
     * Copied lazily on first lookup, so the abstract map is not read while the base class is still
     * being constructed, and later changes to it are never seen.
     */
    private val persistViewMapping: HashMap<LayoutId, Int> by lazy {
        HashMap(viewMapping)
    }

    fun getTargetLayout(layoutId: LayoutId): Int {
        // An id missing from the map throws rather than returning a default layout.
        return persistViewMapping[layoutId]
            ?: throw ExtensionNotFoundException("$layoutId not found in viewMapping $persistViewMapping ($this)")
    }

    fun LayoutId.Companion.of(viewType: String, contributeId: String = ""): LayoutId =
        LayoutIdImpl(
            viewType
        )

}
