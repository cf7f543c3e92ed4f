/*
 * Holds one serializable workbench app response: a digest string plus nullable lists of recent
 * apps, most-used apps, app categories and banners, each absent when null.
 */
package com.sysarix.kuasheng.workbench.net.res

import com.sysarix.kuasheng.workbench.model.AppCategoryDetailModel
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.model.BannerModel
import java.io.Serializable

class WorkAppRes : Serializable {
    var md5: String? = null
    var recentlyList: MutableList<AppModel>? = null
    var mostUsedAppList: MutableList<AppModel>? = null
    var categoryList: MutableList<AppCategoryDetailModel>? = null
    var advList: MutableList<BannerModel>? = null
}
