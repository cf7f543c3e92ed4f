/*
 * Renders a settings list that a view model pushes in, and sends the user's actions back to it.
 * onBindSettingList turns each pushed map into a SettingItem, adds a group header the first time a
 * group id is seen, and diffs the new list into the adapter. VH then draws each item as a header,
 * a label, a switch row or a plain row. Row taps and switch releases send action 0, action sheet
 * choices send action 2 or 3, and updateUI sends action 1. Each opened action sheet is kept in a
 * field so that onDialogDismiss can close it later.
 */
package com.tencent.wemeet.module.settings.view

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmSettingsItemSettingsBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "settings")
class AllSettingRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs), MVVMView<StatefulViewModel> {
    /**
     * This field is assigned in the init block at the end of the class. Its contents are replaced
     * as a whole each time onBindSettingList runs.
     */
    private val mAdapter: BindableAdapter<SettingItem>
    /**
     * Holds the sheet most recently opened by showPopupView. Each new call overwrites it, so
     * onDialogDismiss can only close the latest one.
     */
    private var mActionSheetInterface: ActionSheetInterface? = null
    /**
     * Holds the sheet most recently opened by showRecordPopupView. It is tracked separately so
     * that dismissing one kind of sheet does not lose the other.
     */
    private var mRecordActionSheetInterface: ActionSheetInterface? = null

    // Maps a setting id to the view id assigned to its list item.
    private fun getViewId(id: Int): Int {
            // Ids with no branch here throw, such as 4, 5, 8, 18, 43 or anything above 50.
            // onBindSettingList calls this for every non-label row before updating the adapter.
            // One such id therefore ends that bind with the adapter left unchanged.
            val viewId: Int = when (id) {
                0 -> {
                    R.id.allsettings_item_mutewhenjoin
                }
                1 -> {
                    R.id.allsettings_item_allowunmute_byself
                }
                2 -> {
                    R.id.allsettings_item_member_inouttone
                }
                3 -> {
                    R.id.allsettings_item_lockmeeting
                }
                6 -> {
                    R.id.allsettings_item_loginusers_only
                }
                7 -> {
                    R.id.allsettings_item_sharescreen_hostonly
                }
                9 -> {
                    R.id.allsettings_item_openwater_mark
                }
                10 -> {
                    R.id.allsettings_item_openelapsed_time
                }
                11 -> {
                    R.id.allsettings_item_voiceactivated
                }
                12 -> {
                    R.id.allsettings_item_audionoise_reduction
                }
                13 -> {
                    R.id.allsettings_item_videonoise_reduction
                }
                14 -> {
                    R.id.allsettings_item_musicmode
                }
                15 -> {
                    R.id.allsettings_item_audiobwe
                }
                16 -> {
                    R.id.allsettings_item_audiosmart
                }
                17 -> {
                    R.id.allsettings_item_videomirror
                }
                19 -> {
                    R.id.allsettings_item_lowlight
                }
                20 -> {
                    R.id.allsettings_item_payinfo
                }
                21 -> {
                    R.id.allsettings_item_networkdetect
                }
                22 -> {
                    R.id.allsettings_item_feedback
                }
                23 -> {
                    R.id.allsettings_item_facebeauty
                }
                24 -> {
                    R.id.allsettings_item_chatauthority
                }
                25 -> {
                    R.id.allsettings_item_docupload_onlyhost
                }
                26 -> {
                    R.id.allsettings_item_automovemember_intowaitingroom
                }
                27 -> {
                    R.id.allsettings_item_floatmic_enable
                }
                28 -> {
                    R.id.allsettings_item_hidemeeting_codeandpassword
                }
                29 -> {
                    R.id.allsettings_item_recordauthority
                }
                30 -> {
                    R.id.allsettings_item_membership_limit
                }
                31 -> {
                    R.id.allsettings_item_showbullet
                }
                32 -> {
                    R.id.allsettings_item_newmsgtip
                }
                33 -> {
                    R.id.allsettings_item_audiomode
                }
                34 -> {
                    R.id.allsettings_item_bandwidthsaving
                }
                35 -> {
                    R.id.allsettings_item_exportmembers
                }
                36 -> {
                    R.id.allsettings_item_allowredpacket
                }
                37 -> {
                    R.id.allsettings_item_chatsetting
                }
                38 -> {
                    R.id.allsettings_item_allowguestsharescreen
                }
                39 -> {
                    R.id.allsettings_item_allowaudiencehandsup
                }
                40 -> {
                    R.id.allsettings_item_allowaudienceemoji
                }
                41 -> {
                    R.id.allsettings_item_allowaudiencevideo
                }
                42 -> {
                    R.id.allsettings_item_cloudvideoswitch
                }
                44 -> {
                    R.id.allsettings_item_open_camera
                }
                45 -> {
                    R.id.allsettings_item_open_mic
                }
                46 -> {
                    R.id.allsettings_item_speaker
                }
                47 -> {
                    R.id.allsettings_item_caption_switch
                }
                48 -> {
                    R.id.allsettings_item_business_card
                }
                49 -> {
                    R.id.allsettings_item_audience_like
                }
                50 -> {
                    R.id.allsettings_item_share_open_app
                }
                else -> {
                    throw IllegalArgumentException("viewId invalid")
                }
            }
            return viewId
        }

    /**
     * Sends action 1 with a true payload to the view model. Nothing on the view changes here
     * directly.
     */
    fun updateUI() {
        getViewModel().handle(1, Variant.ofBoolean(true))
    }

    /**
     * Order is kept as received, and a header is inserted only the first time a group id appears.
     * For example, group ids 1, 1, 2, 1 give header 1, row, row, header 2, row, row. The last row
     * then sits under header 2, because group 1 already has a header. Each header takes its title
     * from the first item of its group.
     */
    @VMProperty(name = 101100)
    fun onBindSettingList(data: Variant.List) {
        val dataList: MutableList<SettingItem> = ArrayList()
        val groupIdList = HashSet<Int>()
        for (variant in data) {
            val item = variant.asMap()
            LoggerHolder.log(7, LogTag.DEFAULT.name, "item is $item", null, "unknown_file", "unknown_method", 0)
            // A header row is built only from group_title and group_id. Its id and viewId stay 0,
            // and all its other fields keep their defaults.
            if (!groupIdList.contains(item.getInt("group_id"))) {
                dataList.add(
                    SettingItem(
                        isTitle = true,
                        groupTitle = item.getString("group_title"),
                        groupId = item.getInt("group_id")
                    )
                )
                groupIdList.add(item.getInt("group_id"))
            }
            // A label row keeps only its label text and skips getViewId, so its id is never
            // checked. Its viewId stays 0.
            if (item.getInt("type") == TYPE_LABEL) {
                dataList.add(
                    SettingItem(
                        isLabel = true,
                        label = item.getString("label")
                    )
                )
                continue
            }
            // Only is_new, enable, red_dot_path and is_lock are checked with has() and given
            // defaults; all other keys are read directly. isSwitch is true only when type equals
            // TYPE_SWITCH, so any other non-label type becomes a plain row. showDesc is true
            // whenever sub_title is not empty.
            val settingItem = SettingItem(
                name = item.getString("title"),
                subTitle = item.getString("sub_title"),
                id = item.getInt("id"),
                isSwitch = item.getInt("type") == TYPE_SWITCH,
                checked = item.getBoolean("checked"),
                addDivider = item.getBoolean("add_divider"),
                isSupport = item.getBoolean("is_support"),
                showDesc = !TextUtils.isEmpty(item.getString("sub_title")),
                groupTitle = item.getString("group_title"),
                groupId = item.getInt("group_id"),
                content = item.getString("content"),
                isSubLevel = item.getBoolean("is_sub_level"),
                isNew = item.has("is_new") && item.getBoolean("is_new"),
                enable = if (item.has("enable")) item.getBoolean("enable") else true,
                redDotPath = if (item.has("red_dot_path")) item.getString("red_dot_path") else "",
                isLock = if (item.has("is_lock")) item.getBoolean("is_lock") else false
            )
            settingItem.viewId = getViewId(settingItem.id)
            dataList.add(settingItem)
        }
        // Items count as the same item when their ids match. Headers and labels all carry id 0, so
        // they match one another by id and are told apart only by areContentsTheSame.
        mAdapter.notifyDataSetChanged(dataList, object : BaseBindableAdapter.DiffCallback<SettingItem> {
            override fun areItemsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean {
                // Uses data-class equality over every constructor field, viewId included. Any
                // change, for example checked going from false to true, rebinds that row.
                return oldItem == newItem
            }
        })
    }

    @VMProperty(name = 101103)
    fun onSelectBarrageTipMode(data: Variant.List) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onDialogShow: $data", null, "unknown_file", "unknown_method", 0)
        // Passes a copy of the list along with this property's number. The number comes back as
        // prop_type when a button is chosen, so the view model can tell which sheet produced the
        // choice.
        showPopupView(data.copy(), 101103)
    }

    @VMProperty(name = 101105)
    fun onMembershipActionsheet(data: Variant.Map) {
        // The buttons come from the list stored under the map's "list" key. The rest of the map is
        // ignored.
        showPopupView(data["list"].asList().copy(), 101105)
    }

    /**
     * Passes this view, 0 and the raw map to CameraPermissionHandler. The cast expects the hosting
     * activity to be a BaseActivity.
     */
    @VMProperty(name = 101106)
    fun onCameraPermissionRequest(data: Variant.Map) {
        (this.getActivity() as BaseActivity).requestPermission(CameraPermissionHandler(this, 0, data))
    }

    /**
     * Each entry's wording becomes a button, and that entry's id is captured in the button's
     * callback. A choice sends action 2 with that id and prop_type, using 0 when propType is null.
     * A null params shows a sheet with only the cancel button. If ActionSheetHolder.get returns
     * null, nothing is shown.
     */
    private fun showPopupView(params: Variant.List?, propType: Int?) {
        mActionSheetInterface = ActionSheetHolder.get(this)
        mActionSheetInterface?.let { holder ->
            if (params != null) {
                for (item in params) {
                    val data = item.asMap()
                    val name = data.getString("wording")
                    val id = data.getInt("id")
                    holder.addButton(
                        name,
                        0,
                        0,
                        0
                    ) { _, _, _ ->
                        getViewModel().handle(2, Variant.ofMap("id" to id, "prop_type" to (propType ?: 0)))
                    }
                }
            }
            // This listener handles clicks on any button, and it cancels the sheet.
            holder.setOnButtonClickListener { _, _, _ -> holder.cancel() }
            holder.setOnDialogDismissListener { }
            holder.addCancelButton(com.tencent.wemeet.module.base.R.string.wm_cancel)
            holder.showAnimated()
        }
    }

    @VMProperty(name = 101102)
    fun onRecordDialogShow(data: Variant.List) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onRecordDialogShow: $data", null, "unknown_file", "unknown_method", 0)
        showRecordPopupView(data.copy())
    }

    /**
     * Builds its buttons the same way showPopupView does. The difference is that a choice sends
     * action 3 with only the id, without prop_type, and no dismiss listener is set.
     */
    private fun showRecordPopupView(params: Variant.List?) {
        mRecordActionSheetInterface = ActionSheetHolder.get(this)
        mRecordActionSheetInterface?.let { holder ->
            if (params != null) {
                for (item in params) {
                    val data = item.asMap()
                    val name = data.getString("wording")
                    val id = data.getInt("id")
                    holder.addButton(
                        name,
                        0,
                        0,
                        0
                    ) { _, _, _ ->
                        getViewModel().handle(3, Variant.ofMap("id" to id))
                    }
                }
            }
            holder.setOnButtonClickListener { _, _, _ -> holder.cancel() }
            holder.addCancelButton(com.tencent.wemeet.module.base.R.string.wm_cancel)
            holder.showAnimated()
        }
    }

    @VMProperty(name = 101101)
    fun onDialogDismiss(data: Boolean) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onDialogDismiss: $data", null, "unknown_file", "unknown_method", 0)
        mActionSheetInterface?.let {
            if (it.isShowing()) {
                it.cancel()
            }
        }
        mRecordActionSheetInterface?.let {
            if (it.isShowing()) {
                it.cancel()
            }
        }
    }

    private inner class VH(itemView: View) : BindableViewHolder<SettingItem>(itemView) {
        val binding = WmSettingsItemSettingsBinding.bind(itemView)

        init {
            // Returning true consumes every touch, so the switch never toggles itself. Its checked
            // state changes only when a new list arrives and onBind sets isChecked. Android calls
            // this listener only while the switch is enabled, so a switch whose isSupport is false
            // sends nothing from here.
            binding.swLabSetting.setOnTouchListener { _: View?, e: MotionEvent ->
                if (e.action == MotionEvent.ACTION_UP) {
                    getViewModel().handle(0, data.toVariantMap())
                }
                true
            }
            // Action 0 is sent for plain rows and for supported switch rows; headers, labels and
            // unsupported switches send nothing. The click is still tracked in every case. Android
            // does not deliver clicks to a disabled itemView, so plain rows with enable false
            // never reach this code.
            itemView.setOnClickListener {
                if ((!data.isSwitch && !data.isTitle && !data.isLabel) ||
                    (data.isSupport && data.isSwitch)){
                    getViewModel().handle(0, data.toVariantMap())
                    // For a row that has a red dot, the tap also clicks the red dot view, so
                    // whatever that view does on click runs along with the row's action.
                    if (data.redDotPath.isNotEmpty()){
                        binding.settingRedDot.performClick()
                    }
                }
                ClickTracker.trackViewOnClick(it)
            }
        }

        /**
         * Holders are recycled, so each branch sets the visibility of the views it relies on. The
         * order of the checks decides the kind of row: isTitle first, then isLabel, then isSwitch,
         * then a plain row.
         */
        override fun onBind(pos: Int, item: SettingItem) {
            // Headers and labels keep viewId 0, so their rows get id 0.
            itemView.id = item.viewId
            itemView.isEnabled = true
            if (item.isTitle) {
                binding.llTitle.visibility = View.VISIBLE
                binding.clLabSettingItem.visibility = View.GONE
                binding.tvLabSettingTitle.text = item.groupTitle
            } else if (item.isLabel) {
                binding.titleLabel.visibility = View.VISIBLE
                binding.titleLabSetting.visibility = View.GONE
                binding.llTitle.visibility = View.GONE
                binding.clLabSettingItem.visibility = View.VISIBLE
                binding.tvItemArrow.visibility = View.GONE
                binding.tvItemContent.visibility = View.GONE
                binding.swLabSetting.visibility = View.GONE
                binding.titleLabel.text = item.label
                binding.clLabSettingItem.setBackgroundResource(com.tencent.wemeet.module.base.R.color.wm_white)
            } else if (item.isSwitch) {
                binding.llTitle.visibility = View.GONE
                binding.titleLabSetting.visibility = View.VISIBLE
                binding.titleLabel.visibility = View.GONE
                binding.clLabSettingItem.visibility = View.VISIBLE
                binding.tvItemArrow.visibility = View.GONE
                binding.tvItemContent.visibility = View.GONE
                binding.swLabSetting.visibility = View.VISIBLE
                binding.titleLabSetting.text = item.name
                binding.swLabSetting.isEnabled = item.isSupport
                binding.swLabSetting.isChecked = item.checked
                // Only supported switch rows get the selectable background. Unsupported ones get a
                // plain white fill, which matches their disabled switch.
                binding.clLabSettingItem.setBackgroundResource(
                    if (item.isSupport)
                        com.tencent.wemeet.module.base.R.drawable.wm_selectable_item_bg_white
                    else
                        com.tencent.wemeet.module.base.R.color.wm_white
                )
            } else {
                binding.titleLabel.visibility = View.GONE
                binding.llTitle.visibility = View.GONE
                binding.clLabSettingItem.visibility = View.VISIBLE
                binding.swLabSetting.visibility = View.GONE
                // Locked rows hide the arrow. The content text below also uses the disabled color
                // when the row is locked.
                binding.tvItemArrow.visibility = if (item.isLock) View.GONE else View.VISIBLE
                // Only the plain-row branch takes itemView.isEnabled from the item. Every other
                // row is enabled at the top of onBind, so a recycled holder does not stay disabled.
                itemView.isEnabled = item.enable
                // Either a disabled row or a locked row gets the disabled color. For example,
                // enable true with isLock true still uses the disabled color and hides the arrow.
                if (item.enable && !item.isLock) {
                    binding.tvItemContent.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.wm_setting_lab_beauty_statue_enable_text_color
                        )
                    )
                } else {
                    binding.tvItemContent.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.wm_setting_lab_beauty_statue_disable_text_color
                        )
                    )
                }
                binding.tvItemContent.visibility = View.VISIBLE
                binding.tvItemContent.text = item.content
                binding.titleLabSetting.visibility = View.VISIBLE
                binding.titleLabSetting.text = item.name
            }
            // The red dot is reset on every bind, so a recycled holder does not keep a dot from an
            // earlier item.
            if (item.redDotPath.isNotEmpty()){
                binding.settingRedDot.visibility = View.VISIBLE
                binding.settingRedDot.setRedDotPath(item.redDotPath)
            }else{
                binding.settingRedDot.visibility = View.GONE
            }
            binding.ivInmeetingItemTips.visibility = if (item.isNew) View.VISIBLE else View.GONE
            binding.subTitleLabSetting.text = item.subTitle
            binding.clDesc.visibility = if (item.showDesc) View.VISIBLE else View.GONE
            if (item.isTitle) {
                binding.itemSettingDividerLong.visibility = View.GONE
                binding.itemSettingDividerShort.visibility = View.GONE
            } else {
                // A long divider is used on the adapter's last position, or when addDivider or
                // showDesc is set; any other row gets a short one. For example, with 5 items the
                // row at position 4 always gets the long divider.
                if (pos == adapter!!.itemCount - 1 || item.addDivider || item.showDesc) {
                    binding.itemSettingDividerLong.visibility = View.VISIBLE
                    binding.itemSettingDividerShort.visibility = View.GONE
                } else {
                    binding.itemSettingDividerLong.visibility = View.GONE
                    binding.itemSettingDividerShort.visibility = View.VISIBLE
                }
            }
            // Label rows never show the short divider. They end up with either the long divider or
            // none at all.
            if (item.isLabel) {
                binding.itemSettingDividerShort.visibility = View.GONE
            }
            // This separate line follows addDivider on every kind of row, headers included.
            // Headers keep the default false, so for them the line is hidden.
            if (item.addDivider) {
                binding.dividerLine.visibility = View.VISIBLE
            } else {
                binding.dividerLine.visibility = View.GONE
            }
            // Sub-level rows are indented by the dimension resource. All other rows get their
            // padding reset to 0, so a recycled holder does not keep an indent.
            if (item.isSubLevel) {
                binding.clLabSettingItem.setPadding(
                    resources.getDimension(R.dimen.wm_setting_in_meeting_left_padding).toInt(),
                    0,
                    0,
                    0
                )
            } else {
                binding.clLabSettingItem.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * One class describes all four kinds of row, and isTitle, isLabel and isSwitch pick which one
     * it is. viewId is set after construction. Because the fields are vars, equality reflects
     * their current values when the diff runs.
     */
    data class SettingItem(
        var isTitle: Boolean = false,
        var name: String = "",
        var subTitle: String = "",
        var content: String = "",
        var isSwitch: Boolean = false,
        var checked: Boolean = false,
        var addDivider: Boolean = false,
        var id: Int = 0,
        var showDesc: Boolean = false,
        var groupTitle: String = "",
        var groupId: Int = 0,
        var isSupport: Boolean = true,
        var isLabel: Boolean = false,
        var label: String = "",
        var isSubLevel: Boolean = false,
        var viewId: Int = 0,
        var isNew: Boolean = false,
        var enable: Boolean = true,
        var redDotPath: String = "",
        var isLock: Boolean = false
    ) {
        /**
         * Sends only these seven fields with action 0. Content, group, enable, lock and red dot
         * data are not included.
         */
        fun toVariantMap(): Variant.Map {
            return Variant.ofMap(
                "is_title" to isTitle,
                "name" to name,
                "sub_title" to subTitle,
                "is_switch" to isSwitch,
                "checked" to checked,
                "id" to id,
                "show_desc" to showDesc
            )
        }
    }

    override val viewModelType: Int get() {
        return 5
    }

    /**
     * This block runs after the property initializers and gives mAdapter its only value. Each row
     * is inflated from the settings item layout and wrapped in VH.
     */
    init {
        mAdapter = BindableAdapter({ itemView -> VH(itemView) }, R.layout.wm_settings_item_settings)
        this.adapter = mAdapter
        this.layoutManager = LinearLayoutManager(context)
        // A change duration of 0 makes rebinds from diff updates apply at once. A toggled switch
        // row, for example, is not cross-faded.
        itemAnimator?.changeDuration = 0
    }

    companion object {
        /**
         * These two values are compared with each item's type field. Any other type value is shown
         * as a plain row.
         */
        private const val TYPE_SWITCH = 100901
        private const val TYPE_LABEL = 100903
    }
}
