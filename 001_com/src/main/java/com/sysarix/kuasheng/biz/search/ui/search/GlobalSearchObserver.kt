/*
 * Callbacks for global search keyword changes and search history changes, with optional history
 * and position.
 */
package com.sysarix.kuasheng.biz.search.ui.search

import com.sysarix.kuasheng.biz.search.history.SearchHistory

interface GlobalSearchObserver {
    fun onGlobalSearchData(keyword: String?)
    fun onSearchHistoryChange(type: Int, history: SearchHistory? = null, position: Int? = null)
}
