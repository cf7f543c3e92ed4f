/*
 * Routed analytics service. It builds script strings for H5 pages from app, module and employee
 * details, marks views to ignore, and sets or clears the signed-in account profile.
 */
package com.sysarix.kuasheng.api

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

interface IUmAnalyseService : IProvider {
    /*apm 需要的H5JS*/
    fun getApmH5JS(appId: String, moduleName: String, employeeNumber: String): String

    fun getCustomApmH5JS(): String
    /*友盟 需要的H5JS*/
    fun getQtH5JS(appId: String, moduleName: String, employeeNumber: String, workEmployNumber: String, nickName: String?, duty: String?, dutyId: Int?, departId: Int?, departmentName: String?, departmentRouter: String?, currentEnvironmentString: String?): String

    fun ignoreView(view: View)

    /**
     * Only context and the two employee numbers are required; the other five fields may be null.
     */
    fun setUmAccountProfile(context: Context, employeeNumber: String, workEmployNumber: String, nickName: String?, departId: Int?, departmentName: String?, departmentRouter: String?, currentEnvironmentString: String?)

    fun onProfileSignOff()
}
