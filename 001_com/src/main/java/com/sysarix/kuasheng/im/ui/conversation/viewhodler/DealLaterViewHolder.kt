/*
 * Holder type for deal-later rows, adding no behaviour to BaseConversationViewHolder.
 */
package com.sysarix.kuasheng.im.ui.conversation.viewhodler

import android.view.View

class DealLaterViewHolder(view: View) : BaseConversationViewHolder(view) {
}
