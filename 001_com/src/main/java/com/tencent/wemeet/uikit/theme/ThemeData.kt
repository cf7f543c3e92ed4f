package com.tencent.wemeet.uikit.theme

/** A skin of the UI kit, as the uikit service lists it: its id and name. */
data class ThemeData(val id: String, val name: String)
