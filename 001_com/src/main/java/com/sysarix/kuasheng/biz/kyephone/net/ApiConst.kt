/*
 * Holds the method name sent as a header for the phone-to-CRM-customer check.
 */
package com.sysarix.kuasheng.biz.kyephone.net

class ApiConst {

    companion object {
        /**
         * 检测客户手机号码是否匹配到crm用户
         * 路由地址：router/rest
         */
        var checkPhone = "kuasheng.crmCustomer.checkPhone"
    }

}
