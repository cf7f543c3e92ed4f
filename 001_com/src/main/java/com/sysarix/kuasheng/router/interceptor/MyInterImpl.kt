/*
 * Implements MyInter with an impl that does nothing at all.
 */
package com.sysarix.kuasheng.router.interceptor

class MyInterImpl : MyInter {
	override fun impl() {
	}
}
