package com.sysarix.kuasheng.api

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Service contract fetched through ARouter as an IProvider. Pages report clicks as a Pair to
 * clickObserver, and history rows are written only when the caller inserts them.
 */
interface ISearchService : IProvider {
    /**
     * 返回联系人选择页
     * @param filterVirAcc 过滤特殊账号，员工相关的的0：无特殊：无特殊账户逻辑，1：员工公众号
     * @param clickObserver 当前页面被点击，先返回给observer 确定是否后续业务需要处理，如果需要的话可以调用 insertContactHistory
     */
    fun getContactSearchFragment(filterVirAcc: Int = 0,
                                 clickObserver: Observer<Pair<Int, String>>? = null):Fragment

    /**
     * 返回群聊天选择页
     * @param type 0：不需要过滤所有的群聊，1仅返回坤生群聊
     * @param canShowDropDownMenu 联系人及群组面板不支持下拉
     * @param clickObserver 当前页面被点击，先返回给observer 确定是否后续业务需要处理，如果需要的话可以调用 insertTeamHistory
     */
    fun getTeamSearchFragment(type: Int,
                              canShowDropDownMenu: Boolean = false,
                              clickObserver: Observer<Pair<Int, String>>? = null):Fragment

    /**
     * 返回全局搜索页
     * @param searchType 搜索类型
     * @param clickObserver 当前页面被点击，先返回给observer 确定是否后续业务需要处理
     */
    fun getGlobalSearchFragment(searchType: Int = 42,
                                filterVirAcc: Int = 0,
                                filterOffice: Int = 1,
                                clickObserver: Observer<Pair<Int, String>>? = null):Fragment

    /**
     * 返回搜索记录页
     * @param historyDataType 搜索历史类 1:全局搜索, 2:通讯录搜索, 3:群聊搜索, 4:聊天记录搜索
     * @param clickObserver 当前页面被点击，先返回给observer 确定是否后续业务需要处理
     */
    fun getSearchHistoryFragment(historyDataType: Int = 1, removeDismissUser:Boolean = false,
                                 clickObserver: Observer<Pair<Int, String>>? = null):Fragment


    /**
     * 发起搜索历史，调用入口的Observer返回接口
     * @param historyDataType 搜索历史类 1:全局搜索, 2:通讯录搜索, 3:群聊搜索, 4:聊天记录搜索
     * @param needLoadFromNet 是否需要加载远端数据
     * @param observer 搜索历史结果回调
     */
    fun doSearchHistory(historyDataType: Int = 1, removeDismissUser:Boolean = false,
                        needLoadFromNet:Boolean = false,
                        observer: Observer<String>? = null)

    /**
     * 发起全局搜索
     * @param keywords 搜索关键字
     * @param searchType 42-搜索群聊id, 43-搜索单聊id
     * @param pageCount 拉去的页数
     * @param pageSize 每页的数量
     * @param voiceSearch 是否为语音搜索
     * @param observer 搜索结果回调
     * @param filterVirAcc 过滤特殊账号，员工相关的的0：无特殊：无特殊账户逻辑，1：员工公众号
     */
    fun globalSearch(keywords: String, searchType: Int? = 42,
                     pageCount: Int = 1,
                     pageSize: Int = 20,
                     voiceSearch: Boolean = false,
                     filterVirAcc: Int? = 0,
                     filterOffice: Int? = 1,
                     observer: Observer<String>? = null)

    /**
     * 聊天记录搜索记录本地插入
     */
    fun insertChatRecordHistory(convType: Int, clientSessionId: String, searchKey: String)

    /**
     * insert团队历史
     */
    fun insertTeamHistory(teamType: Int, teamId: String?, teamIcon: String?, teamName: String?): String?

    /**
     * insert联系人历史
     */
    fun insertContactHistory(employeeName: String, headUrl: String, imUserId: String): String

    /**
     * Removes history entries by the identifiers in the list. The insert methods return String
     * values.
     */
    fun deleteHistory(histories: List<String>)

}
