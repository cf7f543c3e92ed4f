/*
 * Schedule-screen form of the base selector view: it supplies view model metadata 11 and sends
 * help-text display and dismiss handling to the hosting activity when that activity implements
 * ActivityBubbleTips.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.ActivityBubbleTips

@WemeetModule(name = "invite")
class InviteSettingWeworkViewSchedule @JvmOverloads constructor(context: Context, attrs: AttributeSet, style: Int = 0) :
    InviteSettingWeworkViewBase(context, attrs, style) {

    override val viewModelMetadata = ViewModelMetadata(11)

    /**
     * If the activity is not an ActivityBubbleTips, the as? cast yields null and no tip is shown.
     */
    override fun onShowHelpText(anchor: View, text: String) {
        (getActivity() as? ActivityBubbleTips)?.show(anchor, text)
    }

    override fun setDismissListener(listener: () -> Unit) {
        (getActivity() as? ActivityBubbleTips)?.setDismissListener(listener)
    }

    /**
     * Only calls the superclass and adds no setup of its own.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
    }
}
