/*
 * A linear layout tied to a stateful view model. After inflation, clicks on the whole layout call
 * the view model's handle with 1000. When the view model pushes property 1000, the map is logged
 * and its "title" string goes into the textRooms text view.
 */
package com.tencent.wemeet.module.roomsmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.roomsmeeting.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "rooms_meeting")
internal class RoomMeetingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 1

    private val oneSecond = 1000
    /**
     * The listener is set only after the children are inflated, and it covers the layout itself.
     * The interval given is oneSecond, that is 1000.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener(oneSecond) {
            getViewModel<StatefulViewModel>().handle(
                1000
            )
        }
    }

    /**
     * Depends on the map holding a "title" entry and on the inflated layout containing textRooms.
     */
    @VMProperty(name = 1000)
    fun onRoomsVisibilityStateChanged(newValue: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, newValue.toString(), null, "unknown_file", "unknown_method", 0)
        findViewById<TextView>(R.id.textRooms).text = newValue["title"].asString()
    }
}
