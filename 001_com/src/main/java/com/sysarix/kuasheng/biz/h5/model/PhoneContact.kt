package com.sysarix.kuasheng.biz.h5.model

/** A contact picked from the phone book for the page (selectPhoneNumber). */
class PhoneContact {
    var name: String? = null
    var phoneNum: String? = null
}
