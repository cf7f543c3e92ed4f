/*
 * Shows a list of host meeting settings in which each row is either an on/off switch or a
 * selectable entry with a description. The view model pushes a list of maps through onBindSetting,
 * which turns them into SettingItem rows and passes them to the adapter with a diff keyed on id.
 * onHostHidden toggles one touch listener that all rows share and that can swallow presses. A row
 * click sends that row's map to the view model as action 1204. For selectable rows, the click can
 * also make the enclosing UserChatModeSettingView move to another page.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.databinding.WmItemMeetingSettingBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserChatModeSettingView
import com.tencent.wemeet.sdk.util.log.logInfo
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "member")
class UserListHostSettingRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs),
    MVVMView<StatefulViewModel> {

    companion object {
        private const val TAG = "UserListHostSettingRecyclerView"
    }
    /**
     * Last checked value pushed for the setting with id 10. The switch click handler resets that
     * switch to this value when they differ, so the switch shows what the view model last reported
     * rather than the tap.
     */
    private var mIsHideCodeChecked = false
    private val mClickableListener = ClickableListener()
    /**
     * Rows with this id always open page 2 of the chat mode view, whatever their itemType or lock
     * state.
     */
    private val mIsRecordSetting = 11
    // Nearest ancestor that hosts the chat mode settings pages
    private val mUserChatModeView by lazy {
        // Climbs the parent chain until it finds a UserChatModeSettingView. If no ancestor
        // matches, a cast fails and this throws. Because the value is lazy, the walk runs only on
        // the first selectable-row click.
        var parent: View = parent as View
        while (parent !is UserChatModeSettingView) {
            parent = parent.parent as View
        }
        parent
    }

    @VMProperty(name = 240206)
    fun onBindSetting(newValue: Variant.List) {
        val list = mutableListOf<SettingItem>()
        for (i in 0 until newValue.sizeDeprecated()) {
            val item = newValue[i].asMap()
            // Reads id 10's state in both branches below, so it is updated even when that row is a
            // selectable entry.
            if (item.getInt("id") == 10) {
                mIsHideCodeChecked = item.getBoolean("checked")
            }

            // Rows without "select_desc" become switch rows. Here "checked" and "item_style" must
            // be present, "is_enable" defaults to true and "is_lock" to false.
            if (!item.has("select_desc")) {
                val desc = item.getString("title")
                val id = item.getInt("id")
                val checked = item.getBoolean("checked")
                val itemStyle = item.getInt("item_style")
                val enable = if (item.has("is_enable")) item.getBoolean("is_enable") else true
                val isLock = if (item.has("is_lock")) item.getBoolean("is_lock") else false
                list.add(SettingItem(title = desc, checked = checked,  itemStyle = itemStyle, id = id, enable = enable, isLock = isLock))
            } else {
                // With "item_type", the row keeps it as the page to open on click, but enable
                // stays true whatever "is_enable" says. Without "item_type", itemType stays 0 and
                // "is_enable" is honoured.
                if (item.has("item_type")) {
                    val desc = item.getString("title")
                    val id = item.getInt("id")
                    val checked = if (item.has("checked")) item.getBoolean("checked") else false
                    val itemStyle = item.getInt("item_style")
                    val selectDesc = item.getString("select_desc")
                    val itemType = item.getInt("item_type")
                    val isLock = if (item.has("is_lock")) item.getBoolean("is_lock") else false
                    list.add(
                        SettingItem(
                            title = desc,
                            checked = checked,
                            itemStyle = itemStyle,
                            id = id,
                            isSwitchLine = false,
                            selectDesc = selectDesc,
                            itemType = itemType,
                            isLock = isLock
                        )
                    )
                } else {
                    val desc = item.getString("title")
                    val id = item.getInt("id")
                    val checked = if (item.has("checked")) item.getBoolean("checked") else false
                    val itemStyle = item.getInt("item_style")
                    val selectDesc = item.getString("select_desc")
                    val enable = if (item.has("is_enable")) item.getBoolean("is_enable") else true
                    val isLock = if (item.has("is_lock")) item.getBoolean("is_lock") else false
                    list.add(
                        SettingItem(
                            title = desc,
                            checked = checked,
                            itemStyle = itemStyle,
                            id = id,
                            isSwitchLine = false,
                            selectDesc = selectDesc,
                            enable = enable,
                            isLock = isLock
                        )
                    )
                }
            }

        }
        // Rows count as the same row when their ids match. Content uses data class equality over
        // all nine fields, so a change in any of them, for example isLock, rebinds that row.
        mAdapter.notifyDataSetChanged(list, object : BaseBindableAdapter.DiffCallback<SettingItem> {
            override fun areItemsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean {
                logInfo(
                    "devuser : ${oldItem == newItem}" +
                            " \n old = : ${oldItem.toVariantMap()}" +
                            " \n new = : ${newItem.toVariantMap()}"
                )
                return oldItem == newItem
            }
        })
    }

    @VMProperty(name = 240202)
    fun onHostHidden(newValue: Boolean) {
        // A hidden host (true) disables the listener, which then consumes presses on every row.
        mClickableListener.setEnabled(!newValue)
    }

    private class ClickableListener : OnTouchListener {

        /**
         * Starts false, so rows ignore touches until onHostHidden(false) arrives.
         */
        private var enabled = false
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Consuming ACTION_DOWN while disabled means the view never starts the gesture, so its
            // click listener does not fire. Other actions pass through.
            return !enabled && event?.actionMasked == MotionEvent.ACTION_DOWN
        }

        fun setEnabled(enable: Boolean) {
            enabled = enable
        }
    }

    private inner class VH(
        itemView: View,
        touchListener: OnTouchListener
    ) : BindableViewHolder<SettingItem>(itemView) {
        val binding = WmItemMeetingSettingBinding.bind(itemView)

        init {
            // A switch tap sends the bound item's map. Its "checked" is the value from the last
            // bind, not the switch's new state.
            binding.sw.setOnClickListener { view ->
                this@UserListHostSettingRecyclerView.getViewModel<StatefulViewModel>().handle(
                    1204,
                    data.toVariantMap()
                )
                // Example: id 10 is bound unchecked and the tap turns the switch on. It is put
                // back off until the view model pushes a list with checked true.
                if (data.id == 10 && binding.sw.isChecked != mIsHideCodeChecked) {
                    binding.sw.isChecked = mIsHideCodeChecked
                }
                ClickTracker.trackViewOnClick(view)
            }
            binding.container.setOnClickListener { view ->
                if (data.itemStyle == 1) {
                    this@UserListHostSettingRecyclerView.getViewModel<StatefulViewModel>().handle(
                        1204,
                        data.toVariantMap()
                    )
                    ClickTracker.trackViewOnClick(view)
                    return@setOnClickListener
                }
                if (data.selectDesc.isNotEmpty()) {
                    this@UserListHostSettingRecyclerView.getViewModel<StatefulViewModel>().handle(1204, data.toVariantMap())

                    // Other selectable rows open the page named by itemType unless locked. Locked
                    // rows still report the click but stay on this page.
                    if (data.id != mIsRecordSetting) {
                        if(!data.isLock) {
                            mUserChatModeView.showNext(data.itemType)
                        }
                    } else {
                        mUserChatModeView.showNext(2)
                    }
                } else {
                    this@UserListHostSettingRecyclerView.getViewModel<StatefulViewModel>().handle(1204, data.toVariantMap())
                }
                ClickTracker.trackViewOnClick(view)
            }
            // Every holder receives the same listener instance, so one setEnabled call affects all
            // rows at once.
            binding.sw.setOnTouchListener(touchListener)
            binding.container.setOnTouchListener(touchListener)
        }

        override fun onBind(pos: Int, item: SettingItem) = with(itemView) {
            binding.title.text = item.title
            // Switch rows make the container unclickable, so only the switch reacts. Selectable
            // rows hide the switch and show the description.
            if (item.isSwitchLine) {
                binding.sw.isChecked = item.checked
                binding.sw.visibility = View.VISIBLE
                binding.tvChatMode.visibility = View.GONE
                binding.tvDesc.visibility = View.GONE
                binding.container.isClickable = false
            } else {
                binding.sw.visibility = View.GONE
                binding.tvChatMode.visibility = View.VISIBLE
                binding.tvDesc.visibility = View.VISIBLE
                binding.tvDesc.text = item.selectDesc
                binding.container.isClickable = true
            }

            // A disabled row always shows the switch off, whatever its checked value.
            if (!item.enable) {
                binding.sw.isChecked = false
                binding.sw.isEnabled = false
                binding.tvDesc.isEnabled = false
                binding.container.isEnabled = false
            } else {
                binding.sw.isEnabled = true
                binding.tvDesc.isEnabled = true
                binding.container.isEnabled = true
            }

            // 锁定状态不展示默认带的字体 并且开关只能是展示状态
            if (item.isLock) {
                // This runs after the enable block, so it overrides it for the switch and
                // description. The container keeps its enabled state, so a locked row still
                // reaches the click handler.
                binding.sw.isEnabled = false
                binding.tvDesc.isEnabled = false
                binding.tvChatMode.visibility = View.GONE
            }
        }
    }

    override val viewModelType: Int get() {
        return 9
    }

    data class SettingItem(
        var title: String = "",
        var checked: Boolean = false,
        var itemStyle: Int = 0,
        var id: Int = 0,
        var isSwitchLine: Boolean = true,
        var selectDesc: String = "",
        var itemType: Int = 0,
        var enable: Boolean = true,
        var isLock: Boolean = false
    ) {

        /**
         * The map carries only these five fields. selectDesc, enable, isLock and isSwitchLine are
         * not sent to the view model.
         */
        fun toVariantMap(): Variant.Map {
            return Variant.ofMap(
                "title" to title,
                "checked" to checked,
                "id" to id,
                "item_type" to itemType,
                "item_style" to itemStyle
            )
        }
    }

    private val mAdapter: BindableAdapter<SettingItem>

    init {
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Runs after mClickableListener is initialised, because initialisers run in declaration
        // order. Every holder built from the inflated layout shares that listener.
        mAdapter = BindableAdapter({ VH(it, mClickableListener) }, R.layout.wm_item_meeting_setting)
        adapter = mAdapter
        layoutManager = LinearLayoutManager(context)
    }
}
