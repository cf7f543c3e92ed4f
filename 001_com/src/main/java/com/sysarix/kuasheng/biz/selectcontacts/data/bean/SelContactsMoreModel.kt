package com.sysarix.kuasheng.biz.selectcontacts.data.bean

/**
 * The "more" row under a group of forward-search results, with the text it shows.
 */
data class SelContactsMoreModel(var text: String? = null)
