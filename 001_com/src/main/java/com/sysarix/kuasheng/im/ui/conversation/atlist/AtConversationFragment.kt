/*
 * Conversation list variant for @-mentions: it reuses ConversationFragment, reports conversation
 * type 2, gets its own ViewModel once the activity exists, zeroes the recycler's margins and
 * returns false from openPullPanel.
 */
package com.sysarix.kuasheng.im.ui.conversation.atlist

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.sysarix.kuasheng.common.ui.ext.ToastUtil
import com.sysarix.kuasheng.im.ui.conversation.ConversationFragment

class AtConversationFragment : ConversationFragment() {

    companion object {

        private const val TAG = "AtConversationFragment"

        fun newInstance() = AtConversationFragment()
    }

    private var atViewModel: AtConversationViewModel? = null

    override val conversationType get() = 2

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to this fragment, so it survives configuration changes with it.
        atViewModel = ViewModelProvider(this).get(AtConversationViewModel::class.java)
        binding?.recycler?.run {
            ToastUtil.setMargin(this, 0, 0, 0, 0)
        }
    }

    override fun openPullPanel(): Boolean {
        return false
    }
}
