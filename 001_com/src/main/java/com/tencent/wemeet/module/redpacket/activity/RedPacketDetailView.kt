/*
 * Custom layout that shows one red packet's details and is driven by a stateful view model. When
 * the view model attaches, onBind reads the host activity's intent extras. If they carry a
 * non-empty ticket, onBind wires the header's back button and forwards the extras to the view
 * model. State updates then arrive in onStateChange, and only states 100 to 103 are passed with
 * their data map to the child item view. That item view calls back here on back and "more" clicks,
 * which become view-model actions. The binding is created in onFinishInflate, so this view must be
 * inflated from XML before any state arrives.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.databinding.WmRedPacketGalleryDetailBinding
import com.tencent.wemeet.module.redpacket.view.RedPacketItemDetailView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "red_packet")
class RedPacketDetailView : ConstraintLayout, MVVMStatefulView,
    RedPacketItemDetailView.OnRedPacketItemUnPackViewClickListener {

    /**
     * Created in onFinishInflate; being lateinit, any access before that throws.
     */
    private lateinit var binding: WmRedPacketGalleryDetailBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(5)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmRedPacketGalleryDetailBinding.bind(this)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // onBind runs here because it needs both the attached view model and the host activity.
        onBind()
        // The transparent status bar is applied only on API 21 and above; older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.setStatusBarColor(android.R.color.transparent)
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.log(7, LogTag.DEFAULT.name, value.toString(), null, "unknown_file", "unknown_method", 0)
        // A missing data map is replaced by an empty one below, so the item view always gets a
        // non-null map.
        val metaData = value.getMap("data")
        when (val state = value.getInt("state")) {
            100, 101, 102, 103 -> {
                attachUIDataToUnpackView(metaData ?: Variant.CREATOR.newMap(), state)
            }
            else -> LoggerHolder.log(7, LogTag.DEFAULT.name, "state error", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * The click listener is set again on every state update, before the data is handed over, so
     * the item view's callbacks always reach this view.
     */
    private fun attachUIDataToUnpackView(uiData: Variant.Map, state: Int = -1) {
        binding.rpItemDetail.setClickListener(this)
        binding.rpItemDetail.onUiDataAttached(uiData, state)
    }

    /**
     * Forwards the ticket reported by the item view, wrapped in a map under the key "ticket".
     */
    override fun onDetailsBackClick(ticket: String) {
        viewModel.handle(13, Variant.CREATOR.ofMap("ticket" to ticket))
    }

    override fun onCheckMoreRedPacketDetail() {
        withViewModel { viewModel.handle(12) }
    }

    /**
     * Runs block only when a view model is attached; otherwise it logs and drops the action, so
     * clicks before attachment do nothing.
     */
    private fun withViewModel(block: () -> Unit) {
        if (!isViewModelAttached()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "viewModel not attached!", null, "unknown_file", "unknown_method", 0)
            return
        }
        block()
    }

    fun onBind() {
        // With no intent extras the method returns silently, and nothing is sent to the view
        // model.
        val extras = activity.intent.extras?.toVariant() ?: return
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onBind: $extras", null, "unknown_file", "unknown_method", 0)

        // Only a non-empty ticket lets the detail be loaded
        if (extras.has("ticket") && extras.getString("ticket").isNotEmpty()) {
            // The header view is nullable in the binding, so the back wiring is skipped when the
            // layout lacks it.
            binding.redPacketDetailHeaderView?.apply {
                setLeftClickListener { view ->
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "left click", null, "unknown_file", "unknown_method", 0)
                    // The view model is notified first, and only then does the activity close.
                    viewModel.handle(20)
                    activity.finish()
                }
                setLeftText(R.string.wm_meet_header_left_back)
            }

            // The whole extras map is forwarded, not only the ticket; returning here skips the log
            // below.
            viewModel.handle(8, extras)
            return
        }
        // Reached when the ticket is absent or empty; the extras are logged so the bad input can
        // be seen.
        LoggerHolder.log(6, LogTag.DEFAULT.name, extras.toString(), null, "unknown_file", "unknown_method", 0)
    }
}
