/*
 * Shows the ringing screen as a full activity built from view binding, with a transparent status
 * bar, white status-bar text and a page color applied before the base onCreate runs. Back presses
 * reach the ringing view first and then go to the base class.
 */
package com.tencent.wemeet.module.ring.activity

import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.ring.R
import com.tencent.wemeet.module.ring.databinding.WmRingActivityRingingBinding
import com.tencent.wemeet.sdk.activity.ActivityScene
import com.tencent.wemeet.sdk.base.BaseActivity

@ActivityScene(sceneFlags = 1L)
class RingingActivity : BaseActivity() {
    private lateinit var binding: WmRingActivityRingingBinding

    override fun getLayoutId(): Int {
        return R.layout.wm_ring_activity_ringing
    }

    override var useViewBindingInflate: Boolean = true

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        super.beforeSuperOnCreate(savedInstanceState)
        setStatusBarColor(R.color.wm_ring_ringing_page_bg)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        // binding is lateinit, so onBackPressed depends on this having run first; reading it
        // earlier throws.
        binding = WmRingActivityRingingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        // The ringing view sees the back press before super handles it.
        binding.ringingView.onBackPressed()
        super.onBackPressed()
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun isStatusBarWhiteText(): Boolean {
        return true
    }

    override fun isStatusBarWhiteColor(): Boolean {
        return false
    }
}
