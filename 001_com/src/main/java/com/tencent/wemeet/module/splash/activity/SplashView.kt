/*
 * Shows a splash screen as a view bound to a view model. After inflation it binds the layout,
 * moves the skip label below the status bar, and sends taps on the skip label, the enter button
 * and the background image to the view model as numeric commands. The view model drives the view
 * back in two ways: through two annotated property setters, which fill the skip text and load the
 * images from local files, and through state changes. When a state change carries state 2, the
 * view picks a destination from the data's reason and its scheme or url. It then navigates there
 * or opens the web activity, and finishes the host activity.
 */
package com.tencent.wemeet.module.splash.activity

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.module.splash.databinding.WmActivitySplashBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(
    name = "splash"
)
class SplashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * Set in onFinishInflate. The property setters and onClick assume inflation has already run;
     * before that, reading this property throws.
     */
    private lateinit var binding: WmActivitySplashBinding
    override val viewModelType: Int get() = 2

    override fun onFinishInflate() {
        super.onFinishInflate()
        val statusBarHeight = BarUtil.getStatusBarHeight()
        val binding = WmActivitySplashBinding.bind(this)
        this.binding = binding
        // The top margin equals the status bar height, so the skip label sits below the bar. The
        // cast requires the parent to give the label margin layout params.
        binding.tvSkip.layoutParams.let { (it as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight }
        // All three views share this view as their throttled listener, so their taps arrive in
        // onClick below.
        binding.tvSkip.setOnThrottleClickListener(this)
        binding.ivSlashEnter.setOnThrottleClickListener(this)
        binding.ivSplashBackground.setOnThrottleClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSkip -> this.getViewModel().handle(1098646)
            R.id.ivSplashBackground -> this.getViewModel().handle(205127)
            R.id.ivSlashEnter -> this.getViewModel().handle(383333)
        }
        // Tracking runs for every click, including ids that match no branch above.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "splash res, state=$value", null, "unknown_file", "unknown_method", 0)
        // Any other state is only logged, and the activity stays open.
        if (value.getInt("state") != 2) return
        val data = value["data"].asMap()
        val scheme = data.getString("scheme")
        val url = data.getString("url")
        val mainUiStyle = data.getInteger("main_ui_style")
        val navParams = Variant.ofMap(Pair("main_ui_style", mainUiStyle))
        // Reasons 1, 2 and 6 navigate only when a scheme exists. Reasons 3 and 4 use the scheme
        // only when url is empty; otherwise they open the url in SplashWebActivity. Reason 7
        // always navigates and adds the router_data fields. Any other reason navigates nowhere,
        // yet the activity is still finished below.
        when (data.getInt("reason")) {
            1 -> if (scheme.isNotEmpty()) {
                ModuleRuntime.app.routerService.navigate(scheme, navParams)
            }
            2 -> if (scheme.isNotEmpty()) {
                ModuleRuntime.app.routerService.navigate(scheme, navParams)
            }
            3, 4 -> if (url.isEmpty() && scheme.isNotEmpty()) {
                ModuleRuntime.app.routerService.navigate(scheme, navParams)
            } else if (url.isNotEmpty()) {
                // The web activity gets the scheme and router params so that it can navigate there
                // when it finishes.
                val intent = Intent(this.getActivity(), SplashWebActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("scheme", scheme)
                intent.putExtra("router_params", navParams.toBundle())
                this.getActivity().startActivity(intent)
            }
            6 -> if (scheme.isNotEmpty()) {
                ModuleRuntime.app.routerService.navigate(scheme, navParams)
            }
            7 -> {
                val routerData = data["router_data"].asMap()
                val timeStamp = routerData.getInteger("time_stamp")
                val action = routerData.getInteger("scheme_router_action")
                val params = Variant.ofMap(
                    Pair("time_stamp", timeStamp),
                    Pair("scheme_router_action", action)
                )
                // Adds main_ui_style, so reason 7 carries the same key as the other branches
                // alongside its router fields.
                params.putAll(navParams)
                ModuleRuntime.app.routerService.navigate(scheme, params)
            }
        }
        // Runs even when no branch navigated, for example reason 1 with an empty scheme.
        this.getActivity().finish()
    }

    @VMProperty(name = 864981)
    fun setSkipText(skipBtnText: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "splash res , $skipBtnText", null, "unknown_file", "unknown_method", 0)
        binding.tvSkip.text = skipBtnText
    }

    @VMProperty(name = 137693)
    fun initUi(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "splash res , $newValue", null, "unknown_file", "unknown_method", 0)
        val hasButton = newValue.getBoolean("SplashUiDataFields_kBooleanHasButton")
        val splashValid = FileUtil.isValidFile(newValue.getString("SplashUiDataFields_kStringSplashResPath"))
        val buttonValid = FileUtil.isValidFile(newValue.getString("SplashUiDataFields_kStringButtonImgPath"))

        // Sends one command when the splash file is invalid, or when a button is expected but its
        // image file is invalid; the valid parts still load below. Example: hasButton true, splash
        // valid, button invalid: the command is sent, the background loads, and the button stays
        // visible with no image.
        if (!splashValid || hasButton && !buttonValid) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "splash res error, path invalid", null, "unknown_file", "unknown_method", 0)
            this.getViewModel().handle(237116)
        }

        if (splashValid)
            Glide.with(this)
                .load("file://" + newValue.getString("SplashUiDataFields_kStringSplashResPath"))
                .into(binding.ivSplashBackground)
        if (hasButton && buttonValid) {
            Glide.with(this)
                .load("file://" + newValue.getString("SplashUiDataFields_kStringButtonImgPath"))
                .into(binding.ivSlashEnter)
        }
        binding.ivSlashEnter.visibility = if (hasButton) View.VISIBLE else View.GONE

        val signType = newValue.getInteger("SplashUiDataFields_kIntegerAdsSignType").toInt()
        binding.tvAd.text = newValue.getString("SplashUiDataFields_kStringAdsSignText")

        // The ad sign shows only for sign type 1; its text is set in every case.
        binding.tvAd.visibility = if (signType == 1) View.VISIBLE else View.GONE


        val hasUrl = newValue.getBoolean("SplashUiDataFields_kBooleanHasUrl")
        val hasScheme = newValue.getBoolean("SplashUiDataFields_kBooleanHasSchemeUrl")
        // Both images accept clicks only when a url or a scheme exists, the only cases in which a
        // state change has somewhere to go.
        binding.ivSplashBackground.isClickable = hasUrl || hasScheme
        binding.ivSlashEnter.isClickable = hasUrl || hasScheme
    }
}
