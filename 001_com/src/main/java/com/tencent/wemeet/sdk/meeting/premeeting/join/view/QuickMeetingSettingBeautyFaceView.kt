/*
 * A settings row for the beauty-face option that talks to a view model of type 51: clicks on its
 * checkbox and entry row become handle calls, and annotated property callbacks push state back
 * into the views. Listeners are set only in onViewModelAttached, because they call getViewModel,
 * so the rows do nothing before a view model is attached. Property 100318 fills both rows from a
 * two-element list. Property 100320 starts a permission request, and when it is granted the view
 * model gets the same call as an entry-row click.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.join.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.databinding.WmQuickMeetingBeautyFaceBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.permissionutils.PermissionHandlerDefaultImpl
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

class QuickMeetingSettingBeautyFaceView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Inflating with this as the parent attaches the layout's views directly as children of this
     * ConstraintLayout.
     */
    private val binding = WmQuickMeetingBeautyFaceBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The fixed number that picks which view model this view binds to.
     */
    override val viewModelType get() = 51

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        binding.cbQuickMeetingOpenBeautyFace.setOnClickListener {
            // A CompoundButton toggles before its click listener runs, so isChecked here is the
            // new state, sent as a Boolean with action 25.
            this.getViewModel().handle(
                25,
                Variant.ofBoolean(binding.cbQuickMeetingOpenBeautyFace.isChecked)
            )
            // A second call, action 31, reports type 8 together with the same new checked state.
            this.getViewModel().handle(
                31,
                Variant.ofMap("type" to 8, "is_enable" to binding.cbQuickMeetingOpenBeautyFace.isChecked)
            )
            ClickTracker.trackViewOnClick(it)
        }

        binding.clActivityQuickMeetingSettingEnterBeautyFace.setOnClickListener {
            // The entry row sends action 11 with type 8, then action 31 with type 9.
            this.getViewModel().handle(11, Variant.ofMap("type" to 8))
            this.getViewModel().handle(
                31,
                Variant.ofMap("type" to 9)
            )
            ClickTracker.trackViewOnClick(it)
        }

    }


    @VMProperty(name = 100318)
    fun onBeautyFaceOptionUpdate(data: Variant.List) {
        // data must hold at least two maps: element 0 drives the checkbox row and element 1 the
        // entry row, so a shorter list fails at data[1].
        binding.clActivityQuickMeetingSettingOpenBeautyFace.visibility =
            if (data[0].asMap().getBoolean("is_show")) View.VISIBLE else View.GONE
        // Setting isChecked from code does not fire the OnClickListener, so this update does not
        // send anything back to the view model.
        binding.cbQuickMeetingOpenBeautyFace.isChecked = data[0].asMap().getBoolean("enable")
        binding.tvQuickMeetingOpenBeautyFace.text = data[0].asMap().getString("name")

        binding.clActivityQuickMeetingSettingEnterBeautyFace.visibility = if (data[1].asMap().getBoolean("is_show")) View.VISIBLE else View.GONE
        binding.tvQuickMeetingEnterBeautyFace.text = data[1].asMap().getString("name")
        binding.tvQuickMeetingEnterBeautyFaceHint.text = data[1].asMap().getString("subtitle")
    }

    @VMProperty(name = 100320)
    fun onMediaNotAccessible(data: Variant.Map) {
        // The incoming map goes to the permission handler along with this view.
        baseActivity.requestPermission(object : PermissionHandlerDefaultImpl(this, data) {
            override fun onPermissionGranted(permission: String) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onGranted permission $permission", null, "unknown_file", "unknown_method", 0)
                // On a grant, the view model gets the same action 11, type 8 call as tapping the
                // entry row.
                this@QuickMeetingSettingBeautyFaceView.getViewModel().handle(11, Variant.ofMap("type" to 8))
            }

            override fun onPermissionDenied(permission: String, ifAskAgain: Boolean) {
                // A denial is only logged, and no call is sent to the view model.
                LoggerHolder.log(6, LogTag.DEFAULT.name, "camera permission $permission", null, "unknown_file", "unknown_method", 0)
            }
        })
    }


}
