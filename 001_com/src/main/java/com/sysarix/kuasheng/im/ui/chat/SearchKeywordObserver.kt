/*
 * Registers SearchKeywordHandler on the FlowBus withStick channel "search_keyword", bound to the
 * fragment's viewLifecycleOwner.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.im.utils.FlowBus

/**
 * 搜索关键字
 */
internal class SearchKeywordObserver(private val fragment: MessageFragment) {
    suspend operator fun invoke() {
        FlowBus.withStick<Pair<String, Long>>("search_keyword").register(
            fragment.viewLifecycleOwner,
            true,
            SearchKeywordHandler(fragment)
        )
    }
}
