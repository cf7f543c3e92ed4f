/*
 * Renders one audio chat message in a list row. bindContentView parses the message content JSON
 * into an AudioElem and does nothing more if that fails. Otherwise it sets up play-on-click and
 * popup-on-long-press, aligns the views by message direction, and sizes the bubble and duration
 * label from the audio length. It also moves the row's status and read-count views into the audio
 * body on the matching side. It reads msgInfo, baseViewHolder, context and msgUrgeTips from
 * BaseMsgViewHolder, so these must hold the current row before bindContentView runs.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.shape.MaterialShapeDrawable
import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.ext.ToastUtil
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemAudioBinding
import com.sysarix.kuasheng.im.databinding.MessageItemListBinding
import com.sysarix.kuasheng.im.ui.chat.listener.TextMessageLongListener
import com.sysarix.kuasheng.im.ui.chat.read.MsgReadManager
import com.sysarix.kuasheng.im.utils.BubbleUtils
import com.sysarix.kuasheng.im.utils.audio.AudioPlayManager
import com.sysarix.kuasheng.im.utils.audio.VoiceToTextManager
import com.sysarix.kuasheng.im.widget.ImPopupWindow
import com.sysarix.kuasheng.im.widget.button.VoiceTextButton
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.math.atan

class AudioMessageProvider : BaseMsgViewHolder() {

    /**
     * Passed as maxSecond to calculateBubbleWidth; any audio longer than this many seconds gets
     * the widest bubble.
     */
    private val MAX_AUDIO_TIME_SECOND = 60
    private val mItemViewType = 2


    override fun contentResId(): Int {
        return R.layout.message_item_audio
    }

    /**
     * Binds the container once at inflation so that bindContentView can get the same binding back
     * with getBinding; the non-null assertion there depends on this.
     */
    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
        DataBindingUtil.bind<MessageItemAudioBinding>(
            baseViewHolder.itemView.findViewById(R.id.audio_container)
        )
    }

    override val itemViewType: Int get() {
        return mItemViewType
    }

    override fun bindContentView() {

        // Any Throwable while parsing becomes null, so malformed content skips all the binding
        // below and leaves the row's views as they were.
        val audioMessage = try {
            GsonUtils.fromJson(  msgInfo.content, AudioElem::class.java)

        } catch (e: Throwable) {
            null
        }

        if (audioMessage != null) {
            val binding = DataBindingUtil.getBinding<MessageItemAudioBinding>(
                baseViewHolder.getView(R.id.audio_container)
            )!!
            val msg = msgInfo
            binding.message = msg
            baseViewHolder.adapterPosition
            binding.messageItemAudioContainer.setOnLongClickListener {
                // The long press is consumed in both branches. Status -1001, which the log treats
                // as still sending, only logs and shows no popup.
                if (msgInfo.msgStatus == -1001) {
                    KyLog.i( TAG,
                        "setOnLongClickListener sending" )
                } else {
                    ImPopupWindow.Builder(context).apply {
                        message = msg
                        adapter = getAdapter()
                    }.build().show(binding.messageItemAudioContainer)
                }
                true
            }

            // A fast repeat click is only tracked. Otherwise playback starts at this message's
            // indexOf position in the adapter data, and the message is then reported as read.
            binding.messageItemAudioContainer.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    ClickTracker.trackViewOnClick(it)
                } else {
                    AudioPlayManager.getInstance().start(
                        getAdapter()!! as BaseQuickAdapter<ImMessage, BaseViewHolder>,
                        getAdapter()?.let {
                            val d = it.data
                            d.indexOf(msg)
                        } ?: -1
                    )
                    MsgReadManager.report(msgInfo,true)
                    ClickTracker.trackViewOnClick(it)
                }
            }


            // Sets gravity and margins for each child by direction before the pending data
            // bindings run.
            layoutByDirection(binding)

            binding.executePendingBindings()
            controlPlaying(binding, audioMessage)
            binding.audioBody.let {
                setGravity(it, Gravity.CENTER_VERTICAL or if (msg.isReceivedMessage) Gravity.START else Gravity.END)
            }



            // Binds the whole row so its shared status views can be reached and moved into the
            // audio body.
            val readBinding = DataBindingUtil.bind<MessageItemListBinding>(baseViewHolder.itemView)!!
            readBinding.layoutMessageStatus.apply {
                // A view can have only one parent, so it is detached first. On a rebind it may
                // already sit in audioBody from an earlier pass.
                CommonHelper.parent(this)?.removeView(this)
                // Received messages append the status view at the end of the body, and sent ones
                // insert it at index 0. The 8dp margin is always on the side that faces the
                // bubble.
                binding.audioBody.addView(
                    this,
                    if (msg.isReceivedMessage) binding.audioBody.childCount else 0,
                    this.layoutParams.apply {
                        if (msg.isReceivedMessage) {
                            (this as ViewGroup.MarginLayoutParams).leftMargin = CommonHelper.dp2px(8f)
                            this.rightMargin = 0
                        } else {
                            (this as ViewGroup.MarginLayoutParams).leftMargin = 0
                            this.rightMargin = CommonHelper.dp2px(8f)
                        }
                    }
                )
            }

            readBinding.teamMsgReadCountParent.apply {
                CommonHelper.parent(this)?.removeView(this)
                // Only the top padding is cleared; left, right and bottom padding stay as they
                // were.
                setPadding(
                    paddingLeft,
                    0,
                    paddingRight,
                    paddingBottom
                )
                binding.audioBody.addView(
                    this,
                    if (msg.isReceivedMessage) binding.audioBody.childCount else 0,
                    this.layoutParams.also {
                        // Stretches the read-count view to the full height of the body so it can
                        // be centred vertically at the end of bindContentView.
                        it.height = ViewGroup.LayoutParams.MATCH_PARENT
                        if (msg.isReceivedMessage) {
                            (it as ViewGroup.MarginLayoutParams).leftMargin = CommonHelper.dp2px(8f)
                            it.rightMargin = 0
                        } else {
                            (it as ViewGroup.MarginLayoutParams).leftMargin = 0
                            it.rightMargin = CommonHelper.dp2px(8f)
                        }

                    }
                )
            }

            // Moves the urge tips into the bubble container, on the side opposite the message's
            // own side.
            CommonHelper.parent(msgUrgeTips)?.removeView(msgUrgeTips)
            binding.messageItemAudioContainer.addView(msgUrgeTips)
            setGravity(msgUrgeTips,if (msgInfo.isReceivedMessage) Gravity.RIGHT else Gravity.LEFT)

            // Posted so that the container has been laid out and left holds a real value. The
            // intArrayOf(...)[0] expression picks left, so sent messages get a margin equal to the
            // container's left edge and received ones get 0.
            binding.messageItemAudioContainer.post {
                ToastUtil.setMargin(
                    binding.messageItemVoiceToText,
                    if (msg.isReceivedMessage) 0 else intArrayOf(binding.messageItemAudioContainer.left, binding.messageItemAudioContainer.width)[0]
                )

            }


            val iconLongListener = TextMessageLongListener(
                message = msg,
                textView = binding.messageItemVoiceToTextContent,
                optAdapter = getAdapter(),
                isVoiceText = true
            )
            binding.messageItemVoiceToText.setOnLongClickListener(iconLongListener)

            setBackground(msg, binding)
            setVoiceToText(msg, binding)
            readBinding.teamMsgReadCountParent.apply {
                setGravity(this,Gravity.CENTER_VERTICAL )
            }



        }
    }

    /**
     * Gives the voice-to-text button a grey background with 10.5dp rounded corners. A click on a
     * collapsed message converts received audio through VoiceToTextManager and sends sent audio
     * through VoiceTextButton. A click on an expanded message is only tracked.
     */
    private fun setVoiceToText(msg: ImMessage, binding: MessageItemAudioBinding) {
        KyLog.et("AudioMessageProvider","setVoiceToText: "+msg.ackStatus)
        binding.voiceToText.apply {
            background = MaterialShapeDrawable().apply {
                fillColor = ColorStateList.valueOf(
                    ContextCompat
                        .getColor(context, R.color.color_66dddddd)
                )
                setCornerSize(
                    CommonHelper
                        .dp2px(10.5f)
                        .toFloat()
                )
            }
            setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    ClickTracker.trackViewOnClick(it)
                } else {
                    if (!msg.expand) {
                        getAdapter()!!.let { adp ->
                            if (msg.isReceivedMessage) {
                                VoiceToTextManager().voiceToText(
                                    adp as BaseQuickAdapter<*, *>,
                                    adp.data.indexOf(msg)
                                )
                            } else {
                                VoiceTextButton().performClick(
                                    adp,
                                    adp.recyclerView,
                                    msg
                                )
                            }
                        }

                    }
                    ClickTracker.trackViewOnClick(it)
                }
            }
        }
    }

    /**
     * Clears the outer content background so that only the audio container draws a bubble, left
     * style for received messages and right style for sent ones.
     */
    private fun setBackground(msg: ImMessage, binding: MessageItemAudioBinding) {
        contentContainer?.background = null
        if (msg.isReceivedMessage) {
            setContentContainerBg(
                binding.messageItemAudioContainer, BubbleUtils.leftBackground(
                    false
                )
            )
        } else {
            setContentContainerBg(
                binding.messageItemAudioContainer, BubbleUtils.rightBackground()
            )
        }
    }

    private fun controlPlaying(binding: MessageItemAudioBinding, audioMessage: AudioElem) {
        val duration = audioMessage.duration
        setAudioBubbleWidth(binding, duration)
        updateTime(binding, duration)
    }

    /**
     * 设置气泡区域宽度
     *
     * @param duration
     */
    private fun setAudioBubbleWidth(binding: MessageItemAudioBinding, duration: Int) {
        val bubbleWidth = calculateBubbleWidth(
            TimeUtil.getSecondsByMilliseconds(duration.toLong()), MAX_AUDIO_TIME_SECOND
        )
        val bubbleParams = binding.messageItemAudioContainer.layoutParams
        bubbleParams.width = bubbleWidth
        binding.messageItemAudioContainer.layoutParams = bubbleParams
    }

    /**
     * 设置时间
     */
    private fun updateTime(binding: MessageItemAudioBinding, duration: Int) {
        // The text is set in a post on the label. A result of 0 seconds, or a negative one, shows
        // as 1, so 5000 ms reads 5".
        var seconds = TimeUtil.getSecondsByMilliseconds(duration.toLong())
        binding.messageItemAudioDuration.post {
            // 最小显示1秒钟
            if (seconds <= 0) {
                seconds = 1
            }
            binding.messageItemAudioDuration.text = seconds.toString() + "\""
        }
    }

    /**
     * 计算气泡宽度
     *
     * @param second         音频时长，单位：秒
     * @param maxSecond      大于这个时长后会取最大值
     * @return
     */
    private fun calculateBubbleWidth(second: Long, maxSecond: Int): Int {
        // On a 1080 px getWidthMin the edges are 202 and 496. Ten seconds gives atan(1)·2/π = 0.5,
        // so 202 + 294·0.5 = 349. Sixty seconds gives about 202 + 294·0.895 = 465. Anything above
        // maxSecond gets 496.
        val maxEdge = audioMaxEdge
        val minEdge = audioMinEdge
        val bubbleWidth: Int
        if (second <= 0) {
            // 0s~1s都显示最短的气泡
            bubbleWidth = minEdge
        } else if (second <= maxSecond) {
            bubbleWidth =
                (minEdge + (maxEdge - minEdge) * 2 / Math.PI * atan(second / 10.0)).toInt()
        } else {
            bubbleWidth = maxEdge
        }
        // Clamps the result into [minEdge, maxEdge] as a final bound on the formula.
        return if (bubbleWidth < minEdge) {
            minEdge
        } else if (bubbleWidth <= maxEdge) {
            bubbleWidth
        } else {
            maxEdge
        }
    }

    /**
     * 停止动画
     */
    private fun stopAnimation(animationDrawable: AnimationDrawable) {
        animationDrawable.stop()
        animationDrawable.selectDrawable(0)
    }

    /**
     * Left empty; the long press for this item is set on the audio container in bindContentView.
     */
    override fun setLongListener(baseViewHolder: BaseViewHolder, msgInfo: ImMessage) {
        // 语音设置长按相关
    }

    /**
     * Received messages align to the start, with the duration 30dp and the animation 10dp from the
     * start edge. Sent messages mirror this from the end edge. The text is black in both cases.
     */
    private fun layoutByDirection(binding: MessageItemAudioBinding) {
        if (this.isReceivedMessage) {
            setGravity(binding.messageItemAudioPlayingAnimation, Gravity.START or Gravity.CENTER_VERTICAL)
            setGravity(binding.messageItemAudioContainer, Gravity.START or Gravity.CENTER_VERTICAL)


            setGravity(binding.messageItemAudioDuration, Gravity.START or Gravity.CENTER_VERTICAL)
            setMargins(binding.messageItemAudioDuration, KyDisplayUtil.dp2px(30f), 0, 0, 0)

            setMargins(binding.messageItemAudioPlayingAnimation, CommonHelper.dp2px(10f), 0, 0, 0)

            binding.messageItemAudioDuration.setTextColor(
                ContextCompat.getColor(
                    context, com.sysarix.kuasheng.common.res.R.color.black
                )
            )

        } else {
            setGravity(binding.messageItemAudioPlayingAnimation, Gravity.END or Gravity.CENTER_VERTICAL)
            setGravity(binding.messageItemAudioContainer, Gravity.END or Gravity.CENTER_VERTICAL)


            setGravity(binding.messageItemAudioDuration, Gravity.END or Gravity.CENTER_VERTICAL)
            setMargins(binding.messageItemAudioDuration, 0, 0, KyDisplayUtil.dp2px(30f), 0)

            setMargins(binding.messageItemAudioPlayingAnimation, 0, 0, CommonHelper.dp2px(10f), 0)
            binding.messageItemAudioDuration.setTextColor(
                ContextCompat.getColor(
                    context, com.sysarix.kuasheng.common.res.R.color.black
                )
            )
        }
    }

    /**
     * Has no effect when the view's params are not MarginLayoutParams; otherwise it applies the
     * margins and requests a new layout.
     */
    private fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }


    /**
     * Recomputed on every access from KyDisplayUtil.getWidthMin(): 46% for the widest bubble and
     * 18.75% for the narrowest.
     */
    private val audioMaxEdge: Int
        get() = (KyDisplayUtil.getWidthMin() * 0.46).toInt()
    private val audioMinEdge: Int
        get() = (KyDisplayUtil.getWidthMin() * 0.1875).toInt()

    companion object {
        private const val TAG = "AudioMessageProvider"
    }

}
