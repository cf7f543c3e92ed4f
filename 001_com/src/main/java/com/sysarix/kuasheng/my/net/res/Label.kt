/*
 * Model with nullable lableName, plus lableCount and starRating both zero by default.
 */
package com.sysarix.kuasheng.my.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class Label(var lableName: String?=null,var lableCount:Int=0,var starRating:Int=0):BaseModel()
