/*
 * Wraps a centered action sheet that shows a calendar-settings guide. Construction inflates the
 * content layout and installs it in the sheet. setData fills the title, description and button
 * text from a Variant map and wires the two buttons. show and dismiss act only when the sheet's
 * showing state differs from the one requested. setData has to run before show, or the buttons
 * have no listeners.
 */
package com.tencent.wemeet.module.settings.activity

import android.app.Activity
import android.view.View
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmCalendarSettingGuideActionSheetViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.umeng.analytics.autotrack.ClickTracker

class CalendarSettingGuideActionSheet(context: Activity, view: MVVMView<StatefulViewModel>) {
    /**
     * The !! throws during construction if getCenter returns null for this view.
     */
    private val mDialog: ActionSheetInterface = ActionSheetHolder.getCenter(view, false)!!
    private val mBinding: WmCalendarSettingGuideActionSheetViewBinding

    init {
        val contentView = View.inflate(context, R.layout.wm_calendar_setting_guide_action_sheet_view, null)
        mBinding = WmCalendarSettingGuideActionSheetViewBinding.bind(contentView)
        // The content view is installed once here; setData later changes only the text and
        // listeners on these same bound views.
        mDialog.setActionContentView(contentView, true, false)
    }

    /**
     * Calling this again replaces the earlier click listeners, because setOnClickListener keeps
     * only one listener per view.
     */
    fun setData(variant: Variant.Map, onGoToSettingClick: () -> Unit) {
        val titleDesc = variant.getString("title_desc")
        val contentDesc = variant.getString("content_desc")
        val btnDesc = variant.getString("button_desc")

        mBinding.guideTitle.text = titleDesc
        mBinding.guideDescription.text = contentDesc
        mBinding.guideBtn.text = btnDesc
        // The guide button runs the caller's callback and then records the click; it does not
        // dismiss the sheet itself.
        mBinding.guideBtn.setOnClickListener {
            onGoToSettingClick.invoke()
            ClickTracker.trackViewOnClick(it)
        }
        // The close button dismisses with animation before the click is tracked.
        mBinding.guideClose.setOnClickListener {
            mDialog.dismissAnimated()
            ClickTracker.trackViewOnClick(it)
        }
    }

    fun setDismissListener(onDismissListener: () -> Unit) {
        mDialog.setOnDialogDismissListener { onDismissListener() }
    }

    fun show() {
        // This guard stops repeated show calls from running the show animation again.
        if (!isShowing()) {
            mDialog.showAnimated()
        }
    }

    /**
     * This is the matching guard: dismissing a sheet that is already hidden does nothing.
     */
    fun dismiss() {
        if (isShowing()) {
            mDialog.dismissAnimated()
        }
    }

    private fun isShowing(): Boolean {
        return mDialog.isShowing()
    }
}
