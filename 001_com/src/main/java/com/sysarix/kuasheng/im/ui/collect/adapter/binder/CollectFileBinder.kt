/*
 * Renders the content area of a favorited file message inside the shared collect row that
 * CollectBaseBinder supplies. It inflates the file layout, then on each bind decodes the item's
 * JSON content into a FileElem. From that it fills the icon, the highlighted name and the size, or
 * a cleared-file placeholder when the resource state is nonzero.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kuasheng.common.kit.util.FileIcons
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectFileBinding
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeFileItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener
import com.sysarix.kuasheng.my.utils.KeyWordUtil

/**
 * 文件消息收藏Item Binder
 */
open class CollectFileBinder(context: Context, itemClickListener: CollectItemClickListener) :
    CollectBaseBinder<CollectTypeFileItem, CollectFileBinder.ViewHolder>(
        context, itemClickListener
    ) {
    override fun onCreateContentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.item_binder_collect_file, parent, false
            )
        )
    }

    override fun onBindContentViewHolder(
        holder: ViewHolder,
        baseHolder: CollectBaseViewHolder<ViewHolder>,
        item: CollectTypeFileItem
    ) {
        if (item.content != null) {
            // A parse failure is swallowed so the row still binds. With a null elem the name is
            // null, the size is formatted from 0 and the icon comes from
            // FileIcons.smallIcon(null).
            var elem: FileElem?
            elem = try {
                GsonUtils.fromJson(item.content, FileElem::class.java)
            } catch (e: Throwable) {
                null
            }
            // Any nonzero resouState takes the placeholder branch, which hides the size. The other
            // branch makes the size visible again because holders are reused across rows.
            if (item.collectModel.resouState != 0) {
                holder.mBinding.ivFileIcon.setImageResource(R.mipmap.file_lose)
                holder.mBinding.tvFileName.text = "文件已被清理"
                holder.mBinding.tvFileSize.visibility = View.GONE
            } else {
                // The name text is whatever KeyWordUtil.matcherSearchTitle builds from the fixed
                // highlight color, the file name and the item's searchKey.
                holder.mBinding?.tvFileName?.text = KeyWordUtil.matcherSearchTitle(
                    Color.parseColor("#6760ef"),
                    elem?.fileName, item.searchKey
                )
                holder.mBinding.tvFileSize.visibility = View.VISIBLE
                holder.mBinding?.tvFileSize?.text = FileUtils.formatFileSize(
                    elem?.fileSize ?: 0L
                )
                val icon: Int = FileIcons.smallIcon(elem?.fileName)
                holder.mBinding?.ivFileIcon?.setImageResource(icon)
            }
        }
    }

    /**
     * Each holder binds its inflated view once, so every later bind reuses the same binding.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding = ItemBinderCollectFileBinding.bind(itemView)

    }
}
