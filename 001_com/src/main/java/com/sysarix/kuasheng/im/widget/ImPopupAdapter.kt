/*
 * Binds popup action buttons, each with a label and an icon, into list cells. It gives every cell
 * the same width and text size, puts space above items after the first six, and shows disabled
 * actions in grey.
 */
package com.sysarix.kuasheng.im.widget

import android.graphics.Color
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.ext.resize
import com.sysarix.kuasheng.common.ui.ext.setMargin
import com.sysarix.kuasheng.im.R

class ImPopupAdapter(
    layoutResId: Int,
    val list: MutableList<ButtonModel>
) :
    BaseQuickAdapter<ButtonModel, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: ButtonModel) {
        helper.setText(R.id.tv_Operation, item.name)
        helper.setImageResource(R.id.iv_Operation, item.resId)
        val view = helper.itemView
        // Items at adapter positions 0 to 5 get no top margin, and items from position 6 on get
        // 21dp.
        view.setMargin(
            topMargin = if (helper.adapterPosition < 6) 0 else CommonHelper.dp2px(21f)
        )
        val operateView = helper.getView<TextView>(R.id.tv_Operation)
        val imageView = helper.getView<ImageView>(R.id.iv_Operation)

        // The width is fixed at 54.5dp, and -2 is the WRAP_CONTENT value, so the height follows
        // the content.
        view.resize(
            CommonHelper.dp2px(54.5f),
            -2
        )
        operateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)

        // A disabled item view does not fire clicks, and the colour below shows the same state:
        // dark for enabled and grey for disabled.
        helper.itemView.isEnabled = item.enabled
        if (item.enabled) {
            operateView.setTextColor(Color.parseColor("#1A1A1A"))
            imageView.setColorFilter(Color.parseColor("#1A1A1A"))
        } else {
            operateView.setTextColor(Color.parseColor("#777777"))
            imageView.setColorFilter(Color.parseColor("#777777"))
        }
    }
}
