/*
 * Hosts the date search screen: BaseFragmentActivity shows the fragment from getFragment, a new
 * SearchDateFragment, and jumpDatePicker starts it from any Context.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.date

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.common.ui.BaseFragmentActivity

class SearchDateActivity : BaseFragmentActivity() {
    companion object{
        fun jumpDatePicker(context: Context){
            context.startActivity(Intent(context, SearchDateActivity::class.java))
        }
    }
    override fun getFragment(): Fragment {
        return SearchDateFragment.newInstance()
    }

}
