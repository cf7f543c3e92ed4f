package com.sysarix.kuasheng.biz.todo.entity.resp

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sysarix.kuasheng.common.kit.util.StringUtils

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Instances are passed as Serializable; the JsonObject list is written as JSON text, and the Any
 * fields must serialize as well.
 */
class TodoItem: Serializable {
    var id: String? = null
    var traceId: String? = null
    var todoId //待办唯一id
            : String? = null
    var templateCode //待办对应的前台跳转模板
            : String? = null
    var todoTypeId //待办类型id
            : String? = null
    var todoContent //待办内容
            : String? = null
    var skipType //待办详情跳转事件
            : Int? = null

    var isNeedWave: Boolean = false // 不需要接口的时候传入true 需要从接口获取的时候，传入false
    var skipContent //跳转事件参数
            : String? = null
    var openId //待办发起人
            : String? = null
        // 为空时返回 "0"
        get() = if (StringUtils.isNullOrEmpty(field)) "0" else field
    var todoEmployeeNumber: String? = null
    var todoEmployeeName: String? = null
    /**
     * Like openId, a null or empty value reads back as "0". The setter stores whatever it is
     * given, so the backing field itself can still be null.
     */
    var todoOpenId: String? = null
        get() = if (StringUtils.isNullOrEmpty(field)) "0" else field
    var todoImUserId: String? = null
        get() = if (StringUtils.isNullOrEmpty(field)) "0" else field
    var imUserId //待办发起人
            : String? = null
        get() = if (StringUtils.isNullOrEmpty(field)) "0" else field
    var employeeName: String? = null
    var employeeNumber: String? = null

    var isCheck: Boolean = false //判断是否有查看权限
    var extendedContent: String? = null
    var priority //待办优先级
            = 0
    var remindFlag //是否开启提醒
            = 0
    var remindTime //提醒位置
            = 0
    var startTime //开始时间
            : Long = 0
    var endTime //结束时间
            : Long = 0
    var progress //待办进度
            = 0

    var enabledFlag: Int? = 0 //是否有效
    var creationDate: Long = 0
    var createdBy: String? = null
    var updationDate: Long = 0
    var updatedBy: String? = null
    var authJson: String? = null
    var bzJson: String? = null
    var decryptText: String? = null
    var updateProgressTime: Any? = null
    var images: Any? = null
    var authStatus: Any? = null

    var todoStatus //待办状态 0:有效，1:已完成，2:待认证，3:过期 4.接口异常 5:撤回待办 6：待认证
            : Int? = 0

    var authFieldList: List<JsonObject>? = null

    var todoEmployeeList: MutableList<TodoEmployeeInfo>? = null
    var buttonName: String? = null //按钮名称

    var feedbackRemindType: Int = 0 // 上次反馈提醒类型
    var lastFeedbackRemindTime: Long = 0 // 上次反馈时间

    var rowAuthCustom: Boolean=false

    private fun writeObject(out: ObjectOutputStream) {
        val list = authFieldList
        // The list is cleared before defaultWriteObject so the default pass writes null for it.
        // The finally block puts the list back even if writing throws.
        authFieldList = null
        try {
            out.defaultWriteObject()
        } finally {
            authFieldList = list
        }
        // Each JsonObject is written as its toString text. A null list is written as a single
        // null, which readObject turns back into a null list.
        out.writeObject(list?.map { it?.toString() })
    }

    private fun readObject(input: ObjectInputStream) {
        // Reads the default fields first and then the string list, mirroring writeObject. Each
        // string is parsed into a JsonObject by a new Gson instance.
        input.defaultReadObject()
        @Suppress("UNCHECKED_CAST")
        val texts = input.readObject() as List<String?>?
        authFieldList = texts?.map { Gson().fromJson(it, JsonObject::class.java) }
    }
}
