/*
 * Maps three page URIs to the activities that open them: the contacts list, the contact info page
 * and the invite list. Navigating by one of these paths can therefore resolve to an activity
 * target.
 */
package com.tencent.wemeet.module.companycontacts.modules

import com.tencent.wemeet.module.companycontacts.activity.CompanyContactsActivity
import com.tencent.wemeet.module.companycontacts.activity.ContactsInfoActivity
import com.tencent.wemeet.module.companycontacts.activity.ContactsInviteActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object CompanyContactsRouterMapping : RouterMapping() {
  /**
   * Keys are full URI strings, so a path must match one exactly. Any other path has no entry in
   * this map.
   */
  override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
          "wemeet://page/company_contacts" to RouterActivityTarget(CompanyContactsActivity::class.java),
          "wemeet://page/company_contact_info" to RouterActivityTarget(ContactsInfoActivity::class.java),
          "wemeet://page/company_contact_invite_list" to RouterActivityTarget(ContactsInviteActivity::class.java),
  )
}
