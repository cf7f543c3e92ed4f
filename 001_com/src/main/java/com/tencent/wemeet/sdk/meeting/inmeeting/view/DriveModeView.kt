/*
 * A ConstraintLayout that shows values pushed from a view model and rearranges two child layouts,
 * statusLayout and waveLayout, for portrait or landscape. onFinishInflate binds the child views,
 * wires the click on waveLayout and runs the first layout pass. onConfigurationChanged repeats
 * that pass only when the orientation really changed. The @VMProperty methods set text, colours,
 * backgrounds and visibility, or ask the host activity for permissions. onPageEnter and
 * onPageLeave forward page events to the view model, and a network error is passed up through
 * Callback. Because binding is lateinit, the view must be inflated before any of these methods
 * touch it.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.databinding.WmInMeetingDriveModelBinding
import com.tencent.wemeet.sdk.permissionutils.PermissionHandlerDefaultImpl
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class DriveModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * This stays null until setCallback is called. While it is null, a network error is only
     * logged.
     */
    private var callback: Callback? = null
    /**
     * This starts as portrait and is overwritten with the real value in onFinishInflate. It keeps
     * the last orientation that was laid out, so onConfigurationChanged can tell whether a rebuild
     * is needed.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Accessing this before onFinishInflate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmInMeetingDriveModelBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This must be read before updateUi, because updateUi chooses its branch from this field.
        orientation = resources.configuration.orientation
        binding = WmInMeetingDriveModelBinding.bind(this)
        // The click first sends its code to the view model and then reports the same view to
        // ClickTracker.
        binding.waveLayout.setOnClickListener { view ->
            getViewModel().handle(969080)
            ClickTracker.trackViewOnClick(view)
        }
        updateUi()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val oldOrientation: Int = this.orientation
        this.orientation = newConfig.orientation
        // Some configuration changes keep the same orientation. These return here without cloning
        // or reapplying constraints.
        if (oldOrientation == orientation) return
        updateUi()
    }

    /**
     * Clones the current constraints and clears the anchors that either orientation sets. It then
     * reconnects only the anchors for the current one. The clearing matters: centerHorizontally
     * ties LEFT and RIGHT to the parent, so going from portrait to landscape without clearing
     * would leave statusLayout pulled to both sides while only LEFT and TOP were meant to hold.
     */
    private fun updateUi() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.clear(R.id.statusLayout, ConstraintSet.TOP)
        constraintSet.clear(R.id.statusLayout, ConstraintSet.LEFT)
        constraintSet.clear(R.id.statusLayout, ConstraintSet.RIGHT)
        constraintSet.clear(R.id.waveLayout, ConstraintSet.LEFT)
        constraintSet.clear(R.id.waveLayout, ConstraintSet.RIGHT)
        constraintSet.clear(R.id.waveLayout, ConstraintSet.BOTTOM)

        when (orientation) {
            // In portrait, both layouts are centred horizontally. statusLayout hangs from the top
            // edge and waveLayout sits on the bottom edge, each with a portrait dimen margin.
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.statusLayout.gravity = Gravity.CENTER_HORIZONTAL
                constraintSet.centerHorizontally(R.id.statusLayout, ConstraintSet.PARENT_ID)
                constraintSet.connect(
                    R.id.statusLayout,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    resources.getDimensionPixelSize(R.dimen.wm_drive_mode_status_layout_margin_top_port)
                )
                constraintSet.centerHorizontally(R.id.waveLayout, ConstraintSet.PARENT_ID)
                constraintSet.connect(
                    R.id.waveLayout,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    resources.getDimensionPixelSize(R.dimen.wm_drive_mode_wave_margin_bottom_port)
                )
            }
            // In landscape, statusLayout is pinned to the top-left corner with left and top
            // margins, and its content is aligned to START. waveLayout is pinned to the
            // bottom-right corner.
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.statusLayout.gravity = Gravity.START
                constraintSet.connect(
                    R.id.statusLayout,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    resources.getDimensionPixelSize(R.dimen.wm_drive_mode_status_layout_margin_left_land)
                )
                constraintSet.connect(
                    R.id.statusLayout,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    resources.getDimensionPixelSize(R.dimen.wm_drive_mode_status_layout_margin_top_land)
                )
                constraintSet.connect(
                    R.id.waveLayout,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    resources.getDimensionPixelSize(R.dimen.wm_drive_mode_wave_margin_bottom_land)
                )
                constraintSet.connect(
                    R.id.waveLayout,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    resources.getDimensionPixelSize(R.dimen.wm_drive_mode_wave_margin_right_land)
                )
            }
        }
        // Nothing changes on screen until the edited set is applied back to this layout.
        constraintSet.applyTo(this)
    }

    @VMProperty(name = 159643)
    fun onNetworkError(error: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "error = $error", null, "unknown_file", "unknown_method", 0)
        // Only true reaches the callback; false is just logged.
        if (error) callback?.onRequestScrollToMainPage()
    }

    fun onPageEnter() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onPageEnter", null, "unknown_file", "unknown_method", 0)
        // This is paired with onPageLeave. Each one sends its own code to the view model.
        getViewModel().handle(430749)
    }

    fun onPageLeave() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onPageLeave", null, "unknown_file", "unknown_method", 0)
        getViewModel().handle(648729)
    }

    @VMProperty(name = 942541)
    fun updateSpeakersName(txt: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "txt = $txt", null, "unknown_file", "unknown_method", 0)
        binding.nowSpeakerTxt.text = txt
    }

    /**
     * Passes this view and the received map to PermissionHandlerDefaultImpl. The host activity
     * must be a BaseActivity, otherwise the cast throws ClassCastException.
     */
    @VMProperty(name = 315427)
    fun onMediaNotAccessible(data: Variant.Map) {
        (getActivity() as BaseActivity).requestPermission(
            PermissionHandlerDefaultImpl(
                this,
                data
            )
        )
    }

    @VMProperty(name = 622558)
    fun updateSelfInfo(info: Variant.Map) {
        // The whole map is handed to micAnimatorView unchanged.
        binding.micAnimatorView.setUser(info)
    }

    /**
     * Reads three fields from the map. The button text and status text are set as given. When the
     * mic flag is true, waveLayout gets the unmute circle and the status text uses wm_g2. When it
     * is false, it gets the mute circle and white text.
     */
    @VMProperty(name = 458726)
    fun updateMicBtn(info: Variant.Map) {
        val isMicOpen: Boolean =
            info.getBoolean("DriveModeAudioStatusInfoFields_kBooleanIsMicOn")
        val micTxt: String =
            info.getString("DriveModeAudioStatusInfoFields_kStringSpeakButtonTxt")
        val audioStatusTxt =
            info.getString("DriveModeAudioStatusInfoFields_kStringAudioStatusTxt")
        binding.waveTv.text = micTxt
        if (isMicOpen) {
            binding.waveLayout.setBackgroundResource(R.drawable.wm_drive_mode_wave_unmute_circle)
            binding.micStatusTxt.setTextColor(getColor(R.color.wm_g2))
        } else {
            binding.waveLayout.setBackgroundResource(R.drawable.wm_drive_mode_wave_mute_circle)
            binding.micStatusTxt.setTextColor(getColor(R.color.wm_white))
        }
        binding.micStatusTxt.text = audioStatusTxt
    }

    @VMProperty(name = 681694)
    fun getCanEnterDriveModeValue(can: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "can = $can", null, "unknown_file", "unknown_method", 0)
        // The flag is passed straight to setVisible on this view itself, not on a child.
        setVisible(can)
    }

    @VMProperty(name = 485468)
    fun updateVideoStatus(txt: String) {
        binding.videoOpenStatusTxt.text = txt
    }

    override val viewModelType get() = 247

    /**
     * The host implements this to react when onNetworkError receives true.
     */
    interface Callback {
        fun onRequestScrollToMainPage()
    }
}
