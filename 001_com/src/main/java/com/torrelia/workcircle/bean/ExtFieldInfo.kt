/*
 * Serializable holder for two nullable string fields named by numbers.
 */
package com.torrelia.workcircle.bean

import java.io.Serializable

data class ExtFieldInfo(
    val `121`: String?,
    val `122`: String?
) : Serializable
