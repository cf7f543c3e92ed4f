package com.sysarix.kusheng.func.statisticreport.model

/**
 * Parameter of the work app opened by jumpStatisticReport: a jump type and the menu it is about.
 */
class AppJumpModel {
    var type: String? = null
    var data: DataBean? = null

    class DataBean {
        var menuId: String? = null
        var menuName: String? = null
    }
}
