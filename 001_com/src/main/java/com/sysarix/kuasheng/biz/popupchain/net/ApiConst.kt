/*
 * Holds the operation names that ApiRepository sends in the "method" header, which picks the
 * operation on a shared route.
 */
package com.sysarix.kuasheng.biz.popupchain.net

class ApiConst {
    companion object {
        var getEmployeeAges = "kuasheng.employee.getEmployeeAges" // 生日
        var kuashengTips = "ec.item.employeeOrderStat.kuashengTips"
        var kuashengTipsAccept = "ec.item.employeeOrderStat.kuashengTipsAccept"
        var getQuestionnaireInfo = "kuasheng.questionnaire.getQuestionnaireInfo"
        var getSafetyExamInfo = "soc.kuashengnotify.exam.check"
    }
}
