/*
 * Draws a toggle switch whose track image, optional on/off label and loading spinner are rebuilt
 * from the current type, on/off value and view state. Construction inflates the layout, reads the
 * XML attributes into those properties, then applies the theme, which styles the label, loads the
 * spinner image and replays the current state. A state change sets enabled and requests the switch
 * drawable. Only the drawable callback repositions the label and spinner, so text and loading
 * follow the image load. Clicks flip isSwitchOn only while the view is enabled.
 */
package com.tencent.wemeet.uikit.widget.switchbutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitSwitchBinding
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.switch_.SwitchLoader
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.LoadingAnimUtil.checkLoadingState
import com.tencent.wemeet.uikit.util.LoadingAnimUtil.playLoadingAnim
import com.tencent.wemeet.uikit.util.LoadingAnimUtil.stopPlayLoadingAnim
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.TextViewUtil.applyText
import com.tencent.wemeet.uikit.util.UiKitSwitchStateDelegate
import com.tencent.wemeet.uikit.util.UiKitSwitchTypeDelegate
import com.tencent.wemeet.uikit.util.UiKitViewStateDelegate
import com.tencent.wemeet.uikit.widget.IStatefulView
import com.tencent.wemeet.uikit.widget.WMViewState
import com.umeng.analytics.autotrack.ClickTracker

/** 开关
 * - 默认点击切换
 * - 通过setter改变开关状态
 * */
class WMSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), IThemeView, IStatefulView {
    override var currentTheme: ThemeData = UiKitManager.currentTheme
    override var viewState: WMViewState by UiKitViewStateDelegate { this }

    var isSwitchOn: Boolean by UiKitSwitchStateDelegate { this }

    // 监听开关状态变化
    var switchOnChangedListener: OnCheckedChangedListener? = null

    internal var fromUser: Boolean = true

    // 开关、loading及文字区域的尺寸
    private val switchWidth = SizeLoader.loadDp(44f)
    private val switchHeight = SizeLoader.loadDp(24f)
    private val loadingWidth = SizeLoader.loadDp(16f)
    private val loadingMargin = SizeLoader.loadDp(4f)

    /**
     * Width of the label slot at each end of the track. A label is centred in its slot, or pinned
     * to the slot's outer edge when it is wider than the slot.
     */
    private val textArea = SizeLoader.loadDp(24f)

    private var switchOnText: String? = null
    private var switchOffText: String? = null

    var type: SwitchType by UiKitSwitchTypeDelegate { this }
    private val binding: WmUikitSwitchBinding

    /**
     * The binding is inflated before attributes are parsed and the theme is applied, because
     * initText, updateText and updateLoading all read views from it.
     */
    init {
        onInit()
        val view = LayoutInflater.from(context)
        binding = WmUikitSwitchBinding.inflate(view, this)
        parseStyles(context, attrs)
        this.applyCurrentTheme()

        // Toggling happens only while enabled, and onStateChanged clears enabled for the disabled
        // and loading states; the click is tracked in either case.
        this.setOnClickListener {
            if (isEnabled) {
                isSwitchOn = !isSwitchOn
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Checks the spinner against the current state on attach, pairing with the stop in onDetach.
     */
    override fun onAttach() {
        super.onAttach()
        checkLoadingState(binding.ivLoading, viewState)
    }

    override fun onDetach() {
        super.onDetach()
        // release animatable
        stopPlayLoadingAnim(binding.ivLoading)
    }

    /**
     * Missing attributes fall back to normal state, off and NORMAL type. The type integer maps by
     * ordinal, so a value outside 0..2 throws from the array lookup in SwitchType.fromInt.
     */
    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMSwitch)

        val id = typedArray.getInt(R.styleable.WMSwitch_switch_state, WMViewState.STATE_NORMAL.ordinal)
        viewState = WMViewState.fromInt(id)
        switchOnText = typedArray.getString(R.styleable.WMSwitch_switch_on_text)
        switchOffText = typedArray.getString(R.styleable.WMSwitch_switch_off_text)

        isSwitchOn = typedArray.getBoolean(R.styleable.WMSwitch_switch_on, false)

        val typeId = typedArray.getInt(R.styleable.WMSwitch_switch_type, SwitchType.NORMAL.ordinal)
        type = SwitchType.fromInt(typeId)

        typedArray.recycle()
    }

    /**
     * Label visibility depends only on type. The colour comes from the on/off value, type and
     * state, while size, style and line spacing come from the per-type config.
     */
    private fun initText() {
        if (this.type == SwitchType.TEXT) {
            binding.tvStateText.visibility = View.VISIBLE
        } else {
            binding.tvStateText.visibility = View.GONE
        }
        val uiConfig = SwitchLoader.loadSwitchConfig(this.type)
        TextViewUtil.applyTextViewStyle(
            binding.tvStateText,
            uiConfig.textSizeSp,
            SwitchLoader.getMatchedTextColor(isSwitchOn, type, viewState),
            null,
            uiConfig.textStyle,
            uiConfig.textLineSpacingMulti
        )
    }

    /**
     * Throws IllegalArgumentException unless the type is already TEXT, so set the type before the
     * labels; the new labels are shown right away.
     */
    fun setSwitchText(switchOnText: String, switchOffText: String) {
        if (this.type != SwitchType.TEXT) {
            throw java.lang.IllegalArgumentException("Switch must be Text Type")
        }
        this.switchOnText = switchOnText
        this.switchOffText = switchOffText
        updateText()
    }

    private fun updateText() {
        if (this.type == SwitchType.TEXT) {
            binding.tvStateText.visibility = View.VISIBLE
            // A null label for the current side leaves the previous text and position untouched;
            // only the colour is refreshed below.
            if (isSwitchOn) {
                // switch open
                switchOnText?.let {
                    val textWidth = binding.tvStateText.paint.measureText(it)
                    if (textWidth >= textArea) {
                        binding.tvStateText.x = 0f
                    } else {
                        // The on label sits in the left slot. Example: with a 72px slot, 40px text
                        // gets x = 16px, while 80px text is pinned at x = 0.
                        binding.tvStateText.x = (textArea - textWidth) / 2
                    }
                    applyText(binding.tvStateText, it)
                }
            } else {
                // switch close
                switchOffText?.let {
                    val textWidth = binding.tvStateText.paint.measureText(it)
                    if (textWidth >= textArea) {
                        // The off label sits in the right slot, which starts at switchWidth -
                        // textArea. Example: with a 132px track and a 72px slot, 40px text gets x
                        // = 60 + 16 = 76px, and text 72px or wider starts at x = 60px.
                        binding.tvStateText.x = switchWidth - textArea.toFloat()
                    } else {
                        val offset = (textArea - textWidth) / 2
                        binding.tvStateText.x = switchWidth - textArea + offset
                    }
                    applyText(binding.tvStateText, it)
                }
            }
            binding.tvStateText.setTextColor(SwitchLoader.getMatchedTextColor(isSwitchOn, type, viewState))
        } else {
            binding.tvStateText.visibility = View.GONE
        }
    }

    private fun updateLoading() {
        if (viewState == WMViewState.STATE_LOADING) {
            binding.ivLoading.visibility = View.VISIBLE
            // loading图标置于滑块所在的一侧
            if (isSwitchOn) {
                // Example: with a 132px track, a 12px margin and a 48px icon, the on-state icon
                // starts at x = 72px so it ends 12px from the right edge; the off-state icon
                // starts 12px from the left edge.
                binding.ivLoading.x = (switchWidth - loadingMargin - loadingWidth).toFloat()
            } else {
                binding.ivLoading.x = loadingMargin.toFloat()
            }
            playLoadingAnim(binding.ivLoading)
        } else {
            binding.ivLoading.visibility = View.GONE
            stopPlayLoadingAnim(binding.ivLoading)
        }
    }

    /**
     * Only the three listed states change enabled and reload the drawable; any other state leaves
     * both as they were.
     */
    override fun onStateChanged(state: WMViewState) {
        when (state) {
            WMViewState.STATE_DISABLED -> {
                isEnabled = false
                loadCurrentDrawable()
            }
            WMViewState.STATE_LOADING -> {
                isEnabled = false
                loadCurrentDrawable()
            }
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                loadCurrentDrawable()
            }
            else -> {
                /*no-op*/
            }
        }
    }

    /**
     * Success is the only path that refreshes the text and loading after a state change. On
     * failure only a log line is written, and the previous image, label and spinner stay as they
     * were.
     */
    internal fun loadCurrentDrawable() {
        SwitchLoader.loadSwitchDrawable(context, this, switchWidth, switchHeight, object : ISingleDrawableLoadListener {
            override fun onDrawableLoaded(drawable: Drawable) {
                binding.ivSwitch.setImageDrawable(drawable)
                updateText()
                updateLoading()
            }

            override fun onDrawableLoadFailed() {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "load switch drawable failed",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
            }
        })
    }

    /**
     * Called from init. initText styles the label, the spinner image is reloaded for the current
     * type, and replaying the current state starts the switch-drawable load.
     */
    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        initText()
        SwitchLoader.loadLoadingDrawable(context, type, binding.ivLoading)
        onStateChanged(viewState)
    }

    interface OnCheckedChangedListener {
        fun onCheckChanged(switchOn: Boolean)
    }
}
