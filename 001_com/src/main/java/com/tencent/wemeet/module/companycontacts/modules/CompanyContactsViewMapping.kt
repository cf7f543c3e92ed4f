/*
 * Ties the layout id "extension:company_contacts" to the home tab view layout resource, the only
 * entry in this mapping.
 */
package com.tencent.wemeet.module.companycontacts.modules

import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object CompanyContactsViewMapping : ViewMapping() {
  override val viewMapping: Map<LayoutId, Int> = mapOf(
    LayoutId.of("extension:company_contacts") to R.layout.wm_company_contacts_home_tab_view
  )
}
