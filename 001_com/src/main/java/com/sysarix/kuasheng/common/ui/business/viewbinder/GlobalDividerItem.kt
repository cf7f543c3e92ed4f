/*
 * Holds a divider row's height in pixels and optional background resource.
 */
package com.sysarix.kuasheng.common.ui.business.viewbinder

data class GlobalDividerItem (var height: Int ?= 0, var backgroundColorRes: Int ?= null)
