/*
 * Collapses a message on click by setting its expand flag to false, then returns true.
 */
package com.sysarix.kuasheng.im.widget.button

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.widget.ButtonModel

class VoiceCollapseButton : ButtonModel("收起", R.mipmap.icon_msg_opt_put_away) {
    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        message: ImMessage
    ): Boolean {
        // Only the flag changes; this method does not notify the adapter or redraw the view.
        message.expand = false
        return true
    }
}
