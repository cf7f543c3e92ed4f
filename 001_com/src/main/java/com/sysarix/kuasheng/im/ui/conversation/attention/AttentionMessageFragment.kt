/*
 * Reuses ConversationFragment for the attention list, overriding its conversation type to 3 and
 * turning off the pull panel by returning false.
 */
package com.sysarix.kuasheng.im.ui.conversation.attention

import com.sysarix.kuasheng.im.ui.conversation.ConversationFragment

class AttentionMessageFragment : ConversationFragment() {
  override val conversationType: Int get() {
    return 3
  }

  override fun openPullPanel(): Boolean {
    return false
  }

  companion object {
    fun newInstance() = AttentionMessageFragment()
  }
}
