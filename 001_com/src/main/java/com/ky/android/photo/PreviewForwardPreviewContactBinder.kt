/*
 * Binds a Section to a contact row by loading its icon URL with 8dp rounded corners (passing the
 * icon resource too) and showing its text. Each tap goes to the optional callback with the
 * position and item captured at bind time, and does nothing when no callback is given.
 */
package com.ky.android.photo

import com.ky.android.photo.databinding.PreviewItemForwardPreviewContactBinding
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class PreviewForwardPreviewContactBinder constructor(
    private val onClick: ((index: Int, section: Section) -> Unit)? = null
) : BaseItemViewBinder<Section, PreviewItemForwardPreviewContactBinding>() {
    override fun onBindViewHolder(
        binding: PreviewItemForwardPreviewContactBinding,
        item: Section,
        position: Int
    ) {
        binding.imgHead.loadCorner(item.iconUrl, KyDisplayUtil.dp2px(8F), item.iconRes)
        binding.name.text = item.text

        binding.root.setOnClickListener {
            onClick?.invoke(position, item)
        }

    }
}
