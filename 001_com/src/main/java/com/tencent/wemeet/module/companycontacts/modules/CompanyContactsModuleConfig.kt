/*
 * Registers this module under the name "company_contacts" with the module runtime. It supplies the
 * module's router mapping and view mapping, and each getter returns the same singleton object on
 * every access.
 */
package com.tencent.wemeet.module.companycontacts.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object CompanyContactsModuleConfig : ModuleRuntime.ModuleConfig {
  const val NAME = "company_contacts"

  override val moduleName: String get() = NAME

  override val routerMapping: RouterMapping get() = CompanyContactsRouterMapping

  override val viewMapping: ViewMapping get() = CompanyContactsViewMapping
}
