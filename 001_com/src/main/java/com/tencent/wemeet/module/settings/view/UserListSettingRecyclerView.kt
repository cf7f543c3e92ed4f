/*
 * Shows a settings list as a vertically scrolling RecyclerView bound to a StatefulViewModel.
 * Annotated VM properties push in four things: a header title, the list of settings, an option
 * list for an action sheet and a request to open the system notification settings.
 * onBindSettingList turns each Variant map into a SettingItem, fills defaults for absent keys,
 * tags it with a view id and hands the list to the adapter with an id-based diff. VH lays out each
 * row as a title, a switch row or an arrow row. Clicks go back to the view model through handle(0,
 * ...), carrying either the item's toVariantMap() or, from the action sheet, an id and prop_type
 * map.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.settings.databinding.WmSettingsItemLabSettingBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.NotificationUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "settings")
class UserListSettingRecyclerView : RecyclerView, MVVMView<StatefulViewModel> {

    /**
     * lateinit, but assigned in the only constructor, so it is set before any property callback or
     * bind reads it.
     */
    private lateinit var mAdapter: BindableAdapter<SettingItem>
    /**
     * Holds the sheet obtained by the latest showPopupView call; each call replaces it.
     */
    private var mActionSheetInterface: ActionSheetInterface? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Every row inflates the same layout and is wrapped in VH, which decides per item which
        // parts of that layout are visible.
        mAdapter = BindableAdapter({ itemView -> VH(itemView) }, R.layout.wm_settings_item_lab_setting)
        this.adapter = mAdapter
        layoutManager = LinearLayoutManager(context)
        // A zero change duration makes rows updated through the diff change in place with no
        // cross-fade, for example when a switch's checked state differs.
        itemAnimator?.changeDuration = 0
    }

    @VMProperty(name = 101000)
    fun onBindHeaderTitle(name: String) {
        // Looks up the header in the hosting activity, not in this view, so the activity layout
        // must contain a HeaderView with this id.
        this.getActivity().findViewById<HeaderView>(R.id.headerView).let {
            it.setMiddleText(name)
            // The left button closes the whole hosting activity, not just this list.
            it.setLeftClickListener { v ->
                this.getActivity().finish()
                ClickTracker.trackViewOnClick(v)
            }
        }
    }

    /**
     * 当收到设置列表
     */
    @VMProperty(name = 101004)
    fun onBindSettingList(data: Variant.List) {
        val list = ArrayList<SettingItem>()
        // Walks the list by index; every element is read as a map.
        for (i in 0 until data.sizeDeprecated()) {
            val map = data.get(i).asMap()
            // name, desc, id and checked are read without a has() check, unlike the keys below.
            val name = map.getString("name")
            val desc = map.getString("desc")
            val id = map.getInt("id")
            // Absent optional keys take fixed defaults: is_title, is_switch, enable, show_desc,
            // add_divider and is_tag become false, is_support true, group_title and content empty,
            // and group_id 0. A map without enable therefore builds a disabled item, which differs
            // from the SettingItem default of true.
            val is_title = map.has("is_title") && map.getBoolean("is_title")
            val is_switch = if (map.has("is_switch")) map.getBoolean("is_switch") else false
            val checked = map.getBoolean("checked")
            val enable = map.has("enable") && map.getBoolean("enable")
            val show_desc = if (map.has("show_desc")) map.getBoolean("show_desc") else false
            val add_divider = if (map.has("add_divider")) map.getBoolean("add_divider") else false
            val is_support = if (map.has("is_support")) map.getBoolean("is_support") else true
            val group_title = if (map.has("group_title")) map.getString("group_title") else ""
            val group_id = if (map.has("group_id")) map.getInt("group_id") else 0
            val content = if (map.has("content")) map.getString("content") else ""
            val is_tag = if (map.has("is_tag")) map.getBoolean("is_tag") else false
            // desc is stored as subTitle and is_tag as isHideNew; isHideNew drives the new icon in
            // onBind and is sent back as hide_right_text.
            val settingItem = SettingItem(is_title, name, desc, is_switch, checked, id, show_desc, enable, add_divider, group_title, group_id, is_support, content, isHideNew = is_tag)

            // Maps known item ids to fixed view ids from the base module; any other id, for
            // example 17 or 22, gets 0, which onBind then assigns to the row.
            val viewId = when (settingItem.id) {
                0 -> BaseR.id.userlist_item_opencamera
                1 -> BaseR.id.userlist_item_openmic
                2 -> BaseR.id.userlist_item_autoconnect_local
                3 -> BaseR.id.userlist_item_audiomode
                4 -> BaseR.id.userlist_item_openwatermark
                5 -> BaseR.id.userlist_item_openelapsed
                6 -> BaseR.id.userlist_item_language_select
                7 -> BaseR.id.userlist_item_voice_activated
                8 -> BaseR.id.userlist_item_speaker
                9 -> BaseR.id.userlist_item_floatmic_enable
                10 -> BaseR.id.userlist_item_brandicon
                11 -> BaseR.id.userlist_item_lockscreen_dontquit
                12 -> BaseR.id.userlist_item_showbullet
                13 -> BaseR.id.userlist_item_newmsg_tip
                14 -> BaseR.id.userlist_item_recorddir_path
                15 -> BaseR.id.userlist_item_push
                16 -> BaseR.id.userlist_item_hidenovideo_meetinguser
                23 -> BaseR.id.userlist_item_sync_calendar
                else -> 0
            }
            settingItem.viewId = viewId
            list.add(settingItem)
        }
        // Items match by id and count as unchanged only when every data-class field, viewId
        // included, is equal, so an item whose checked flag flipped is the same item with new
        // contents.
        mAdapter.notifyDataSetChanged(list, object : BaseBindableAdapter.DiffCallback<SettingItem> {
            override fun areItemsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean = oldItem == newItem
        })
    }

    fun updateNotificationStates(enable:Boolean) {
        // Sends the flag to the view model under action 1 as a boolean Variant.
        this.getViewModel().handle(1, Variant.CREATOR.ofBoolean(enable))
    }

    override val viewModelType: Int get() {
        return 7
    }

    /**
     * 设置项
     * @param is_title 是否是标题栏
     * @param name 名字
     * @param subTitle 子标题
     * @param is_switch 是否是switch开关
     * @param checked  开关状态：true表示打开，false表示关闭
     * @param show_desc 显示描述
     * @param enable 是否可以操作
     * @param add_divider 附加一个分割符
     */
    data class SettingItem(
            var is_title: Boolean,
            var name: String = "",
            var subTitle: String = "",
            var is_switch: Boolean = false,
            var checked: Boolean = false,
            var id: Int = 0,
            var show_desc: Boolean = false,
            var enable: Boolean = true,
            var add_divider: Boolean = false,
            var group_title: String = "",
            var group_id: Int = 0,
            var is_support: Boolean = true,
            var content: String = "",
            var viewId: Int = 0,
            var isHideNew: Boolean = true
    ) {
        /**
         * Nine fields go into the map sent to the view model: subTitle is renamed sub_title and
         * isHideNew becomes hide_right_text, while the group, divider, support, content and viewId
         * fields are left out.
         */
        fun toVariantMap(): Variant.Map {
            return Variant.CREATOR.ofMap(
                    "is_title" to is_title,
                    "name" to name,
                    "sub_title" to subTitle,
                    "is_switch" to is_switch,
                    "checked" to checked,
                    "id" to id,
                    "show_desc" to show_desc,
                    "enable" to enable,
                    "hide_right_text" to isHideNew
            )
        }
    }


    /**
     * The click listener is set once per holder but reads the holder's current data, so it follows
     * whatever item was bound last.
     */
    private inner class VH(itemView: View) : BindableViewHolder<SettingItem>(itemView) {
        val binding = WmSettingsItemLabSettingBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // Non-switch, non-title rows always send; switch rows send only when is_support is
                // true. For example, is_switch=true with is_support=false sends nothing, and
                // neither does a row with is_title=true and is_switch=false.
                if ((!data.is_switch && !data.is_title) || (data.is_support && data.is_switch)) {
                    this@UserListSettingRecyclerView.getViewModel().handle(0, data.toVariantMap())
                }
                ClickTracker.trackViewOnClick(it)
            }
        }

        // 页面复用时涉及到不同的children的复用，因此须判断是否显示、状态是否更新（switch）
        override fun onBind(pos: Int, data: SettingItem) {
            // The switch gets its own click listener on every bind, and it sends the bound item's
            // map without checking is_support.
            binding.swLabSetting.setOnClickListener {
                this@UserListSettingRecyclerView.getViewModel().handle(0, this.data.toVariantMap())
                ClickTracker.trackViewOnClick(it)
            }

            // Gives the row the view id chosen in onBindSettingList, so rows for known settings
            // carry a fixed id.
            itemView.id = data.viewId
            // Clears the previous listener before isChecked is set, so restoring a recycled
            // switch's state does not run the old row's listener and write into another position.
            binding.swLabSetting.setOnCheckedChangeListener(null)
            // Title rows show only the title text, switch rows show the switch and hide arrow and
            // content, and other rows show arrow and content text.
            if (data.is_title) {
                binding.tvLabSettingTitle.visibility = View.VISIBLE
                binding.clLabSettingItem.visibility = View.GONE
                binding.tvLabSettingTitle.text = data.name
            } else {
                if (data.is_switch) {
                    binding.tvLabSettingTitle.visibility = View.GONE
                    binding.clLabSettingItem.visibility = View.VISIBLE
                    binding.tvItemArrow.visibility = View.GONE
                    binding.tvItemContent.visibility = View.GONE
                    binding.swLabSetting.visibility = View.VISIBLE
                    binding.titleLabSetting.text = data.name
                    binding.swLabSetting.isChecked = data.checked
                    binding.swLabSetting.isEnabled = data.enable
                    // Enabled switch rows get a selectable background; disabled ones get plain
                    // white.
                    binding.clLabSettingItem.setBackgroundResource(
                            if (data.enable) {
                                BaseR.drawable.wm_selectable_item_bg_white
                            } else {
                                BaseR.color.wm_white
                            }
                    )
                    // A user toggle writes into the adapter's item at the position captured at
                    // bind, so the stored checked state matches the switch when the row is bound
                    // again.
                    binding.swLabSetting.setOnCheckedChangeListener { view, isChecked ->
                        mAdapter.data[pos].checked = isChecked
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "[checkbox changed], pos=$pos , isChecked=$isChecked", null, "unknown_file", "unknown_method", 0)
                        ClickTracker.trackViewOnClick(view)
                    }
                } else {
                    binding.titleLabSetting.text = data.name
                    binding.swLabSetting.isChecked = data.checked
                    binding.tvLabSettingTitle.visibility = View.GONE
                    binding.clLabSettingItem.visibility = View.VISIBLE
                    binding.swLabSetting.visibility = View.GONE
                    binding.tvItemArrow.visibility = View.VISIBLE
                    binding.tvItemContent.visibility = View.VISIBLE
                    binding.tvItemContent.text = data.content
                }
            }
            // The new icon is visible when isHideNew is true and gone when it is false.
            if (!data.isHideNew) {
                binding.settingIconNew.visibility = View.GONE
            } else {
                binding.settingIconNew.visibility = View.VISIBLE
            }
            binding.subTitleLabSetting.text = data.subTitle
            binding.subTitleLabSetting.visibility = if (data.show_desc) View.VISIBLE else View.GONE

            // 最后一条显示长分割线
            if (pos == this@UserListSettingRecyclerView.adapter!!.itemCount - 1) {
                binding.itemSettingDividerLong.visibility = View.VISIBLE
                binding.itemSettingDividerShort.visibility = View.GONE
            } else {
                binding.itemSettingDividerLong.visibility = View.GONE
                binding.itemSettingDividerShort.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Adds one button per map in data, taking its wording and id; a null list gives a sheet with
     * only the cancel button, and a null sheet shows nothing. Pressing a button sends that id and
     * propType, or 0 if propType is null, to the view model under action 0.
     */
    private fun showPopupView(data: Variant.List?, propType: Int?) {
        mActionSheetInterface = ActionSheetHolder.get(this)
        mActionSheetInterface?.also { actionSheet ->
            data?.forEach {
                val itemdata = it.asMap()
                val wording = itemdata.getString("wording")
                val id = itemdata.getInt("id")
                actionSheet.addButton(wording, 0, 0, 0) { _, _, _ ->
                    this@UserListSettingRecyclerView.getViewModel().handle(0,
                            Variant.CREATOR.ofMap("id" to id, "prop_type" to (propType ?: 0)))
                }
            }
            // Any button press also dismisses the sheet.
            actionSheet.setOnButtonClickListener { _, _, _ -> actionSheet.dismissAnimated() }
            actionSheet.setOnDialogDismissListener { }
            actionSheet.addCancelButton(BaseR.string.wm_cancel)
            actionSheet.showAnimated()
        }
    }

    @VMProperty(name = 101006)
    fun onSelectBarrageTipMode(data: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "unknown_file", "unknown_method", 0)
        // Passes a copy of the list, so the chosen id comes back with prop_type 101006.
        showPopupView(data.copy(), 101006)
    }

    @VMProperty(name = 101007)
    fun openSystemPushSetting(data: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting], data=$data", null, "unknown_file", "unknown_method", 0)
        // data is only logged; the call opens the platform notification settings for the hosting
        // activity.
        NotificationUtil.openNotificationSettings(this.getActivity())
    }

    companion object {
        private const val TAG = "UserListSettingRecyclerView"
    }
}
