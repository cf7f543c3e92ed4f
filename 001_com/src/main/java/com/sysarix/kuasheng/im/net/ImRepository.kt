/*
 * Wraps the messaging module's remote calls as suspend functions: user and location lookup,
 * calling, team members and blacklists, muting, read-urging, announcements, team files, follow
 * lists and permission checks. Each method builds a parameter map or request object and passes it
 * with a dotted method name to baseService.request. It decodes the raw reply with toRespObj for
 * one object or toRespArray for a list, all inside handleRequest from BaseRepository. The class
 * holds no state of its own, and no method here needs another to have been called first. Where a
 * request varies, the choice is made before sending by leaving keys out of the map.
 */
package com.sysarix.kuasheng.im.net

import com.sysarix.kuasheng.biz.score.listener.OnResponseListener
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.im.model.AnnounceReadListMember
import com.sysarix.kuasheng.im.model.AnnounceReadMember
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.model.CallPhoneStatusBean
import com.sysarix.kuasheng.im.model.CheckUserReqInfo
import com.sysarix.kuasheng.im.model.CheckUserResInfo
import com.sysarix.kuasheng.im.model.CommonConfigBean
import com.sysarix.kuasheng.im.model.EnableMuteBean
import com.sysarix.kuasheng.im.model.FriendRelationReqInfo
import com.sysarix.kuasheng.im.model.FriendRelationResInfo
import com.sysarix.kuasheng.im.model.GlobalMenuReq
import com.sysarix.kuasheng.im.model.GroupBlackBean
import com.sysarix.kuasheng.im.model.GroupMemberExtBean
import com.sysarix.kuasheng.im.model.GroupTodoBean
import com.sysarix.kuasheng.im.model.LocationInfo
import com.sysarix.kuasheng.im.model.MeetingSginReqInfo
import com.sysarix.kuasheng.im.model.MutePermissionBean
import com.sysarix.kuasheng.im.model.RevokeTime
import com.sysarix.kuasheng.im.model.SimpleUserInfo
import com.sysarix.kuasheng.im.model.UnEnableMuteBean
import com.sysarix.kuasheng.im.model.UrgeExtBean
import com.sysarix.kuasheng.im.model.UrgeReadForceBean
import com.sysarix.kuasheng.im.model.VirtualNumberBean
import com.sysarix.kuasheng.im.ui.collect.net.request.WorkingContentReqInfo
import com.sysarix.kuasheng.im.ui.collect.net.response.WorkTypesResInfo
import com.sysarix.kuasheng.im.ui.erp.req.ErpStatusReq
import com.sysarix.kuasheng.im.ui.erp.res.ErpOnlineStatus
import com.sysarix.kuasheng.im.ui.team.file.GroupFileListRequest
import com.sysarix.kuasheng.im.ui.team.file.GroupFileListRes
import com.sysarix.kuasheng.im.ui.team.file.GroupFileListSectionRequest
import com.sysarix.kuasheng.im.ui.team.file.TeamFileSearchRequest
import unnamed.BaseResponse

/**
 * Every method has the same shape: build the parameters, call baseService.request, decode to the
 * target class, and return what handleRequest yields. Both baseService and handleRequest come from
 * BaseRepository, so how failures reach the caller is decided there, not here.
 */
class ImRepository : BaseRepository() {

    /**
     * Forwards a scanned QR string with its business type, extra params, app id and access token.
     * The device id is read from DeviceUtils inside the handleRequest block on each call. The
     * decoded body is kept untyped as Any.
     */
    suspend fun qrCodeScanForwardService(qrString: String, bizType: String, params: String, appId: String, accessToken: String): BaseResponse<Any> {
        return handleRequest {
            val paramMap = mutableMapOf(
                "qrString" to qrString,
                "bizType" to bizType,
                "params" to params,
                "appId" to appId,
                "deviceId" to DeviceUtils.getDeviceID(),
                "accessToken" to accessToken,

                )
            baseService.request("kuasheng.ksInitBase.qrCodeScanForwardService", paramMap).toRespObj(Any::class.java)
        }
    }

    /**
     * Looks up basic user info by messaging user id. A null id is still placed in the map under
     * imUserId, so what the server receives for it depends on how the request layer serializes
     * null values.
     */
    suspend fun getSimpleInfoByImUserId(imUserId: Long?): BaseResponse<SimpleUserInfo> {
        return handleRequest {
            val paramMap = mutableMapOf(
                "imUserId" to imUserId,
            )
            baseService.request("kuasheng.contact.ksInitBase.getSimpleInfoByImUserId", paramMap).toRespObj(SimpleUserInfo::class.java)
        }
    }

    /**
     * Fetches a user's location through getLocationByImUserId. Only imUserId is put into the
     * request map.
     */
    suspend fun getLocation(
        imUserId: Long?,
        listener: OnResponseListener?
    ): BaseResponse<LocationInfo> {
        return handleRequest {
            val paramMap = mutableMapOf(
                "imUserId" to imUserId,
            )
            baseService.request("kuasheng.contact.ksInitBase.getLocationByImUserId", paramMap).toRespObj(LocationInfo::class.java)
        }
    }

    /**
     * Queries call-phone status for the target employee, who is sent under the key
     * toEmployeeNumber.
     */
    suspend fun getEmployeeStatus(employeeNumber: String): BaseResponse<CallPhoneStatusBean> {
        return handleRequest {
            val paramMap = mutableMapOf(
                "toEmployeeNumber" to employeeNumber,
            )
            baseService.request("kuasheng.packaging.checkCallPhoneStatus", paramMap).toRespObj(CallPhoneStatusBean::class.java)
        }
    }


    /**
     * The target goes under toEmployeeNumber and the caller's real phone under calloutPhone. Both
     * parameters are Strings, so swapped arguments still compile but send each number under the
     * other key.
     */
    suspend fun getVirtualPhoneNumber(employeeNumber: String, realPhone: String): BaseResponse<VirtualNumberBean> {
        return handleRequest {
            val paramMap = mutableMapOf(
                "toEmployeeNumber" to employeeNumber,
                "calloutPhone" to realPhone
            )
            baseService.request("kuasheng.packaging.getVirtualNumberNew", paramMap).toRespObj(VirtualNumberBean::class.java)
        }
    }

    /**
     * The group id is sent under teamId, as in the other group calls. The reply is decoded as an
     * array, so the result is a list of GroupBlackBean.
     */
    suspend fun getGroupBlackList(groupId: Long? ): BaseResponse<List<GroupBlackBean>> {
        return handleRequest {
            val paramMap = mutableMapOf(
                "teamId" to groupId,
            )
            baseService.request("kuasheng.group2.ksEnterpriseTeam.getTeamBlacklist", paramMap).toRespArray(GroupBlackBean::class.java)
        }
    }

    /**
     * Takes the team and the employee number of the entry to remove, and sends both as keys of the
     * same names.
     */
    suspend fun removeTeamBlack(teamId: Long, employeeNumber: String): BaseResponse<Any> {
        return handleRequest {
            val paramMap = mutableMapOf(
                "teamId" to teamId,
                "employeeNumber" to employeeNumber,
            )
            baseService.request("kuasheng.group2.enterpriseMember.removeTeamBlack", paramMap).toRespObj(Any::class.java)
        }
    }

    /**
     * Keyword search with fixed values memberRole 3, page 1 and pageSize 100. At most the first
     * 100 matches are ever requested, and no later page can be asked for through this method. It
     * uses the same teamMemberList method as getTeamMemberList.
     */
    suspend fun searchGroupMemberList(
        groupId: Long,
        keyword: String
    ): BaseResponse<GroupMemberExtBean> {
        val paramMap = mutableMapOf(
            "teamId" to groupId,
            "keyword" to keyword,
            "memberRole" to 3,
            "page" to 1,
            "pageSize" to 100
        )
        return handleRequest {
            baseService.request("kuasheng.group2.imTeamMember.teamMemberList", paramMap).toRespObj(GroupMemberExtBean::class.java)
        }
    }




    suspend fun getGroupAtMemberList(
        groupId: Long,
        page:Int=1,
        keyword: String?
    ): BaseResponse<GroupMemberExtBean> {
        // A null or empty keyword omits the keyword key and uses pageSize 20; otherwise keyword is
        // added with pageSize 100. Example: keyword "" on page 2 sends teamId, memberRole 3, page
        // 2, pageSize 20. Keyword "li" on page 1 sends page 1, pageSize 100 and keyword "li". In
        // the else branch a smart cast makes keyword non-null.
        val paramMap = if (keyword.isNullOrEmpty()) {
            mutableMapOf(
                "teamId" to groupId,
                "memberRole" to 3,
                "page" to page,
                "pageSize" to 20
            )
        } else mutableMapOf(
            "teamId" to groupId,
            "memberRole" to 3,
            "page" to page,
            "pageSize" to 100,
            "keyword" to keyword
        )
        return handleRequest {
            baseService.request("kuasheng.group2.imTeamMember.atMemberList", paramMap).toRespObj(GroupMemberExtBean::class.java)
        }
    }

    suspend fun getWorkStatusAndContent(employeeNumbers: List<String>): BaseResponse<List<WorkTypesResInfo>> {
        // toMutableList copies the caller's list into the request object, so later changes to the
        // caller's list do not reach the request.
        val reqInfo = WorkingContentReqInfo(employeeNumbers.toMutableList())
        return handleRequest {
            // The method name comes from ImApiConst, and the reply decodes to a list of
            // WorkTypesResInfo.
            baseService.request(ImApiConst.workingStatusAndContents, reqInfo).toRespArray(WorkTypesResInfo::class.java)
        }
    }

    suspend fun getTeamMemberList(
        groupId: Long,
        memberRole: Int?,
        page: Int = 1,
        pageSize: Int = 20
    ): BaseResponse<GroupMemberExtBean> {
        // The map is inferred as MutableMap<String, Any> from its Long and Int values, which is
        // what allows memberRole to be added below.
        val paramMap = mutableMapOf(
            "teamId" to groupId,
            "pageSize" to pageSize,
            "page" to page,
        )
        // A null memberRole leaves the key out entirely. Example: getTeamMemberList(5, null) sends
        // only teamId 5, pageSize 20 and page 1.
        if (memberRole != null) {
            paramMap["memberRole"] = memberRole
        }

        return handleRequest {
            baseService.request("kuasheng.group2.imTeamMember.teamMemberList", paramMap).toRespObj(GroupMemberExtBean::class.java)
        }
    }


    /**
     * Each argument maps one-to-one to a key of the same name, including the LongArray
     * selectedUserIds and isInvertSelection, which defaults to 0 when not passed. The reply
     * decodes into UrgeExtBean, the same type getUrgReadCount returns.
     */
    suspend fun urgRead(clientMsgId: String, msgId: Long,convType:Int, clientMsgTime:Long,teamId: Long, teamName: String, sendRule: Int, type: Int, userId: Long, employeeNumber: String, employeeMobile: String,
                        employeeType:Int, msgFrom: String, pushContent: String, msgFromName: String, msgContent: String,isCount:Boolean,selectedUserIds:LongArray,isInvertSelection:Int=0): BaseResponse<UrgeExtBean> {
        val paramMap = mutableMapOf(
            "clientMsgId" to clientMsgId,
            "msgId" to msgId,
            "convType" to convType,
            "clientMsgTime" to clientMsgTime,
            "teamId" to teamId,
            "teamName" to teamName,
            "sendRule" to sendRule,
            "type" to type,
            "userId" to userId,
            "employeeNumber" to employeeNumber,
            "employeeMobile" to employeeMobile,
            "employeeType" to employeeType,
            "msgFrom" to msgFrom,
            "pushContent" to pushContent,
            "msgFromName" to msgFromName,
            "msgContent" to msgContent,
            "isCount" to isCount,
            "selectedUserIds" to selectedUserIds,
            "isInvertSelection" to isInvertSelection,

            )
        return handleRequest {
            baseService.request("kuasheng.group2.ksGroupNoticeUrgRead.urgRead", paramMap).toRespObj(UrgeExtBean::class.java)
        }
    }

    /**
     * Identifies the message by both clientMsgId and msgId, the same pair that urgRead sends.
     */
    suspend fun getUrgReadCount(clientMsgId: String, msgId: Long): BaseResponse<UrgeExtBean> {
        val paramMap = mutableMapOf(
            "clientMsgId" to clientMsgId,
            "msgId" to msgId,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.ksGroupNoticeUrgRead.getUrgReadCount", paramMap).toRespObj(UrgeExtBean::class.java)
        }
    }


    /**
     * Sends teamId, imUserId and the mute value, and decodes MutePermissionBean, the same type
     * setGlobalMute returns.
     */
    suspend fun hasGroupGlobalMute(teamId: Long, imUserId: Long,mute:Int): BaseResponse<MutePermissionBean> {
        val paramMap = mutableMapOf(
            "teamId" to teamId,
            "imUserId" to imUserId,
            "mute" to mute,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.ksGroupGlobalMute.hasGroupGlobalMute", paramMap).toRespObj(MutePermissionBean::class.java)
        }
    }

    /**
     * Takes only teamId and decodes a list of UnEnableMuteBean. getGlobalMuteList below also sends
     * a mute value and decodes EnableMuteBean instead.
     */
    suspend fun hasGroupGlobalMuteList(teamId: Long): BaseResponse<List<UnEnableMuteBean>> {
        val paramMap = mutableMapOf(
            "teamId" to teamId,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.ksGroupGlobalMute.hasGroupGlobalMuteList", paramMap).toRespArray(UnEnableMuteBean::class.java)
        }
    }

    suspend fun getGlobalMuteList(teamId: Long,mute:Int): BaseResponse<List<EnableMuteBean>> {
        val paramMap = mutableMapOf(
            "teamId" to teamId,
            "mute" to mute,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.ksGroupGlobalMute.getGlobalMuteList", paramMap).toRespArray(EnableMuteBean::class.java)
        }
    }

    /**
     * Applies one mute value to every id in imUserIdList in a single request. The LongArray is
     * placed in the map as is.
     */
    suspend fun setGlobalMute(teamId: Long, imUserIdList: LongArray, mute: Int): BaseResponse<MutePermissionBean> {
        val paramMap = mutableMapOf(
            "teamId" to teamId,
            "imUserIdList" to imUserIdList,
            "mute" to mute,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.ksGroupGlobalMute.setGlobalMute", paramMap).toRespObj(MutePermissionBean::class.java)
        }
    }

    suspend fun saveAnnouncement(tid: Long, content: String, contentSimple: String,
                                 picture: String?, pictureHight: Int?, pictureWidth: Int?,
                                 isSendToSession: Int, isSeesionTop: Int,  isTodo: Int, isNewMemberRead: Int, unreadRemind: Int, teamType: Int): BaseResponse<Int> {
        // When picture is null or empty, the picture, pictureHight and pictureWidth keys are all
        // left out. Otherwise all three are sent, even if a dimension is null. Example: picture ""
        // with pictureHight 300 sends no height key at all. The key strings must match what the
        // server expects, so renaming one changes the request.
        val paramMap = if (picture.isNullOrEmpty() ) {
            mutableMapOf(
                "tid" to tid,
                "content" to content,
                "contentSimple" to contentSimple,
                "isSendToSession" to isSendToSession,
                "isSeesionTop" to isSeesionTop,
                "isTodo" to isTodo,
                "isNewMemberRead" to isNewMemberRead,
                "unreadRemind" to unreadRemind,
                "teamType" to teamType,
                )
        } else {
            mutableMapOf(
                "tid" to tid,
                "content" to content,
                "contentSimple" to contentSimple,
                "picture" to picture,
                "pictureHight" to pictureHight,
                "pictureWidth" to pictureWidth,
                "isSendToSession" to isSendToSession,
                "isSeesionTop" to isSeesionTop,
                "isTodo" to isTodo,
                "isNewMemberRead" to isNewMemberRead,
                "unreadRemind" to unreadRemind,
                "teamType" to teamType,
                )
        }
        return handleRequest {
            // The reply body is decoded as an Int.
            baseService.request("kuasheng.group2.teamAnnouncement.save", paramMap).toRespObj(Int::class.java)
        }
    }

    suspend fun updateAnnouncement(id: Long, content: String, contentSimple: String,
                                   picture: String?, pictureHight: Int?, pictureWidth: Int?,
                                   isSendToSession: Int, isSeesionTop: Int, isTodo: Int, isNewMemberRead: Int, unreadRemind: Int, tid: Long): BaseResponse<Int> {
        // Follows the same picture rule as saveAnnouncement, but the announcement is keyed by id
        // with the team in tid, and teamType is not sent.
        val paramMap = if (picture.isNullOrEmpty()) {
            mutableMapOf(
                "id" to id,
                "content" to content,
                "contentSimple" to contentSimple,
                "isSendToSession" to isSendToSession,
                "isSeesionTop" to isSeesionTop,
                "isTodo" to isTodo,
                "isNewMemberRead" to isNewMemberRead,
                "unreadRemind" to unreadRemind,
                "tid" to tid,
                )
        } else {
            mutableMapOf(
                "id" to id,
                "content" to content,
                "contentSimple" to contentSimple,
                "picture" to picture,
                "pictureHight" to pictureHight,
                "pictureWidth" to pictureWidth,
                "isSendToSession" to isSendToSession,
                "isSeesionTop" to isSeesionTop,
                "isTodo" to isTodo,
                "isNewMemberRead" to isNewMemberRead,
                "unreadRemind" to unreadRemind,
                "tid" to tid,
                )
        }
        return handleRequest {
            baseService.request("kuasheng.group2.teamAnnouncement.update", paramMap).toRespObj(Int::class.java)
        }
    }

    /**
     * Returns every announcement of the team as a list decoded from an array.
     */
    suspend fun getAnnouncementList(tid: Long): BaseResponse<List<Announcement>> {
        val paramMap = mutableMapOf(
            "tid" to tid,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.teamAnnouncement.list", paramMap).toRespArray(Announcement::class.java)
        }
    }

    suspend fun getGroupTodo(tid: Long): BaseResponse<GroupTodoBean> {
        val paramMap = mutableMapOf(
            "tid" to tid,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.teamAnnouncement.todoList", paramMap).toRespObj(GroupTodoBean::class.java)
        }
    }

    /**
     * Goes to the teamAnnouncementRead namespace and keys by announcementId. The other
     * announcement edits send id to teamAnnouncement.
     */
    suspend fun closeTopAnnounce(announcementId: Long): BaseResponse<Int> {
        val paramMap = mutableMapOf(
            "announcementId" to announcementId,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.teamAnnouncementRead.close", paramMap).toRespObj(Int::class.java)
        }
    }

    /**
     * Sends the announcement id with the isTop value to updateTop, and decodes an Int.
     */
    suspend fun updateTopAnnouncement(id: Long, isTop: Int): BaseResponse<Int> {
        val paramMap = mutableMapOf(
            "id" to id,
            "isTop" to isTop,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.teamAnnouncement.updateTop", paramMap).toRespObj(Int::class.java)
        }
    }

    /**
     * Deletes by announcement id alone; no team id is sent.
     */
    suspend fun deleteAnnouncement(id: Long): BaseResponse<Int> {
        val paramMap = mutableMapOf(
            "id" to id,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.teamAnnouncement.delete", paramMap).toRespObj(Int::class.java)
        }
    }

    /**
     * Sends only the announcement id to updateTodo; no flag value is passed.
     */
    suspend fun updateTodoAnnouncement(id: Long): BaseResponse<Int> {
        val paramMap = mutableMapOf(
            "id" to id,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.teamAnnouncement.updateTodo", paramMap).toRespObj(Int::class.java)
        }
    }

    /**
     * Sends the id together with the new isNewMemberRead value, unlike updateTodoAnnouncement,
     * which sends the id alone.
     */
    suspend fun updateNewMemberRead(id: Long, isNewMemberRead: Int): BaseResponse<Int> {
        val paramMap = mutableMapOf(
            "id" to id,
            "isNewMemberRead" to isNewMemberRead,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.teamAnnouncement.updateNewMemberRead", paramMap).toRespObj(Int::class.java)
        }
    }

    /**
     * Fetches one announcement by id, decoded into the same Announcement type that the list call
     * returns.
     */
    suspend fun getAnnouncementDetail(id: Long): BaseResponse<Announcement> {
        val paramMap = mutableMapOf(
            "id" to id,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.teamAnnouncement.get", paramMap).toRespObj(Announcement::class.java)
        }
    }

    suspend fun getAnnounceReadMemberList(tid: Long, announcementId: Long, lastId: Int, pageSize: Int = 20): BaseResponse<AnnounceReadMember> {
        // lastId is sent only when it is greater than 0; 0 or a negative value omits it. Example:
        // lastId 0 with the default pageSize sends tid, announcementId and pageSize 20. lastId 57
        // also adds lastId 57.
        val paramMap = if (lastId > 0) {
            mutableMapOf(
                "tid" to tid,
                "announcementId" to announcementId,
                "lastId" to lastId,
                "pageSize" to pageSize,
            )
        } else {
            mutableMapOf(
                "tid" to tid,
                "announcementId" to announcementId,
                "pageSize" to pageSize,
            )
        }
        return handleRequest {
            baseService.request("kuasheng.group2.teamAnnouncementRead.readList", paramMap).toRespObj(AnnounceReadMember::class.java)
        }
    }

    /**
     * Uses the same lastId rule and defaults as getAnnounceReadMemberList, but calls unReadList.
     */
    suspend fun getAnnounceUnReadMemberList(tid: Long, announcementId: Long, lastId: Int, pageSize: Int = 20): BaseResponse<AnnounceReadMember>{
        val paramMap = if (lastId > 0) {
            mutableMapOf(
                "tid" to tid,
                "announcementId" to announcementId,
                "lastId" to lastId,
                "pageSize" to pageSize,
            )
        } else {
            mutableMapOf(
                "tid" to tid,
                "announcementId" to announcementId,
                "pageSize" to pageSize,
            )
        }
        return handleRequest {
            baseService.request("kuasheng.group2.teamAnnouncementRead.unReadList", paramMap).toRespObj(AnnounceReadMember::class.java)
        }
    }

    /**
     * The parameter order is announcementId then tid, the reverse of the paged lists. Both are
     * Long, so swapped arguments compile silently.
     */
    suspend fun searchAnnouncementReadStatus(announcementId: Long, tid: Long, searchKey: String): BaseResponse<List<AnnounceReadListMember>> {
        val paramMap = mutableMapOf(
            "tid" to tid,
            "announcementId" to announcementId,
            "searchKey" to searchKey,
        )
        return handleRequest {
            baseService.request("kuasheng.group2.teamAnnouncementRead.searchReadStatus", paramMap).toRespArray(AnnounceReadListMember::class.java)
        }
    }

    /**
     * Asks the shared config method for the fixed key notice_cover_photo, and decodes the reply
     * into CommonConfigBean.
     */
    suspend fun getAnnouncementCovers(): BaseResponse<CommonConfigBean> {
        val paramMap = mutableMapOf(
            "configKey" to "notice_cover_photo",
        )
       return handleRequest {
            baseService.request("kuasheng.ksConfig.get", paramMap).toRespObj(CommonConfigBean::class.java)
        }
    }

    suspend fun erpStatus(req: ErpStatusReq): BaseResponse<ErpOnlineStatus> =
        handleRequest {
            // Uses a method name outside the kuasheng namespace, and sends the ErpStatusReq object
            // itself instead of a map.
            baseService.request("urmcollect.userStatus.search", req).toRespObj(ErpOnlineStatus::class.java)
        }

    suspend fun erpLogout(): BaseResponse<Any> =
        handleRequest {
            // Sends a bare Any() as the body, since this call takes no parameters.
            baseService.request("kuasheng.ksAuthorize.erpLogout", Any()).toRespObj(Any::class.java)
        }

    // 获取群文件列表 - 普通场景
    suspend fun getGroupFileList(req: GroupFileListRequest): BaseResponse<GroupFileListRes> =
        handleRequest {
            // All three team-file calls use the same teamFile.list method and decode
            // GroupFileListRes. The overload that runs is chosen at compile time from the static
            // type of the request object.
            baseService.request("kuasheng.group2.teamFile.list", req).toRespObj(GroupFileListRes::class.java)
        }

    // 获取群文件列表 - 分段场景
    suspend fun getGroupFileList(req: GroupFileListSectionRequest): BaseResponse<GroupFileListRes> =
        handleRequest {
            // Differs from the overload above only in its request type,
            // GroupFileListSectionRequest.
            baseService.request("kuasheng.group2.teamFile.list", req).toRespObj(GroupFileListRes::class.java)
        }

    // 获取群文件搜索列表
    suspend fun getGroupFileListSearch(req: TeamFileSearchRequest): BaseResponse<GroupFileListRes> =
        handleRequest {
            // Same method as the two overloads, with a TeamFileSearchRequest body.
            baseService.request("kuasheng.group2.teamFile.list", req).toRespObj(GroupFileListRes::class.java)
        }



    //全局获取全局菜单信息
    suspend fun getGlobalMenuInfo(globalMenuReq: GlobalMenuReq): BaseResponse<Any> =
        handleRequest {
            // Sends the GlobalMenuReq object directly and leaves the reply untyped.
            baseService.request("kuasheng.app.ksMenu.plusSignQuickEnter", globalMenuReq).toRespObj(Any::class.java)
        }

    //全局获取全局菜单信息
    suspend fun searchGroupFiles(): BaseResponse<Any> =
        handleRequest {
            // Calls the same plusSignQuickEnter method as getGlobalMenuInfo, but with an empty
            // Any() body, so no menu request fields are sent.
            baseService.request("kuasheng.app.ksMenu.plusSignQuickEnter", Any()).toRespObj(Any::class.java)
        }

    /**
     * With the default null, a null value is put under employeeNumbers. addFocus and removeFocus
     * build identical maps and differ only in the method name.
     */
    suspend fun addFocus(employeeNumbers: List<String>? = null): BaseResponse<Any> {
        val paramMap = mutableMapOf(
            "employeeNumbers" to employeeNumbers,
            )
        return handleRequest {
            baseService.request("kuasheng.ksSpecialFollower.addMembers", paramMap).toRespObj(Any::class.java)
        }
    }

    suspend fun removeFocus(employeeNumbers: List<String>? = null): BaseResponse<Any> {
        val paramMap = mutableMapOf(
            "employeeNumbers" to employeeNumbers,
            )
        return handleRequest {
            baseService.request("kuasheng.ksSpecialFollower.removeMembers", paramMap).toRespObj(Any::class.java)
        }
    }

    /**
     * Takes only teamId and decodes a list of UrgeReadForceBean.
     */
    suspend fun getUrgReadList(teamId: Long): BaseResponse<List<UrgeReadForceBean>>{
        val paramMap = mutableMapOf(
            "teamId" to teamId
        )
        return handleRequest {
            baseService.request("kuasheng.group2.ksGroupNoticeUrgRead.getUrgReadList", paramMap).toRespArray(UrgeReadForceBean::class.java)
        }
    }


    /**
     * All four values are Strings sent under keys of the same names. The method name comes from
     * ImApiConst.
     */
    suspend fun scanCodeAddPerson(assessType: String,assessUserId: String,userId: String,userNumber: String): BaseResponse<Any>{
        val paramMap = mutableMapOf(
            "assessType" to assessType,
            "assessUserId" to assessUserId,
            "userId" to userId,
            "userNumber" to userNumber,
        )
        return handleRequest {
            baseService.request(ImApiConst.scanCodeAddPerson, paramMap).toRespObj(Any::class.java)
        }
    }
    suspend fun revokeTimeConfig():BaseResponse<RevokeTime>{
        return handleRequest {
            // Uses the request overload that takes only a method name, so no parameters are sent.
            baseService.request(ImApiConst.revokeTimeConfig).toRespObj(RevokeTime::class.java)
        }
    }
    suspend fun checkJoinGroupUserAutho(imUserIds: List<Long>): BaseResponse<CheckUserResInfo>{
        // The request object is created empty, and imUserIds is assigned before it is sent.
        val info = CheckUserReqInfo()
        info.imUserIds = imUserIds
        return handleRequest {
            baseService.request(ImApiConst.checkJoinGroupUserAutho, info).toRespObj(CheckUserResInfo::class.java)
        }
    }
    // 强制转发
    suspend fun checkTransmitUserAutho(imUserIds: List<Long>): BaseResponse<CheckUserResInfo>{
        // Builds the request the same way as checkJoinGroupUserAutho; only the ImApiConst method
        // name differs.
        val info = CheckUserReqInfo()
        info.imUserIds = imUserIds
        return handleRequest {
            baseService.request(ImApiConst.checkTransmitUserAutho, info).toRespObj(CheckUserResInfo::class.java)
        }
    }
    suspend fun friendRelation(vipEmployeeNumber :String): BaseResponse<List<FriendRelationResInfo>>{
        return handleRequest {
            // Here the request object is built inside the handleRequest block, and the reply
            // decodes to a list.
            val info = FriendRelationReqInfo(vipEmployeeNumber)
            baseService.request(ImApiConst.friendRelation, info).toRespArray(FriendRelationResInfo::class.java)
        }
    }
    //会议签到
    suspend fun meetingSign(id :String,qrCodeSign :String): BaseResponse<Any>{
        return handleRequest {
            // MeetingSginReqInfo takes id and qrCodeSign by position, so both Strings must be
            // passed in that order.
            val info = MeetingSginReqInfo(id,qrCodeSign)
            baseService.request(ImApiConst.meetingSign, info).toRespObj(Any::class.java)
        }
    }


}
