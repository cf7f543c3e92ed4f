/*
 * Declares a click callback for items in an IM message list that reports whether it handled the
 * click.
 */
package com.sysarix.kuasheng.im.widget

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.func.imsdk.model.ImMessage

interface IButtonClick {
    /**
     * 如果消费了，应该返回true
     * */
    fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        data: ImMessage
    ): Boolean
}
