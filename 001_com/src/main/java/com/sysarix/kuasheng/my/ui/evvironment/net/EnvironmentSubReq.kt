/*
 * Request carrying only the client type, which is 0 unless given.
 */
package com.sysarix.kuasheng.my.ui.evvironment.net

import com.sysarix.kuasheng.common.ui.model.BaseModel

class EnvironmentSubReq(var clientType: Int = 0) : BaseModel()
