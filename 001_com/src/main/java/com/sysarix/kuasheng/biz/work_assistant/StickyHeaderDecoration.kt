/*
 * Draws a pinned header over the top of a RecyclerView. On each draw pass it finds the first item
 * still showing at the top and asks the caller's onGetHeaderView for that item's header view. It
 * renders that view to a bitmap and paints only the part that is still visible. As the next item
 * pushes up, the drawn header shrinks to the item's visible height, capped at 48dp. A shared Rect
 * keeps the drawn header's bounds, and a touch listener re-added on each such draw turns single
 * taps inside it into onHeaderClick calls with the current top position.
 */
package com.sysarix.kuasheng.biz.work_assistant

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.util.BitmapUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil

/**
 * 构造方法
 * @param onGetHeaderView  此回调用于从position位置的itemView获取这个itemView对应的HeaderView，用于在顶部固定吸附显示。
 * @param onHeaderClick  这个回调用于监听HeaderView点击事件。
 */
class StickyHeaderDecoration(
    val onGetHeaderView: (parent: View) -> View,
    val onHeaderClick: (position: Int) -> Unit
    ) :RecyclerView.ItemDecoration(){


    //当前上边第一个可见item的位置
    private var curTopPosition = 0

    /**
     * Created on the first draw that shows a header. It is then removed at the start of every draw
     * and added back only when a header is drawn, so taps reach it only while a header is on
     * screen.
     */
    private var floatTouchListener:MyTouchListener? = null

    /**
     * Header bounds in RecyclerView coordinates; MyTouchListener holds this same instance, so
     * changing it here moves the tap area without building a new listener.
     */
    private val floatTouchRect = Rect()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Removing first means that a pass which draws no header also leaves no header tap
        // handling behind.
        if(floatTouchListener != null){
            parent.removeOnItemTouchListener(floatTouchListener!!)
        }
        val layoutManager = parent.layoutManager?:return
        curTopPosition = when (layoutManager) {
            is LinearLayoutManager ->{
                layoutManager.findFirstVisibleItemPosition()

            }
            is GridLayoutManager ->{
                layoutManager.findFirstVisibleItemPosition()
            }
            else->{
                0
            }
        }

        // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when nothing is
        // visible, and then nothing is drawn.
        if(curTopPosition < 0){
            return
        }

        //当前RecyclerView的可视区域
        val recyclerViewVisibilityRect = Rect()
        // Global coordinates are used for both the list and the item, so their top edges can be
        // compared directly.
        parent.getGlobalVisibleRect(recyclerViewVisibilityRect)

        //当前curTopPosition对应的顶部View的可见范围
        val curTopPositionView = Rect()
        // With no bound view holder for the position, the rect stays all zeros.
        getItemView(parent,curTopPosition)?.getGlobalVisibleRect(curTopPositionView)

        //如果当前curTopPosition对应的顶部View看不见，则curTopPosition +1
        if(curTopPositionView.bottom < recyclerViewVisibilityRect.top){
            // The first visible item's bottom is already above the list's top, so the next
            // position supplies the header; its rect is re-read only if that position exists.
            curTopPosition += 1
            if(curTopPosition  < layoutManager.itemCount){
                getItemView(parent,curTopPosition)?.getGlobalVisibleRect(curTopPositionView)
            }
        }

        //如果当前curTopPosition对应的顶部View在recyclerView中的局部可见范围
        val curTopPositionLocalVisibilityRect = Rect()
        // The local visible rect tells how many pixels of the item still show inside the list; its
        // height drives how far the header shrinks.
        getItemView(parent,curTopPosition)?.getLocalVisibleRect(curTopPositionLocalVisibilityRect)

        //吸附的这个view被recyclerView的顶部遮住的就高度
        var shrinkHeight = 0


        //如果下一个item要顶上去了，则计算上一个吸附view动态的高度和要show的bitmap的位置
        if(curTopPositionView.top <= recyclerViewVisibilityRect.top){
            // A header is drawn only while at least 10 px of the top item remain visible.
            if(curTopPositionLocalVisibilityRect.height() >= 10) {
                //吸附items的view高度
                val headerViewInitialHeight  = KyDisplayUtil.dp2px(48f)

                //吸附items的当前可见view的高度
                val headerViewCurHeight = curTopPositionLocalVisibilityRect.height().coerceAtMost(KyDisplayUtil.dp2px(48f))

                //RecyclerView内表示吸附items可见区域的Rect
                val headerViewCurVisibilityRect = Rect(0,0,parent.width,headerViewCurHeight)

                //吸附item被顶部遮挡住的高度
                shrinkHeight = headerViewInitialHeight - headerViewCurVisibilityRect.height()

                //画笔
                val paint = Paint().apply {
                    isAntiAlias = true
                }

                //从position位置的itemView获取这个itemView对应的HeaderView，用于在顶部固定吸附显示(这一步是外部自己的实现)
                getHeaderView(parent,curTopPosition)?.let { headerView ->
                    val bitmap = BitmapUtils.view2Bitmap(headerView)
                    // Cropping the top shrinkHeight rows makes the header look pushed up: if
                    // dp2px(48f) is 144 and 100 px of the item show, shrinkHeight is 44, so bitmap
                    // rows 44 to the header's height are drawn from the canvas top. A null bitmap
                    // skips drawing, but the tap area below is still set.
                    if(bitmap != null) {
                        //吸附items的view可见的Rect
                        val viewVisibilityRect =
                            Rect(0, shrinkHeight, headerView.width, headerView.height)
                        //从bitmap截取吸附items的view可见的部分展示
                        c.drawBitmap(
                            bitmap,
                            viewVisibilityRect,
                            Rect(0, 0, viewVisibilityRect.width(), viewVisibilityRect.height()),
                            paint
                        )
                        // A new bitmap is made from the header view on every draw and recycled
                        // right after it is drawn, so none is kept between frames.
                        bitmap.recycle()
                    }
                }

                //可接收点击事件的范围
                floatTouchRect.set(headerViewCurVisibilityRect)
                if(floatTouchListener == null) {
                    // The tap rect is shared with the listener and updated on every draw to the
                    // current visible height.
                    floatTouchListener = MyTouchListener(parent, floatTouchRect)
                }
                // Because of the removal at the top of onDrawOver, the listener is registered at
                // most once at a time.
                parent.addOnItemTouchListener(floatTouchListener!!)
            }
        }

    }


    /**
     * Passes every intercepted touch event to a GestureDetector and claims the gesture from the
     * list only when the detector reports a tap inside the header rect.
     */
    private inner class MyTouchListener(parent: RecyclerView, floatVisibleRect: Rect) :
        RecyclerView.OnItemTouchListener {
        val mTapDetector: GestureDetector = GestureDetector(parent.context,SingleTapDetector(floatVisibleRect))

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Returning true takes the gesture away from the RecyclerView, so the item under the
            // header does not also get the tap; the empty onTouchEvent drops the rest of it.
            return mTapDetector.onTouchEvent(e)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * 吸附头部点击事件处理监听器
     */
    private inner class SingleTapDetector(val boundRect: Rect) : GestureDetector.SimpleOnGestureListener() {

        /**
         * curTopPosition is read when the tap happens, so it is the position from the latest draw
         * pass.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val b = isFloatArea(e)
            if (b) {
                onHeaderClick.invoke(curTopPosition)
            }
            return b
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Only a double tap on the header is consumed, so it does not pass through as two header clicks.
            return isFloatArea(e)
        }

        private fun isFloatArea(event: MotionEvent?): Boolean {
            // MotionEvent x and y are relative to the RecyclerView, which matches boundRect's
            // origin at the list's top-left corner.
            return event != null && boundRect.contains(event.x.toInt(), event.y.toInt())
        }
    }


    /**
     * 获取位置为position的itemView，
     */
    private fun getItemView(parent: RecyclerView,position:Int): View?{
        // Gives null when the position has no bound view holder, for example when it is off
        // screen.
        parent.findViewHolderForAdapterPosition(position)?.let {
            return it.itemView
        }
        return null
    }


    /**
     * 获取位置为position的提前定位的HeadView
     * 这一步是外部自己的实现,子view的类型是多元化的不一定是header
     */
    private fun getHeaderView(parent: RecyclerView, position: Int): View? {
        // The header comes from the caller's callback, given the item's own view, so each item
        // type can supply its own header.
        val view = getItemView(parent,position) ?:return null
        return onGetHeaderView.invoke(view)
    }

}
