/*
 * Renders a collected image row and decides on each bind whether the row is clickable. The content
 * JSON is parsed into an image element; a missing or unreadable element, or a non-zero resource
 * state, shows a placeholder with no click handler. Otherwise the image loads from the local cache
 * path when that file exists, or else from the thumbnail URL. The row forwards clicks to the
 * listener only when the thumbnail URL is non-empty.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.common.imageloader.manager.ImageLoaderManager
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.ext.loadLocalPath
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectPicBinding
import com.sysarix.kuasheng.im.ui.chat.ext.getCacheFilePath
import com.sysarix.kuasheng.im.ui.chat.ext.getThumbnailUrl
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypePicItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener

class CollectPicBinder(
    context: Context,
    itemClickListener: CollectItemClickListener
) :
    CollectBaseBinder<CollectTypePicItem, CollectPicBinder.ViewHolder>(context, itemClickListener) {
    /**
     * Set to false because every branch of the bind below sets or clears the item view's click
     * listener itself.
     */
    override val isRootClicker: Boolean get() {
        return false
    }

    override fun onCreateContentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_binder_collect_pic, parent, false))
    }

    override fun onBindContentViewHolder(
        holder: ViewHolder, baseHolder: CollectBaseViewHolder<ViewHolder>,
        item: CollectTypePicItem
    ) {
        // Malformed content is caught and treated like missing content, so the row shows the
        // placeholder with no click handler.
        val contentM = try {
            GsonUtils.fromJson(
                item.content, ImageElem::class.java
            )
        } catch (e: Throwable) {
            null
        }
        if (contentM != null) {
            // Any non-zero state shows the placeholder and the lost-resource banner, and the click
            // listener is cleared in that branch.
            if (item.collectModel.resouState != 0) {
                holder.mBinding.ivPic.setImageResource(R.mipmap.default_pic)
                holder.mBinding.llLose.visibility = View.VISIBLE
                baseHolder.itemView.setOnClickListener(null)
            } else {
                holder.mBinding.llLose.visibility = View.GONE
                // The thumbnail URL is read up front because it drives both the remote fallback
                // load and whether the row is clickable.
                val imageUrl = contentM.getThumbnailUrl()
                // Prefer the locally cached file; fall back to loading the thumbnail URL
                contentM.getCacheFilePath()?.takeIf {
                    FileUtils.isFileExist(it)
                }?.apply {
                    // This is reached only when the cache path is non-null and the file exists.
                    holder.mBinding.ivPic.loadLocalPath(this)
                } ?: kotlin.run {
                    // The same error image is passed for both drawable arguments of the loader.
                    ImageLoaderManager.getImageLoader().loadImage(
                        holder.mBinding.ivPic,
                        R.mipmap.img_default_error,
                        R.mipmap.img_default_error,
                        imageUrl
                    )
                }


                // Clickability follows the URL, not the source actually shown: a cached local
                // image with an empty thumbnail URL is displayed but not clickable.
                if (!TextUtils.isEmpty(imageUrl)) {
                    baseHolder.itemView.setOnClickListener {
                        // The listener receives the image view along with the item, so the handler
                        // gets the view that shows the picture.
                        clickListener?.onClick(item, holder.mBinding.ivPic)
                    }
                } else {
                    baseHolder.itemView.setOnClickListener(null)
                }
            }


        } else {
            holder.mBinding.ivPic.setImageResource(R.mipmap.default_pic)
            baseHolder.itemView.setOnClickListener(null)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBinding: ItemBinderCollectPicBinding = ItemBinderCollectPicBinding.bind(itemView)
    }
}
