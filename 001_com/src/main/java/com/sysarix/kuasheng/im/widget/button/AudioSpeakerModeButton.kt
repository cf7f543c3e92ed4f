package com.sysarix.kuasheng.im.widget.button

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.ScaleAnimation

import androidx.activity.viewModels

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.AudioSwitchToastLayoutBinding
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.widget.ButtonModel

/**
 * Built while SPEAKER is current, the button offers receiver, and the reverse; an instance built
 * before a switch keeps its old label.
 */
class AudioSpeakerModeButton :
    ButtonModel(
        if (AudioSpeakerWay.sCurPlayWay == AudioSpeakerWay.SPEAKER) "听筒" else "扬声器",
        if (AudioSpeakerWay.sCurPlayWay == AudioSpeakerWay.SPEAKER) R.mipmap.icon_msg_opt_lowish else R.mipmap.icon_msg_opt_loudspeaker,
    ) {
    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        message: ImMessage
    ): Boolean {
        // 切换后是否为听筒模式
        val isReceiver = AudioSpeakerWay.sCurPlayWay == AudioSpeakerWay.SPEAKER
        // Any value other than SPEAKER, including an unexpected one, becomes SPEAKER.
        AudioSpeakerWay.sCurPlayWay =
            when (AudioSpeakerWay.sCurPlayWay) {
                AudioSpeakerWay.SPEAKER -> AudioSpeakerWay.RECEIVER
                else -> AudioSpeakerWay.SPEAKER
            }
        // emit suspends, so it runs inside CommonHelper.launch, and it reads isReceiver() after
        // the switch, so it carries the new mode.
        CommonHelper.launch(view) {
            CommonHelper.getAsLifecycleOwner(view.context).viewModels<MessageViewModel>()
                .value.headphoneFlow.emit(AudioSpeakerWay.isReceiver())
        }
        // 显示提示
        val viewById =
            CommonHelper.getAsLifecycleOwner(view.context).findViewById<View>((R.id.audio_switch_layout))
        // If the activity has no audio_switch_layout, neither the banner nor the announcement
        // scaling happens.
        viewById?.let {
            val binding = AudioSwitchToastLayoutBinding.bind(it)
            binding?.run {
                if (isReceiver) {
                    audioModeText.setText(R.string.audio_ear_play)
                    audioModeIcon.setImageResource(R.mipmap.icon_msg_opt_lowish)
                } else {
                    audioModeText.setText(R.string.audio_speaker_play)
                    audioModeIcon.setImageResource(R.mipmap.icon_msg_opt_loudspeaker)
                }
                CommonHelper.visible(root)
                scaleTopAnnounce(view, root, true)
                // Alpha is forced to 1 in case an earlier fade left it lower.
                root.alpha = 1F
                // After 2000 ms the announcement scale is reversed and the banner fades over 400
                // ms, and only when the fade ends is it hidden and its alpha restored for the next
                // show.
                CommonHelper.launchOnMain(2000L) {
                    scaleTopAnnounce(view, root, false)
                    root.animate()
                        .setDuration(400L)
                        .alpha(0F)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                CommonHelper.gone(root)
                                // 复位
                                root.alpha = 1F
                            }
                        })
                }
            }
        }
        return true
    }

    private fun scaleTopAnnounce(
        view: View?,
        speakerView: View?,
        isScale: Boolean
    ) {
        view?.let {
            // 下滑待办
            val activity =
                CommonHelper.getAsLifecycleOwner(view.context)
            val findViewById =
                activity.findViewById<View>(R.id.include_todo_announcement)
            findViewById?.let { findView ->
                if (findView.visibility == View.VISIBLE) {
                    // The 50 ms delay lets the just-shown banner be laid out before its height is
                    // read. Example: banner 40 px, 5 dp = 15 px and announcement 110 px give scale
                    // 55 / 110 = 0.5.
                    speakerView?.postDelayed({
                        val scale =
                            (speakerView.height + CommonHelper.dp2px(5F)).toFloat() / findView.height
                        if (isScale) {
                            findView.startAnimation(
                                ScaleAnimation(
                                    1F,
                                    0.95F,
                                    1F,
                                    scale,
                                    ScaleAnimation.RELATIVE_TO_SELF,
                                    0.5F,
                                    ScaleAnimation.RELATIVE_TO_SELF,
                                    0F
                                ).apply {
                                    // fillAfter keeps the shrunken size after the 300 ms run until
                                    // the reverse animation replaces it.
                                    fillAfter = true
                                    duration = 300
                                }
                            )
                        } else {
                            findView.startAnimation(
                                ScaleAnimation(
                                    0.95F,
                                    1F,
                                    scale,
                                    1F,
                                    ScaleAnimation.RELATIVE_TO_SELF,
                                    0.5F,
                                    ScaleAnimation.RELATIVE_TO_SELF,
                                    0F
                                ).apply {
                                    fillAfter = true
                                    duration = 300
                                }
                            )
                        }
                    }, 50)
                }
            }
        }

    }
}
