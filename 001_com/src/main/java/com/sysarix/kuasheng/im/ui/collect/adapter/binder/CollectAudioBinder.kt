/*
 * Binds audio collect items in the multitype collect list. The base binder supplies the shared
 * frame, and this class inflates the audio content, parses the item's JSON content into an
 * AudioElem to show the duration, and switches the speaker icon between animated and static
 * according to the item's play flag. The play state is applied on every bind, so a recycled row
 * never keeps an animation from the previous item.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectAudioBinding
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeAudioItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener

class CollectAudioBinder(context: Context, itemClickListener: CollectItemClickListener) :
    CollectBaseBinder<CollectTypeAudioItem, CollectAudioBinder.ViewHolder>(
        context,
        itemClickListener
    ) {

    override fun onCreateContentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_binder_collect_audio, parent, false))
    }

    override fun onBindContentViewHolder(
        holder: ViewHolder,
        baseHolder: CollectBaseViewHolder<ViewHolder>,
        item: CollectTypeAudioItem
    ) {
        // Parsing errors are caught and turned into null, so broken content skips the duration
        // update instead of crashing the bind.
        if (item.content != null) run {
            val audio: AudioElem? = kotlin.runCatching {
                GsonUtils.fromJson(
                    item.content,
                    AudioElem::class.java
                )
            }.getOrNull()
            if (audio == null) {
                return@run
            }
            // The duration is passed in as milliseconds, turned into seconds and back into
            // milliseconds, then formatted as mm:ss; for example, 65000 becomes 65 seconds and
            // shows "01:05".
            val durationByMilliseconds = TimeUtil.getDateTimeString(
                TimeUtil.getSecondsByMilliseconds(
                    audio.getDuration().toLong()
                ) * 1000, "mm:ss"
            )
            // Clips shorter than one second would read "00:00", so they are shown as "00:01".
            holder.mBinding.tvDuration.text =
                if (durationByMilliseconds == "00:00") "00:01" else durationByMilliseconds
        }
        // isOnPlay is compared with true, so a null flag counts as not playing.
        if (item.isOnPlay == true) {
            play(holder.mBinding.ivPic)
        } else {
            stop(holder.mBinding.ivPic)
        }
    }

    /**
     * The animation is set as the background first and then read back; the safe cast leaves the
     * icon still if the resource is not an AnimationDrawable.
     */
    private fun play(iv: ImageView) {
        iv.setBackgroundResource(R.drawable.collect_audio_animation)
        val anim = iv.background as? AnimationDrawable
        if (anim != null) {
            anim.start()
        }
    }

    /**
     * Resets the animation to its first frame before swapping in the static audio icon.
     */
    private fun stop(iv: ImageView) {
        val anim = iv.background
        if (anim is AnimationDrawable) {
            anim.stop()
            anim.selectDrawable(0)
        }
        iv.setBackgroundResource(R.mipmap.collect_list_item_audio)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ItemBinderCollectAudioBinding = ItemBinderCollectAudioBinding.bind(itemView)

    }
}
