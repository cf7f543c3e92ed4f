/*
 * Holds the clock reading in milliseconds from the first read; every later read returns that
 * value.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

val time by lazy { System.currentTimeMillis() }
