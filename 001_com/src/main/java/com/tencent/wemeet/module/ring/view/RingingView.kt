/*
 * Shows an incoming-ring screen whose texts, inviter details and ringing state arrive from a view
 * model through the VMProperty-annotated callbacks, while the accept, decline and back actions go
 * back to that view model as handle calls. The ringtonePlayer field is the only ringing state.
 * startRinging creates and starts a player only when none exists, and stopRinging stops it and
 * clears it, so repeated ringing updates never stack players. onStatelessInit fills the button
 * labels from init parameters.
 */
package com.tencent.wemeet.module.ring.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.module.ring.databinding.WmRingRingingViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.media.RingtonePlayer
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "ring")
class RingingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), MVVMStatefulView {

    /**
     * Inflates with attachToRoot true, so the layout becomes a child of this FrameLayout; this
     * happens during construction, before the init block reads the buttons.
     */
    private val binding = WmRingRingingViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Non-null exactly while a ringtone is playing, and serves as the guard against starting a
     * second player.
     */
    private var ringtonePlayer: RingtonePlayer? = null

    init {
        // Accept and decline send different codes; onBackPressed reuses the decline code, so Back
        // acts like decline.
        binding.btnAccept.setOnClickListener { view ->
            getViewModel().handle(328598)
            ClickTracker.trackViewOnClick(view)
        }

        binding.btnDecline.setOnClickListener { view ->
            getViewModel().handle(267481)
            ClickTracker.trackViewOnClick(view)
        }
    }

    /**
     * The getter builds a new metadata object on every read instead of caching one.
     */
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(1)
    }

    @VMProperty(name = 100091)
    fun onUiDataUpdate(data: Variant.Map) {
        binding.headline.text = data.getString("RingingPageUiDataFields_kStringHeadline")
        binding.eyebrowHeadline.text = data.getString("RingingPageUiDataFields_kStringEyebrowHeadline")
    }

    @VMProperty(name = 387069)
    fun onInviterUpdate(inviter: Variant.Map) {
        // Logs the whole inviter map before its fields are read.
        LoggerHolder.log(6, LogTag.DEFAULT.name, inviter.toString(), null, "unknown_file", "unknown_method", 0)
        binding.nickname.text = inviter.getString("nickname")
        // The avatar receives the full inviter map rather than a single field.
        binding.avatar.load(inviter)
    }

    @VMProperty(name = 731115)
    fun onRingingStateUpdate(state: Variant.Map) {
        // When true, this starts ringing with the given uri; when false, it stops. A second true
        // while already ringing is ignored by startRinging, so a changed uri does not restart
        // playback.
        if (state.getBoolean("RingingPageRingingStateFields_kBooleanRinging")) {
            val uri = state.getString("RingingPageRingingStateFields_kStringUri")
            startRinging(uri)
        } else {
            stopRinging()
        }
    }

    // The requested uri is only logged; playback always uses the default ringtone
    private fun startRinging(uri: String?) {
        // The early return keeps a single player alive; without it a second player would start and
        // the first could no longer be stopped.
        if (ringtonePlayer != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "already ringing: new uri = $uri", null, "unknown_file", "unknown_method", 0)
            return
        }

        // start runs inside also before the assignment, so if start throws, the field stays null.
        ringtonePlayer = RingtonePlayer(context, RingtonePlayer.getDefaultUri(context)).also {
            it.start()
        }
    }

    private fun stopRinging() {
        // The safe call makes stopping while silent a no-op; clearing the field lets the next
        // start create a fresh player.
        ringtonePlayer?.stop()
        ringtonePlayer = null
    }

    override fun onStatelessInit(initParam: Variant.Map) {
        super.onStatelessInit(initParam)
        // The same string feeds both the content description and the visible label, so the screen
        // reader text matches what is shown.
        initParam.getString("btn_accept_text").let {
            binding.btnAccept.contentDescription = it
            binding.labelAccept.text = it
        }
        initParam.getString("btn_decline_text").let {
            binding.btnDecline.contentDescription = it
            binding.labelDecline.text = it
        }
    }

    /**
     * Sends the decline code without click tracking.
     */
    fun onBackPressed() {
        getViewModel().handle(267481)
    }

}
