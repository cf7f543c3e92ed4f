package com.sysarix.kuasheng.biz.work_assistant.bean

/**
 * A message's mobileUrl: how it opens (skipType 1 a work app by moduleId, 2 a page or meeting
 * from bizParam).
 */
class MobileUrlModel {
    var skipType: Int = 0
    var moduleId: String? = null
    var bizParam: Any? = null
}
