/*
 * Mutable share-data holder extending BaseModel, with jump and display type codes, identifiers,
 * title and text fields, and URLs for opening in the app, showing an image, or opening on PC.
 */
package com.sysarix.kuasheng.im.model

import com.sysarix.kuasheng.common.ui.model.BaseModel

class MiniAppFromShareInfo : BaseModel() {
    var jumpType: Int = 0
    var index: String?=null
    var appid: String?=null
    var resId: String?=null
    var moduleId: String?=null
    var showType: Int = 0
    var miniprogramType: Int = 0
    var title: String?=null
    var titleIconUrl: String?=null
    var shareContent: String?=null
    var appOpenUrl: String?=null
    var shareImageUrl: String?=null
    var pcOpenWebUrl: String?=null
    /**
     * Starts as an empty list rather than null, so callers can iterate it without a null check.
     */
    var ids: List<String> = ArrayList()
}
