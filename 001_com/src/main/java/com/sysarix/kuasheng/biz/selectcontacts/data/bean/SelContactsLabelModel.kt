package com.sysarix.kuasheng.biz.selectcontacts.data.bean

/**
 * The label row above a group of forward-search results, with the label it shows.
 */
data class SelContactsLabelModel(var label: String? = null)
