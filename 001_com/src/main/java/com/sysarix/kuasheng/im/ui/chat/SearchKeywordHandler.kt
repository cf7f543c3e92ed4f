/*
 * Sets the adapter's search keyword from the pair's first value; the Long second value is ignored.
 */
package com.sysarix.kuasheng.im.ui.chat

/**
 * 搜索关键字
 */
internal class SearchKeywordHandler(private val fragment: MessageFragment) : Function1<Pair<String, Long>, Unit> {
    override fun invoke(it: Pair<String, Long>) {
        fragment.adapter.searchKeyword = it.first
    }
}
