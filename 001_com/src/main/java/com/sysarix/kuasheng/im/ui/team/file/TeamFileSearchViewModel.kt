/*
 * Runs a team file search and keeps its results as one list for display. Each call to getData
 * cancels the search still running, sends a request with the team id, keyword and optional time
 * range, and on success either replaces or extends listData depending on whether a paging id was
 * passed. Every returned file becomes a TeamFileDataItem carrying a size, time and uploader line
 * plus keyword-highlighted text. updateLD tells observers when the list has changed and when the
 * request has finished, and refresh or loadMore pick the paging id.
 */
package com.sysarix.kuasheng.im.ui.team.file

import android.app.Application
import android.content.Context
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.ui.utils.SpanUtils
import com.sysarix.kuasheng.common.ui.widget.timepicker.utils.DateTimeUtils
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.collect.adapter.item.EmptyItem
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlinx.coroutines.Job
import kotlin.random.Random

class TeamFileSearchViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        val TAG: String by lazy { javaClass.simpleName }
        var size = 20
    }

    val tagDate by lazy {
        // Random.nextInt treats the upper bound as exclusive, so the value lies between 10000 and
        // 59999.
        Random.nextInt(10000, 60000)
    }
    var hasMore = true

    /**
     * Holds TeamFileDataItem entries, or a single EmptyItem when a search leaves the list empty,
     * so readers must check the item type.
     */
    val listData = mutableListOf<Any>()
    /**
     * Sums the total of every page loaded since the last refresh, because each success adds the
     * page total and only a null id resets it.
     */
    var total = 0

    /**
     * Posts -2 after a successful result has been merged into listData and -1 once the request
     * completes.
     */
    val updateLD = MutableLiveData<Int>()
    var job: Job? = null

    fun getData(id: Long? = null, tid: Long?, keyword: String? = null,startTime:Long?=null,endTime:Long?=null) {
        // Cancels any search still held in job before a new request starts.
        cancelSearch()
        var request = TeamFileSearchRequest(id, tid,startTime,endTime,keyword)
        job = request({ ImRepository().getGroupFileListSearch(request) }) {
            this.setOnSuccess { res ->
                res?.let {
                    // A null id marks a fresh search, so old results and the running total are
                    // dropped. A paging id appends to what is already there.
                    if (id == null) {
                        this@TeamFileSearchViewModel.listData.clear()
                        total = 0
                    }
                    hasMore = it.hashMore
                    total += it.total
                    // Highlighted name and detail text are built only when a keyword was given,
                    // otherwise both stay null.
                    it.fileList?.forEach { groupFile ->
                        this@TeamFileSearchViewModel.listData.add(
                            TeamFileDataItem(
                                groupFile.fileName,
                                getFileMsg(groupFile),
                                groupFile,
                                keyword?.let { it1 ->
                                    SpannableStringUtil.searchSetSpan(
                                        this@TeamFileSearchViewModel.context,
                                        groupFile.fileName,
                                        it1
                                    )
                                }, keyword?.let { it1 ->
                                    getFileMsgStringBuilder(
                                        groupFile,
                                        it1
                                    )
                                }
                            )
                        )
                    }

                    // Checked after merging, so the placeholder appears only when no entries
                    // remain at all, not when one page is empty.
                    if (this@TeamFileSearchViewModel.listData.size == 0) {
                        this@TeamFileSearchViewModel.listData.add(
                            EmptyItem(
                                "没有您的搜索内容,请重新输入进行搜索",R.mipmap.icon_search_no_data
                            )
                        )
                    }
                    updateLD.value = -2
                }
            }
            setOnComplete {
                updateLD.value = -1
            }
        }
    }

    fun getFileMsg(groupFile: GroupFile): String {
        // Joins the size, date and uploader with the same separators for every file, for example
        // size · date · 来自 uploader.
        return formatFileSize(groupFile.fileSize) + " · " + formatTime(groupFile.creationDate) + " · 来自 " + groupFile.uploader
    }

    fun cancelSearch() {
        job?.let {
            // Skips the cancel call on a job that is already cancelled. The reference stays in job
            // until the next request replaces it.
            if (!it.isCancelled) {
                it.cancel()
            }
        }
    }

    fun formatTime(creationDate: Long): String {

        val currentYearDate = DateTimeUtils.getCurrentYearDate()
        val DATE: String
        // Files created before the first moment of the current year use getStringDate, and files
        // from this year use getStringDateByTime.
        if (DateTimeUtils.getCurrYearFirst(currentYearDate.toInt()).time > creationDate) {
            DATE = DateTimeUtils.getStringDate(creationDate)

        } else {
            DATE = DateTimeUtils.getStringDateByTime(creationDate)
        }

        return DATE
    }

    fun formatFileSize(fileSize: Long): String {
        var size0: String = ""
        // Sizes under 10 bytes are shown as a fixed 0.01KB. Sizes from 10 to 1023 bytes are forced
        // into KB with two decimals, and larger sizes let FileUtils choose the unit.
        size0 = if (fileSize < 10) {
            "0.01KB"
        } else {
            if (fileSize < 1024) {
                FileUtils.formatFileSize(fileSize, FileUtils.SizeUnit.KB, 2)
            } else {
                FileUtils.formatFileSize(fileSize, 2)
            }
        }
        return size0
    }

    fun jumpToDownLoadPage(item: Any) {
        try {
            // Only file entries open the preview. An EmptyItem or any other type is ignored, and
            // any exception thrown while navigating is caught and printed.
            if (item is TeamFileDataItem) {
                RouterManager.jumpFilePreviewActivity(
                    AppGlobals.get() as Context,
                    item.groupFile.fileUrl,
                    item.groupFile.fileName,
                    item.groupFile.fileUrl,
                    "",
                    item.groupFile.fileSize
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refresh(tid: Long?, keyword: String? = null,startTime:Long?=null,endTime:Long?=null) {
        getData(null, tid, keyword,startTime,endTime)
    }

    fun loadMore(tid: Long?, keyword: String? = null,startTime:Long?=null,endTime:Long?=null) {
        // getLastId never returns null, so loadMore always takes the append path in getData and
        // never clears the list.
        getData(getLastId(), tid, keyword,startTime,endTime)
    }

    private fun getLastId(): Long? {
        if (listData.size > 0) {
            val option = listData[listData.size - 1]
            // The last entry gives the paging id only when it is a file. An empty list or a
            // trailing EmptyItem yields 0.
            if (option is TeamFileDataItem) {
                return option.groupFile.id.toLong()
            }
        }
        return 0
    }

    fun getFileMsgStringBuilder(groupFile: GroupFile,key:String): SpannableStringBuilder {
        var sizeStr = formatFileSize(groupFile.fileSize)
        var timeStr = formatTime(groupFile.creationDate)
        return SpannableStringBuilder(
        )
    }
}
