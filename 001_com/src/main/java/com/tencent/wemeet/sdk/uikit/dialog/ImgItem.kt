/*
 * Immutable value that pairs an int icon with its description, with generated equality.
 */
package com.tencent.wemeet.sdk.uikit.dialog

data class ImgItem(val icon: Int, val description: String)
