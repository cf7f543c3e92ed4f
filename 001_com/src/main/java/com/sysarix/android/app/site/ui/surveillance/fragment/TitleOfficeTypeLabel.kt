/*
 * Mutable holder for a single label, the first title label part.
 */
package com.sysarix.android.app.site.ui.surveillance.fragment

data class TitleOfficeTypeLabel(
    var label: String? = null
)
