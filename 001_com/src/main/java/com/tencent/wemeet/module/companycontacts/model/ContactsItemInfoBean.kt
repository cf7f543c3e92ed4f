/*
 * Mutable display and selection state for one contact row.
 */
package com.tencent.wemeet.module.companycontacts.model

import com.tencent.wemeet.sdk.appcommon.Variant

class ContactsItemInfoBean {
  var selectType: Int = 0
  var selectVisible: Boolean = false
  var isDept: Boolean = false
  /**
   * Reading it before assignment throws.
   */
  lateinit var user: Variant.Map
  var deptText: String = ""
  var nameText: String = ""
  var jobTitleText: String = ""
}
