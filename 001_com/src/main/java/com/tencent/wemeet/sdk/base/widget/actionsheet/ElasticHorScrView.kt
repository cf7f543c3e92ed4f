/*
 * A horizontal scroll view that, once enabled through setMove, lets its content be dragged past
 * either edge with resistance and springs it back on release. commOnTouchEvent tracks each drag
 * before the base class handles the event. At an edge, every move shifts inner's layout by the
 * finger delta divided by divider, and the first shift saves inner's original bounds in normal. On
 * up or cancel, a non-empty normal starts a TranslateAnimation back and is then cleared. While
 * canMove is false, touches are ignored entirely.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.HorizontalScrollView

class ElasticHorScrView : HorizontalScrollView {

    protected var vGroup: ViewGroup? = null
    protected var inner: View? = null//当前的主View

    protected var mLeft: Int = 0

    protected var posX = 0.toFloat()// = ev.x

    protected var canMove = false

    protected var normal = Rect()// 正常布局位置，非空时需要回弹动画
    protected val time = 300// 动画用的时间
    protected val divider = 2.5// 阻尼系数,值越大，移动距离越小
    protected var isFirstTouch = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {

        // The layout must be this view, then a ViewGroup, then inner. Without a ViewGroup as first
        // child, vGroup stays null and the next check throws.
        if (this.childCount > 0 && this.getChildAt(0) is ViewGroup) {
            vGroup = this.getChildAt(0) as ViewGroup
        }

        if (vGroup!!.childCount > 0) {
            inner = vGroup!!.getChildAt(0)//获得childview
        }

        super.onFinishInflate()
    }

    fun setMove(move: Boolean) {
        canMove = move
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (canMove) {
            commOnTouchEvent(ev)
            return super.onTouchEvent(ev)
        }
        // With canMove false, the event stays unconsumed and the base class never scrolls.
        return false
    }

    private fun commOnTouchEvent(ev: MotionEvent) {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                posX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                // posX is reset on the first move of each gesture, so that move gives a zero
                // offset even if ACTION_DOWN was missed.
                if (isFirstTouch) {
                    posX = ev.x
                    isFirstTouch = false
                }
                val xOffset = ev.x - posX
                // For example, a finger moving right by 10px gives xOffset 10 and distanceX (-10 /
                // 2.5).toInt() = -4, which shifts the content 4px right.
                val distanceX = (-xOffset / divider).toInt()
                posX = ev.x

                // 移动控件
                if (isNeedMove()) {
                    val innerWidth = inner!!.measuredWidth - width
                    val curScrollX = scrollX
                    Log.v("test", "inner.getLeft() " + inner!!.left + ", distanceX " + distanceX + ", inner.getRight() " + inner!!.right)

                    if (normal.isEmpty) {
                        // 保存正常的布局位置
                        normal.set(inner!!.left, inner!!.top, inner!!.right, inner!!.bottom)
                    }

                    // The content shifts only when dragged outward: at scrollX 0 when distanceX <
                    // 0 (finger moving right), and at the far end when distanceX > 0. Each shift
                    // moves inner by -distanceX.
                    if ((curScrollX == 0 && distanceX < 0) || innerWidth == curScrollX && distanceX > 0) {
                        inner!!.layout(inner!!.left - distanceX, inner!!.top, inner!!.right - distanceX, inner!!.bottom)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isNeedAnimation()) {// 开启动画
                    animation()
                }
                isFirstTouch = true
            }
        }
    }

    /** 动画  */
    private fun animation() {
        // 开启移动动画
        val ta = TranslateAnimation((inner!!.left - normal.left).toFloat(), 0f, 0f, 0f)
        ta.duration = time.toLong()
        inner!!.animation = ta
        inner!!.layout(normal.left, normal.top, normal.right, normal.bottom)

        // Clearing normal ends the overscroll; the next edge drag records fresh bounds.
        normal.setEmpty()
    }

    /** 判断否需要动画  */
    private fun isNeedAnimation(): Boolean {
        return !normal.isEmpty
    }

    /** 判断是否需要移动  */
    private fun isNeedMove(): Boolean {
        val innerWidth = inner!!.measuredWidth - width
        val curScrollX = scrollX
        // True at either scroll edge, where a drag past the edge shifts the content; elsewhere only
        // the base class scrolls it.
        return curScrollX == 0 || innerWidth == curScrollX
    }
}
