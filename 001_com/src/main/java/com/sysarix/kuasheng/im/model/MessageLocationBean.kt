package com.sysarix.kuasheng.im.model

import java.io.Serializable

/**
 * 消息位置Bean
 */

data class MessageLocationBean(
    val description: String? = null,
    val latitude: Double,
    val longitude: Double
) : Serializable
