/*
 * Model with required appId and moduleId plus an untyped, nullable customs value.
 */
package com.sysarix.kuasheng.my.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ItemActionParams(var appId: Long,var moduleId: String,var customs: Any?):BaseModel()
