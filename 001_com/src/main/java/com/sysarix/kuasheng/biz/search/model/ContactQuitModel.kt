package com.sysarix.kuasheng.biz.search.model

/**
 * 离职
 */
class ContactQuitModel : ContactModel()
