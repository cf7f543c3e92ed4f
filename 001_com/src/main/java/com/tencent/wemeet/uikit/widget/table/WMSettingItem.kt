/*
 * A settings-table row view that shows a content title, top and bottom titles from its base
 * layout, an optional left icon with spacer, an optional info button and a switch, all inside an
 * inflated binding. Most public properties are delegates that forward reads and writes to those
 * child views, so child views must exist before any property is touched. After the field
 * initializers, init reads the XML attributes and then applies the theme from TableLoader's table
 * UI data. The view state decides only the enabled flag, and the loading state is rejected.
 */
package com.tencent.wemeet.uikit.widget.table

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitSettingItemBinding
import com.tencent.wemeet.uikit.loader.table.TableLoader
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitOnClickListenerPropDelegate
import com.tencent.wemeet.uikit.util.UiKitParentImageResPropDelegate
import com.tencent.wemeet.uikit.util.UiKitParentSwitchListenerDelegate
import com.tencent.wemeet.uikit.util.UiKitParentSwitchStateDelegate
import com.tencent.wemeet.uikit.util.UiKitPropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewListVisiblePropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewStateDelegate
import com.tencent.wemeet.uikit.widget.IStatefulView
import com.tencent.wemeet.uikit.widget.IStatefulViewGroup
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton
import com.tencent.wemeet.uikit.widget.button.WMInfoButton
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch

import kotlin.properties.Delegates
import kotlin.reflect.KProperty

open class WMSettingItem @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : WMTitleLayout(context, attributes, defStyle, defStyleRes), ITableItem, IStatefulViewGroup {

    override val topTitleView: TextView get() = binding.tvTitle
    override val bottomTitleView: TextView get() = binding.tvHintText
    /**
     * Styles the top title with the table title size, normal color and title style, and the bottom
     * title with the message size and color.
     */
    override fun applyTitleViewStyle() {
        val tableUiData = TableLoader.loadTableUiData()
        TextViewUtil.applyTextViewStyle(
            binding.tvTitle,
            tableUiData.titleTextSize,
            tableUiData.textColorNormal,
            null,
            tableUiData.titleTextStyle
        )

        TextViewUtil.applyTextViewStyle(
            binding.tvHintText,
            tableUiData.messageTextSize,
            tableUiData.messageTextColor,
        )
    }

    override var viewState: WMViewState by UiKitViewStateDelegate(lazyView = { this as IStatefulView })

    /**
     * Each assignment writes the text and then reapplies tableTitleColor, because applying the
     * text may leave the color unchanged or reset it.
     */
    override var tableTitleText: CharSequence by Delegates.observable<CharSequence>("") { _, _, newValue ->
        TextViewUtil.applyText(binding.tvContentTitle, newValue)
        updateTitleColor()
    }

    /**
     * Captured once when the view is constructed, so later theme changes are not reflected here.
     */
    override var currentTheme: ThemeData = UiKitManager.currentTheme

    /**
     * Any assignment, even to the same value, reapplies the color. parseStyles replaces the
     * initial value right after setting the title text.
     */
    @get:ColorInt
    var tableTitleColor by Delegates.observable(Int.MAX_VALUE) { _, _, _ ->
        updateTitleColor()
    }

    private fun updateTitleColor() {
        binding.tvContentTitle.setTextColor(tableTitleColor)
    }

    /**
     * Read straight from binding in the initializer, so the binding must already be inflated when
     * this runs.
     */
    var switch: WMSwitch = binding.itemSwitch
    var isSwitchOn: Boolean by UiKitParentSwitchStateDelegate(lazyView = { switch })

    var checkedChangeListener: WMSwitch.OnCheckedChangedListener? by UiKitParentSwitchListenerDelegate(
        lazyView = { switch })

    var leftIcon: WMIconImageButton = binding.leftImageIcon
    var leftIconRes: String by UiKitParentImageResPropDelegate(
        lazyView = { leftIcon })
    /**
     * Hides or shows the icon and its spacer together, so the layout gap disappears with the icon.
     */
    var showLeftIcon: Boolean by UiKitViewListVisiblePropDelegate(
        lazyViewList = { listOf(findViewById(R.id.leftImageIcon), findViewById(R.id.leftIconSpace)) })

    var leftIconClickListener: View.OnClickListener? by UiKitOnClickListenerPropDelegate(
        lazyView = { leftIcon })

    // Set by initViewBinding() while the base constructor runs
    private lateinit var binding: WmUikitSettingItemBinding

    /**
     * Looked up among the children inflated into this layout, so it depends on the inflation
     * having already run.
     */
    var infoButton: WMInfoButton = findViewById(R.id.infoBtn)

    var showInfoButton: Boolean by UiKitViewListVisiblePropDelegate(
        lazyViewList = { listOf<View>(infoButton, findViewById(R.id.infoSpace)) }
    )

    /**
     * A non-zero resource shows the icon and sets its image. Zero hides the icon and still passes
     * 0 to setImageResource.
     */
    var leftIconResDrawable: Int by object : UiKitPropDelegate<Int>(0) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            showLeftIcon = newValue != 0
            leftIcon.setImageResource(newValue)
        }
    }

    /**
     * Runs after every property initializer, so the delegates used by parseStyles already have
     * their views.
     */
    init {
        parseStyles(context, attributes)
        applyCurrentTheme()
    }

    /**
     * During the state change the switch holds the given fromUser value. It is always restored to
     * true afterwards, so a later toggle counts as from the user.
     */
    fun setChecked(check: Boolean, fromUser: Boolean = true) {
        switch.fromUser = fromUser
        isSwitchOn = check
        switch.fromUser = true
    }

    @SuppressLint("Recycle")
    private fun parseStyles(context: Context, attributes: AttributeSet?) {
        // Recycled at the end of parseStyles, so any early exit before that point would leak the
        // array.
        val styledAttributes = context.obtainStyledAttributes(attributes, R.styleable.WMSettingItem)

        tableTitleText = styledAttributes.getString(R.styleable.WMSettingItem_setting_item_table_title_text) ?: ""
        tableTitleColor = styledAttributes.getColor(
            R.styleable.WMSettingItem_setting_item_table_title_text_color,
            TableLoader.loadTableUiData().messageTextColor
        )

        // Order matters here. The drawable sets visibility from its own id, and then the
        // show-left-icon attribute overrides it. Without that attribute, the icon is shown only
        // when the icon res string is non-empty. For example, with a drawable id and no res
        // string, the icon ends up hidden.
        leftIconRes = styledAttributes.getString(R.styleable.WMSettingItem_setting_item_left_icon_res_id) ?: ""
        leftIconResDrawable = styledAttributes.getResourceId(R.styleable.WMSettingItem_setting_item_left_icon_drawable, 0)
        showLeftIcon = styledAttributes.getBoolean(R.styleable.WMSettingItem_setting_item_show_left_icon, leftIconRes.isNotEmpty())

        val switchOn = styledAttributes.getBoolean(R.styleable.WMSettingItem_setting_item_switch_on, false)
        this.isSwitchOn = switchOn
        // The stored int is mapped by WMViewState.fromInt and defaults to STATE_NORMAL's ordinal.
        // A loading value makes the theme step in init throw through onStateChanged.
        viewState =

            WMViewState.fromInt(
                styledAttributes.getInt(
                    R.styleable.WMSettingItem_setting_item_state,
                    WMViewState.STATE_NORMAL.ordinal
                )
            )

        showInfoButton = styledAttributes.getBoolean(
            R.styleable.WMSettingItem_setting_item_show_info_button,
            false
        )
        infoButton.infoText = styledAttributes.getString(R.styleable.WMSettingItem_setting_item_info_button_text) ?: ""
        styledAttributes.recycle()
    }

    /**
     * Sets the background and the content title style, then reapplies the custom title color,
     * because the style step sets the normal table color. It then replays the current state so the
     * enabled flag stays correct.
     */
    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val tableUiData = TableLoader.loadTableUiData()
        binding.layoutItem.setBackgroundColor(tableUiData.bgColorNormal)
        TextViewUtil.applyTextViewStyle(
            binding.tvContentTitle,
            tableUiData.textSize,
            tableUiData.textColorNormal,
            null,
            tableUiData.textStyle,
            tableUiData.textLineSpacingMulti
        )
        updateTitleColor()
        onStateChanged(viewState)
    }

    override fun initViewBinding() {
        binding = WmUikitSettingItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Calls the IStatefulViewGroup implementation explicitly, then maps the state to isEnabled:
     * normal gives true and disabled gives false. The loading state throws, and so does any later
     * theme refresh while that state is held.
     */
    override fun onStateChanged(state: WMViewState) {
        super<IStatefulViewGroup>.onStateChanged(state)
        isEnabled = when (state) {
            WMViewState.STATE_NORMAL -> true
            WMViewState.STATE_DISABLED -> false
            WMViewState.STATE_LOADING -> throw IllegalArgumentException("SettingItem does not support loading state")
        }
    }
}
