/*
 * Sends collect-list reads and writes to the collect DAO of CollectModeRoomDatabase, fetching it
 * through getDatabase on every call with the Application context captured once. Paged queries
 * treat favorCreateTime as a cursor. A value below 1 asks the DAO for the first page with only a
 * limit. Any other value is passed to the DAO, together with limit, as the last loaded collect
 * time. The picture, file, link and message-record queries repeat the same branching with their
 * own DAO methods. No method here switches threads, so callers decide where the database work
 * runs.
 */
package com.sysarix.kuasheng.im.ui.collect.utils

import android.app.Application

import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel
import com.sysarix.kuasheng.im.ui.collect.mode.database.CollectModeRoomDatabase

object CollectDbProviderManager {

    /**
     * Read from AppGlobals once, when this object is first used; every later database call reuses
     * it.
     */
    private var mContext: Application = AppGlobals.get()

    /**
     * The result is nullable, so callers must handle the case where the DAO finds no row.
     */
    fun queryLastCollect(): CollectModel? {
        return CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao().queryLastCollect()
    }

    /**
     * 插入收藏列表数据
     */
    fun insert(collectModels: List<CollectModel>) {
        CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao().insertItems(collectModels)
    }

    fun insert(collectModel: CollectModel) {
        CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao().insertItem(collectModel)
    }

    /**
     * 分页查询全部收藏列表数据
     *
     * [limit] 每页流量
     * [favorCreateTime] 最后一个收藏时间
     */
    fun query(favorCreateTime: Long, limit: Int): List<CollectModel> {
        return CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao()
            .run {
                // Example: 0 (nothing loaded yet) calls query(limit), while 1700 calls query(1700,
                // limit). Negative values also take the first-page branch.
                if (favorCreateTime < 1) {
                    query(limit)
                } else {
                    query(favorCreateTime, limit)
                }
            }
    }

    /**
     * 分页查询全部编辑图片列表数据
     *
     * [limit] 每页流量
     * [favorCreateTime] 最后一个收藏时间
     */
    fun queryPic(favorCreateTime: Long, limit: Int): List<CollectModel> {
        return CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao()
            .run {
                // Same cursor rule as query: any value below 1 drops the time argument.
                if (favorCreateTime < 1) {
                    queryPic(limit)
                } else {
                    queryPic(favorCreateTime, limit)
                }
            }
    }

    /**
     * 分页查询全部编辑文件列表数据
     *
     * [limit] 每页流量
     * [favorCreateTime] 最后一个收藏时间
     */
    fun queryFile(favorCreateTime: Long, limit: Int): List<CollectModel> {
        return CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao()
            .run {
                if (favorCreateTime < 1) {
                    queryFile(limit)
                } else {
                    queryFile(favorCreateTime, limit)
                }
            }
    }

    /**
     * 分页查询全部编辑链接列表数据
     *
     * [limit] 每页流量
     * [favorCreateTime] 最后一个收藏时间
     */
    fun queryLink(favorCreateTime: Long, limit: Int): List<CollectModel> {
        return CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao()
            .run {
                if (favorCreateTime < 1) {
                    queryLink(limit)
                } else {
                    queryLink(favorCreateTime, limit)
                }
            }
    }

    /**
     * 分页查询全部编辑消息记录列表数据
     *
     * [limit] 每页流量
     * [favorCreateTime] 最后一个收藏时间
     */
    fun queryMessageRecord(favorCreateTime: Long, limit: Int): List<CollectModel> {
        return CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao()
            .run {
                if (favorCreateTime < 1) {
                    queryMessageRecord(limit)
                } else {
                    queryMessageRecord(favorCreateTime, limit)
                }
            }
    }


    fun queryAllCount(): Int {
        return CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao().queryAllCount()
    }

    /**
     * msgId may be null and is handed to the DAO unchanged.
     */
    fun delCollectByMsgId(msgId: String?) {
        CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao().delCollectByMsgId(msgId)
    }

    fun update(collectModels: CollectModel) {
        CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao().updateItem(collectModels)
    }

    fun update(collectModelList: List<CollectModel>) {
        CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao().updateItems(collectModelList)
    }

    /**
     * key may be null and is forwarded as is; the DAO query decides what counts as a match.
     */
    fun queryByKey(key: String?): List<CollectModel> {
        return CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao().queryByKey(key)
    }

    fun delCollect(collectModelList: List<CollectModel>) {
        CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao().deleteItems(collectModelList)
    }

    /**
     * state is passed straight through to the DAO filter without any checks.
     */
    fun queryByState(state: Int): List<CollectModel> {
        return CollectModeRoomDatabase.getDatabase(mContext).collectModelTableDao().queryByState(state)
    }

}
