package com.sysarix.kuasheng.im.model

import java.io.Serializable

/**
 * 消息链接Bean
 */

data class MessageLinkInfoBean(
    var params: Any? = null,
    var img: String?,
    var desc: String?,
    var title: String?,
    var linkType: Int?,
    var menuCode: String?,
    var showType: Int?,
    var url: String?,
    //  缩略图
    var thumbImage: String? = null
) : Serializable
