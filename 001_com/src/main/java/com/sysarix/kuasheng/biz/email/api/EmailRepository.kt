/*
 * Wraps remote calls for email accounts and messages. Each call sends a method name, with a
 * parameter map or an empty object, through baseService.request inside the inherited
 * handleRequest. The account-info, simple-info and details calls first read the payload as a
 * string, then decode and parse it into the target type. The private handleRequest overload then
 * copies the original response's kind onto the parsed result. Search and unbind parse their
 * responses directly.
 */
package com.sysarix.kuasheng.biz.email.api

import com.sysarix.kuasheng.biz.email.bean.EmailDetailRes
import com.sysarix.kuasheng.biz.email.bean.EmailInfoRes
import com.sysarix.kuasheng.biz.email.bean.EmailSearchListRes
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.util.Base64Utils

import unnamed.BaseCanceledResponse
import unnamed.BaseFailedResponse
import unnamed.BaseResponse
import unnamed.BaseSuccessResponse

object EmailRepository : BaseRepository() {
    suspend fun getEmailInfo(): BaseResponse<EmailInfoRes?> {
        return handleRequest("kuasheng.ksEmailAccount.getEmailInfo") {
            val response = baseService.request("kuasheng.ksEmailAccount.getEmailInfo", Any())
            response.toRespObj(String::class.java)
        }.let {
            // The payload is Base64-encoded JSON
            handleRequest(it, it.runCatching {
                // A non-success response gives null data. A null payload, a decode error or a
                // parse error is caught by runCatching and also becomes null instead of throwing.
                if (!success) return@runCatching null
                val decodeData = Base64Utils.decode(data!!)
                tryParseObj(String(decodeData), EmailInfoRes::class.java)
            }.getOrNull())
        }
    }

    suspend fun searchClient(
        lastId: Long?,
        pageSize: Int = 20
    ): BaseResponse<EmailSearchListRes> {
        // The map allows null values, so lastId is sent even when it is null. pageSize defaults to
        // 20.
        val map = mutableMapOf<String, Any?>()
        map["lastId"] = lastId
        map["pageSize"] = pageSize
        return handleRequest("kuasheng.ksEmail.searchClient") {
            val response = baseService.request("kuasheng.ksEmail.searchClient", map)
            response.toRespObj(EmailSearchListRes::class.java)
        }
    }

    suspend fun getEmailDetails(id: Long?): BaseResponse<EmailDetailRes?> {
        val map = mutableMapOf<String, Any?>()
        map["id"] = id
        return handleRequest("kuasheng.ksEmail.getDetails") {
            val response = baseService.request("kuasheng.ksEmail.getDetails", map)
            response.toRespObj(String::class.java)
        }.let {
            // This follows the same decode-then-rewrap pattern as getEmailInfo, with the id
            // carried in the request map.
            handleRequest(it, it.runCatching {
                if (!success) return@runCatching null
                val decodeData = Base64Utils.decode(data!!)
                tryParseObj(String(decodeData), EmailDetailRes::class.java)
            }.getOrNull())
        }
    }

    // Rebuilds a response of the same kind carrying the given data
    private fun <T> handleRequest(response: BaseResponse<*>, data: T): BaseResponse<T> {
        // Success and canceled results keep only the new data. Failed results keep code, message
        // and throwable but drop the data. Only the fallback branch carries traceId across.
        return when (response) {
            is BaseSuccessResponse -> BaseSuccessResponse(data)
            is BaseFailedResponse -> BaseFailedResponse(response.code, response.msg, response.throwable)
            is BaseCanceledResponse -> BaseCanceledResponse(data)
            else -> BaseResponse(response.code, data, response.traceId, response.msg, response.throwable)
        }
    }

    suspend fun getEmailSimpleInfo(): BaseResponse<EmailInfoRes?> {
        return handleRequest("kuasheng.ksEmailAccount.getEmailInfoSimple") {
            val response =
                baseService.request("kuasheng.ksEmailAccount.getEmailInfoSimple", Any())
            response.toRespObj(String::class.java)
        }.let {
            // This has the same flow as getEmailInfo, but calls the simple-info method name.
            handleRequest(it, it.runCatching {
                if (!success) return@runCatching null
                val decodeData = Base64Utils.decode(data!!)
                tryParseObj(String(decodeData), EmailInfoRes::class.java)
            }.getOrNull())
        }
    }

    suspend fun unbindEmail(account: String): BaseResponse<Any> {
        val map = mutableMapOf<String, Any?>()
        map["account"] = account
        return handleRequest("kuasheng.ksEmailAccount.unbind") {
            val response = baseService.request("kuasheng.ksEmailAccount.unbind", map)
            // The result is parsed as Any, so callers get the raw payload shape.
            response.toRespObj(Any::class.java)
        }
    }
}
