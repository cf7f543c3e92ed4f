/*
 * Vertical RecyclerView list using a LinearLayoutManager with no item animator; the adapter and
 * its items are set elsewhere.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "chat")
class InMeetingPrivateChatUserListView(
    context: Context,
    attributeSet: AttributeSet
) : RecyclerView(context, attributeSet) {

    companion object {
        private const val VIEW_TYPE_INMEETING_USER = 0
        private const val VIEW_TYPE_INVITING_USER = 1

        private const val TAG = "InMeetingUserListView"
    }

    init {
        layoutManager = LinearLayoutManager(context)
        // A null item animator turns off the default add, remove and change animations.
        itemAnimator = null
    }

}
