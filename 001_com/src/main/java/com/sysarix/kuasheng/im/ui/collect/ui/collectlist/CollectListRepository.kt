/*
 * Wraps three remote calls for the user's favorites: fetching the list, batch-saving and deleting.
 * Each method sends a method-name string and its request object through one shared service,
 * converts the raw reply into a typed BaseResponse inside handleRequest, logs it, and returns that
 * same response to the caller.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.collectlist

import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseApiService
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel
import com.sysarix.kuasheng.im.ui.collect.net.request.AddCollectRequest
import com.sysarix.kuasheng.im.ui.collect.net.request.CollectListRequest
import com.sysarix.kuasheng.im.ui.collect.net.request.DelCollectRequest

import unnamed.BaseResponse

class CollectListRepository : BaseRepository() {

    /**
     * Built on the first read of service.value, so creating the repository does no network setup;
     * every later call reuses that one service.
     */
    private val service = lazy { RetrofitHelper.instance.getService(BaseApiService::class.java) }

    suspend fun getCollectListFromService(reqInfo: CollectListRequest): BaseResponse<Any> {
        return handleRequest {
            // The list reply is converted as a plain object, so callers receive data typed as Any
            // and must cast it themselves.
            service.value.request("kuasheng.fqc.ksUserFavorite.list", reqInfo).toRespObj(Any::class.java)
        }.apply {
            KyLog.et(TAG, "getCollectListFromService: $this")
        }
    }

    suspend fun addCollectToService(reqInfo: AddCollectRequest): BaseResponse<List<CollectModel>> {
        return handleRequest {
            // Save and delete replies are converted as arrays of CollectModel rather than as a
            // single object.
            service.value.request("kuasheng.fqc.ksUserFavorite.batchSave", reqInfo).toRespArray(CollectModel::class.java)
        }.apply {
            KyLog.et(TAG, "addCollectToService: $this")
        }
    }

    suspend fun removeCollectToNet(reqInfo: DelCollectRequest): BaseResponse<List<CollectModel>> {
        return handleRequest {
            service.value.request("kuasheng.fqc.ksUserFavorite.delete", reqInfo).toRespArray(CollectModel::class.java)
        }.apply {
            KyLog.et(TAG, "removeCollectToNet: $this")
        }
    }

    companion object {
        private const val TAG = "CollectListRepository"
    }
}
