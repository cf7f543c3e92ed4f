/*
 * Renders the extension panel as pages. Each item is a list of extensions, shown in its own nested
 * five-column grid backed by a fresh ExtItemAdapter.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.ext.BaseExt

internal class ExtGroupAdapter(
    data: MutableList<List<BaseExt>>,
    private val panel: MessageInputPanel,
    layoutResId: Int,
) : BaseQuickAdapter<List<BaseExt>, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: List<BaseExt>) {
        val rootRv = holder.getView<RecyclerView>(R.id.root_rv)
        // Five columns per row. ExtItemAdapter relies on the same count when it treats positions 0
        // to 4 as the top row.
        rootRv.layoutManager = GridLayoutManager(context, 5)
        val extItemAdapter = ExtItemAdapter(panel, R.layout.item_session_ext_layout, item.toMutableList())
        rootRv.adapter = extItemAdapter
        // A click goes to the extension at that position, which runs its own action with the
        // clicked view.
        extItemAdapter.setOnItemClickListener { _, view, position ->
            extItemAdapter.data[position].onClick(view)
        }
    }
}
