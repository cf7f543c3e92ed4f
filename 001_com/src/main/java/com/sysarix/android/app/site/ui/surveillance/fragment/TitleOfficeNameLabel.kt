/*
 * Mutable holder for a single name, the middle title label part.
 */
package com.sysarix.android.app.site.ui.surveillance.fragment

data class TitleOfficeNameLabel(
    var name: String? = null
)
