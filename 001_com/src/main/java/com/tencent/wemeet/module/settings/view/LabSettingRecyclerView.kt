/*
 * Shows a list of beta setting rows that a view model sends as a Variant list, and sends the
 * user's toggles and taps back to that view model, keyed by each row's type. onBindSettingList
 * turns every map into a LabSettingItem and gives it a root view id based on its type. It then
 * hands the full list to the adapter with LabSettingDiffCallback, so only rows whose data changed
 * are rebound. VH draws one item into the inflated row layout, and its switch listener and tap
 * handler both call getViewModel().handle with the row type. Camera permission requests from the
 * view model go to the hosting BaseActivity.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmSettingsItemLabSettingBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.view.setChecked
import com.tencent.wemeet.sdk.view.setOnUserCheckedChangedListener
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "settings")
class LabSettingRecyclerView(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * One row of the list, whether a section title, a switch or an entry. The type field
     * identifies the row to the view model, the id mapping and the diff callback.
     */
    data class LabSettingItem(
        var type: Int,
        var name: String = "",
        var desc: String = "",
        var isTitle: Boolean,
        var isSwitch: Boolean,
        var isEntry: Boolean,
        var enable: Boolean,
        var isSupport: Boolean,
        var disableStatusTxt: Boolean,
        var section: Boolean,
        var viewId: Int = 0, // 设置到条目根视图上的 id
        var isNew: Boolean = false,
        var redDotPath: String = ""
    ) {
        /**
         * Writes the fields back under the same snake_case keys that onBindSettingList reads, but
         * leaves out viewId, isNew and redDotPath.
         */
        fun toVariantMap() = Variant.ofMap(
            "type" to this.type,
            "name" to this.name,
            "desc" to this.desc,
            "is_title" to this.isTitle,
            "is_switch" to this.isSwitch,
            "is_entry" to this.isEntry,
            "enable" to this.enable,
            "is_support" to this.isSupport,
            "disable_status_txt" to this.disableStatusTxt,
            "section" to this.section
        )
    }

    /**
     * Assigned once in init and also set as the RecyclerView's adapter, so every list update goes
     * through it.
     */
    private var mAdapter: BindableAdapter<LabSettingItem>

    /**
     * Each call rebuilds the whole list from the view model data, so rows missing from a new list
     * are removed by the diff and not kept.
     */
    @VMProperty(100317)
    @Suppress("unused")
    fun onBindSettingList(data: Variant.List) {
        val list = mutableListOf<LabSettingItem>()
        for (i in 0 until data.sizeDeprecated()) {
            data[i].asMap().let {

                // type, name, is_switch, is_support and section are always read, while every other
                // key falls back to false or an empty string when absent.
                val item = LabSettingItem(
                    type = it.getInteger("type").toInt(),
                    name = it.getString("name"),
                    desc = if (it.has("desc")) {
                        it.getString("desc")
                    } else {
                        ""
                    },
                    isTitle = if (it.has("is_title")) it.getBoolean("is_title") else false,
                    isSwitch = it.getBoolean("is_switch"),
                    isEntry = if (it.has("is_entry")) it.getBoolean("is_entry") else false,
                    enable = if (it.has("enable")) it.getBoolean("enable") else false,
                    isSupport = it.getBoolean("is_support"),
                    disableStatusTxt = it.has("disable_status_txt") && it.getBoolean("disable_status_txt"),
                    section = it.getBoolean("section"),
                    isNew = if (it.has("is_new")) it.getBoolean("is_new") else false,
                    redDotPath = if (it.has("red_dot_path")) it.getString("red_dot_path") else ""
                )
                // Maps a row type to a fixed view id, for example type 24 gives
                // labsettings_item_beautyfilter_total, and any unlisted type gives 0, which onBind
                // then sets as the row's id.
                item.viewId = when (item.type) {
                    24 -> R.id.labsettings_item_beautyfilter_total
                    26 -> R.id.labsettings_item_beautyreset
                    27 -> R.id.labsettings_item_beautyfilter_settingpage
                    3 -> R.id.labsettings_item_videodenoise
                    4 -> R.id.labsettings_item_audiodenoise
                    5 -> R.id.labsettings_item_audiobwe
                    10 -> R.id.labsettings_item_musicmode
                    11 -> R.id.labsettings_item_clickitem
                    6 -> R.id.labsettings_item_audiosmart
                    2 -> R.id.labsettings_item_lowlight
                    1 -> R.id.labsettings_item_bgblur
                    8 -> R.id.labsettings_item_facebeauty
                    12 -> R.id.labsettings_item_bgblurpreview
                    13 -> R.id.labsettings_item_cloudvideoswitch
                    14 -> R.id.labsettings_item_updateui
                    15 -> R.id.labsettings_item_mirrorswitch
                    7 -> R.id.labsettings_item_setfacebeauty
                    28 -> R.id.labsettings_item_beautylevelchange
                    20 -> R.id.labsettings_item_beautyitemtype
                    21 -> R.id.labsettings_item_beautyitemlevel
                    18 -> R.id.labsettings_item_filtertype
                    19 -> R.id.labsettings_item_filterlevel
                    23 -> R.id.labsettings_item_switchcamera
                    29 -> R.id.labsettings_item_filterlevelchange
                    0 -> R.id.labsettings_item_previewcamera
                    else -> 0
                }
                list.add(item)
            }
        }

        // LabSettingDiffCallback matches old and new rows by type and compares their contents by
        // equality to decide which positions to rebind.
        mAdapter.notifyDataSetChanged(list, LabSettingDiffCallback())

    }

    fun updateUI() {
        // Sends action 14 with the value true and no row data.
        getViewModel().handle(14, Variant.ofBoolean(true))
    }

    @VMProperty(100320)
    fun onCameraPermissionRequest(data: Variant.Map) {
        // The "action" value and the full map are passed on to CameraPermissionHandler together
        // with this view. The cast requires the hosting activity to be a BaseActivity.
        val action = data.getInt("action")
        (getActivity() as BaseActivity).requestPermission(CameraPermissionHandler(this, action, data))

    }

    override val viewModelType: Int get() = 4

    /**
     * Builds the adapter before anything else, because mAdapter has no initializer and
     * onBindSettingList depends on it.
     */
    init {
        mAdapter = BindableAdapter({ itemView ->
            VH(itemView)
        }, R.layout.wm_settings_item_lab_setting)
        adapter = mAdapter
        layoutManager = LinearLayoutManager(context)
        // A change duration of zero stops changed rows from cross-fading when a diff rebinds them.
        itemAnimator?.changeDuration = 0
    }

    /**
     * An inner class, so it can reach getViewModel(), context and the list's adapter.
     */
    private inner class VH(itemView: View) : BindableViewHolder<LabSettingItem>(itemView) {
        val binding = WmSettingsItemLabSettingBinding.bind(itemView)
        init {
            // onBind sets the checked state with fromUser = false, which keeps those updates apart
            // from changes the user makes. A user change reaches the view model only for supported
            // rows, but the click is tracked in every case.
            binding.swLabSetting.setOnUserCheckedChangedListener { buttonView, isChecked ->
                if (data.isSupport) {
                    getViewModel().handle(data.type, Variant.ofBoolean(isChecked))
                }
                ClickTracker.trackViewOnClick(buttonView)
            }
        }

        /**
         * Holders are recycled, so every optional view has its visibility set on each path instead
         * of relying on the state left from a previous item.
         */
        override fun onBind(pos: Int, item: LabSettingItem) {
            itemView.id = item.viewId
            binding.titleLabSetting.text = item.name
            binding.subTitleLabSetting.text = item.desc
            binding.swLabSetting.setChecked(item.enable, fromUser = false)
            // 恢复默认状态
            binding.tvLabSettingTitle.visibility = View.GONE
            // Shows the red dot only when a path is given, and hands it that path.
            if (item.redDotPath.isNotEmpty()) {
                binding.settingRedDot.visibility = View.VISIBLE
                binding.settingRedDot.setRedDotPath(item.redDotPath)
            } else {
                binding.settingRedDot.visibility = View.GONE
            }
            // 【标头】
            if (item.isTitle) {
                // A title row shows only the header text and hides the item container. Because the
                // subtitle check runs after this, a title row with a non-empty desc still shows
                // its subtitle.
                binding.tvLabSettingTitle.text = item.name
                binding.tvLabSettingTitle.visibility = View.VISIBLE

                binding.clLabSettingItem.visibility = View.GONE
                binding.subTitleLabSetting.visibility = View.GONE
            } else {
                binding.tvLabSettingTitle.visibility = View.GONE
                binding.clLabSettingItem.visibility = View.VISIBLE
            }
            // 【新功能提示】
            binding.ivItemTips.visibility = if (item.isNew) View.VISIBLE else View.GONE
            // 【副标题】
            if (item.desc.isNotEmpty()) {
                binding.subTitleLabSetting.visibility = View.VISIBLE
            } else {
                binding.subTitleLabSetting.visibility = View.GONE
            }
            // 【开关】
            if (item.isSwitch) {
                binding.swLabSetting.visibility = View.VISIBLE
                binding.swLabSetting.isEnabled = item.isSupport
                // A supported switch row gets the selectable white background, and an unsupported
                // one gets plain white. Non-switch rows keep whatever background the layout or an
                // earlier bind set.
                binding.clLabSettingItem.setBackgroundResource(if (item.isSupport) com.tencent.wemeet.module.base.R.drawable.wm_selectable_item_bg_white else com.tencent.wemeet.module.base.R.color.wm_white)
            } else {
                binding.swLabSetting.visibility = View.GONE
            }
            // 【入口】
            if (item.isEntry) {
                // Entry rows show a status text. For example, supported with enable true shows the
                // enable text in the enable color. With disableStatusTxt set, the text is cleared
                // but the arrow stays. Unsupported rows hide the arrow and always show the disable
                // text.
                binding.tvItemContent.visibility = View.VISIBLE
                if (item.isSupport) {
                    binding.tvItemArrow.visibility = View.VISIBLE
                    if (item.enable) {
                        binding.tvItemContent.setTextColor(context.resources.getColor(R.color.wm_setting_lab_beauty_statue_enable_text_color))
                        binding.tvItemContent.text = context.resources.getText(com.tencent.wemeet.module.settings.R.string.wm_meeting_lab_tab_background_blur_state_enable)
                    } else {
                        binding.tvItemContent.setTextColor(context.resources.getColor(R.color.wm_setting_lab_beauty_statue_disable_text_color))
                        binding.tvItemContent.text = context.resources.getText(com.tencent.wemeet.module.settings.R.string.wm_meeting_lab_tab_background_blur_state_disable)
                    }
                    if (item.disableStatusTxt) {
                        binding.tvItemContent.text = ""
                    }
                } else {
                    binding.tvItemArrow.visibility = View.GONE
                    binding.tvItemContent.setTextColor(context.resources.getColor(R.color.wm_setting_lab_beauty_statue_disable_text_color))
                    binding.tvItemContent.text = context.resources.getText(com.tencent.wemeet.module.settings.R.string.wm_meeting_lab_tab_background_blur_state_disable)
                }
            } else {
                binding.tvItemArrow.visibility = View.GONE
                binding.tvItemContent.visibility = View.GONE
            }
            // 最后一项下边距显示长的
            if (pos == adapter!!.itemCount - 1) {
                binding.itemSettingDividerLong.visibility = View.VISIBLE
                binding.itemSettingDividerShort.visibility = View.GONE
            } else {
                binding.itemSettingDividerLong.visibility = View.GONE
                binding.itemSettingDividerShort.visibility = View.VISIBLE
            }

            // Any row whose subtitle is visible also shows the long divider, while the short
            // divider keeps the value set above, so both can be visible at once.
            if (binding.subTitleLabSetting.visibility == View.VISIBLE) {
                binding.itemSettingDividerLong.visibility = View.VISIBLE
            }
        }

        override fun onSingleTap(pos: Int, item: LabSettingItem) {
            // 可能存在的情形：不支持的开关，同时处在该item下，无任何反应
            if (item.isSwitch && (!item.isSupport || !item.isSwitch)) {
                return
            }

            if (item.isSwitch) {
                // Sends the opposite of the bound enable state. The list is not changed locally,
                // so the switch only moves when the view model sends a new list.
                getViewModel().handle(item.type, Variant.ofBoolean(!item.enable))
            } else {
                // Entry and other non-switch rows send only their type, with no value.
                getViewModel().handle(item.type)
            }

            if (item.redDotPath.isNotEmpty()) {
                // Passes the tap on to the red dot view, after the view model has been told.
                binding.settingRedDot.performClick()
            }
        }
    }

    companion object {
        private const val TAG = "LabSettingRecyclerView"
    }
}

/**
 * Beta-setting rows are matched by their type and compared by data-class equality, so a row is only rebound when
 * one of its fields changed.
 */
class LabSettingDiffCallback : BaseBindableAdapter.DiffCallback<LabSettingRecyclerView.LabSettingItem> {
    override fun areItemsTheSame(
        oldItem: LabSettingRecyclerView.LabSettingItem,
        newItem: LabSettingRecyclerView.LabSettingItem
    ): Boolean = oldItem.type == newItem.type

    /**
     * Data-class equality covers every constructor field, including viewId, isNew and redDotPath,
     * so a change to just the red dot path still rebinds the row.
     */
    override fun areContentsTheSame(
        oldItem: LabSettingRecyclerView.LabSettingItem,
        newItem: LabSettingRecyclerView.LabSettingItem
    ): Boolean = oldItem == newItem
}
