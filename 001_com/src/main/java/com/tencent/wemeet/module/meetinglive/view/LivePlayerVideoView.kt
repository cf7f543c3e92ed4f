/*
 * Forwards video-player state from a view model (type 11) to the LivePlayerActivity that hosts
 * this layout. onFinishInflate keeps a reference to that activity, which the state handler uses
 * later. Each state update reads an int "state" and an optional "data" map. State -1 shows an
 * error, 2 starts loading, 3 stops loading, and other states are ignored. actionVideoRetry sends
 * an action code to the same view model.
 */
package com.tencent.wemeet.module.meetinglive.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.meetinglive.activity.LivePlayerActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "meeting_live")
class LivePlayerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    private var livePlayerActivity: LivePlayerActivity? = null

    override val viewModelType: Int
        get() = 11

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The cast throws if the view is inflated inside any other activity.
        livePlayerActivity = this.getActivity() as LivePlayerActivity
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
    }

    fun actionVideoRetry() {
        // This sends a fixed action code. Any result comes back through onStateChange.
        getViewModel().handle(841059)
    }

    @SuppressLint("SetTextI18n")
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        getActivity().let {
            // Updates are dropped when the host is not a LivePlayerActivity or is finishing, so a
            // closing screen gets no UI calls.
            if (it !is LivePlayerActivity) return
            LoggerHolder.log(7, LogTag.DEFAULT.name, "isFinishing = " + it.isFinishing, null, "unknown_file", "unknown_method", 0)
            if (it.isFinishing) {
                return
            }
            val state = value.getInt("state")
            val data = value.getMap("data")
            // This is null when "data" is missing. States -1 and 2 both use it.
            val describe = data?.getString("describe")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "state changed: $state", null, "unknown_file", "unknown_method", 0)
            when (state) {
                -1 -> {
                    // The error case switches the layout with argument 4, then shows the
                    // description and button title, either of which may be null.
                    livePlayerActivity?.updateVideoViewLayout(4)
                    val buttonTitle = data?.getString("button_title")
                    livePlayerActivity?.updateVideoError(describe, buttonTitle)
                }
                2 -> {
                    // Only a non-empty description replaces the state text, but loading starts
                    // either way.
                    if (!describe.isNullOrEmpty())
                        livePlayerActivity?.updatePlayerState(describe)
                    livePlayerActivity?.startLoading()
                }
                3 -> {
                    livePlayerActivity?.stopLoading()
                }
            }
        }

    }
}
