/*
 * Shows the meeting subject passed in the "meeting_subject" intent extra on a white full-screen
 * page with a hidden status bar, and closes with a fade when the container is tapped. The view
 * binding is built in initViewBinding, so initView, the click handler and the layout listener can
 * rely on it. After each layout pass the text is centred if it fits on one line and left-aligned
 * if it wraps.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.databinding.WmActivityMeetingSubjectDetailBinding
import com.tencent.wemeet.sdk.util.BarUtil
import com.umeng.analytics.autotrack.ClickTracker

class MeetingSubjectDetailActivity(
    private val layoutRes: Int = R.layout.wm_activity_meeting_subject_detail
) : BaseActivity() {
    override fun getLayoutId(): Int = layoutRes


    override var useViewBindingInflate: Boolean = true

    private lateinit var binding: WmActivityMeetingSubjectDetailBinding

    override fun initViewBinding() {
        super.initViewBinding()
        binding = WmActivityMeetingSubjectDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun isStatusBarTransparent(): Boolean = true

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        window.decorView.setBackgroundResource(R.color.wm_white)
        BarUtil.setStatusBarVisibility(this, false)
    }

    override fun isStatusBarWhiteColor(): Boolean = false

    override fun isStatusBarWhiteText(): Boolean = true

    override fun initView() {
        super.initView()

        val currentSubject = intent.getStringExtra("meeting_subject")
        binding.tvSubjectDetail.text = currentSubject

        // The line count is known only after layout, so alignment is decided in this listener
        // rather than when the text is set.
        binding.tvSubjectDetail.addOnLayoutChangeListener(layoutChangedListener)

        binding.flSubjectDetail.setOnClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }
    }

    override fun finish() {
        super.finish()
        // The listener is attached in initView and removed here, so it stops firing once the page
        // is closing.
        binding.tvSubjectDetail.removeOnLayoutChangeListener(layoutChangedListener)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * The property is set when the activity is constructed, before initView registers it; binding
     * is read only when a layout change fires.
     */
    private val layoutChangedListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val lineCount = binding.tvSubjectDetail.lineCount
            // For example, a subject laid out on 1 line is centred, while one that wraps to 3
            // lines is left-aligned.
            binding.tvSubjectDetail.gravity =
                if (lineCount <= 1) Gravity.CENTER else Gravity.LEFT
        }

}
