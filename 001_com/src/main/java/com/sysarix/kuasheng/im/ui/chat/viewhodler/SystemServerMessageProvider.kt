/*
 * Renders a server-pushed system notice in the shared system-notice layout under view type 5100.
 * The content JSON is parsed into a MessageSystemServerBean, and only notice type 1000 is filled
 * in. The inner data supplies the icon, title, content and an optional action. When an action is
 * present, the button is shown and a tap on the whole row routes through RouterActionManager.
 * Without an action, the button is hidden and the row's click listener is removed.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.NimMessageItemSystemNoticeBinding
import com.sysarix.kuasheng.im.model.MessageSystemServerBean
import com.sysarix.kuasheng.router.navigation.Action
import com.sysarix.kuasheng.router.navigation.RouterActionManager

class SystemServerMessageProvider : BaseMsgViewHolder() {


    companion object {
        private const val TAG = "SystemServerMessageProvider"
    }

    private val mItemViewType = 5100
    override fun contentResId(): Int {
        return R.layout.nim_message_item_system_notice
    }

    override val itemViewType: Int get() {
        return mItemViewType
    }

    override fun isBroaden() = true

    override fun inflateContentView(baseViewHolder: BaseViewHolder) {

    }


    override fun bindContentView() {
        val data = GsonUtils.fromJson(msgInfo.content, MessageSystemServerBean::class.java)
        val item = data?.data
        val binding = NimMessageItemSystemNoticeBinding.bind(
            baseViewHolder.getView(R.id.system_message_container)
        )
        CommonHelper.launch(context) {

            if (item?.noticeType == 1000) {
                // A non-null icon is loaded with the default avatar as placeholder; a null icon
                // hides the image entirely.
                item?.data?.icon?.let {
                    binding.ivIcon.visibility = View.VISIBLE
                    binding.ivIcon.loadUrl(it,
                        com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
                } ?: run {
                    binding.ivIcon.visibility = View.GONE
                }
                binding.tvTitle.text = item?.data?.title
                binding.tvContent.text = item?.data?.content
                // Both branches set the button visibility and the row listener, so a recycled row
                // never keeps the previous notice's click handler.
                item?.data?.action?.also {
                    binding.tvNoticeButton.visibility = View.VISIBLE
                    binding.systemMessageContainer.setOnClickListener { view ->
                        Log.d("SystemServerMessage", "event：${it}")
                        // The action is turned into a string and parsed into an Action on each
                        // tap. Its type and params are passed to RouterActionManager with the
                        // tapped view's context.
                        val action = Gson().fromJson(it.toString(), Action::class.java)
                        RouterActionManager.action(view.context,
                            action.type,
                            action.params)
                    }
                } ?: run {
                    binding.tvNoticeButton.visibility = View.GONE
                    binding.systemMessageContainer.setOnClickListener(null)
                }
            }
        }
    }
}
