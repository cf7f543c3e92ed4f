package com.sysarix.kuasheng.api

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Config values travel as strings through Observer<String>, so callers parse the type themselves.
 */
interface IConfigService : IProvider {
    /**
     * 获取全局配置
     * @param key 配置key 返回对应值，没有key时，返回全部
     * @param fromNet 强制刷新
     * @param observer 获取回调
     */
    fun getGlobalConfig(
        key: String? = null,
        fromNet: Boolean = false,
        observer: Observer<String>? = null
    )

    /*获得开发者配置*/
    fun isDeveloper(): Boolean

    /*开启开发者模式*/
    fun openDeveloper()

    //腾讯云全局配置
    fun qcloudConfig(observer: Observer<String>)

    /**
     * 是否有群员数量无限制配置名单，用户、和群唯一
     */
    val globalBossAccountMap: Set<String>

    /**
     * 直接获取全局配置
     * @param key 配置key
     * @return 对应value
     */
    fun getGlobalConfigFromCache(key: String?) : String?

    /**
     * 公告通知弹窗黑名单
     */
    fun hasLocalGrayAccountMap(account : String) : Boolean
}
