/*
 * Callback interface that receives the changed search keyword as a string.
 */
package com.sysarix.kuasheng.biz.search.listener

interface OnSearchListener {

    fun onSearchKeyWordChange(key: String)

}
