package com.sysarix.kuasheng.im.ui.chat.gallery

import android.view.View
import com.bumptech.glide.Glide
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.im.databinding.ItemMessageImageGideBinding
import com.sysarix.kuasheng.im.ui.chat.ext.getSnapshotThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.ext.getThumbnailUrl

/**
 * One cell of the chat's image and video grid: the thumbnail (a video also shows its length), and
 * while selecting, a check box. Padding cells (no message) stay blank.
 */
class MessageImageGideItemBinder(private val listener: ItemClickListener) :
    BaseItemViewBinder<MsgImgGridItem, ItemMessageImageGideBinding>() {

    /** True while the grid is in select mode. */
    private var selectStatus = false

    interface ItemClickListener {
        fun onItemClick(binding: ItemMessageImageGideBinding, holder: MsgImgGridItem, position: Int)

        fun onCheck(imMessage: MsgImgGridItem?, check: Boolean, position: Int)
    }

    /** Enters or leaves select mode; leaving it clears the checks. */
    @Suppress("NotifyDataSetChanged")
    fun setSelectStatus(status: Boolean) {
        selectStatus = status
        if (!status) {
            adapter.items.forEach { (it as? MsgImgGridItem)?.isSelected = false }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(binding: ItemMessageImageGideBinding, item: MsgImgGridItem, position: Int) {
        val message = item.message
        binding.videoTime.visibility = View.GONE
        binding.llLose.visibility = View.GONE
        if (item.isEmptyBean || message == null) {
            binding.ivItem.setImageDrawable(null)
            binding.check.visibility = View.GONE
            binding.root.setOnClickListener(null)
            return
        }
        val url = runCatching {
            if (message.msgType == 3) {
                val video = GsonUtils.fromJson(message.content, VideoElem::class.java)
                binding.videoTime.visibility = View.VISIBLE
                val seconds = video.duration / 1000
                binding.tvVideoTime.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
                video.getSnapshotThumbnailUrl()
            } else {
                GsonUtils.fromJson(message.content, ImageElem::class.java).getThumbnailUrl()
            }
        }.getOrNull()
        if (url.isNullOrEmpty()) {
            binding.llLose.visibility = View.VISIBLE
            binding.ivItem.setImageDrawable(null)
        } else {
            Glide.with(binding.ivItem).load(url).into(binding.ivItem)
        }
        binding.check.visibility = if (selectStatus) View.VISIBLE else View.GONE
        binding.check.setOnCheckedChangeListener(null)
        binding.check.isChecked = item.isSelected
        binding.check.setOnCheckedChangeListener { _, isChecked ->
            item.isSelected = isChecked
            listener.onCheck(item, isChecked, position)
        }
        binding.root.setOnClickListener {
            if (selectStatus) {
                binding.check.isChecked = !binding.check.isChecked
            } else {
                listener.onItemClick(binding, item, position)
            }
        }
    }
}
