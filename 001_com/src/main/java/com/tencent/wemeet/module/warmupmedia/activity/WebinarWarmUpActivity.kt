/*
 * A full-screen activity that hosts a warm-up media view. It asks for a transparent status bar
 * with light text. On creation and on every configuration change it sets status-bar visibility and
 * the window background from the current orientation. Back presses go to the embedded view first.
 */
package com.tencent.wemeet.module.warmupmedia.activity

import android.content.res.Configuration
import android.os.Bundle
import com.tencent.wemeet.module.warmupmedia.R
import com.tencent.wemeet.module.warmupmedia.databinding.WmActivityWebinarWarmUpBinding
import com.tencent.wemeet.module.warmupmedia.view.WarmUpModeView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.BarUtil

class WebinarWarmUpActivity(private val layoutId: Int = R.layout.wm_activity_webinar_warm_up) : BaseActivity() {
    private lateinit var binding: WmActivityWebinarWarmUpBinding

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun isStatusBarWhiteColor(): Boolean {
        return false
    }

    override fun isStatusBarWhiteText(): Boolean {
        // Besides answering the query, this call also switches the status bar to light mode as a
        // side effect.
        BarUtil.setStatusBarLightStatus(this, true)
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeSystemUIAndBackground()
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        changeSystemUIAndBackground()
        // Bound after super so that the layout from getLayoutId is already set as content and the
        // view can be found.
        binding = WmActivityWebinarWarmUpBinding.bind(findViewById<WarmUpModeView>(R.id.warmUpMediaView))
    }

    private fun changeSystemUIAndBackground() {
        // Landscape hides the status bar on black. Every other orientation shows it over the
        // module's start colour.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            BarUtil.setStatusBarVisibility(this, false)
            window.decorView.setBackgroundResource(android.R.color.black)
        } else {
            BarUtil.setStatusBarVisibility(this, true)
            window.decorView.setBackgroundResource(R.color.wm_warmup_media_bg_start_color)
        }
    }

    override fun onBackPressed() {
        // A true result means the view consumed the press, so the activity neither finishes nor
        // passes it on.
        if (binding.warmUpMediaView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }
}
