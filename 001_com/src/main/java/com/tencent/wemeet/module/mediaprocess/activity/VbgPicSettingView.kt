/*
 * A custom ConstraintLayout that acts as the view for a stateful view model. The view model pushes
 * the camera ID, the background list and the mirror state into the @VMProperty handlers. User
 * actions go back through viewModel.handle with fixed integer action codes. onFinishInflate must
 * run before any handler, because it creates the binding that every handler reads. Background list
 * entries become DataItem objects, which are handed to the UserSettingVirtualbackground activity
 * together with the selected index.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.mediaprocess.databinding.WmActivityUserSettingVirtualBackgroundBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "media_process")
class VbgPicSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), MVVMView<StatefulViewModel> {
    /**
     * Assigned once in onFinishInflate; being lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WmActivityUserSettingVirtualBackgroundBinding
        private set
    /**
     * Starts empty, so the first non-empty camera ID received always differs and is stored.
     */
    private var mCameraId: String = ""

    override val viewModelType: Int get() = 3

    @VMProperty(name = 100401)
    fun handleCameraUpdate(cameraID: String) {
        // This guard only skips re-storing the same ID; the video view below is updated on every
        // call.
        if (cameraID != mCameraId) {
            mCameraId = cameraID
        }

        binding.glUserVbgSettingVideoView.setViewId(cameraID)
        // Visibility follows the ID read back from the video view rather than the argument:
        // "front" shows the control switch, and any other value (e.g. "back") removes it from
        // layout with GONE.
        if (binding.glUserVbgSettingVideoView.getViewId() == "front") {
            binding.userVbgSettingControlSwitch.visibility = View.VISIBLE
        } else {
            binding.userVbgSettingControlSwitch.visibility = View.GONE
        }
    }

    @VMProperty(name = 100404)
    fun bkgListUpdate(value: Variant.List) {
        // Uses a plain as cast, so a host activity of any other type throws ClassCastException
        // here.
        val activity = activity as UserSettingVirtualbackground
        val list = ArrayList<UserSettingVirtualbackground.DataItem>()
        for (i in 0.until(value.sizeDeprecated())) {
            val itemVal = value[i].asMap()
            // Optional keys fall back to false, or "" for text, while is_selected, type and path
            // are read without a has() check, so every entry must carry those three.
            val is_video = if (itemVal.has("is_video")) itemVal.getBoolean("is_video") else false
            val is_selected = itemVal.getBoolean("is_selected")
            val is_new = if (itemVal.has("is_new")) itemVal.getBoolean("is_new") else false
            val is_enterprise = if (itemVal.has("is_enterprise")) itemVal.getBoolean("is_enterprise") else false
            val type = itemVal.getInt("type")
            val text = if (itemVal.has("text")) itemVal.getString("text") else ""
            val path = itemVal.getString("path")

            val item = UserSettingVirtualbackground.DataItem()
            item.is_video = is_video
            item.is_selected = is_selected
            item.is_new = is_new
            item.is_enterprise = is_enterprise
            item.type = type
            item.text = text
            item.path = path

            list.add(item)
            // With several selected entries the last index wins (selected at 1 and 3 gives 3);
            // with none, the activity keeps its previous mCurrentBackgroundSelectID.
            if (item.is_selected) {
                activity.mCurrentBackgroundSelectID = i
            }
        }

        // The activity receives the whole list in one call, after all entries are converted.
        activity.setList(list)

        LoggerHolder.log(7, LogTag.DEFAULT.name, "VirtualBgSettingsVm_kBkgList=$value", null, "unknown_file", "unknown_method", 0)
    }


    @VMProperty(name = 100408)
    fun mirrorHorizSwitch(isChecked: Boolean) {
        binding.userSelectPannelSwitch.isChecked = isChecked
        //videoview的mirror与checkbox联动
        binding.glUserVbgSettingVideoView.setVideoViewMirrored(binding.userSelectPannelSwitch.isChecked)
        // Same front-only visibility rule as handleCameraUpdate.
        if (binding.glUserVbgSettingVideoView.getViewId() == "front") {
            binding.userVbgSettingControlSwitch.visibility = View.VISIBLE
        } else {
            binding.userVbgSettingControlSwitch.visibility = View.GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding is done here because the child views exist only once inflation has finished.
        binding = WmActivityUserSettingVirtualBackgroundBinding.bind(this)

        (activity as? UserSettingVirtualbackground)?.mActivityUserFaceBeauty = this

        // Each checked change sends action 4 with a switch_enable flag to the view model, then
        // reports the click to the tracker.
        binding.userSelectPannelSwitch.setOnCheckedChangeListener { button, isChecked ->
            viewModel.handle(
                4, Variant.ofMap("switch_enable" to isChecked)
            )
            ClickTracker.trackViewOnClick(button)
        }
    }

    /**
     * Forwards the map unchanged with action code 2; the three methods below do the same with
     * codes 0, 1 and 5.
     */
    fun removeBg(value: Variant.Map) {
        viewModel.handle(2, value)
    }

    fun addNewBkg(value: Variant.Map) {
        viewModel.handle(0, value)
    }

    fun setBkg(value: Variant.Map) {
        viewModel.handle(1, value)
    }

    fun exposureReport(value: Variant.List) {
        viewModel.handle(5, value)
    }
}
