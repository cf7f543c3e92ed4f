/*
 * Model pairing a type string, empty by default, with optional ItemActionParams.
 */
package com.sysarix.kuasheng.my.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ItemAction(var type: String?="",var params: ItemActionParams?=null):BaseModel()
