/*
 * Fold-top header holder; not a BaseConversationViewHolder, so never height-animated.
 */
package com.sysarix.kuasheng.im.ui.conversation.viewhodler

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FoldTopViewHolder(view: View) : BaseViewHolder(view){
}
