/*
 * Binds a centred tip row: it sets the item's text and, when the item asks for padding, pads the
 * text vertically by that amount.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder

import com.sysarix.kuasheng.biz.selectcontacts.data.item.CenterTipsItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsCenterTipsBinding
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

/**
 * 居中提示
 */
class CenterTipsBinder : BaseItemViewBinder<CenterTipsItem, ItemSelContactsCenterTipsBinding>() {
  override fun onBindViewHolder(
    binding: ItemSelContactsCenterTipsBinding,
    item: CenterTipsItem,
    position: Int
  ) {
    binding.tvTip.setText(item.tips)
    // item.padding is applied as raw pixels to the top and bottom. The sides always get 16dp
    // converted to pixels, and zero or a negative value leaves the padding untouched.
    if (item.padding > 0) {
      binding.tvTip.setPadding(
        KyDisplayUtil.dp2px(16f), item.padding, KyDisplayUtil.dp2px(16f), item.padding)
    }
  }


}
