/*
 * Decides whether the app is in root mode by combining a cached flag, the root user saved through
 * KvLoginUtil, and the specialLogin value of the IUserService plugin. One shared instance holds
 * the flag, and isRootUser sets it to true as soon as a saved root user is found.
 */
package com.sysarix.kuasheng.biz.login.util

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.net.res.LoginResBean
import com.sysarix.kuasheng.router.PluginService

class RootUserHelper private constructor() {
    companion object {
        private val instance = RootUserHelper()
        fun getInstance(): RootUserHelper {
            return instance
        }


        /** 根模式判断 */
        fun isRootMode(): Boolean {
            // Root mode needs a root user, and a specialLogin that is false or a service that is
            // missing.
            return getInstance().isRootUser() && !getInstance().isCurrentAccountNotRoot()
        }
    }

    private var isRootUser: Boolean = false

    /**
     * 设置是否为根模式
     */
    fun setRootUser(isRootUser: Boolean){
        this.isRootUser = isRootUser
    }
    /**
     * 是否为根模式
     */
    fun isRootUser(): Boolean {
        val rootUser = getRootUser()
         if (isRootUser ||  rootUser != null){
             // Once set, the flag stays true until setRootUser(false) is called, even if the saved
             // user is later removed.
             isRootUser = true
             return true
         }
        return false
    }

    /**
     * 是否非Root对应的账号
     */
    fun isCurrentAccountNotRoot(): Boolean {
        return try {
            val service = PluginService.getService(IUserService::class.java)
            return if (service != null) {
                service.specialLogin
            }else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed service lookup counts as a non-root account, so isRootMode then returns
            // false.
            true
        }
    }

    /**
     * 保存Root对应的账号
     */
    fun saveRootUser(userInfo: LoginResBean?) {
        KvLoginUtil.saveRootUserInfo(userInfo)
    }

    /**
     * 获取Root对应的账号
     */
    fun getRootUser(): LoginResBean? {
        return KvLoginUtil.getRootUserInfo()
    }


    fun getSpecialAccount(): String? {
        val rootUserInfo = KvLoginUtil.getRootUserInfo()
        // Returns null when no root user is saved or it has no personInfo.
        return rootUserInfo?.personInfo?.employeeNumber
    }

}
