package com.sysarix.kuasheng.biz.update.utils

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.update.const_.Const
import com.sysarix.kuasheng.common.http.util.EnvironmentUtils
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object KvUpdateUtils {
    private const val KYE_UPDATE_INFO = "kye_update_info"
    private const val KYE_UPDATE_NORMAL_TIME = "kye_update_normal_time"
    private const val KYE_DOWNLOAD_TYPE = "kye_download_type"
    private const val KYE_INSTALL_ACTION = "kye_install_action"
    private const val KYE_INSTALL_BEFORE_VERSION = "kye_install_BEFORE_VERSION"


    var mIUserService: IUserService? = null

    private val account: String?
        get() {
            if (mIUserService == null) {
                mIUserService = PluginService.getService(
                    IUserService::class.java
                )
            }
            return mIUserService?.getEmployeeNumber()
        }

    private fun compKey(key: String?): String {
        return key + account + EnvironmentUtils.getEnvironmentName()
    }

    fun saveUpdateInfo(data: String?) {
        if (null != data) {
            KvUtils.encode(KYE_UPDATE_INFO, data)
        }
    }

    fun getUpdateInfo(): String? {
        return KvUtils.decodeString(KYE_UPDATE_INFO)
    }

    fun saveUpdateNormalTime(data: String?) {
        if (null != data) {
            KvUtils.encode(KYE_UPDATE_NORMAL_TIME, data)
        }
    }

    fun getUpdateNormalTime(): String? {
        return KvUtils.decodeStringDef(KYE_UPDATE_NORMAL_TIME, "0000-00-00")
    }

    fun saveDownloadType(type: Int) {
        KvUtils.encode(compKey(KYE_DOWNLOAD_TYPE), type)
    }

    fun getDownloadType(): Int {
        val integer = if (Const.updateAccounts.contains(this.account)) 0 else 1
        return KvUtils.decodeInt(compKey(KYE_DOWNLOAD_TYPE), integer)!!
    }

    fun saveInstallAction(action: Boolean) {
        KvUtils.encode(compKey(KYE_INSTALL_ACTION), action)
    }


    fun getInstallAction(): Boolean {
        return KvUtils.decodeBoolean(compKey(KYE_INSTALL_ACTION), false)
    }

    fun saveInstallBeforeVersion(action: Int) {
        KvUtils.encode(compKey(KYE_INSTALL_BEFORE_VERSION), action)
    }

    fun getInstallBeforeVersion(): Int? {
        return KvUtils.decodeInt(compKey(KYE_INSTALL_BEFORE_VERSION), 0)
    }
}
