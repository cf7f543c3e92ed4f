/*
 * Hosts the meeting detail view in an activity with a white status bar. The layout is inflated
 * through view binding, and new intents, activity results and move-to-front extras are forwarded
 * to the bound viewMeetingDetailInfo child after the base class handles them. Every forwarding
 * override reads binding, so they rely on initViewBinding having run first.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.databinding.WmActivityMeetingDetailInfoBinding
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing

class MeetingDetailInfoActivity :
    BaseActivity(), QQWebpageSharing.QQShareActivityResultListener {
    override fun getLayoutId(): Int = R.layout.wm_activity_meeting_detail_info


    private lateinit var binding: WmActivityMeetingDetailInfoBinding

    override var useViewBindingInflate: Boolean = true

    /**
     * binding is lateinit, so it must be assigned here before any forwarding override runs, or
     * reading it would throw.
     */
    override fun initViewBinding() {
        super.initViewBinding()
        binding = WmActivityMeetingDetailInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        window.statusBarColor = Color.WHITE
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        binding.viewMeetingDetailInfo.onNewIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.viewMeetingDetailInfo.onActivityResult(requestCode, resultCode, data)
    }

    override fun moveToFront(extras: Bundle?) {
        super.moveToFront(extras)
        binding.viewMeetingDetailInfo.moveToFront(extras)
    }

    private var qqShareListener: QQWebpageSharing? = null

    /**
     * Keeps only the latest listener passed in, replacing any earlier one.
     */
    override fun setIUListener(listener: QQWebpageSharing) {
        qqShareListener = listener
    }
}
