package com.sysarix.kuansheng.profile.ui.score

import com.sysarix.kuansheng.biz_profile.databinding.ItemScoreLable1Binding
import com.sysarix.kuansheng.profile.net.res.ScoreGetRespInfo
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class ScoreLabelBinder : BaseItemViewBinder<ScoreGetRespInfo.Label,ItemScoreLable1Binding>() {
    override fun onBindViewHolder(
        binding: ItemScoreLable1Binding,
        item: ScoreGetRespInfo.Label,
        position: Int
    ) {
        // The text is the label name and its count joined by one space, so name "Kind" with count
        // 3 shows "Kind 3".
        binding.tvScoreLabelItem1.text = item.lableName + " " + item.lableCount
        // ScoreHelper picks the text colour from the item's starRating.
        ScoreHelper.setTextLabelColor(binding.tvScoreLabelItem1,item.starRating,true)
    }
}
