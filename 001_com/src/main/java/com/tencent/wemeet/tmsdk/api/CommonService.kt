package com.tencent.wemeet.tmsdk.api

import com.tencent.wemeet.tmsdk.callback.IApplicationLifeCycle
import com.tencent.wemeet.tmsdk.callback.SDKCallback
import com.tencent.wemeet.tmsdk.data.InitParams
import com.tencent.wemeet.tmsdk.data.NotificationConfig

/**
 * 公共功能
 */
interface CommonService {
    /**
     * TM初始化，结果通过回调返回
     */
    fun initialize(initParam: InitParams, callback: SDKCallback)

    /**
     * 使用setListener方法设置回调对象
     */
    fun setListener(callback: IApplicationLifeCycle?)

    /**
     * 使用removeListener方法移除回调对象
     */
    fun removeListener()

    /**
     * 是否初始化中
     */
    fun isInitializing(): Boolean

    /**
     * 是否初始化完成
     */
    fun isInitialized(): Boolean

    /**
     * 关闭SDK
     */
    fun uninitialize()

    /**
     * 刷新SDK授权码
     */
    fun refreshSDKToken(newSdkToken: String): Int

    /**
     * 获取SDK版本
     */
    fun getSDKVersion(): String

    /**
     * 获取当前的SDKToken
     */
    fun getCurrentSDKToken(): String

    /**
     * 展示日志
     */
    fun showLogs()

    /**
     * 处理schema
     */
    fun handleSchema(schema_url: String)

    /**
     * 预加载tmSDK
     */
    fun preLoadTMSDK()

    /**
     * 外部设置代理信息
     */
    fun setProxyInfo(proxyInfo: String)

    /**
     * 设置会议通知
     */
    fun setMeetingNotificationConfig(notificationConfig: NotificationConfig)
}
