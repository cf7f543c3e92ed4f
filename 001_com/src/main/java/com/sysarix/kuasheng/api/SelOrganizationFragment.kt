/*
 * Contract for an organization picker: result callback, search flag and keyword search.
 */
package com.sysarix.kuasheng.api

interface SelOrganizationFragment {
    fun setOnResultCallback(callback: (data: String) -> Unit)
    var isSearchStatus: Boolean
    fun onSearch(key: String)
}
