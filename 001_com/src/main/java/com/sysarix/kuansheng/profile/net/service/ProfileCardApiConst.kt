/*
 * Holds dotted operation-name strings for profile card, team and group requests, kept in a
 * companion object so they are read as ProfileCardApiConst.NAME without creating an instance.
 * Nothing here sends a request. The values are plain strings of the kind ProfileCardApiService
 * takes in its method header. Some entries are var and the rest const val, and callers see the two
 * kinds differently.
 */
package com.sysarix.kuansheng.profile.net.service

class ProfileCardApiConst {
    /**
     * A const val is inlined into each caller at compile time, so editing one requires recompiling
     * its users. A var is read at run time and can be reassigned from anywhere, which changes it
     * for every later reader.
     */
    companion object {

        /**
         * 名片-芯资信息--解码
         */
        var KS_EMPLOYEE_FU_LI_DECODE = "syslog.sensitiveFieldViewLog.save"
        /**
         * 团队-添加特别关注通讯录
         */
        var addSpecialFocusMembers = "kuasheng.ksSpecialFollower.addMembers"

        /**
         * 团队-移除特别关注通讯录
         */
        var removeSpecialFocusMembers = "kuasheng.ksSpecialFollower.removeMembers"

        /**
         * 名片-添加常用联系人
         */
        var addFrequentContact = "kuasheng.contact.frequentContact.save"

        /**
         * 名片-删除常用联系人
         */
        var deleteFrequentContact = "kuasheng.contact.frequentContact.disable"

        /**
         * 名片-删除好友
         */
        var delFriend = "kuasheng.ksEmployeeFriend.deleteFriend"

        /**
         *评分-获取评分
         */
        var scoreGet = "kuasheng.ksEmployeeAppraise.getAppraiseNew"


        /**
         * 群-全员成员免打扰
         */
        var setGlobalMute = "kuasheng.group2.ksGroupGlobalMute.setGlobalMute"

        /**
         * 名片--获取位置
         */
        var getLocation = "kuasheng.contact.ksInitBase.getLocationByImUserId"

        /**
         * 名片--获取桌面监控接口
         */
        var desktopMonitorUrl = "psm.online_user.getKplayerUriByEmployeeCode"

        /**
         * 名片--修改我的卡片信息
         */
        const val updateUserInfo = "kuasheng.ksInitBase.updateInfo"


        /**
         * 名片--个人信息--base数据
         */
        const val REQUEST_PERSONAL_BASE_DATA = "kuasheng.contact.personalDataCard.getInfo"

        /**
         * 名片--个人信息--base 部门数据数据
         */
        const val REQUEST_PERSONAL_OFFICE_INFO_DATA = "kuasheng.contact.personalDataCard.getOfficeInfo"

        /**
         * 名片--个人信息--当前工作
         */
        const val REQUEST_PERSONAL_CURRENT_WORK_DATA = "kuasheng.contact.personalDataCard.getCurrentWork"


        /**
         * 名片--个人信息--最近7天上线时间统计数据
         */
        const val REQUEST_PERSONAL_ONLINE_TIME_DATA = "kuasheng.contact.personalDataCard.getOnLineTime"

        /**
         * 名片--个人信息--资料数据
         */
        const val REQUEST_PERSONAL_DATA = "kuasheng.contact.ksInitBase.personalDataCard"


        /**
         * 名片--个人信息--工作状态
         */
        const val REQUEST_PERSONAL_WORK_STATUS_DATA = "kuasheng.contact.personalDataCard.getWorkStatus"


        /**
         * 名片--个人信息--地址
         */
        const val REQUEST_PERSONAL_ADDRESS_INFO_DATA = "kuasheng.contact.personalDataCard.getAddressInfo"

        /**
         * 名片--个人信息--考勤统计信息
         */
        const val REQUEST_PERSONAL_WORK_ATTENDANCE_DATA = "kuasheng.contact.personalDataCard.getWorkAttendance"

        /**
         * 名片--最近7天考勤打卡信息
         */
        var KS_PROFILE_CARD_RECENT_7_DAY_CLOCK = "kuasheng.contact.attendanceDay.getAttendanceDayList"

        /**
         * 名片--芯资信息
         */
        var KS_EMPLOYEE_SALARY = "bigdata.hrms.employee.analyst.kuasheng.employee.current.salary"


        /**
         * 名片--雇佣履历
         */
        const val getKyeSalaryListInfo = "hr.salaryBasicInfo.queryEmployeeSalaryProcess"

        /**
         * Has no description of its own. Like its neighbours it is a const val, so its text is
         * copied into callers when they are compiled.
         */
        const val getKyeWorkListInfo = "hr.employeeNew.course.list"

        /**
         * The service function of the same name returns BaseResponse<Any>, so nothing in that
         * signature fixes the shape of the payload this operation answers with.
         */
        const val getAppraiseStatics = "kuasheng.ksEmployeeAppraise.getAppraiseStatics"



    }
}
