package com.sysarix.kuasheng.common.ui.utils

/**
 * Use different methods to bind the view, one is bind and the other is inflate.
 */
internal enum class Method {
    /**
     * Takes the binding from the view the fragment already has.
     */
    BIND,
    /**
     * Creates the binding through its static inflate method and keeps it until the view is
     * destroyed.
     */
    INFLATE
}
