/*
 * Holds the method names sent in the method header of each medal request. They are vars, so
 * reassigning one changes every later call that reads it.
 */
package com.sysarix.kuangsheng.biz.medal.service

class MedalApiConst {

    companion object {
        // 获取勋章列表
        var GET_MEDAL_SETTING_ALL_V2 = "kuasheng.ksMedalSetting.getAllV2"

        //获取个人勋章
        var getEmployeeMedalV2 = "kuasheng.ksEmployeeMedal.getEmployeeMedalV2"

        //获取员工是否获得勋章
        var checkEmployeeMedal = "kuasheng.ksEmployeeMedal.check"

        //标记已查看
        var employeeMedalHasRead = "kuasheng.ksEmployeeMedal.hasRead"

        // 获取勋章资源配置
        var getAllMetalsConfig = "kuasheng.contact.ksMedalSetting.getPage"

    }
}
