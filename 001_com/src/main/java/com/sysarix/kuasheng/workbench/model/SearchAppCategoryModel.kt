package com.sysarix.kuasheng.workbench.model

import java.io.Serializable

/**
 * One app category offered as a tab on the app search page (kuasheng.applicationCategory.list).
 */
class SearchAppCategoryModel : Serializable {
    var id: String? = null
    var categoryName: String? = null
}
