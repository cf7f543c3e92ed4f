/*
 * Request model with numeric id, workType, autoResponse and noteId, each zero by default.
 */
package com.sysarix.kuasheng.my.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class WorkTypeUpdateReqInfo(var id: Long=0,var workType:Int=0,var autoResponse:Int=0,var noteId: Long=0) :BaseModel()
