/*
 * Shows a row of control buttons driven by a view model. A map pushed through property 240203
 * rebuilds the children from "control_button_list", followed by one button for the first entry of
 * "more_button_list". A click sends the entry's "action" code and its map to viewModel.handle. The
 * more button instead opens an action sheet listing the remaining more entries. Property 240202
 * toggles visibility, and onScreenOrientationChange resizes every child to the landscape or
 * portrait height.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class MeetingHostControlView : LinearLayout, MVVMView<StatefulViewModel> {
    constructor(
        context: Context
    ) : this(context, null, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    companion object {
        private const val TAG = "MeetingMemberControlView"
        // Heights are in dp and are converted with .dp where used: 44 for portrait and 32 for
        // landscape.
        const val PARTITIAL_HEIGHT = 44
        const val LAND_HEIGNG = 32
    }

    override val viewModelType: Int get() = 9

    @VMProperty(name = 240203)
    fun updateUiData(newValue: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "ui_data $newValue", null, "unknown_file", "unknown_method", 0)
        val moreButtonList = newValue["more_button_list"].asList().copy()
        val controlButtonList = newValue["control_button_list"].asList().copy()
        bindBtns(moreButtonList, controlButtonList)
    }

    @VMProperty(name = 240202)
    fun onHiddenChanged(hidden: Boolean) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "MeetingMemberControlView hidden $hidden", null, "unknown_file", "unknown_method", 0)
        // INVISIBLE keeps the row's space reserved in the parent layout, unlike GONE, so
        // surrounding views do not shift.
        this.visibility = if (hidden) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    fun setControlTarget(target: Int) {
        // The attachment check runs inside the posted block, so if no view model is attached when
        // it runs, the target is dropped silently.
        AppGlobals.post {
            if (isViewModelAttached) {
                viewModel.handle(
                    1213,
                    Variant.ofMap("control_target_type" to target)
                )
            }
        }
    }

    fun onScreenOrientationChange(land: Boolean) {
        var height: Int
        height = if (land) LAND_HEIGNG else PARTITIAL_HEIGHT
        // Only each child's height changes; width and weight from createBtn stay as they were.
        this.children.forEach { view ->
            val lp = view.layoutParams
            lp.height = height.dp
        }
    }

    private fun createMoreSheet(moreButtonList: Variant.List) {
        val sheet = ActionSheetHolder.get(this)
        if (sheet != null) {
            // The first entry is shown as the "more" button itself; the rest go into the sheet.
            for (i in 1 until moreButtonList.sizeDeprecated()) {
                sheet.addButton(
                    moreButtonList[i].asMap()["title"].asString(),
                    0
                ) { _, which, _ ->
                    val item = moreButtonList[which + 1].asMap()
                    viewModel.handle(item["action"].asInt(), item)
                }
            }
            // Any button click in the sheet dismisses it, alongside the per-button handlers added
            // above.
            sheet.setOnButtonClickListener { _, _, _ ->
                sheet.dismissAnimated()
            }
            sheet.addCancelButton(R.string.wm_cancel)
            sheet.showAnimated()
        }
    }

    private fun bindBtns(moreButtonList: Variant.List, controlButtonList: Variant.List) {
        // Every update makes the row visible again, even after onHiddenChanged(true). It also
        // clears the old buttons, so repeated updates do not stack duplicates.
        this.visibility = View.VISIBLE
        removeAllViews()
        for (i in 0 until controlButtonList.sizeDeprecated()) {
            // Each iteration captures its own map, so a click sends the map of the button that was
            // tapped.
            val map = controlButtonList[i].asMap().copy()
            val type = map["type"].asInt()
            val title = map["title"].asString()
            val loading = map.has("loading") && map["loading"].asBoolean()
            val btn = createBtn(title, type, loading)
            addView(btn)
            // The action code is stored on the view and read back in the click handler.
            btn.tag = map["action"].asInt()
            btn.setOnClickListener { v ->
                val action = v.tag as Int
                viewModel.handle(action, map)
            }
        }
        // Only entry 0 becomes a visible button, added after all control buttons. Each click
        // rebuilds the sheet from the full list.
        if (moreButtonList.isNotEmpty()) {
            val map = moreButtonList[0].asMap()
            val type = map["type"].asInt()
            val title = map["title"].asString()
            val loading = map.has("loading") && map["loading"].asBoolean()
            val btn = createBtn(title, type, loading)
            addView(btn)
            btn.setOnClickListener {
                createMoreSheet(moreButtonList)
            }
        }
    }

    private fun createBtn(title: String, type: Int, showLoading: Boolean): View {


        val btn = LayoutInflater.from(context).inflate(R.layout.wm_block_btn_control, null)
        val text = btn.findViewById<TextView>(R.id.text)
        val loading = btn.findViewById<View>(R.id.loading)
        text.setText(title)
        // The height follows the orientation at creation time: portrait gives 44.dp and any other
        // orientation gives 32.dp.
        val height = (if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            PARTITIAL_HEIGHT
        } else {
            LAND_HEIGNG
        }).dp
        // A zero size with weight 1 makes buttons share the row equally. For example, three
        // buttons each get a third, less their 4dp side margins.
        val layoutParams = LinearLayout.LayoutParams(0, height)
        layoutParams.bottomMargin = 28.dp
        layoutParams.rightMargin = 4.dp
        layoutParams.leftMargin = 4.dp
        layoutParams.weight = 1f
        // This widens the container itself to match its parent each time a button is created,
        // separately from the button's own params.
        getLayoutParams().apply {
            width = LayoutParams.MATCH_PARENT
            setLayoutParams(this)
        }
        // The type picks the style: 0 is the filled style with white text, 1 and 2 share one gray
        // style, and 3 and 4 use gray with other text colors. Any other value keeps the inflated
        // layout's defaults.
        when (type) {
            0 -> {
                btn.setBackgroundResource(R.drawable.wm_selector_positive_btn)
                text.setTextColor(Color.WHITE)
            }
            1,
                2 -> {
                    btn.setBackgroundResource(R.drawable.wm_selector_gray_positive_btn)
                    text.setTextColor(context.resources.getColor(R.color.wm_tips_background_prompt))
                }
            3 -> {
                btn.setBackgroundResource(R.drawable.wm_selector_gray_positive_btn)
                text.setTextColor(context.resources.getColor(R.color.wm_k9))
            }
            4 -> {
                btn.setBackgroundResource(R.drawable.wm_selector_gray_positive_btn)
                text.setTextColor(context.resources.getColor(R.color.wm_common_text_pure_blue))
            }
        }
        btn.setLayoutParams(layoutParams)
        // A missing "loading" key is treated as false by the callers, so the spinner stays GONE.
        if (showLoading) {
            loading.visibility = View.VISIBLE
        } else {
            loading.visibility = View.GONE
        }
        return btn
    }
}
