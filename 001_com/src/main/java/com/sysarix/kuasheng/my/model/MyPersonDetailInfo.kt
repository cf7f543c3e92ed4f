/*
 * Holds one person's detail result: contact details, medal count, medal data and appraisal result.
 */
package com.sysarix.kuasheng.my.model

import com.sysarix.kuansheng.profile.net.res.ContactDetailInfoVO
import com.sysarix.kuansheng.profile.net.res.KsEmployeeAppraiseResultVo
import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Medal total defaults to 0; the other fields default to null.
 */
data class MyPersonDetailInfo(
    var contactDetailInfoVO: ContactDetailInfoVO? = null,
    var employeeMedalTotal: Int? = 0,
    var KsEmployeeMedal: Any? = null,
    var ksEmployeeAppraiseResultVo: KsEmployeeAppraiseResultVo? = null
) : BaseModel()
