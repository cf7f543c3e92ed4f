/*
 * Handles the server side of the user's collected stickers. Listing, saving, deleting and
 * reordering each send a named method string and a payload through one shared API service, inside
 * the inherited handleRequest wrapper, and parse the reply into a typed body. Uploading a sticker
 * file goes through the IM SDK instead and is exposed as a Flow of URL strings.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker

import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseApiService
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.im.ui.chat.sticker.bean.CollectListBean
import com.sysarix.kuasheng.im.ui.chat.sticker.bean.CollectSaveBean
import com.sysarix.kuasheng.im.ui.chat.sticker.bean.CollectStickerInfoJsonModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.BaseResponse

class CollectRepository : BaseRepository() {
    /**
     * Created on first use and shared by every request method here.
     */
    private val service: BaseApiService by lazy {
        RetrofitHelper.getInstance().getService(BaseApiService::class.java)
    }

    suspend fun getCollectList(): BaseResponse<CollectListBean> {
        return handleRequest {
            // The list request always sends a fixed timetag of 0.
            val respMap = mapOf(
                "timetag" to 0,
            )
            service.request(
                "kuasheng.ksUserCustomerExpression.list",
                respMap
            ).toRespObj(CollectListBean::class.java)
        }.apply { KyLog.et(TAG, "getCollectList: $this") }
    }

    /**
     * Each SDK callback emits one string. awaitClose keeps the flow open until the collector
     * cancels, because no callback closes the channel, so a collector must stop after the first
     * value or its collection never completes.
     */
    fun uploadCollectSticker(path: String): Flow<String> = callbackFlow {
        ImSdkManager.asyncUploadFileWithoutProcess(path, object : RequestCallback {
            override fun onError(errorCode: Int, errorStr: String?) {
                KyLog.et(TAG, "onError: $errorCode $errorStr")
                // An empty URL signals a failed upload
                trySend("")
            }

            override fun onSuccess(url: Any?) {
                // A non-String success result emits nothing, so the collector keeps waiting.
                if (url !is String) {
                    return
                }
                KyLog.et(TAG, "onSuccess: $url")
                trySend(url)
            }
        })
        // The empty block means nothing is unregistered from the SDK on cancellation.
        awaitClose { }
    }


    suspend fun saveCollectSticker(collectStickerInfoJsonModel: CollectStickerInfoJsonModel): BaseResponse<CollectSaveBean> =
        handleRequest {
            service.request(
                "kuasheng.ksUserCustomerExpression.save",
                collectStickerInfoJsonModel
            ).toRespObj(CollectSaveBean::class.java)
        }.apply {
            KyLog.et(TAG, "saveCollectSticker: $this")
        }

    /**
     * The ids go as one array under "ids", and the reply is parsed as Any, so no typed payload
     * comes back.
     */
    suspend fun deleteCollectSticker(ids: LongArray) = handleRequest {
        val respMap = mapOf(
            "ids" to ids
        )
        service.request(
            "kuasheng.ksUserCustomerExpression.delete",
            respMap
        ).toRespObj(Any::class.java)
    }

    /**
     * Same payload shape as delete, sent under the move method name.
     */
    suspend fun moveFirstCollectSticker(ids: LongArray) = handleRequest {
        val respMap = mapOf(
            "ids" to ids
        )
        service.request(
            "kuasheng.ksUserCustomerExpression.move",
            respMap
        ).toRespObj(Any::class.java)
    }

    companion object {
        private const val TAG = "CollectRepository"
    }
}
