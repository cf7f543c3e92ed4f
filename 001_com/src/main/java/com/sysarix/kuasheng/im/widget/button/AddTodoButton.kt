package com.sysarix.kuasheng.im.widget.button

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.api.ITodoService
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.utils.regular
import com.sysarix.kuasheng.im.widget.ButtonModel
import com.sysarix.kuasheng.router.PluginService

class AddTodoButton : ButtonModel("添加待办", R.mipmap.icon_msg_opt_wait_handle) {
    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        message: ImMessage
    ): Boolean {
        PluginService.getService(ITodoService::class.java)
            .createTodo(view.context, regular(message.content).toString(), true, 10003)
        return true
    }
}
