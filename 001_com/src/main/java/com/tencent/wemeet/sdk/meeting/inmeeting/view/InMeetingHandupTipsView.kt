/*
 * Shows a tip bar whose two text fields and visibility are pushed by the view model through
 * @VMProperty callbacks. Its bottom margin depends on two pieces of state: orientation, updated in
 * onConfigurationChanged, and immersive mode, updated by the view model. Both paths end in
 * updateLayoutParams. Tapping the bar opens InMeetingActivity on its "handup" child page and
 * notifies the view model.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.databinding.WmLayoutHandupTipsViewBinding
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class InMeetingHandupTipsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyle), MVVMView<StatefulViewModel> {

    /**
     * Inflated with attachToParent set, so the layout's views become children of this
     * ConstraintLayout at construction.
     */
    val binding: WmLayoutHandupTipsViewBinding = WmLayoutHandupTipsViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var mImmersiveMode = false
    /**
     * Starts from the configuration at construction, so the margin is right before any
     * configuration change arrives.
     */
    private var mOrientation = context.resources.configuration.orientation

    override val viewModelType: Int get() {
        return 179
    }

    @VMProperty(name = 864779)
    fun onBindTipsTxt(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)
        binding.handupTipsUserName.text = data.getString("RaiseHandNotifyTipsSummaryInfoFields_kStringSummaryPrefix")
        binding.handupTipsCount.text = data.getString("RaiseHandNotifyTipsSummaryInfoFields_kStringSummarySuffix")
    }


    @VMProperty(name = 188084)
    fun onBindTipsVisible(data: Variant.Map) {
        val visible: Boolean = data.getBoolean("RaiseHandNotifyTipsVisibleFields_kBooleanVisible")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $visible", null, "unknown_file", "unknown_method", 0)
        binding.handupTipsViewLayout.visibility = if (visible) VISIBLE else GONE
    }


    @VMProperty(name = 874003)
    fun onImmersiveStateChange(data: Variant.Map) {
        val isImmersive: Boolean = data.getBoolean("RaiseHandNotifyTipsUpdateLayoutFields_kBooleanImmersiveMode")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data isImmersive = $isImmersive", null, "unknown_file", "unknown_method", 0)
        if (mImmersiveMode != isImmersive) {
            mImmersiveMode = isImmersive
        }
        // The margin is recomputed on every callback, even when the immersive flag did not change.
        updateLayoutParams()
    }


    /**
     * The click listener is installed only when this view is inflated from XML, since
     * onFinishInflate is not called for views created in code.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.handupTipsViewLayout.setOnClickListener {
            val intent = Intent(context, InMeetingActivity::class.java)
            intent.putExtra("child_view_page", "handup")
            ContextCompat.startActivity(context, intent, null)
            viewModel.handle(418822)
            ClickTracker.trackViewOnClick(it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration keeps the previous orientation, which starts as the current one.
        newConfig?.let {
            mOrientation = it.orientation
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mOrientation = $mOrientation", null, "unknown_file", "unknown_method", 0)
        updateLayoutParams()
    }

    /**
     * Requires the parent to be a RelativeLayout; any other LayoutParams type makes the cast
     * throw.
     */
    fun updateLayoutParams() {
        val params = layoutParams as RelativeLayout.LayoutParams
        var bottomMargin = resources.getDimension(R.dimen.wm_handup_tips_margin_bottom).toInt()
        //横屏沉浸式
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE && mImmersiveMode) {
            bottomMargin -= resources.getDimension(R.dimen.wm_handup_tips_margin_bottom_Immersive_offset).toInt()
        }
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)
        // Assigning layoutParams again makes the view request a new layout, which applies the
        // changed margin.
        layoutParams = params
    }

}
