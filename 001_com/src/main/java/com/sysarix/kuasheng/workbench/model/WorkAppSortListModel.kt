package com.sysarix.kuasheng.workbench.model

import java.io.Serializable

/**
 * Sort entry of one category and the order of its apps, sent in WorkAppSortReq.categoryList.
 */
class WorkAppSortListModel : Serializable {
    var categoryId: Int = 0
    var sort: Int = 0
    var appList: List<WorkAppSortModel>? = null
}
