/*
 * Abstract button data with a name, resource id and flags; click handling comes from IButtonClick.
 */
package com.sysarix.kuasheng.im.widget

abstract class ButtonModel(
    val name: String,
    val resId: Int,
    var enabled: Boolean = true
) : IButtonClick {
    var isVoiceText: Boolean = false
}
