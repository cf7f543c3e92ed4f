/*
 * Shows the in-meeting list of membership settings, with rows supplied by the bound view model.
 * The view model pushes a list through updateMemberShipList. Each entry's content text and checked
 * flag become an ItemOption, and tapping a row hands that row's Variant back to the view model.
 * The back button reports to a host-supplied Callback and records the click. The close button is
 * shown only while a listener is set.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 会中设置->成员身份设置列表
 */
class MembershipMenuView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : BaseSettingView<Variant>(ctx, attrs, style), MVVMView<StatefulViewModel> {

    interface Callback {
        fun onBack()
    }

    /**
     * Stays null until setCallBack is called, so back taps before then only record the click.
     */
    private var mCallBack: Callback? = null

    init {
        titleTextView.text = context.getString(R.string.wm_meeting_membership_setting)
        // The host callback runs before the click is recorded, and the title is fixed here rather
        // than supplied by the view model.
        leftBackButton.setOnClickListener {
            mCallBack?.onBack()
            ClickTracker.trackViewOnClick(it)
        }
    }

    override fun onItemClick(param: Variant) {
        viewModel.handle(0, param)
    }

    override fun onConvertItem(data: Variant.Map): ItemOption<Variant> {
        val content = data.getString("content")
        val checked = data.getBoolean("checked")
        // This Variant becomes the row's parameter and is what onItemClick forwards to the view
        // model.
        val param = data.getVariant()
        return ItemOption<Variant>(content, param, checked)
    }

    @VMProperty(name = 250200)
    fun updateMemberShipList(menuList: Variant.List) {
        updateAllItems(menuList)
    }

    fun setCallBack(callback: Callback) {
        mCallBack = callback
    }

    fun setCloseListener(l: View.OnClickListener?) {
        // Passing null both hides the close button and clears any earlier listener.
        rightCloseButton.isVisible = (l != null)
        rightCloseButton.setOnClickListener(l)
    }

    override val viewModelType: Int get() {
        return 94
    }
}
