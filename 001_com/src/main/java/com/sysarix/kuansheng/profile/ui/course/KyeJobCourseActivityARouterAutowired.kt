/*
 * Copies routed extras from the activity's launch intent into the @Autowired fields of
 * KyeJobCourseActivity when ARouter inject is called on it. Each read passes the field's current
 * value as the default, so a missing key keeps the declared initial value.
 */
package com.sysarix.kuansheng.profile.ui.course

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `KyeJobCourseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: KyeJobCourseActivity = target as KyeJobCourseActivity
        // Primitive fields read straight from the intent, which needs no null check on the extras
        // bundle.
        substitute.employeeId = substitute.intent.getLongExtra("employeeId", substitute.employeeId)
        val bundle: Bundle? = substitute.intent.extras
        // String fields are read only when the intent carries an extras bundle, and otherwise keep
        // their current value.
        substitute.mOpenId = if (null == bundle) substitute.mOpenId else bundle.getString("mOpenId",
                substitute.mOpenId)
        substitute.employeeName = if (null == bundle) substitute.employeeName else bundle
                .getString("extra_employee_name", substitute.employeeName)
        substitute.accountState = substitute.intent.getIntExtra("accountState",
                substitute.accountState)
        substitute.headUrl = if (null == bundle) substitute.headUrl else bundle
                .getString("headUrl", substitute.headUrl)
        substitute.isCanSalaryClick = substitute.intent.getBooleanExtra("isCanSalaryClick",
                substitute.isCanSalaryClick!!)
    }
}
