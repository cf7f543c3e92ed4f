/*
 * Empty ViewModel with no state, scoped to the group assistant fragment.
 */
package com.sysarix.kuasheng.im.ui.conversation.groupassistant

import androidx.lifecycle.ViewModel

class GroupAssistantViewModel : ViewModel() {

}
