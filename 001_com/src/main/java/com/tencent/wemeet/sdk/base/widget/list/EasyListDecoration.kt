/*
 * Draws group headers for a RecyclerView whose items are Variant.Map rows grouped by their "tag"
 * string, plus dividers between rows of the same group. A header is either painted as a coloured
 * band with text, or drawn from a layout that a TagPresenter binds. getItemOffsets reserves the
 * space and onDraw fills it with headers and dividers. onDrawOver pins the current group's header
 * at the top and pushes it up as the next header arrives. Each XML-drawn header records its y in
 * builder.tops, and a single tap is matched against those values to report the tapped group. The
 * data list and tops array live in the Builder and are replaced together by notifyDataSetChanged.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.lazy1
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

//一级标签(分组标签)
class EasyListDecoration<T : Variant.VariantSubclass> private constructor(private val builder: Builder<T>) :
    RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {
    /**
     * Scratch rectangle that drawText fills with the tag's text bounds on each draw.
     */
    private val rect = Rect()
    /**
     * Holder for the inflated header layout, created through createViewHolder from the parent
     * handed to get; only used in XML mode.
     */
    private val viewHolder = lazy1(::createViewHolder)
    private val detector = TagClickHelper(builder.context)
    /**
     * Fixed at construction: a presenter set on the builder before build gives XML mode, otherwise
     * headers are painted as text.
     */
    private var type: ShowType = when {
        builder.presenter != null -> ShowType.XML
        else -> ShowType.TEXT
    }
    private val paint = Paint()
    /**
     * Built once from the colour known at build time, so a later dividerColor call on the builder
     * does not change it; the paint's text size in init is taken once in the same way.
     */
    private val divider: Drawable = ColorDrawable(builder.dividerColor)

    init {
        paint.textSize = builder.tagTextSize.toFloat()
        paint.isAntiAlias = true
    }

    companion object {
        /**
         * Marks a position whose header was not drawn in the current frame, so findTag skips it.
         */
        private const val INVALID_TOP = Integer.MIN_VALUE
    }

    enum class ShowType {
        TEXT,
        XML,
    }

    class Builder<BT : Variant.VariantSubclass>(val context: Context) {
        private val resources = context.resources
        /**
         * Always 0, so every position computed by subtracting it equals the layout position.
         */
        internal val headerCount: Int = 0//头数量
        internal var presenter: TagPresenter<*>? = null//业务
        internal var data: List<Variant.Map> = emptyList() //数据
        /**
         * Runs parallel to data: the header top in RecyclerView coordinates for each position
         * whose header was last drawn by drawXML.
         */
        internal var tops: IntArray = intArrayOf()
        /**
         * Defaults are raw ARGB colours and pixel sizes; the setters below replace them with
         * resolved resources.
         */
        internal var tagBgColor = 0xffffebcd.toInt()//背景
        internal var tagHeight = 300//标签高度
        internal var tagTextColor = 0xff000000.toInt()//文字色
        internal var tagTextSize = 42//文字尺寸
        internal var tagTextLeftPadding = 30//文字边距
        internal var dividerColor = 0xff20b2aa.toInt()//分隔条颜色
        internal var dividerHeight = 3//分隔条尺寸
        /**
         * Read in dp; any value of 0 or less makes the divider start at the RecyclerView's left
         * padding.
         */
        internal var dividerLeftMargin = -1//分隔条左边距

        /**
         * A new tops array of the same length is built and filled with INVALID_TOP, so an index
         * that is valid for data is always valid for tops.
         */
        fun notifyDataSetChanged(data: List<Variant.Map>) {
            this.data = data
            val cache = IntArray(data.size)
            for (i in data.indices) {
                cache[i] = INVALID_TOP
            }
            tops = cache
        }

        fun tagBgColor(@ColorRes tagBgColor: Int): Builder<BT> {
            this.tagBgColor = ContextCompat.getColor(context, tagBgColor)
            return this
        }

        fun tagHeight(@DimenRes tagHeight: Int): Builder<BT> {
            this.tagHeight = resources.getDimensionPixelSize(tagHeight)
            return this
        }

        fun tagTextColor(@ColorRes tagTextColor: Int): Builder<BT> {
            this.tagTextColor = ContextCompat.getColor(context, tagTextColor)
            return this
        }

        fun tagTextSize(@DimenRes tagTextSize: Int): Builder<BT> {
            this.tagTextSize = resources.getDimensionPixelSize(tagTextSize)
            return this
        }

        fun tagTextLeftPadding(@DimenRes tagTextLeftPadding: Int): Builder<BT> {
            this.tagTextLeftPadding = resources.getDimensionPixelSize(tagTextLeftPadding)
            return this
        }

        fun dividerColor(@ColorRes dividerColor: Int): Builder<BT> {
            this.dividerColor = ContextCompat.getColor(context, dividerColor)
            return this
        }

        fun dividerHeight(@DimenRes dividerHeight: Int): Builder<BT> {
            this.dividerHeight = resources.getDimensionPixelSize(dividerHeight)
            return this
        }

        /**
         * A height of 0 zeroes both the reserved bottom offset and the divider rectangle.
         */
        fun noDivider(): Builder<BT> {
            dividerHeight = 0
            return this
        }

        fun dividerLeftMargin(dividerLeftMargin: Int): Builder<BT> {
            this.dividerLeftMargin = dividerLeftMargin
            return this
        }

        /**
         * Only affects the drawing mode when called before build, because type is chosen in the
         * constructor.
         */
        fun tagPresenter(presenter: TagPresenter<BT>): Builder<BT> {
            this.presenter = presenter
            return this
        }

        fun build(): EasyListDecoration<BT> {
            return EasyListDecoration(this)
        }
    }

    /**
     * Supplies the header layout in XML mode: onBind fills the single shared header view for the
     * group's row, and onClick receives the tapped group's tag.
     */
    abstract class TagPresenter<DT : Variant.VariantSubclass>(val layoutId: Int) {
        open fun onBind(vh: EasyListViewHolder, item: Variant.Map) {
        }

        open fun onClick(tag: String) {
        }
    }

    /**
     * Reserves tagHeight above the first row of every group except position 0, and dividerHeight
     * below a row whose next row has the same tag.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams

        val pos = layoutParams.viewLayoutPosition - builder.headerCount
        if (pos > builder.data.size - 1 || pos < 0) {
            return
        }
        // Creating the holder here lets createViewHolder replace tagHeight with the measured
        // layout height before the offsets below use it.
        if (type == ShowType.XML) viewHolder.get(parent)

        if (pos != 0 && builder.data[pos].getString("tag") != builder.data[pos - 1].getString("tag")) {
            outRect.set(0, builder.tagHeight, 0, 0)
        }

        // For example, with tags [A, A, B], position 0 gets bottom = dividerHeight, position 2
        // gets top = tagHeight, and position 1 gets neither.
        val size = builder.data.size - 1
        if (pos < size) {
            if (builder.data[pos].getString("tag") == builder.data[pos + 1].getString("tag")) {
                outRect.set(0, outRect.top, 0, builder.dividerHeight)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i)
            val layoutParams = childAt.layoutParams as RecyclerView.LayoutParams
            val pos = layoutParams.viewLayoutPosition - builder.headerCount
            if (pos > builder.data.size - 1 || pos < 0) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "onDraw: outOfBounds: pos = $pos, size = ${builder.data.size}", null, "unknown_file", "unknown_method", 0)
                continue
            }
            // Cleared on every frame so that a header scrolled out of view cannot still be matched
            // by a tap.
            builder.tops[pos] = INVALID_TOP
            val tag = builder.data[pos].getString("tag")
            // The header sits just above the child's top margin, in the gap made by
            // getItemOffsets. For example, with child.top 500, no margin and tagHeight 300, it
            // spans 200 to 500.
            val top = childAt.top - layoutParams.topMargin - builder.tagHeight
            val bottom = childAt.top - layoutParams.topMargin

            // A header that would start above the list is skipped; the pinned header drawn in
            // onDrawOver covers that area.
            if (top < 0 || pos == 0) {
                continue
            }

            if (tag != builder.data[pos - 1].getString("tag")) {
                dispatchDraw(c, pos, parent, top, bottom)
            }
        }
        // The last child is excluded, and the check below also skips the last data row, because a
        // divider needs a following row to compare against.
        for (i in 0 until childCount - 1) {
            val childAt = parent.getChildAt(i)
            //adapterPosition 才是真实的数据位移
            val pos = parent.getChildAdapterPosition(childAt)
            if (pos >= builder.data.size - 1 || pos < 0) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "onDraw: outOfBounds: pos = $pos, size = ${builder.data.size}", null, "unknown_file", "unknown_method", 0)
                continue
            }
            if (builder.data[pos].getString("tag") == builder.data[pos + 1].getString("tag")) {
                //画线的条件：只画组内的线
                val layoutParams = childAt.layoutParams as RecyclerView.LayoutParams
                // The divider fills the space reserved by getItemOffsets, from the child's bottom
                // margin down by dividerHeight.
                val left = if (builder.dividerLeftMargin > 0) {
                    DimenUtil.dp2px(builder.dividerLeftMargin)
                } else {
                    parent.paddingLeft
                }
                val right = parent.width - parent.paddingRight
                val top = childAt.bottom + layoutParams.bottomMargin
                val bottom = top + builder.dividerHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The cast fails for any non-linear layout manager, and it sits outside the try block.
        val layoutManager = parent.layoutManager as LinearLayoutManager

        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // The scan starts one row above the first visible item. An empty list gives position -1,
        // whose data lookup throws into the catch block; dispatchDraw then draws nothing.
        var pos = if (firstVisibleItem > 0)
            firstVisibleItem - 1 else firstVisibleItem
        // Any failure in the push-up logic falls back to drawing the header untranslated at pos.
        try {
            val nextTagPos = findNextTagPosition(pos)
            var saved = false
            var dx = 0f
            if (nextTagPos != -1) {
                val nextHolder = parent.findViewHolderForLayoutPosition(nextTagPos)
                if (nextHolder != null) {
                    val nextTop = nextHolder.itemView.top
                    val tagHeight = builder.tagHeight
                    // itemView.top is below the next header, which spans nextTop - tagHeight to
                    // nextTop. With tagHeight 300 and nextTop 500, dx = -100, so the pinned header
                    // is shifted up by 100 and meets the next header at y 200.
                    dx = (nextTop - tagHeight * 2).toFloat()
                    if (dx <= 0 && dx > -tagHeight) {
                        saved = true
                        c.save()
                        c.translate(0f, dx)
                    } else if (firstVisibleItem != 0) {
                        // Either the next header is still far down (dx > 0) or it has passed the
                        // top (dx <= -tagHeight); both cases pin the first visible row's group
                        // instead.
                        pos += 1 //下一个
                    }
                }
            }

            dispatchDraw(c, pos, parent, 0, builder.tagHeight)

            if (saved) {
                // drawXML stored 0 for this header; adding dx keeps the tap range in line with
                // where the header actually appears.
                builder.tops[pos] += dx.toInt()
                c.restore()
            }
        } catch (e: Exception) {
            dispatchDraw(c, pos, parent, 0, builder.tagHeight)
        }
    }

    /**
     * Besides building the holder, this overwrites builder.tagHeight with the inflated layout's
     * measured height, so in XML mode the layout, not tagHeight(), decides header size.
     */
    private fun createViewHolder(parent: RecyclerView): EasyListViewHolder {
        val inflater = LayoutInflater.from(builder.context)
        val view: View = inflater.inflate(builder.presenter!!.layoutId, parent, false)
        measureView(view, parent)
        val holder = EasyListViewHolder(view)
        builder.tagHeight = view.measuredHeight
        return holder
    }

    /**
     * Turns the view's layout params into measure specs against the parent's inner size, then lays
     * the view out at the parent's padding corner.
     */
    private fun measureView(toDrawView: View, parent: RecyclerView) {
        var layoutParams = toDrawView.layoutParams
        if (null == layoutParams) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            toDrawView.layoutParams = layoutParams
        }
        val widthSpec: Int
        // For example, a parent 1080 wide with 20 padding on each side gives MATCH_PARENT an exact
        // 1040, and WRAP_CONTENT at most 1040.
        widthSpec = when {
            layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT -> //父容器已经知道大小
                MeasureSpec.makeMeasureSpec(
                    parent.width - parent.paddingLeft - parent.paddingRight,
                    MeasureSpec.EXACTLY
                )

            layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT -> //一个子View
                MeasureSpec.makeMeasureSpec(
                    parent.width - parent.paddingLeft - parent.paddingRight,
                    MeasureSpec.AT_MOST
                )
            else -> //精确设置
                MeasureSpec.makeMeasureSpec(
                    layoutParams.width,
                    MeasureSpec.EXACTLY
                )
        }

        val heightSpec: Int
        heightSpec = when {
            layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT -> //父容器已经知道大小
                MeasureSpec.makeMeasureSpec(
                    parent.height - parent.paddingTop - parent.paddingBottom,
                    MeasureSpec.EXACTLY
                )

            layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT -> //一个子View
                MeasureSpec.makeMeasureSpec(
                    parent.height - parent.paddingTop - parent.paddingBottom,
                    MeasureSpec.AT_MOST
                )
            else -> //精确设置
                MeasureSpec.makeMeasureSpec(
                    layoutParams.height,
                    MeasureSpec.EXACTLY
                )
        }
        toDrawView.measure(widthSpec, heightSpec)
        toDrawView.layout(
            parent.paddingLeft, parent.paddingTop, parent.paddingLeft + toDrawView.getMeasuredWidth(),
            parent.paddingTop + toDrawView.getMeasuredHeight()
        )
    }

    /**
     * Returns the first index after i whose tag differs, or -1 when i is the last row or the rest
     * share its tag. For tags [A, A, B] and i = 0 it returns 2. An i outside data throws.
     */
    private fun findNextTagPosition(i: Int): Int {
        val tag = builder.data[i].getString("tag")
        var position = -1
        val size = builder.data.size
        if (i + 1 < size) {
            for (j in i + 1 until size) {
                if (builder.data[j].getString("tag") != tag) {
                    position = j
                    break
                }
            }
        }
        return position
    }

    private fun dispatchDraw(c: Canvas, pos: Int, parent: RecyclerView, top: Int, bottom: Int) {
        // Routes by the mode fixed at construction; bottom is used only by drawText.
        if (type == ShowType.TEXT) {
            drawText(c, pos, parent, top, bottom)
        } else {
            drawXML(c, pos, parent, top, bottom)
        }
    }

    private fun drawXML(c: Canvas, pos: Int, parent: RecyclerView, top: Int, bottom: Int) {
        if (builder.data.isEmpty()) {
            return
        }
        if (pos < 0 || pos > builder.data.size - 1) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "position传值错误 $pos ${builder.data.indices}", null, "unknown_file", "unknown_method", 0)
            return
        }

        // The single shared header view is rebound for each header drawn, so a presenter must
        // fully reset it in onBind.
        val holder = viewHolder.get(parent)
        builder.presenter!!.onBind(holder, builder.data[pos])
        // Records where this header was drawn so findTag can hit-test taps against it.
        builder.tops[pos] = top

        c.save()
        c.translate(0f, top.toFloat())
        // Measured again after binding, since onBind may change the view's content and size.
        measureView(holder.rootView, parent)
        holder.rootView.draw(c)
        c.restore()
    }

    private fun drawText(c: Canvas, pos: Int, parent: RecyclerView, top: Int, bottom: Int) {
        // Unlike drawXML, this writes nothing to builder.tops.
        if (pos < 0 || pos > builder.data.size - 1) return
        paint.color = builder.tagBgColor
        c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), bottom.toFloat(), paint)

        val tag = builder.data[pos].getString("tag")
        paint.color = builder.tagTextColor
        paint.getTextBounds(tag, 0, tag.length, rect)
        // The baseline is set at (tagHeight - text height) / 2 above bottom. For example, bottom
        // 500, tagHeight 300 and text bounds 30 high give a baseline at y 365.
        c.drawText(
            tag,
            (parent.paddingLeft + builder.tagTextLeftPadding).toFloat(),
            (bottom - (builder.tagHeight - rect.height()) / 2).toFloat(),
            paint
        )
    }

    /**
     * Returning true claims the gesture for this listener; onTouchEvent ignores the events that
     * follow, so a tap on a header never reaches the row beneath. A hit is claimed even when no
     * presenter is set.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (detector.onTouchEvent(e)) {
            val tag = findTag(builder, rv, detector.tapY)
            if (tag != null) {
                if (builder.presenter == null) return true
                builder.presenter!!.onClick(tag.getString("tag"))
                return true
            }
        }
        return false
    }

    /**
     * Returns the row of the first visible child whose recorded header top satisfies top <= y <=
     * top + tagHeight. For example, top 200 and tagHeight 300 accept y from 200 to 500.
     */
    private fun findTag(builder: Builder<*>, view: RecyclerView, y: Int): Variant.Map? {
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val childAt = view.getChildAt(i)
            val layoutParams = childAt.layoutParams as RecyclerView.LayoutParams
            //根据子View的布局位置算出数据位置，再用记录的标签top判断点击位置
            val pos = layoutParams.viewLayoutPosition - builder.headerCount
            if (pos < 0 || pos > builder.tops.size - 1) {
                continue
            }
            val top = builder.tops[pos]
            return if (top == INVALID_TOP) {
                continue
            } else {
                if (y in top..(top + builder.tagHeight)) {
                    builder.data[pos]
                } else {
                    continue
                }
            }
        }
        return null
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    /**
     * A child taking over the gesture cancels any tap the detector is tracking, so it cannot be
     * reported later.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (disallowIntercept) {
            detector.reset()
        }
    }

    fun notifyDataSetChanged(data: List<Variant.Map>) {
        builder.notifyDataSetChanged(data)
    }

    /**
     * Taps start disabled, because enable defaults to false.
     */
    fun setTagClickable(clickable: Boolean) {
        detector.enable = clickable
    }

    //用于拦截 Tag 的点击事件
    private class TagClickHelper(ctx: Context) : GestureDetector.OnGestureListener {
        /**
         * Wraps a GestureDetector so the touch listener can ask, event by event, whether that
         * event completed a single tap.
         */
        private val detector = GestureDetector(ctx, this)
        private var found = false
        var tapY: Int = 0
            private set
        var enable: Boolean = false
            set(v) {
                field = v
                if (!v) {
                    reset()
                }
            }

        /**
         * found is cleared before each event, so true means a tap finished on this very event,
         * with tapY in the RecyclerView's coordinates.
         */
        fun onTouchEvent(e: MotionEvent): Boolean {
            if (!enable) {
                return false
            }
            found = false
            detector.onTouchEvent(e)
            return found
        }

        fun reset() {
            // Feeds a synthetic cancel so the detector drops a half-tracked gesture; the event is
            // recycled right after use.
            val ev = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
            detector.onTouchEvent(ev)
            ev.recycle()
        }

        override fun onShowPress(e: MotionEvent?) {
        }

        /**
         * The only callback that reports anything; the others return false or do nothing.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            found = true
            tapY = e.y.toInt()
            return false
        }

        override fun onDown(e: MotionEvent?): Boolean {
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent?) {
        }
    }
}
