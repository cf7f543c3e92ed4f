package com.sysarix.kuasheng.im.data

/**
 * Receives the ids of changed users on the main thread.
 */
fun interface UserInfoObserver {

    /**
     * 用户信息已经变更
     * @param userIds 变更的用户id列表
     */
    fun onUserInfoChanged(userIds: List<Long>?)
}
