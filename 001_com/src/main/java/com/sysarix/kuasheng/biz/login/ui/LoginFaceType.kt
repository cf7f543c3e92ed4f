/*
 * Face verification states. Their value is matched against the intent and FlowBus status codes.
 */
package com.sysarix.kuasheng.biz.login.ui

enum class LoginFaceType(var value: Int, var msg: String) {
    VERIFYING(1, "验证中"),
    VERIFY_FAIL(2, "验证错误"),
    VERIFY_NETWORK_ERROR(3, "网络异常") ;
}
