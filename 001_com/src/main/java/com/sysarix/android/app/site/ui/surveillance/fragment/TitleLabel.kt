/*
 * Mutable holder for a department name, two counts and an id.
 */
package com.sysarix.android.app.site.ui.surveillance.fragment

data class TitleLabel(
    var departmentName: String? = null,
    var num: Int = 0,
    var count: Int = 0,
    var id: String? = null
)
