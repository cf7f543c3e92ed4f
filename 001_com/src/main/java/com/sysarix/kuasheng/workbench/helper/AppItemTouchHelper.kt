/*
 * Runs long-press drag reordering of app items in a RecyclerView on top of ItemTouchHelper, with
 * this class acting as its own callback. startDrag stores the dragged AppModel and starts the drag
 * only for views tagged with R.id.anim. onSelectedChanged then keeps the lifted view in moveView
 * and enlarges it. Each onMove accepts a target only if it has the same view type and the same
 * R.id.categoryId tag as moveView, and passes accepted positions to listener. clearView restores
 * the scale, clears moveItem and moveView, and calls listener.notifyChanged when the last move was
 * rejected.
 */
package com.sysarix.kuasheng.workbench.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.workbench.R
import com.sysarix.kuasheng.workbench.listener.OnAppItemTouchListener
import com.sysarix.kuasheng.workbench.model.AppModel
import kotlin.math.sign

/**
 * 应用在页面上进行长按拖动的帮助类
 */
class AppItemTouchHelper : ItemTouchHelper.Callback() {
    private val tag = "yvan_AppItemTouchHelper"
    var listener: OnAppItemTouchListener? = null
    /**
     * Built with this callback, so drag events reach the overrides below once attachToRecyclerView
     * has been called.
     */
    private val helper = ItemTouchHelper(this)
    private var moveItem: AppModel? = null
    private var moveView: View? = null
    /**
     * Result of the latest onMove; clearView reads it to decide whether the listener must refresh.
     */
    private var canMove: Boolean = false

    fun attachToRecyclerView(rv: RecyclerView) {
        KyLog.it(tag, "attachToRecyclerView")
        helper.attachToRecyclerView(rv)
    }

    /**
     * 启动在 recyclerViewHolder之上的拖动
     */
    fun startDrag(vh: RecyclerView.ViewHolder, moveModel: AppModel?) {
        KyLog.it(tag, "startDrag")
        if (canDrag(vh.itemView)) {
            this.moveItem = moveModel
            helper.startDrag(vh)
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        KyLog.it(tag, "getMovementFlags")
        // GridLayoutManager is checked first because it extends LinearLayoutManager and would
        // otherwise only get vertical movement; any other layout manager gets no drag directions
        // at all.
        val dragFlag = when (recyclerView.layoutManager) {
            is GridLayoutManager -> ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN//表明可以四方向移动
            is LinearLayoutManager -> ItemTouchHelper.UP or ItemTouchHelper.DOWN//表明只能上下移动
            else -> 0
        }
        // Swipe flags are 0, so items cannot be swiped away and onSwiped only logs.
        return makeMovementFlags(dragFlag, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (viewHolder.itemViewType != target.itemViewType) {
            KyLog.it(tag, "onMove 不能放的位置1")
            canMove = false
            return canMove
        }
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        val sameCategory1 = isSameCategory(viewHolder.itemView)
        val sameCategory2 = isSameCategory(target.itemView)
        // A negative target position means the adapter position is not known; a category mismatch
        // on either holder stops an item from crossing into another group.
        if (toPosition < 0 || !sameCategory2 || !sameCategory1) {
            KyLog.it(tag, "onMove 不能放到标题位置2")
            canMove = false
            return canMove
        }
        canMove = true
        //如果两个不属于同一个Item分类最好不要移动,还有就是不同的类型也不要交换位置,头部和尾部也不能交换位置
        KyLog.it(tag, "onMove fromPosition:$fromPosition,toPosition:$toPosition")
        // Only accepted moves reach the listener, and returning true tells ItemTouchHelper the
        // move took place.
        listener?.onMove(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //左右滑动时
        KyLog.it(tag, "onSwiped ")
    }

    //是否可以长按拖动
    override fun isLongPressDragEnabled(): Boolean {
        // Needs both moveItem from startDrag and moveView from onSelectedChanged, so this is false
        // before any item has been lifted.
        val enable = moveItem != null && canDrag(moveView)
        KyLog.it(tag, "isLongPressDragEnabled enable=${enable}")
        return enable
    }


    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        //当手指按下时
        KyLog.it(tag, "onSelectedChanged")
        // Without a tagged view and a pending moveItem, super is not called, so the selection
        // change is not passed on to ItemTouchHelper.
        if (canDrag(viewHolder?.itemView) && moveItem != null) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder?.itemView != null) {
                this.moveView = viewHolder?.itemView
                viewHolder?.itemView?.clearAnimation()
                viewHolder?.itemView?.scaleX = 1.3f
                viewHolder?.itemView?.scaleY = 1.3f
            }
            super.onSelectedChanged(viewHolder, actionState)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        KyLog.it(tag, "clearView isComputingLayout:${recyclerView.isComputingLayout},canMove:$canMove")
        // The holder's scale is reset only when no layout pass is running; moveView is reset below
        // regardless.
        if (!recyclerView.isComputingLayout) {
            viewHolder.itemView.scaleX = 1.0f
            viewHolder.itemView.scaleY = 1.0f
        }
        moveView?.scaleX = 1.0f
        moveView?.scaleY = 1.0f
        moveView = null
        moveItem = null
        if (!canMove) listener?.notifyChanged()
    }

    //提高长按时RecyclerView的滑动速度
    override fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, totalSize: Int, msSinceStartScroll: Long): Int {
        KyLog.it(tag, "interpolateOutOfBoundsScroll")
        // The scroll step is fixed: sign gives -1, 0 or 1, so being 5 or 200 pixels out of bounds
        // both scroll 26 pixels, and elapsed time is ignored.
        return ((viewSizeOutOfBounds).sign*26).toInt()
    }

    //每次移动item时都要判断是否是同一类组ID
    private fun isSameCategory(itemView: View?): Boolean {
        // Compares against the lifted view's tag; two null tags, or a null moveView and an
        // untagged target, count as the same category.
        return itemView?.getTag(R.id.categoryId) == moveView?.getTag(R.id.categoryId)
    }

    private fun canDrag(itemView: View?): Boolean {
        // Any non-null R.id.anim tag makes a view draggable; a null view never is.
        val drag = itemView?.getTag(R.id.anim) != null
        KyLog.it(tag, "canDrag drag=${drag}")
        return drag
    }
}
