/*
 * Singleton runtime for the docs module, built from DocsModuleConfig and returned by
 * ModuleRuntime.current.
 */
package com.tencent.wemeet.module.docs.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

internal object DocsModuleRuntime: ModuleRuntime(DocsModuleConfig)
