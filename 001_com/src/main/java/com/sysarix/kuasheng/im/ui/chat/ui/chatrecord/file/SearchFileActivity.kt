/*
 * Hosts the file search screen by handing the base fragment activity a new SearchFileFragment
 * whenever it asks for its content.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.file

import android.content.Context
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.common.ui.BaseFragmentActivity

/**
 * 文件
 */
@Deprecated(message = "SearchFileFragment")
class SearchFileActivity : BaseFragmentActivity() {

    /**
     * 不要缓存, 每次返回新的 Fragment
     */
    override fun getFragment(): Fragment {
        return SearchFileFragment()
    }

    companion object {
        fun jumpFileChatRecord(context: Context) {}
    }
}
