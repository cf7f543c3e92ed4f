/*
 * Loads the medal resource configuration from a cached JSON string or page by page from the
 * server, and looks up IM user info through a lazily fetched plugin service.
 * getAllMetalsConfigCircle passes a callback to getAllMetalsConfigSingle, which uses
 * getNeedUpdateConfigTime to choose between the cache and a paged request. The companion fields
 * page and metals hold progress across the recursive page requests. When a page comes back short,
 * the combined rows go to MetalResourceDataManager and the fetch time is saved, and that time
 * decides later cache reads.
 */
package com.sysarix.kuangsheng.biz.medal

import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.sysarix.kuangsheng.biz.medal.help.metal.MedalCacheUtil
import com.sysarix.kuangsheng.biz.medal.help.metal.MetalResourceDataManager
import com.sysarix.kuangsheng.biz.medal.mode.MetalResourceConfigInfo
import com.sysarix.kuangsheng.biz.medal.mode.MetalResourceInfo
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuangsheng.biz.medal.mode.req.MetalConfigReqInfo
import com.sysarix.kuangsheng.biz.medal.service.MedalRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

class MedalManager {
    companion object {

        /**
         * Filled on the first getImKitService call; if the lookup returns null it is tried again
         * on the next call.
         */
        private var imKitService: IImKitService? = null
        /**
         * Built with the looper of the thread that first touches the companion, so posted cache
         * callbacks run on that thread.
         */
        private val handler = Handler()

        /**
         * Companion state shared by every call: metals collects rows across pages, and page is the
         * next page to ask for.
         */
        var metals: ArrayList<MetalResourceInfo> = ArrayList()
        var page = 1
        var pageSize = 50
        private fun getImKitService(): IImKitService? {
            if (imKitService == null) {
                imKitService = PluginService.getService(IImKitService::class.java)
            }
            return imKitService
        }

        fun isSelfAccount(
            imUserId: Long?
        ): Boolean {
            // Null ids give false; only the literal id 2 gives true.
            return imUserId != null && 2L == imUserId
        }

        /**
         * 获取用户信息
         */
        fun getUserInfo(
            imUserId: Long?,
            observer: Observer<UserInfo?>
        ) {
            // Null or non-positive ids never reach the observer; only an error is logged.
            if (imUserId != null && imUserId > 0) {
                try {
                    var imKitService = getImKitService()
                    // The observer is called synchronously with the parsed result; if anything
                    // throws, it is not called at all.
                    observer.onChanged(GsonUtils.fromJson(imKitService?.getUser(imUserId), UserInfo::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            KyLog.e("TodoDynamicBinder", "getUserInfo imUserId is Empty!", true)
        }

        /**
         * 获取全量勋章配置（网络或缓存）
         */
        fun getAllMetalsConfigCircle(fromNet: Boolean): List<MetalResourceInfo> {
            // The list is returned at once, and the callback fills it later. For the cache path
            // this always happens after the return, because the result comes through handler.post.
            val tempMetals: MutableList<MetalResourceInfo> = ArrayList()
            getAllMetalsConfigSingle(fromNet, page, pageSize, object : MedalManager.OnGlobalActivitiesCallback {
                override fun callBack(value: String?) {
                    try {
                        // A null result drops any pages collected so far and starts the next fetch
                        // from page 1.
                        if (value == null) {
                            page = 1
                            metals.clear()
                            return
                        }
                        if (fromNet) {
                            // Only the first page clears metals, so rows from later pages add to
                            // earlier ones.
                            if (page == 1) {
                                metals.clear()
                            }
                            val configInfo = GsonUtils.fromJson(value, MetalResourceConfigInfo::class.java)
                            val rows = configInfo.rows
                            if (rows != null) {
                                // A full page means there may be more, so the method calls itself
                                // with page + 1. For example, with pageSize 50, pages of 50, 50
                                // and 20 rows move page from 1 to 3, leave 120 rows in metals, and
                                // then the short page saves them. If rows is null, nothing is
                                // saved and page keeps its value.
                                if (rows.size >= pageSize) {
                                    page++
                                    metals.addAll(rows)
                                    //循环请求子页数据
                                    getAllMetalsConfigCircle(fromNet)
                                } else {
                                    metals.addAll(rows)
                                    page = 1
                                    // Saving this time makes getNeedUpdateConfigTime return false
                                    // for the next 24 hours, so later calls without fromNet read
                                    // the cache.
                                    MedalCacheUtil.saveRequestMedalConfigTime(System.currentTimeMillis())
                                    MetalResourceDataManager.getInstance().updateMedalResourceInfo(
                                        CommonHelper.toJson(
                                            metals
                                        )
                                    )
                                    //加入到临时List中
                                    tempMetals.addAll(metals)
                                    // Cleared after copying, so the shared list is empty for the
                                    // next fetch while tempMetals keeps the rows.
                                    metals.clear()
                                    KyLog.d(
                                        "MedalDialogManager", "getAllMetalsConfigCircle 网络获取配置勋章保存成功，" +
                                                "总数量为：" + tempMetals.size, false
                                    )
                                }
                            }
                        } else {
                            // value is already a JSON string here; it is parsed directly as an
                            // array.
                            val list = JSON.parseArray(
                                value,
                                MetalResourceInfo::class.java
                            )
                            tempMetals.addAll(list)
                            KyLog.d(
                                "MedalDialogManager", "getAllMetalsConfigCircle 缓存获取配置勋章保存成功，" +
                                        "总数量为：" + tempMetals.size, false
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
            return tempMetals
        }

        /**
         * 分页获取勋章配置，缓存未过期时从缓存读取
         */
        private fun getAllMetalsConfigSingle(fromNet: Boolean, page: Int, pageSize: Int, listener: OnGlobalActivitiesCallback) {
            // The cache is read only when the caller did not force the network and the last fetch
            // is under a day old. Otherwise the given page is requested.
            if (!getNeedUpdateConfigTime("metals_config") && !fromNet) {
                KyExecutor.execute(0) {
                    val medalResourceInfo: String? = MedalCacheUtil.getMedalResourceInfo()
                    // A null cache value produces no callback, while an empty string is reported
                    // as null.
                    if (medalResourceInfo != null) {
                        if (!TextUtils.isEmpty(medalResourceInfo)) {
                            handler.post { listener.callBack(medalResourceInfo) }
                        } else {
                            handler.post { listener.callBack(null) }
                        }
                    }
                }
            } else {
                val configReqInfo = MetalConfigReqInfo()
                configReqInfo.client = "android"
                configReqInfo.page = page
                configReqInfo.pageSize = pageSize
                request({
                    MedalRepository().getAllMetalsConfig(configReqInfo)
                }, {
                    onSuccess = { configInfo ->
                        if (configInfo != null) {
                            // The response object is serialised back to a JSON string, because the
                            // callback only takes strings.
                            listener.callBack(CommonHelper.toJson(configInfo))
                        } else {
                            listener.callBack(null)
                        }
                    }

                    // A failure is reported to the callback as null, which resets paging.
                    onFailed = { code, msg ->
                        listener.callBack(null)
                        KyLog.i("medal", "getAllMetalsConfigSingle onFailed code=" + code + ",msg=" + msg)
                    }

                    onComplete = {
                        KyLog.it("medal", "getAllMetalsConfigSingle onComplete")
                    }
                })
            }
        }

        /**
         * 判断是否需要刷新配置 勋章首次安装-每天
         */
        private fun getNeedUpdateConfigTime(updateType: String): Boolean {
            // For update types other than metals_config the time stays at now, so the result is
            // false.
            var requestMedalConfigTime = System.currentTimeMillis()
            if (updateType == "metals_config") {
                requestMedalConfigTime = MedalCacheUtil.getRequestMedalConfigTime()
            }
            // The result is true when nothing was saved yet (0) or the saved time is more than
            // 86,400,000 ms old. For example, a time saved 25 hours ago gives true.
            return requestMedalConfigTime == 0L || System.currentTimeMillis() - requestMedalConfigTime > 24 * 3600 * 1000 // 24小时更新一次
        }
    }

    /**
     * Gets one JSON string per result, or null for failure or empty data.
     */
    interface OnGlobalActivitiesCallback {
        fun callBack(value: String?)
    }

}
