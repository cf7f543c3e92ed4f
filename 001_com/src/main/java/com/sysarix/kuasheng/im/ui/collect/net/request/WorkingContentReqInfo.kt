/*
 * Request body carrying a mutable list of employee numbers to query.
 */
package com.sysarix.kuasheng.im.ui.collect.net.request

import com.sysarix.kuasheng.common.ui.model.BaseModel

class WorkingContentReqInfo(var employeeNumbers: MutableList<String>) : BaseModel()
