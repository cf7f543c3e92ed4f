/*
 * Binds a Section into a forward-preview contact row, loading its icon URL with 8 dp corners,
 * showing its text as the name and routing row clicks to an optional callback.
 */
package com.sysarix.kuasheng.im.ui.forward

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.im.databinding.ItemForwardPreviewContactBinding
import com.umeng.analytics.autotrack.ClickTracker

class ForwardPreviewContactBinder(
    private val onClick: ((Int, Section) -> Unit)? = null
) : BaseItemViewBinder<Section, ItemForwardPreviewContactBinding>() {
    override fun onBindViewHolder(
        binding: ItemForwardPreviewContactBinding, item: Section, position: Int
    ) {
        binding.imgHead.loadCorner(
            item.iconUrl,
            KyDisplayUtil.dp2px(8f),
            item.iconRes
        )

        binding.name.text = item.text
        // Reports the bind-time position; with no callback set, the click still goes to
        // ClickTracker.
        binding.root.setOnClickListener { view ->
            onClick?.invoke(position, item)
            ClickTracker.trackViewOnClick(view)
        }
    }

}
