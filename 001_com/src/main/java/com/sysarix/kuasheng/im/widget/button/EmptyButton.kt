/*
 * Placeholder menu entry with an empty label and a transparent drawable from the album module's
 * resources, passing false as ButtonModel's third argument. Its onClick has no effect.
 */
package com.sysarix.kuasheng.im.widget.button

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.func.album.R
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.widget.ButtonModel

class EmptyButton:ButtonModel("", R.drawable.ps_transparent_space,false) {
    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        message: ImMessage
    ): Boolean {
        // Returns true like the other buttons, with no side effect.
        return true
    }
}
