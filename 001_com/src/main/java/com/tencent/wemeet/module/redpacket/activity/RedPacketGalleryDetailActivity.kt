/*
 * Detail page for a single red packet, whose layout holds a RedPacketDetailView. A tap anywhere on
 * the content root closes the page, but touches on the detail view are consumed so they do not
 * close it. The window background and status-bar visibility follow the orientation. They are set
 * at creation and again on each configuration change. Closing the page skips the exit animation.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setContentAlpha
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class RedPacketGalleryDetailActivity : BaseActivity() {

    companion object {
        const val STATE_UNKNOWN = -1
    }

    override fun getLayoutId(): Int = R.layout.wm_red_packet_gallery_detail

    override fun initView() {
        super.initView()
        findViewById<View>(android.R.id.content).setOnClickListener {
            finish()
        }
        // Consume touches on the detail view so they do not close the page
        findViewById<RedPacketDetailView>(R.id.redPacketDetailView).setOnTouchListener { _, event ->
            super.onTouchEvent(event)
            // super.onTouchEvent hands the event to the activity's own handler, and returning true
            // marks it consumed.
            true
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onNewIntent", null, "unknown_file", "unknown_method", 0)
    }

    private fun changeSystemUIAndBackground() {
        // Landscape hides the status bar and uses a plain colour; any other orientation shows the
        // bar over the unpack drawable.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            BarUtil.setStatusBarVisibility(this, false)
            window.decorView.setBackgroundResource(com.tencent.wemeet.module.base.R.color.wm_red_packet_background)
        } else {
            BarUtil.setStatusBarVisibility(this, true)
            window.decorView.setBackgroundResource(R.drawable.wm_item_red_packet_unpack_background)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeSystemUIAndBackground()
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        changeSystemUIAndBackground()
    }

    override fun onPause() {
        // Content is hidden before super.onPause, the reverse of onResume, which restores it after
        // super.onResume.
        setContentAlpha(0f)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setContentAlpha(1f)
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations removes the transition; it is called after super.finish so
        // that it affects this close.
        overridePendingTransition(0, 0)
    }
}
