/*
 * Keeps a process-wide key/value configuration, served from memory, from a persisted copy read and
 * written through KvConfigUtils, or from the config API. getGlobalConfig decides per call: it goes
 * to the network when forced, when the saved timestamp is missing or older than UPDATE_TIME, or
 * when neither memory nor disk holds data; otherwise it answers at once from cache. Each path
 * refills the shared configMaps through setConfigMapsCache. Answers are either one value looked up
 * by code or, for an empty key, the whole map as JSON. A separate call forwards the cloud config
 * as JSON, or null on failure.
 */
package com.sysarix.kuasheng.biz.configs

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.sysarix.kuasheng.biz.configs.net.ConfigApiRepository
import com.sysarix.kuasheng.biz.configs.net.req.GlobalReqInfo
import com.sysarix.kuasheng.biz.configs.net.res.Config
import com.sysarix.kuasheng.biz.configs.utils.KvConfigUtils
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils

class GlobalConfigManager {

    private val repository = ConfigApiRepository()
    /**
     * Code-to-value map shared by all readers; each refill clears it first, so it holds only the
     * active entries of the latest list.
     */
    val configMaps = mutableMapOf<String, String>()


    /**
     * Example: fromNet false, timestamp 3 hours old, map non-empty, so the observer is called at
     * once with the cached value; with a 25-hour-old timestamp the same call waits for the
     * network.
     */
    fun getGlobalConfig(key: String?, fromNet: Boolean = false, observer: Observer<String>? = null) {
        // 读取缓存
        if (fromNet || getNeedUpdateTime() || !canSync()) {
            getGlobalConfigFromNet(key, observer)
        } else {
            observer?.onChanged(getGlobalConfigFromCache(key))
        }
    }

    fun getGlobalConfigFromCache(key: String?): String? {
        if (configMaps.isNotEmpty()) {
            // A code that is not in the map yields null here, unlike the network path, which
            // yields an empty string.
            return if (!TextUtils.isEmpty(key)) {
                configMaps[key]
            } else {
                CommonHelper.toJson(configMaps)
            }
        } else {
            // 内存中没有，去磁盘中加载
            val value: List<Config>? =
                setConfigMapsCache(KvConfigUtils.getGlobalConfigs())
            // Loading the disk copy also fills configMaps, so the next call takes the in-memory
            // branch.
            value?.let {
                return if (!TextUtils.isEmpty(key)) {
                    getValue(key, it)
                } else {
                    CommonHelper.toJson(configMaps)
                }
            }
        }
        // Reached when the disk copy is empty or parses to an empty list.
        return ""
    }

    private fun getGlobalConfigFromNet(key: String?, observer: Observer<String>?) {
        request({
            repository.getGlobalConfig(GlobalReqInfo(client = "android"))
        }) {
            // A null confList leaves memory, disk and timestamp untouched, so a stale timestamp
            // keeps sending later calls to the network.
            onSuccess = {
                KyLog.it(TAG, "getGlobalConfig onSuccess")
                it?.confList?.let { config ->
                    setConfigMapsCache(config)
                    KvConfigUtils.setGlobalConfigs(
                        JSON.toJSONString(config)
                    )
                    // Stamping after saving restarts the window that getNeedUpdateTime checks.
                    KvConfigUtils.setGlobalConfigsTime(System.currentTimeMillis())
                }
            }
            // On failure the disk copy, if it parses to a non-empty list, replaces the in-memory
            // map.
            onFailed = { code, msg ->
                KyLog.it(TAG, "getGlobalConfig onFailed code=$code,msg=$msg")
                // 读取缓存中的数据
                setConfigMapsCache(KvConfigUtils.getGlobalConfigs())
            }
            onComplete = {
                KyLog.it(TAG, "getGlobalConfig onComplete")
                val value = if (!TextUtils.isEmpty(key)) {
                    // Missing codes map to an empty string rather than null.
                    if (configMaps.containsKey(key)) configMaps[key] else ""
                } else {
                    CommonHelper.toJson(configMaps)
                }
                observer?.onChanged(value)
            }
        }
    }

    fun qcloudConfig(observer: Observer<String>?) {
        request({
            repository.qcloudConfig()
        }) {
            // The result object is serialized with Gson, while failure passes null, so observers
            // must accept null.
            onSuccess = {
                observer?.onChanged(GsonUtils.toJson(it))
            }
            onFailed = { _, _ ->
                observer?.onChanged(null)
            }
            onComplete = {
            }
        }
    }

    private fun canSync(): Boolean {
        // False only when both memory and the saved string are empty, which forces a network fetch
        // even inside the update window.
        return configMaps.isNotEmpty() || !TextUtils.isEmpty(KvConfigUtils.getGlobalConfigs())
    }

    private fun setConfigMapsCache(configs: String?): List<Config>? {
        return if (!TextUtils.isEmpty(configs)) {
            val configList = JSON.parseArray(configs, Config::class.java)
            // An empty parsed list returns null without clearing the current map.
            if (configList.isNotEmpty()) {
                setConfigMapsCache(configList)
                return configList
            }
            null
        } else {
            null
        }
    }

    private fun setConfigMapsCache(configs: List<Config>) {
        // Example: entries (a,"1",1), (b,"",1), (c,"3",0) leave only a->"1"; a repeated code keeps
        // the later entry.
        configMaps.clear()
        configs.forEach {
            if (it?.code?.isNotEmpty() == true && it.value?.isNotEmpty() == true && it.state == 1) {
                configMaps[it.code!!] = it.value!!
            }
        }
    }


    private fun getValue(key: String?, confList: List<Config>): String {
        if (!TextUtils.isEmpty(key)) {
            confList.forEach {
                // Same filter as the map, but the first matching entry wins.
                if (it?.code?.isNotEmpty() == true && it.value?.isNotEmpty() == true && key == it.code && it.state == 1) {
                    return it.value.orEmpty()
                }
            }
        }
        return ""
    }

    /**
     * 判断配置文件是否需要更新
     */
    private fun getNeedUpdateTime(): Boolean {
        val updateTime = KvConfigUtils.getGlobalConfigsTime()
        // A zero timestamp means nothing was ever saved, so an update is needed.
        return if (updateTime != 0L) {
            System.currentTimeMillis() - updateTime > UPDATE_TIME
        } else {
            true
        }
    }

    companion object {
        /**
         * 24 hours in milliseconds: 86,400,000.
         */
        const val UPDATE_TIME = 1000 * 60 * 60 * 24L
        private const val TAG = "GlobalConfigManager"

        /**
         * Created lazily, once, under a lock; getInstance gives Java callers the same object.
         */
        @get:JvmName("instance")
        val instance: GlobalConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalConfigManager() }
        @JvmStatic fun getInstance() = instance
    }
}
