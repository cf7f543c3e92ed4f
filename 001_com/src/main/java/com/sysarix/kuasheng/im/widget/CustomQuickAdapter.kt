/*
 * A BaseQuickAdapter whose convert hands each holder and item to the bind lambda given to the
 * constructor.
 */
package com.sysarix.kuasheng.im.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomQuickAdapter<T>(resId: Int, datas: MutableList<T>, val bind: (BaseViewHolder, T) -> Unit) : BaseQuickAdapter<T, BaseViewHolder>(resId, datas) {

    override fun convert(holder: BaseViewHolder, item: T) {
        bind.invoke(holder, item)
    }
}
