package com.sysarix.kuasheng.contacts.net.res

import android.text.TextUtils
import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Fields are nullable vars with defaults, so a response missing any key still builds an instance.
 * employeeId, state and sex default to 0, -1 and -1 rather than null, so callers cannot tell
 * "absent" from those values.
 */
data class MyDetailInfo(

    var employeeId: Long = 0, //用户id
    var employeeNumber: String? = null, //用户编号
    var employeeName: String? = "", //姓名
    var nickName: String? = null, //昵称
    var openId: String? = null, //openId
    var departmentId: Long? = null, //部门id
    var departmentName: String? = null, //部门名称
    var departmentRoute: String? = null, //职部名称
    var state: Int = -1, //用户状态：1－正式员工 2－离职  3－退休返聘 4 -实习
    var sex: Int = -1, //性别，0女1男
    var email: String? = null, //邮箱
    var headUrl: String? = null, //头像
    var duty: String? = null, //职责描述
    var dutyType: String? = null, //职责
    var autograph: String? = null, //个性签名
    var remark: String? = null, //员工备注
    var extField: ExtField? = null,
    var leaderNumber: String? = null, //直接领导编号
    var leaderName: String? = null, //直接领导名称
    var leaderOpenId: String? = null, //直接领导openId
    var leaderImUserId: Long? = null, //直接领导imUserId
    var virtualPhone: String? = null, //虚拟号码
    var workStatus: Int? = null, //工作状态 1：在家办公 2：上班 3：外出
    var pcStatus: Int? = null, //PC状态，在线、离线 1：在线 0：离线
    var destination: String? = null, //目的地
    var addressReportTime: String? = null, //地址上报时间 YYYY-MM-DD HH:MM:SS
    var scheduleStartTime: String? = null, //行程开始时间:YYYY-MM-DD HH24:MI:SS
    var scheduleEndTime: String? = null, //行程结束时间:YYYY-MM-DD HH24:MI:SS
    var scheduleDuration: Double? = null, //行程时长: 1代表1天
    var clockInTime: String? = null, //上班打卡时间:YYYY-MM-DD
    var clockOutTime: String? = null, //下班打卡时间:YYYY-MM-DD
    var clockTime: String? = null, //当前时间:YYYY-MM-DD
    var frequentContact: Boolean? = false, //频繁联系人
    var shortPhone: String? = null, //短号
    var inductionDate: String? = null,
    var employeeType: Int? = null,
    var aliveMedalVO: AliveMedalVO? = null,
    var lightMedals: List<String>? = null,
    var lightMedalsPrefix: List<String>? = null,
    var lightMedalCodes: List<String>? = null,
    var techLeaderNumber: String? = null, //技术条线的领导编号
    var techLeaderName: String? = null, //技术条线的领导名称
    var techLeaderOpenId: String? = null, //技术条线的领导openId
    var techLeaderImUserId: Long? = null, //技术条线的领导imUserId
    var sequence: String? = null, //头像角标

    var aliveActivityVo: AliveActivityVo? = null,

    var dutyDesc: String? = null,
    var editDesc: Int? = null,

    var education: String? = null, //学历

    var workHandoverPersonOpenId: String? = null, //工作交接人openId/userId
    var workHandoverPersonImUserId: Long? = null, //工作交接人imUserId
    var workHandoverNameAndPositionTitle: String? = null, //交接人姓名和职务

    var onlineTime: String? = null, //入职时间
    var birthdayYearMonth: String? = null, //生日月份

    var workingYearsStr: String? = null, //工龄信息
    var workingContent: String? = null, //工龄内容
    var workingIconUrl: String? = null, //工龄图标Url

    var sitePerSonQrCode: String? = null, //中转场人员二维码
    var sitePerSonLocation: String? = null, //中转场人员当前位置

    //视频门禁
    var cameraIndexCode: String? = null, //视频门禁所需
    var cameraPermissionFlag: Boolean? = null, //视频门禁相关权限


    var officeId: String? = null, //归属办事处id

    var personData: ContactPersonData? = null,

    var permissionFlag: Boolean? = false, //领导权限标识

    var supportLeaderName: String? = null, //支持领导名称
    var supportLeaderEmployeeNumber: String? = null, //(支持)领导编号
    var supportLeaderEmployeeOpenId: String? = null, //支持领导openId
    var supportLeaderEmployeeImUserId: Long? = null, //支持领导imUserId

    var shouldSalaryFlag: Boolean? = false, //是否有权限申请工资调整
    var shouldSalaryProcessFlag: Boolean? = false, //是否有权限处理薪资调整提报

    var shouldKyeCourseFlag: Boolean? = false, // 有无课程权限

    var repositioning: Int? = 0, //转岗动态 1-有转岗动态，0-无转岗动态

    var imUserId: Long? = 0,

    ) : BaseModel() {


    /** 姓名中含 "-" 时只取其前面的部分 */
    fun getEmployeeNameOnlyV1(): String {
        // TextUtils.isEmpty covers both null and "", so the !! calls below cannot throw on a null
        // name.
        if (TextUtils.isEmpty(employeeName)) {
            return ""
        }
        // Splits on every "-", so "Zhang-Sales-East" yields "Zhang"; only the part before the
        // first dash is kept.
        val ss: Array<String> = employeeName!!.split("-").toTypedArray()
        // With no dash, split returns a single element, so the full name is returned. A name
        // starting with "-" gives an empty first element and therefore returns "".
        if (ss.size > 1) {
            return ss[0]
        }
        // Reached only when the name has no "-", so the stored name is returned unchanged.
        return employeeName!!
    }



}
