/*
 * Builds the JSON for a reply: it pulls a quote's text and data out of an ImMessage's JSON
 * content.
 */
package com.sysarix.kuasheng.im.ui.collect.mode

import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.model.BaseModel
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteBean
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteEntity

class ReplyInfoBean : BaseModel() {

    var text: String = ""
    var data: QuoteEntity? = null

    fun toJson(msg: ImMessage): String {
        // When fromJson yields null, the method returns an empty string and leaves text and data
        // unchanged.
        val quoteBean = GsonUtils.fromJson<QuoteBean>(msg.content, QuoteBean::class.java) ?: return ""
        text = quoteBean.text
        // Round-trips through JSON to convert the quote's data into a QuoteEntity.
        data = GsonUtils.fromJson(quoteBean.data.toJson(), QuoteEntity::class.java)
        // Serializes this bean itself, so the values just assigned form the output and stay set on
        // the instance.
        return GsonUtils.toJson(this)
    }
}
