/*
 * Declares one no-argument operation, impl, for other types to supply.
 */
package com.sysarix.kuasheng.router.interceptor

interface MyInter {
	fun impl()
}
