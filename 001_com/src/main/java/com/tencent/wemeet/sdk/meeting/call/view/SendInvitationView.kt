/*
 * Shows an outgoing call invitation to one receiver and keeps it in step with a stateful view
 * model. The initial avatar, name, status and button text arrive once in a map through
 * onStatelessInit. Later changes arrive through the annotated property methods, which overwrite
 * the same widgets. The cancel button forwards a click to the view model, a response text shows a
 * toast and finishes the activity three seconds later, and a ring-state map starts or stops a
 * single ringtone player. Two constraint sets, cloned from the inflated layout, switch the layout
 * between portrait and landscape as the orientation changes.
 */
package com.tencent.wemeet.sdk.meeting.call.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.databinding.WmSendInvitationBinding
import com.tencent.wemeet.sdk.media.RequestAudioFocusConfig
import com.tencent.wemeet.sdk.media.RingtonePlayer
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class SendInvitationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(258)

    /**
     * The layout is inflated and attached when this field is initialised, so the child views
     * already exist when the init block and onFinishInflate run.
     */
    private val binding = WmSendInvitationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Non-null only while a ringtone is playing; startRinging and stopRinging use it as the guard
     * against creating a second player.
     */
    private var ringtonePlayer: RingtonePlayer? = null
    /**
     * Holds the orientation last applied to the layout; onConfigurationChanged compares against it
     * so an unchanged orientation does no work.
     */
    private var mScreenOrientation = 0
    /**
     * The landscape set is edited and applied by resize2Landscape, while the portrait set stays a
     * snapshot of the layout as inflated, so applying it restores the inflated constraints.
     */
    private var mLandScapeConstraintSet: ConstraintSet? = null
    private var mPortraitConstraintSet: ConstraintSet? = null

    init {
        // Records the orientation at construction so onFinishInflate can switch straight to
        // landscape if the view is created sideways.
        mScreenOrientation = resources.configuration.orientation
        mLandScapeConstraintSet = ConstraintSet()
        mPortraitConstraintSet = ConstraintSet()
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)

        // Fills the widgets from a copy of the initial map; the status text and button state set
        // here are later replaced by onBindSenderStatus, onBindCancelData and onBindCancelAction
        // when those properties change.
        val data = value.copy()
        binding.receiverAvatar.setDefaultBitmapResources(R.drawable.wm_default_avatar_voip)
        binding.receiverAvatar.loadByTokenAndNickname(data)
        binding.receiverAvatar.disableGrayScaleEffect()

        binding.invitationStatus.text = data.getString(KEY_STATUS_TEXT)
        binding.btnCancel.text = data.getString(KEY_ACTION_TEXT)
        binding.btnCancel.isEnabled = data.getBoolean(KEY_ACTION_ENABLE)
        binding.receiverName.text = data.getString(KEY_NICK_NAME)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both sets are cloned before any landscape edit, so the portrait set holds the untouched
        // constraints even when the view starts in landscape.
        mPortraitConstraintSet?.clone(binding.invitation)
        mLandScapeConstraintSet?.clone(binding.invitation)
        // Portrait needs no step here because the inflated constraints are what the portrait set
        // already holds.
        if (mScreenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            resize2Landscape()
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // The listener is registered once the view model attaches, so getViewModel() inside the
        // click handler reaches the attached model.
        binding.btnCancel.setOnThrottleClickListener {
            // 点击取消邀请
            getViewModel().handle(0)
        }
    }

    @VMProperty(name = KEY_SENDER_STATUS_TEXT)
    fun onBindSenderStatus(data: String) {
        binding.invitationStatus.text = data
    }

    @VMProperty(name = KEY_RESPONSE_TEXT)
    fun onBindResponseText(content: String) {
        // 显示应答结果
        // An empty response never shows the toast or closes the screen.
        if (content.isEmpty()) return
        // Example: a response arrives, the toast shows its text at once, and 3000 ms later the
        // toast hides and the host activity finishes.
        binding.toast.visibility = View.VISIBLE
        binding.tvToast.text = content
        binding.toast.postDelayed({
            binding.toast.visibility = View.GONE
            // The isFinishing check keeps a second finish call from running when the activity is
            // already closing, for example when two responses each queued this callback.
            if (!getActivity().isFinishing) getActivity().finish()
        }, 3000)
    }

    @VMProperty(name = KEY_CANCEL_TEXT)
    fun onBindCancelData(data: String) {
        binding.btnCancel.text = data
    }

    @VMProperty(name = KEY_CANCEL_ENABLED)
    fun onBindCancelAction(enable: Boolean) {
        binding.btnCancel.isEnabled = enable
    }

    @VMProperty(name = 260805)
    fun onRingStateChanged(state: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, state.toString(), null, "unknown_file", "unknown_method", 0)
        // A true is_ringing starts the ringtone and false stops it; a repeated true is absorbed by
        // the null check in startRinging.
        if (state.getBoolean("is_ringing")) {
            startRinging()
        } else {
            stopRinging()
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Stops any ringtone when the view model detaches, so playback does not continue after the
        // binding ends.
        stopRinging()
    }

    /**
     * Does nothing when no player exists; clearing the field lets the next startRinging build a
     * fresh player.
     */
    private fun stopRinging() {
        ringtonePlayer?.stop()
        ringtonePlayer = null
    }

    private fun startRinging() {
        if (ringtonePlayer != null) {
            // 避免重复调用
            LoggerHolder.log(6, LogTag.DEFAULT.name, "already ringing", null, "unknown_file", "unknown_method", 0)
            return
        }
        // Builds a player on the default ringtone URI with the Twice audio-focus config and starts
        // it; apply returns the player, so the field is assigned only after start has been called.
        ringtonePlayer = RingtonePlayer(
            context, RingtonePlayer.getDefaultUri(context), RequestAudioFocusConfig.Twice(), 0
        ).apply {
            start()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // An unchanged orientation returns early, so the constraint work runs only on a real
        // switch.
        if (mScreenOrientation == newConfig.orientation) {
            return
        }

        mScreenOrientation = newConfig.orientation
        // Values other than landscape or portrait are stored but leave the layout as it is.
        when (mScreenOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                resize2Landscape()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                resize2Portrait()
            }
        }
    }

    private fun resize2Landscape() {
        // The landscape set is edited in place on every call, but the same connections are set
        // each time, so repeated calls give the same layout.
        mLandScapeConstraintSet?.let {
            // The cancel button is pinned to the container bottom with the wm_margin20 dimension
            // in pixels and centred horizontally by its left and right connections.
            val margin20Px = DimenUtil.dp2px(R.dimen.wm_margin20)
            it.connect(R.id.btnCancel, ConstraintSet.BOTTOM, R.id.invitation, ConstraintSet.BOTTOM, margin20Px)
            it.connect(R.id.btnCancel, ConstraintSet.LEFT, R.id.invitation, ConstraintSet.LEFT)
            it.connect(R.id.btnCancel, ConstraintSet.RIGHT, R.id.invitation, ConstraintSet.RIGHT)

            // 重置邀请文案
            it.connect(R.id.receiverName, ConstraintSet.TOP, R.id.invitation, ConstraintSet.TOP)
            it.connect(R.id.receiverName, ConstraintSet.BOTTOM, R.id.invitation, ConstraintSet.BOTTOM)
            it.connect(R.id.receiverName, ConstraintSet.LEFT, R.id.invitation, ConstraintSet.LEFT)
            it.connect(R.id.receiverName, ConstraintSet.RIGHT, R.id.invitation, ConstraintSet.RIGHT)

            // 重置邀请人信息
            it.clear(R.id.receiver)
            // Once clear has dropped all of receiver's inflated constraints, receiver sits
            // directly above receiverName, centred horizontally and sized to its content.
            it.connect(R.id.receiver, ConstraintSet.BOTTOM, R.id.receiverName, ConstraintSet.TOP)
            it.connect(R.id.receiver, ConstraintSet.LEFT, R.id.invitation, ConstraintSet.LEFT)
            it.connect(R.id.receiver, ConstraintSet.RIGHT, R.id.invitation, ConstraintSet.RIGHT)
            it.constrainHeight(R.id.receiver, ConstraintSet.WRAP_CONTENT)
            it.constrainWidth(R.id.receiver, ConstraintSet.WRAP_CONTENT)

            // The avatar and the ripple get fixed pixel sizes from dimensions and are tied to
            // receiver on all four sides, so both share one centre point.
            val avatarSizePx = DimenUtil.dp2px(R.dimen.wm_invitation_avatar)
            it.constrainHeight(R.id.receiverAvatar, avatarSizePx)
            it.constrainWidth(R.id.receiverAvatar, avatarSizePx)
            it.connect(R.id.receiverAvatar, ConstraintSet.TOP, R.id.receiver, ConstraintSet.TOP)
            it.connect(R.id.receiverAvatar, ConstraintSet.BOTTOM, R.id.receiver, ConstraintSet.BOTTOM)
            it.connect(R.id.receiverAvatar, ConstraintSet.LEFT, R.id.receiver, ConstraintSet.LEFT)
            it.connect(R.id.receiverAvatar, ConstraintSet.RIGHT, R.id.receiver, ConstraintSet.RIGHT)

            val rippleSizePx = DimenUtil.dp2px(R.dimen.wm_invitation_avatar_anim)
            it.constrainHeight(R.id.rippleView, rippleSizePx)
            it.constrainWidth(R.id.rippleView, rippleSizePx)
            it.connect(R.id.rippleView, ConstraintSet.TOP, R.id.receiver, ConstraintSet.TOP)
            it.connect(R.id.rippleView, ConstraintSet.BOTTOM, R.id.receiver, ConstraintSet.BOTTOM)
            it.connect(R.id.rippleView, ConstraintSet.LEFT, R.id.receiver, ConstraintSet.LEFT)
            it.connect(R.id.rippleView, ConstraintSet.RIGHT, R.id.receiver, ConstraintSet.RIGHT)

            // 重置等待文案
            it.connect(
                R.id.invitationStatus,
                ConstraintSet.TOP,
                R.id.receiverName,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_margin4)
            )
            it.connect(R.id.invitationStatus, ConstraintSet.LEFT, R.id.invitation, ConstraintSet.LEFT)
            it.connect(R.id.invitationStatus, ConstraintSet.RIGHT, R.id.invitation, ConstraintSet.RIGHT)

            // 重置失败弹窗
            it.clear(R.id.toast)
            // The toast is cleared and then placed below invitationStatus; ivFail and tvToast are
            // centred vertically inside it, with tvToast to the right of ivFail.
            it.connect(
                R.id.toast,
                ConstraintSet.TOP,
                R.id.invitationStatus,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_margin2)
            )
            it.connect(R.id.toast, ConstraintSet.LEFT, R.id.invitation, ConstraintSet.LEFT)
            it.connect(R.id.toast, ConstraintSet.RIGHT, R.id.invitation, ConstraintSet.RIGHT)

            it.connect(R.id.ivFail, ConstraintSet.LEFT, R.id.toast, ConstraintSet.LEFT)
            it.connect(R.id.ivFail, ConstraintSet.TOP, R.id.toast, ConstraintSet.TOP)
            it.connect(R.id.ivFail, ConstraintSet.BOTTOM, R.id.toast, ConstraintSet.BOTTOM)
            it.connect(
                R.id.tvToast,
                ConstraintSet.LEFT,
                R.id.ivFail,
                ConstraintSet.RIGHT,
                DimenUtil.dp2px(R.dimen.wm_margin8)
            )
            it.connect(R.id.tvToast, ConstraintSet.TOP, R.id.toast, ConstraintSet.TOP)
            it.connect(R.id.tvToast, ConstraintSet.BOTTOM, R.id.toast, ConstraintSet.BOTTOM)

            // Nothing changes on screen until applyTo pushes the edited set onto the container.
            it.applyTo(binding.invitation)
        }
    }

    private fun resize2Portrait() {
        // Restores the snapshot taken in onFinishInflate, undoing every landscape edit in one
        // step.
        mPortraitConstraintSet?.applyTo(binding.invitation)
    }
}
