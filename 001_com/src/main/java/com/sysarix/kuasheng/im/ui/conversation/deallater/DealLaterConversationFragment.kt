/*
 * Shows the conversation list for type 1 with the pull panel turned off. It also runs the
 * inherited handle-all action whenever the "conversation_deal_later" event arrives.
 */
package com.sysarix.kuasheng.im.ui.conversation.deallater

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.im.ui.conversation.ConversationFragment
import com.sysarix.kuasheng.im.utils.FlowBus

class DealLaterConversationFragment : ConversationFragment() {
    private lateinit var dealLaterViewModel: DealLaterConversationViewModel

    companion object {
        fun newInstance() = DealLaterConversationFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dealLaterViewModel = ViewModelProvider(this).get(DealLaterConversationViewModel::class.java)
        // The listener is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
        // it ignores the payload.
        FlowBus.with<Any?>("conversation_deal_later").register(viewLifecycleOwner) {
            handleAllDealLaterConversation()
        }
    }

    override val conversationType: Int get() {
        return 1
    }

    override fun openPullPanel(): Boolean {
        return false
    }
}
