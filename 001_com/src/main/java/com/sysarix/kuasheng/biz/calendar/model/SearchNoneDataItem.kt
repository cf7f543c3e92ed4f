package com.sysarix.kuasheng.biz.calendar.model

/**
 * 搜索无结果时列表中的占位项：type 0 为尚未搜索（提示输入关键词），其他为无结果；
 * iconResId 为 0 时用默认图，tips 为空时用默认文字
 */
class SearchNoneDataItem @JvmOverloads constructor(
    var type: Int = 0,
    var tips: String? = null,
    var iconResId: Int = 0,
)
