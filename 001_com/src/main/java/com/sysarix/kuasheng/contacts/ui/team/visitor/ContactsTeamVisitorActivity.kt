/*
 * Hosts the visitor group list inside the shared search-screen shell: it supplies the list
 * fragment, sets the title and search hint, and sends search taps to the corp team search screen.
 */
package com.sysarix.kuasheng.contacts.ui.team.visitor

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.contacts.ui.ContactsBaseSearchActivity
import com.sysarix.kuasheng.contacts.ui.team.corp.search.ContactsTeamCorpSearchActivity

class ContactsTeamVisitorActivity : ContactsBaseSearchActivity() {
    override fun getContainerFragment(): Fragment = ContactsTeamVisitorFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.actionBar.setTitleTxt("游客群")
        topFragment.setSearchHint("搜索游客群")
        topFragment.setSearchOnClick {
            startActivity(Intent(this,ContactsTeamCorpSearchActivity::class.java).apply {
                // The extra tells the search screen that it was opened from the visitor list
                // rather than the corp list.
                putExtra("isVisitor",true)
            })
        }
    }
}
