package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.actionsheet2.SweetSheet.OnMenuItemClickListener
import com.tencent.wemeet.sdk.base.widget.actionsheet2.SweetSheet.Status
import com.tencent.wemeet.sdk.base.widget.actionsheet2.adapter.SheetViewPagerAdapter
import com.tencent.wemeet.sdk.base.widget.actionsheet2.entity.MenuEntity
import com.tencent.wemeet.sdk.base.widget.actionsheet2.widget.IndicatorView
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import kotlin.math.min

/**
 * Pages menu content into a ViewPager with up to mNumColumns times mNumRows items per page,
 * building one MenuViewHandler per page either from ready-made views (setChildrenView) or from
 * MenuEntity data (setMenuList), and fades the whole sheet in and out on parentVG.
 */
open class ViewPageSheetDelegate(
    private val detachedDescendantViewOwner: View,
    private val mNumColumns: Int = 4,
    private val mNumRows: Int = 4
) : Delegate() {

    /**
     * Sizes are in dp and converted with the dp extension at use; EXPANSION_THRESHOLD is compared
     * with the menu item count, not a size.
     */
    companion object {
        const val EXPANSION_HEIGHT: Int = 204
        const val NORMAL_HEIGHT: Int = 150
        const val EXPANSION_THRESHOLD: Int = 8
        const val CORNER_RIGHT_MARGIN_LANDSCAPE: Int = 50
        const val CORNER_RIGHT_MARGIN_PORTRAIT: Int = 20
        const val ONE_ROW_HEIGHT= 78
        const val EACH_ROW_HEIGHT = 68
        const val EACH_COL_WIDTH = 64
        const val MAX_ROW_COUNT_EACH_PAGE = 4
    }

    /**
     * Assigned only in createView, so createView must run before addRootView or
     * onConfigurationChanged, which both reach updateCorner.
     */
    private lateinit var mPointView: View
    /**
     * Holds one handler per page in page order; position i of the pager maps to element i.
     */
    private var mMenuListViewHandlers: MutableList<MenuViewHandler> = ArrayList()
    private var mMenuEntities: List<MenuEntity>? = null
    private var mIndicatorView: IndicatorView? = null
    /**
     * The handler of the page currently selected, or null when there are no pages.
     */
    private var mMenuListViewHandler: MenuViewHandler? = null
    override var mOnMenuItemClickListener: OnMenuItemClickListener? = null
    /**
     * Stays portrait until onConfigurationChanged reports otherwise, so the first updateCorner
     * always uses the portrait margin.
     */
    private var mOrientation = Configuration.ORIENTATION_PORTRAIT
    private lateinit var mViewPager: ViewPager
    /**
     * Kept as a single instance so updateViewPagerAdapter can remove and re-add the very same
     * object.
     */
    private val mPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) = selectPosition(position)
        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Inflates with attachToRoot false, so the root is not yet in parentVG; addRootView decides
     * when it is attached.
     */
    override fun createView(): View {
        val root = LayoutInflater.from(parentVG?.context)
            .inflate(R.layout.wm_layout_vp_sweet, parentVG, false)
        mViewPager = root.findViewById(R.id.vp)
        mPointView = root.findViewById(R.id.point)
        mIndicatorView = root.findViewById(R.id.indicatorView)
        return root
    }

    private fun updateLayoutParams(menuCount: Int) {
        val vpLp = mViewPager.layoutParams
        // For example, 9 entities exceed the threshold of 8 and get 204dp; exactly 8 get 150dp.
        if (menuCount > EXPANSION_THRESHOLD) {
            vpLp.height = EXPANSION_HEIGHT.dp
        } else {
            vpLp.height = NORMAL_HEIGHT.dp
        }
        mViewPager.layoutParams = vpLp
    }

    override fun setChildrenView(children: List<View>) {
        mMenuListViewHandlers.clear()

        // An empty list leaves no handlers; the adapter is rebuilt empty and this returns before
        // the pager size is recalculated.
        if (children.isEmpty()) {
            mMenuListViewHandlers.clear()
            updateViewPagerAdapter()
            return
        }

        // The pager is sized from the total child count before any page is built.
        updateGridLayoutParentParams(children.size)

        // Ceiling division: with the default 4 by 4 grid, 20 children give 20 / 16 = 1 plus 1 for
        // the remainder, so 2 pages.
        var pageNum = children.size / (mNumColumns * mNumRows)
        if (children.size % (mNumColumns * mNumRows) != 0) {
            pageNum += 1
        }
        if (pageNum > 0) {
            for (i in 0 until pageNum) {
                // Page i covers [16i, 16(i+1)) on the default grid, clamped so the last page of 20
                // children takes items 16 to 19.
                var end = mNumColumns * mNumRows * (i + 1)
                if (end > children.size) {
                    end = children.size
                }
                val menuViewHandler = MenuViewHandler.getGirdViewInstant(
                    detachedDescendantViewOwner,
                    i,
                    mNumColumns,
                    mNumRows,
                    children.subList(mNumColumns * mNumRows * i, end)
                )
                mMenuListViewHandlers.add(menuViewHandler)
            }
        }
        updateViewPagerAdapter()
    }

    /**
     * 重新设置GridLayout以及parent的高度
     */
    private fun updateGridLayoutParentParams(size: Int) {
        val vpLp = mViewPager.layoutParams
        // 向上取整
        var row = size / mNumColumns + if (size % mNumColumns == 0) 0 else 1

        // 设置最大为4行
        row = min(row, MAX_ROW_COUNT_EACH_PAGE)

        // Fewer items than columns shrink the width: 3 items give 1 row and 3 columns, so 78dp
        // high and 192dp wide; 10 items give 3 rows, 204dp high and 256dp wide.
        val col = if (size >= mNumColumns) mNumColumns else size
        vpLp.height = row * if (row == 1) ONE_ROW_HEIGHT.dp else EACH_ROW_HEIGHT.dp
        vpLp.width = col * EACH_COL_WIDTH.dp
        mViewPager.layoutParams = vpLp
    }

    override fun removeChildren() {
        super.removeChildren()
        // Logs the handler list at level 6 before the handlers are detached and cleared.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$mMenuListViewHandlers", null, "unknown_file", "unknown_method", 0)

        for (viewHandler in mMenuListViewHandlers) {
            // Only GridMenuViewHandler pages release their child views; other handler types are
            // just dropped from the list.
            if (viewHandler is GridMenuViewHandler) {
                viewHandler.removeChildren()
            }
        }
        mMenuListViewHandlers.clear()
    }

    override fun setMenuList(list: List<MenuEntity>) {
        // Only the height is set here; the pager width keeps whatever it had before.
        updateLayoutParams(list.size)

        // Kept so the click listener can look up the tapped entity by index.
        mMenuEntities = list

        mMenuListViewHandlers.clear()
        // Same page split as setChildrenView, but each page is a recycler-based handler built from
        // entity sublists.
        var pageNum = list.size / (mNumColumns * mNumRows)
        if (list.size % (mNumColumns * mNumRows) != 0) {
            pageNum++
        }
        if (pageNum > 0) {
            for (i in 0 until pageNum) {
                var end = mNumColumns * mNumRows * (i + 1)
                if (end > list.size) {
                    end = list.size
                }
                val menuViewHandler = MenuViewHandler.getRecycleViewInstant(
                    i,
                    mNumColumns,
                    mNumRows,
                    list.subList(mNumColumns * mNumRows * i, end)
                )
                // Each page gets its own listener instance, and every instance resolves the
                // reported index against the full mMenuEntities list.
                menuViewHandler.setOnMenuItemClickListener(OnFragmentInteractionListenerImp())
                mMenuListViewHandlers.add(menuViewHandler)
            }
        }

        updateViewPagerAdapter()
    }

    private fun updateViewPagerAdapter() {
        // The adapter receives a copy, so later clearing of mMenuListViewHandlers does not alter
        // the pages it already shows.
        mViewPager.adapter = SheetViewPagerAdapter(ArrayList(mMenuListViewHandlers))
        // The indicator is rebound after each new adapter so it reflects the current page count.
        mIndicatorView?.setViewPager(mViewPager)
        // The same page listener is removed before it is added, so it stays registered only once
        // across rebuilds.
        mViewPager.removeOnPageChangeListener(mPageChangeListener)
        mViewPager.addOnPageChangeListener(mPageChangeListener)
        // Selecting position 0 leaves no current handler when the handler list is empty.
        selectPosition(0)
    }

    /**
     * AddRootView，分两种情况
     */
    override fun addRootView() {
        // When shouldRemoveRootView is true the root is detached on dismiss and re-added on every
        // show; otherwise it is added once and only hidden between showings.
        if (shouldRemoveRootView) {
            normalFlow()
        } else {
            specialFlow()
        }
    }

    /**
     * 特殊流程
     */
    private fun specialFlow() {
        updateCorner()
        // If parentVG is null, index is null rather than -1, so nothing is added.
        val index = parentVG?.indexOfChild(mRootView)
        if (index == -1) {
            parentVG?.addView(mRootView)
        }
    }

    /**
     * 普通流程
     */
    private fun normalFlow() {
        // Removing first and then adding places the root as the last child of parentVG.
        if (mRootView.parent != null) {
            parentVG?.removeView(mRootView)
        }
        updateCorner()
        parentVG?.addView(mRootView)
    }

    override fun showEnterAnim() {
        // Posting defers the fade until parentVG processes its message queue, so the root is
        // attached before animating.
        parentVG?.post {
            val enterAnim = ObjectAnimator.ofFloat(mRootView, "alpha", 0f, 1f)
            enterAnim.duration = 300
            enterAnim.interpolator = DecelerateInterpolator()
            enterAnim.addListener(object : DefaultAnimationListener {
                override fun onAnimationStart(animation: Animator) {
                    // onEnterAnimStart, overridden below, sets the status to SHOW straight after
                    // this, so SHOWING never lasts through the fade.
                    mStatus = Status.SHOWING
                    showRootView()
                    mBg.visibility = View.VISIBLE
                    onEnterAnimStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    mStatus = Status.SHOW
                }
            })
            enterAnim.start()
        }
    }

    // 退出动画，和进入动画一样,不过他是相反性质的
    override fun showOutAnimation() {
        // A 300 ms fade from opaque to transparent; the status passes DISMISSING and then DISMISS.
        val outAnim = ObjectAnimator.ofFloat(mRootView, "alpha", 1f, 0f)
        outAnim.duration = 300
        outAnim.interpolator = DecelerateInterpolator()
        outAnim.addListener(object : DefaultAnimationListener {
            override fun onAnimationStart(animation: Animator) {
                mStatus = Status.DISMISSING
            }

            override fun onAnimationEnd(animation: Animator) {
                // Posted so the root is removed or hidden after the animator has finished
                // dispatching its end callback.
                mRootView.post {
                    mStatus = Status.DISMISS
                    // Mirrors addRootView: removed when the next show re-adds it, otherwise only
                    // hidden.
                    if (shouldRemoveRootView) {
                        parentVG?.removeView(mRootView)
                    } else {
                        hideRootView()
                    }
                    mBg.setVisible(false)
                }
            }
        })
        outAnim.start()
    }

    override fun setOnMenuItemClickListener(onItemClickListener: OnMenuItemClickListener?) {
        mOnMenuItemClickListener = onItemClickListener
    }

    private fun selectPosition(position: Int) {
        // getOrNull yields null for an empty list or an out-of-range position instead of throwing.
        mMenuListViewHandler = mMenuListViewHandlers.getOrNull(position)
    }

    override fun onEnterAnimStart() {
        super.onEnterAnimStart()
        // Runs after the base class handling, so SHOW wins over any status the base sets.
        mStatus = Status.SHOW
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // 当如果横竖屏改变
        mOrientation = newConfig.orientation
        updateCorner()
    }

    private fun updateCorner() {
        // Requires the point view's layout params to be margin params; the cast throws otherwise.
        val layoutParams = mPointView.layoutParams as ViewGroup.MarginLayoutParams
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.rightMargin = CORNER_RIGHT_MARGIN_LANDSCAPE.dp
        } else {
            layoutParams.rightMargin = CORNER_RIGHT_MARGIN_PORTRAIT.dp
        }
        mPointView.layoutParams = layoutParams
    }

    inner class OnFragmentInteractionListenerImp : MenuViewHandler.OnFragmentInteractionListener {
        override fun onFragmentInteraction(index: Int) {
            // Taps are ignored until setMenuList has stored the entities.
            if (mMenuEntities == null) return
            if (index < mMenuEntities!!.size) {
                val menuEntity = mMenuEntities!![index]
                // The sheet dismisses only when the entity has a listener and that listener
                // returns true; an entity with no listener leaves the sheet open.
                if (null != menuEntity.onMenuItemClickListener
                    && menuEntity.onMenuItemClickListener!!.onItemClick(
                        index,
                        menuEntity
                    )
                ) {
                    delayedDismiss()
                }
            } else {
                // An index at or beyond the entity count is logged at level 1 and otherwise
                // ignored.
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "Out of index, index = $index, size = ${mMenuEntities!!.size}",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
            }
        }
    }
}
