package com.sysarix.kuasheng.common.ui.business.viewbinder

/**
 * des: 通用的列表Label
 */
data class GlobalLabelItem(var type: Int? = 0, var text: String? = null)
