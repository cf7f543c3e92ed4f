/*
 * Wraps contact-book, department, special-follow and friend-request operations as suspend calls to
 * a remote service, each addressed by a dotted method-name string. Most methods build a mutable
 * map whose keys are the server's field names. They pass it, with the method name, to the
 * inherited requestObj for single results or requestList for list results. Two friend methods
 * instead build a typed request object and call baseService.request inside handleRequest, decoding
 * the reply themselves through toRespArray or toRespObj. The class keeps no state of its own, so
 * its methods need no particular call order.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.contacts.model.CorpTeamGlobalBlackListResp
import com.sysarix.kuasheng.contacts.model.FriendApplyBean
import com.sysarix.kuasheng.contacts.model.FriendApplyPageBean
import com.sysarix.kuasheng.contacts.model.SpecialAllFollowerVO
import com.sysarix.kuasheng.contacts.net.req.AddTemFriendReqInfo
import com.sysarix.kuasheng.contacts.net.req.ContactReq
import com.sysarix.kuasheng.contacts.net.req.FriendRelationReqInfo
import com.sysarix.kuasheng.contacts.net.req.NodeReq
import com.sysarix.kuasheng.contacts.net.res.ContactBean
import com.sysarix.kuasheng.contacts.net.res.ContactCommonResBean
import com.sysarix.kuasheng.contacts.net.res.ContactSimpleBean
import com.sysarix.kuasheng.contacts.net.res.FriendRelationResInfo
import com.sysarix.kuasheng.contacts.net.res.MyDetailInfo
import com.sysarix.kuasheng.contacts.net.res.NodeRes
import com.sysarix.kuasheng.contacts.net.res.UserInfoResBean

import unnamed.BaseResponse

class ContactRepository : BaseRepository() {


    /**
     * 根据IM用户id查询通讯录中对应账号的信息
     * @param contactReq IM用户id Req
     */
    suspend fun getContactByAccount(contactReq: ContactReq): BaseResponse<MyDetailInfo> {
        // Calls the same endpoint as getUserInfoByImId, but this variant also sends
        // contactReq.flag and expects the reply as MyDetailInfo rather than ContactBean.
        return requestObj(
            "kuasheng.contact.ksInitBase.getUserInfoByImUserId",
            mutableMapOf("imUserId" to contactReq.imUserId, "flag" to contactReq.flag)
        )
    }

    /**
     * Kuasheng根据工号获取HR用户信息
     * @param employeeNumber 工号
     */
    suspend fun getHrUserInfo(employeeNumber: String?): BaseResponse<UserInfoResBean> {
        // A null employeeNumber is not filtered out: the map still holds the employeeNumber key,
        // mapped to null.
        return requestObj(
            "kuasheng.employee.getCurrentEmployee",
            mutableMapOf("employeeNumber" to employeeNumber)
        )
    }

    /**
     * Kuasheng根据部门ID查询部门树信息
     * @param req NodeReq 部门Id Req
     * @return NodeRes
     */
    suspend fun getTreeNodeInfo(req: NodeReq): BaseResponse<NodeRes> {
        // The Kotlin property isShowSiblings is sent under the shorter key showSiblings, next to
        // departmentId.
        return requestObj(
            "kuasheng.ksBookVersion.getTreeNodeInfo",
            mutableMapOf(
                "departmentId" to req.departmentId,
                "showSiblings" to req.isShowSiblings
            )
        )
    }

    suspend fun saveSortDepartment(
        parentId: Long,
        departmentSortList: List<Long>
    ): BaseResponse<Any> {
        // The id list goes into the body as given, so the element order the caller chose reaches
        // the server unchanged.
        return requestObj(
            "kuasheng.ksDepartmentSort.saveSorting",
            mutableMapOf(
                "parentId" to parentId,
                "departmentSortList" to departmentSortList
            )
        )
    }

    suspend fun getUserInfoByImId(id: Number): BaseResponse<ContactBean> {
        return requestObj(
            "kuasheng.contact.ksInitBase.getUserInfoByImUserId",
            mutableMapOf("imUserId" to id)
        )
    }

    suspend fun getSimpleInfoByImId(id: Number): BaseResponse<ContactSimpleBean> {
        // Sends only imUserId, with no flag, and expects the lighter ContactSimpleBean instead of
        // a full contact record.
        return requestObj(
            "kuasheng.contact.ksInitBase.getSimpleInfoByImUserId",
            mutableMapOf("imUserId" to id)
        )
    }

    suspend fun getSimpleInfoListByImIds(ids: List<Number>): BaseResponse<List<ContactSimpleBean>> {
        // All ids go out as one list under imUserIds, so many users are fetched in a single
        // request instead of one getSimpleInfoByImId call per id.
        return requestList(
            "kuasheng.contact.ksInitBase.getSimpleInfoListByImUserIds",
            mutableMapOf("imUserIds" to ids)
        )
    }

    suspend fun getSimpleInfoByEmployeeNumbers(ids: List<String>?): BaseResponse<List<ContactSimpleBean>> {
        // The list parameter is nullable, and a null list is placed in the body as a null value
        // under employeeNumbers.
        return requestList(
            "kuasheng.employee.getSimpleInfoByEmployeeNumbers",
            mutableMapOf("employeeNumbers" to ids)
        )
    }

    suspend fun addFrequentContactList(employeeNumbers: List<String>): BaseResponse<Any> {
        return requestObj(
            "kuasheng.contact.frequentContact.save",
            mutableMapOf("employeeNumbers" to employeeNumbers)
        )
    }

    suspend fun delFrequentContactList(employeeNumbers: List<String>): BaseResponse<Any> {
        // Takes the same body shape as addFrequentContactList; only the method name differs,
        // switching from save to disable.
        return requestObj(
            "kuasheng.contact.frequentContact.disable",
            mutableMapOf("employeeNumbers" to employeeNumbers)
        )
    }

    suspend fun getFocus(): BaseResponse<SpecialAllFollowerVO> {
        // isReturnCancelled is hard-coded to true, so callers cannot change this flag.
        return requestObj(
            "kuasheng.contact.ksSpecialFollower.getImSpecialWebMembers",
            mutableMapOf("isReturnCancelled" to true)
        )
    }

    suspend fun addFocus(employeeNumbers: List<String>? = null): BaseResponse<Any> {
        // With the default argument, the body still carries the employeeNumbers key, mapped to
        // null; removeFocus behaves the same way.
        return requestObj(
            "kuasheng.ksSpecialFollower.addMembers",
            mutableMapOf("employeeNumbers" to employeeNumbers)
        )
    }

    suspend fun removeFocus(employeeNumbers: List<String>? = null): BaseResponse<Any> {
        return requestObj(
            "kuasheng.ksSpecialFollower.removeMembers",
            mutableMapOf("employeeNumbers" to employeeNumbers)
        )
    }

    suspend fun getFriendList(beEmployeeNumber: String): BaseResponse<List<FriendApplyBean>> {
        return requestList(
            "kuasheng.ksEmployeeFriend.list",
            mutableMapOf("beEmployeeNumber" to beEmployeeNumber)
        )
    }

    suspend fun getFriendApplyUnread(beEmployeeNumber: String): BaseResponse<Int> {
        // The reply is read through requestObj as a single Int rather than as a list.
        return requestObj(
            "kuasheng.ksEmployeeFriendApply.unReadSize",
            mutableMapOf("beEmployeeNumber" to beEmployeeNumber)
        )
    }

    suspend fun getFriendApplyUpdateRead(beEmployeeNumber: String): BaseResponse<List<Any>> {
        // Although this call updates the read state, its reply is decoded with requestList as a
        // list of untyped items.
        return requestList(
            "kuasheng.ksEmployeeFriendApply.updateIsReadByEmployeeNumber",
            mutableMapOf("beEmployeeNumber" to beEmployeeNumber)
        )
    }

    suspend fun getFriendApplyList(beEmployeeNumber: String): BaseResponse<List<FriendApplyBean>> {
        return requestList(
            "kuasheng.ksEmployeeFriendApply.list",
            mutableMapOf("beEmployeeNumber" to beEmployeeNumber)
        )
    }

    suspend fun getFriendApplySearch(
        beEmployeeNumber: String,
        keyword: String? = null
    ): BaseResponse<FriendApplyPageBean> {
        // Page 1 with pageSize 999 asks for everything in one page, so at most 999 matches can
        // come back. The filters sit in a nested map under the key Vo, and a null keyword is sent
        // as employee: null.
        return requestObj(
            "kuasheng.ksEmployeeFriendApply.search",
            mutableMapOf(
                "page" to 1,
                "pageSize" to 999,
                "Vo" to mutableMapOf(
                    "beEmployeeNumber" to beEmployeeNumber,
                    "employee" to keyword
                )
            )
        )
    }

    suspend fun friendApplyAgree(id: Number): BaseResponse<Any> {
        return requestObj(
            "kuasheng.ksEmployeeFriend.agree",
            mutableMapOf("id" to id)
        )
    }

    suspend fun addFriend(
        beEmployeeNumber: String?,
        employeeNumber: String?,
        employeeName: String?,
        headUrl: String?,
        applyMsg: String?
    ): BaseResponse<Any> {
        // employeeNumber is sent twice, under both employeeId and employeeNumber. The name travels
        // as employee and headUrl as icon.
        return requestObj(
            "kuasheng.ksEmployeeFriendApply.save",
            mutableMapOf(
                "beEmployeeNumber" to beEmployeeNumber,
                "employeeId" to employeeNumber,
                "employeeNumber" to employeeNumber,
                "employee" to employeeName,
                "icon" to headUrl,
                "applyMsg" to applyMsg
            )
        )
    }

    suspend fun friendRelation(vipEmployeeNumber: String?): BaseResponse<List<FriendRelationResInfo>> {
        // 工号为空时以空对象作为请求体
        val req: Any = if (!StringUtils.isNullOrEmpty(vipEmployeeNumber)) {
            FriendRelationReqInfo(vipEmployeeNumber)
        } else {
            Any()
        }
        // Skips requestList and decodes the raw reply as an array of FriendRelationResInfo through
        // toRespArray, with handleRequest wrapping the call.
        return handleRequest {
            baseService.request("kuasheng.ksEmployeeFriend.relation", req)
                .toRespArray(FriendRelationResInfo::class.java)
        }
    }

    suspend fun friendTemporarySave(
        employeeNumber: String,
        beEmployeeNumber: String
    ): BaseResponse<Any> {
        val req = AddTemFriendReqInfo()
        // friendType is fixed at 2 on every call; only the two employee numbers come from the
        // caller. They are set on the object after its no-argument constructor runs.
        req.friendType = 2
        req.employeeNumber = employeeNumber
        req.beEmployeeNumber = beEmployeeNumber
        return handleRequest {
            // Like friendRelation, this calls baseService.request directly and converts the reply
            // with toRespObj typed as Any.
            baseService.request("kuasheng.ksEmployeeFriend.save", req)
                .toRespObj(Any::class.java)
        }
    }


    suspend fun getFrequentContactList(): BaseResponse<List<ContactCommonResBean>> {
        // A bare Any() carries no fields, so this request body has no parameters; updateFocusTips
        // and getEnterpriseMenu use the same pattern.
        val body = Any()
        return requestList(
            "kuasheng.contact.frequentContact.getList",
            body
        )
    }


    suspend fun updateFocusTips(): BaseResponse<Any> {
        val body = Any()
        return requestObj(
            "kuasheng.ksSpecialFollower.updateTip",
            body
        )
    }


    suspend fun deleteFriend(id: Number): BaseResponse<Any> {
        // id is any Number, so Int and Long values both pass unchanged into the id key;
        // friendApplyAgree sends its id the same way.
        return requestObj(
            "kuasheng.ksEmployeeFriend.delete",
            mutableMapOf("id" to id)
        )
    }

    suspend fun getEnterpriseMenu(): BaseResponse<CorpTeamGlobalBlackListResp> {
        // Uses the empty body like getFrequentContactList, and expects a single
        // CorpTeamGlobalBlackListResp object back through requestObj.
        val body = Any()
        return requestObj(
            "kuasheng.ksGlobalBlacklist.getEnterpriseMenu",
            body
        )
    }
}
