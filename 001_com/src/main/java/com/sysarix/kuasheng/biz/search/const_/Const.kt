/*
 * Integer codes used by search: result categories, search scopes, report filter options,
 * outside-data kinds, tab pages, more-link behaviour, paging and page load states. Codes are
 * unique only within their own group, so a value such as 1 means different things depending on
 * which group reads it.
 */
package com.sysarix.kuasheng.biz.search.const_

/**
 * Describe:与搜索相关的常量
 */
object Const {
    //联系人
    const val CONTACT = 1
    //最近联系人
    const val RECENT_CONTACT = 2
    //群聊
    const val TEAM = 3
    //聊天记录
    const val CHAT_RECORDS = 4
    //职责
    const val RESPONSIBILITIE = 5
    //离职人员
    const val RESIGNED_STAFF = 6

    //搜索全部
    const val SEARCH_TYPE_ALL = 42
    //仅搜索群聊
    const val SEARCH_TYPE_TEAM_ALL = 23
    //仅搜索普通群聊
    const val SEARCH_TYPE_TEAM_NORMAL = 24
    //仅搜索企业群聊
    const val SEARCH_TYPE_TEAM_CORP = 25
    /**
     * The search scope codes are spread-out values rather than a sequence, so compare against the
     * named constant and not a range.
     */
    const val SEARCH_TYPE_ALL_AUDIO = 50
    //仅搜索联系人,待处理对话,最近联系人.
    const val SEARCH_TYPE_CONTACTS_ONLY = 11
    //仅搜索聊天记录
    const val SEARCH_TYPE_CHATRECORD_ONLY = 31
    //转发搜索
    const val SEARCH_TYPE_FORWORD = 61
    //职责搜索
    const val SEARCH_TYPE_DUTY = 70
    //离职员工搜索
    const val SEARCH_TYPE_RESIGNED_STAFF = 80

    //===================Report过滤器参数===========
    //过滤器参数:过滤虚拟账号(不过滤)
    const val FILTERVIRACC_NOT = 0

    //过滤器参数:过滤虚拟账号（过滤）
    const val FILTERVIRACC_IS = 1

    //过滤器参数:过滤官方账号(全部)
    const val FILTEROFFICE_ALL = 1

    //过滤器参数:过滤官方账号(在职)
    const val FILTEROFFICE_IN = 2

    //过滤器参数:过滤官方账号(离职)
    const val FILTEROFFICE_LEAVE = 3
    //=====================================

    //==================================
    //对外数据搜索：1.联系人，2.群聊，3.关键字.
    const val OUTSIDE_DATA_TYPE_CONTACT = 1
    const val OUTSIDE_DATA_TYPE_TEAM = 2
    const val OUTSIDE_DATA_TYPE_KEY = 3
    //==================================

    //page类型
    const val TAB_PAGE_TYPE_ALL = 0
    /**
     * Tab page codes run from 0 for all results through 4 for duties.
     */
    const val TAB_PAGE_TYPE_CONTACTS = 1
    const val TAB_PAGE_TYPE_TEAM = 2

    const val TAB_PAGE_TYPE_CHAT_RECORD = 3
    const val TAB_PAGE_TYPE_DUTY = 4

    /**
     * How a section's more entry behaves: none, jump elsewhere, or expand in place.
     */
    const val MORE_TYPE_NOT = 0
    const val MORE_TYPE_JUMP = 1
    const val MORE_TYPE_EXPEND = 2

    /**
     * Page size of twenty entries.
     */
    const val PAGE_SIZE = 20
    const val PAGE_COUNT = 1

    /**
     * Page load states run from not yet searched, through loading, to finished, failed or empty.
     */
    const val PAGE_STATUS_NOT_SEARCH = 0
    const val PAGE_STATUS_SEARCH_LOADING = 1
    const val PAGE_STATUS_FINISH = 2
    const val PAGE_STATUS_LOAD_ERROR = 3
    const val PAGE_STATUS_LOAD_EMPTY = 4

}
