/*
 * Renders one breakout room row made of a colored title, a horizontal strip of status icons, an
 * optional join button and a popup menu dialog. User actions go to the view model as integer ids
 * through getViewModel().handle. The view model sends state back through the @VMProperty-annotated
 * handlers, which rebuild the icon strip, restyle the join button and show or replace the menu
 * dialog. The room id reaches the view model either through setInitRoomParams or through the title
 * view's tag once the layout finishes inflating. The row holds at most one menu dialog at a time,
 * in menuDialog.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.breakoutroom.R
import com.tencent.wemeet.module.breakoutroom.databinding.WmBreakOutRoomDiscussItemBinding
import com.tencent.wemeet.module.breakoutroom.databinding.WmBreakoutRoomMenuDialogBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseDialog
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "breakout_room")
class BreakoutRoomItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * The two-argument binding inflate attaches the layout's children straight to this view, so
     * the gravity and orientation set in init govern how they are laid out.
     */
    private val binding = WmBreakOutRoomDiscussItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds only the button ids that are drawn as status icons, and IconViewHolder turns each id
     * into a drawable.
     */
    private val iconsAdapter = BindableAdapter<Int>(::IconViewHolder, R.layout.wm_breakout_room_list_item_icon)

    /**
     * Keeps the popup that is currently shown so that the next popup update can dismiss it first.
     */
    private var menuDialog: BreakoutMenuDialog? = null

    override val viewModelType: Int get() = 4

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        // A click anywhere on the row sends a fixed action id to the view model and records the
        // click for analytics.
        setOnClickListener { view ->
            getViewModel().handle(799130)
            ClickTracker.trackViewOnClick(view)
        }

        binding.icons.apply {
            // The icons are laid out left to right in a single row.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = iconsAdapter
        }
    }

    /**
     * A roomId of 0 is ignored and nothing is sent; any other id is wrapped in a map under the
     * room-id key.
     */
    fun setInitRoomParams(roomId: Long) {
        if (roomId != 0L) {
            getViewModel().handle(
                202640,
                Variant.ofMap(
                    "BreakoutRoomAssignmentDetailSetInitRoomParamsFields_kIntegerRoomId" to roomId
                )
            )
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // If the layout sets a tag on the title view, that tag is sent as the room id with the
        // same action as setInitRoomParams, and with no tag nothing is sent. Unlike
        // setInitRoomParams, no zero check applies here.
        binding.breakOutRoomItemTv.tag?.let { roomId ->
            getViewModel().handle(
                202640,
                Variant.ofMap(
                    "BreakoutRoomAssignmentDetailSetInitRoomParamsFields_kIntegerRoomId" to roomId
                )
            )
        }
    }

    @VMProperty(name = 665179)
    fun onBindTitleUpdate(info: Variant.Map) {
        val title = info.getString("BreakoutRoomAssignmentDetailTitleFields_kStringName")
        val titleColor = info.getString("BreakoutRoomAssignmentDetailTitleFields_kStringColor")
        binding.breakOutRoomItemTv.text = title
        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException otherwise, so the color field must arrive in one of those
        // forms.
        binding.breakOutRoomItemTv.setTextColor(Color.parseColor(titleColor))
    }

    @VMProperty(name = 700966)
    fun onBindItemBtnUpdate(items: Variant.List) {
        // The list is rebuilt on every update, so the strip shows exactly the icon ids of the
        // latest list, in list order. For example, button ids 9, 7 and 3 yield the icons [9, 3]
        // and a visible join button.
        val icons = mutableListOf<Int>()
        items.forEach { btn ->
            val map = btn.asMap()
            val name = map.getString("BreakoutRoomAssignmentDetailNormalButtonListFields_kStringButtonTitle")
            val enable = map.getBoolean("BreakoutRoomAssignmentDetailNormalButtonListFields_kBooleanButtonEnable")
            val actionId = map.getInt("BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonAction")
            // Ids 3, 9, 10 and 11 are shown as status icons, 7 is the join button
            when (val buttonId = map.getInt("BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonId")) {
                9,

                3,
                10,

                11 -> {
                    icons.add(buttonId)
                }


                7 -> {
                    binding.breakOutRoomItemJoin.visibility = View.VISIBLE
                    binding.breakOutRoomItemJoin.isEnabled = enable
                    // Each update replaces the listener, so a click sends the action id of the
                    // most recent entry with id 7, and that same entry's enabled flag decides
                    // whether the button can be clicked.
                    binding.breakOutRoomItemJoin.setOnClickListener { view ->
                        getViewModel().handle(actionId)
                        ClickTracker.trackViewOnClick(view)
                    }
                    binding.breakOutRoomItemJoin.text = name
                    binding.breakOutRoomItemJoin.applyStyle(
                        map.getInt("BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonMobileBtnColorStyle")
                    )
                }
                else -> LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal item: $map", null, "unknown_file", "unknown_method", 0)
            }
        }

        // The whole new icon list goes to the adapter in one call, which replaces the previous
        // strip.
        iconsAdapter.notifyDataSetChanged(icons)
    }

    /**
     * Style 0 gives a blue button with white text and style 1 gives a white button with blue text.
     * Any other id is logged and returns early, leaving the button's text color, background and
     * animator unchanged.
     */
    private fun TextView.applyStyle(styleId: Int) {
        val (theme, textColorId) = when (styleId) {
            0 -> {
                Pair(R.style.WMWmTheme_Blue_Button_White_Text, R.color.wm_selector_white_text)
            }
            1 -> {
                Pair(R.style.WMWmTheme_White_Button_Blue_Text, R.color.wm_selector_blue_text)
            }
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal style: $styleId", null, "unknown_file", "unknown_method", 0)
                return
            }
        }

        this.setTextColor(ContextCompat.getColorStateList(this.context, textColorId))

        // Index i in the TypedArray matches position i in attrs, which is why the loop switches on
        // each attribute value instead of hard-coding indices.
        val attrs = intArrayOf(android.R.attr.background, android.R.attr.stateListAnimator)
        val array = context.obtainStyledAttributes(theme, attrs)
        attrs.forEachIndexed { i, attr ->
            when (attr) {
                android.R.attr.background -> background = array.getDrawable(i)
                android.R.attr.stateListAnimator -> {
                    val res = array.getResourceId(i, 0)
                    // A style without a state-list animator yields resource id 0, which clears any
                    // animator instead of trying to load resource 0.
                    stateListAnimator = if (res == 0) null else AnimatorInflater.loadStateListAnimator(this.context, res)
                }
            }
        }

        // The TypedArray must be recycled after use so that the framework can reuse it.
        array.recycle()
    }

    @VMProperty(name = 518132)
    fun onPopupFeaturesViewUpdate(info: Variant.Map) {
        // Any open dialog is closed first. A repeated show update therefore replaces the popup
        // instead of stacking a second one, and a hide update just closes it.
        menuDialog?.dismiss()

        val isShow = info.getBoolean("BreakoutRoomAssignmentDetailPopupFeaturesViewFields_kBooleanShow")
        val title = info.getString("BreakoutRoomAssignmentDetailPopupFeaturesViewFields_kStringTitle")
        if (isShow) {
            // The feature_items value is a list of lists: each inner list becomes one menu group,
            // and each entry in it becomes one menu item.
            menuDialog = BreakoutMenuDialog(context, info["feature_items"].asList()).apply {
                titleView.text = title
                show()
            }
        } else {
            menuDialog = null
        }
    }

    /**
     * The class is declared inner so that menu clicks can reach the outer row's view model.
     */
    private inner class BreakoutMenuDialog(context: Context, menuItems: Variant.List) : BaseDialog(context, R.style.WMAppTheme_Dialog),
        MemberMenuView.OnMenuItemClickListener {


        /**
         * The layout is inflated without a parent, and init then sets it as the dialog's content
         * view.
         */
        private val view: View = View.inflate(super.getContext(), R.layout.wm_breakout_room_menu_dialog, null)
        private val binding = WmBreakoutRoomMenuDialogBinding.bind(view)

        val menuView: MemberMenuView
            get() = binding.menuView
        val titleView: TextView
            get() = binding.roomTitle

        init {
            setContentView(view)

            // A tap on the dialog's root view, outside any menu item, closes the dialog.
            view.setOnClickListener { clicked ->
                dismiss()
                ClickTracker.trackViewOnClick(clicked)
            }

            val menu = MemberMenuView.Menu(menuItems.map { it.asList().toMenuGroup() })
            menuView.setMenu(menu)
            menuView.onMenuItemClickListener = this

        }

        /**
         * The item id is the action value read in toMenuGroup, so choosing an item sends that
         * action to the view model and then closes the dialog.
         */
        override fun onMenuItemClick(item: MemberMenuView.MenuItem) {
            getViewModel().handle(item.id)
            dismiss()
        }

        /**
         * Each map supplies title, action, icon_type and enable. The action becomes the item id,
         * and icon_type is turned into a drawable by toIconRes.
         */
        private fun Variant.List.toMenuGroup() = MemberMenuView.MenuGroup(
            this.map { itemGroup ->
                val map = itemGroup.asMap()
                val title = map.getString("title")
                val action = map.getInt("action")
                val iconType = map.getInt("icon_type")

                val icon = iconType.toIconRes()
                val enable = map.getBoolean("enable")

                MemberMenuView.MenuItem(action, title, null, icon, enable)
            }
        )

        /**
         * Unknown icon types map to 0 instead of a drawable id. These numbers differ from the
         * status-icon ids: recording is 2 here but 9 in IconViewHolder.
         */
        private fun Int.toIconRes(): Int = when (this) {
            1 -> R.drawable.wm_breakout_room_ask_help
            6 -> R.drawable.wm_breakout_room_refuse_help
            5 -> R.drawable.wm_breakout_room_enter
            2 -> R.drawable.wm_breakout_room_recording
            3 -> R.drawable.wm_breakout_room_local_recording
            4 -> R.drawable.wm_breakout_room_record_failure
            else -> 0
        }

    }

    private class IconViewHolder(itemView: View) : BindableViewHolder<Int>(itemView) {
        private val icons = itemView.findViewById<ImageView>(R.id.icon)

        /**
         * Uses the same ids as the status-icon branch of onBindItemBtnUpdate. An unexpected id is
         * logged and 0 is passed, so setImageResource leaves the image empty.
         */
        override fun onBind(pos: Int, item: Int) {
            icons.setImageResource(
                when (item) {
                    3 ->
                        R.drawable.wm_breakout_room_ask_help
                    9 ->
                        R.drawable.wm_breakout_room_recording
                    10 ->
                        R.drawable.wm_breakout_room_local_recording
                    11 ->
                        R.drawable.wm_breakout_room_record_failure
                    else -> {
                        LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal icon: $item", null, "unknown_file", "unknown_method", 0)
                        0
                    }
                }
            )
        }
    }
}
