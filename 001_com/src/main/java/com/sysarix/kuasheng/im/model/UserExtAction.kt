package com.sysarix.kuasheng.im.model

/**
 * vip功能操作信息: what opening a special session does (UserExtInfo.action). type names the
 * action ("teamApply", "email", "scheduleApply", "module", "workHelper"); for "module" the work
 * app moduleId and its params.
 */
class UserExtAction {
    var type: String? = null
    var moduleId: String? = null
    var params: Any? = null
}
