/*
 * Renders each VersionExplainModel as one line of rich text: a leading drawable, the explanation
 * text in one color, a second drawable, then the proposer in another color. A single-type delegate
 * gives every row the same layout, so convert is the only binding step.
 */
package com.sysarix.kuasheng.biz.h5.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.biz.h5.R
import com.sysarix.kuasheng.biz.h5.model.VersionExplainModel
import com.sysarix.kuasheng.common.ui.span.CustomImageSpanCenter

class VersionExplainAdapter : BaseDelegateMultiAdapter<VersionExplainModel, BaseViewHolder>() {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<VersionExplainModel>() {
            // Every position returns type 1, so the key registered with addItemType below must
            // stay 1 or rows get no layout.
            override fun getItemType(data: List<VersionExplainModel>, position: Int): Int {
                return 1
            }
        })
        getMultiTypeDelegate()?.addItemType(
            1, R.layout.item_version_explain_for_app
        )
    }

    override fun convert(holder: BaseViewHolder, item: VersionExplainModel) {
        // The three leading spaces reserve index 0 for the first image. For example,
        // versionExplain "Fix" gives prev "   Fix   " of length 9.
        val prev = "   ${item.versionExplain}   "
        // The first of these two spaces, at index prev.length, is covered by the second image.
        val next = "  ${item.proposer}"
        val content = prev + next
        val spannableContent = SpannableString(content)
        //标签前图片添加
        val drawable = ContextCompat.getDrawable(context, R.drawable.oval_status_black)!!
        drawable.run {
            // The span draws the drawable within its bounds, so these must be set first; the
            // intrinsic size keeps it at natural size.
            setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        val imageSpan1 = CustomImageSpanCenter(drawable, 2)
        // Covers [0,1), swapping the first space for the drawable.
        spannableContent.setSpan(imageSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 设置文字颜色
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF1B2240"))
        // Colors indices 1 to prev.length, for example 1 to 9 for "Fix".
        spannableContent.setSpan(colorSpan, 1, prev.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        //标签后图片添加
        val drawable2 = ContextCompat.getDrawable(context, R.mipmap.icon_proposer)!!
        drawable2.run {
            setBounds(0, 0, drawable2.intrinsicWidth, drawable2.intrinsicHeight)
        }
        val imageSpan2 = CustomImageSpanCenter(drawable2, 2)
        // Covers [prev.length, prev.length+1), for example [9,10), the first space of next.
        spannableContent.setSpan(
            imageSpan2,
            prev.length,
            prev.length + 1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // 设置文字颜色
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#FF878B9E"))
        // With proposer "ab", content has length 13 and this color spans indices 10 to 13.
        spannableContent.setSpan(
            colorSpan2,
            prev.length + 1,
            content.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        holder.getView<TextView>(R.id.tvExplainContent).run {
            text = spannableContent
            gravity = Gravity.CENTER_VERTICAL
        }
    }


}
