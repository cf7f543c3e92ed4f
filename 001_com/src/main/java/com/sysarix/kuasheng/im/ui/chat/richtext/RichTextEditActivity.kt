/*
 * Opens a rich-text editor for one chat session: jumpRichTextEdit puts the session id and type
 * into an Intent, and getFragment copies them into the arguments of a new RichTextEditFragment
 * under the same keys.
 */
package com.sysarix.kuasheng.im.ui.chat.richtext

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.common.ui.BaseFragmentActivity
import com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit.RichTextEditFragment

class RichTextEditActivity : BaseFragmentActivity() {

    companion object {
        fun jumpRichTextEdit(context: Context, sessionId: Long, sessionType: Int) {
            val intent = Intent(context, RichTextEditActivity::class.java)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("sessionType", sessionType)
            context.startActivity(intent)
        }
    }

    override fun getFragment(): Fragment {
        val fragment = RichTextEditFragment.newInstance()
        val bundle = Bundle()
        // If the activity is started without jumpRichTextEdit, both extras are missing and default
        // to 0.
        bundle.putLong("sessionId", intent.getLongExtra("sessionId", 0L))
        bundle.putInt("sessionType", intent.getIntExtra("sessionType", 0))
        fragment.arguments = bundle
        return fragment
    }

}
