package com.sysarix.kuasheng.biz.search.model

/**
 * 职务
 */
class ContactDutyModel : ContactModel()
