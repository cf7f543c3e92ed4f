/*
 * Keeps the recently used app list in key-value storage as a JSON array of RecentUseAppItem, and
 * separately uploads single usage records to the server. addRecent reads the stored JSON, drops
 * the matching entry, puts the new item at the front and writes the whole list back.
 * replaceAllRecent overwrites the list from app ids. getRecentList parses the stored list and maps
 * each appId to a menu code, then to an AppModel through WorkAppModelManager. recentlySave never
 * touches local storage, and the local methods never upload.
 */
package com.sysarix.kuasheng.workbench.manager

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.model.AppRecentlySaveReqInfo
import com.sysarix.kuasheng.workbench.model.RecentUseAppItem
import com.sysarix.kuasheng.workbench.net.ApiRepository
import com.sysarix.kuasheng.workbench.utils.KvWorkUtils

/**
description：App使用管理
 */
class WorkAppRecentUseManager {
    companion object {
        /**
         * Built on first access; the SYNCHRONIZED lazy lock makes concurrent first callers share
         * one instance.
         */
        val instance: WorkAppRecentUseManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WorkAppRecentUseManager() }
    }

    val tag = "WorkAppRecentUseManager"

    /**
     * Used only by recentlySave for the upload.
     */
    private val repository = ApiRepository()

    /**
     * 保存最近使用App
     * 方法用于将最近使用的app保存到服务器。它接受应用程序ID（appId）和使用日期（useDate）作为参数。
     * @param appId 应用程序的ID
     * @param useDate 最近使用的日期 (毫秒),默认是当前时间
     */
    fun recentlySave(appId: Int?, useDate: Long? = System.currentTimeMillis()) {
        if (appId == null || appId == 0) {  // appId为null或0时不上传
            KyLog.e(tag, "recentlySave appId == 0")
            return
        }
        // The request always holds exactly one record; for example, recentlySave(12) sends a
        // single entry with appId 12 and the current time in milliseconds.
        val list = mutableListOf<AppRecentlySaveReqInfo.KsApplicationRecentlyListBean>().apply {
            // useDate is nullable; a null value falls back to the current time.
            add(AppRecentlySaveReqInfo.KsApplicationRecentlyListBean(appId, useDate ?: System.currentTimeMillis()))
        }
        val info = AppRecentlySaveReqInfo(list)
        // request runs the repository call and reports through the callbacks set in the second
        // lambda. Success and completion do nothing, so an upload never changes the local recent
        // list.
        request({
            repository.recentlySave(info)
        }) {
            setOnSuccess {
            }
            // A failure is only logged with its code and message; nothing is retried or queued.
            setOnFailed { code, msg ->
                KyLog.e(tag, "recentlySave code:$code, msg:$msg")
            }
            setOnComplete {
            }
        }
    }

    /**
     * 返回最近使用的App列表
     */
    fun getRecentList(): MutableList<AppModel> {
        // Result order follows the stored order, which addRecent keeps newest first.
        val list = arrayListOf<AppModel>()
        try {
            val recentlyJson = KvWorkUtils.getRecentWorkApps()
            // A missing or empty stored string returns an empty list.
            if (!TextUtils.isEmpty(recentlyJson)) {
                val recentWorkApps = JSON.parseArray(recentlyJson, RecentUseAppItem::class.java)
                recentWorkApps.forEach {
                    // Parsed elements may be null, so appId goes in as nullable. The lookup chain
                    // is appId, then menu code, then the AppModel in the model hash map.
                    val menuCode = WorkAppModelManager.instance.getMenuCode(it?.appId)
                    val model = WorkAppModelManager.instance.getAppModelHashMap()?.get(menuCode)
                    // Skips ids with no loaded model and models whose displayFlag is 0. For
                    // example, stored ids [5, 7], where 7 has displayFlag 0, return only app 5's
                    // model.
                    if (model != null && model.displayFlag != 0) {
                        list.add(model)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * 将一个AppItem添加到最近使用的应用程序列表中，即插入到最新位置
     *
     * @param appId 应用的appId
     * @param useDate 使用时间, 默认是当前时间
     * @param needUpload 是否需要上传记录到服务端，默认0
     */
    fun addRecent(appId: Int, useDate: Long = System.currentTimeMillis(), needUpload: Int = 0) {
        try {
            val addRecentItems = arrayListOf<RecentUseAppItem>()
            addRecentItems.add(RecentUseAppItem(appId, useDate, needUpload))

            val recentJson = KvWorkUtils.getRecentWorkApps()

            val newRecentItems = arrayListOf<RecentUseAppItem>()
            if (TextUtils.isEmpty(recentJson)) {
                newRecentItems.addAll(addRecentItems)
            } else {
                val oldRecentItems = JSON.parseArray(recentJson, RecentUseAppItem::class.java)
                newRecentItems.addAll(oldRecentItems)
                addRecentItems.forEach {
                    // remove deletes only the first entry equal to the new item under
                    // RecentUseAppItem's equality. For example, stored [3, 5] plus addRecent(5)
                    // gives [5, 3] when the old 5 compares equal.
                    newRecentItems.remove(it)
                }
                // Index 0 always holds the latest use, which getRecentList relies on for its
                // order.
                newRecentItems.addAll(0, addRecentItems)
            }
            // The whole list is rewritten on every call.
            KvWorkUtils.saveRecentWorkApps(JSON.toJSONString(newRecentItems))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 替换现有的最近使用应用程序列表
     *
     * @param appIds 代表应用程序的整数列表，即角标为0时appId为最近使用
     */
    fun replaceAllRecent(appIds: MutableList<Int>) {
        try {
            // Only appId is set; the other fields take RecentUseAppItem's constructor defaults.
            // Input order is kept, so index 0 stays the most recent.
            val recentItems = arrayListOf<RecentUseAppItem>()
            appIds.forEach {
                recentItems.add(
                    RecentUseAppItem(
                        it,
                    )
                )
            }
            // Replaces everything; an empty appIds list stores an empty JSON array, which
            // getRecentList reads back as an empty list.
            KvWorkUtils.saveRecentWorkApps(JSON.toJSONString(recentItems))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
