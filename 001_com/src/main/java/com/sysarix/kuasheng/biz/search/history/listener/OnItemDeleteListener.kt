/*
 * Declares the callback that receives a search history entry when it is deleted.
 */
package com.sysarix.kuasheng.biz.search.history.listener

import com.sysarix.kuasheng.biz.search.history.SearchHistory

/**
 * history 被删除时的回调
 */
interface OnItemDeleteListener {
    fun onHistoryDelete(history: SearchHistory)
}
