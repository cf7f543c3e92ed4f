/*
 * Saves a sticker message to the user's collected stickers from the message option menu. The
 * message content is parsed from JSON into MessageCustomStickyBean. Its URL goes to the
 * CollectViewModel of the view's lifecycle owner. A non-null reply shows a toast and requests the
 * collect list again.
 */
package com.sysarix.kuasheng.im.widget.button

import android.view.View

import androidx.activity.viewModels

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.MessageCustomStickyBean
import com.sysarix.kuasheng.im.ui.chat.sticker.CollectViewModel
import com.sysarix.kuasheng.im.widget.ButtonModel

class AddCollectButton :
    ButtonModel("添加", R.mipmap.icon_msg_opt_add_emoji) {
    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        message: ImMessage
    ): Boolean {
        // When parsing yields null or the bean has no data, nothing is sent, but onClick still
        // returns true.
        val bean = GsonUtils.fromJson(message.content, MessageCustomStickyBean::class.java)
        bean?.data?.apply {
            // viewModels() is taken from the owner resolved from the view's context, so each click
            // reuses that owner's instance instead of creating one.
            val collectViewModel: CollectViewModel by CommonHelper.getAsLifecycleOwner(view.context)
                .viewModels()
            // A missing URL is sent as an empty string, and a null callback result gives no toast
            // and no list refresh.
            collectViewModel.addCollectSticker(url.orEmpty()) { data ->
                data?.let {
                    ToastUtil.showComplete("添加成功")
                    collectViewModel.getCollectList()
                }
            }
        }
        return true
    }

}
