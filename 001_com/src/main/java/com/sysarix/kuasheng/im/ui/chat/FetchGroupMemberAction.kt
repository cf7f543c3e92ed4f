/*
 * Action that makes the view model fetch group members for the given session.
 */
package com.sysarix.kuasheng.im.ui.chat

class FetchGroupMemberAction(private val viewModel: MessageViewModel,private val sessionId:Long) : () -> Unit {

    override fun invoke() {
        viewModel.getGroupMember(sessionId)
    }
}
