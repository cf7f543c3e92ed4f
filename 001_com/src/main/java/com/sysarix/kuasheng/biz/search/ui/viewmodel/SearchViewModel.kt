/*
 * Runs keyword searches through GlobalSearchRepository and turns each response into one flat list
 * of section labels, result items, "more" entries and tips, shaped by search type. The list is
 * published through datas and the page state through pageStatus. doSearch calls setSearchText
 * first, which stores searchKey and splits it into querys; toSpannableString and hasSearchKey
 * later use those pieces for highlighting. A response is applied only while its keyword still
 * equals searchKey, so replies to older keys are dropped. The section builders append into one
 * shared list and flag the final item of each section with isLast. The class also forwards history
 * work to SearchHistoryManager, loads contact info for history rows through IContactService, and
 * keeps its own list of input-change observers.
 */
package com.sysarix.kuasheng.biz.search.ui.viewmodel

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.search.R
import com.sysarix.kuasheng.biz.search.history.SearchHistory
import com.sysarix.kuasheng.biz.search.history.WorkTypesResInfo
import com.sysarix.kuasheng.biz.search.manager.GlobalSearchManager
import com.sysarix.kuasheng.biz.search.manager.SearchHistoryManager
import com.sysarix.kuasheng.biz.search.model.ChatRecordEnterModel
import com.sysarix.kuasheng.biz.search.model.ChatRecordModel
import com.sysarix.kuasheng.biz.search.model.ContactDutyModel
import com.sysarix.kuasheng.biz.search.model.ContactInfoModel
import com.sysarix.kuasheng.biz.search.model.ContactModel
import com.sysarix.kuasheng.biz.search.model.ContactQuitModel
import com.sysarix.kuasheng.biz.search.model.LabelModel
import com.sysarix.kuasheng.biz.search.model.MoreModel
import com.sysarix.kuasheng.biz.search.model.TeamModel
import com.sysarix.kuasheng.biz.search.model.TipModel
import com.sysarix.kuasheng.biz.search.model.UserInfo
import com.sysarix.kuasheng.biz.search.net.GlobalSearchRepository
import com.sysarix.kuasheng.biz.search.net.req.SearchReq
import com.sysarix.kuasheng.biz.search.net.res.SearchRes
import com.sysarix.kuasheng.biz.search.ui.search.GlobalSearchObserver
import com.sysarix.kuasheng.biz.search.utils.SpanUtils
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.TextQuery
import com.sysarix.kuasheng.common.kit.util.TextSearcher
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.router.PluginService
import java.util.Locale

/**
 * Open so that subclasses can override the searchResponse* builders that shape each result list.
 */
open class SearchViewModel : ViewModel() {

    val tag = SearchViewModel::class.java.simpleName
    val repository = GlobalSearchRepository()
    /**
     * Mixed row list for the result page, holding LabelModel, ContactModel, TeamModel,
     * ChatRecordModel, ContactDutyModel, ContactQuitModel, MoreModel, TipModel or
     * ChatRecordEnterModel in display order.
     */
    val datas: MutableLiveData<List<Any>> = MutableLiveData()
    /**
     * Set by doSearch to 0 when the key is too short and results are cleared, 1 while a request is
     * running, 2 for a non-empty result, 4 for an empty result and 3 on failure.
     */
    var pageStatus: MutableLiveData<Int> = MutableLiveData()
    /**
     * The latest key passed to setSearchText; each search response is compared against it to
     * decide whether it is still current.
     */
    var searchKey: String? = null
    var query: TextQuery? = null
    /**
     * One TextQuery per piece of the key split on spaces and hyphens, used for multi-term
     * highlighting.
     */
    var querys: MutableList<TextQuery> = mutableListOf()

    /**
     * Largest number of rows a section shows when moreType is non-zero; any extra rows go into a
     * MoreModel.
     */
    private val allShowCountLimit = 3 // 全部tab页展示的条目

    /**
     * 注册观察者
     */
    fun registerGlobalSearchKeywordObserver(register: Boolean, observer: GlobalSearchObserver) {
        // The manager takes the observer first and the register flag second, the reverse of this
        // method's parameter order.
        GlobalSearchManager.getInstance().registerGlobalSearchKeywordObserver(observer, register)
    }

    /**
     * Minimum key length per search type: 11, 42 and 61 accept one character and all other types
     * need two. For example, "a" with type 31 gives 1 < 2, so doSearch clears the results.
     */
    fun searchKeyLimitCount(searchType: Int?): Int {
        return when (searchType) {
            11, 42, 61 -> {
                1
            }
            else -> {
                2
            }
        }
    }

    /**
     * 根据关键字发起搜索，关键字长度不足时清空结果
     * @param keyWord
     * @param searchType
     * @param filterVirAcc
     * @param filterOffice
     */
    fun doSearch(keyWord: String?, searchType: Int?, filterVirAcc: Int? = null, filterOffice: Int? = null) {
        // Runs before the length check so searchKey always holds the newest input, even a cleared
        // one, and any pending response for an older key then fails the equality check below.
        setSearchText(keyWord)
        // For example, "张" with type 23 has length 1, below the limit of 2, so datas becomes
        // empty, pageStatus becomes 0 and no request is sent.
        if (keyWord.isNullOrEmpty() || keyWord.length < searchKeyLimitCount(searchType)) {
            datas.value = mutableListOf()
            pageStatus.value = 0
            return
        }
        pageStatus.value = 1
        val req =
            SearchReq(keyWord, searchType, 1, 20, false, filterVirAcc, filterOffice)
        // The repository call runs in viewModelScope, and the result is routed to the setOnSuccess
        // or setOnFailed block configured below.
        request(
            viewModelScope,
            { repository.globalSearch(req) },
            {
                setOnSuccess {
                    KyLog.i(tag, "globalSearch onSuccess searchType:$searchType, keyWord:$keyWord,searchKey:$searchKey")
                    // Guards against out-of-order replies. If the user typed "ab" and then "abc",
                    // a late reply for "ab" no longer matches searchKey and is ignored.
                    if (keyWord == searchKey) {
                        // A null body becomes an empty list, which the next line turns into status
                        // 4 rather than 2.
                        datas.value = if (it == null) mutableListOf() else dealResult(it, searchType, keyWord)
                        pageStatus.value = if (datas.value.isNullOrEmpty()) 4 else 2
                        KyLog.i(tag, "globalSearch onSuccess searchType:$searchType,type:${pageStatus.value}")
                    }
                }
                setOnFailed { code, msg ->
                    KyLog.e(tag, "globalSearch onFailed code:$code, msg:$msg, keyWord:$keyWord,searchKey:$searchKey")
                    if (keyWord == searchKey) {
                        // A failure only changes the status to 3; datas keeps whatever the
                        // previous successful search left.
                        pageStatus.value = 3
                    }
                }
            }
        )
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun dealResult(searchRes: SearchRes, searchType: Int?, keyWord: String): MutableList<Any> = when (searchType) {
        42 -> searchResponseAll(searchRes, keyWord)
        11 -> searchResponseContact(searchRes)
        23, 24, 25 -> searchResponseTeam(searchRes)
        31 -> searchResponseChatRecord(searchRes, keyWord)
        61 -> searchResponseForward(searchRes)
        70 -> searchResponseDuty(searchRes)
        else -> mutableListOf<Any>()
    }

    /**
     * 搜索key
     */
    fun setSearchText(keyText: String?) {
        // searchKey and query are reassigned even for null, but querys is rebuilt only for a
        // non-null key, so a null key leaves the previous pieces in place. For example, "张三-产品 经理"
        // becomes the pieces "张三", "产品" and "经理".
        this.searchKey = keyText
        query = TextQuery(keyText)
        keyText?.run {
            querys.clear()
            this.split(" ", "-").forEach {
                querys.add(TextQuery(it))
            }
        }
    }

    /**
     * 获取需要高亮的字符串
     */
    fun getSearchKeyString(content: String?, keyQuery: TextQuery?): String {
        // keyQuery and its t9 must be non-null, because the !! operator throws otherwise.
        // TextSearcher is expected to return a start and end index for the match in content,
        // compared against the lowercased query text.
        val indexes = TextSearcher.indexOf(keyQuery?.t9!!, content, keyQuery.text?.lowercase(Locale.getDefault()))
        // Fewer than two indexes means no match was found, and the empty string tells callers
        // nothing matched.
        if (indexes == null || indexes.size < 2) {
            return ""
        }

        // content must be non-null at this point. An end index past its length is treated as no
        // match instead of letting substring throw.
        if (content?.length!! < indexes[1]) {
            return ""
        }
        // Returns the matched slice as it appears in content, with its original case, so the span
        // is placed over the real text.
        return content.substring(indexes[0], indexes[1])
    }

    /**
     * 返回关键字高亮
     */
    fun toSpannableString(content: String?, isAll: Boolean = true): SpannableString {
        // Each piece of the key is highlighted in turn on the same SpannableString, so spans from
        // earlier pieces are kept when later ones are applied.
        var ss = SpannableString(content)
        for (keyQuery in querys) {
            val keyString = getSearchKeyString(content, keyQuery)
            ss = SpanUtils.searchSetSpan(AppGlobals.get(), ss, keyString, isAll)
        }

        return ss
    }

    /**
     * 是否包含搜索关键字
     */
    fun hasSearchKey(content: String?): Boolean {
        // Returns true on the first piece that matches, so a single matching term is enough.
        for (query in querys) {
            val key = getSearchKeyString(content, query)
            if (!TextUtils.isEmpty(key)) {
                return true
            }
        }

        return false
    }

    /**
     * 搜搜结果（全部）：
     * 最近联系人，取前三条数据
     * 联系人，取前三条数据
     * 群聊
     * 聊天记录，展示前三条数据
     * 岗位职责，取前三条数据
     * 已离职，取前三条数据
     */
    open fun searchResponseAll(searchRes: SearchRes, keyWord: String): MutableList<Any> {
        // Sections are appended in a fixed order and all of them share one try. An exception such
        // as a failed cast stops the remaining sections, but rows already appended are still
        // returned. Resigned staff uses moreType 2, while the other sections use 1.
        val allDatas = mutableListOf<Any>()

        try {
            // 最近联系人
            recentContactResponse(searchRes, allDatas, true, 1)
            // 联系人
            contactResponse(searchRes, allDatas, true, 1)
            // 群聊
            teamResponse(searchRes, allDatas, true, 1)
            // 聊天记录
            chatRecordResponse(searchRes, allDatas, true, 1, keyWord)
            // 岗位职责
            dutyResponse(searchRes, allDatas, true, 1)
            // 已离职
            resignedStaffResponse(searchRes, allDatas, true, 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return allDatas
    }

    /**
     * 搜索结果 仅联系人：
     * 最近联系人，展示全部数据
     * 通讯录（若数据达到上限：普通20条、VIP 60条，只显示上限条数，并显示底部提示语）
     */
    open fun searchResponseContact(searchRes: SearchRes): MutableList<Any> {
        // Recent contacts are passed moreType 0, so every session is listed. Contacts also get
        // moreType 0, so they are capped at 20, or 60 for VIP accounts, with a bottom tip.
        val contactDatas = mutableListOf<Any>()
        try {
            recentContactResponse(searchRes, contactDatas, true)
            contactResponse(searchRes, contactDatas, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return contactDatas
    }

    /**
     * 搜索结果仅群聊
     */
    open fun searchResponseTeam(searchRes: SearchRes): MutableList<Any> {
        val teamDatas = mutableListOf<Any>()
        try {
            teamResponse(searchRes, teamDatas, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return teamDatas
    }

    /**
     * 搜索结果仅聊天记录
     */
    open fun searchResponseChatRecord(searchRes: SearchRes, keyWord: String): MutableList<Any> {
        val recordDatas = mutableListOf<Any>()
        try {
            // moreType stays 0 here, so an empty record list adds nothing; the
            // ChatRecordEnterModel row is only produced when moreType is non-zero.
            chatRecordResponse(searchRes, recordDatas, true, keyWord = keyWord)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return recordDatas
    }

    /**
     * 搜索转发展示：
     * 最近联系人，取前三条数据
     * 联系人，取前三条数据
     * 群聊
     */
    open fun searchResponseForward(searchRes: SearchRes): MutableList<Any> {
        // Recent contacts and contacts are trimmed to three rows with a MoreModel of type 2.
        // needTip is false, so no capacity tip is added, and teams are listed in full.
        val pushSearchDatas = mutableListOf<Any>()
        try {
            recentContactResponse(searchRes, pushSearchDatas, true, 2)
            contactResponse(searchRes, pushSearchDatas, true, 2, false)
            teamResponse(searchRes, pushSearchDatas, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return pushSearchDatas
    }

    /**
     * 搜索显示岗位职责部分
     */
    open fun searchResponseDuty(searchRes: SearchRes): MutableList<Any> {
        val dutyDatas = mutableListOf<Any>()
        try {
            dutyResponse(searchRes, dutyDatas, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dutyDatas
    }

    /**
     * 最近联系人数据返回
     *
     * @param searchRes 搜索结果体
     * @param datas     数据集合
     * @param needLabel true 需要“最近联系人” 这样的label显示，false,不需要
     * @param moreType  最近联系人 非0 展示更多预后的数据，全部页面需要，搜索页面不需要
     */
    private fun recentContactResponse(searchRes: SearchRes, datas: MutableList<Any>, needLabel: Boolean = false, moreType: Int = 0) {
        // Tags every session with searchType 2 before adding it. For example, with 5 sessions and
        // moreType 1, this adds a label, the first 3 sessions with the third flagged isLast, and a
        // MoreModel holding the other 2.
        val sessionList = searchRes.sessionData
        if (sessionList != null && sessionList.isNotEmpty()) {
            for (recentContactModel in sessionList) {
                recentContactModel.searchType = 2
            }
            if (needLabel) {
                datas.add(LabelModel("最近联系人"))
            }

            if (moreType != 0 && sessionList.size > allShowCountLimit) {
                datas.addAll(sessionList.subList(0, allShowCountLimit))

                // The cast relies on the list having just received at least one session, so the
                // last row belongs to this section.
                val last = datas[datas.size - 1] as ContactModel
                last.isLast = true

                // toMutableList copies the subList view, so the MoreModel owns its rows
                // independently of sessionList.
                val moreList: MutableList<ContactModel> = sessionList.subList(allShowCountLimit, sessionList.size).toMutableList()
                datas.add(MoreModel(moreType, 2, moreList, "更多最近联系人"))
            } else {
                datas.addAll(sessionList)

                val last = datas[datas.size - 1] as ContactModel
                last.isLast = true
            }
        }
    }

    /**
     * 联系人数据返回
     *
     * @param searchRes       搜索结果体
     * @param datas           数据集合
     * @param needLabel       true 需要“联系人” 这样的label显示，false,不需要
     * @param moreType        联系人 非0 展示更多预后的数据，全部页面需要，搜索页面不需要
     */
    private fun contactResponse(searchRes: SearchRes, datas: MutableList<Any>, needLabel: Boolean = false, moreType: Int = 0, needTip: Boolean = true) {
        val contactList = searchRes.contactData
        if (contactList != null && contactList.isNotEmpty()) {
            for (contactModel in contactList) {
                contactModel.searchType = 1
            }
            if (needLabel) {
                datas.add(LabelModel("联系人"))
            }

            // The three-row cut and MoreModel apply only on pages that pass a non-zero moreType.
            if (moreType != 0 && contactList.size > allShowCountLimit) {
                datas.addAll(contactList.subList(0, allShowCountLimit))

                val last = datas[datas.size - 1] as ContactModel
                last.isLast = true

                val moreList: MutableList<ContactModel> = contactList.subList(allShowCountLimit, contactList.size).toMutableList()
                datas.add(MoreModel(moreType, 1, moreList, "更多联系人"))
            } else {
                // The capacity cap applies only when moreType is 0. A non-VIP with 25 contacts
                // gets the first 20 plus a tip. Because the check is >=, exactly 20 contacts also
                // shows the tip.
                val contactSize = if (isVip()) 60 else 20

                if (contactList.size >= contactSize) {
                    datas.addAll(contactList.subList(0, contactSize))

                    val last = datas[datas.size - 1] as ContactModel
                    last.isLast = true

                    if (needTip) {
                        datas.add(TipModel(CommonHelper.getString(R.string.search_bottom_tip)))
                    }
                } else {
                    datas.addAll(contactList)

                    val last = datas[datas.size - 1] as ContactModel
                    last.isLast = true
                }
            }
        }
    }

    /**
     * Parses the user-info JSON string from IUserService. A blank string, a parse failure or a
     * missing personInfo all yield false.
     */
    fun isVip(): Boolean = with(PluginService.getService(IUserService::class.java).getUserInfo()) {
        var isVip = false
        if (!isNullOrBlank()) {
            try {
                isVip = GsonUtils.fromJson(this, UserInfo::class.java).personInfo?.isVipAccount == true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        isVip
    }

    /**
     * 群聊数据返回
     *
     * @param searchRes 搜索结果体
     * @param datas     数据集合
     * @param needLabel true 需要“群聊”这样的label显示，false,不需要
     * @param moreType  群聊 非0 展示更多预后的数据，全部页面需要，搜索页面不需要
     */
    private fun teamResponse(searchRes: SearchRes, datas: MutableList<Any>, needLabel: Boolean = false, moreType: Int = 0) {
        val teamSearch = searchRes.teamData
        // Teams are never trimmed here; the whole returned list is added.
        val teamList = teamSearch?.imTeamInfoVos
        if (teamList != null && teamList.isNotEmpty()) {
            KyLog.e(tag, "teamResponse in")
            if (needLabel) {
                datas.add(LabelModel("群聊"))
            }
            datas.addAll(teamList)

            val last = datas[datas.size - 1] as TeamModel
            last.isLast = true

            // The MoreModel for teams carries a null list and is added only when the server
            // reports hasNext, so further teams are not held in this list.
            if (moreType != 0) {
                if (teamSearch?.hasNext == true) {
                    datas.add(MoreModel(moreType, 3, null, "更多群聊"))
                }
            }
            KyLog.e(tag, "teamResponse datas.size:${datas.size},needLabel:$needLabel")
        }
    }

    /**
     * 聊天记录数据返回
     *
     * @param searchRes 搜索结果体
     * @param datas     数据集合
     * @param needLabel true 需要“聊天记录”这样的label显示，false,不需要
     * @param moreType  聊天记录 非0 展示更多预后的数据，全部页面需要，搜索页面不需要
     */
    private fun chatRecordResponse(searchRes: SearchRes, datas: MutableList<Any>, needLabel: Boolean = false, moreType: Int = 0, keyWord: String) {
        val msgSearch = searchRes.msgSessionData
        val recordList = msgSearch?.sessions
        if (recordList != null && recordList.isNotEmpty()) {
            if (needLabel) {
                datas.add(LabelModel("聊天记录"))
            }
            if (moreType != 0 && recordList.size > allShowCountLimit) {
                datas.addAll(recordList.subList(0, allShowCountLimit))

                val last = datas[datas.size - 1] as ChatRecordModel
                last.isLast = true

                val moreList = recordList.subList(allShowCountLimit, recordList.size).toMutableList()
                datas.add(MoreModel(moreType, 4, moreList, "更多聊天记录"))
            } else {
                datas.addAll(recordList)

                val last = datas[datas.size - 1] as ChatRecordModel
                last.isLast = true
            }
        } else if (keyWord.length > 1 && moreType != 0) {
            if (needLabel) {
                datas.add(LabelModel("聊天记录"))
            }
            datas.add(ChatRecordEnterModel())
        }
    }

    /**
     * 岗位
     * 搜索结果 仅岗位职责：
     *
     * @param searchRes 搜索结果体
     * @param datas     数据集合
     * @param needLabel true 需要“岗位职责”这样的label显示，false,不需要
     * @param moreType  岗位职责 非0 展示更多预后的数据，全部页面需要，搜索页面不需要
     */
    private fun dutyResponse(searchRes: SearchRes, datas: MutableList<Any>, needLabel: Boolean = false, moreType: Int = 0) {
        val dutyList = searchRes.dutyDescData
        if (dutyList != null && dutyList.isNotEmpty()) {
            for (dutyModel in dutyList) {
                // Duty rows are tagged with searchType 5 and resigned rows with 6, in the same way
                // sessions get 2 and contacts 1.
                dutyModel.searchType = 5
            }
            if (needLabel) {
                datas.add(LabelModel("岗位职责"))
            }
            if (moreType != 0 && dutyList.size > allShowCountLimit) {
                datas.addAll(dutyList.subList(0, allShowCountLimit))

                val last = datas[datas.size - 1] as ContactDutyModel
                last.isLast = true

                val moreList = dutyList.subList(allShowCountLimit, dutyList.size).toMutableList()
                datas.add(MoreModel(moreType, 5, moreList, "查看更多"))
            } else {
                datas.addAll(dutyList)

                val last = datas[datas.size - 1] as ContactDutyModel
                last.isLast = true
            }
        }
    }

    /**
     * Holds extra result lists by string key. The map is returned as-is by getMoreDatas, so
     * callers can change it.
     */
    private val moreDatas: MutableMap<String, MutableList<Any>> = mutableMapOf()

    fun getMoreDatas(): MutableMap<String, MutableList<Any>> {
        return moreDatas
    }

    /**
     * 已离职
     * 搜索结果 仅已离职：
     * 已离职tab数据
     *
     * @param datas     数据集合
     * @param searchRes 搜索结果体
     * @param needLabel true 需要“已离职”这样的label显示，false,不需要
     * @param moreType  人员离职 非0 展示更多预后的数据，全部页面需要，搜索页面不需要
     */
    private fun resignedStaffResponse(searchRes: SearchRes, datas: MutableList<Any>, needLabel: Boolean = false, moreType: Int = 0) {
        val resignedStaffList = searchRes.resignedStaffData
        if (resignedStaffList != null && resignedStaffList.isNotEmpty()) {
            for (personnelDepartureModel in resignedStaffList) {
                personnelDepartureModel.searchType = 6
            }
            if (needLabel) {
                datas.add(LabelModel("已离职"))
            }

            if (moreType != 0 && resignedStaffList.size > allShowCountLimit) {
                datas.addAll(resignedStaffList.subList(0, allShowCountLimit))

                val last = datas[datas.size - 1] as ContactQuitModel
                last.isLast = true

                val moreList = resignedStaffList.subList(allShowCountLimit, resignedStaffList.size).toMutableList()
                datas.add(MoreModel(moreType, 6, moreList, "查看更多"))
            } else {
                datas.addAll(resignedStaffList)

                val last = datas[datas.size - 1] as ContactQuitModel
                last.isLast = true
            }
        }
    }

    /**
     * Builds a key such as "3-<millis>". Two calls with the same type in the same millisecond
     * produce the same key.
     */
    private fun createKey(type: Int): String = "$type-${System.currentTimeMillis()}"

    /**
     * An existing key has its list cleared and refilled, so the new data replaces the old contents
     * rather than appending to them.
     */
    private fun addMore(key: String, datas: List<Any>) {
        moreDatas.run {
            if (containsKey(key)) {
                this[key]?.clear()
            } else {
                put(key, mutableListOf())
            }

            this[key]?.addAll(datas)
        }
    }

    /**
     * A missing key yields a fresh empty list that is not stored in the map.
     */
    fun getMore(key: String): List<Any> = moreDatas[key] ?: mutableListOf()

    fun getAccount(): String = PluginService.getService(IUserService::class.java).getEmployeeNumber()

    fun getIMUserId(): Long? = PluginService.getService(IUserService::class.java).getImUserId()

    // 输入框搜索内容改变的观察者
    var searchChangeObservers = mutableListOf<Observer<String>>()

    /**
     * A null observer is ignored. Registering the same observer twice adds it twice, and
     * unregistering removes only one occurrence.
     */
    fun registerSearchChangeObservers(register: Boolean, observer: Observer<String>?) {
        if (null == observer) {
            return
        }

        if (register) {
            searchChangeObservers.add(observer)
        } else {
            searchChangeObservers.remove(observer)
        }
    }

    /**
     * Calls every registered observer synchronously on the caller's thread, in registration order.
     */
    fun notifySearchChange(searchKey: String) {
        searchChangeObservers.forEach {
            it?.onChanged(searchKey)
        }
    }

    /**
     * 搜索历史记录发生了变化回调
     */
    fun registerSearchHistoryObservers(register: Boolean, observer: Observer<Pair<Int, List<SearchHistory>>>) {
        SearchHistoryManager.registersearchHistoryObservers(register, observer)
    }

    /**
     * 主动去查询db里面的搜索历史数据
     */
    fun doSearchHistory(needLoadFromNet: Boolean = false) {
        // Passes null as the second argument; the loaded history is expected to reach the
        // observers registered through registerSearchHistoryObservers.
        SearchHistoryManager.doSearchHistory(needLoadFromNet, null)
    }

    /**
     * 搜索记录过滤
     * @param historyDataType 搜索记录的type
     * @param historieList 搜索数据集合
     * @return List<SearchHistory>
     */
    fun filter(historyDataType: Int, historieList: List<SearchHistory>): List<SearchHistory> {
        return SearchHistoryManager.filter(historyDataType, historieList)
    }

    /**
     * 添加历史记录
     *
     * @param historie 历史记录
     * @param needUpload 是否需要上传至云端
     */
    fun insertHistory(historie: SearchHistory, needUpload: Boolean = false) {
        SearchHistoryManager.insertHistory(historie, needUpload)
    }

    /**
     * 删除历史记录
     * @param history 历史记录
     * @param needUpload 是否需要删除云端 true需要删除，false不需要删除
     */
    fun deleteHistory(history: SearchHistory, needUpload: Boolean = false) {
        SearchHistoryManager.deleteHistory(history, needUpload)
    }

    fun deleteHistory(histories: List<SearchHistory>, needUpload: Boolean = false) {
        SearchHistoryManager.deleteHistory(histories, needUpload)
    }

    /**
     * 历史数据查询
     */
    fun doSearchHistoryAll(): List<SearchHistory>? = SearchHistoryManager.getSearchRepository()?.all

    /**
     * Only history rows with clickType 0, type 1 and a non-empty sessionId are looked up, using
     * sessionId parsed as a Long; a non-numeric id throws NumberFormatException. If no row
     * qualifies, no request is made and the observer is never called.
     */
    fun getContactsInfo(historyDatas: List<SearchHistory>, userInfoRequestTime: Long = 0L, observer: Observer<Pair<Long, List<ContactInfoModel>>>) {
        if (historyDatas.size <= 0) {
            return
        }
        val imUserIds: MutableList<Long> = mutableListOf()
        for (searchHistory in historyDatas) {
            if (searchHistory.clickType == 0 && (searchHistory.type == 1) && !StringUtils.isNullOrEmpty(searchHistory.sessionId)) {
                imUserIds.add(searchHistory.sessionId.toLong())
            }
        }
        if (imUserIds.size > 0) {
            getSimpleInfoListByImIds(imUserIds, userInfoRequestTime, observer)
        }
    }

    // 查询联系人的用户信息
    private fun getSimpleInfoListByImIds(imUserIds: MutableList<Long>, userInfoRequestTime: Long, observer: Observer<Pair<Long, List<ContactInfoModel>>>) {
        // A code of 0 means success, with the second value holding a JSON array. An empty string
        // gives the observer an empty list, a null string calls nothing, and a parse error gives
        // an empty list. A non-zero code only shows the second value as a warning toast.
        PluginService.getService(IContactService::class.java).getSimpleInfoListByImIds(imUserIds) {
            if (it.first != null && it.first == 0) {
                try {
                    val jsonContent = it.second
                    if (jsonContent != null) {
                        val contactInfoList: MutableList<ContactInfoModel> = mutableListOf<ContactInfoModel>()
                        if (jsonContent.isNotEmpty()) {
                            val contactDatas: List<ContactInfoModel> = GsonUtils.fromJson(jsonContent, object : TypeToken<ArrayList<ContactInfoModel>>() {}.type)
                            contactInfoList.addAll(contactDatas)
                        }

                        // userInfoRequestTime is echoed back with the result so the caller can
                        // match it to the request that produced it.
                        observer.onChanged(Pair(userInfoRequestTime, contactInfoList))
                    }
                } catch (e: Exception) {
                    KyLog.e("SearchViewModel", "getContactsInfo Exception e:$e", true)
                    observer.onChanged(Pair(userInfoRequestTime, mutableListOf<ContactInfoModel>()))
                }
            } else {
                ToastUtil.showWarn(it.second)
            }
        }
    }

    // 给数据赋值工作状态
    fun setWorkStatusAndUserInfo(contactDatas: List<ContactInfoModel>, historyDatas: List<SearchHistory>) {
        // An empty contactDatas leaves every history row untouched.
        if (contactDatas.isNotEmpty()) {
            var contactMap: MutableMap<Long?, ContactInfoModel> = mutableMapOf<Long?, ContactInfoModel>()
            for (i in contactDatas.indices) {
                val contactInfoModel = contactDatas[i]
                // Rows are indexed by imUserId; if two share an id, the later row wins.
                contactMap[contactInfoModel.imUserId] = contactInfoModel
            }
            for (searchHistory in historyDatas) {
                if (searchHistory.clickType == 0 && (searchHistory.type == 1)) {
                    // Rows with an empty sessionId are skipped and keep their existing
                    // workTypesResInfo, unlike unmatched rows, which are cleared below.
                    if (StringUtils.isNullOrEmpty(searchHistory.sessionId)) continue
                    val contactInfoModel = contactMap[searchHistory.sessionId.toLong()] ?: run {
                        searchHistory.workTypesResInfo = null
                        continue
                    }

                    // 设置工作状态
                    searchHistory.workTypesResInfo = WorkTypesResInfo(
                        contactInfoModel.employeeNumber,
                        contactInfoModel.workType,
                        contactInfoModel.workingContent,
                        contactInfoModel.workingIconUrl
                    )
                    // The title becomes "name-duty" only when both parts are non-empty; otherwise
                    // the stored title is kept.
                    if (!TextUtils.isEmpty(contactInfoModel.employeeName) && !TextUtils.isEmpty(contactInfoModel.duty)) {
                        searchHistory.title = "${contactInfoModel.employeeName}-${contactInfoModel.duty}"
                    }
                    // userState is updated only when the contact has a non-null state.
                    contactInfoModel.state?.let {
                        searchHistory.userState = it
                    }
                } else {
                    // Rows that are not person rows (clickType 0 and type 1) lose any previously
                    // set work status.
                    searchHistory.workTypesResInfo = null
                }
            }
        }
    }

    // 过滤掉已离职及未返回信息的联系人，待离职的用户不过滤
    fun filterDismissUsers(contactDatas: List<ContactInfoModel>, historyDatas: MutableList<SearchHistory>) {
        SearchHistoryManager.filterDismissUsers(contactDatas, historyDatas)
    }
}
