/*
 * Binds a score label row. It shows the label's name and count separated by a space, and colours
 * the text by the label's star rating through ScoreHelper.
 */
package com.sysarix.kuasheng.im.ui.score.binder

import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.im.databinding.ItemScoreLableBinding
import com.sysarix.kuasheng.im.ui.score.ScoreHelper
import com.sysarix.kuasheng.im.ui.score.req.ScoreGetRespInfo

class ScoreLabelBinder : BaseItemViewBinder<ScoreGetRespInfo.Label, ItemScoreLableBinding>() {
    override fun onBindViewHolder(
        binding: ItemScoreLableBinding,
        item: ScoreGetRespInfo.Label,
        position: Int
    ) {
        // For example, name "Kind" with count 3 reads "Kind 3".
        binding.tvScoreLabelItem.text = "${item.lableName} ${item.lableCount}"
        ScoreHelper.setTextLabelColor(binding.tvScoreLabelItem,item.starRating,true)
    }

}
