/*
 * Holds one page of metal resource entries with row and page totals; counts default to 0, rows to
 * null.
 */
package com.sysarix.kuangsheng.biz.medal.mode

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class MetalResourceConfigInfo(var rows: List<MetalResourceInfo>? = null,
                                   var rowTotal: Int = 0,
                                   var pageTotal: Int = 0,
                                   var page: Int = 0,
                                   var pageSize: Int = 0) : BaseModel()
