/*
 * Base class for handlers that each build one page of a menu sheet and control when that page's
 * content appears. The companion factories create either a RecyclerMenuViewHandler fed with
 * MenuEntity items or a GridMenuViewHandler fed with ready-made child views, and set the page
 * index and grid size on it. animationOnStart hides the content and notifyAnimation shows it and
 * runs doAnimator. If the content view does not exist yet, the requested visibility is kept in
 * contentViewVisibility for a subclass to apply when it creates the view.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.view.View
import android.view.ViewGroup

import com.tencent.wemeet.sdk.base.widget.actionsheet2.entity.MenuEntity

abstract class MenuViewHandler {
    //the view to display
    protected var mLayoutView: View? = null
    protected var mNumColumns = 0
    protected var mNumRows = 0
    /**
     * Page index; RecyclerMenuViewHandler combines it with mNumColumns and mNumRows to turn a
     * position within the page into an index across all pages.
     */
    protected var mIndex = 0
    /**
     * Starts at 0, which equals View.VISIBLE, so a view created before any animation call is
     * shown.
     */
    protected var contentViewVisibility = 0
        private set
    abstract val contentView: View?

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(index: Int)
    }

    open fun doAnimator() {}
    fun animationOnStart() {
        if (contentView != null) {
            contentView?.visibility = View.GONE
        } else {
            // content view not created yet, remembered for when it is
            contentViewVisibility = View.GONE
        }
    }

    /**
     * Records VISIBLE in both branches so the stored state stays current, but doAnimator runs only
     * when there is a view to animate.
     */
    fun notifyAnimation() {
        if (contentView != null) {
            contentView!!.visibility = View.VISIBLE
            contentViewVisibility = View.VISIBLE
            doAnimator()
        } else {
            contentViewVisibility = View.VISIBLE
        }
    }

    abstract fun onCreateView(container: ViewGroup): View

    open fun removeChildren() {}

    companion object {
        /**
         * Fields are assigned after construction and read when the view is created, so the handler
         * is fully configured before onCreateView can use them.
         */
        fun getRecycleViewInstant(
            index: Int,
            numColums: Int,
            numRows: Int,
            menuEntities: List<MenuEntity>
        ): RecyclerMenuViewHandler {
            val recyclerMenuViewHandler = RecyclerMenuViewHandler()
            recyclerMenuViewHandler.mMenuEntities = menuEntities
            recyclerMenuViewHandler.mIndex = index
            recyclerMenuViewHandler.mNumColumns = numColums
            recyclerMenuViewHandler.mNumRows = numRows
            return recyclerMenuViewHandler
        }

        fun getGirdViewInstant(
            detachedDescendantViewOwner: View,
            index: Int,
            numColums: Int,
            numRows: Int,
            childrenView: List<View>
        ): MenuViewHandler {
            val menuViewHandler = GridMenuViewHandler(detachedDescendantViewOwner)
            menuViewHandler.childrenListView = childrenView
            menuViewHandler.mIndex = index
            menuViewHandler.mNumColumns = numColums
            menuViewHandler.mNumRows = numRows
            return menuViewHandler
        }
    }
}
