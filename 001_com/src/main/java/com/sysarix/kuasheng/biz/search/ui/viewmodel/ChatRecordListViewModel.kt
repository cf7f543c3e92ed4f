/*
 * Holds the current search key as a list of TextQuery parts, builds highlighted spans from it, and
 * runs paged message searches through the repository. Results go to msgRecordLiveData and failures
 * to failedLiveData. setSearchText must run before toSpannableString, because highlighting uses
 * only the stored queries.
 */
package com.sysarix.kuasheng.biz.search.ui.viewmodel

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.biz.search.model.ChatRecordDetailModel
import com.sysarix.kuasheng.biz.search.net.GlobalSearchRepository
import com.sysarix.kuasheng.biz.search.net.req.SearchMsgSessionReq
import com.sysarix.kuasheng.biz.search.utils.SpanUtils
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.TextQuery
import com.sysarix.kuasheng.common.kit.util.TextSearcher
import java.util.Locale

class ChatRecordListViewModel: ViewModel() {
    val msgRecordLiveData = MutableLiveData<List<ChatRecordDetailModel>>()

    val failedLiveData = MutableLiveData<Throwable>()

    private val repository = GlobalSearchRepository()

    var searchKey: String? = null

    /**
     * Rebuilt by setSearchText; passing null updates searchKey but keeps the previous queries. For
     * example, "ab-cd ef" yields "ab", "cd" and "ef", and adjacent separators add empty queries.
     */
    var querys: MutableList<TextQuery> = mutableListOf()

    fun setSearchText(text: String?) {
        searchKey = text
        if (text != null) {
            querys.clear()

            for (s in text.split(" ", "-")) {
                querys.add(TextQuery(s))
            }
        }
    }

    /**
     * Each query is applied to the span produced by the previous one; with no queries the plain
     * SpannableString is returned.
     */
    fun toSpannableString(content: String?, isAll: Boolean = true): SpannableString {
        var msg = SpannableString(content)
        for (keyQuery in querys) {
            msg = SpanUtils.searchSetSpan(AppGlobals.get(), msg, getSearchKeyString(content, keyQuery), isAll)
        }
        return msg
    }

    //获取搜索高亮文字
    fun getSearchKeyString(content: String?, keyQuery: TextQuery?): String {
        val indexes = TextSearcher.indexOf(
            keyQuery?.t9!!,
            content,
            keyQuery.text?.lowercase(Locale.getDefault())
        )
        return if (indexes == null || indexes.size < 2) {
            ""
        } else {
            if (content?.length!! >= indexes[1]) {
                content.substring(indexes[0], indexes[1])
            } else {
                ""
            }
        }
    }

    /**
     * Non-positive paging values are replaced: pageCount 0 and pageSize -5 become page 1 with size
     * 20.
     */
    fun searchMsgSession(keywords: String, sessionServerId: String?, pageCount: Int, pageSize: Int, searchTime: Long?) {
        val req = SearchMsgSessionReq().apply {
            this.keywords = keywords
            this.pageCount = if(pageCount <= 0) 1 else pageCount
            this.pageSize = if(pageSize <= 0) 20 else pageSize
            this.searchTime = searchTime
            this.sessionServerId = sessionServerId
        }
        request(viewModelScope, {
            repository.searchMsgSession(req)
        }) {
            setOnSuccess {
                KyLog.i("ChatRecordListViewModel", "searchMsgSession onSuccess")
                // Direct assignment is LiveData's main-thread setValue, whereas the failure path
                // uses postValue, which may be called from any thread.
                msgRecordLiveData.value = it
            }
            setOnFailed { code, msg ->
                KyLog.e("ChatRecordListViewModel", "searchMsgSession onFailed code:$code, msg:$msg")
                // Observers receive only the code as the exception message; msg reaches only the
                // log.
                failedLiveData.postValue(RuntimeException(code.toString()))
            }
        }
    }


}
