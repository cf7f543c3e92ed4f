/*
 * Saves and loads contact-selection search records through baseService, each call wrapped by
 * handleRequest under the same method name it sends.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactsHistoryRemote
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.common.http.api.toRespObj

class SelContactsSearchRepository : BaseRepository() {
    suspend fun insert(list: List<SelContactsHistoryRemote>) = handleRequest<Int>("kuasheng.search.ksSearchRecordNew.change") {
        // The records go under a params key; the reply is parsed as a single Int.
        val params = mutableMapOf("params" to list)
        return@handleRequest baseService.request(
            "kuasheng.search.ksSearchRecordNew.change", params
        ).toRespObj(Int::class.javaObjectType)
    }

    suspend fun getHistory() = handleRequest<List<SelContactsHistoryRemote>>("kuasheng.search.ksSearchRecordNew.list") {
        // Sends an empty object as the body and parses the reply as a list of records.
        return@handleRequest baseService.request(
            "kuasheng.search.ksSearchRecordNew.list",
            Any()
        )
            .toRespArray(SelContactsHistoryRemote::class.java)
    }
}
