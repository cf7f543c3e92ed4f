/*
 * Caches the result of a user check request and answers blacklist and whitelist queries from it,
 * treating a missing result as false for both. On first access the object registers for network
 * callbacks, and each time the network becomes available it runs the check again.
 */
package com.torrelia.workcircle.manager

import com.torrelia.workcircle.OnResponseListener
import com.torrelia.workcircle.data.net.checkUser
import com.torrelia.workcircle.data.net.resp.CheckUserResp
import com.sysarix.kuasheng.common.kit.util.NetWorkMonitorManager

/**
 * 用户状态管理者
 */
object WorkCircleUserStateManager : NetWorkMonitorManager.NetWorkStateCallback {

    // 用户状态
    private var mCheckUserResp: CheckUserResp? = null

    init {
        NetWorkMonitorManager.getInstance().register(this)
    }

    fun initUserState() {
        checkUser(object : OnResponseListener {
            override fun onSuccess(response: Any?) {
                if (response is CheckUserResp) {
                    mCheckUserResp = response
                }
            }

            // A failed check keeps any earlier cached result.
            override fun onFailure(errCode: Int, errMsg: String?) {
            }

        })
    }

    /**
     * 是否在黑名单里
     */
    fun isInBlackList() = mCheckUserResp?.blacklist ?: false

    /**
     * 是否在白名单里
     */
    fun isInWhiteList() = mCheckUserResp?.whitelist ?: false

    override fun onAvailable() {
        initUserState()
    }

    override fun onUnavailable() {

    }
}
