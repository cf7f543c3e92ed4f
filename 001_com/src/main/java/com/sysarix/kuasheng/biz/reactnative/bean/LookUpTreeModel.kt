package com.sysarix.kuasheng.biz.reactnative.bean

/** The lookup tree handed to a light app: the entries and when they were saved (millis). */
class LookUpTreeModel {
    var saveTime: Long = 0
    var lookUpTree: List<LookModel>? = null
}
