package com.sysarix.kuasheng.biz.selectcontacts.data.bean

internal data class TitleItem @JvmOverloads constructor(
    var name: String? = null
)
