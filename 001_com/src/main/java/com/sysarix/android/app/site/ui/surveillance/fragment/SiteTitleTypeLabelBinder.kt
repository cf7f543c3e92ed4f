/*
 * Shows a TitleOfficeTypeLabel as a small 9sp purple tag drawn on an outline drawable. It uses the
 * same row layout as the other title binders.
 */
package com.sysarix.android.app.site.ui.surveillance.fragment

import android.graphics.Color
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.databinding.ItemSiteVedioTitleLableBinding
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class SiteTitleTypeLabelBinder : BaseItemViewBinder<TitleOfficeTypeLabel, ItemSiteVedioTitleLableBinding>() {

    override fun layoutResId(): Int {
        return R.layout.item_site_vedio_title_lable
    }

    override fun onBindViewHolder(binding: ItemSiteVedioTitleLableBinding, item: TitleOfficeTypeLabel, position: Int) {
        val dp2px1 = KyDisplayUtil.dp2px(2f)
        val dp2px2 = KyDisplayUtil.dp2px(3f)
        binding.tvSiteLabelItem.setBackgroundResource(R.drawable.shape_line_7972fe_rad2)
        // Padding is 3dp on the left and right and 2dp on top and bottom, keeping the text inside
        // the outline.
        binding.tvSiteLabelItem.setPadding(dp2px2, dp2px1, dp2px2, dp2px1)
        // A null label shows an empty tag.
        binding.tvSiteLabelItem.text = item.label ?: ""
        binding.tvSiteLabelItem.setTextColor(Color.parseColor("#FF7972FE"))
        binding.tvSiteLabelItem.textSize = 9f
    }
}
