/*
 * Shows a list of text items as a popup menu with an arrow. The constructor wraps a WMEditMenuView
 * in a WMArrowPopupWindow, passing the view's arrow image as the popup's anchor view, and sets the
 * popup's sizes in dp. When gravity is BOTTOM, it also moves and flips the arrow. A click on an
 * item goes from the view's callback to menuClickCallback, and then the popup is dismissed. show
 * passes the gravity given at construction to the popup.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.uikit.loader.SizeLoader

/**
 * 以带箭头的Popup展示的编辑菜单，箭头可在菜单上方或下方
 */
class WMEditMenu(context: Context, menuList: List<String>, private val gravity: Int = Gravity.TOP) {

    /**
     * 点击后的回调,在回调后隐藏Popup
     */
    var menuClickCallback: ((position: Int, menuItemStr: String) -> Unit)? = null

    internal val context: Context

    private val contentView: WMEditMenuView

    private val popupWindow: WMArrowPopupWindow

    init {
        this.context = context
        contentView = WMEditMenuView(context, menuList)
        val contentView = this.contentView
        val anchorView = contentView.binding.ivArrow
        popupWindow = WMArrowPopupWindow(context, contentView, anchorView)
        // Any gravity other than TOP or BOTTOM throws IllegalArgumentException. The popup window
        // has already been created when this check runs.
        require(gravity in listOf(Gravity.TOP, Gravity.BOTTOM))
        popupWindow.setViewInfo(
            SizeLoader.loadDp(4f),
            SizeLoader.loadDp(10f),
            SizeLoader.loadDp(6.5f),
            SizeLoader.loadDp(32f),
            SizeLoader.loadDp(10f),
            SizeLoader.loadDp(10f)
        )
        // The arrow is re-inserted at index 0, so it becomes the topmost child of the vertical
        // content view. The negative 6dp bottom margin pulls the menu body up under it, and the
        // 180-degree rotation flips it. Its 32x14dp size matches ARROW_VIEW_WIDTH and
        // ARROW_VIEW_HEIGHT.
        if (gravity == Gravity.BOTTOM) {
            val arrowView = contentView.binding.ivArrow
            contentView.removeView(arrowView)
            val arrowWidth = SizeLoader.loadDp(32f)
            val arrowHeight = SizeLoader.loadDp(14f)
            val arrowLayoutParams = LinearLayout.LayoutParams(arrowWidth, arrowHeight)
            arrowLayoutParams.bottomMargin = -SizeLoader.loadDp(6f)
            contentView.addView(arrowView, 0, arrowLayoutParams)
            contentView.binding.ivArrow.rotation = 180f
        }
        // The outer callback runs first and dismiss follows. The popup therefore closes on every
        // item click, even when menuClickCallback is null.
        contentView.menuClickCallback = { position, menuItemStr ->
            this.menuClickCallback?.invoke(position, menuItemStr)
            dismiss()
        }
    }

    fun show(anchor: View) {
        popupWindow.show(anchor, gravity)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}
