/*
 * Request model extending BaseModel with one optional employeeNumber, null by default.
 */
package com.sysarix.kuasheng.my.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ScoreGetReqInfo(var employeeNumber: String?=null) :BaseModel()
