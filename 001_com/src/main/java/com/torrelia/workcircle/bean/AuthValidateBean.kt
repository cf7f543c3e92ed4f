/*
 * Data model with nullable string fields defaulting to empty and a permission flag defaulting to
 * false.
 */
package com.torrelia.workcircle.bean

data class AuthValidateBean(
    val realUrl: String? = "",
    val permissionId: String? = "",
    val public: String? = "",
    val permission: Boolean = false
) : BaseModel()
