/*
 * Shows the line of text that says who received a red packet, and turns part of that text into a
 * clickable highlight. onBind joins receiver_info and receiver_info_suffix, and uses the suffix
 * range offsets to mark the clickable part. It falls back to plain text when the locale is not
 * Chinese, the range is empty, or the range falls outside the text.
 */
package com.tencent.wemeet.module.chat.view.im

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.uikit.util.WmSpan

import android.view.View

/**
 * The optional listener is attached once to the whole row. When it is null, the row has no click
 * handler.
 */
class RedPacketRecipientViewHolder(itemView: View, l: View.OnClickListener? = null) :
    BindableViewHolder<Variant.Map>(itemView) {

    init {
        l?.let {
            itemView.setOnThrottleClickListener(it)
        }
    }

    private val bonusMsgTxt: TextView = itemView.findViewById(R.id.bonusMsgTxt)

    override fun onBind(pos: Int, item: Variant.Map) {
        itemView.tag = pos //绑定上次点击位置
        val receiverInfo = item.get("receiver_info").asString()
        val receiverInfoSuffix = item.get("receiver_info_suffix").asString()
        val suffixClickRangeLocation = item.get("suffix_click_range_location").asInteger()
        val suffixClickRangeLength = item.get("suffix_click_range_length").asInteger()
        val txt = receiverInfo + receiverInfoSuffix

        // The offsets are counted from the start of the suffix. For example, receiver_info "abc"
        // (length 3), location 2 and length 4 give start 5 and end 9, so the highlight covers
        // characters 5 to 8 of the joined text.
        val start = (receiverInfo.length + suffixClickRangeLocation).toInt()
        val end = (start + suffixClickRangeLength).toInt()
        // The span is applied only when all of these hold: the locale is Chinese, the range length
        // is not zero, start is 0 or more, and end is at most the length of the joined text.
        if (LocaleManager.isChinese && suffixClickRangeLength.toInt() != 0
            && start > -1 && end <= txt.length
        ) {
            // 中文、有点击范围、有断点处理;使用WmSpan、
            val highlightColor = ContextCompat.getColor(bonusMsgTxt.context, R.color.wm_r4)
            bonusMsgTxt.text = WmSpan.clickableSpan(itemView.context, txt, start, end, highlightColor)
        } else {
            // 其它 无高亮区域或、英文或、异常的红包携带接收信息
            bonusMsgTxt.text = txt
        }
        // The recipient icon is set as the left drawable on every bind, whichever text branch ran.
        bonusMsgTxt.setLeftCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_ic_rp_im_recipient)
    }
}
