package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.wemeet.sdk.R

/**
 * The long-press menu over a text (the profile's name and items): menu type 1 offers "copy", item id 1; the chosen
 * item goes to the listener and the menu closes.
 */
object MessageMenu {

    /** The copy item (the only item of menu type 1). */
    const val MENU_COPY = 1

    interface OnMenuListener {
        fun onMenuItemClick(menuId: Int)

        /** The menu closed. */
        fun onMenuDismiss() {}
    }

    fun showMessageMenu(anchor: View, menuType: Int, listener: OnMenuListener): PopupWindow {
        val item = TextView(anchor.context).apply {
            text = context.getString(R.string.wm_message_menu_copy)
            gravity = Gravity.CENTER
        }
        val window = PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        item.setOnClickListener {
            window.dismiss()
            listener.onMenuItemClick(MENU_COPY)
        }
        window.setOnDismissListener { listener.onMenuDismiss() }
        window.showAsDropDown(anchor, anchor.width / 2, -anchor.height, Gravity.TOP)
        return window
    }
}
