/*
 * Binds one row of the evaluable list. It loads the person's picture, shows the name and duty
 * joined by a hyphen, and chooses between the evaluated mark and the arrow from hasAppraise. A tap
 * on the row goes to the listener given through setOnItemClickListener, unless the row is already
 * appraised.
 */
package com.sysarix.kuasheng.im.ui.score.binder

import android.view.View
import com.sysarix.kuasheng.common.imageloader.manager.ImageLoaderManager
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.im.databinding.ItemEvaluableListBinding
import com.sysarix.kuasheng.im.ui.score.res.EvaluableListItem

/**
 * 待评价列表适配器
 */
class EvaluableListBinder : BaseItemViewBinder<EvaluableListItem, ItemEvaluableListBinding>() {

    /**
     * This stays null until setOnItemClickListener is called, and row taps are dropped while it is
     * null.
     */
    private var clickListener: ItemClickListener? = null

    override fun onBindViewHolder(
        binding: ItemEvaluableListBinding,
        item: EvaluableListItem,
        position: Int
    ) {
        val data = item.evaluableListBean
        // Without a URL the image is cleared, so a recycled view does not keep the previous
        // row's picture.
        val picUrl = data.picUrl
        if (picUrl != null) {
            ImageLoaderManager.getImageLoader().loadImage(binding.ivProfile, picUrl)
        } else {
            binding.ivProfile.setImageDrawable(null)
        }
        binding.tvName.text = data.name + "-" + data.duty
        // Only 0 shows the arrow. Any other value, such as 1 or 2, shows the evaluated mark
        // instead.
        when (data.hasAppraise) {
            0 -> {
                binding.ivEvaluated.visibility = View.GONE
                binding.ivRightArrow.visibility = View.VISIBLE
            }
            else -> {
                binding.ivEvaluated.visibility = View.VISIBLE
                binding.ivRightArrow.visibility = View.GONE
            }
        }
        // The check reads the bound item when the tap happens. Only hasAppraise 1 is ignored;
        // every other value calls the listener if one is set.
        binding.root.setOnClickListener {
            if(item.evaluableListBean.hasAppraise == 1){
                return@setOnClickListener
            }else{
                clickListener?.onClick(item)
            }
        }
    }

    fun setOnItemClickListener(listener: ItemClickListener?) {
        clickListener = listener
    }
}
