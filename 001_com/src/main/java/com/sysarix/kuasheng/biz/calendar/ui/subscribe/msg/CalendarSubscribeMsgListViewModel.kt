/*
 * Pages through calendar subscription requests from CalendarRepository. Fetched rows pile up in
 * mItems, while listMutableLiveData receives only the page just fetched, or null on failure or
 * missing data. refreshData cancels any load in flight and clears pageModel, so the next request
 * asks for page 1. A page-1 response empties mItems before its rows are added. applyPass sends a
 * status for one item and, on success, changes that item in place and re-emits the list so
 * observers redraw.
 */
package com.sysarix.kuasheng.biz.calendar.ui.subscribe.msg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeBean
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeGetListResp
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import com.sysarix.kuasheng.common.kit.log.KyLog
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class CalendarSubscribeMsgListViewModel : ViewModel() {
    var pageModel: CalendarSubscribeGetListResp? = null
        private set
    val mItems: MutableList<CalendarSubscribeBean> =
            Collections.synchronizedList(ArrayList())

    val listMutableLiveData = MutableLiveData<List<CalendarSubscribeBean>?>()
    val applyPassMLD = MutableLiveData<Int>()


    @Volatile
    private var isLoading = false
    private var loadJob: Job? = null
    @JvmField
    var isLoadingShowLiveData = MutableLiveData<Boolean>()


    companion object {
        const val PAGE_SIZE = 20
    }

    fun initData() {
        refreshData()
    }

    private fun applyListDate() {
        // A second call while a request is in flight returns at once and fetches nothing.
        if (isLoading) return
        isLoading = true
        loadJob = viewModelScope.launch {
            // The page asked for is the last loaded page plus one, so it is page 1 after a refresh
            // clears pageModel.
            val responseT = CalendarRepository.getCalendarSubscribeList(
                page = (pageModel?.page ?: 0) + 1,
                pageSize = PAGE_SIZE
            )
            // A coroutine cancelled by refreshData stops here, so a stale response cannot
            // overwrite state.
            if (!isActive) return@launch
            if (!responseT.success) {
                listMutableLiveData.value = null
                isLoading = false
                KyLog.et("zcs", responseT.msg ?: "")
                return@launch
            }
            pageModel = responseT.data
            // Only a page-1 response resets the accumulated items; later pages append to them.
            if (pageModel?.page == 1) {
                mItems.clear()
            }
            val currentPage = pageModel
            if (currentPage != null) {
                val vTemList = currentPage.rows ?: mutableListOf()
                mItems.addAll(vTemList)
                // Observers get just this page's rows, not the whole of mItems.
                listMutableLiveData.value = vTemList
            } else {
                listMutableLiveData.value = null
            }
            isLoading = false
        }
    }

    fun canLoadMore(): Boolean {
        // With no page loaded yet this returns true; page 2 of a pageTotal of 3 gives true, and
        // page 3 of 3 gives false.
        pageModel?.apply {
            return this.page < this.pageTotal
        }
        return true
    }

    fun isLoadingMore(): Boolean {
        return isLoading
    }

    fun loadMore() {
        applyListDate()
    }

    fun refreshData() {
        pageModel = null
        // Cancels a load still in flight and clears the flag so a refresh is not blocked by it.
        loadJob?.cancel()
        isLoading = false
        applyListDate()
    }

    private fun findIndex(itemData: CalendarSubscribeBean): Int {
        return mItems.indexOf(itemData)
    }


    fun applyPass(item: CalendarSubscribeBean, status: Int) {
        isLoadingShowLiveData.postValue(true)
        viewModelScope.launch {

            val responseT = CalendarRepository.subscribeApply(item.id, status)
            // The loading indicator is hidden before the result is checked, so it hides on both
            // success and failure.
            isLoadingShowLiveData.value = false
            if (!responseT.success) {
                responseT.showWarnMsg("操作失败！")
                return@launch
            }
            item.status = status
            // The item was changed in place, so setting the same value again is what notifies
            // observers.
            listMutableLiveData.value = listMutableLiveData.value
        }


    }
}
