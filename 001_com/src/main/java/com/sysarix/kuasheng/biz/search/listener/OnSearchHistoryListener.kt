/*
 * Callback interface signalled when search history changes, carrying no data.
 */
package com.sysarix.kuasheng.biz.search.listener

interface OnSearchHistoryListener {

    fun onSearchHistoryChange()

}
