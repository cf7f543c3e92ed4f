/*
 * Builds and shows a share panel with up to two horizontally scrolling icon rows, inside an
 * action-sheet dialog obtained from ActionSheetHolder. Callers set the rows with
 * setActionSheetItems and may add a title, a click listener and an extra view, then call show or
 * read showView. Both work out margins from the screen width and rebuild the content through
 * createViewFlipper when none exists or the data-changed flag is set. createViewFlipper sizes each
 * GridView from its visible item count and the tallest wrapped label, then binds an
 * ActionSheetItemAdapter. After layout it lets a row scroll only when that row is wider than its
 * container.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.IconUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import com.umeng.analytics.autotrack.ClickTracker

// 在 ActionSheet 的基础上实现了自己的样式，主要用于分享场景
open class ShareActionSheet {
    companion object {
        private const val TAG = "ShareActionSheet"

        //每行字符数量的最大值
        private const val CHARS_COUNT_PER_LINE = 6
        /**
         * Inserts at most one line break, after the first charsCountPerLine characters, so
         * "abcdefgh" with 6 becomes "abcdef\ngh". A longer remainder is left for StaticLayout to
         * wrap. Null or short input is returned unchanged.
         */
        internal fun breakLabel(str: String?, charsCountPerLine: Int): String? {
            var label = str
            if (label != null && label.length > charsCountPerLine) {
                val s1 = label.substring(0, charsCountPerLine)
                val s2 = label.substring(charsCountPerLine)
                label = "$s1\n$s2"
            }
            return label
        }
    }

    /**
     * The context used for resources and inflation. The MVVMView constructor casts the view to
     * View to get it, so passing a non-View implementation throws ClassCastException.
     */
    protected var mOutAct: Context
    /**
     * May be null, which is why show returns early, isShowing reports false and dismiss and
     * setOnDialogDismissListener do nothing.
     */
    private val mDialog: ActionSheetInterface?
    protected var clickListener: AdapterView.OnItemClickListener? = null
    protected var mShowView: View? = null
    /**
     * Each array element is one row of the panel. Only indices 0 and 1 are read, and later
     * elements are ignored.
     */
    private var mActionSheetItems: Array<List<ShareActionSheetItem>>? = null
    internal var mScrollView1: ElasticHorScrView? = null
    internal var mScrollView2: ElasticHorScrView? = null
    protected var mTitleTv: TextView? = null
    protected var dialogTitle: CharSequence? = null
    /**
     * When true, show and showView inflate a fresh content view. The setters raise it, and nothing
     * in this class sets it back to false.
     */
    protected var mIsDataChanged = false
    /**
     * Pixel width given to a row's GridView. The post-layout check and onConfigurationChanged
     * compare it against the scroll view width to decide whether scrolling is enabled.
     */
    private var mGridView1Length = 0
    private var mGridView2Length = 0

    // 居中
    private var mCenter = false

    // 横屏布局
    private var mLand = false
    /**
     * Icon size in pixels from resources. It is the base for the column width, the label layout
     * width and the margin calculation.
     */
    internal var iconWidth = 0
        private set
    private var itemTextWidth = 0
    private var itemTextMargin = 0
    private var textSpacingExtra = 0
    private var viewExt: View? = null

    // 水平方向上每个 item 离左右边距的距离
    protected var itemMargin = 0
    // 水平方向上左右边距离ScrollView边界的距离
    protected var scrollViewMargin = 0

    constructor(activity: Activity) {
        mOutAct = activity
        // Activity callers get an unmanaged sheet, while the MVVMView constructor picks a centered
        // or a regular sheet.
        mDialog = ActionSheetHolder.getUnmanaged(activity)
        val resources = mOutAct.resources
        iconWidth = resources.getDimensionPixelSize(R.dimen.wm_common_shareDialog_item_image_size)
        itemTextWidth = iconWidth
        itemTextMargin = resources.getDimensionPixelOffset(R.dimen.wm_common_shareDialog_item_text_margin)
        textSpacingExtra = resources.getDimensionPixelOffset(R.dimen.wm_common_shareDialog_item_text_spacing_extra)
    }

    constructor(view: MVVMView<*>, center: Boolean, land: Boolean) {
        mOutAct = (view as View).context
        mCenter = center
        mLand = land
        // Centered sheets also receive the landscape flag so they can lay out for the rotated
        // screen.
        mDialog = if (center) ActionSheetHolder.getCenter(view, land) else ActionSheetHolder.get(view)
        val resources = mOutAct.resources
        iconWidth = resources.getDimensionPixelSize(R.dimen.wm_common_shareDialog_item_image_size)
        itemTextWidth = iconWidth
        itemTextMargin = resources.getDimensionPixelOffset(R.dimen.wm_common_shareDialog_item_text_margin)
        textSpacingExtra = resources.getDimensionPixelOffset(R.dimen.wm_common_shareDialog_item_text_spacing_extra)
    }

    /**
     * viewExt is stored after the primary constructor runs and is inserted into the content view
     * on each rebuild.
     */
    constructor(view: MVVMView<*>, center: Boolean, land: Boolean, viewExt: View?) : this(view, center, land) {
        this.viewExt = viewExt
    }

    fun setRowMarginLeftRight(rowMarginLeftRight: Int) {
        scrollViewMargin = rowMarginLeftRight
    }

    fun setIconMarginLeftRight(iconMarginLeftRight: Int) {
        itemMargin = iconMarginLeftRight
    }

    open fun cancelShareSheet() {}
    fun setActionSheetTitle(title: CharSequence?) {
        dialogTitle = title
        mTitleTv?.text = title
    }

    fun setItemClickListener(listener: AdapterView.OnItemClickListener?) {
        clickListener = listener
        mIsDataChanged = true
    }

    /**
     * Example: screenWidth 1080 and iconWidth 150 give whiteWidth 780 and margin (1080-780)/12 =
     * 25. The row margin is then (25*6/5.5f).toInt() = 27.
     */
    fun show() {
        // 根据不同分辨率，设置显示界面item的margin及左右边距离scrollView的距离
        val screenWidth = if (mLand) mOutAct.resources.displayMetrics.heightPixels else mOutAct.resources.displayMetrics.widthPixels
        val whiteWidth = ((5.2f * iconWidth).toInt())
        val margin = (screenWidth - whiteWidth) / (2 * (5 + 1))
        setIconMarginLeftRight(margin)
        setRowMarginLeftRight((margin * 6 / 5.5f).toInt())
       
        if (mDialog == null) {
            return
        }
        // Reuses the existing content unless items, the listener or another input has changed
        // since it was built.
        if (mShowView == null || mIsDataChanged) {
            mShowView = createViewFlipper(mCenter)
        }
        mDialog.setActionContentView(mShowView!!, mCenter, mLand)

        // Only animates when not already visible, so calling show on an open sheet just swaps the
        // content.
        if (!isShowing) {
            mDialog.showAnimated()
        }
    }

    /**
     * Does the same margin and rebuild steps as show but does not attach the result to the dialog.
     * It lets callers embed the panel content themselves.
     */
    val showView: View
        get() {
            val screenWidth = if (mLand) mOutAct.resources.displayMetrics.heightPixels else mOutAct.resources.displayMetrics.widthPixels
            val whiteWidth = ((5.2f * iconWidth).toInt())
            val margin = (screenWidth - whiteWidth) / (2 * (5 + 1))
            setIconMarginLeftRight(margin)
            setRowMarginLeftRight((margin * 6 / 5.5f).toInt())
            if (mShowView == null || mIsDataChanged) {
                mShowView = createViewFlipper(mCenter)
            }
            return mShowView!!
        }

    fun dismiss() {
        if (mDialog != null && isShowing) {
            try {
                mDialog.dismissAnimated()
                // The cached view is cleared only after a successful dismissal, so the next show
                // inflates fresh content. On a RuntimeException the old view is kept and the error
                // is logged.
                mShowView = null
            } catch (e: RuntimeException) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "dismissAnimated() with ignored error, ${e.message}",
                        null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * When the sheet is hidden this falls back to show. When it is visible it always rebuilds,
     * even if no data-changed flag is set, and replaces the content in place.
     */
    fun updateUI() {
        if (mDialog == null || !mDialog.isShowing()) {
            show()
            return
        }
        mShowView = createViewFlipper(mCenter)
        mDialog.setActionContentView(mShowView!!, mCenter, mLand)
    }

    /**
     * Remembered so that views rebuilt later by createViewFlipper also keep the title hidden.
     */
    private var showTitle = true
    fun hideTitle() {
        showTitle = false
        mTitleTv?.let {
            if (it.visibility != View.GONE) {
                it.visibility = View.GONE
            }
        }
    }

    fun setOnDialogDismissListener(listener: (() -> Unit)?) {
        mDialog?.setOnDialogDismissListener(listener)
    }

    /**
     * Inflates a fresh layout on every call and wires the title, both grid rows, the cancel button
     * and the deferred scroll check. It replaces the mTitleTv and scroll view references each
     * time.
     */
    protected fun createViewFlipper(center: Boolean): View {
        val contentView = View.inflate(
                mOutAct,
                if (center) R.layout.wm_share_action_sheet_center else R.layout.wm_share_action_sheet, null
        )

        //viewExt
        val viewShareActionSheetExt = contentView.findViewById<RelativeLayout>(R.id.viewShareActionSheetExt)
        // A View can have only one parent, so the extra view is detached from any previous content
        // view before being added to the new one.
        viewExt?.let {
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeView(it)
            }
            viewShareActionSheetExt.addView(it)
            it.bringToFront()
        }

        mTitleTv = contentView.findViewById(R.id.actionSheetHead)
        if (showTitle) {
            mTitleTv!!.visibility = View.VISIBLE
            dialogTitle?.let { mTitleTv!!.text = it }
        } else {
            hideTitle()
        }
        mScrollView1 = contentView.findViewById(R.id.scrollView1)
        mScrollView2 = contentView.findViewById(R.id.scrollView2)
        // Missing rows become empty lists, and a row with no items is hidden further down.
        val itemArrays = getActionSheetItems()
        val items0 = if (itemArrays.isNotEmpty()) itemArrays[0] else emptyList()
        val visibleFirst = items0.isNotEmpty()
        val items1 = if (itemArrays.size > 1) itemArrays[1] else emptyList()
        val visibleSecond = items1.isNotEmpty()
        val textPaint = TextPaint()
        textPaint.textSize = DimenUtil.dp2px(R.dimen.wm_textSize10dp).toFloat()
        var layoutWidthFirst = iconWidth + 2 * itemMargin
        var layoutWidthSecond: Int
        // The label layout measures only the longest label, wrapped by breakLabel, to find how
        // tall the text area must be.
        val longestStrFirst = breakLabel(getLongestLabel(items0), CHARS_COUNT_PER_LINE)
        var staticLayoutFirst = StaticLayout(longestStrFirst, textPaint, layoutWidthFirst, Layout.Alignment.ALIGN_CENTER, 1.0f, textSpacingExtra.toFloat(), true)
        layoutWidthSecond = iconWidth + 2 * itemMargin
        val longestStrSecond = breakLabel(getLongestLabel(items1), CHARS_COUNT_PER_LINE)
        val staticLayoutSecond = StaticLayout(longestStrSecond, textPaint, layoutWidthSecond, Layout.Alignment.ALIGN_CENTER, 1.0f, textSpacingExtra.toFloat(), true)
        // Both rows use the taller of the two label heights, so the rows line up even when only
        // one has long labels.
        if (staticLayoutFirst.height < staticLayoutSecond.height) {
            staticLayoutFirst = staticLayoutSecond
        }

        var bottomMargin = mOutAct.resources.getDimensionPixelOffset(R.dimen.wm_common_shardDialog_scroll_view_bottom_margin2)
        // 第1行共享区域
        if (visibleFirst) {
            val longestLabelLayout1 = staticLayoutFirst
            val gridView1 = contentView.findViewById<GridView>(R.id.gridRowView1)
            mScrollView1!!.setOverScrollMode(View.OVER_SCROLL_NEVER)
            // Counts only visible items, matching ActionSheetItemAdapter.getCount, so the column
            // number equals the number of cells drawn.
            var columnCount = 0
            for (item in items0) {
                if (item.visibility == View.VISIBLE) {
                    columnCount++
                }
            }
            val htListLayoutParams = gridView1.layoutParams
            gridView1.columnWidth = layoutWidthSecond
            gridView1.numColumns = columnCount
            // Example: scrollViewMargin 27, iconWidth 150 and itemMargin 25 give a column width of
            // 200. Four visible items make the grid 27+27+4*200 = 854 px wide.
            htListLayoutParams.width = scrollViewMargin + scrollViewMargin + columnCount * layoutWidthSecond
            mGridView1Length = htListLayoutParams.width
            gridView1.setPadding(scrollViewMargin, gridView1.paddingTop, scrollViewMargin, gridView1.paddingBottom)
            val firstRowTextTop = iconWidth + itemTextMargin
            // The height is the icon, the gap above the text, the tallest label block and a fixed
            // bottom margin.
            htListLayoutParams.height = firstRowTextTop + longestLabelLayout1.height + bottomMargin
            gridView1.layoutParams = htListLayoutParams
            gridView1.adapter = ActionSheetItemAdapter(mOutAct, items0, center)
            gridView1.selector = ColorDrawable(0x00000000) // set transparent
            gridView1.onItemClickListener = clickListener
        }
        // 第2行共享区域
        if (visibleSecond) {
            val longestLabelLayout2 = staticLayoutFirst
            val gridView2 = contentView.findViewById<GridView>(R.id.gridRowView2)
            mScrollView2!!.setOverScrollMode(View.OVER_SCROLL_NEVER)
            gridView2.isSmoothScrollbarEnabled = false

            var columnCount = 0
            for (item in items1) {
                if (item.visibility == View.VISIBLE) {
                    columnCount++
                }
            }
            val htList2LayoutParams = gridView2.layoutParams

            gridView2.columnWidth = layoutWidthSecond
            gridView2.numColumns = columnCount
            htList2LayoutParams.width =
                    scrollViewMargin + scrollViewMargin + columnCount * layoutWidthSecond
            mGridView2Length = htList2LayoutParams.width

            gridView2.setPadding(scrollViewMargin, gridView2.paddingTop, scrollViewMargin, gridView2.paddingBottom)
            htList2LayoutParams.height = iconWidth + itemTextMargin + longestLabelLayout2.height + bottomMargin
            gridView2.layoutParams = htList2LayoutParams
            gridView2.numColumns = columnCount
            gridView2.adapter = ActionSheetItemAdapter(mOutAct, items1, center)
            gridView2.selector = ColorDrawable(0x00000000) // set transparent
            gridView2.onItemClickListener = clickListener
        }
        val bottomButton = contentView.findViewById<TextView>(R.id.actionSheetBottomBtn)
        bottomButton.setText(R.string.wm_cancel)
        // Besides closing the sheet, the cancel button calls the overridable cancelShareSheet hook
        // and reports the click to the click tracker.
        bottomButton.setOnClickListener {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismissAnimated()
            }
            cancelShareSheet()
            ClickTracker.trackViewOnClick(it)
        }

        if (!visibleFirst) {
            mScrollView1!!.visibility = View.GONE
        }
        if (!visibleSecond) {
            mScrollView2!!.visibility = View.GONE
        }

        // 内容超出容器宽度时才允许横向滑动
        contentView.post {
            val containerLength = mScrollView1!!.width
            mScrollView1!!.setMove(containerLength < mGridView1Length)
            val containerLength2 = mScrollView2!!.width
            mScrollView2!!.setMove(containerLength2 < mGridView2Length)
        }
        return contentView
    }

    /**
     * Starts from "" and keeps the first label of the greatest length, counting invisible items
     * too. An empty list yields "", and a null label throws because of the non-null assertion.
     */
    private fun getLongestLabel(sheetItems: List<ShareActionSheetItem>): String {
        return sheetItems.fold("") { acc, item ->
            val label = item.label!!
            if (label.length > acc.length) {
                label
            } else {
                acc
            }
        }
}

/**
 * There is no layout pass here, so the container width is estimated as the screen width minus one
 * row margin and compared with the stored grid widths.
 */
fun onConfigurationChanged() {
    val containerLength = mOutAct.resources.displayMetrics.widthPixels - scrollViewMargin
    if (mScrollView1 != null) {
        mScrollView1!!.setMove(containerLength < mGridView1Length)
    }
    if (mScrollView2 != null) {
        mScrollView2!!.setMove(containerLength < mGridView2Length)
    }
}

/**
 * Returns an empty array when no items were set, so createViewFlipper hides both rows.
 */
fun getActionSheetItems(): Array<List<ShareActionSheetItem>> = mActionSheetItems ?: arrayOf()

fun setActionSheetItems(items: Array<List<ShareActionSheetItem>>) {
    this.mActionSheetItems = items
    mIsDataChanged = true
}

val isShowing: Boolean
    get() = mDialog != null && mDialog.isShowing()

/**
 * Stored as the row view's tag, so recycled views can reach their label and icon without another
 * findViewById.
 */
class ActionSheetItemViewHolder(
        internal val vLabel: TextView,
        internal val vIcon: ImageView,
        var sheetItem: ShareActionSheetItem? = null)


/**
 * 分享面板Adapter
 *
 * 根据`ShareActionSheetItem`的Visibility来显示`Item`
 */
private class ActionSheetItemAdapter(
        context: Context,
        private val items: List<ShareActionSheetItem>?,
        private val mCenter: Boolean
) : BaseAdapter() {

    // mRes and mIconSize are filled lazily from the parent's resources on the first getView call.
    private val inflater = LayoutInflater.from(context)
    private var mRes: Resources? = null
    private var mIconSize = 0

    override fun getCount(): Int {
        items ?: return 0
        return items.count { it.visibility == View.VISIBLE }
    }

    // Maps an adapter position to the position-th visible item. For items [visible A, gone B,
    // visible C], position 1 skips B and returns C. Negative or too-large positions return null.
    override fun getItem(position: Int): ShareActionSheetItem? {
        items ?: return null
        if (position < 0) {
            return null
        }
        var result: ShareActionSheetItem? = null

        var visibleCount = -1
        for (item in items) {
            if (item.visibility == View.VISIBLE) {
                visibleCount++
            }
            if (visibleCount == position) {
                result = item
                break
            }
        }

        return result
    }

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val res = parent.context.resources
        if (mRes == null) {
            mRes = res
        }

        if (mIconSize == 0) {
            mIconSize = res.getDimension(R.dimen.wm_common_shareDialog_item_image_size).toInt()
        }

        // Reuses convertView when the grid supplies one. Only new inflations create the holder
        // tag.
        val v = convertView ?: inflater.inflate(R.layout.wm_item_share_action, parent, false).apply {
            val icon = findViewById<ImageView>(R.id.shareActionItemIcon)
            val label = findViewById<TextView>(R.id.shareActionItemText)
            tag = ActionSheetItemViewHolder(label, icon)
        }

        val vh = v.getTag() as ActionSheetItemViewHolder
        vh.sheetItem = getItem(position)

        vh.sheetItem?.let {
            // The cell view takes the item's id, so an OnItemClickListener can tell which item was
            // tapped from the view argument.
            v.id = it.id
            // 处理文本
            vh.vLabel.text = it.label
            val labelNormalColor = Color.parseColor("#ff777777")
            val labelColor = if (it.enable) {
                labelNormalColor
            } else {
                // 约 50% 透明度
                (labelNormalColor and 0x00ffffff) or 0x7f000000
            }
            vh.vLabel.setTextColor(labelColor)

            // Items that need a background get their icon drawn onto a rounded plate, dark for
            // centered sheets and white otherwise. If addBackground returns null, the plain plate
            // is used instead.
            if (it.iconNeedBg) {
                val originalIcon = it.resolveIconDrawable(res)
                var iconBitMap: Drawable
                iconBitMap = if (mCenter) {
                    res.getDrawable(R.drawable.wm_action_sheet_share_panel_bg_round_corner_dark)
                } else {
                    res.getDrawable(R.drawable.wm_action_sheet_share_panel_bg_round_corner_white)
                }
                //设置背景图
                if (originalIcon != null) {
                    with(IconUtils.addBackground(originalIcon, iconBitMap, DimenUtil.dp2px(R.dimen.wm_common_shareDialog_item_image_size))) {
                        if (this != null) {
                            iconBitMap = this
                        }
                    }
                }
                // Enabled icons get a state list that shows the mask overlay while pressed.
                // Disabled icons get a disabled variant with no pressed feedback.
                if (it.enable) {
                    IconUtils.makePressedStateListDrawable(iconBitMap, IconUtils.makePressedDrawable(iconBitMap,
                                    res.getDrawable(R.drawable.wm_action_sheet_share_panel_mask))).let {
                        vh.vIcon.setImageDrawable(it)
                    }
                } else {
                    vh.vIcon.setImageDrawable(IconUtils.makeDisableDrawable(iconBitMap, Int.MAX_VALUE))
                }
                vh.vIcon.background = null
            } else {
                // Without a composed background, the selector image is drawn in front and the
                // item's icon becomes the view background. A drawable takes priority over the
                // resource id.
                vh.vIcon.setImageResource(R.drawable.wm_action_sheet_share_panel_item_sel)
                if (it.iconDrawable != null) {
                    vh.vIcon.background = it.iconDrawable
                } else {
                    vh.vIcon.setBackgroundResource(it.icon)
                }
            }
        }

        return v
    }
}
}
