/*
 * Shows collected stickers as a grid, where an item with no icon URL becomes an add tile instead
 * of an image. In edit mode each item shows a checkbox, and a click flips the item's isChecked
 * flag and redraws that row. Outside edit mode a click on position 0 opens a gallery picker
 * limited to one image; a click on any other position still flips the flag. Each picked image is
 * passed to onAddCollectListener as an ImageInfo.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker

import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.album.extend.engine.KyeGlideEngine
import com.sysarix.kuasheng.func.album.extend.engine.SimplePreviewEngineImpl
import com.sysarix.kuasheng.func.album.extend.listener.KyeOnSelectLimitTipsListener
import com.sysarix.kuasheng.func.album.extend.style.KyeSelectStyleManager
import com.sysarix.kuasheng.func.album.selector.basic.PictureSelector
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.CustomEmoticonBean

class CollectStickerAdapter(data: MutableList<CustomEmoticonBean>) : BaseQuickAdapter<CustomEmoticonBean, BaseViewHolder>(R.layout.collect_sticker_item_layout,data){
    /**
     * Changed only through setEditMode, which also clears every check.
     */
    private var editMode = false
    /**
     * 从相册选择图片后回调
     */
    var onAddCollectListener: ((ImageInfo) -> Unit)? = null
    /**
     * A quarter of (screen width minus 16dp), minus 20dp. For example, on a 1080px screen with 3px
     * per dp: (1080 - 48) / 4 - 60 = 198.
     */
    private val itemWidth: Int =
        (CommonHelper.getScreenWidth() - CommonHelper.dp2px(16f)) / 4 - CommonHelper.dp2px(20f)

    private val lineWidth = (itemWidth * 0.32f).toInt()
    private val lineHeight = (itemWidth * 0.023f).toInt()
    /**
     * Clears isChecked on every item so that no selection carries over between modes, then redraws
     * all rows, since every checkbox changes.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        data.forEach { it.isChecked = false }
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, data: CustomEmoticonBean) {
        holder.itemView.setBackgroundResource(com.sysarix.kuasheng.common.ui.R.drawable.bg_white_radius4)
        val emojiIv = holder.getView<ImageView>(R.id.single_iv)
        val addContainer = holder.getView<FrameLayout>(R.id.add_container)
        // A null or empty iconUrl marks the add tile: the image is hidden and the add container
        // shows.
        if (data.iconUrl.isNullOrEmpty()) {
            emojiIv.gone()
            addContainer.visible()

        } else {
            KyLog.et(TAG, "convert: ${data.iconUrl}")
            emojiIv.visible()
            addContainer.gone()
            emojiIv.loadUrl(data.iconUrl)
        }
        // Runs on every bind because view holders are recycled, so each row's checkbox and
        // listener must match its current item.
        setCheckBox(holder, data)
        setListener(holder,data)

    }

    private fun setListener(holder: BaseViewHolder, item: CustomEmoticonBean) {
        holder.itemView.setOnClickListener {
            // 非编辑模式下第一项为添加入口
            if (editMode || holder.adapterPosition != 0) {
                item.isChecked = !item.isChecked
                notifyItemChanged(holder.adapterPosition)
                return@setOnClickListener
            }
            jumpImagePicture()
        }
    }

    /**
     * 打开相册选择单张图片
     */
    private fun jumpImagePicture() {
        // Allows a single image, shows no camera entry, and returns right after one pick, so the
        // callback normally gets one result.
        PictureSelector.create(context)
            .openGallery(1)
            .setImageEngine(KyeGlideEngine.createGlideEngine())
            .setSimplePreviewEngine(SimplePreviewEngineImpl())
            .setMaxSelectNum(1)
            .isOriginalControl(true)
            .isDisplayCamera(false)
            .setSelectionMode(1)
            .isDirectReturnSingle(true)
            .setSelectorUIStyle(KyeSelectStyleManager.getNumSelectStyle(context))
            .setSelectLimitTipsListener(KyeOnSelectLimitTipsListener())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // A null list or null entry is skipped. Each remaining entry becomes an
                    // ImageInfo of realPath, width and height. Nothing happens if no listener is
                    // set.
                    result?.forEach {
                        it?.apply {
                            KyLog.it(TAG, "文件名: ${GsonUtils.toJson(this)}")
                            onAddCollectListener?.invoke(ImageInfo(realPath,width,height))
                        }
                    }
                }

                // Cancelling only logs; nothing is added.
                override fun onCancel() {
                    KyLog.dt(TAG, "onCancel")
                }
            })
    }

    private fun setCheckBox(holder: BaseViewHolder, item: CustomEmoticonBean) {
        // The checkbox is re-synced from item.isChecked on every bind, with editMode passed to
        // visible.
        holder.getView<CheckBox>(R.id.check).visible(editMode) {
            isChecked = item.isChecked
        }
    }

    companion object {
        private const val TAG = "CollectStickerAdapter"
    }
}
