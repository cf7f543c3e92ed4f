/*
 * Implements the search service as a thin layer over the search UI, network and history modules. A
 * global search packs its arguments into a SearchReq and sends it through a GlobalSearchRepository
 * that is created on first use. The outcome reaches the caller's observer as a JSON string, or as
 * null. The fragment getters only build and configure search screens. The history methods build a
 * SearchHistory for the current employee number, derive its contact id with Util.getContactIdMd5,
 * and hand it to SearchHistoryManager. Inserts return the entry as JSON, and deleteHistory parses
 * such JSON strings back into entries.
 */
package com.sysarix.kuasheng.biz.search.impl

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.ISearchService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.search.history.SearchHistory
import com.sysarix.kuasheng.biz.search.history.Util
import com.sysarix.kuasheng.biz.search.manager.SearchHistoryManager
import com.sysarix.kuasheng.biz.search.net.GlobalSearchRepository
import com.sysarix.kuasheng.biz.search.net.req.SearchReq
import com.sysarix.kuasheng.biz.search.ui.fragment.ContactSearchFragment
import com.sysarix.kuasheng.biz.search.ui.fragment.GlobalSearchFragment
import com.sysarix.kuasheng.biz.search.ui.fragment.SearchHistoryFragment
import com.sysarix.kuasheng.biz.search.ui.fragment.TeamSearchFragment
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService

class SearchServiceImpl : ISearchService {
    /**
     * Created by getRepository on the first call and then reused for every later search by this
     * instance.
     */
    private var repository: GlobalSearchRepository? = null
    private fun getRepository(): GlobalSearchRepository? {
        if (repository == null) {
            repository = GlobalSearchRepository()
        }
        return repository
    }

    /**
     * Nothing is set up here, because the repository is created lazily when the first search runs.
     */
    override fun init(context: Context?) {
    }

    override fun globalSearch(
        keyWords: String,
        searchType: Int?,
        pageCount: Int,
        pageSize: Int,
        voiceSearch: Boolean,
        filterVirAcc: Int?,
        filterOffice: Int?,
        observer: Observer<String>?
    ) {
        // The arguments are passed positionally, so their order must match the SearchReq
        // constructor.
        val req = SearchReq(keyWords, searchType, pageCount, pageSize, voiceSearch, filterVirAcc, filterOffice)
        // request runs the first lambda and routes its outcome to the onSuccess or onFailed block.
        // getRepository creates the repository if it is missing before globalSearch is called.
        request({ getRepository()?.globalSearch(req)!! },
            {
                // A non-null result is serialized with CommonHelper.toJson, and a null result is
                // forwarded as null. The observer therefore receives null both for an empty result
                // and for a failure.
                onSuccess = {
                    KyLog.i(
                        tag,
                        "SearchServiceImpl globalSearch onSuccess searchType:$searchType, keyWords:$keyWords"
                    )
                    observer?.onChanged(if (it != null) (CommonHelper.toJson(it)) else null)
                }
                // Logs the error code and message together with the keywords, then always reports
                // null, so the observer is notified on every path.
                onFailed = { code, msg ->
                    KyLog.e(
                        tag,
                        "SearchServiceImpl globalSearch onFailed code:$code, msg:$msg, keyWords:$keyWords"
                    )
                    observer?.onChanged(null)
                }
            })
    }

    /**
     * 获取全局搜索界面
     * @param searchType
     * @param filterVirAcc
     * @param filterOffice
     * @param clickObserver
     */
    override fun getGlobalSearchFragment(
        searchType: Int,
        filterVirAcc: Int,
        filterOffice: Int,
        clickObserver: Observer<Pair<Int, String>>?
    ): Fragment {
        // Named arguments pass each filter straight through, and item clicks reach the caller as
        // Pair<Int, String> through clickObserver.
        return GlobalSearchFragment(
            filterVirAcc = filterVirAcc,
            filterOffice = filterOffice,
            searchType = searchType,
            clickObserver = clickObserver
        )
    }

    /**
     * 获取联系人界面
     * @param filterVirAcc
     * @param clickObserver
     */
    override fun getContactSearchFragment(
        filterVirAcc: Int,
        clickObserver: Observer<Pair<Int, String>>?
    ): Fragment {
        return ContactSearchFragment(filterVirAcc = filterVirAcc, clickObserver = clickObserver)
    }

    /**
     * 获取部门搜索界面
     * @param type
     * @param canShowDropDownMenu
     * @param clickObserver
     */
    override fun getTeamSearchFragment(
        type: Int,
        canShowDropDownMenu: Boolean,
        clickObserver: Observer<Pair<Int, String>>?
    ): Fragment {
        return TeamSearchFragment(
            searchType = type,
            canShowDropDownMenu = canShowDropDownMenu,
            clickObserver = clickObserver
        )
    }

    /**
     * 获取 搜索历史 fragment
     * @param historyDataType
     * @param removeDismissUser
     * @param clickObserver
     */
    override fun getSearchHistoryFragment(
        historyDataType: Int,
        removeDismissUser: Boolean,
        clickObserver: Observer<Pair<Int, String>>?
    ): Fragment {
        // Unlike the other factories, this fragment is configured through property assignments
        // after it is constructed.
        val fragment = SearchHistoryFragment()
        fragment.historyDataType = historyDataType
        fragment.removeDismissUser = removeDismissUser
        fragment.clickActionObserver = clickObserver
        return fragment
    }

    /**
     * 获取搜索历史
     */
    override fun doSearchHistory(
        historyDataType: Int,
        removeDismissUser: Boolean,
        needLoadFromNet: Boolean,
        observer: Observer<String>?
    ) {
        // The loaded list is handed to dealResult together with historyDataType and
        // removeDismissUser, and dealResult delivers the output to the observer. The list comes
        // from the network when needLoadFromNet is true.
        SearchHistoryManager.doSearchHistory(needLoadFromNet) { list ->
            SearchHistoryManager.dealResult(
                historyDataType,
                list,
                removeDismissUser,
                observer
            )
        }
    }

    /**
     * 增加聊天记录类型的搜索历史
     * @param convType
     * @param clientSessionId
     * @param searchKey
     */
    override fun insertChatRecordHistory(convType: Int, clientSessionId: String, searchKey: String) {
        val empNum = PluginService.getService(IUserService::class.java).getEmployeeNumber()
        val history = SearchHistory(empNum)
        // Chat-record entries use click type -123, and this value decides below which field is
        // hashed into the contact id.
        history.setClickType(-123)
        // convType maps to the history type as 1 → 2 and 2 → 3; any other value, for example 5,
        // gives 1.
        history.type =
            if (convType == 1) 2 else (if (convType == 2) 3 else 1)
        history.setSessionId(clientSessionId)
        history.title = searchKey
        // clickType was just set to -123, so the branch always picks the title (the search key).
        // The same key therefore always gives the same inputs to the hash.
        val contactId = Util.getContactIdMd5(
            history.clickType,
            if (history.clickType == -123) history.title else history.getSessionId()
        )!!
        history.setContactId(contactId)
        SearchHistoryManager.insertHistory(history, true)
    }

    /**
     * 增加成员类型的搜索历史
     * @param employeeName
     * @param headUrl
     * @param imUserId
     */
    override fun insertContactHistory(employeeName: String, headUrl: String, imUserId: String): String {
        if (imUserId == null) {
            return ""
        }
        val empNum = PluginService.getService(IUserService::class.java).getEmployeeNumber()
        val history = SearchHistory(empNum)
        // Contact entries use click type 0 and type 1, and their contact id is hashed from the
        // click type and imUserId.
        history.setClickType(0)
        history.type = 1
        history.title = employeeName
        history.icon = headUrl
        history.setSessionId(imUserId)
        val contactId = Util.getContactIdMd5(history.clickType, history.getSessionId())!!
        history.setContactId(contactId)
        SearchHistoryManager.insertHistory(history, true)
        // The JSON of the inserted entry is returned, and deleteHistory accepts strings of this
        // form.
        return CommonHelper.toJson(history)
    }

    /**
     * 增加部门类型的搜索历史
     * @param teamType
     * @param teamId
     * @param teamIcon
     * @param teamName
     */
    override fun insertTeamHistory(teamType: Int, teamId: String?, teamIcon: String?, teamName: String?): String? {
        val empNum = PluginService.getService(IUserService::class.java).getEmployeeNumber()
        val history = SearchHistory(empNum)
        // teamType 1 gives type 2 and click type 1; any other value, such as 3, gives type 3 and
        // click type 2.
        history.type = if (teamType == 1) 2 else 3
        history.clickType =
            if (teamType == 1) 1 else 2
        history.sessionId = teamId
        // Only this insert also passes gid to the hash. gid is not assigned in this method, so its
        // value is whatever SearchHistory holds by default.
        val contactId = Util.getContactIdMd5(
            history.clickType, history.getSessionId(), history.gid
        )!!
        history.setContactId(contactId)
        // Icon and title are set after the contact id, since the hash depends only on the click
        // type, session id and gid.
        history.icon = teamIcon
        history.title = teamName
        SearchHistoryManager.insertHistory(history, true)
        return CommonHelper.toJson(history)
    }

    /**
     * 删除搜索历史
     * @param histories
     */
    override fun deleteHistory(histories: List<String>) {
        val historyList = ArrayList<SearchHistory>()
        histories.forEach {
            // Strings that tryParseObj cannot turn into a SearchHistory give null and are skipped.
            // An empty input list ends up as an empty list passed to deleteHistory.
            it.tryParseObj(SearchHistory::class.java)?.also { history ->
                historyList.add(history)
            }
        }
        SearchHistoryManager.deleteHistory(historyList, true)
    }

    /**
     * Log tag for the globalSearch callbacks. It is a property initializer, so it is set at
     * construction even though it is declared last.
     */
    val tag = "SearchServiceImpl"
}
