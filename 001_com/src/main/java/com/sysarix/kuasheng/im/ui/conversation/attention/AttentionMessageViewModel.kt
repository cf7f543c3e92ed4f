/*
 * Declares an empty ViewModel that holds no state and defines no methods.
 */
package com.sysarix.kuasheng.im.ui.conversation.attention

import androidx.lifecycle.ViewModel

class AttentionMessageViewModel : ViewModel() {

}
