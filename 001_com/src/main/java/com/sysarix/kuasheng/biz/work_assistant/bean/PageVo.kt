package com.sysarix.kuasheng.biz.work_assistant.bean

/**
 * A paged request: page number, page size and the query.
 */
class PageVo<T> {
    var page: Int = 1
    var pageSize: Int = 15
    var vo: T? = null
}
