/*
 * Hosts a red-packet payment screen whose state lives in a view model. User choices and input go
 * to the model as numbered actions through getViewModel().handle, and UI data comes back through
 * the @VMProperty setters and onStateChange. A landscape fragment and a portrait fragment are both
 * added to one container when the view is inflated, and only one is shown at a time.
 * bonusPayFragment always points at the fragment for the current orientation, and the
 * payment-field setters write only to it. currentIndex selects between the two red-packet kinds
 * and drives the tab highlight, the landscape toggle label and the fragment's title. State codes
 * from the model start a WeChat login, open the WeChat cashier, or close the screen after payment
 * with a short delay.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.databinding.WmBonusPayViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.Variant.CREATOR
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.loginutlis.AuthController
import com.tencent.wemeet.sdk.pay.WeChatPayHelper
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.asAutoDisposable
import com.umeng.analytics.autotrack.ClickTracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@WemeetModule(name = "red_packet")
class BonusPayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(
        context,
        attrs,
        defStyleAttr,
    ),
    MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Set by contributeBonusFragment to the landscape or portrait instance, so it holds nothing
     * until initBonusView has run. Every setter that forwards payment data goes through it.
     */
    private lateinit var bonusPayFragment: BonusPayFragment
    /**
     * Holds 0 for the lucky-draw tab and 1 for the normal tab; both tap handlers and the landscape
     * toggle only ever store one of these two values.
     */
    private var currentIndex = 0

    private lateinit var landBounsPayFragment: LandBonusPayFragment
    private lateinit var portraitBonusPayFragment: PortraitBonusPayFragment
    /**
     * The same 500 ms value serves as the coroutine delay before toasting and finishing, and as
     * the duration of the tips height animation.
     */
    private val SPLASH_MIN_TIME: Long = 500

    /**
     * Stay empty until setStatelessUiData fills them. updateBonusType then puts one of them on the
     * landscape toggle text, picked by currentIndex.
     */
    private var normalChangeRedPacketName: String = ""
    private var randomChangeRedPacketName: String = ""

    /**
     * Built once, and the same instance is given to both fragments. Input changes reach the model
     * as action 1 with the fragment's map, and a send tap reaches it as action 2 with no payload.
     */
    private val mBonusViewModelListener by lazy {
        object : BonusPayFragment.BonusViewModelListener {
            override fun onInputChanged(data: Variant.Map) {
                getViewModel().handle(1, data)
            }

            override fun onSendRedPacket() {
                getViewModel().handle(2)
            }
        }
    }

    /**
     * Passing this as the parent attaches the inflated layout to this ConstraintLayout during
     * construction, so every binding view exists before onFinishInflate runs.
     */
    val binding = WmBonusPayViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The landscape toggle flips currentIndex between 0 and 1 on each tap, then refreshes the
        // tabs and notifies the model.
        findViewById<TextView>(R.id.tvRedPacket).setOnClickListener {
            currentIndex = if (currentIndex == 0) {
                1;
            } else {
                0
            }
            updateBonusType()
            ClickTracker.trackViewOnClick(it)
        }
        // Applies the orientation-dependent visibility once the model is attached, using the
        // configuration in effect at that moment.
        updateViewDisplayWhenConfigureChange(resources.configuration)
    }

    fun leaveImmersiveMode() {
        getViewModel().handle(19)
    }

    fun enterImmersiveMode() {
        getViewModel().handle(18)
    }

    /**
     * Portrait shows the tag row, indicator and divider, while landscape shows only the
     * tvRedPacket toggle and landImg. The tip banner's colors and icon are set again on every
     * call. Stored tip text slides the banner open in portrait; in landscape the banner collapses
     * and the same text appears as a toast instead. For example, rotating to landscape while the
     * content is "X" collapses the banner and toasts "X".
     */
    private fun updateViewDisplayWhenConfigureChange(config: Configuration) {
        val isLand: Boolean = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.bonusPayTagContent.isVisible = !isLand
        binding.bonusPayIndicator.isVisible = !isLand
        binding.bottomViewDivider.isVisible = !isLand
        binding.tvRedPacket.isVisible = isLand
        binding.landImg.isVisible = isLand

        binding.bonusPayTips.setBackgroundColor(
            ContextCompat.getColor(
                getActivity(),
                BaseR.color.wm_tips_background_alert,
            ),
        )
        binding.bonusPayTips.contentTextView.setTextColor(
            ContextCompat.getColor(
                getActivity(),
                BaseR.color.wm_tips_text_color_alert,
            ),
        )
        binding.bonusPayTips.iconResource = BaseR.drawable.wm_warning_default
        payTipsAnimation(isVisible = !isLand && binding.bonusPayTips.content.isNotEmpty())
        if (isLand && binding.bonusPayTips.content.isNotEmpty()) {
            showTips(binding.bonusPayTips.content.toString())
        }
    }

    /**
     * A null configuration does nothing. Otherwise the layout is updated first, bonusPayFragment
     * is switched to the new orientation's instance, that fragment is shown and the other hidden,
     * and finally action 21 is sent to the model.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.apply {
            updateViewDisplayWhenConfigureChange(this)
            updateBonusType()
            contributeBonusFragment()
            loadFragment()
            getViewModel().handle(21)
        }
    }

    /**
     * Reads both lateinit fragments, so it must not run before initBonusView has created them.
     */
    private fun contributeBonusFragment() {
        bonusPayFragment = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landBounsPayFragment
        } else {
            portraitBonusPayFragment
        }
    }

    /**
     * Android calls this after the view is inflated from XML. The fragments are created and added
     * here, and loadFragment then hides the one that does not match the starting orientation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initBonusView()
        loadFragment()
    }

    /**
     * Needs the host activity to be a BonusPayActivity, or the cast throws.
     * commitNowAllowingStateLoss applies the hide and show at once and does not throw if the
     * activity state is already saved.
     */
    private fun loadFragment() {
        val isLand: Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        (getActivity() as BonusPayActivity).supportFragmentManager.beginTransaction()
            .hide(if (isLand) portraitBonusPayFragment else landBounsPayFragment)
            .show(if (isLand) landBounsPayFragment else portraitBonusPayFragment).commitNowAllowingStateLoss()
    }

    /**
     * State 0 starts a WeChat login. Cancel reports action 6, failure reports action 7, and
     * success reports action 5 with the auth code and from set to 0. State 1 starts payment with
     * the data map, and any other state besides 3 is ignored.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val state = value.getInt("state")
        when (state) {
            0 -> {
                AuthController.withView(this)
                    .onCancel { getViewModel().handle(6) }
                    .onFailure { getViewModel().handle(7) }
                    .byWeChat()
                    .login { auth ->
                        getViewModel().handle(
                            5,
                            CREATOR.ofMap("auth_code" to auth.authCode, "from" to 0),
                        )
                    }
            }
            1 -> {
                handlePayOrder(value.get("data").asMap())
            }
            3 -> {
                val data = value.getMap("data")?.copy()
                // Runs in GlobalScope but is tied to this view through asAutoDisposable. After 500
                // ms the screen closes at once if there is no data or the user is not in a
                // meeting. Otherwise a success toast is shown on the main thread, and the screen
                // closes after another 500 ms.
                GlobalScope.async {
                    delay(SPLASH_MIN_TIME)
                    if (data == null) {
                        getActivity().finish()
                        return@async
                    }
                    if (!data.getBoolean("is_in_meeting")) {
                        // 不在会议中、直接关闭
                        getActivity().finish()
                        return@async
                    }
                    withContext(Dispatchers.Main) {
                        SystemToast.makeText(
                            AppGlobals.application,
                            R.string.wm_pay_success,
                        ).show()
                    }
                    delay(SPLASH_MIN_TIME)
                    getActivity().finish()
                }.asAutoDisposable(this)
            }
        }
    }

    /**
     * The loading indicator appears only when WeChat is installed, but the callback dismisses it
     * either way. The callback reports the code and message to the model as action 4, with a null
     * message sent as an empty string.
     */
    private fun handlePayOrder(value: Variant.Map) {
        val activity = getActivity() as BaseActivity

        if (WechatSdk.isWXAppInstalled()) {
            activity.showLoading()
        }
        WeChatPayHelper.launchWeChatCashier(activity, value) { code, msg ->
            getViewModel().handle(4, CREATOR.ofMap("code" to code, "msg" to (msg ?: "")))
            activity.dismissLoading()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "launchWeChatCashier code: $code", null, "unknown_file", "unknown_method", 0)
            // Only -2 (cancelled) and -1 (failed) show a toast; any other code shows none.
            when (code) {
                -2 -> {
                    activity.showToast(R.string.wm_pay_cancelled)
                }
                -1 -> {
                    activity.showToast(R.string.wm_pay_failed)
                }
            }
        }
    }

    /**
     * Closes the activity whatever the boolean value is; the value is only logged.
     */
    @VMProperty(name = 1107)
    fun handleCloseView(data: Boolean) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "handleCloseView $data", null, "unknown_file", "unknown_method", 0)
        getActivity().finish()
    }

    /**
     * Fills the header, the tab names and the fragment fields from one map, then stores the toggle
     * names. It ends with updateBonusType, so the toggle label picks up the new names and the
     * model is sent the current type again.
     */
    @VMProperty(name = 1100)
    fun setStatelessUiData(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "data $data", null, "unknown_file", "unknown_method", 0)
        // 顶部Header
        val title: String = data.getString("title")
        val back: String = data.getString("back_text")

        binding.bonusPayHeaderView.apply {
            setMiddleText(title)
            setLeftOnlyText(back)
            // Replaces the back listener set in initBonusView; this one also sends action 3 after
            // finishing the activity.
            setLeftClickListener {
                getActivity().finish()
                getViewModel().handle(3)
                ClickTracker.trackViewOnClick(it)
            }
        }

        // 随机手气
        val randomText: String = data.getString("lucky_red_packet_name")
        binding.bonusPayRandomTxt.text = randomText

        // 普通红包
        val normalText: String = data.getString("normal_red_packet_name")
        binding.bonusPayNormalTxt.text = normalText
        // The fragment title is set from currentIndex here, before the type is re-sent through
        // updateBonusType.
        bonusPayFragment.setData2View(data)
        bonusPayFragment.setPayMoneyTitle(currentIndex)

        normalChangeRedPacketName = data.getString("normal_red_packet_change_action")
        randomChangeRedPacketName = data.getString("lucky_red_packet_change_action")
        updateBonusType()
    }

    @VMProperty(name = 1102)
    fun updateMoneySummary(data: String) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "data $data", null, "unknown_file", "unknown_method", 0)
        bonusPayFragment.setMoneySummary(data)
    }

    @VMProperty(name = 1105)
    fun updateMoneyNumber(number: Int) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "number: $number", null, "unknown_file", "unknown_method", 0)
        bonusPayFragment.setPayMoneyNumber(number)
    }

    /**
     * An overload of the Int version above, chosen by parameter type; it sets the wishing text
     * rather than a number.
     */
    @VMProperty(name = 1106)
    fun updateMoneyNumber(str: String) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "str: $str", null, "unknown_file", "unknown_method", 0)
        bonusPayFragment.setPayMoneyWishing(str)
    }

    @VMProperty(name = 1104)
    fun updateEnable(data: Boolean) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "data $data", null, "unknown_file", "unknown_method", 0)
        bonusPayFragment.setPayEnable(data)
    }

    @VMProperty(name = 1101)
    fun updateMoneyInput(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "data $data", null, "unknown_file", "unknown_method", 0)
        bonusPayFragment.setPayMoney(data.getString("money"))
        bonusPayFragment.setPayMoneyTitle(data.getString("title"))
    }

    /**
     * The "type" value sets the fragment's money field state. In landscape the banner is hidden
     * without animation and non-empty tips appear as a toast; in portrait the banner animates open
     * or closed depending on whether tips is empty. The text is stored last so a later rotation
     * can show it again.
     */
    @VMProperty(name = 1103)
    fun updateTips(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "data: $data", null, "unknown_file", "unknown_method", 0)
        val tips: String = data.getString("tips")
        bonusPayFragment.setMoneyViewState(data.getInt("type"))
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.bonusPayTips.visible = false
            if (tips.isNotEmpty()) {
                showTips(tips)
            }
        } else {
            payTipsAnimation(isVisible = tips.isNotEmpty())
        }
        binding.bonusPayTips.content = tips
    }

    private fun payTipsAnimation(isVisible: Boolean) {
        if (isVisible) {
            animHeightToView(getActivity(), binding.bonusPayTips, true, SPLASH_MIN_TIME)
        } else {
            animHeightToView(getActivity(), binding.bonusPayTips, false, SPLASH_MIN_TIME)
        }
    }

    /**
     * Drives layoutParams.height from start to end, requesting a layout on every frame. When
     * showing, the view becomes VISIBLE on the first frame with a height above 0. When hiding, it
     * becomes GONE only once the animation ends.
     */
    private fun animHeightToView(v: View, start: Int, end: Int, isToShow: Boolean, duration: Long) {
        val anim: ValueAnimator = ValueAnimator.ofInt(start, end)
        val layoutParams = v.layoutParams
        anim.addUpdateListener {
            val height = it.animatedValue as Int
            layoutParams.height = height
            v.layoutParams = layoutParams
            v.requestLayout()
            if (isToShow && height > 0) {
                v.visibility = View.VISIBLE
            }
        }
        anim.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!isToShow) {
                        v.visibility = View.GONE
                    }
                }
            },
        )
        anim.duration = duration
        anim.start()
    }

    /**
     * Returns the dimension in whole pixels, truncating any fractional part.
     */
    private fun getDimen(resources: Resources, resId: Int): Int =
        resources.getDimensionPixelOffset(resId)

    /**
     * To show, the view is measured against the screen size, and the measured height becomes the
     * target, capped at the common item size. A non-positive measurement also falls back to the
     * item size; with a 40 px item size, 30 stays 30, 60 becomes 40 and 0 becomes 40. To hide, the
     * height animates from its current layout height down to 0.
     */
    private fun animHeightToView(context: Activity, v: View, isToShow: Boolean, duration: Long) {
        if (isToShow) {
            val resources: Resources = this.resources
            val dm: DisplayMetrics = context.resources.displayMetrics
            v.measure(dm.widthPixels, dm.heightPixels)
            val value = v.measuredHeight
            animHeightToView(
                v,
                0,
                if (value > getDimen(resources, R.dimen.wm_red_packet_common_item_size) || value <= 0) {
                    getDimen(
                        resources,
                        R.dimen.wm_red_packet_common_item_size,
                    )
                } else {
                    value
                },
                isToShow,
                duration,
            )
        } else {
            animHeightToView(v, v.layoutParams.height, 0, isToShow, duration)
        }
    }

    /**
     * Creates both fragments, gives them the shared listener and adds both to the same container
     * in one synchronous commit. Only after that can contributeBonusFragment choose between them.
     * It also styles the header and registers this view as the tab click handler.
     */
    private fun initBonusView() {
        val bonusPayActivity = getActivity() as BonusPayActivity
        val transaction = bonusPayActivity.supportFragmentManager.beginTransaction()
        landBounsPayFragment = LandBonusPayFragment.newInstance()
        portraitBonusPayFragment = PortraitBonusPayFragment.newInstance()

        landBounsPayFragment.bonusViewModelListener = mBonusViewModelListener
        portraitBonusPayFragment.bonusViewModelListener = mBonusViewModelListener

        transaction.add(R.id.bonusPayFragmentView, landBounsPayFragment)
            .add(R.id.bonusPayFragmentView, portraitBonusPayFragment).commitNowAllowingStateLoss()

        contributeBonusFragment()

        binding.bonusPayHeaderView.apply {
            setLeftClickListener {
                bonusPayActivity.finish()
                ClickTracker.trackViewOnClick(it)
            }
            setMiddleTextSize(resources.getDimension(BaseR.dimen.wm_textSize16dp))
            setMiddleTextColor(resources.getColor(BaseR.color.wm_text_primary_light))
            setLeftOnlyTextSize(resources.getDimension(BaseR.dimen.wm_textSize16dp))
            setLeftOnlyTextColor(resources.getColor(BaseR.color.wm_k7))
        }
        binding.bonusPayRandomTxt.setOnClickListener(this)
        binding.bonusPayNormalTxt.setOnClickListener(this)
    }

    /**
     * The lucky-draw tab sets index 0 and the normal tab sets index 1. Any other id leaves the
     * index as it was, but the view still refreshes and the model is still notified.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bonusPayRandomTxt -> currentIndex = 0
            R.id.bonusPayNormalTxt -> currentIndex = 1
        }
        updateBonusType()
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Clears both underlines and text colors so that updateBonusType can highlight only the
     * selected tab.
     */
    private fun resetView() {
        binding.bonusPayRandomLine.isVisible = false
        binding.bonusPayNormalLine.isVisible = false
        binding.bonusPayRandomTxt.setTextColor(
            ContextCompat.getColor(
                binding.bonusPayRandomTxt.context,
                BaseR.color.wm_text_primary_light,
            ),
        )
        binding.bonusPayNormalTxt.setTextColor(
            ContextCompat.getColor(
                binding.bonusPayNormalTxt.context,
                BaseR.color.wm_text_primary_light,
            ),
        )
    }

    /**
     * Sends action 0 with the index inverted: index 0 sends 1 and index 1 sends 0. It runs on
     * every tab change, toggle tap, rotation and data update, so the model receives the type again
     * each time.
     */
    private fun updateBonusType() {
        resetView()
        if (currentIndex == 0) {
            binding.tvRedPacket.text = randomChangeRedPacketName
        } else {
            binding.tvRedPacket.text = normalChangeRedPacketName
        }
        when (currentIndex) {
            0 -> {
                binding.bonusPayRandomLine.isVisible = true
                binding.bonusPayRandomTxt.setTextColor(
                    ContextCompat.getColor(
                        binding.bonusPayRandomTxt.context,
                        BaseR.color.wm_b3,
                    ),
                )
                getViewModel().handle(0, CREATOR.ofInt(1))
            }
            1 -> {
                binding.bonusPayNormalLine.isVisible = true
                binding.bonusPayNormalTxt.setTextColor(
                    ContextCompat.getColor(
                        binding.bonusPayRandomTxt.context,
                        BaseR.color.wm_b3,
                    ),
                )
                getViewModel().handle(0, CREATOR.ofInt(0))
            }
        }
        bonusPayFragment.setPayMoneyTitle(currentIndex)
    }

    /**
     * Hides the keyboard on the main thread, waits 500 ms, then shows the tips as a toast on the
     * main thread. Like the coroutine in onStateChange, it is disposed together with this view.
     */
    private fun showTips(tips: String) {
        GlobalScope.async {
            withContext(Dispatchers.Main) {
                KeyboardUtil.hideSoftInput(getActivity())
            }
            delay(SPLASH_MIN_TIME)
            withContext(Dispatchers.Main) {
                (getActivity() as BaseActivity).showToast(tips)
            }
        }.asAutoDisposable(this)
    }

    override val viewModelType get() = 2
}
