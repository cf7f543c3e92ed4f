/*
 * Empty ViewModel the @-mention fragment obtains for its own scope.
 */
package com.sysarix.kuasheng.im.ui.conversation.atlist

import androidx.lifecycle.ViewModel

class AtConversationViewModel : ViewModel()
