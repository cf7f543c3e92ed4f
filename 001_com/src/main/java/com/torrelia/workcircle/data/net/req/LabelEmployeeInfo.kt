/*
 * An employee entry inside LabelSelectionInfo; its identity fields default to null, duty and
 * picUrl to empty, and imUserId to 0.
 */
package com.torrelia.workcircle.data.net.req

import com.torrelia.workcircle.bean.BaseModel

data class LabelEmployeeInfo(
    var employeeNumber: String? = null,
    var employeeName: String? = null,
    var openId: String? = null,
    var duty:String? = "",
    var picUrl:String? = "",
    var imUserId:Long? = 0
) : BaseModel()
