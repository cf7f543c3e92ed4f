package com.tencent.wemeet.sdk.auth.impl

import kotlin.Pair

/**
 * 企业微信联系人选择的回调接口
 */
fun interface PickWeWorkContactCallback {

    /**
     * 完成选择操作时回调
     *
     * @param errorCode 错误码
     * @param contactList 选择返回的联系人列表
     * @param selectedTicket 选择返回的ticket
     */
    abstract fun onCompleted(errorCode: Int, contactList: List<Pair<String, String>>, selectedTicket: String)
}
