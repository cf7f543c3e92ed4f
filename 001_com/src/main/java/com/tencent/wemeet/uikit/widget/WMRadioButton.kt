/*
 * Builds a radio group: tappable rows sit between a top and a bottom title, and the selected row
 * shows a check image. The constructor reads the row count, the initial selection and an optional
 * title array from XML, inflates that many rows with dividers, and then applies the theme. The
 * theme pass styles each row, wires its click handler and fills in its text. setRadioItemList
 * either relabels the existing rows when the count matches or rebuilds them all. Every
 * listener-visible change goes through setSelectionIndex, which moves the check image and notifies
 * the listener.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitRadioButtonBinding
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.radiobutton.RadioButtonLoader
import com.tencent.wemeet.uikit.loader.radiobutton.RadioButtonUiData
import com.tencent.wemeet.uikit.util.TextViewUtil

class WMRadioButton : WMTitleLayout {

    private var radioItemTitleList: MutableList<String>? =
        null
    /**
     * Holds NONE_SELECTION_INDEX (-1) when no row is selected, which leaves every check image
     * invisible.
     */
    private var selectionIndex = NONE_SELECTION_INDEX
    /**
     * Number of rows actually inflated; it starts at 2 and is overwritten by XML and by
     * setRadioItemList when the title count differs.
     */
    private var selectionCount = 2

    /**
     * Inflated row views in display order, so position i pairs with title i.
     */
    private var radioItemViewList: MutableList<View>? = null
    private lateinit var binding: WmUikitRadioButtonBinding

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // The rows must exist before the theme pass, because applyItemListConfig only styles and
        // wires views already in radioItemViewList.
        parseStyles(context, attrs)
        applyCurrentTheme()
    }

    override fun initViewBinding() {
        binding = WmUikitRadioButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    override val topTitleView: TextView
        get() = binding.tvRadioButtonTitle

    override val bottomTitleView: TextView
        get() = binding.tvRadioButtonBottomTitle

    private fun parseStyles(
        context: Context,
        attrs: AttributeSet?
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMRadioButton)
        selectionCount = typedArray.getInt(
            R.styleable.WMRadioButton_radio_button_selection_count,
            2
        )
        selectionIndex = typedArray.getInt(
            R.styleable.WMRadioButton_radio_button_selection_index,
            NONE_SELECTION_INDEX
        )
        // A resource id of 0 means no title array was given; the titles stay null, so checkIndex
        // rejects every index until setRadioItemList is called.
        val groupListRef =
            typedArray.getResourceId(R.styleable.WMRadioButton_radio_button_title_list, 0)
        if (groupListRef != 0) {
            val itemList = resources.getStringArray(groupListRef)
            if (itemList.isNotEmpty()) {
                radioItemTitleList = ArrayList()
                for (item in itemList) {
                    radioItemTitleList?.add(item)
                }
            }
        }
        typedArray.recycle()

        // Runs after recycle; only the count is validated, and the XML selection index is not
        // compared against it.
        if (selectionCount <= 0) {
            throw IllegalArgumentException("un support count:$selectionCount")
        }
        initLayout()
    }

    private fun initLayout() {
        if (radioItemViewList == null) {
            radioItemViewList = ArrayList()
        }
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            SizeLoader.loadDp(48f)
        )
        val dividerLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            SizeLoader.loadDp(0.5f)
        )
        dividerLayoutParams.leftMargin = SizeLoader.loadDp(16f)
        // The counter is only used to repeat the body; e.g. a count of 3 adds 6 children, a row
        // and a divider each time.
        var index = 0
        while (index < selectionCount) {
            index++
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.wm_uikit_radio_item,
                null
            )
            // Inserting at childCount - 1 places each view before the last child, so the bottom
            // title stays last and every row, including the final one, is followed by its divider.
            this.addView(itemView, childCount - 1, layoutParams)
            radioItemViewList?.add(itemView)
            val divider = WMDivider(context)
            this.addView(divider, childCount - 1, dividerLayoutParams)
        }
    }

    @Throws(IndexOutOfBoundsException::class)
    fun setSelectionIndex(index: Int) {
        checkIndex(index)
        // Re-selecting the current index does nothing and does not call the listener.
        if (selectionIndex != index) {
            selectionIndex = index
            updateRadioSelectionImage()
            radioItemCheckedChangedListener?.onSelectionChanged(
                selectionIndex,
                radioItemTitleList!![selectionIndex]
            )
        }
    }

    fun getSelectionIndex(): Int = selectionIndex

    fun setRadioItemList(titles: List<String>) {
        setRadioItemList(titles, NONE_SELECTION_INDEX)
    }

    @Throws(IndexOutOfBoundsException::class)
    fun setRadioItemList(titles: List<String>, selectionIndex: Int) {
        // Copies the titles into a new list, so later changes to the caller's list are not seen
        // here.
        radioItemTitleList = ArrayList()
        for (item in titles) {
            radioItemTitleList!!.add(item)
        }
        if (selectionIndex != NONE_SELECTION_INDEX) {
            checkIndex(selectionIndex)
        }
        // Same count: the rows, their click handlers and styles are kept and only the text
        // changes. For example, with 3 rows, 3 titles, index 1 and a previous selection of 0, the
        // text is updated, row 1 gets the check and the listener receives (1, titles[1]).
        if (this.selectionCount == titles.size) {
            updateRadioItemText()
            if (selectionIndex != NONE_SELECTION_INDEX) {
                setSelectionIndex(selectionIndex)
            }
        } else {
            this.selectionCount = titles.size
            if (selectionIndex != NONE_SELECTION_INDEX) {
                // This branch sets the selection directly, so the listener is not notified.
                // Passing NONE_SELECTION_INDEX keeps the previous selection index while it is
                // still within the new item count.
                this.selectionIndex = selectionIndex
            } else if (this.selectionIndex >= titles.size) {
                this.selectionIndex = NONE_SELECTION_INDEX
            }
            // The rebuild path empties the view list before initLayout refills it with fresh rows.
            this.radioItemViewList?.clear()
            // keep the top and bottom title views, drop the items and dividers between them
            removeViews(1, childCount - 2)
            initLayout()
            // The new rows have no click handlers, styles, check state or text until this pass
            // runs.
            applyItemListConfig(RadioButtonLoader.loadRadioButtonUiData())
        }
    }

    /**
     * By default this passes the current selection, which setSelectionIndex ignores as unchanged,
     * so a plain rename does not notify the listener.
     */
    fun setRadioItemAt(index: Int, title: String, selectionIndex: Int = this.selectionIndex) {
        checkIndex(index)
        // The title list is updated before the view, so a following setSelectionIndex reports the
        // new title.
        radioItemTitleList?.set(index, title)
        radioItemViewList?.let {
            TextViewUtil.applyText(
                it[index].findViewById(R.id.tvItemText) as TextView,
                title
            )
            if (selectionIndex != NONE_SELECTION_INDEX) {
                this.setSelectionIndex(selectionIndex)
            }
        }
    }

    /**
     * Throws when no titles are set, or when the index is outside 0 until the title count.
     */
    private fun checkIndex(index: Int) {
        if (radioItemTitleList == null) {
            throw IllegalArgumentException("init radio items first")
        } else if (index < 0 || index >= radioItemTitleList!!.size) {
            throw IllegalArgumentException("init radio items ")
        }
    }

    private fun updateRadioItemText() {
        radioItemTitleList?.let {
            // This loop runs over the titles but indexes the view list, so it stops at whichever
            // of the two lists is shorter.
            for (index in 0 until minOf(it.size, radioItemViewList?.size ?: 0)) {
                radioItemViewList?.let {
                    TextViewUtil.applyText(
                        it[index].findViewById(R.id.tvItemText) as TextView,
                        radioItemTitleList!![index]
                    )
                }
            }
        }
    }

    private fun updateRadioSelectionImage() {
        radioItemViewList?.let {
            // INVISIBLE rather than GONE keeps the image's space, so row text does not shift when
            // the selection moves; an index of -1 hides every check.
            for (index in 0..it.size - 1) {
                val itemView: View = it[index]
                if (selectionIndex == index) {
                    itemView.findViewById<ImageView>(R.id.ivSelected).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<ImageView>(R.id.ivSelected).visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The parent's theme work runs first, then each row is restyled from freshly loaded
     * radio-button UI data.
     */
    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        applyItemListConfig(RadioButtonLoader.loadRadioButtonUiData())
    }

    /**
     * The top title takes the group size, color and style, while the bottom title takes the
     * message size and color.
     */
    override fun applyTitleViewStyle() {
        val uiData = RadioButtonLoader.loadRadioButtonUiData()
        TextViewUtil.applyTextViewStyle(
            binding.tvRadioButtonTitle,
            uiData.groupTitleSizeSp,
            uiData.groupTextColor,
            textStyle = uiData.groupTitleTextStyle
        )
        TextViewUtil.applyTextViewStyle(
            binding.tvRadioButtonBottomTitle,
            uiData.messageTextSizeSp,
            uiData.messageTextColor
        )
    }

    private fun applyItemListConfig(uiData: RadioButtonUiData) {
        radioItemViewList?.let {
            for (index in 0..it.size - 1) {
                val itemView: View = it[index]
                // Each handler captures its own row index. A disabled widget ignores taps, and
                // rows without a title are ignored too, e.g. an XML count of 3 with only 2 titles
                // leaves row 2 unselectable.
                itemView.setOnClickListener {
                    if (!isEnabled) return@setOnClickListener
                    if (selectionIndex != index && index < (radioItemTitleList?.size ?: 0)) {
                        setSelectionIndex(index)
                    }
                }
                // The text color argument is 0 and a color state list is passed, so the row text
                // color comes from the state list.
                TextViewUtil.applyTextViewStyle(
                    itemView.findViewById(R.id.tvItemText) as TextView,
                    uiData.normalTextSizeSp,
                    0,
                    uiData.normalTextColorStateList,
                    uiData.normalTextStyle,
                    uiData.normalTextLineSpacingMulti
                )
                // Sets the check visibility here as well, so a rebuilt list shows the kept or
                // newly set selection.
                if (index == selectionIndex) {
                    itemView.findViewById<ImageView>(R.id.ivSelected).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<ImageView>(R.id.ivSelected).visibility = View.INVISIBLE
                }
                // Loads a fresh background drawable for each row rather than sharing one instance
                // between rows.
                itemView.background = RadioButtonLoader.loadBackgroundDrawable(uiData)
                // The check image is loaded at 24dp square, and the drawable is set through the
                // callback rather than returned.
                RadioButtonLoader.loadImageDrawable(
                    context,
                    itemView.findViewById(R.id.ivSelected),
                    SizeLoader.loadDp(24f),
                    SizeLoader.loadDp(24f),
                    object : ISingleDrawableLoadListener {
                        override fun onDrawableLoaded(drawable: Drawable) {
                            itemView.findViewById<ImageView>(R.id.ivSelected).setImageDrawable(
                                drawable
                            )
                        }

                        override fun onDrawableLoadFailed() {
                            // A failed load is only logged at level 1; the check image keeps
                            // whatever drawable it already had.
                            LoggerHolder.log(
                                1,
                                LogTag.DEFAULT.name,
                                "drawable load failed in WMRadioButton",
                                null,
                                "unknown_file",
                                "unknown_method",
                                0
                            )
                        }
                    }
                )
            }
        }
        // Text is applied last, after styling, so every rebuilt row ends up showing its title.
        updateRadioItemText()
    }

    /**
     * Null by default; it is only invoked from setSelectionIndex, and only when the index actually
     * changes.
     */
    var radioItemCheckedChangedListener: OnRadioItemCheckedChangedListener? =
        null

    interface OnRadioItemCheckedChangedListener {
        fun onSelectionChanged(index: Int, title: String)
    }

    companion object {
        private const val NONE_SELECTION_INDEX = -1
    }
}
