package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Row of control buttons rebuilt from view-model data, with each tap forwarded to the
 * StatefulViewModel as an action code plus that button's map.
 */
@WemeetModule(name = "member")
class MeetingMemberControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    companion object {
        private const val TAG = "MeetingMemberControlView"
        /**
         * Button height in dp when the screen is not in portrait.
         */
        const val LAND_HEIGNG = 32
        /**
         * Button height in dp in portrait.
         */
        const val PARTITIAL_HEIGHT = 44
    }

    /**
     * Each update throws away the current buttons and rebuilds them from the "control_button_list"
     * and "more_button_list" entries of the map.
     */
    @VMProperty(name = 250304)
    fun onUiDataUpdate(newValue: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "ui_data $newValue", null, "unknown_file", "unknown_method", 0)
        val moreButtonList = newValue.get("more_button_list").asList().copy()
        val controlButtonList = newValue.get("control_button_list").asList().copy()
        bindBtns(moreButtonList, controlButtonList)
    }

    @VMProperty(name = 250305)
    fun onHandsButtonUpdate(prop: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "handsup_button = $prop", null, "unknown_file", "unknown_method", 0)
        updateHandsupButton(prop.getBoolean("hidden"), prop.getString("text"), prop.getBoolean("loading"))
    }

    /**
     * INVISIBLE rather than GONE, so the row keeps its space in the parent layout while hidden.
     */
    @VMProperty(name = 250303)
    fun onHiddenChanged(hidden: Boolean) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "MeetingMemberControlView hidden $hidden", null, "unknown_file", "unknown_method", 0)
        visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    private fun bindBtns(moreButtonList: Variant.List, controlButtonList: Variant.List) {
        // A fresh button set shows the row again, even if an earlier hidden update made it
        // invisible.
        visibility = View.VISIBLE
        // Clearing first makes repeated updates replace the buttons instead of appending to them.
        removeAllViews()
        for (i in 0 until controlButtonList.sizeDeprecated()) {
            val map = controlButtonList.get(i).asMap().copy()
            val type = map.get("type").asInt()
            val title = map.get("title").asString()
            // A missing "loading" key means no spinner, so an entry with only type, title and
            // action shows a plain button.
            val showLoading = map.has("loading") && map.get("loading").asBoolean()
            val view = createBtn(title, type, showLoading)
            addView(view)
            // The action id is kept in the view's tag and read back on click, then passed to
            // handle together with the entry's whole map.
            view.tag = map.get("action").asInt()
            view.setOnClickListener {
                getViewModel<StatefulViewModel>().handle((it.tag as Int), map)
            }
        }
        // Only entry 0 of the more list becomes a visible button; the others appear only in the
        // action sheet. For example, a three-entry list gives one inline button and a sheet with
        // two items.
        if (moreButtonList.isNotEmpty()) {
            val map = moreButtonList.get(0).asMap()
            val type = map.get("type").asInt()
            val title = map.get("title").asString()
            val showLoading = map.has("loading") && map.get("loading").asBoolean()
            val view = createBtn(title, type, showLoading)
            addView(view)
            view.setOnClickListener {
                createMoreSheet(moreButtonList)
            }
        }
    }

    private fun createMoreSheet(moreButtonList: Variant.List) {
        (ActionSheetHolder.get(this))?.apply {
            val sheet = this
            // The first entry is the "more" button itself, so sheet items map to list index + 1
            for (index in 1 until moreButtonList.sizeDeprecated()) {
                addButton(moreButtonList.get(index).asMap().get("title").asString(), 0) { _, position, _ ->
                    val map = moreButtonList.get(position + 1).asMap()
                    this@MeetingMemberControlView.getViewModel<StatefulViewModel>().handle(map.get("action").asInt(), map)
                }
            }
            // This sheet-wide listener closes the sheet with its animation after a button press.
            setOnButtonClickListener { _, _, _ ->
                sheet.dismissAnimated()
            }
            addCancelButton(R.string.wm_cancel)
            showAnimated()
        }
    }

    private fun createBtn(text: String, style: Int, showLoading: Boolean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.wm_block_btn_control, null)
        val tv = view.findViewById<TextView>(R.id.text)
        val loading = view.findViewById<View>(R.id.loading)
        tv.text = text
        // Height follows the current orientation: portrait gives 44dp, any other orientation 32dp.
        // Weight 1 with wrap width splits the row's spare space equally among the buttons.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) PARTITIAL_HEIGHT.dp else LAND_HEIGNG.dp)
        params.bottomMargin = 28.dp
        // 7dp on each side leaves a 14dp gap between neighbouring buttons.
        params.rightMargin = 7.dp
        params.leftMargin = 7.dp
        params.weight = 1f
        // This widens the control view itself, not the new button, to match its parent.
        layoutParams = layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // A style with no branch keeps the background and text colour from the inflated layout.
        when (style) {
            0 -> {
                view.setBackgroundResource(R.drawable.wm_selector_positive_btn)
                tv.setTextColor(Color.WHITE)
            }
            1 -> {
                view.setBackgroundResource(R.drawable.wm_selector_gray_positive_btn)
                tv.setTextColor(context.resources.getColor(R.color.wm_tips_background_prompt))
            }
            2 -> {
                view.setBackgroundResource(R.drawable.wm_selector_gray_positive_btn)
                tv.setTextColor(context.resources.getColor(R.color.wm_tips_background_prompt))
            }
            3 -> {
                view.setBackgroundResource(R.drawable.wm_selector_gray_positive_btn)
                tv.setTextColor(context.resources.getColor(R.color.wm_k9))
            }
            4 -> {
                view.setBackgroundResource(R.drawable.wm_selector_gray_positive_btn)
                tv.setTextColor(context.resources.getColor(R.color.wm_common_text_pure_blue))
            }
        }
        // The params are set after styling, and they replace whatever the inflated layout carried,
        // because it was inflated without a parent.
        view.layoutParams = params
        if (showLoading) loading.visibility = View.VISIBLE
        else loading.visibility = View.GONE
        return view
    }

    /**
     * Only height is changed, using the same orientation rule as createBtn, so existing buttons
     * follow a rotation without being rebuilt; their margins and weights stay as they are.
     */
    fun onScreenOrientationChange(land: Boolean) {
        val height = (if (land) LAND_HEIGNG else PARTITIAL_HEIGHT).dp
        children.forEach {
            it.layoutParams.height = height
        }
    }

    private fun updateHandsupButton(hidden: Boolean, text: String?, showLoading: Boolean) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "$hidden, $text, $showLoading", null, "unknown_file", "unknown_method", 0)
    }

    override val viewModelType: Int get() = 10
}
