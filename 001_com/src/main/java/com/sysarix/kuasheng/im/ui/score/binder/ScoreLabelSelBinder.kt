/*
 * Binds a selectable label chip. Its selected state comes from isSel and its text from label. A
 * tap reports the row position and the item to the callback given to the constructor.
 */
package com.sysarix.kuasheng.im.ui.score.binder

import com.sysarix.kuasheng.common.kit.util.isFastDoubleClick
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.im.databinding.ItemScoreLableSelBinding
import com.sysarix.kuasheng.im.ui.score.res.ScoreLabelBean

class ScoreLabelSelBinder(
    private val onItemClickListener: (index: Int, data: ScoreLabelBean) -> Unit
) : BaseItemViewBinder<ScoreLabelBean, ItemScoreLableSelBinding>() {
    override fun onBindViewHolder(
        binding: ItemScoreLableSelBinding,
        item: ScoreLabelBean,
        position: Int
    ) {
        binding.tvScoreLabelItem.isSelected = item.isSel
        binding.tvScoreLabelItem.text = item.label
        binding.tvScoreLabelItem.setOnClickListener {
            // A tap that isFastDoubleClick flags is dropped before it reaches the callback.
            if (it.isFastDoubleClick()) {
                return@setOnClickListener
            }
            onItemClickListener(position, item)
        }
    }

}
