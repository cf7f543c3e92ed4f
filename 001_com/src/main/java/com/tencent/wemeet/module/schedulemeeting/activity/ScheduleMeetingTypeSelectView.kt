/*
 * Shows a list of meeting types to choose from when scheduling a meeting, highlights one row, and
 * sends the chosen type to the view model when the next button fires. The view model pushes data
 * into the annotated property methods. One fills the rows and takes the starting selection from
 * each item's selected flag, one sets the header title and button text, and one calls bindWeChat
 * and re-enables the button. onFinishInflate must set the binding before onViewTreeInflated uses
 * it to wire the list and button. Tapping a row stores its index, redraws every row and clicks the
 * button itself, so one tap both highlights and confirms.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.databinding.WmActivityScheduleMeetingTypeSelectBinding
import com.tencent.wemeet.module.schedulemeeting.databinding.WmItemMeetingTypeSelectBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.uikit.headerveiw.WmWhiteHeaderView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "schedule_meeting")
class ScheduleMeetingTypeSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private lateinit var binding: WmActivityScheduleMeetingTypeSelectBinding
    /**
     * Index into items of the highlighted row. updateSelectItems overwrites it only when some item
     * is flagged, so with no flagged item it keeps its earlier value, starting at 0.
     */
    private var selectedPosition: Int = 0

    private val meetingTypeAdapter = BindableAdapter(::MeetingTypeViewHolder, R.layout.wm_item_meeting_type_select)

    private var items = mutableListOf<MeetingTypeItem>()

    override val viewModelType = 4

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmActivityScheduleMeetingTypeSelectBinding.bind(this)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()

        binding.recyclerViewMeetingType.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = meetingTypeAdapter
        }
        // DOUBLE_CLICK, 1000, is passed as the click interval of the throttled listener.
        binding.buttonNext.setOnThrottleClickListener(clickInterval = DOUBLE_CLICK) {
            // The button stays disabled after a confirm; in this code only needBindWechat(true)
            // turns it back on.
            binding.buttonNext.isEnabled = false
            // If selectedPosition has no item, for example 0 with an empty list, getOrNull gives
            // null and the raw index 0 is sent as the type.
            getViewModel().handle(177767, Variant.newMap().apply {
                set("ScheduleSelectConfirmFields_kIntegerType", items.getOrNull(selectedPosition)?.type ?: selectedPosition)
            })
        }
    }

    @VMProperty(name = 119895)
    fun updateSelectItems(list: Variant.List) {
        // The whole list is replaced on each update rather than merged.
        items.clear()
        items.addAll(list.map { MeetingTypeItem(it.asMap()) })
        // The loop does not stop at the first match, so the last flagged item wins: flags false,
        // true, true give index 2.
        items.forEachIndexed { index, meetingTypeItem ->
            if (meetingTypeItem.isSelected) {
                selectedPosition = index
            }
        }
        meetingTypeAdapter.notifyDataSetChanged(items)
    }

    @VMProperty(name = 946605)
    fun updateUI(data: Variant.Map) {
        binding.headerView.apply {
            setViewMode(WmWhiteHeaderView.Companion.HeaderViewMode.ICON_)
            setMiddleText(data.getString("ScheduleSelectUiDataFields_kStringTitle"))
            // The left header icon closes the hosting activity instead of returning a selection.
            setLeftImageClickLister {
                getActivity().finish()
            }
        }
        binding.buttonNext.text = data.getString("ScheduleSelectUiDataFields_kStringConfirmText")
    }

    @VMProperty(name = 698422)
    fun needBindWechat(data: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "needBindWechat", null, "unknown_file", "unknown_method", 0)
        if(data) {
            binding.bindWeChatView.bindWeChat()
            binding.buttonNext.isEnabled = true
        }
    }

    // Stores the tapped item's index, whose type the confirm click sends to the view model
    private fun select(pos: Int) {
        // The tapped item's index is stored, so the highlight check can compare it with the
        // adapter position.
        selectedPosition = pos
        // Rebinding all rows lets each holder compare its adapter position with the new index,
        // which moves the highlight.
        meetingTypeAdapter.notifyDataSetChanged()
        // The click goes through the same listener as a real press, so it disables the button and
        // sends the confirm message.
        binding.buttonNext.performClick()
    }


    data class MeetingTypeItem(
        val title: String,
        val desc: String,
        val type: Int,
        val isSelected: Boolean,
        var signTitle: String = "",
        var signBgColor: String = "#00CC6A",
        var signTitleColor: String = "#FFFFFF"
    ) {
        /**
         * Builds an item from one view model map; the badge fields keep their defaults unless a
         * sign title key is present.
         */
        constructor(data: Variant.Map) : this(
            data.getString("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemTitle"),
            data.getString("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemDesc"),
            data["ScheduleSelectSelectItemsFields_kIntegerScheduleSelectItemType"].asInt(),
            data["ScheduleSelectSelectItemsFields_kBooleanScheduleSelectItemSelected"].asBoolean()
        ) {
            // Only the title key is checked, and the two color keys are read as if they came with
            // it.
            if (data.has("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemSignTitle")) {
                this.signTitle = data.getString("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemSignTitle")
                this.signBgColor = data.getString("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemSignBgColor")
                this.signTitleColor = data.getString("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemSignTitleColor")
            }
        }

    }

    private inner class MeetingTypeViewHolder(itemView: View) : BindableViewHolder<MeetingTypeItem>(itemView) {
        val binding = WmItemMeetingTypeSelectBinding.bind(itemView)

        /**
         * The highlight follows the view's selectedPosition, not item.isSelected, which counts
         * only while the list is loading.
         */
        val selected: Boolean
            get() = adapterPosition == selectedPosition

        private fun getColor(colorRes: Int) = itemView.context.getColorCompat(colorRes)

        override fun onBind(pos: Int, item: MeetingTypeItem) {
            binding.title.text = item.title
            binding.desc.text = item.desc
            binding.desc.setVisible(item.desc.isNotEmpty())
            binding.title.setTextColor(getColor(if (selected) {
                com.tencent.wemeet.module.base.R.color.wm_schedule_meeting_type_selected
            } else {
                com.tencent.wemeet.module.base.R.color.wm_schedule_meeting_type_title_normal
            }))
            // The badge shows only for a non-empty sign title, so the default empty title keeps it
            // hidden.
            if (!TextUtils.isEmpty(item.signTitle)) {
                binding.limitFreeTv.setVisible(true)
                binding.limitFreeTv.text = item.signTitle
                // Color.parseColor throws IllegalArgumentException on a malformed color string.
                // The background is mutated before tinting so other views that share the drawable
                // keep their color.
                binding.limitFreeTv.setTextColor(Color.parseColor(item.signTitleColor))
                (binding.limitFreeTv.background.mutate() as? GradientDrawable)?.setColor(Color.parseColor(item.signBgColor))
            } else {
                binding.limitFreeTv.setVisible(false)
            }
            // Sets the row's selected state and shows the marker only on the highlighted row, so
            // both track the same check as the title color.
            itemView.isSelected = selected
            binding.triangleCircle.visibility = if (selected) View.VISIBLE else View.GONE
        }

        /**
         * Taps pass the bound position to the view's select method, which confirms at once.
         */
        override fun onSingleTap(pos: Int, item: MeetingTypeItem) = select(pos)
    }

    companion object {
        private const val DOUBLE_CLICK = 1000
    }
}
