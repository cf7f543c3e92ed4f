/*
 * Schedule variant of the invite settings view: it binds to view model metadata 10 and sends
 * help-text bubbles and their dismiss callback to the hosting activity, but only when that
 * activity implements ActivityBubbleTips.
 */
package com.tencent.wemeet.module.invite.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.util.ActivityBubbleTips

@WemeetModule(name = "invite")
class InviteSettingInternalViewSchedule @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = 0,

    ) : InviteSettingInternalViewBase(context, attrs, defStyle) {
    /**
     * Created once per view, so every read of viewModelMetadata returns this same instance.
     */
    private val metadata = ViewModelMetadata(10)

    override val viewModelMetadata: ViewModelMetadata get() {
        return metadata
    }

    /**
     * If the activity is not an ActivityBubbleTips, the help text is not shown and no error is
     * raised.
     */
    override fun onShowHelpText(anchor: View, text: String) {
        (getActivity() as? ActivityBubbleTips)?.show(anchor, text)
    }

    override fun setDismissListener(listener: () -> Unit) {
        (getActivity() as? ActivityBubbleTips)?.setDismissListener(listener)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

}
