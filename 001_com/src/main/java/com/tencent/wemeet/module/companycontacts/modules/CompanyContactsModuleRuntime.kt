/*
 * The single runtime instance for this module, built from its config.
 */
package com.tencent.wemeet.module.companycontacts.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object CompanyContactsModuleRuntime : ModuleRuntime(CompanyContactsModuleConfig)
