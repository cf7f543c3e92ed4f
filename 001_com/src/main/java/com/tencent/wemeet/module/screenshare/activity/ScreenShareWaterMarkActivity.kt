/*
 * Hosts the screen-share watermark settings view. It inflates its layout through view binding,
 * paints the status bar white and hands back presses to the root view.
 */
package com.tencent.wemeet.module.screenshare.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.annotation.LayoutRes

import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.databinding.WmActivityScreenShareWaterMarkSettingBinding
import com.tencent.wemeet.sdk.base.BaseActivity

class ScreenShareWaterMarkActivity : BaseActivity() {
    private lateinit var binding: WmActivityScreenShareWaterMarkSettingBinding

    override var useViewBindingInflate: Boolean = true
    @LayoutRes
    private val layoutId: Int = R.layout.wm_activity_screen_share_water_mark_setting

    /**
     * Inflates the binding and makes its root the content view; binding is lateinit and used by
     * onBackPressed, so this must run first.
     */
    override fun initViewBinding() {
        super.initViewBinding()

        binding = WmActivityScreenShareWaterMarkSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        // statusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.WHITE
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * super.onBackPressed is not called, so leaving the screen is up to the root view.
     */
    override fun onBackPressed() {
        binding.waterMarkSettingRootView.onBackPressed()
    }
}
