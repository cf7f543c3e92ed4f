@file:JvmName("ISpecialAccountServiceKt")

package com.sysarix.kuasheng.api

/**
 * 系统通知： V60001
 * 坤圣小逸： V60008
 * 百科： V60009
 * 福利： V60011
 * 坤圣创艺： V60005
 */

const val NEWS_NOTICE: String = "V60001"

/**
 * The work assistant has its own id here but is missing from the list above.
 */
const val KYE_KS_ASSISTANT: String = "V60008"
const val KYE_KS_WORK_ASSISTANT: String = "V60021"

const val KYE_ENCYCLOPEDIA: String = "V60009"

const val WELFARE_INFO: String = "V60011"

const val KYE_STYLE: String = "V60005"
