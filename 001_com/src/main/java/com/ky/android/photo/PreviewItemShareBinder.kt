/*
 * Binds share-dialog items into cells one fifth of the screen wide and forwards taps to the
 * supplied listener, dropping rapid repeat taps. Type-99 items become blank, non-clickable cells.
 */
package com.ky.android.photo

import android.content.Context
import android.widget.LinearLayout
import com.ky.android.photo.databinding.PreviewItemDialogShareBinding
import com.ky.android.photo.widget.PreviewShareDialog
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class PreviewItemShareBinder(
    var context: Context,
    var onClickListener: (PreviewShareDialog.ItemShareBean) -> Unit
) : BaseItemViewBinder<PreviewShareDialog.ItemShareBean,
        PreviewItemDialogShareBinding>() {
    override fun onBindViewHolder(
        binding: PreviewItemDialogShareBinding,
        item: PreviewShareDialog.ItemShareBean,
        position: Int
    ) {
        // Type 99 marks an empty placeholder cell
        if (item.type == 99) {
            binding.ivIcon.setImageDrawable(null)
            binding.tvName.text = ""
            // Clearing the icon, text and listener stops a recycled view from showing or firing a
            // previous item.
            binding.root.setOnClickListener(null)
        } else {
            // On a 1080px-wide screen, for example, each cell is 216px wide, so five fit across a
            // row.
            val params = LinearLayout.LayoutParams(
                (context.resources.displayMetrics.widthPixels / 5f).toInt(),
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            binding.root.layoutParams = params
            // With a null icon the image view keeps whatever drawable it already had.
            item.icon?.let {
                binding.ivIcon.setImageResource(it)
            }
            binding.tvName.text = item.text
            binding.root.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                onClickListener.invoke(item)
            }
        }
    }
}
