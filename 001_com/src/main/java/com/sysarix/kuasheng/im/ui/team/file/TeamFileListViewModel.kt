/*
 * Loads a team's file list page by page from ImRepository and turns each file into a display row
 * whose subtitle shows its size, its date and who uploaded it. The rows go to a multi-type
 * adapter. loadData fetches the first page, and onLoadMore continues from the cursor that the last
 * response returned for as long as that response reported more pages. When both bounds given to
 * setSection are non-zero, section requests that carry the range replace the plain ones. Call
 * setTid and setSection before loading, because each request reads those fields when it is built.
 */
package com.sysarix.kuasheng.im.ui.team.file

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.widget.timepicker.utils.DateTimeUtils
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.router.navigation.RouterManager

class TeamFileListViewModel(var app: Application) : BaseViewModel(app),
    ITeamFileListViewModel {

    /**
     * Rows shown by the adapter, which holds this same list instance, so rows added here appear
     * once a notify call runs. After a zero total it holds only a single empty-state row.
     */
    private var mViewDatas: MutableList<Any> = mutableListOf()
    /**
     * Raw file records, appended in the same order as their rows, so openFileDownLoadPage can look
     * one up by adapter position.
     */
    private var mDatas: MutableList<Any> = mutableListOf()
    private var mAdapter: KyeMultiTypeAdapter? = null

    private var mHasMore: Boolean = false

    /**
     * Running file count, summed from the total of each page's response and set back to 0 on
     * refresh.
     */
    private var mTotal = MutableLiveData<Int>()

    /**
     * Paging cursor copied from the id of the latest response and sent back as the request id by
     * onLoadMore.
     */
    private var mId = 0

    private var mTid: Long? = null

    /**
     * Optional time range. If either bound is null or zero, no range is sent at all.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null

    private val repository = ImRepository()

    fun setTid(tid: Long?) {
        mTid = tid
    }

    override fun onRefresh() {
        loadData()
    }

    override fun onLoadMore() {
        // mHasMore stays false after loadData until a response sets it, so a load-more while the
        // first page is pending requests nothing.
        if (!mHasMore) {
            return
        }

        // Example: startTime 1000 with endTime 0 takes this plain branch, and the range is
        // dropped.
        if (startTime == null || startTime == 0L || endTime == null || endTime == 0L) {
            val request = GroupFileListRequest().apply {
                mTid?.run {
                    tid = this
                }
                id = mId
                size = PAGE_size
            }
            getGroupFileList(request)
        } else {
            val request = GroupFileListSectionRequest().apply {
                mTid?.run {
                    tid = this
                }
                id = mId
                size = PAGE_size
                // The qualified this is needed because both the view model and the request have a
                // startTime. The outer value is copied only when it is non-null.
                this@TeamFileListViewModel.startTime?.run {
                    this@apply.startTime = this
                }
                this@TeamFileListViewModel.endTime?.run {
                    this@apply.endTime = this
                }
            }
            getGroupFileList(request)
        }
    }

    override fun bindAdapter(adapter: KyeMultiTypeAdapter) {
        mAdapter = adapter
        // Because the adapter shares this list reference, the callbacks can append rows without
        // reassigning items.
        mAdapter?.items = mViewDatas
    }

    override fun loadData() {
        // Clears the total and the more-pages flag before the first page is fetched.
        mTotal.value = 0
        mHasMore = false
        if (startTime == null || startTime == 0L || endTime == null || endTime == 0L) {
            val request = GroupFileListRequest().apply {
                mTid?.run {
                    tid = this
                }
                size = PAGE_size
            }
            getGroupFileList(request)
        } else {
            val request = GroupFileListSectionRequest().apply {
                mTid?.run {
                    tid = this
                }
                // The success handler treats id 0 as a first page and clears the existing rows.
                id = 0
                size = PAGE_size
                this@TeamFileListViewModel.startTime?.run {
                    this@apply.startTime = this
                }
                this@TeamFileListViewModel.endTime?.run {
                    this@apply.endTime = this
                }
            }
            getGroupFileList(request)
        }
    }

    override fun openFileDownLoadPage(position: Int) {
        // Out-of-range positions are ignored. This includes the empty-state row, since mDatas is
        // empty whenever that row is shown.
        if (position in 0 until mDatas.size) {
            jumpToDownLoadPage(mDatas[position])
        }
    }

    private fun jumpToDownLoadPage(info: Any) {
        try {
            // Only GroupFile entries open a preview, with the file URL passed as both the second
            // and the fourth argument.
            when (info) {
                is GroupFile -> RouterManager.jumpFilePreviewActivity(
                    AppGlobals.get(),
                    info.fileUrl,
                    info.fileName,
                    info.fileUrl,
                    "",
                    info.fileSize
                )
            }
        } catch (e: Exception) {
            // A navigation failure is printed and then swallowed, so the tap simply does nothing.
            e.printStackTrace()
        }
    }

    /**
     * 获取群文件列表
     */
    private fun getGroupFileList(request: GroupFileListSectionRequest) {
        request(
            requestBlock = {
                repository.getGroupFileList(request)
            },
            callBack = {
                onSuccess {
                    it?.let { response ->
                        if (request.id == 0) {
                            mViewDatas.clear()
                            mDatas.clear()
                            mTotal.value = 0
                        }
                        // Index where this page's rows will start, used later for the range-insert
                        // notification.
                        val start = mViewDatas.size
                        mHasMore = response.hashMore
                        mId = response.id
                        // Totals add up across pages. For example, a first page with total 5
                        // followed by a page with total 3 shows 8.
                        mTotal.value = response.total + (mTotal.value ?: 0)
                        mTotal.value?.run {
                            // When the summed total is zero, the list is reduced to one
                            // empty-state row of type 1.
                            if (this == 0) {
                                mViewDatas.clear()
                                mViewDatas.add(TeamFileEmptyItem(type = 1))
                                mDatas.clear()
                            }
                        }
                        if (!response.fileList.isNullOrEmpty()) {
                            val sb = StringBuilder()
                            for (fileItem in response.fileList) {
                                sb.setLength(0)
                                when {
                                    // Sizes under 10 show a fixed "0.01KB". Sizes under 1024, such
                                    // as 512, are formatted in KB with two decimals. Larger sizes
                                    // let FileUtils pick the unit.
                                    fileItem.fileSize < 10 -> sb.append("0.01KB")
                                    fileItem.fileSize < 1024 -> sb.append(
                                        FileUtils.formatFileSize(
                                            fileItem.fileSize, FileUtils.SizeUnit.KB, 2
                                        )
                                    )
                                    else -> sb.append(FileUtils.formatFileSize(fileItem.fileSize, 2))
                                }
                                sb.append(" · ")
                                // Files created before the first day of the current year get
                                // getStringDate, and newer files get getStringDateByTime. The
                                // subtitle reads: size · date · 来自 uploader.
                                if (DateTimeUtils.getCurrYearFirst(DateTimeUtils.getCurrentYearDate()
                                        .toInt()).time > fileItem.creationDate
                                ) {
                                    sb.append(DateTimeUtils.getStringDate(fileItem.creationDate))
                                } else {
                                    sb.append(DateTimeUtils.getStringDateByTime(fileItem.creationDate))
                                }
                                sb.append(" · 来自 ")
                                sb.append(fileItem.uploader)
                                val item = TeamFileDataItem(fileItem.fileName, sb.toString(), fileItem)
                                mViewDatas.add(item)
                            }

                            // Records are appended after their rows, so the two lists keep the
                            // same order.
                            mDatas.addAll(response.fileList)
                        }

                        mAdapter?.let {
                            // A first page redraws the whole list. Later pages notify only the new
                            // range, so start 20 with 20 new rows inserts positions 20 to 39.
                            if (request.id == 0) {
                                it.notifyDataSetChanged()
                            } else {
                                it.notifyItemRangeInserted(start, mViewDatas.size - start)
                            }
                        }
                    }
                }

                onComplete {

                }
            }
        )

    }


    /**
     * 获取群文件列表
     */
    private fun getGroupFileList(request: GroupFileListRequest) {
        // Handles the response exactly as the section overload does. Only the request type passed
        // to the repository differs.
        request(
            requestBlock = {
                repository.getGroupFileList(request)
            },
            callBack = {
                onSuccess {
                    it?.let { response ->
                        if (request.id == 0) {
                            mViewDatas.clear()
                            mDatas.clear()
                            mTotal.value = 0
                        }
                        val start = mViewDatas.size
                        mHasMore = response.hashMore
                        mId = response.id
                        mTotal.value = response.total + (mTotal.value ?: 0)
                        mTotal.value?.run {
                            if (this == 0) {
                                mViewDatas.clear()
                                mViewDatas.add(TeamFileEmptyItem(type = 1))
                                mDatas.clear()
                            }
                        }
                        if (!response.fileList.isNullOrEmpty()) {
                            val sb = StringBuilder()
                            for (fileItem in response.fileList) {
                                sb.setLength(0)
                                when {
                                    fileItem.fileSize < 10 -> sb.append("0.01KB")
                                    fileItem.fileSize < 1024 -> sb.append(
                                        FileUtils.formatFileSize(
                                            fileItem.fileSize, FileUtils.SizeUnit.KB, 2
                                        )
                                    )
                                    else -> sb.append(FileUtils.formatFileSize(fileItem.fileSize, 2))
                                }
                                sb.append(" · ")
                                if (DateTimeUtils.getCurrYearFirst(DateTimeUtils.getCurrentYearDate()
                                        .toInt()).time > fileItem.creationDate
                                ) {
                                    sb.append(DateTimeUtils.getStringDate(fileItem.creationDate))
                                } else {
                                    sb.append(DateTimeUtils.getStringDateByTime(fileItem.creationDate))
                                }
                                sb.append(" · 来自 ")
                                sb.append(fileItem.uploader)
                                val item = TeamFileDataItem(fileItem.fileName, sb.toString(), fileItem)
                                mViewDatas.add(item)
                            }

                            mDatas.addAll(response.fileList)
                        }

                        mAdapter?.let {
                            if (request.id == 0) {
                                it.notifyDataSetChanged()
                            } else {
                                it.notifyItemRangeInserted(start, mViewDatas.size - start)
                            }
                        }
                    }
                }

                onComplete {

                }
            }
        )

    }

    /**
     * Returns the live data itself, so observers receive each new total as every page arrives.
     */
    fun getFilesTotal(): MutableLiveData<Int> {
        return mTotal
    }

    /**
     * The new range takes effect at the next loadData or onLoadMore, because requests copy these
     * fields only when they are built.
     */
    fun setSection(startTime: Long?, endTime: Long?) {
        this.startTime = startTime
        this.endTime = endTime
    }

    companion object {
        val TAG: String = TeamFileListViewModel.javaClass.simpleName

        /**
         * Sent as the size of every request, whether first page or next page.
         */
        const val PAGE_size = 20;
    }

}
