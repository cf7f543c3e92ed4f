/*
 * Builds the toolbar's buttons from a view-model map. On each update it removes every child, then
 * inflates one button per entry in the right-hand item list and adds it to this layout. Each
 * button takes its title, enabled state and style from its entry. A click sends that entry's
 * action id to the view model returned by getViewModel() and then reports the click to a click
 * tracker.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.breakoutroom.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "breakout_room")
class BreakoutRoomToolbarView : LinearLayout, MVVMStatefulView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(14)

    @VMProperty(name = 563919)
    fun onBindBtnUpdate(data: Variant.Map){

        // The list is copied before it is iterated; an empty list leaves the toolbar with no
        // buttons once removeAllViews has run.
        val buttonList = data["BreakoutRoomAssignmentButtonItemsFields_kRight"]
            .asList()
            .copy()

        // Clearing first keeps buttons from piling up across repeated updates.
        removeAllViews()

        buttonList.forEach { variant ->

            val  item = variant.asMap()

            val title : String = item.getString("BreakoutRoomAssignmentItemKeyHolderFields_kStringButtonItemTitle")

            val enable : Boolean = item.getBoolean("BreakoutRoomAssignmentItemKeyHolderFields_kBooleanButtonItemEnable")

            val action : Int = item.getInt("BreakoutRoomAssignmentItemKeyHolderFields_kIntegerButtonItemActionFuncId")

            val btnStyle : Int = item.getInt("BreakoutRoomAssignmentItemKeyHolderFields_kIntegerButtonItemItemType")
            val tag = LogTag.DEFAULT
            LoggerHolder.log(6, tag.name, "title : $title、enable : $enable、action : $action、style：$btnStyle", null, "unknown_file", "unknown_method", 0)

            // The lookup result serves only as the inflate parent with attachToRoot false, so
            // inflate does not attach the button, and the result may be null.
            val topContainer : BreakoutRoomToolbarView? = findViewById(R.id.breakOutRoomBtnContainer)

            val uiViewInflate = (LayoutInflater.from(context).inflate(R.layout.wm_breakout_room_list_btn, topContainer, false)

                    as Button).apply {
                // Inside apply, addView resolves to this toolbar because Button has no addView, so
                // buttons are appended to the toolbar in list order.
                addView(this)
                text = title
                isEnabled = enable

                // Style 1 gives the blue selector background with white selector text, 2 the white
                // background with blue text, and 3 the white background with wm_r3 text; any other
                // value keeps the layout's defaults.
                when(btnStyle){
                    1 -> {
                        setBackgroundResource(R.drawable.wm_selector_blue_btn)
                        setTextColor(this@BreakoutRoomToolbarView.getColor(R.color.wm_selector_white_text))
                    }
                    2 -> {
                        setBackgroundResource(R.drawable.wm_selector_white_btn)
                        setTextColor(this@BreakoutRoomToolbarView.getColor(R.color.wm_selector_blue_text))
                    }
                    3 -> {
                        setBackgroundResource(R.drawable.wm_selector_white_btn)
                        setTextColor(this@BreakoutRoomToolbarView.getColor(R.color.wm_r3))
                    }
                }

                // action is captured per iteration, so each button sends its own entry's id.
                setOnClickListener {
                    getViewModel().handle(action)
                    ClickTracker.trackViewOnClick(it)
                }

            }
        }
    }

}
