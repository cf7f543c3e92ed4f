/*
 * A separate subclass, so @-mention color spans can be found by their type.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import android.text.style.ForegroundColorSpan

class AtForeColorSpan(color: Int) : ForegroundColorSpan(color)
