/*
 * Builds a popup menu of PopupMenuItem rows in a ListView, anchored to a view and created once at
 * construction. The list layout is inflated first, then wrapped in a base LinearLayout that
 * becomes the PopupWindow content. Style 1 or 2 picks the alternate list layout, while the base
 * layout is the same for every style. show toggles the window and works out offsets from the
 * anchor's on-screen rect and the content's measured size, so the menu sits above the anchor when
 * there is room. Picking a row dismisses the window before calling the listener, and each
 * dismissal reaches the optional DismissListener.
 */
package com.sysarix.kuasheng.contacts.ui.common

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnKeyListener
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuAdapter
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuItem
import com.umeng.analytics.autotrack.ClickTracker

class ContactsCommonPopupMenu(
    private var context: Activity?, items: MutableList<PopupMenuItem>?,
    listener: MenuItemClickListener?, dismissListener: DismissListener? = null,
    private var style: Int = 0
) {
    private var rootView: View? = null
    var popWindow: PopupWindow? = null
    private var baseLayout: LinearLayout? = null

    private var adapter: PopupMenuAdapter? = null
    /**
     * items holds the same list reference that initListView hands to PopupMenuAdapter, and insert
     * mutates this list.
     */
    private var items: MutableList<PopupMenuItem>? = null
    private var listener: MenuItemClickListener? = null
    private var dismissListener: DismissListener? = null

    /**
     * The fields are assigned before init() because initListView reads the items and listener
     * properties for the adapter and the click handler.
     */
    init {
        this.items = items
        this.listener = listener
        this.dismissListener = dismissListener
        init()
    }

    private fun init() {
        initListView()
        initPopupWindow()
    }


    private fun initListView() {
        // The null check means the list is inflated and wired only once, but the key listener
        // below is set again on every call.
        if (rootView == null) {
            @LayoutRes val resId: Int = when (style) {
                1, 2 -> {
                    R.layout.popup_menu_layout2
                }
                else -> R.layout.popup_menu_layout
            }
            val inflater = LayoutInflater.from(context)
            rootView = inflater.inflate(resId, null)
            val listView = rootView?.findViewById<View>(R.id.popmenu_listview) as ListView
            // position indexes items directly, so items must line up with the adapter's rows. The
            // window is dismissed before the listener runs.
            listView.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    if (listener != null) {
                        popWindow!!.dismiss()
                        listener!!.onItemClick(items!![position])
                    }
                    ClickTracker.trackListView(parent, view, position)
                }

            adapter = PopupMenuAdapter(context, items, style)
            listView.setAdapter(adapter)
        }
        // Focusable in touch mode lets rootView receive key events, so the MENU key on ACTION_DOWN
        // closes a showing window.
        rootView!!.isFocusableInTouchMode = true
        rootView!!.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_MENU && popWindow!!.isShowing && event.action == KeyEvent.ACTION_DOWN
            ) {
                popWindow!!.dismiss()
                return@OnKeyListener true
            }
            false
        })
    }

    private fun initPopupWindow() {
        if (popWindow == null) {
            @LayoutRes val resId: Int = when (style) {
                1, 2 -> {
                    popWindow = PopupWindow(context)
                    R.layout.popup_base_layout
                }
                else -> {
                    popWindow = PopupWindow(context)
                    R.layout.popup_base_layout
                }
            }
            baseLayout = LayoutInflater.from(context).inflate(resId, null) as LinearLayout
            baseLayout!!.addView(rootView)
            // measure(0, 0) passes UNSPECIFIED specs for both dimensions, which gives the natural
            // content size. show reads that size as measuredWidth and measuredHeight to compute
            // its offsets.
            baseLayout!!.measure(0, 0)
            baseLayout!!.isFocusable = true
            popWindow!!.contentView = baseLayout
            popWindow!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow!!.isTouchable = true

            // The window background is transparent, so only the background resource that show sets
            // on baseLayout is visible.
            popWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popWindow!!.setOnDismissListener {
                backgroundAlphaAnima(false)
                dismissListener?.onDismiss()
            }
        }
    }

    //根据指定tag来判断插入的位置
    fun insert(item: PopupMenuItem, afterTag: Int): Boolean {
        // Example: with tags [1,2,3] and afterTag 2, index is 2 when tag 2 is met, so the item is
        // inserted at position 2, right after it. If afterTag is absent, insertIndex stays 0 and
        // the item goes first. If several items share afterTag, the last one wins. A duplicate tag
        // anywhere returns false and leaves the list unchanged.
        var index = 0
        var insertIndex = 0
        for (i in items!!) {
            index++
            if (i.tag == item.tag) {
                return false
            }
            if (i.tag == afterTag) {
                insertIndex = index
            }
        }
        items?.add(insertIndex, item)

        return true
    }

    fun show(v: View) {
        show(v, -10, -20)
    }

    fun show(v: View, offsetX: Int, offsetY: Int) {
        if (popWindow == null) {
            return
        }
        // Calling show while the menu is showing closes it instead, so the same action toggles the
        // menu.
        if (popWindow!!.isShowing) {
            popWindow!!.dismiss()
        } else {
            popWindow!!.isFocusable = true
            val screenHeight = KyDisplayUtil.getScreenHeight(context)
            val screenWidth = KyDisplayUtil.getScreenWidth(context)
            val globalVisibleRect = Rect()
            v.getGlobalVisibleRect(globalVisibleRect)
            val popCenterX = if (screenWidth - globalVisibleRect.centerX() >= popWindow!!.contentView.measuredWidth / 2) {
                globalVisibleRect.centerX()
            } else {
                popWindow!!.contentView.measuredWidth / 2
            }
            // xoff centres the content on the anchor. Example: content 300px wide, anchor 100px,
            // offsetX -10 gives -150 + 50 - 10 = -110.
            val xoff = -popWindow!!.contentView.measuredWidth / 2 + v.measuredWidth / 2 + offsetX
            // isBottom is true when the anchor's centre lies lower on screen than the menu height
            // plus the anchor height, which means there is room above it.
            val isBottom = globalVisibleRect.centerY() > popWindow!!.contentView.measuredHeight + v.measuredHeight
            KyStatusBar.getStatusbarHeight(context)
            // showAsDropDown places the window below the anchor, so yoff lifts it by 1.5 anchor
            // heights plus the menu height. Example: anchor 80, menu 200, offsetY -20 gives -(120
            // + 200) - 20 = -340, plus getErrorOffSet. Otherwise yoff is 0 and offsetY is ignored.
            val yoff = if (isBottom) {
                (0 - v.measuredHeight * 3 / 2f - popWindow!!.contentView.measuredHeight).toInt() + offsetY + getErrorOffSet()
            } else {
                0
            }
            KyLog.it("WorkEditPopupMenu", "show: popWindow.getContentView().getMeasuredHeight() = " + popWindow!!.contentView.measuredHeight + ", rootView.getMeasuredHeight() = " + rootView!!.measuredHeight + ", baseLayout.getMeasuredHeight() = " + baseLayout!!.measuredHeight + ", v.getMeasuredHeight() = " + v.measuredHeight + ", globalVisibleRect.centerY() = " + globalVisibleRect.centerY() + ", yoff = " + yoff + ", isBottom = " + isBottom)

            val res = com.sysarix.kuasheng.contacts.R.drawable.icon_contacts_popup_bg_down_l_white
            baseLayout!!.setBackgroundResource(res)
            popWindow!!.showAsDropDown(v, xoff, yoff)
            backgroundAlphaAnima(true)
        }
    }

    private fun getErrorOffSet(): Int {
        // With exactly one item, half the content height is added back to yoff, which lowers a
        // single-row menu. Example: 120px of content adds 60.
        val offset: Int = if (items != null && items!!.size == 1) {
            popWindow!!.contentView.measuredHeight / 2
        } else {
            0
        }
        KyLog.it("WorkEditPopupMenu", "getErrorOffSet: offset = $offset")
        return offset
    }

    fun isShowing(): Boolean {
        return if (null != popWindow) {
            popWindow!!.isShowing
        } else {
            false
        }
    }

    //设置灰色的背景
    //设置activity背景透明度
    private fun backgroundAlpha(bgAlpha: Float) {
        val lp = context!!.window.attributes
        lp.alpha = bgAlpha
        context!!.window.attributes = lp
        context!!.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun backgroundAlphaAnima(isShow: Boolean) {
    }

    fun dismiss() {
        // Nothing happens when the window is null or hidden, so the dismiss listener fires only
        // when the window actually closes.
        if (isShowing()) popWindow!!.dismiss()
    }

    interface MenuItemClickListener {
        fun onItemClick(item: PopupMenuItem)
    }

    interface DismissListener {
        fun onDismiss()
    }
}
