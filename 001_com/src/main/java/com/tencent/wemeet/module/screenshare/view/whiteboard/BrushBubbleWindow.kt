/*
 * Shows a pop-up bubble with two grids, one of brush thicknesses and one of brush colours, filled
 * from brushThicknessDataList and brushColorDataList, which the owner assigns. Tapping a cell
 * marks that bean as the only selected one in its list, redraws the grid, and reports the bean's
 * thickness or colour through onItemClickCallback. Both adapters read the window's lists directly
 * and report zero items until the lists are assigned, so the grids can be bound in the constructor
 * before any data arrives. refreshUI redraws both grids after the lists change.
 * updateBottomArrowLocation slides the arrow under the view passed in as the anchor.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.databinding.WmLayoutBrushBubbleWindowBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.ThicknessChooseView
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "screen_share")
class BrushBubbleWindow(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    companion object {
        /**
         * White as a 24-bit RGB value with no alpha byte, which is the form BrushColorBean.color
         * is compared in; white cells get their own drawable instead of a tinted shape.
         */
        private const val RGB_WHITE = 0xFFFFFF

        /**
         * Preview stroke widths, indexed by grid position: row 0 draws 3 and row 4 draws 15, so
         * positions 0 to 4 are covered.
         */
        private val BRUSH_THICKNESS_ARR = intArrayOf(3, 6, 9, 12, 15)
    }

    /**
     * Holds the selection state in its beans; every click handler and getView reads this list, so
     * it must be assigned before any cell is tapped or drawn.
     */
    lateinit var brushColorDataList: List<BrushColorBean>
    lateinit var brushThicknessDataList: List<BrushThicknessBean>
    var onItemClickCallback: InMeetingWhiteBoardToolbar.OnToolbarItemClickCallback? = null
    /**
     * True only once both lists have been assigned; reading either list earlier throws
     * UninitializedPropertyAccessException.
     */
    val hasInit
        get() = this::brushColorDataList.isInitialized && this::brushThicknessDataList.isInitialized

    private val mBrushThicknessAdapter = BrushThicknessAdapter()
    private val mBrushColorAdapter = BrushColorAdapter()

    /**
     * Declared before the init block, so the grids already exist when their adapters and listeners
     * are set there.
     */
    val binding: WmLayoutBrushBubbleWindowBinding =
        WmLayoutBrushBubbleWindowBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 根据 anchorView 定位箭头的位置
     */
    fun updateBottomArrowLocation(anchorView: View) {
        if (visibility == View.VISIBLE) {
            val arrowLayoutParams = binding.ivArrow.layoutParams as ConstraintLayout.LayoutParams
            // Centres the arrow under the anchor, less the bubble's start margin: for anchor x
            // 100, anchor width 40, arrow width 20 and a margin dimension of 16, marginStart
            // becomes 100 + 10 - 16 = 94.
            arrowLayoutParams.marginStart = anchorView.x.toInt() +
                    (anchorView.width - binding.ivArrow.width) / 2 -
                    resources.getDimension(R.dimen.wm_white_board_attribute_margin_start).toInt()
            // Reassigning the params makes the arrow request a new layout, so the new margin takes
            // effect.
            binding.ivArrow.layoutParams = arrowLayoutParams
        }
    }

    //选中某个画笔颜色
    private fun choseBrushColor(position: Int) {
        // Clears every bean first so exactly one colour stays selected; position must be a valid
        // index of the list.
        brushColorDataList.forEach { it.selected = false }
        brushColorDataList[position].selected = true
        // Redraws so each cell's getView picks up the new selected flag.
        mBrushColorAdapter.notifyDataSetChanged()
    }

    //选中某个画笔粗细
    private fun choseBrushThickness(position: Int) {
        // Applies the same single-selection rule to thickness.
        brushThicknessDataList.forEach { it.selected = false }
        brushThicknessDataList[position].selected = true
        mBrushThicknessAdapter.notifyDataSetChanged()
    }

    init {
        binding.gvThickness.apply {
            adapter = mBrushThicknessAdapter
            onItemClickListener = AdapterView.OnItemClickListener { adapter, view, position, id ->
                choseBrushThickness(position)
                // Selection is updated before the callback runs, so the grid already shows the new
                // choice when the owner reacts; the callback gets the bean's thickness value, not
                // the position.
                onItemClickCallback?.onBrushThicknessSelect(brushThicknessDataList[position].thickness)
                ClickTracker.trackListView(adapter, view, position)
            }
        }
        binding.gvColor.apply {
            adapter = mBrushColorAdapter
            onItemClickListener = AdapterView.OnItemClickListener { adapter, view, position, id ->
                choseBrushColor(position)
                // The callback receives the bean's colour int as stored, in RGB form without
                // alpha.
                onItemClickCallback?.onBrushColorSelect(brushColorDataList[position].color)
                ClickTracker.trackListView(adapter, view, position)
            }
        }
    }

    /**
     * Adapter over brushThicknessDataList; each cell is a ThicknessChooseView showing a stroke
     * preview and a chosen state.
     */
    inner class BrushThicknessAdapter : BaseAdapter() {
        /**
         * Reports zero until the list is assigned, so the grid bound in init shows nothing instead
         * of throwing.
         */
        override fun getCount() =
            if (!this@BrushBubbleWindow::brushThicknessDataList.isInitialized) 0 else brushThicknessDataList.size
        override fun getItem(position: Int): Any = brushThicknessDataList[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val vh: ViewHolder
            val item = getItem(position) as BrushThicknessBean
            if (convertView == null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.wm_item_white_board_thickness, parent, false)
                vh = ViewHolder()
                vh.thicknessView = view.findViewById<View>(R.id.ivWhiteBoardThicknessChose) as ThicknessChooseView
                vh.thicknessView?.initColor(
                    Color.BLACK,
                    ContextCompat.getColor(context, R.color.wm_white_board_brush_thickness_chose_color)
                )
                // The preview width comes from BRUSH_THICKNESS_ARR by position, not from the
                // bean's thickness, and is set when the cell is first inflated.
                vh.thicknessView?.setThickness(BRUSH_THICKNESS_ARR[position])
                view.tag = vh
            } else {
                view = convertView
                vh = convertView.tag as ViewHolder
            }
            // The chosen state is applied on every bind, including recycled cells.
            vh.thicknessView?.setChoseState(item.selected)
            return view
        }

    }

    /**
     * Adapter over brushColorDataList; each cell is an ImageView whose shape drawable is
     * recoloured to the bean's colour.
     */
    inner class BrushColorAdapter : BaseAdapter() {
        override fun getCount() =
            if (!this@BrushBubbleWindow::brushColorDataList.isInitialized) 0 else brushColorDataList.size

        override fun getItem(position: Int): Any {
            return brushColorDataList[position]
        }

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val vh: ViewHolder
            if (convertView == null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.wm_item_white_board_color, parent, false)
                vh = ViewHolder()
                vh.colorView = view.findViewById(R.id.ivWhiteBoardColorChose)
                view.tag = vh
            } else {
                view = convertView
                vh = convertView.tag as ViewHolder
            }
            val item = getItem(position) as BrushColorBean
            // White swaps in a dedicated drawable; other colours recolour the cell's existing
            // GradientDrawable in place, and a drawable of any other type is left unchanged.
            if (item.color == RGB_WHITE) {
                vh.colorView?.setImageResource(R.drawable.wm_shape_white_board_color_bg_white)
            } else {
                val drawable = vh.colorView?.drawable
                if (drawable is GradientDrawable) {
                    drawable.setColor(getArgb(item.color))
                }
            }
            // Selected cells get a ring background; other cells have it cleared because a recycled
            // cell may still carry it.
            if (item.selected) {
                vh.colorView?.setBackgroundResource(R.drawable.wm_shape_white_board_color_selected)
            } else {
                vh.colorView?.background = null
            }
            return view
        }

    }

    /**
     * Adds a full alpha byte to a 24-bit RGB value: 0x3366CC splits into red 0x33, green 0x66 and
     * blue 0xCC, giving 0xFF3366CC. The masks drop any bits above the low 24.
     */
    private fun getArgb(rgb: Int) = Color.argb(
        0xFF,
        (rgb shr 16) and 0xFF,
        (rgb shr 8) and 0xFF,
        (rgb shr 0) and 0xFF
    )

    /**
     * Call this after assigning or changing either list outside the grids' own click handling,
     * because the adapters are not notified otherwise.
     */
    fun refreshUI() {
        mBrushThicknessAdapter.notifyDataSetChanged()
        mBrushColorAdapter.notifyDataSetChanged()
    }

    /**
     * Shared by both adapters: the colour adapter fills only colorView and the thickness adapter
     * fills only thicknessView.
     */
    private class ViewHolder {
        var colorView: ImageView? = null
        var thicknessView: ThicknessChooseView? = null
    }
}
