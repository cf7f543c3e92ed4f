/*
 * Request body carrying one id, which defaults to 0.
 */
package com.sysarix.kuangsheng.biz.medal.mode.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

class MedalHasReadReqInfo(var id: Int = 0):BaseModel()
