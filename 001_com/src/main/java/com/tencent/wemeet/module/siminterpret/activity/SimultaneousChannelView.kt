/*
 * Shows the simultaneous-interpretation channel list and reports user choices back to the view
 * model. After inflation the view binds its layout and sets up a vertical list with dividers and
 * an empty adapter. Property 1010 then delivers the channel list, and each entry is wrapped as
 * ChannelData. Rows whose item_type is "check" become selectable rows and all others become
 * mute-switch rows. A tap on a selectable row and a click on a mute switch both send a map back
 * through handle(1010, ...), so the list must be set up before data arrives, since mAdapter is
 * lateinit.
 */
package com.tencent.wemeet.module.siminterpret.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.siminterpret.R
import com.tencent.wemeet.module.siminterpret.databinding.WmActivitySimulateneouChannelBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

@WemeetModule(name = "sim_interpret")
class SimultaneousChannelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * Row from the latest tap that passed the repeat check; used only to build the map sent to the
     * view model.
     */
    private var mSelectedChannel: ChannelData? = null
    private lateinit var binding: WmActivitySimulateneouChannelBinding
    private lateinit var mAdapter: ChannelAdapter
    override val viewModelMetadata get() = ViewModelMetadata(3)
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding happens here because child views exist only after inflation finishes; binding
        // and mAdapter stay unset before this.
        binding = WmActivitySimulateneouChannelBinding.bind(this)
        initView()
    }

    private fun initView() {
        binding.headerView.setMiddleText(R.string.wm_in_meeting_bottom_panel_more_si_channel)
        binding.headerView.setDefaultAction(getActivity())
        binding.channelRecyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.wm_divider_size)
                .colorResId(R.color.wm_k5)
                .build()
        )
        binding.channelRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter starts empty, so no rows show until property 1010 arrives.
        mAdapter = ChannelAdapter(arrayListOf())
        binding.channelRecyclerView.adapter = mAdapter
    }

    @VMProperty(name = 1010)
    fun handleSimultaneousChannelList(data: Variant.List) {
        logi("si data from C++ : $data")
        val cd = ArrayList<ChannelData>()
        val count = data.sizeDeprecated()
        if (count > 0) {
            for (i in 0 until count) {
                data.get(i).asMap().let {
                    cd.add(ChannelData(it))
                }
            }
        }
        mAdapter.setData(cd)
    }

    private inner class ChannelAdapter(private var data: List<ChannelData>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * -1 means no tap since the data was last set, so the next tap on any row reaches the view model.
         */
        private var currentSelection = -1
        override fun getItemViewType(position: Int): Int {
            // Only an item_type equal to "check" gives the selectable layout; for example "check"
            // maps to 0 and any other value maps to 1.
            if (data[position].itemType != "check") {
                return VIEW_TYPE_MUTE_CHANNEL
            } else {
                return VIEW_TYPE_NORMAL_CHANNEL
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                VIEW_TYPE_NORMAL_CHANNEL -> {
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.wm_item_simultaneous_channel,
                        parent, false
                    )
                    ChannelItemViewHolder(view)
                }
                VIEW_TYPE_MUTE_CHANNEL -> {
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.wm_item_simultaneous_channel_mute, parent, false
                    )
                    ChannelMuteViewHolder(view)
                }
                else -> {
                    // getItemViewType returns only 0 or 1, so this branch is reached only for some
                    // other type.
                    throw IllegalArgumentException()
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = data.getOrNull(position)
            if (getItemViewType(position) == VIEW_TYPE_NORMAL_CHANNEL) {
                (holder as ChannelItemViewHolder)
                item?.run {
                    holder.name.text = text
                    // The check mark follows the checked flag from the data, not currentSelection;
                    // INVISIBLE keeps the row's space.
                    if (item.checked) {
                        holder.selectIcon.visibility = VISIBLE
                    } else {
                        holder.selectIcon.visibility = INVISIBLE
                    }
                }
                // The listener captures the position from bind time, so repeated taps on the same
                // row send one request until setData resets currentSelection.
                holder.itemView.setOnClickListener {
                    if (currentSelection != position) {
                        currentSelection = position
                        logi("si data from cell click : $currentSelection")
                        mSelectedChannel = data.getOrNull(currentSelection)
                        logi("si data from cell : $mSelectedChannel")
                        val map = getClickItemVariant(mSelectedChannel)
                        // The tapped row's fields are sent unchanged; a position past the list
                        // would send an empty map.
                        getViewModel().handle(1010, map)
                    }
                    ClickTracker.trackViewOnClick(it)
                }
            } else if (getItemViewType(position) == VIEW_TYPE_MUTE_CHANNEL) {
                (holder as ChannelMuteViewHolder)
                // Missing or disabled mute rows are hidden; a recycled holder is made VISIBLE
                // again here when its row is enabled.
                if (item?.enable == true) {
                    holder.itemView.visibility = VISIBLE
                    holder.switchView.setCheck(item.checked)
                    holder.switchView.setTitle(item.text)
                    holder.switchView.setCheckBoxClickListener {
                        // Copies the row but puts the switch state, read when the listener runs,
                        // under "enable", while "checked" keeps the bound data's value; for
                        // example, a row bound with checked false whose switch now reads on sends
                        // checked false and enable true.
                        val map =
                            Variant.ofMap(
                                "checked" to item.checked,
                                "text" to item.text,
                                "id" to item.id,
                                "item_type" to item.itemType,
                                "enable" to holder.switchView.isChecked()
                            )
                        logi("si data from mute : $map")
                        getViewModel().handle(1010, map)
                        ClickTracker.trackViewOnClick(it)
                    }
                } else {
                    holder.itemView.visibility = GONE
                }
            }
        }

        fun setData(refreshData: List<ChannelData>) {
            data = refreshData
            currentSelection = -1
            // Rebinds every row, which reattaches click listeners with current positions.
            notifyDataSetChanged()
        }
    }

    /**
     * A null item yields an empty map, so handle still receives a value.
     */
    private fun getClickItemVariant(item: ChannelData?) = item?.let {
        Variant.ofMap(
            "checked" to it.checked,
            "text" to it.text,
            "id" to it.id,
            "item_type" to it.itemType,
            "enable" to it.enable
        )
    } ?: Variant.ofMap()

    private fun logi(msg: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, msg, null, "unknown_file", "unknown_method", 0)
    }

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder and onBindViewHolder; the
         * two values only need to differ.
         */
        private const val VIEW_TYPE_NORMAL_CHANNEL = 0
        private const val VIEW_TYPE_MUTE_CHANNEL = 1
    }
}
