/*
 * Shows a list of historical cloud recordings that a bound view model supplies, and sends row taps
 * back to it. onFinishInflate sets up the header and a list adapter with two row kinds, picked per
 * item by a boolean field. onViewModelAttached then hands the launching activity's extras to the
 * view model. After that, the view model pushes the title and the record list through annotated
 * property callbacks, and the list callback replaces the adapter's data. Each row reads
 * string-keyed fields from a map Variant, and a tap on a record row sends that record's share id
 * to the view model.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.databinding.WmHistoryCloudRecordViewBinding
import com.tencent.wemeet.module.record.databinding.WmHistoryMeetingCloudRecordItemBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible

@WemeetModule(name = "record")
class HistoryCloudRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Inflated with this view as parent while the object is constructed, so the child views
     * already exist when onFinishInflate configures them.
     */
    val binding: WmHistoryCloudRecordViewBinding =
        WmHistoryCloudRecordViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned only in onFinishInflate, so onUpdateRecordList must not run before inflation
     * finishes or the lateinit access throws.
     */
    private lateinit var mAdapter: MultiTypeBindableAdapter<Variant>

    companion object {
        // Values returned by getItemViewType and matched in createViewHolder, so the two places
        // must stay in sync.
        const val TYPE_CLOUD_RECORD = 0
        const val TYPE_MORE_TIPS = 1
    }

    /**
     * The getter builds a new metadata object on every access.
     */
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(7)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // dp2px converts the dimension resource to pixels, and the Int is turned into a Float
        // because setMiddleTextSize takes one.
        binding.headView.setMiddleTextSize(DimenUtil.dp2px(R.dimen.wm_textSize16dp).toFloat())
        binding.headView.setDefaultAction(getActivity())

        binding.cloudRecordListView.apply {
            layoutManager = LinearLayoutManager(context)
        }
        // Starts with an empty list; rows appear only once the view model calls
        // onUpdateRecordList.
        mAdapter = object : MultiTypeBindableAdapter<Variant>(Variant.CREATOR.newList()) {
            override fun getItemViewType(position: Int): Int {
                val item = data[position].asMap()
                // An item whose more-tips flag is true becomes a footer row; every other item
                // becomes a record row.
                return if (item.getBoolean("HistoricalCloudRecordRecordListFields_kBooleanCloudRecordIsMoreTips")
                ) TYPE_MORE_TIPS else TYPE_CLOUD_RECORD
            }

            override fun createViewHolder(
                inflater: SimpleLayoutInflater,
                viewType: Int
            ): BindableViewHolder<Variant> {
                return if (viewType == TYPE_MORE_TIPS) {
                    MoreTipsViewHolder(inflater.inflate(R.layout.wm_history_meeting_cloud_record_more_tips))
                } else {
                    CloudRecordViewHolder(inflater.inflate(R.layout.wm_history_meeting_cloud_record_item))
                }
            }
        }
        binding.cloudRecordListView.adapter = mAdapter
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Pass the launching intent's extras to the view model as init params
        getActivity().intent.extras?.toVariant()?.copy()?.let {
            getViewModel().handle(515546, it)
        }
    }

    @VMProperty(name = 170261)
    fun onTitleChanged(title: String) {
        binding.headView.setMiddleText(title)
    }

    @VMProperty(name = 413506)
    fun onUpdateRecordList(list: Variant.List) {
        // Swaps in the whole list at once and does no per-item diffing.
        mAdapter.notifyDataSetChanged(list)
    }

    inner class CloudRecordViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        val binding: WmHistoryMeetingCloudRecordItemBinding

        init {
            binding = WmHistoryMeetingCloudRecordItemBinding.bind(itemView)
        }

        /**
         * Taps are ignored while a record is transcoding, which matches onBind disabling itemView
         * in that state.
         */
        override fun onSingleTap(pos: Int, item: Variant) {
            val item = item.asMap()
            val isTranscoding =
                item["HistoricalCloudRecordRecordListFields_kBooleanCloudRecordIsTranscoding"]
                    .asBoolean()
            if (isTranscoding) return
            getViewModel().handle(
                212221,
                item["HistoricalCloudRecordRecordListFields_kStringCloudRecordShareId"]
            )
        }

        override fun onBind(pos: Int, item: Variant) {
            val item = item.asMap()
            binding.theme.text = item["HistoricalCloudRecordRecordListFields_kStringCloudRecordTitle"].asString()
            binding.content.text = item["HistoricalCloudRecordRecordListFields_kStringCloudRecordContent"].asString()
            // A row is disabled while its record is transcoding and enabled again once the flag
            // clears, since recycled holders get rebound.
            itemView.isEnabled =
                !item["HistoricalCloudRecordRecordListFields_kBooleanCloudRecordIsTranscoding"].asBoolean()
            binding.time.text = item["HistoricalCloudRecordRecordListFields_kStringCloudRecordTime"].asString()

            // Runs on every bind, including for recycled holders.
            binding.uiState.expandTouchArea()

            val showUIState = item["HistoricalCloudRecordRecordListFields_kBooleanCloudRecordShowUiState"].asBoolean()
            // The enabled state comes from the item, but the else branch below overrides it to
            // false whenever the state indicator is hidden.
            binding.uiState.isEnabled =
                item["HistoricalCloudRecordRecordListFields_kBooleanCloudRecordTipsEnableClick"].asBoolean()
            if (showUIState) {
                // Code 0 shows the loading spinner, 1 shows the export-failed drawable and 2 shows
                // the export-successful drawable. Any other value hides both views. Each branch
                // sets both views explicitly so a recycled row keeps nothing from its previous
                // item.
                when (item["HistoricalCloudRecordRecordListFields_kIntegerCloudRecordUiState"].asInt()) {
                    0 -> {
                        binding.loadMoreLoading.visible()
                        binding.uiState.gone()
                    }
                    1 -> {
                        binding.uiState.setBackgroundResource(R.drawable.wm_cloud_record_export_failed)
                        binding.loadMoreLoading.gone()
                        binding.uiState.visible()
                    }
                    2 -> {
                        binding.uiState.setBackgroundResource(R.drawable.wm_cloud_record_export_sucessful)
                        binding.loadMoreLoading.gone()
                        binding.uiState.visible()
                    }
                    else -> {
                        binding.uiState.gone()
                        binding.loadMoreLoading.gone()
                    }
                }
            } else {
                binding.uiState.gone()
                binding.loadMoreLoading.gone()
                binding.uiState.isEnabled = false
            }
        }
    }

    inner class MoreTipsViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            val item = item.asMap()
            // No binding class is used here, so the text view is looked up by id on every bind.
            itemView.findViewById<TextView>(R.id.moreTips).text =
                item["HistoricalCloudRecordRecordListFields_kStringCloudRecordContent"].asString()
        }
    }
}
