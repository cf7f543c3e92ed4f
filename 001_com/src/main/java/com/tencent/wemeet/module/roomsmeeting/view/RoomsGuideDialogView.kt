/*
 * A frame layout tied to a stateful view model. It shows a cast-guide dialog once both a sticky
 * CastGuideDialogEvent and the view model's UI data from property 278162 have arrived, in either
 * order. The EventBus registration lasts while the view model is attached, and detaching also
 * dismisses any open dialog. The dialog's video and trial callbacks pass 381964 and 1080091 to the
 * view model's handle, while the yes callback dismisses the dialog.
 */
package com.tencent.wemeet.module.roomsmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.event.CastGuideDialogEvent
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "rooms_meeting")
internal class RoomsGuideDialogView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * The dialog now showing. It is cleared by the yes callback or on detach.
     */
    private var mRoomscastGuideDialog: RoomsMeetingSettingGuideDialog? = null
    /**
     * A copy of the latest map from showMailInputDialog, null until the view model sends it.
     */
    private var mUidata: Variant.Map? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(3)

    /**
     * Registering after the base attach lets a pending sticky event be delivered once the
     * view model is connected and its properties are bound.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
        // Dismissing here keeps the dialog from staying open once the view model its callbacks
        // call is gone.
        mRoomscastGuideDialog?.dismiss()
        mRoomscastGuideDialog = null
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onCastDialogEvent(event: CastGuideDialogEvent) {
            // Without the UI data the event stays sticky; showMailInputDialog shows it once the
            // data arrives.
            val uiData = mUidata ?: return
            // A repeated event, or newly arrived data, replaces the current dialog instead of
            // stacking a second one.
            mRoomscastGuideDialog?.dismiss()
            mRoomscastGuideDialog = RoomsMeetingSettingGuideDialog(
                getActivity(),
            object : RoomsMeetingSettingGuideDialog.ClickCallBack {
                override fun onYesClick(dialog: RoomsMeetingSettingGuideDialog) {
                    dialog.dismiss()
                    mRoomscastGuideDialog = null
                }

                override fun onVideoClick() {
                    getViewModel<StatefulViewModel>().handle(
                        381964
                    )
                }

                override fun onTrialClick() {
                    getViewModel<StatefulViewModel>().handle(
                        1080091
                    )
                }
            },
            uiData.copy()
            )
            mRoomscastGuideDialog?.show()
            // Called after show so that it applies to the created window. It sets 288 by 400 dp,
            // turned into pixels by the dp extension.
            mRoomscastGuideDialog?.window?.setLayout(
                288.dp,
                400.dp,
            )
        // Only reached when the UI data was present. Removing the sticky event keeps a later
        // registration or data push from showing the dialog again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @VMProperty(name = 278162)
    fun showMailInputDialog(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "unknown_file", "unknown_method", 0)
        // The data is stored here; the dialog is built from a copy when the event arrives, or now
        // if the event came first.
        mUidata = data.copy()
        // The pending sticky event is replayed here only while the view is registered, between
        // attach and detach.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().getStickyEvent(CastGuideDialogEvent::class.java)?.let { onCastDialogEvent(it) }
        }
    }
}
