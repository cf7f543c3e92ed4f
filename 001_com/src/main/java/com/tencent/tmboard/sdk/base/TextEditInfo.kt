/*
 * Carries an edited text box's width, start point and text, as returned by JniUtil.enterEditText.
 */
package com.tencent.tmboard.sdk.base

class TextEditInfo {

    var editWidth = 0f

    var startX = 0f

    var startY = 0f

    var text = ""
}
