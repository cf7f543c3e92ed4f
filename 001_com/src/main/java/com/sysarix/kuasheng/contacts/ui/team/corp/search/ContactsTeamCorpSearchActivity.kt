/*
 * Runs the search screen for corporate teams. The history fragment's callback handles entries of
 * type 2 by reading an `id` from the entry's JSON and loading that group's info. It then opens the
 * team chat if the user has entered the group, or routes to the team intro page otherwise. On
 * creation, the screen waits 300 ms, focuses the search field and shows the keyboard. Each change
 * to the search text is then passed to the content fragment.
 */
package com.sysarix.kuasheng.contacts.ui.team.corp.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.api.ISearchService
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.contacts.data.CorpDataCache
import com.sysarix.kuasheng.contacts.ui.serach.ContactsBaseSearchActivity
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContactsTeamCorpSearchActivity : ContactsBaseSearchActivity() {
    /**
     * Built on first access. The callback gets a pair whose first value is the entry type and
     * whose second is a JSON string.
     */
    override val historyFragment: Fragment by lazy {
        val service = PluginService.getService(ISearchService::class.java)
        service.getSearchHistoryFragment(6) {
            when (it.first) {
                // team history entry
                2 -> {
                    // A tap is silently dropped when the JSON cannot be parsed or has no `id`.
                    val obj = it.second.beJsonObject() ?: return@getSearchHistoryFragment
                    val id = obj.getLong("id") ?: return@getSearchHistoryFragment
                    // The group lookup suspends, so it runs in `lifecycleScope`. If the info comes
                    // back null, the tap does nothing.
                    lifecycleScope.launch {
                        val info = CorpDataCache.getCorpGroupInfo(id)
                        info?.also {
                            // Only an explicit true opens the chat. False or null goes to the
                            // intro page.
                            if (it.isEnter == true) {
                                val service = PluginService.getService(IImKitService::class.java)
                                service?.startCorpTeamSession(this@ContactsTeamCorpSearchActivity, id, 0L)

                            } else {
                                RouterManager.router(
                                    "/module_contacts/ContactsTeamCorpIntroActivity",
                                    mutableMapOf("teamId" to id)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * The visitor flag comes from the launching intent and defaults to false when it is absent.
     */
    override val contentFragment: ContactsTeamSearchCorpFragment by lazy {
        ContactsTeamSearchCorpFragment(intent.getBooleanExtra("isVisitor", false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.searchView.searchView.hint = "搜索"
        clearSearchTxt(false, false)

        // Runs in `lifecycleScope`, so the focus and keyboard steps are skipped if the activity is
        // destroyed during the 300 ms delay.
        lifecycleScope.launch {
            delay(300)
            mBinding.searchView.searchView.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.searchView.searchView)
        }
        // Reading `contentFragment` here creates the lazy fragment if it does not exist yet.
        observeSearchTxtChanged {
            contentFragment.onSearchKeyChange(it)
        }
    }
}
