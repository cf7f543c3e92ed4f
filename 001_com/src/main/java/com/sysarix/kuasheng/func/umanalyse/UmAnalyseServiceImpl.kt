/*
 * Implements IUmAnalyseService by forwarding to UmAnalyseManager, apart from sign-off, which calls
 * MobclickAgent directly. Its only logic of its own is turning the nullable script arguments into
 * non-null defaults.
 */
package com.sysarix.kuasheng.func.umanalyse

import android.content.Context
import android.view.View
import com.sysarix.kuasheng.api.IUmAnalyseService
import com.umeng.analytics.MobclickAgent

/**
 * desc: 友盟analyse服务实现类
 */
class UmAnalyseServiceImpl : IUmAnalyseService {

    /**
     * Leaves the context unused; SDK setup lives in UmAnalyseManager.initUM, which this class does
     * not call.
     */
    override fun init(context: Context?) {

    }

    override fun setUmAccountProfile(
        context: Context,
        employeeNumber: String,
        workEmployNumber: String,
        nickName: String?,
        departId: Int?,
        departmentName: String?,
        departmentRouter: String?,
        currentEnvironmentString: String?
    ) {
        // Passes every argument through unchanged; the manager handles nulls by leaving out those
        // keys.
        UmAnalyseManager.setUmAccountProfile(
            context,
            employeeNumber,
            workEmployNumber,
            nickName,
            departId,
            departmentName,
            departmentRouter,
            currentEnvironmentString
        )
    }

    /**
     * Ends the profile sign-in made in setUmAccountProfile; this call does not remove the global
     * properties registered there.
     */
    override fun onProfileSignOff() {
        MobclickAgent.onProfileSignOff()
    }

    override fun getQtH5JS(
        appId: String,
        moduleName: String,
        employeeNumber: String,
        workEmployNumber: String,
        nickName: String?,
        duty: String?,
        dutyId: Int?,
        departId: Int?,
        departmentName: String?,
        departmentRouter: String?,
        currentEnvironmentString: String?
    ): String {
        // Missing values become empty strings and 0, so a null dutyId or departId appears in the
        // web profile as '0'.
        return UmAnalyseManager.getQtH5JS(
            appId,
            moduleName,
            employeeNumber,
            workEmployNumber,
            nickName ?: "",
            duty ?: "",
            dutyId ?: 0,
            departId ?: 0,
            departmentName ?: "",
            departmentRouter ?: "",
            currentEnvironmentString ?: ""
        )
    }

    override fun getApmH5JS(
        appId: String,
        moduleName: String,
        employeeNumber: String
    ): String {
        return UmAnalyseManager.getApmH5JS(
            appId,
            moduleName,
            employeeNumber
        )
    }

    override fun getCustomApmH5JS(): String {
        return UmAnalyseManager.getCustomApmH5JS()
    }

    override fun ignoreView(view: View) {
        UmAnalyseManager.ignoreView(view)
    }
}
