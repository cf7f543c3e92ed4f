package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import unnamed.showWarnMsg
import java.util.Locale

/**
 * Filters the loaded members by name, then merges in the server's search results.
 * @param key search text
 */
suspend fun SelContactsTeamItemMemberViewModel.onSearch(key: String) {
    // Key and names are upper-cased with the same locale so the match ignores case.
    val upperCase = key.uppercase(Locale.getDefault())
    // Ids of local matches, so server results for them replace the local entry instead of being
    // added again.
    val useIds = mutableSetOf<Long>()
    val filter = totalItems.filter {
        (it.employeeName?.uppercase(Locale.getDefault())?.contains(upperCase) == true).also { matched ->
            if (matched) it.imUserId?.let { imUserId -> useIds.add(imUserId) }
        }
    }
    mSearchItems.clear()
    mSearchItems.addAll(filter)
    // An empty local result is not posted here; the list is still posted after the server reply.
    if (filter.isNotEmpty()) {
        searchItemLD.value = mSearchItems
    }
    val response = SelectContactsRepository().searchContactsByTeamId(teamId.toString(), key)
    // A newer search has started meanwhile; drop this result
    if (key != searchKey) return
    if (response.success.not()) {
        response.showWarnMsg()
        return
    }
    response.data?.forEach {
        if (useIds.contains(it.imUserId)) {
            // The matching local entry is looked up in the list by its id.
            mSearchItems.indexOfFirst { item -> item.imUserId == it.imUserId }.let { index ->
                if (mSearchItems.getOrNull(index) != null) {
                    mSearchItems.removeAt(index)
                    mSearchItems.add(index, it)
                }
            }
        } else
            mSearchItems.add(it)
    }

    requestSearchWorkStatusFlag.value = true
    searchItemLD.value = mSearchItems
}
