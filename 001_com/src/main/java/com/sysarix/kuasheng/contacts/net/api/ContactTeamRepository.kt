/*
 * Calls five remote team endpoints, for corporate teams and normal chat teams, and returns typed
 * results. Each method builds a parameter map and passes an endpoint name to handleRequest. Inside
 * the block, it calls baseService.request with the same name, then converts the reply with
 * toRespObj or toRespArray. The class holds no state of its own, so calls can be made in any
 * order.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.contacts.model.CorpTeamIntro
import com.sysarix.kuasheng.contacts.net.res.CorpTeamItem
import com.sysarix.kuasheng.contacts.net.res.TeamItemRes
import com.sysarix.kuasheng.contacts.net.res.TeamRes

import unnamed.BaseResponse

class ContactTeamRepository : BaseRepository() {

    suspend fun getCorpTeamInfo(id: Long): BaseResponse<CorpTeamIntro> {
        val params = mutableMapOf("teamId" to id)
        // The endpoint name appears twice, once for handleRequest and once for the request. Both
        // copies must be changed together or they will disagree.
        return handleRequest("kuasheng.group2.enterpriseTeam.getInfo") {
            // Only this method reads a single object rather than a list.
            baseService.request("kuasheng.group2.enterpriseTeam.getInfo", params).toRespObj(CorpTeamIntro::class.java)
        }
    }

    /**
     * The request sends teamType and isJoin, and the result list is read as CorpTeamItem, the same
     * type searchCorpTeam returns.
     */
    suspend fun getCorpTeamList(teamType: Int, isJoin: Boolean = true): BaseResponse<List<CorpTeamItem>> {
        val params = mutableMapOf("teamType" to teamType, "isJoin" to isJoin)
        return handleRequest("kuasheng.group2.ksEnterpriseTeam.getList") {
            baseService.request("kuasheng.group2.ksEnterpriseTeam.getList", params).toRespArray(CorpTeamItem::class.java)
        }
    }

    suspend fun searchCorpTeam(keyword: String, isJoin: Boolean = true): BaseResponse<List<CorpTeamItem>> {
        val params = mutableMapOf("keyword" to keyword, "isJoin" to isJoin)
        return handleRequest("kuasheng.group2.ksEnterpriseTeam.searchList") {
            baseService.request("kuasheng.group2.ksEnterpriseTeam.searchList", params).toRespArray(CorpTeamItem::class.java)
        }
    }

    suspend fun getNormalTeamList(type: Int? = null, memberType: Int? = null): BaseResponse<List<TeamRes>> {
        // Both keys are always put in the map, even when their values are left at the null
        // default.
        val params = mutableMapOf("type" to type, "memberType" to memberType)
        return handleRequest("kuasheng.group2.imTeam.listByMember") {
            baseService.request("kuasheng.group2.imTeam.listByMember", params).toRespArray(TeamRes::class.java)
        }
    }

    suspend fun searchNormalTeamList(keyword: String? = null): BaseResponse<List<TeamItemRes>> {
        val params = mutableMapOf("keyword" to keyword)
        // Results are read as TeamItemRes, not the TeamRes that getNormalTeamList uses, so the two
        // lists have different element types.
        return handleRequest("kuasheng.group2.imTeam.searchTeamName") {
            baseService.request("kuasheng.group2.imTeam.searchTeamName", params).toRespArray(TeamItemRes::class.java)
        }
    }
}
