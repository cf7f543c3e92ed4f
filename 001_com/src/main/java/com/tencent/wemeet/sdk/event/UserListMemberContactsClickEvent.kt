package com.tencent.wemeet.sdk.event

/**
 * 在和联系人相关的地方进行了点击操作
 */
class UserListMemberContactsClickEvent
