/*
 * Builds a grid menu: it inflates a layout, finds its RGridLayout, sizes rows and columns from
 * childrenListView, and moves each listed view into the grid with rewritten params. onCreateView
 * builds and fills the layout only once, caching it in mLayoutView; later calls return the cached
 * view. So childrenListView must be set before the first onCreateView. removeChildren detaches
 * every listed view from its parent and clears the list.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.GridLayout.LayoutParams
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * description:宫格菜单
 */
public class GridMenuViewHandler(private val detachedDescendantViewOwner: View) : MenuViewHandler() {
    //宫格菜单
    private var gridLayout: RGridLayout? = null

    /**
     * Views to show in the grid. They are read only when the layout is first built, and
     * removeChildren sets this to null.
     */
    var childrenListView: List<View>? = null

    final override val contentView: View? get() = gridLayout

    override fun onCreateView(container: ViewGroup): View {
        return onCreateGirdLayout(container)
    }

    private fun onCreateGirdLayout(container: ViewGroup): View {
        if (mLayoutView == null) {
            mLayoutView = LayoutInflater.from(container.context).inflate(
                R.layout.wm_layout_more_menu, container, false
            ).apply { onGirdLayoutCreated(this) }
            // Must run after onGirdLayoutCreated, which assigns the gridLayout this reads.
            resizeRows()
            addChildren()
        }
        return mLayoutView!!
    }

    /**
     * 调整girdLayout有多少行
     */
    private fun resizeRows() {
        childrenListView?.let {
            val viewSize = it.size
            // Rounds up: 7 views in 3 columns give 2 + 1 = 3 rows.
            gridLayout?.rowCount = (viewSize / mNumColumns) + (if (viewSize % mNumColumns == 0) 0 else 1)
            // With fewer views than columns, the column count shrinks to the view count, so 2
            // views with 4 columns give 2 columns.
            if (viewSize < mNumColumns) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "$viewSize less than col: $mNumColumns", null, "unknown_file", "unknown_method", 0)
                gridLayout?.columnCount = viewSize
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "rowCount: ${gridLayout?.rowCount}, columnCount: ${gridLayout?.columnCount}", null, "unknown_file", "unknown_method", 0)
    }

    override fun removeChildren() {
        super.removeChildren()
        childrenListView?.listIterator()?.also { listIterator ->
            while (listIterator.hasNext()) {
                listIterator.next().also {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "${it.parent}, $gridLayout , $it", null, "unknown_file", "unknown_method", 0)
                    (it.parent as? ViewGroup)?.removeView(it)
                }
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$childrenListView", null, "unknown_file", "unknown_method", 0)
        childrenListView = null
    }

    //添加菜单项
    private fun addChildren() {
        gridLayout?.let { gl ->
            childrenListView?.let {
                for (item in it) {
                    //remember the parent
                    val parent = item.parent as ViewGroup?
                    val params = (item.layoutParams as? MarginLayoutParams)?.let { mlp ->
                        LayoutParams(mlp)
                    } ?: LayoutParams(item.layoutParams)
                    // The params are copied from the view's own, keeping its margins when it has
                    // any, and then overridden.
                    updateLayoutParams(params)
                    // A view can have only one parent, so it leaves its old parent before
                    // gl.addView.
                    parent?.removeView(item)
                    gl.addView(item, params)
                }
            }
        }
    }

    //设置子item参数
    private fun updateLayoutParams(lp: LayoutParams) {
        lp.apply {
            // A zero or MATCH_PARENT (-1) height becomes 52 dp. Other heights, such as
            // WRAP_CONTENT (-2), are kept.
            this.height = if ((height == 0 || height == -1)) WIDTH.dp else height
            // Only a zero width is replaced with 52 dp.
            this.width = if ((width == 0)) HEIGHT.dp else width
            // MARGIN_START is fractional, so its dp value is converted to Int.
            this.marginStart = MARGIN_START.dp.toInt()
            this.topMargin = MARGIN_TOP.dp
            this.marginEnd = 0
            this.bottomMargin = 4.dp
        }
    }

    private fun onGirdLayoutCreated(root: View) {
        // Sets up the found grid from base-class settings: the owner view, starting row and column
        // counts, and visibility.
        gridLayout = root.findViewById<RGridLayout>(R.id.girdLayout)?.apply {
            gridLayout = this
            detachedDescendantViewOwner = this@GridMenuViewHandler.detachedDescendantViewOwner
            rowCount = mNumRows
            columnCount = mNumColumns
            visibility = contentViewVisibility
        }
    }


    companion object {
        private const val WIDTH = 52

        private const val HEIGHT = 52

        private const val MARGIN_START = 5.5f

        private const val MARGIN_TOP = 4
    }

}
