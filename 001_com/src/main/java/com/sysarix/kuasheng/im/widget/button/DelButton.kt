/*
 * Deletes a message locally by calling deleteLocalMessage on the MessageViewModel scoped to the
 * hosting activity, then returns true.
 */
package com.sysarix.kuasheng.im.widget.button

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.widget.ButtonModel

class DelButton:ButtonModel("删除", R.mipmap.icon_msg_opt_delete) {
    /**
     * The view's context must resolve through asLifecycleOwner to a ComponentActivity, or the cast
     * throws. viewModels() on that activity yields its activity-scoped instance, shared with any
     * other lookup of MessageViewModel there.
     */
    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        message: ImMessage
    ): Boolean {
        (view.context.asLifecycleOwner as ComponentActivity) . viewModels<MessageViewModel>() . value . deleteLocalMessage (message)
        return true
    }
}
