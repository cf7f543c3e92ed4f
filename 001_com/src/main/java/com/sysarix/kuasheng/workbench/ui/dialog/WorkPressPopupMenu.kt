/*
 * Anchors a popup menu of PopupMenuItem rows to a view, choosing its arrow background from where
 * the view sits on screen. The constructor builds everything at once: a list view, then a
 * PopupWindow whose content is measured early so show can use its natural size. show toggles the
 * popup: a second call while it is open dismisses it. A tapped row first dismisses the window,
 * then reports the item to the MenuItemClickListener. Any dismissal, including back key, menu key
 * or outside touch, reaches DismissListener through the window's dismiss callback.
 */
package com.sysarix.kuasheng.workbench.ui.dialog

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView.OnItemClickListener
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuAdapter
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuItem
import com.umeng.analytics.autotrack.ClickTracker

class WorkPressPopupMenu(private val context: Activity?, items: MutableList<PopupMenuItem>?, listener: MenuItemClickListener?, dismissListener: DismissListener?, style: Int) {
    private var dismissListener: DismissListener?
    private var style: Int
    private var items: MutableList<PopupMenuItem>?
    private var listener: MenuItemClickListener?
    var popWindow: PopupWindow? = null
    private var rootView: View? = null
    private var adapter: PopupMenuAdapter? = null
    private var baseLayout: LinearLayout? = null
    init {
        this.items = items
        this.listener = listener
        this.dismissListener = dismissListener
        this.style = style
        init()
    }

    private fun init() {
        initListView()
        initPopupWindow()
    }

    private fun initListView() {
        if (rootView == null) {
            val inflater = LayoutInflater.from(context)
            // Styles 1 and 2 use the second layout and white arrow backgrounds in show. Every
            // other style uses the default layout with a black background.
            val layoutId = if (style != 1 && style != 2) R.layout.popup_menu_layout else R.layout.popup_menu_layout2
            rootView = inflater.inflate(layoutId, null)
            val poplist = rootView!!.findViewById<View>(R.id.popmenu_listview) as ListView
            // Rows do nothing on tap unless a listener was given. The position indexes straight
            // into items, so the adapter has to be showing that same list.
            poplist.onItemClickListener = OnItemClickListener { adapterView, view, position, id ->
                if (listener != null) {
                    popWindow!!.dismiss()
                    listener!!.onItemClick(items!![position])
                }
                ClickTracker.trackListView(adapterView, view, position)
            }
            adapter = PopupMenuAdapter(context, items, style)
            poplist.adapter = adapter
        }
        // Lets rootView take focus in touch mode so the menu-key listener below receives key
        // events. Only ACTION_DOWN of the menu key closes an open popup and consumes the key.
        rootView!!.isFocusableInTouchMode = true
        rootView!!.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                if (popWindow!!.isShowing && event.action == KeyEvent.ACTION_DOWN) {
                    popWindow!!.dismiss()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    private fun initPopupWindow() {
        if (popWindow == null) {
            popWindow = PopupWindow(context)
            baseLayout = LayoutInflater.from(context).inflate(R.layout.popup_base_layout, null) as LinearLayout
            baseLayout!!.addView(rootView)
            // Measuring with an unspecified spec gives the natural content size. show reads that
            // as measuredWidth and measuredHeight before the window has ever been laid out.
            baseLayout!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            baseLayout!!.isFocusable = true
            popWindow!!.contentView = baseLayout
            popWindow!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow!!.isTouchable = true
            // The window itself stays transparent because the visible background is set on
            // baseLayout in show.
            popWindow!!.setBackgroundDrawable(ColorDrawable(0x0000000))
            popWindow!!.setOnDismissListener {
                backgroundAlphaAnima(false)
                dismissListener?.onDismiss()
            }
        }
    }


    /**
     * 提交对应的点击事件
     */
    interface MenuItemClickListener {
        fun onItemClick(item: PopupMenuItem?)
    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * 在指定条目后面插入一个项目
     *
     * @param item
     * @param afterTag
     * @return 已存在相同tag的条目时为false，插入成功为true
     */
    fun insert(item: PopupMenuItem, afterTag: Int): Boolean {
        // index is one past the current item, so insertIndex ends up just after the last item
        // whose tag matches afterTag. Tags [5,7,9] with afterTag 7 give index 2, so the item lands
        // between 7 and 9. If no item matches, it goes in at index 0. A duplicate tag anywhere
        // returns false before anything is added.
        var index = 0
        var insertIndex = 0
        for (tItem in items!!) {
            index++
            if (tItem.tag == item.tag) {
                return false
            }
            if (tItem.tag == afterTag) {
                insertIndex = index
            }
        }
        items?.add(insertIndex, item)
        return true
    }

    /**
     * 在给定的view下方显示菜单
     *
     * @param v
     */
    fun show(v: View) {
        show(v, -10, -20)
    }

    /**
     * 在给定的view下方显示菜单
     *
     * @param v
     * @param offsetX
     * @param offsetY
     */
    fun show(v: View, offsetX: Int, offsetY: Int) {
        if (popWindow == null) return
        if (popWindow!!.isShowing) {
            popWindow!!.dismiss()
        } else {
            // Focus is turned on before showing so the popup receives the key events handled in
            // initListView.
            popWindow!!.isFocusable = true

            val screenHeight = KyDisplayUtil.getScreenHeight(context)
            val screenWidth = KyDisplayUtil.getScreenWidth(context)
            val globalVisibleRect = Rect()
            v.getGlobalVisibleRect(globalVisibleRect)
            var position = 0

            // position 0 means centred, 2 means the popup would run past the right edge, and 1
            // means it would run past the left edge. On a 1080px screen with a 400px menu, a
            // centre x of 1000 gives 1200, which is greater than 1080, so position is 2.
            if (screenWidth < globalVisibleRect.centerX() + popWindow!!.contentView.measuredWidth / 2) position = 2 else if (globalVisibleRect.centerX() - popWindow!!.contentView.measuredWidth / 2 < 0) position = 1
            // Centres the popup horizontally on the anchor. A 400px menu on a 100px view with
            // offsetX -10 gives -200 + 50 - 10 = -160.
            val xoff = -popWindow!!.contentView.measuredWidth / 2 + v.measuredWidth / 2 + offsetX
            // isBottom is true when there is room above the anchor, and the popup is then raised
            // above the view instead of dropping below it.
            val isBottom = globalVisibleRect.centerY() > popWindow!!.contentView.measuredHeight + v.measuredHeight
            KyStatusBar.getStatusbarHeight(context)
            // For a 100px view, a 300px menu and offsetY -20, this is -150 - 300 - 20 = -470. A
            // single-item menu then adds half its height, 150, giving -320.
            val yoff =
                    if (isBottom) ((0 - v.measuredHeight * 3 / 2f - popWindow!!.contentView.measuredHeight).toInt() + offsetY + getErrorOffSet()
                    ).toInt() else 0
            KyLog.it("WorkEditPopupMenu",
                    "show: popWindow.getContentView().getMeasuredHeight() = " + popWindow!!.contentView.measuredHeight + ", rootView.getMeasuredHeight() = " + rootView!!.measuredHeight + ", baseLayout.getMeasuredHeight() = " + baseLayout!!.measuredHeight + ", v.getMeasuredHeight() = " + v.measuredHeight + ", globalVisibleRect.centerY() = " + globalVisibleRect.centerY() + ", yoff = " + yoff + ", isBottom = " + isBottom)

            // The arrow background follows both the side chosen in position and whether the popup
            // is above or below the anchor.
            val bgId = if (style != 1 && style != 2) {
                R.mipmap.black_bg_actionbar_pop
            } else if (position == 1) {
                if (isBottom) R.mipmap.ic_popupwindos_bg_down_l_white else R.mipmap.ic_popupwindos_bg_up_l_white
            } else if (position == 2) {
                if (isBottom) R.mipmap.ic_popupwindos_bg_down_r_white else R.mipmap.ic_popupwindos_bg_up_r_white
            } else {
                if (isBottom) R.mipmap.ic_popupwindos_bg_down_c_white else R.mipmap.ic_popupwindos_bg_up_c_white
            }

            baseLayout!!.setBackgroundResource(bgId)
            popWindow!!.showAsDropDown(v, xoff, yoff)
            backgroundAlphaAnima(true)
        }
    }

    private fun getErrorOffSet(): Int {
        // Returns half the content height only when the list has exactly one item. In every other
        // case, including a null list, it returns 0.
        val offset = if (items != null && items!!.size == 1) popWindow!!.contentView.measuredHeight / 2 else 0
        KyLog.it("WorkEditPopupMenu", "getErrorOffSet: offset = $offset")
        return offset
    }

    fun isShowing(): Boolean {
        // Checks for null, so dismiss can be called safely before the window exists or after it
        // has closed.
        return popWindow != null && popWindow!!.isShowing
    }

    //修改窗口不透明度，暂时保留
    private fun backgroundAlpha(bgAlpha: Float) {
        val lp = context!!.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        context!!.window.attributes = lp
        context!!.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }


    fun dismiss() {
        if (isShowing()) {
            popWindow!!.dismiss()
        }
    }

    private fun backgroundAlphaAnima(isShow: Boolean) {
    }
}
