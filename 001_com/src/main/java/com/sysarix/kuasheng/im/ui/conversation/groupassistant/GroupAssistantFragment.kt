/*
 * Reuses ConversationFragment with conversation type 4 and the pull panel turned off. Unlike the
 * deal-later list, it listens for no FlowBus events and only creates its ViewModel after the
 * activity is created.
 */
package com.sysarix.kuasheng.im.ui.conversation.groupassistant

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.im.ui.conversation.ConversationFragment

class GroupAssistantFragment : ConversationFragment() {
    private lateinit var groupAssistantViewModel: GroupAssistantViewModel

    companion object {
        fun newInstance() = GroupAssistantFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        groupAssistantViewModel = ViewModelProvider(this).get(GroupAssistantViewModel::class.java)
    }

    override val conversationType: Int get() {
        return 4
    }

    override fun openPullPanel(): Boolean {
        return false
    }
}
