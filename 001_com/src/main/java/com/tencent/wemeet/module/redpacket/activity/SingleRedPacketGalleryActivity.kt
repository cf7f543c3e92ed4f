/*
 * Shows one red packet in a full-screen activity. The close label and the icon position depend on
 * the launch data and the screen orientation. On each touch-down, dispatchTouchEvent records
 * whether the touch began outside the cover and detail cards, and the receiver click listener
 * reads that flag to decide whether to close. initView sets up the close text and its
 * accessibility description from the intent's "data" map, then lays out the close icon;
 * onConfigurationChanged repeats that layout. Each exit path goes through finishView, which turns
 * off the exit animation.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.transition.Fade
import android.transition.Visibility
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setContentAlpha
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.databinding.WmActivitySingleRedPacketGalleryBinding
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.umeng.analytics.autotrack.ClickTracker
import com.tencent.wemeet.module.base.R as BaseR

//大红包：领取红包页面
class SingleRedPacketGalleryActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.wm_activity_single_red_packet_gallery
    override var useViewBindingInflate = true
    private lateinit var binding: WmActivitySingleRedPacketGalleryBinding

    /**
     * dispatchTouchEvent sets this on ACTION_DOWN, before the click is dispatched, so a receiver
     * click closes the page only when its gesture began outside both cards.
     */
    private var canFinish = false

    override fun initViewBinding() {
        super.initViewBinding()
        binding = WmActivitySingleRedPacketGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        binding.tvRedPacketGalleryClose.setOnClickListener {
            finishView()
            ClickTracker.trackViewOnClick(it)
        }
        binding.rpItemReceiver.setOnClickListener {
            if (canFinish) {
                finishView()
            }
            ClickTracker.trackViewOnClick(it)
        }
        // If the extras or the "data" map are missing, initView returns here. The close label
        // keeps its layout defaults, and the icon is not laid out until the configuration changes.
        val data = intent?.extras?.toVariant()?.getMap("data") ?: return
        // Launched from the in-meeting bullet, the label shows a close hint and its description
        // joins the common close word with that hint; otherwise the text is empty and only the
        // close word is read out.
        if (data.getBoolean("from_in_meeting_bullet")) {
            val close = getString(R.string.wm_close_red_packet_hint)
            binding.tvRedPacketGalleryClose.text = close
            binding.tvRedPacketGalleryClose.contentDescription =
                getString(BaseR.string.wm_abt_common_close) + " " + close
        } else {
            binding.tvRedPacketGalleryClose.text = ""
            binding.tvRedPacketGalleryClose.contentDescription = getString(BaseR.string.wm_abt_common_close)
        }
        updateViewDisplayWhenConfigureChange(resources.configuration)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        event.apply {
            // Only ACTION_DOWN updates canFinish, so the value holds for the rest of the gesture.
            // Every event still goes on to super, so clicks keep working.
            if (action == MotionEvent.ACTION_DOWN) {
                val rawX = rawX.toInt()
                val rawY = rawY.toInt()
                val isTouchCardView = isTouchPointInView(binding.rpItemCover, rawX, rawY) ||
                        isTouchPointInView(binding.rpItemDetail, rawX, rawY)
                canFinish = !isTouchCardView
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Compares screen coordinates with the event's raw coordinates, and both edges count as
     * inside. For a view at (100, 200) that is 50 by 30, x from 100 to 150 and y from 200 to 230
     * hit, while x = 151 misses.
     */
    private fun isTouchPointInView(view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left: Int = location[0]
        val top: Int = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y in top..bottom && x >= left && x <= right
    }

    override fun onResume() {
        super.onResume()
        // Fullscreen flags are set again on every resume. Content alpha goes to 1 here and back to
        // 0 in onPause.
        fullScreenCall()
        setContentAlpha(1f)
    }

    override fun onPause() {
        super.onPause()
        setContentAlpha(0f)
    }

    /**
     * These are layout flags only. Content is drawn under the system bars with stable insets, but
     * the bars are not hidden.
     */
    private fun fullScreenCall() {
        val decorView: View = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateViewDisplayWhenConfigureChange(newConfig)
    }

    /**
     * In landscape, a square icon sized by the margin_left dimension sits to the right of the
     * text. Otherwise it is sized by the margin_left_landscape dimension and sits above the text.
     * setCompoundDrawables needs the bounds set first, and a null drawable leaves that slot empty.
     */
    private fun updateViewDisplayWhenConfigureChange(newConfig: Configuration) {
        val closeDrawable = ContextCompat.getDrawable(
            this,
            BaseR.drawable.wm_ic_rp_close_page
        )

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            closeDrawable?.setBounds(
                0,
                0,
                getDimen(
                    resources,
                    BaseR.dimen.wm_in_meeting_floating_red_packet_frame_margin_left
                ),
                getDimen(
                    resources,
                    BaseR.dimen.wm_in_meeting_floating_red_packet_frame_margin_left
                )
            )
            binding.tvRedPacketGalleryClose.setCompoundDrawables(
                null,
                null,
                closeDrawable,
                null
            )
        } else {
            closeDrawable?.setBounds(
                0,
                0,
                getDimen(
                    resources,
                    BaseR.dimen.wm_in_meeting_floating_red_packet_frame_margin_left_landscape
                ),
                getDimen(
                    resources,
                    BaseR.dimen.wm_in_meeting_floating_red_packet_frame_margin_left_landscape
                )
            )
            binding.tvRedPacketGalleryClose.setCompoundDrawables(
                null,
                closeDrawable,
                null,
                null
            )
        }
    }

    /**
     * getDimensionPixelOffset converts the dimension to whole pixels by truncating.
     */
    private fun getDimen(resource: Resources, id: Int): Int {
        return resource.getDimensionPixelOffset(id)
    }

    /**
     * finishView runs after the default back handling, so the pending transition for this exit is
     * overridden.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishView()
    }

    /**
     * overridePendingTransition must follow finish() directly to affect this exit.
     */
    private fun finishView() {
        finish()
        // 绕过finish动画
        overridePendingTransition(0, 0)
    }

    private fun buildReturnTransition(): Visibility = Fade().apply { duration = 500 }
}
