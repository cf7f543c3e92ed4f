package com.sysarix.kuasheng.im.ui.chat.ext

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.im.R

/**
 * One entry in the chat input panel's extension grid.
 */
interface IExt {

    fun onClick(view: View)

    fun iconResId(): Int

    fun title(cxt: Context): String

    /**
     * Binds the icon and title; tapping the icon, not the whole item, triggers onClick.
     */
    fun bindData(baseViewHolder: BaseViewHolder) {
        baseViewHolder.apply {
            getView<ImageView>(R.id.icon).apply {
                setOnClickListener(this@IExt::onClick)
                setImageResource(iconResId())
            }
            getView<TextView>(R.id.name).apply { // the title view of item_session_ext_layout
                text = title(context)
            }
        }
    }
}
