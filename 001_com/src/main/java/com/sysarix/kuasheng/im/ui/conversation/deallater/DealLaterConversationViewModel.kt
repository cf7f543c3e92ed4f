/*
 * Empty ViewModel with no state, scoped to the deal-later fragment.
 */
package com.sysarix.kuasheng.im.ui.conversation.deallater

import androidx.lifecycle.ViewModel

class DealLaterConversationViewModel : ViewModel() {

}
