/*
 * Serializable to-do detail record holding the creator's identity, the content, template and
 * extended data, a dynamics list, the assigned employees, and timing, priority and progress
 * numbers. Both IM user id getters replace a missing stored id with "0".
 */
package com.sysarix.kuasheng.biz.todo.entity.resp

import com.sysarix.kuasheng.common.kit.util.StringUtils
import java.io.Serializable

class TodoDetailInfo : Serializable {

    var id: String? = null
    var employeeName: String? = null
    var employeeNumber: String? = null
    var openId: String? = null
    var imUserId: String? = null
        get() {
            // A null or empty stored id reads back as "0", so a server value of "" yields "0"; the
            // backing field itself is left unchanged.
            if (StringUtils.isNullOrEmpty(field)) {
                return "0"
            }
            return field
        }
    var todoContent: String? = null
    var templateCode: String? = null
    var bzJson: String? = null
    var extendedContentList: List<ExtendedContentListBean>? = null
    var dynamics: List<TodoDynamicInfo>? = null
    /**
     * These numeric fields start at 0 rather than null, although their types still allow null to
     * be assigned.
     */
    var todoStatus: Int?= 0
    var todoId: String? = null
    var todoEmployeeName: String? = null
    var todoEmployeeNumber: String? = null
    var todoOpenId: String? = null
    var todoImUserId: String? = null
        get() {
            if (StringUtils.isNullOrEmpty(field)) {
                return "0"
            }
            return field
        }
    var skipType: Int?= 0
    var skipContent: String? = null
    var todoEmployeeList: List<TodoEmployeeInfo>? = null
    var endTime: Long?= 0
    var priority: Int?= 0
    var progress: Int?= 0
    var remindTime: Int?= 0
    var feedbackRemindType: Int?= 0
    var creationDate: Long?= 0


    // 是否是执行人
    var isExecutor :Int ?= 0




}
