/*
 * Hosts SearchMediaFragment as the only content of a BaseFragmentActivity, and its companion
 * helper starts that screen from any Context.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.media

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.sysarix.kuasheng.common.ui.BaseFragmentActivity

@Deprecated("SearchMediaFragment")
class SearchMediaActivity : BaseFragmentActivity() {
    override fun getFragment(): Fragment {
        return SearchMediaFragment()
    }
    companion object {
        /**
         * Uses a bare Intent, so no extras reach the fragment.
         */
        fun jumpMediaChatRecord(context: Context) {
            context.startActivity(Intent(context, SearchMediaActivity::class.java))
        }
    }
}
