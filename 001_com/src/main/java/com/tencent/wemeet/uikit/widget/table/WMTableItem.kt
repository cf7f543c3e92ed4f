/*
 * Shows one row of a settings-style table: a content title with optional left icon, info button,
 * right icon and arrow, a right-hand description, and top and bottom title lines from the base
 * layout. Most properties are delegates that push new values straight into the inflated binding,
 * so the binding must exist before any of them is assigned. When either description text or its
 * colour changes, updateDescText picks the text to show and sizes it. When the row's measured
 * width changes, a global layout listener runs tryUpdateDescTextState, which sets the
 * description's width so title and description share the row.
 */
package com.tencent.wemeet.uikit.widget.table

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitTableItemBinding
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.table.TableLoader
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil.applyText
import com.tencent.wemeet.uikit.util.TextViewUtil.applyTextViewStyle
import com.tencent.wemeet.uikit.util.TextViewUtil.measureTextLength
import com.tencent.wemeet.uikit.util.UiKitOnClickListenerPropDelegate
import com.tencent.wemeet.uikit.util.UiKitParentImageResPropDelegate
import com.tencent.wemeet.uikit.util.UiKitPropDelegate
import com.tencent.wemeet.uikit.util.UiKitTableItemDescDelegate
import com.tencent.wemeet.uikit.util.UiKitTableItemTitleDelegate
import com.tencent.wemeet.uikit.util.UiKitViewListVisiblePropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewStateDelegate
import com.tencent.wemeet.uikit.util.UiKitViewVisiblePropDelegate
import com.tencent.wemeet.uikit.widget.IStatefulViewGroup
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.button.WMInfoButton
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

/**
 * Also implements IStatefulViewGroup, and onStateChanged maps viewState onto isEnabled, which
 * gates the item click listener.
 */
class WMTableItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WMTitleLayout(context, attrs, defStyleAttr, defStyleRes),ITableItem, IStatefulViewGroup {

    // 视图状态
    override var viewState by UiKitViewStateDelegate { this }

    // 标题文字
    override var tableTitleText by UiKitTableItemTitleDelegate { this }

    // 标题文字颜色
    var titleTextColor: Int by object:
        UiKitPropDelegate<Int>(TableLoader.loadTableUiData().messageTextColor){
        // Applies the colour only to the content title; applyCurrentTheme reapplies it after its
        // text style is set.
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            binding.tvContentTitle.setTextColor(newValue)
        }
    }

    /**
     * Set by initViewBinding; the infoButton initializer and the init block read it, so inflation
     * must already have happened when they run.
     */
    private lateinit var binding: WmUikitTableItemBinding

    override var currentTheme: ThemeData = UiKitManager.currentTheme

    // 是否显示左侧图标
    var showLeftIcon by UiKitViewListVisiblePropDelegate { listOf(binding.leftImageIcon, binding.leftIconSpace) }

    // 左侧图标
    var leftIconRes by UiKitParentImageResPropDelegate { binding.leftImageIcon }

    // 左侧图标点击事件
    var leftIconClickListener by UiKitOnClickListenerPropDelegate { binding.leftImageIcon }

    // 是否显示右侧图标
    var showRightIcon by UiKitViewVisiblePropDelegate { binding.rightImageIcon }

    // 右侧图标
    var rightIconRes by UiKitParentImageResPropDelegate { binding.rightImageIcon }

    // 右侧图标点击事件
    var rightIconOnClickListener by UiKitOnClickListenerPropDelegate { binding.rightImageIcon }

    // 右侧箭头是否显示
    var rightArrowVisible by Delegates.observable(true) { _, _, newValue ->
        binding.iconArrow.visible = newValue
    }

    // 信息按钮
    var infoButton: WMInfoButton = findViewById(R.id.infoBtn)

    // 是否显示信息按钮
    var showInfoButton by UiKitViewListVisiblePropDelegate { listOf(infoButton, findViewById<View>(R.id.infoSpace)) }

    // 左侧图标资源
    var leftIconResDrawable by object : UiKitPropDelegate<Int>(0) {
        // A non-zero resource id also turns on showLeftIcon (icon and its spacer), and zero turns
        // it off, so parseStyles sets showLeftIcon after this to let the attribute or leftIconRes
        // default win.
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            showLeftIcon = newValue != 0
            binding.leftImageIcon.setImageResource(newValue)
        }
    }

    // 主描述文案（副标题）
    var descText: CharSequence by UiKitTableItemDescDelegate { this }

    // 操作文案
    var operationText: CharSequence by UiKitTableItemDescDelegate { this }

    // 副标题颜色
    var descColor: Int by object : UiKitPropDelegate<Int>(TableLoader.loadTableUiData().messageTextColor){
        // Re-runs updateDescText so the new colour is applied; it only shows while operationText
        // is empty.
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            updateDescText()
        }
    }

    // 文字和desc文本的最小间隔
    private var textMargin = SizeLoader.loadDp(16f)

    // desc文本最小宽度
    private var descMinWidth = SizeLoader.loadDp(32f)

    /**
     * Last width of measureHelper seen by the layout listener; 0 means not measured yet, and
     * tryUpdateDescTextState does nothing until it is set.
     */
    private var currentTextSpace = 0

    // 点击事件
    var onItemClickListener: OnClickListener? = null

    /**
     * Width modes for tvDesc: wrap its text, clamp to descMinWidth, or fill what the title leaves.
     */
    private companion object {
        @Deprecated("")
        private const val WRAP_CONTENT_STATE = 1

        @Deprecated("")
        private const val MIN_WIDTH_STATE = 2

        @Deprecated("")
        private const val DYNAMIC_WIDTH_STATE = 3
    }

    /**
     * Last mode applied; starting at WRAP_CONTENT_STATE means a first wrap result changes no
     * layout params.
     */
    private var currentDescTextState = WRAP_CONTENT_STATE

    internal var contentTitle: TextView

    /**
     * Runs after all earlier property initializers, so currentTextSpace is still 0 and the width
     * pass in applyCurrentTheme returns early until the first layout.
     */
    init {
        contentTitle = binding.tvContentTitle
        parseStyles(context, attrs)
        applyCurrentTheme()
        // A disabled row still reports the click to the tracker but never calls
        // onItemClickListener.
        setOnClickListener {
            if (!isEnabled) {
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            onItemClickListener?.onClick(it)
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Acts only when measureHelper's width differs from the stored one, so repeated layouts of the
     * same width skip the recalculation.
     */
    private var onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val width = binding.measureHelper.width
        if (currentTextSpace != width) {
            currentTextSpace = width
            if (binding.tvDesc.visibility == VISIBLE) {
                tryUpdateDescTextState(true)
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Paired with the removal in onDetach so a detached row keeps no listener on the view
        // tree.
        binding.measureHelper.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onDetach() {
        binding.measureHelper.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        super.onDetach()
    }

    /**
     * Order matters: showRightIcon and showLeftIcon default to whether the icon string read just
     * before them is non-empty, and showLeftIcon must follow leftIconResDrawable, which would
     * otherwise overwrite it.
     */
    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WMTableItem)
        tableTitleText = ta.getString(R.styleable.WMTableItem_table_title_text).orEmpty()
        leftIconRes = ta.getString(R.styleable.WMTableItem_table_left_icon_res_id).orEmpty()
        rightIconRes = ta.getString(R.styleable.WMTableItem_table_right_icon_res_id).orEmpty()
        showRightIcon = ta.getBoolean(R.styleable.WMTableItem_table_show_right_icon, !TextUtils.isEmpty(rightIconRes))
        descText = ta.getString(R.styleable.WMTableItem_table_desc_text).orEmpty()
        descColor =
            ta.getColor(R.styleable.WMTableItem_table_desc_text_color, TableLoader.loadTableUiData().messageTextColor)
        titleTextColor =
            ta.getColor(R.styleable.WMTableItem_table_title_text_color, TableLoader.loadTableUiData().messageTextColor)
        leftIconResDrawable = ta.getResourceId(R.styleable.WMTableItem_table_left_icon_drawable, 0)
        showLeftIcon = ta.getBoolean(R.styleable.WMTableItem_table_show_left_icon, !TextUtils.isEmpty(leftIconRes))
        rightArrowVisible = ta.getBoolean(R.styleable.WMTableItem_table_show_right_arrow, true)
        operationText = ta.getString(R.styleable.WMTableItem_table_operation_text).orEmpty()
        // Reads an ordinal, defaulting to STATE_NORMAL; a loading value would make onStateChanged
        // throw.
        viewState = WMViewState.fromInt(ta.getInt(R.styleable.WMTableItem_table_state, WMViewState.STATE_NORMAL.ordinal))
        showInfoButton = ta.getBoolean(R.styleable.WMTableItem_table_show_info_button, false)
        infoButton.infoText = ta.getString(R.styleable.WMTableItem_table_info_button_text).orEmpty()
        ta.recycle()
    }

    fun getContentView() = contentTitle

    fun getDescView() = binding.tvDesc


    /**
     * Inflates the row layout as children of this view.
     */
    override fun initViewBinding() {
        binding = WmUikitTableItemBinding.inflate(LayoutInflater.from(context),this)
    }

    override val topTitleView: TextView get() {
        return binding.tvTitle
    }

    override val bottomTitleView: TextView get() {
        return binding.tvHintText
    }

    /**
     * Styles the top title with the table's title size, normal colour and style, and the bottom
     * hint with the message size and colour.
     */
    override fun applyTitleViewStyle() {
        TableLoader.loadTableUiData().run {
            applyTextViewStyle(binding.tvTitle, titleTextSize, textColorNormal, null, titleTextStyle)
            applyTextViewStyle(binding.tvHintText, messageTextSize, messageTextColor)
        }
    }

    /**
     * Both texts empty hides tvDesc and its spacer and clears the text. Otherwise operationText
     * wins over descText and is drawn in linkTextColor, while descText uses descColor.
     */
    internal fun updateDescText() {
        if (TextUtils.isEmpty(descText) && TextUtils.isEmpty(operationText)) {
            binding.tvDesc.visibility = View.GONE
            binding.descSpace.visibility = View.GONE
            applyText(binding.tvDesc, "")
        } else {
            if (TextUtils.isEmpty(operationText).not()) {
                applyText(binding.tvDesc, operationText)
                binding.tvDesc.setTextColor(TableLoader.loadTableUiData().linkTextColor)
            }else{
                applyText(binding.tvDesc, descText)
                binding.tvDesc.setTextColor(descColor)
            }
            // Passes force because tvDesc may still be GONE at this point and the visibility check
            // would otherwise skip the sizing.
            tryUpdateDescTextState(true)
            binding.tvDesc.visibility = View.VISIBLE
            binding.descSpace.visibility = View.VISIBLE
        }
    }

    /**
     * Example with currentTextSpace 300, textMargin 16, descMinWidth 32: title 100 and text 150
     * give 250+16 ≤ 300, wrap; title 100 and text 250 give 366 > 300 and 100 ≤ 252, dynamic width
     * 300−16−100 = 184; title 260 exceeds 252, so the min width of 32.
     */
    internal fun tryUpdateDescTextState(force: Boolean) {
        if (currentTextSpace == 0) {
            return
        }
        if (!force && binding.tvDesc.visibility != VISIBLE) {
            return
        }

        var contentWidth = binding.tvContentTitle.width
        // Before the title is laid out its width is 0, so the width of tableTitleText in that
        // view's text style is used instead.
        if (contentWidth == 0) {
            contentWidth = measureTextLength(binding.tvContentTitle, tableTitleText).toInt()
        }
        // Despite the name, this is the title width plus the description text width, compared
        // against the whole row.
        val descWidth = contentWidth + measureTextLength(binding.tvDesc, binding.tvDesc.text)

        val state = when {
            // WRAP_CONTENT_STATE状态
            descWidth + textMargin <= currentTextSpace -> {
                WRAP_CONTENT_STATE
            }
            // MIN_WIDTH_STATE状态
            contentWidth > currentTextSpace - textMargin - descMinWidth -> {
                MIN_WIDTH_STATE
            }
            // DYNAMIC_WIDTH_STATE状态
            else -> {
                DYNAMIC_WIDTH_STATE
            }
        }

        // Dynamic width is recomputed even when the mode is unchanged, because it depends on the
        // current title width and row space.
        if (currentDescTextState != state || currentDescTextState == DYNAMIC_WIDTH_STATE) {
            currentDescTextState = state
            when (state) {
                WRAP_CONTENT_STATE -> binding.tvDesc.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                MIN_WIDTH_STATE -> binding.tvDesc.layoutParams.width = descMinWidth
                DYNAMIC_WIDTH_STATE -> binding.tvDesc.layoutParams.width =
                    currentTextSpace - textMargin - contentWidth
            }
            binding.tvDesc.requestLayout()
        }
    }


    /**
     * STATE_LOADING throws IllegalArgumentException, so callers must never set viewState to
     * loading on this row.
     */
    override fun onStateChanged(state: WMViewState) {
        super<IStatefulViewGroup>.onStateChanged(state)
        isEnabled = when (state) {
            WMViewState.STATE_NORMAL -> true
            WMViewState.STATE_DISABLED -> false
            WMViewState.STATE_LOADING -> {
                throw IllegalArgumentException("SettingItem does not support loading state")
            }
        }
    }

    /**
     * Text styles are applied with colour 0 and a colour state list first; updateTitleColor and
     * updateDescText then reapply the row's own colours over them, and onStateChanged resyncs
     * isEnabled with viewState.
     */
    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val data = TableLoader.loadTableUiData()
        binding.layoutItem.background = TableLoader.loadStateListItemBgDrawable()
        applyTextViewStyle(binding.tvContentTitle, data.textSize,
            0,
            textColorStateList = data.textColorStateList,
            textStyle = data.textStyle,
            lineSpacingMulti = data.textLineSpacingMulti
        )
        updateTitleColor()
        applyTextViewStyle(binding.tvDesc, data.textSize,
            0,
            textColorStateList = data.textColorStateList,
            textStyle = data.textStyle,
            lineSpacingMulti = data.textLineSpacingMulti
        )
        updateDescText()
        onStateChanged(viewState)
    }

    private fun updateTitleColor() {
        binding.tvContentTitle.setTextColor(titleTextColor)
    }
}
