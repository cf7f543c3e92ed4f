/*
 * Shows a TitleOfficeNameLabel as plain 15sp dark text with 3dp left padding and no background or
 * click handling. It reuses the same row layout as the other title binders.
 */
package com.sysarix.android.app.site.ui.surveillance.fragment

import android.graphics.Color
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.databinding.ItemSiteVedioTitleLableBinding
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class SiteTitleNameLabelBinder : BaseItemViewBinder<TitleOfficeNameLabel, ItemSiteVedioTitleLableBinding>() {

    override fun layoutResId(): Int {
        return R.layout.item_site_vedio_title_lable
    }

    override fun onBindViewHolder(binding: ItemSiteVedioTitleLableBinding, item: TitleOfficeNameLabel, position: Int) {
        val dp2px = KyDisplayUtil.dp2px(3f)
        binding.tvSiteLabelItem.setPadding(dp2px, 0, 0, 0)
        // The binder sets background, text and colour itself, so nothing depends on the shared
        // layout's defaults.
        binding.tvSiteLabelItem.setBackgroundResource(0)
        // A null name shows as empty text.
        binding.tvSiteLabelItem.text = item.name ?: ""
        binding.tvSiteLabelItem.setTextColor(Color.parseColor("#1B2240"))
        binding.tvSiteLabelItem.textSize = 15f
    }
}
