/*
 * Loads calendar subscription records page by page for the current applyType. Each page is
 * appended to items, and only that page is published on listMutableLiveData; a failure publishes
 * null. A generation counter lets refreshData reset paging and drop the result of any request
 * still in flight. isLoading stops overlapping page loads, and canLoadMore compares the last page
 * with pageTotal. calendarApply sends one audit decision, updates the item's status in place and
 * signals dataChangeLD.
 */
package com.sysarix.kuasheng.biz.calendar.ui.subscribe.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeBean
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeGetListResp
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import com.sysarix.kuasheng.common.kit.log.KyLog

import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.launch

import unnamed.showWarnMsg

class CalendarSubscribeViewModel : ViewModel() {

    /**
     * Last successful page response; null means nothing has loaded since the last refresh.
     */
    private var pageModel: CalendarSubscribeGetListResp? = null
    val items: MutableList<CalendarSubscribeBean> =
        Collections.synchronizedList(ArrayList<CalendarSubscribeBean>())
    @Volatile
    private var isLoading = false
    /**
     * Bumped by refreshData; a launched load remembers the value it started with and discards its
     * response if the two differ.
     */
    private var requestGeneration = 0

    val listMutableLiveData = MutableLiveData<List<CalendarSubscribeBean>>()
    @JvmField
    var isLoadingShowLiveData = MutableLiveData<Boolean>()

    var applyType = 1

    val dataChangeLD = MutableLiveData(-1)

    fun initData() {
        refreshData()
    }

    private fun applyListDate() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            // With no page loaded this requests page 1; after page 3 has loaded it requests page
            // 4.
            val page = (pageModel?.page ?: 0) + 1
            val generation = requestGeneration
            val response =
                CalendarRepository.getCalendarSubscribeGet(applyType, page, PAGE_SIZE)
            // A stale response returns without clearing isLoading, because refreshData already
            // cleared it and a newer load may now own the flag.
            if (generation != requestGeneration) return@launch
            if (!response.success) {
                listMutableLiveData.value = null
                isLoading = false
                KyLog.et("zcs", response.msg ?: "")
                return@launch
            }
            pageModel = response.data
            // Page 1 marks a fresh list, so earlier rows are dropped before the new rows are
            // appended.
            if (pageModel?.page == 1) {
                items.clear()
            }
            val list = pageModel?.rows
            if (list != null) {
                items.addAll(list)
                listMutableLiveData.value = list
            } else {
                listMutableLiveData.value = null
            }
            isLoading = false
        }
    }

    fun canLoadMore(): Boolean {
        val pageModel = this.pageModel
        // Before the first load this returns true; after page 2 of 5 it is true, and after page 5
        // of 5 it is false.
        return pageModel == null || pageModel.page < pageModel.pageTotal
    }

    fun isLoadingMore() = isLoading

    fun loadMore() {
        applyListDate()
    }

    fun refreshData() {
        // Clearing the flag lets a refresh start even while an older request is running; that
        // request's result is discarded when it finishes.
        requestGeneration++
        pageModel = null
        isLoading = false
        applyListDate()
    }

    private fun findIndex(itemData: CalendarSubscribeBean): Int {
        return items.indexOf(itemData)
    }

    fun calendarApply(item: CalendarSubscribeBean, auditStatus: Int) {
        viewModelScope.launch {
            val response = CalendarRepository.subscribeApply(item.id, auditStatus);
            if (!response.success) {
                response.showWarnMsg("操作异常")
                return@launch
            }
            // The item is changed in place, so the row in items reflects the new status without a
            // reload.
            item.status = auditStatus
            // setValue notifies observers even though the value is always -1, so this works as a
            // change signal.
            dataChangeLD.value = -1
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
