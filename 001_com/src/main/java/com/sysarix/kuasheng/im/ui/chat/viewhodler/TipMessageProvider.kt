/*
 * Renders a centered tip row in the chat list that shows no timestamp and carries a button for
 * jumping to the last reviewed position. The binding is rebuilt from the already-inflated tip
 * layout on every bind. A click is dropped if it is a fast double tap, or if the message bound at
 * that time is in multi-select mode. Only after both checks pass is the MessageViewModel resolved.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.annotation.SuppressLint
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemTipBinding
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.utils.viewModel

/**
 * 系统消息提示
 *
 */
@Deprecated("废弃了")
class TipMessageProvider : BaseMsgViewHolder() {

    companion object {
        private const val TAG = "TipMessageProvider"
    }

    override val itemViewType: Int
        get() = 1001

    @SuppressLint("SetTextI18n")
    override fun bindContentView() {
        // inflateContentView keeps no reference, so the binding is recreated from the layout_tip
        // view each time a message is bound.
        val binding = MessageItemTipBinding.bind(baseViewHolder.getView(R.id.layout_tip))

        // Copying msgInfo into a local lets the click lambda keep the message bound now, even if
        // the holder is later rebound to another one.
        val msgInfo = msgInfo

        val viewRoot: RelativeLayout = binding.root
        val lifecycle = viewRoot.asLifecycleOwner
        val messageRecyclerView = lifecycle.findViewById<RecyclerView>(R.id.msgRecyclerView)

        binding.messageItemNavigateToLastReviewLocation.setOnClickListener {
            // Rapid repeated taps on the same view stop here, so the handler runs once per burst.
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // While multi-select mode is on, tapping the button does nothing.
            if (msgInfo.isMutliMode) {
                return@setOnClickListener
            }
            // Resolves the view model from the activity hosting the clicked view
            val vm: MessageViewModel = it.viewModel<MessageViewModel>()
        }
    }

    override fun contentResId(): Int {
        return R.layout.message_item_tip
    }

    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun needShowTime(): Boolean {
        return false
    }

    override fun inflateContentView(baseViewHolder: BaseViewHolder) {}
}
