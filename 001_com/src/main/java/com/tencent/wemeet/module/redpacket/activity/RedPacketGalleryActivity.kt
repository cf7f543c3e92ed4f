/*
 * Full-screen host for the red packet gallery. It hands saved state and back presses to the
 * RedPacketGalleryView in its layout. onCreateSafely stores that view as both listeners, so the
 * view under clGalleryView must implement StateListener and OnBackPressListener. Content is shown
 * on resume and hidden on pause by changing its alpha.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setContentAlpha
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.view.RedPacketGalleryView
import com.tencent.wemeet.sdk.base.BaseActivity

class RedPacketGalleryActivity : BaseActivity() {

    /**
     * Both listeners stay null until onCreateSafely; until then the null-safe calls below do
     * nothing.
     */
    var stateListener: StateListener? = null
    var backPressedListener: OnBackPressListener? = null

    override fun getLayoutId(): Int = R.layout.wm_activity_red_packet_gallery

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        val view = findViewById<RedPacketGalleryView>(R.id.clGalleryView)
        stateListener = view
        backPressedListener = view
    }

    override fun onResume() {
        super.onResume()
        fullScreenCall()
        setContentAlpha(1f)
    }

    override fun onPause() {
        super.onPause()
        setContentAlpha(0f)
    }

    private fun fullScreenCall() {
        val decorView = window.decorView
        // Lets content draw behind the status bar while keeping insets stable; reapplied on every
        // resume.
        val option: Int = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateListener?.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        stateListener?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onBackPressed() {
        // The gallery view acts before the default back handling runs.
        backPressedListener?.onBackPressed()
        super.onBackPressed()
    }
}
