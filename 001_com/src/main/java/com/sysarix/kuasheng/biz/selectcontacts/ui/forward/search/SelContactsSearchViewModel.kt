/*
 * Runs contact and team searches through ISearchService and publishes both result lists together
 * as one LiveData pair. Each onKeySearch call takes a new sequence number. A response is applied
 * only if no newer search has started and its code is 0, so late replies to older keys are
 * dropped. The isContactExpand setter reposts the current pair so observers redraw; a new result
 * resets the flag to false without a separate post.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.api.ISearchService
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getInt
import com.sysarix.kuasheng.common.http.api.getJsonArray
import com.sysarix.kuasheng.common.http.api.getJsonObject
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService
import java.util.concurrent.atomic.AtomicInteger

class SelContactsSearchViewModel : ViewModel() {
    private val _searchItems = MutableLiveData<Pair<List<ContactItem?>, List<TeamItem?>>>()
    val searchItems: LiveData<Pair<List<ContactItem?>, List<TeamItem?>>> = _searchItems
    private var _isContactExpand = false
    var isContactExpand: Boolean
        get() = _isContactExpand
        set(value) {
            _isContactExpand = value
            // Re-post the current items so observers refresh
            with(_searchItems) {
                // Before any search has succeeded this posts null, so observers must accept a null
                // pair.
                postValue(this.value)
            }
        }
    var isTeamExpand = false
    private val searchSeq = AtomicInteger(0)
    fun onKeySearch(key: String) {
        val seq = searchSeq.incrementAndGet()
        PluginService.getService(ISearchService::class.java)?.apply {
            globalSearch(key, 61, 1, 20, false, 1, 2) { text ->
                KyLog.d(text)
                val jsonResponse = text.beJsonObject()
                if (seq == searchSeq.get() && jsonResponse?.getInt("code") == 0) {
                    val contactItems = jsonResponse.getJsonArray("contactData")

                    _isContactExpand = false

                    // Missing contact or team arrays become empty lists, so a successful response
                    // always posts two non-null lists.
                    _searchItems.postValue(
                        Pair(
                            contactItems?.tryParseArray(ContactItem::class.java) ?: emptyList(),
                            jsonResponse.getJsonObject("teamData")?.getJsonArray("imTeamInfoVos")
                                ?.tryParseArray(TeamItem::class.java) ?: emptyList()
                        )
                    )

                }


            }
        }
    }
}
