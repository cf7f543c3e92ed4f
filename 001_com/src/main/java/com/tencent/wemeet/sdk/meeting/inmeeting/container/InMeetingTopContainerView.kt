/*
 * Keeps a reference to a WaitingRoomProvider child while it is attached and records it as the
 * current view when it arrives. Removing that child clears the reference, and every removal is
 * logged. A Boolean setVisibility switches the whole container between visible and gone.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.container

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.module.provider.WaitingRoomProvider
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(
    name = "app"
)
class InMeetingTopContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), MVVMViewGroup {

    /**
     * This is the value written to currentView when a waiting room provider is added.
     */
    val WAITINGROOM = "waiting_room"

    var waitingRoomProvider: WaitingRoomProvider? = null
        private set

    var currentView: String? = null
        private set

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(262)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is WaitingRoomProvider) {
            waitingRoomProvider = child
            currentView = WAITINGROOM
        }
    }

    fun removeWaitingRoomProvider() {
        waitingRoomProvider = null
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // Every removed child is logged at error level, not just the waiting room provider.
        LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "top container: ${child} is removed", null, "unknown_file", "unknown_method", 0)
        if (child is WaitingRoomProvider) {
            removeWaitingRoomProvider()
        }
    }

    fun setVisibility(isVisible: Boolean) {
        // False maps to GONE rather than INVISIBLE, so the container also gives up its layout
        // space.
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
