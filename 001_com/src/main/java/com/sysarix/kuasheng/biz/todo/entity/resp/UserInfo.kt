package com.sysarix.kuasheng.biz.todo.entity.resp

/**
 * 待办里的 IM 用户（IImKitService.getUserAsync 返回的 json）：即 IM SDK 的用户信息
 * （userId、userName、userIcon、accountId、userState）
 */
typealias UserInfo = com.sysarix.kimlib.sdk.models.UserInfo
