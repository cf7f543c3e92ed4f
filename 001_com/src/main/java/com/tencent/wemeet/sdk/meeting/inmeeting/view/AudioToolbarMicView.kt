/*
 * Toolbar microphone icon that wraps a MicAnimatorView and redraws it from view-model state.
 * Attributes given at inflation set the initial drawable and mark the animator as the toolbar
 * type. setUser forwards the user map unchanged. onStateChange turns the state code and
 * data.connect_type into an AudioState and a drawable update.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmAudioToolbarMicViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView.Companion.AudioReferenceType.AudioReferenceTypeToolbar
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView.Companion.AudioState

class AudioToolbarMicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {
    private val binding: WmAudioToolbarMicViewBinding =
        WmAudioToolbarMicViewBinding.inflate(LayoutInflater.from(context), this@AudioToolbarMicView)

    init {
        // Without attributes, as when the view is built in code, neither the drawable nor the
        // toolbar reference type is set.
        attrs?.let {
            val typeArray =
                context.obtainStyledAttributes(attrs, R.styleable.WMAudioToolbarMicView)
            binding.micAnimatorView.setImageDrawable(typeArray.getDrawable(R.styleable.AppCompatImageView_android_src))
            binding.micAnimatorView.mAudioReferenceType = AudioReferenceTypeToolbar
            typeArray.recycle()
        }
    }

    fun setUser(user: Variant.Map) {
        binding.micAnimatorView.setUser(user)
    }

    override val viewModelType: Int
        get() = 30

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val state = value.getInt("state")
        val data = value.getMap("data") ?: return
        // A state without data, or with data but no connect_type, leaves the icon unchanged.
        if (!data.has("connect_type")) return
        // State 1 gives AudioStateNoneSpeaking. Any other value, such as 0, gives AudioStateNone.
        val micState =
            if (state == 1) AudioState.AudioStateNoneSpeaking else AudioState.AudioStateNone
        binding.micAnimatorView.updateDrawable(data.getInt("connect_type"), micState)
    }
}
