/*
 * Binds CharBean items to single-character rows for a MultiType list. Each row's text view is
 * styled by its content and its selection state. Blank characters keep their place in the list but
 * collapse out of view.
 */
package com.sysarix.kuasheng.func.ocr.binder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.sysarix.kuasheng.func.ocr.R
import com.sysarix.kuasheng.func.ocr.data.CharBean
import com.sysarix.kuasheng.func.ocr.databinding.ItemOcrCharBinding

class CharBinder @JvmOverloads constructor(var context: Context) :
    ItemViewBinder<CharBean, CharBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view: View = inflater.inflate(R.layout.item_ocr_char, parent, false)
        return ViewHolder(view)
    }

    /**
     * A null, empty or whitespace-only char such as " " takes the GONE branch and loses its
     * background. Any other char is shown with the selected or normal shape.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CharBean) {
        // Blank characters are hidden and lose their background
        if (item.char.isNullOrEmpty() || TextUtils.isEmpty(item.char!!.trim())) {
            holder.mBinding?.text?.visibility = View.GONE
            holder.mBinding?.text?.background = null
        } else {
            holder.mBinding?.text?.background =
                if (item.isSelected) context.getDrawable(R.drawable.shape_ocr_char_selected) else context.getDrawable(
                    R.drawable.shape_ocr_char
                )
            holder.mBinding?.text?.visibility = View.VISIBLE
        }
        // The text is set in both branches, so a recycled holder never shows the previous item's
        // character. A null char becomes an empty string.
        holder.mBinding?.text?.text = item.char ?: ""

    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder, from the row inflated in onCreateViewHolder.
         */
        val mBinding: ItemOcrCharBinding? = ItemOcrCharBinding.bind(itemView)
    }

}
