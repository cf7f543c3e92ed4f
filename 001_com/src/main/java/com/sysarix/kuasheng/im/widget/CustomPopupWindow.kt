/*
 * A PopupWindow built from a content view and a fixed size.
 */
package com.sysarix.kuasheng.im.widget

import android.view.View
import android.widget.PopupWindow

class CustomPopupWindow(contentView: View, width: Int, height: Int) :
    PopupWindow(contentView, width, height)
