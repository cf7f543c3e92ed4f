/*
 * Acts as a FrameLayout bound to a view model that pushes the invitee list into `onInviteeItems`.
 * That method stores only sanitized copies. `queryInviteeItems` asks the view model for data, and
 * `InviteUserActivity` then reads the stored list through `getInviteeItems`.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

@WemeetModule(name = "app")
class InviteUserView : FrameLayout, MVVMStatefulView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override val viewModelMetadata get() = ViewModelMetadata.of(233)

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * The whole list is replaced on every push from the view model, never appended to.
     */
    private val invitedUserItems = ArrayList<Variant.Map>()

    @VMProperty(name = 561200)
    fun onInviteeItems(data: Variant.List) {
        invitedUserItems.clear()
        invitedUserItems.addAll(InviteUserFragmentBase.sanitizeUserItems(data))
    }

    /**
     * Returns the live list and not a snapshot, so the next push changes what callers hold.
     */
    fun getInviteeItems(): ArrayList<Variant.Map> {
        return invitedUserItems
    }

    fun queryInviteeItems() {
        viewModel.handle(0)
    }
}
