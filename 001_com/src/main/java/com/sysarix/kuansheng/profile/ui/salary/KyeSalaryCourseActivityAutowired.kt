/*
 * Copies launch-intent extras into KyeSalaryCourseActivity's public fields when ARouter injection
 * runs. Each field keeps its current value when its key is absent. The string fields are also left
 * unchanged when the intent has no extras bundle at all.
 */
package com.sysarix.kuansheng.profile.ui.salary

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `KyeSalaryCourseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than KyeSalaryCourseActivity throws ClassCastException.
        val substitute = target as KyeSalaryCourseActivity
        substitute.employeeId = substitute.intent.getLongExtra(
            "employeeId",
            substitute.employeeId
        )
        val extras_mOpenId = substitute.intent.extras
        substitute.mOpenId = if (extras_mOpenId == null) substitute.mOpenId else extras_mOpenId.getString(
            "mOpenId",
            substitute.mOpenId
        )
        val extras_employeeName = substitute.intent.extras
        // The key is "extra_employee_name", not the field name, so callers must use that key to
        // pass the name.
        substitute.employeeName = if (extras_employeeName == null) substitute.employeeName else extras_employeeName.getString(
            "extra_employee_name",
            substitute.employeeName
        )
        substitute.accountState = substitute.intent.getIntExtra(
            "accountState",
            substitute.accountState
        )
        val extras_headUrl = substitute.intent.extras
        substitute.headUrl = if (extras_headUrl == null) substitute.headUrl else extras_headUrl.getString(
            "headUrl",
            substitute.headUrl
        )
    }
}
